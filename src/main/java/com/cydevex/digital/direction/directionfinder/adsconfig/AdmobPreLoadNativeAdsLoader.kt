/*
 * Requests one native ad for the given ad unit and hands it to the callback once loaded. Load
 * events go to NativeAdListener, which holds both the app listener and the callback. The AdChoices
 * icon is placed top-right.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import events.AdEventListener
import listeners.NativeAdListener

internal fun loadNativeAd(
    activity: FragmentActivity,
    adUnitId: String,
    callback: NativeAdCallback,
    adListener: AdEventListener
) {
    val adLoader = AdLoader.Builder(activity, adUnitId).forNativeAd { nativeAd ->
        callback.onAdLoaded(nativeAd)
    }.withAdListener(NativeAdListener(adListener, callback)).withNativeAdOptions(
        NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
    ).build()

    adLoader.loadAd(AdRequest.Builder().build())
}
