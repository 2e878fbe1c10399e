package unnamed;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial (the SDK is not served): no ad ever loads, a load
 * reports "no fill" to the listener, and show() does nothing.
 */
public class AdManager {
    private AdListener listener;

    public AdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Fails at once; Google's loads asynchronously.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
