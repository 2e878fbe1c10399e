package unnamed;

/**
 * Overlay lifecycle events. OverlayActivityDelegate calls onResumed from its first onResume.
 */
public interface AdOverlayListener
{
	public abstract void onOverlayOpened();
	public abstract void onResumed();
	public abstract void onPaused();
	public abstract void onOverlayDestroyed();
}
