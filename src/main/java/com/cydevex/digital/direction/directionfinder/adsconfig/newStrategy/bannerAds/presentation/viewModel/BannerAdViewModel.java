/*
 * Holds banner ad state for a screen and starts banner loading and destruction as coroutines in
 * the view model's scope, so that work is cancelled when the view model is cleared. Both entry
 * points pass this instance and a BannerAdKey to extension functions, which can therefore reach
 * the use case and the three LiveData fields.
 */
package com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.domain.useCase.UseCaseBanner;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey;
import com.google.android.gms.ads.AdView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BannerAdViewModel extends ViewModel {

    public final UseCaseBanner useCase;

    /**
     * Created empty in the constructor and holds no value until something posts to it.
     */
    public final MutableLiveData bannerState;

    public final MutableLiveData bannerLoading;

    public final MutableLiveData bannerError;

    public BannerAdViewModel(UseCaseBanner useCase) {
        this.useCase = useCase;
        this.bannerState = new MutableLiveData();
        this.bannerLoading = new MutableLiveData();
        this.bannerError = new MutableLiveData();
    }

    public final void destroyBanner(BannerAdKey key) {
        // Default context and start, as launch without arguments.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DestroyBannerKt.destroyBanner(this, key, continuation));
    }

    /**
     * Each call launches its own coroutine and nothing cancels an earlier one, so repeated calls
     * for one key run side by side.
     */
    public final void loadBannerAd(AdView activity, BannerAdKey key) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadBannerAdKt.loadBannerAd(this, activity, key, continuation));
    }
}
