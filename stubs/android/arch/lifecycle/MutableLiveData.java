/*
 * Unlike LiveData, setValue here never checks for the main thread.
 */
package android.arch.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the old architecture-components MutableLiveData: main-thread use, LiveData's delivery rule. */
public class MutableLiveData<T> {
    private T mValue;
    private boolean mHasValue;
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public T getValue() {
        return mValue;
    }

    public void setValue(T v) {
        mValue = v;
        mHasValue = true;
        for (Observer<T> o : observers) {
            o.onChanged(v);
        }
    }

    public void observeForever(Observer<T> o) {
        observers.add(o);
        if (mHasValue) {
            o.onChanged(mValue);
        }
    }
}
