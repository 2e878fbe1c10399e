package unnamed;

import android.app.Activity;

/**
 * Adds nothing to OverlayActivityBase. All behaviour comes from the base.
 */
@KeepForClient
public final class PlayStoreOverlayActivity extends OverlayActivityBase
{

	public PlayStoreOverlayActivity(Activity activity)
	{
		super(activity);
	}
}
