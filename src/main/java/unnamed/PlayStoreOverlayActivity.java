/*
 * A Play Store overlay activity type that adds nothing to OverlayActivityBase; it only passes on
 * its Activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.util.RetainForClient;

@RetainForClient
public final class PlayStoreOverlayActivity extends OverlayActivityBase
{

	public PlayStoreOverlayActivity(Activity activity)
	{
		super(activity);
	}
}
