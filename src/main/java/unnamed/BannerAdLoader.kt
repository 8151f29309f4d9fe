/*
 * Implements one callback whose six constructor slots are read as different types depending on
 * `kind`. With kind 0 it records a preload result: it sets a shared flag, takes the slice of
 * preloaded items since the last consumed index and adds an entry to an item store. With any other
 * kind it fetches a banner for a key. It marks the key as loading and reuses a cached ad when one
 * exists. Otherwise it builds an AdMob request, sizes the AdView from the window width and starts
 * the load with a listener. Shared progress between calls lives in the `Ref` objects the caller
 * passes in.
 */
package unnamed

import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.domain.useCase.UseCaseBanner
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * The slots hold no fixed type; each branch of `invoke` casts them, so a caller must pass the
 * exact types that branch expects for its `kind` or a ClassCastException is thrown.
 */
class BannerAdLoader(
    @JvmField val useCase: Any?,
    @JvmField val key: Serializable?,
    @JvmField val adView: Any?,
    @JvmField val adType: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : ValueTransform {

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val isPrevResultLoaded = this.useCase as Ref.BooleanRef
                val preloadAds = this.key as ArrayList<*>
                val prevIndex = this.adView as Ref.IntRef
                val adContainer = this.adType as ItemStore
                val utilQueryParams = this.extra as Bundle
                val anUtilAd = value as ItemEntry

                // Setting the flag lets the holder of this `BooleanRef` see that at least one
                // result has arrived.
                isPrevResultLoaded.element = true

                // Worked example: preloadAds [a,b,c,d], prevIndex 1, value c at index 2 gives
                // subList(1,3) = [b,c], and prevIndex becomes 3, so the next result starts after
                // c. A value not in the list yields an empty slice and leaves prevIndex unchanged.
                val currentIndex = preloadAds.indexOf(anUtilAd)
                val nextPreloadIds: List<*> =
                    if (currentIndex != -1) {
                        val nextPreloadAds =
                            preloadAds.subList(prevIndex.element, currentIndex + 1)
                        prevIndex.element = currentIndex + 1
                        nextPreloadAds
                    } else {
                        emptyList<Any>()
                    }

                // The entry is keyed by the item's `target` and carries the request bundle and the
                // slice computed above.
                adContainer.addEntry(anUtilAd.target, utilQueryParams, anUtilAd, nextPreloadIds)
                return Unit
            }
            else -> {
                val useCaseBanner = this.useCase as UseCaseBanner
                val bannerAdKey = this.key as BannerAdKey
                val adView = this.adView as AdView
                val bannerAdType = this.adType as BannerAdType
                val callback = this.extra as BannerAdCallback
                val adUnitId = value as String

                // The key is marked loading before either path runs, so this happens both for a
                // reused cached ad and for a fresh request.
                useCaseBanner.setLoadingState(bannerAdKey, true)

                val adRepository = useCaseBanner.adRepository
                val adKeyValue = bannerAdKey.value

                // This kind-6 callback receives the final ad. It is called directly for a cached
                // ad, or later through the load callback below.
                val finalCallback = BannerResultCallback(
                    useCaseBanner,
                    bannerAdKey,
                    callback,
                    6
                )

                // Prefer a cached ad for this key that is not showing, then any ad that is not
                // showing, then the cached ad for this key.
                val utilCache = adRepository.cacheSource.lazyValue
                val cachedEntry = utilCache.value.cache[adKeyValue]
                var bannerAd = cachedEntry?.takeIf { !it.isShowing }

                if (bannerAd == null) {
                    bannerAd = utilCache.value.cache.values
                        .firstOrNull { !it.isShowing }
                        ?: utilCache.value.cache[adKeyValue]
                }

                if (bannerAd != null) {
                    Log.d("AdsInformation", "$adKeyValue -> fetchBannerAd: Reshowing Ad")
                    finalCallback.invoke(bannerAd)
                } else {
                    val nativeAdLoader = adRepository.bannerLoader
                    // The kind-3 callback wraps the final callback with the repository and key; it
                    // is handed to the listener so a loaded ad reaches `finalCallback`.
                    val adLoadCallback = BannerResultCallback(finalCallback, adRepository, adKeyValue, 3)

                    // Ordinal 0 is a plain banner. Ordinal 1 adds the AdMob collapsible extra
                    // anchored to the top, and ordinal 2 anchors it to the bottom.
                    val adRequest = when (bannerAdType.ordinal) {
                        0 -> AdRequest.Builder().build()
                        1 -> AdRequest.Builder()
                            .addNetworkExtrasBundle(
                                AdMobAdapter::class.java,
                                Bundle().apply { putString("collapsible", "top") }
                            ).build()
                        2 -> AdRequest.Builder()
                            .addNetworkExtrasBundle(
                                AdMobAdapter::class.java,
                                Bundle().apply { putString("collapsible", "bottom") }
                            ).build()
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }

                    val context = nativeAdLoader.context
                    // Density converts pixel width to the dp width that the adaptive size API
                    // expects.
                    val density = context.resources.displayMetrics.density

                    @Suppress("DEPRECATION")
                    val widthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Android 11+ (API 30+)
                        val windowManager = context.getSystemService(WindowManager::class.java)
                        val metrics = windowManager?.currentWindowMetrics
                        // This stays null when no WindowManager is available, which leads to the
                        // fixed-size fallback below.
                        metrics?.bounds?.width()?.toFloat()
                    } else {
                        // Android 10 and below
                        val displayManager = context.getSystemService(DisplayManager::class.java)
                        val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
                        val metrics = DisplayMetrics()
                        display?.getMetrics(metrics)
                        // If the display lookup fails, `metrics` keeps its default width of 0.
                        metrics.widthPixels.toFloat()
                    }

                    // Example: a width of 1080 px at density 2.75 gives 392.7, truncated to 392 dp
                    // for the adaptive anchored size.
                    val adWidth: AdSize = (if (widthPixels != null) {
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            context,
                            (widthPixels / density).toInt()
                        )
                    } else {
                        null
                    }) ?: AdSize.BANNER

                    // The unit id, size and listener are all set before `loadAd`, so the request
                    // is sent with them in place and its outcome reaches the listener.
                    adView.adUnitId = adUnitId
                    adView.setAdSize(adWidth)
                    adView.adListener = AdLoadListener(adKeyValue, adLoadCallback, adUnitId, adView)
                    adView.loadAd(adRequest)

                    Log.d("AdsInformation", "$adKeyValue -> loadBanner: Requesting admob server for ad...")
                }

                return Unit
            }
        }
    }
}
