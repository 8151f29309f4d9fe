/*
 * Destroys the banner cached under a key. Only when something was destroyed does it clear that
 * key's loading flag and post bannerError, so screens drop their banner.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel

import android.util.Log

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey

suspend fun BannerAdViewModel.destroyBanner(adKey: BannerAdKey) {
    // The banner is cached under its key's value.
    val destroyed = useCase.adRepository.destroyBannerAd(adKey.value)
    if (destroyed) {
        Log.e("AdsInformation", "${adKey.value} -> destroyBanner: destroyed")
        // Clearing the flag lets the next validateAndLoadAd for this key pass.
        useCase.setLoadingState(key = adKey, isLoading = false)
    }

    if (destroyed) {
        bannerError.postValue(Unit)
    }
}
