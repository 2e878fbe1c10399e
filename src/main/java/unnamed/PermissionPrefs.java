package unnamed;

import android.content.Context;

/**
 * Keeps whether the permission screen has been answered (0 = not asked yet, 1 = answered).
 */
public class PermissionPrefs {
    private static final String PREFS = "permission_prefs";
    private static final String KEY_STATE = "permission_state";

    public static int getState(Context context) {
        // Returns 0 when nothing has been saved, which reads as "not asked yet".
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_STATE, 0);
    }

    public static void setState(Context context, int state) {
        // apply() writes to disk in the background, but a getState right after already sees the
        // new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_STATE, state).apply();
    }
}
