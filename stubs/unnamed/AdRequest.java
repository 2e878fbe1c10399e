package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not served).
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class AdRequestBuilder {
        public AdRequestBuilder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
