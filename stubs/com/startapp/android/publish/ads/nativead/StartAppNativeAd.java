package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Stand-in for StartApp's native ad (the SDK is not served): no ad ever loads, a load reports a
 * failure to the listener.
 */
public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        if (listener != null) {
            // Fails at once; StartApp's loads asynchronously.
            listener.onFailedToReceiveAd(this);
        }
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<>();
    }
}
