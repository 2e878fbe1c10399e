package unnamed;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' app-install native ad (the SDK is not served; no ad is ever made).
 */
public abstract class AppInstallAd extends NativeAdBase {
    public abstract AdVideoController getVideoController();

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract CharSequence getPrice();

    public abstract CharSequence getStore();

    public abstract Double getStarRating();

    public interface OnLoadedListener {
        void onAppInstallAdLoaded(AppInstallAd appInstallAd);
    }
}
