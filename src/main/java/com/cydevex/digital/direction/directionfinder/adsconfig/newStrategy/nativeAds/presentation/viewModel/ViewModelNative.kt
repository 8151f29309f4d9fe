/*
 * Exposes loading, ad and error LiveData to screens and runs the native ad check for a placement
 * in viewModelScope, so the check is cancelled when the ViewModel is cleared.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.domain.useCases.UseCaseNative
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey
import kotlinx.coroutines.launch

class ViewModelNative(private val useCase: UseCaseNative) : ViewModel() {

    // Loading, ad and error state, observed by the screens that show a native ad.
    @JvmField
    val loadingState = MutableLiveData<Any?>()
    @JvmField
    val adState = MutableLiveData<Any?>()
    @JvmField
    val errorState = MutableLiveData<Any?>()

    /**
     * A coroutine is launched because validateAndLoadAd is a suspend function.
     */
    fun loadNativeAd(key: NativeAdKey) {
        viewModelScope.launch {
            useCase.validateAndLoadAd(key, onResult = {}, loadCallback = { adId -> })
        }
    }
}
