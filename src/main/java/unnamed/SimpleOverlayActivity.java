package unnamed;

import android.app.Activity;

/**
 * Adds nothing to OverlayActivityBase. All behaviour comes from the base.
 */
@KeepForClient
public final class SimpleOverlayActivity extends OverlayActivityBase
{

	public SimpleOverlayActivity(Activity activity)
	{
		super(activity);
	}
}
