package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import unnamed.AdOverlayListener;
import unnamed.OverlayAdParams;
import unnamed.OverlayConfig;
import unnamed.OverlayEventListener;
import unnamed.OverlayExtraInfo;

/** Stand-in for Google Mobile Ads' overlay parcel (the ad SDK is not served): keeps the fields the overlay reads. */
public class AdOverlayInfoParcel {
    public final OverlayConfig a_3;
    public final OverlayEventListener b;
    public final AdOverlayListener c;
    public final OverlayEventListener i;

    public AdOverlayInfoParcel(OverlayConfig config, IBinder clickListener, IBinder overlayListener,
            IBinder webView, IBinder appEventListener, String s, boolean customClose, String s1,
            IBinder leaveListener, int orientation, int type, String url, OverlayAdParams adParams,
            String s2, OverlayExtraInfo extraInfo) {
        a_3 = config;
        b = unwrap(clickListener);
        c = unwrap(overlayListener);
        i = unwrap(leaveListener);
    }

    // The listeners travel as binders of ObjectWrappers; this turns them back into the objects.
    private static <T> T unwrap(IBinder binder) {
        return binder == null ? null : ObjectWrapper.<T>unwrap(IObjectWrapper.Stub.asInterface(binder));
    }
}
