// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls. It answers
// like the SDK with no network: every load fails through its failure callback, nothing ever fills.
package com.google.ads.mediation.admob;

/** The AdMob network adapter, named in requests that carry AdMob extras. */
public final class AdMobAdapter {
}
