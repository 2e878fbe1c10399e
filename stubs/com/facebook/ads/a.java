package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad type under its obfuscated name (the SDK is not served).
 */
public interface a {
}
