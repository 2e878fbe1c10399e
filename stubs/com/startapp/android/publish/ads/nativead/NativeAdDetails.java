package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for StartApp's NativeAdDetails (the SDK is not served; none is ever made).
 */
public interface NativeAdDetails {
    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();

    void sendClick(Context context);
}
