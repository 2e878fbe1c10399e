package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's interstitial listener under its obfuscated name (the SDK
 * is not served): a(ad, error) reports an error, the others the ad's life.
 */
public interface k {
    void a(a ad);

    void b(a ad);

    void a(a ad, c error);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
