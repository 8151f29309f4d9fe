package com.cydevex.digital.direction.directionfinder.ui.fragments.home.weather;

import android.content.Context;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.AppUtils;
import unnamed.BackPressCallback;
import unnamed.FragmentCallback;
import unnamed.LiveEvent;
import unnamed.ObserverWrapper;
import unnamed.TaggedDelegate2;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;
import unnamed.WeatherBinding;

public final class FragmentWeather extends BaseFragment<WeatherBinding> {

    public final ArrayList weatherItems = new ArrayList<>();

    public final Lazy viewModel;


    public FragmentWeather() {
        super(R.layout.fragment_weather);
        new LiveEvent();
        ViewFactory ownerProducer = new ViewFactory(this, 5);
        // Created lazily without locking, so the banner view model is resolved on first use and
        // must only be touched from the main thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 5));
    }

    @Override
    public final void onBackPressed() {
        // The banner is torn down before the back-press interstitial is requested.
        getBannerAdViewModel().destroyBanner(BannerAdKey.WEATHER_FRAGMENT);
        repository.getAdStrategyManager().showInterstitial(getActivity(), InterAdKey.BackPress, new FragmentCallback(this, 20));
    }


    @Override
    public final void setupViews() {
        // The observer is bound to the view lifecycle rather than the fragment, so it ends with
        // the view.
        getMainActivity().weatherShouldRefresh.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new TaggedDelegate2(this, 0)));
        AppUtils.logScreen("weather_screen");
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        getBannerAdViewModel().destroyBanner(BannerAdKey.WEATHER_FRAGMENT);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The banner is destroyed on every pause. onResume builds a new AdView and loads again, so
        // a resumed screen never reuses the previous banner.
        getBannerAdViewModel().destroyBanner(BannerAdKey.WEATHER_FRAGMENT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        // Without a context no AdView is created and no load is requested, but the observers below
        // are still attached.
        if (context != null) getBannerAdViewModel().loadBannerAd(new AdView(context), BannerAdKey.WEATHER_FRAGMENT);
        getBannerAdViewModel().bannerState.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new TaggedDelegate2(this, 1)));

        getBannerAdViewModel().bannerLoading.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new TaggedDelegate2(this, 2)));
    }
    @Override
    public final void initOnce() {

        repository.getAdStrategyManager().setBackPressCallback(InterAdKey.BackPress, new BackPressCallback());

        // Connectivity is checked in initOnce, not on resume. When offline, the no-internet dialog
        // is opened on top of this screen.
        if (!repository.getNetworkHelper().isNetworkAvailable()) {
            getMainActivity().getNavController().navigate(R.id.noInternetDialogFragment, null);
        }

    }


    public final BannerAdViewModel getBannerAdViewModel() {
        return (BannerAdViewModel) this.viewModel.getValue();
    }
}
