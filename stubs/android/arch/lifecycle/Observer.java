package android.arch.lifecycle;

/** Stand-in for the old architecture-components LiveData observer. */
public interface Observer<T> {
    void onChanged(T t);
}
