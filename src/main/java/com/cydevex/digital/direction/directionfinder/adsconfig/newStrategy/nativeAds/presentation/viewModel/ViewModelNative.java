/*
 * Holds observable loading, ad and error state for native ads and starts loading on request;
 * loadNativeAd launches a coroutine in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.domain.useCases.UseCaseNative;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;

import unnamed.CoroutineLauncher;

public final class ViewModelNative extends ViewModel {
    public final UseCaseNative useCase;
    public final MutableLiveData loadingState = new MutableLiveData<>();
    public final MutableLiveData adState = new MutableLiveData<>();
    public final MutableLiveData errorState = new MutableLiveData<>();

    public ViewModelNative(UseCaseNative useCase) {
        this.useCase = useCase;
    }

    public final void loadNativeAd(NativeAdKey adKey) {
        // The launched block receives this ViewModel and the key, giving it access to useCase and
        // the three LiveData fields, none of which is written in this class.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new ViewModelNative$loadNativeAd$1(this, adKey, null),
                3
        );
    }

}
