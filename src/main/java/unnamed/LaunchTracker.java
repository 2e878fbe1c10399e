/*
 * Keeps a running launch count in its own preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches in its SharedPreferences.
 */
public class LaunchTracker {
    private final SharedPreferences preferences;

    private LaunchTracker(Context context) {
        preferences = context.getSharedPreferences("launch_tracker", Context.MODE_PRIVATE);
    }

    public static LaunchTracker with(Context context) {
        return new LaunchTracker(context);
    }

    /**
     * Reads the count, adds one and writes it back with apply; the first call stores 1.
     */
    public void start() {
        preferences.edit().putInt("launch_count", preferences.getInt("launch_count", 0) + 1).apply();
    }
}
