package unnamed

/**
 * The banner stack's loader and its cache of loaded banners by key, which BannerAdLoader fills.
 */
class BannerAdsRepository(
    @JvmField val bannerLoader: BannerAdsHelper,
    @JvmField val cacheSource: LazyHolder,
) {
    /** True when a cached banner was destroyed. */
    fun destroyBannerAd(adId: String): Boolean {
        val banner = cacheSource.lazyValue.value.cache.remove(adId) ?: return false
        banner.adView.destroy()
        return true
    }
}
