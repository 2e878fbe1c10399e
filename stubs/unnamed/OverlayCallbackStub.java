package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the ad SDK's overlay callback interface stub (the ad SDK is not served). */
public abstract class OverlayCallbackStub {
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    public abstract void onCreate(Bundle savedInstanceState) throws RemoteException;

    public abstract void setResponseListener(IObjectWrapper listener) throws RemoteException;

    public abstract void onSaveInstanceState(Bundle outState) throws RemoteException;

    public abstract void onRestart() throws RemoteException;

    public abstract boolean onBackPressed() throws RemoteException;

    public abstract void onStart() throws RemoteException;

    public abstract void onAttachedToWindow() throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onStop() throws RemoteException;

    public abstract void onDestroy() throws RemoteException;

    public abstract void onUserLeaveHint() throws RemoteException;
}
