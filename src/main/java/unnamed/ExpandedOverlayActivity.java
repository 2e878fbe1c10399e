package unnamed;

import android.app.Activity;

/**
 * Adds nothing to OverlayActivityBase. All behaviour comes from the base.
 */
@KeepForClient
public final class ExpandedOverlayActivity extends OverlayActivityBase
{

	public ExpandedOverlayActivity(Activity activity)
	{
		super(activity);
	}
}
