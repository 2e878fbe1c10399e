package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not served): the callbacks an ad reports.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
