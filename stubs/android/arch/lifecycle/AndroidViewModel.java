package android.arch.lifecycle;

import android.app.Application;

/** Stand-in for the old architecture-components AndroidViewModel: holds the application. */
public class AndroidViewModel {
    private final Application mApplication;

    public AndroidViewModel(Application application) {
        mApplication = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) mApplication;
    }
}
