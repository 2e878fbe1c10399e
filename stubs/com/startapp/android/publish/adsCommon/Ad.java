package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's Ad type (the SDK is not served).
 */
public class Ad {
}
