/*
 * An overlay activity that never starts: its onCreate logs an error, sets state to 3 and finishes
 * the host activity at once.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.util.RetainForClient;

@RetainForClient
public final class InvalidOverlayActivity extends OverlayActivityBase
{

	public InvalidOverlayActivity(Activity activity)
	{
		super(activity);
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		Log.error("AdOverlayParcel is null or does not contain valid overlay type.");
		state = 3;
		activity.finish();
	}
}
