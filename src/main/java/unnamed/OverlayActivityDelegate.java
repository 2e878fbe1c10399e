/*
 * Runs an overlay inside a host Activity and relays lifecycle events to the listeners held in the
 * AdOverlayInfoParcel. onCreate notifies those listeners and calls OverlayLauncher.launch. The
 * first onResume marks the overlay as resumed. A later resume, or a recreation after resuming,
 * finishes the host. The destroy callback fires once, from whichever of onPause, onStop or
 * onDestroy first sees the activity finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.util.RetainForClient;
import com.google.android.gms.dynamic.IObjectWrapper;

@RetainForClient
public final class OverlayActivityDelegate extends OverlayCallbackStub
{

	public OverlayActivityDelegate(Activity activity, AdOverlayInfoParcel adoverlayinfoparcel)
	{
		super();
		hasResumed = false;
		destroyCalled = false;
		overlayInfo = adoverlayinfoparcel;
		this.activity = activity;
	}

	/**
	 * Synchronized together with the destroyCalled flag, so the destroy callback runs at most once
	 * even when several lifecycle methods see a finishing activity.
	 */
	private final synchronized void notifyDestroyed()
	{
		if(!destroyCalled)
		{
			if(overlayInfo.c != null)
				overlayInfo.c.onOverlayDestroyed();
			destroyCalled = true;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
		throws RemoteException
	{
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		boolean alreadyResumed;
		// A saved bundle carries the hasResumed flag that onSaveInstanceState wrote.
		if(bundle != null)
			alreadyResumed = bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
		else
			alreadyResumed = false;
		if(overlayInfo == null)
		{
			activity.finish();
			return;
		}
		if(!alreadyResumed)
		{
			// Creation callbacks fire only on a fresh start, not when restoring from a bundle. The
			// intent extra counts as true when it is absent.
			if(bundle == null)
			{
				if(overlayInfo.b != null)
					overlayInfo.b.onOverlayCreated();
				if(activity.getIntent() != null && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true) && overlayInfo.c != null)
					overlayInfo.c.onOverlayOpened();
			}
			// If the launcher returns false, the host finishes right away.
			if(!OverlayLauncher.launch(activity, overlayInfo.a_3, overlayInfo.i))
			{
				activity.finish();
				return;
			}
		} else
		{
			// The instance being restored had already resumed, so the host finishes instead of
			// launching a second time.
			activity.finish();
			return;
		}
	}

	@Override
	public final void setResponseListener(IObjectWrapper listener)
		throws RemoteException
	{
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle)
		throws RemoteException
	{
		bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", hasResumed);
	}

	@Override
	public final void onRestart()
		throws RemoteException
	{
	}

	@Override
	public final boolean onBackPressed()
		throws RemoteException
	{
		return false;
	}

	@Override
	public final void onStart()
		throws RemoteException
	{
	}

	@Override
	public final void onAttachedToWindow()
		throws RemoteException
	{
	}

	@Override
	public final void onResume()
		throws RemoteException
	{
		// A second resume on the same instance finishes the host instead of notifying the listener
		// again.
		if(hasResumed)
			activity.finish();
		else
		{
			hasResumed = true;
			if(overlayInfo.c != null)
			{
				overlayInfo.c.onResumed();
				return;
			}
		}
	}

	@Override
	public final void onPause()
		throws RemoteException
	{
		if(overlayInfo.c != null)
			overlayInfo.c.onPaused();
		// Destroy is reported here only when this pause is part of finishing; any other pause
		// relays just onPaused.
		if(activity.isFinishing())
			notifyDestroyed();
	}

	@Override
	public final void onStop()
		throws RemoteException
	{
		if(activity.isFinishing())
			notifyDestroyed();
	}

	@Override
	public final void onDestroy()
		throws RemoteException
	{
		if(activity.isFinishing())
			notifyDestroyed();
	}

	@Override
	public final void onUserLeaveHint()
		throws RemoteException
	{
	}

	private Activity activity;
	private boolean destroyCalled;
	private boolean hasResumed;
	private AdOverlayInfoParcel overlayInfo;
}
