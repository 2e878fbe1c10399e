package unnamed;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' content native ad (the SDK is not served; no ad is ever made).
 */
public abstract class ContentAd extends NativeAdBase {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract List<Image> getImages();

    public abstract Image getLogo();

    public interface OnLoadedListener {
        void onContentAdLoaded(ContentAd contentAd);
    }
}
