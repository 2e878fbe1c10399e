package unnamed;

/**
 * Overlay lifecycle events. OverlayActivityDelegate calls onBackPressed from its first onResume.
 */
public interface AdOverlayListener
{
	public abstract void onOverlayOpened();
	public abstract void onBackPressed();
	public abstract void onPaused();
	public abstract void onOverlayDestroyed();
}
