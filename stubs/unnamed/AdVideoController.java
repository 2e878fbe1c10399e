package unnamed;

/**
 * Stand-in for Google Mobile Ads' VideoController (the SDK is not served): there is never video.
 */
public class AdVideoController {
    public void setLifecycleCallbacks(LifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public static class LifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
