package unnamed

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdType
import com.google.android.gms.ads.AdView

/**
 * Holds the banner being shown. A load starts only when no banner is held; destroying the held
 * banner frees the slot for the next screen.
 */
class BannerAdsRepository(
    @JvmField val bannerLoader: BannerAdsHelper,
    @JvmField val cacheSource: LazyHolder,
) {
    private var currentBanner: AdView? = null

    /** True when a request was started. */
    fun loadBannerAd(adId: String, addView: AdView, adSizeType: BannerAdType, callback: (AdView?) -> Unit): Boolean {
        if (currentBanner != null) return false
        currentBanner = addView
        (cacheSource.lazyValue.value as ConcurrentCache).cache[adId] = addView
        bannerLoader.requestBanner(addView, adId, adSizeType, callback)
        return true
    }

    /** True when a held banner was destroyed. */
    fun destroyBannerAd(adId: String): Boolean {
        val banner = currentBanner ?: return false
        currentBanner = null
        (cacheSource.lazyValue.value as ConcurrentCache).cache.values.remove(banner)
        banner.destroy()
        return true
    }
}
