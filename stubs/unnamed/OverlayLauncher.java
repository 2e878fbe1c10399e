package unnamed;

import android.app.Activity;

/** Stand-in for the ad SDK's overlay launcher (the ad SDK is not served): starts the config's intent. */
public final class OverlayLauncher {
    // False when there is no intent or no activity answers it.
    public static boolean launch(Activity activity, OverlayConfig config, OverlayEventListener listener) {
        if (config == null || config.intent == null
                || config.intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(config.intent);
        return true;
    }
}
