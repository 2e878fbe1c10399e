package com.startapp.android.publish.ads.nativead;

/**
 * Stand-in for StartApp's NativeAdPreferences (the SDK is not served).
 */
public class NativeAdPreferences {
    /**
     * Ignores the value, unlike StartApp's class.
     */
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
