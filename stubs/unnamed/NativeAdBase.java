package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' native ad base type (the SDK is not served; no ad is ever made).
 */
public abstract class NativeAdBase {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
