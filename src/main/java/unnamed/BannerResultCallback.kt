package unnamed

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.domain.useCase.UseCaseBanner
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey

/**
 * The banner load's result steps, picked by kind: 3 keeps a loaded banner in the repository's
 * cache under its key and hands it on; 6 ends the load for its key and gives the screen's callback
 * the banner's view, or null when none loaded.
 */
class BannerResultCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val result = value as BannerAdResult?
        if (kind == 3) {
            if (result != null) (second as BannerAdsRepository).cacheSource.lazyValue.value.cache[third as String] = result
            (first as BannerResultCallback).invoke(result)
        } else {
            (first as UseCaseBanner).setLoadingState(second as BannerAdKey, false)
            result?.isShowing = true
            (third as BannerAdCallback).invoke(result?.adView)
        }
    }
}
