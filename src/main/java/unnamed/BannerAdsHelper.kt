package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Requests one banner into a given AdView: plain, or collapsible at the top or bottom, at the
 * adaptive width of the screen. The callback gets the view when it loads and null when it fails.
 */
class BannerAdsHelper(@JvmField val context: Context) {

    fun requestBanner(adView: AdView, adUnitId: String, adSizeType: BannerAdType, callback: (AdView?) -> Unit) {
        val adRequest = when (adSizeType) {
            BannerAdType.ADAPTIVE -> AdRequest.Builder().build()
            BannerAdType.COLLAPSIBLE_TOP -> AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "top") })
                .build()
            BannerAdType.COLLAPSIBLE_BOTTOM -> AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "bottom") })
                .build()
        }
        val metrics = context.resources.displayMetrics
        adView.adUnitId = adUnitId
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (metrics.widthPixels / metrics.density).toInt()))
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.i("AdsInformation", "$adUnitId -> loadBanner: onAdLoaded")
                callback(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AdsInformation", "$adUnitId -> loadBanner: onAdFailedToLoad: ${error.message}")
                callback(null)
            }
        }
        adView.loadAd(adRequest)
        Log.d("AdsInformation", "$adUnitId -> loadBanner: Requesting admob server for ad...")
    }
}
