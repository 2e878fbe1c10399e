package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial under its obfuscated name (the SDK is not
 * served): a() loads and reports an error to the listener, b() (is loaded) answers false, c() (show)
 * does nothing.
 */
public class h implements a {
    private k listener;

    public h(Context context, String placementId) {
    }

    public void a(k listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.a(this, new c());
        }
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
