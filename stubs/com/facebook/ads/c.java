package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError under its obfuscated name (the SDK is not served).
 */
public class c {
}
