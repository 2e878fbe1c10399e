package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.NativeAdBase;

/**
 * Stand-in for Google Mobile Ads' NativeContentAdView (the SDK is not served): a frame that keeps
 * the asset views it is given.
 */
public class NativeContentAdView extends FrameLayout {
    private View headlineView, imageView, bodyView, callToActionView, logoView, advertiserView;

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public void setImageView(View view) { imageView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setLogoView(View view) { logoView = view; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    /**
     * Ignores the ad, whereas in Google Mobile Ads setNativeAd registers the ad with this view.
     */
    public void setNativeAd(NativeAdBase ad) { }

    public View getHeadlineView() { return headlineView; }
    public View getImageView() { return imageView; }
    public View getBodyView() { return bodyView; }
    public View getCallToActionView() { return callToActionView; }
    public View getLogoView() { return logoView; }
    public View getAdvertiserView() { return advertiserView; }
}
