package unnamed;

/**
 * Stand-in for Google Mobile Ads' VideoOptions (the SDK is not served).
 */
public class AdVideoOptions {
    public static class Builder {
        public AdVideoOptions build() {
            return new AdVideoOptions();
        }
    }
}
