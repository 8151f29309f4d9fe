package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdType
import com.google.android.gms.ads.AdView
import unnamed.BannerAdLoader

suspend fun BannerAdViewModel.loadBannerAd(
    addView: AdView,
    key: BannerAdKey,
) {

    // Every key uses the collapsible bottom size.
    val adSizeType = when (key) {
        BannerAdKey.COMPASS_DASHBOARD,
        BannerAdKey.COMPASS_CHIPS,
        BannerAdKey.MAP_FRAGMENT,
        BannerAdKey.QIBLA_FRAGMENT,
        BannerAdKey.WEATHER_FRAGMENT,
        BannerAdKey.LEVEL_METER_FRAGMENT -> BannerAdType.COLLAPSIBLE_BOTTOM
    }

    // Used for both validation refusals and the loader's result. A loaded view goes to the screens
    // through bannerState, null posts error.
    val resultCallback = { adView: AdView? ->
        if (adView != null) {
            bannerState.postValue(adView)
        } else {
            bannerError.postValue(Unit)
        }
    }

    useCase.validateAndLoadAd(key, onResult = resultCallback) { adId ->
        // The loader sets the key's loading flag and reuses a cached banner or requests one.
        BannerAdLoader(useCase, key, addView, adSizeType, resultCallback, 1).invoke(adId)
    }
}
