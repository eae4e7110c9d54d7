// Stand-in for Google's AdMobAdapter (the SDK is not served here): only the class that keys an ad
// request's AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
