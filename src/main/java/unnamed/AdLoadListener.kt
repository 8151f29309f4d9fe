/*
 * Turns Google Mobile Ads listener events into results for one callback, for either a banner ad
 * (kind 0) or a native ad (kind 1). Each override first calls the superclass and logs under
 * "AdsInformation", then branches on kind. The kind decides how the two untyped constructor fields
 * are cast. Banners report both load and impression through the callback. Native ads report only
 * impression and failure through it, and record a load as a flag on a cached-ads use case.
 */
package unnamed

import android.util.Log
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/**
 * Listener for a banner ad (kind 0) or a native ad (kind 1).
 * For banners [callbackOrAdRef] is the callback and [adViewOrCallback] the ad view;
 * for native ads [callbackOrAdRef] holds the loaded ad and [adViewOrCallback] is the callback.
 */
class AdLoadListener private constructor(
    val kind: Int,
    val tag: String,
    val callbackOrAdRef: Any?,
    val adUnitId: String,
    val adViewOrCallback: Any?
) : AdListener() {

    /**
     * Banner form sets kind 0, with the callback in the first slot and the view in the second;
     * every kind-0 cast below relies on that order.
     */
    constructor(
        tag: String,
        callback: BannerResultCallback,
        adUnitId: String,
        target: AdView
    ) : this(0, tag, callback, adUnitId, target)

    /**
     * Native form sets kind 1 and stores the ad holder first and the callback last, the reverse of
     * the banner layout, so swapping them would break the casts in each handler.
     */
    constructor(
        tag: String,
        target: Ref.ObjectRef<NativeAd?>,
        callback: BannerResultCallback,
        adUnitId: String
    ) : this(1, tag, target, adUnitId, callback)

    override fun onAdClosed() {
        when (kind) {
            0 -> {
                super.onAdClosed()
                Log.d("AdsInformation", "$tag -> loadBanner: onAdClosed")
                if (tag == "BANNER_HOME") {

                }
            }
            else -> super.onAdClosed()
        }
    }

    /**
     * Both kinds pass null to the callback on failure, so a callback must treat null as a failed
     * load rather than as a result.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(adError)
                Log.e("AdsInformation", "$tag -> loadBanner: onAdFailedToLoad: ${adError.message}")
                (callbackOrAdRef as BannerResultCallback).invoke(null)
            }
            else -> {
                super.onAdFailedToLoad(adError)
                Log.e("AdsInformation", "$tag -> loadNative: onAdFailedToLoad: ${adError.message}")
                (adViewOrCallback as BannerResultCallback).invoke(null)
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                Log.v("AdsInformation", "$tag -> loadBanner: onAdImpression")
                // The same view is sent again, now with isImpression true, so the callback can
                // tell this delivery apart from the one made on load.
                val result = BannerAdResult(tag, adUnitId, adViewOrCallback as AdView, isImpression = true)
                (callbackOrAdRef as BannerResultCallback).invoke((result))
            }
            else -> {
                super.onAdImpression()
                Log.v("AdsInformation", "$tag -> loadNative: onAdImpression")
                // The holder is read only at impression time, so it must be filled before the
                // impression fires; if its element is still null, nothing reaches the callback.
                val nativeAd = (callbackOrAdRef as Ref.ObjectRef<*>).element as NativeAd?
                if (nativeAd != null) {
                    (adViewOrCallback as BannerResultCallback).invoke((NativeAdResult(adUnitId, nativeAd, isFirstImpression = true)))
                }
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                Log.i("AdsInformation", "$tag -> loadBanner: onAdLoaded")
                val callback = callbackOrAdRef as BannerResultCallback
                val target = adViewOrCallback as AdView
                // A load is reported with isImpression false; the impression later sends a second
                // result for the same view.
                val result = BannerAdResult(tag, adUnitId, target, isImpression = false)
                callback.invoke(result)
            }
            else -> {
                super.onAdLoaded()
                Log.i("AdsInformation", "$tag -> loadNative: onAdLoaded")
                // Native loads do not invoke the callback; instead the tag selects one of five
                // loaded flags on the use case obtained from a new AppContainer, and a tag that
                // matches none of the keys sets no flag.
                val getAdsCahchedUC = AppContainer().getAdsCachedUseCase()
                when (tag) {
                    NativeAdKey.HOME.value -> {
                        getAdsCahchedUC.homeAdLoaded.value = true
                    }
                    NativeAdKey.LANGUAGE.value -> {
                        getAdsCahchedUC.languageAdLoaded.value = true
                    }
                    NativeAdKey.Onboarding.value -> {
                        getAdsCahchedUC.onboardingAdLoaded.value = true
                    }
                    NativeAdKey.SELECTION_COMPASS.value -> {
                        getAdsCahchedUC.selectionCompassAdLoaded.value = true
                    }
                    NativeAdKey.Exit.value -> {
                        getAdsCahchedUC.exitAdLoaded.value = true
                    }
                }
            }
        }
    }

    override fun onAdOpened() {
        when (kind) {
            0 -> {
                super.onAdOpened()
                Log.d("AdsInformation", "$tag -> loadBanner: onAdOpened")
                if (tag == "BANNER_HOME") {

                }
            }
            else -> super.onAdOpened()
        }
    }
}
