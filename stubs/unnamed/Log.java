package unnamed;

/** Stand-in for the ad SDK's logger (the ad SDK is not served): writes to the Android log. */
public final class Log {
    public static void error(String message) {
        android.util.Log.e("Ads", message);
    }
}
