package unnamed;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' native AdLoader (the SDK is not served): no native ad ever loads,
 * a load reports "no fill" to the listener.
 */
public class NativeAdLoader {
    private final AdListener listener;

    private NativeAdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Fails at once; Google's loader answers asynchronously.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(AppInstallAd.OnLoadedListener onLoadedListener) {
            return this;
        }

        public Builder forContentAd(ContentAd.OnLoadedListener onLoadedListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdSettings settings) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
