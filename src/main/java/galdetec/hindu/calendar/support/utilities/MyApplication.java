package galdetec.hindu.calendar.support.utilities;

import android.app.Application;

/**
 * The application object; keeps its instance for code that has no context at hand.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so getInstance returns null until the application has been
        // created.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
