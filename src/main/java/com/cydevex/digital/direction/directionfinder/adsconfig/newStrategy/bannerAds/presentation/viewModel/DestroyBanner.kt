package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel

import android.util.Log

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey

suspend fun BannerAdViewModel.destroyBanner() {
    // currentAdId holds a key's value, so it maps back to a key. It is null when nothing matches.
    val adKey = BannerAdKey.entries.find { it.value == useCase.currentAdId }

    val destroyed = useCase.adRepository.destroyBannerAd(useCase.currentAdId)
    // The flag is cleared only if the repository reports a destroy.
    if (destroyed) {
        Log.e("AdsInformation", "${useCase.currentAdId} -> destroyBanner: destroyed")
        adKey?.let { useCase.setLoadingState(key = it, isLoading = false) }
    }

    if (destroyed) {
        bannerError.postValue(Unit)
    }
}
