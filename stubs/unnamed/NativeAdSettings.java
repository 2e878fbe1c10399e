package unnamed;

/**
 * Stand-in for Google Mobile Ads' NativeAdOptions (the SDK is not served).
 */
public class NativeAdSettings {
    public static class Builder {
        public Builder setVideoOptions(AdVideoOptions videoOptions) {
            return this;
        }

        public NativeAdSettings build() {
            return new NativeAdSettings();
        }
    }
}
