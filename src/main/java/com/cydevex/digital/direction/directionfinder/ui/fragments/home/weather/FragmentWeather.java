/*
 * Shows current weather and a daily forecast taken from the host activity's state LiveData, and
 * keeps a banner ad on the weather screen. setupViews observes that LiveData: each non-null
 * WeatherApi value fills the text views and rebuilds weatherItems, one row per forecast day, which
 * a new adapter then shows. onResume requests a banner and re-registers observers that move it
 * into the placeholder and show or hide it. onPause, onDestroy and onBackPressed destroy the
 * banner. initOnce preloads the back-press interstitial and opens the no-internet dialog when
 * offline.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.weather;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.Forecastday;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.ModelRecDays.ModelRecDays;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppUtils;
import unnamed.InterAdCallback;
import unnamed.FragmentCallback;
import unnamed.LiveEvent;
import unnamed.ObserverWrapper;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;
import unnamed.WeatherBinding;
import unnamed.WeatherStatusAdapter;

public final class FragmentWeather extends BaseFragment<WeatherBinding> {

    /**
     * The same list instance is cleared and refilled on every weather emission, then submitted to
     * a newly created adapter.
     */
    public final ArrayList weatherItems = new ArrayList<>();

    /**
     * Created on the first getValue call in getBannerAdViewModel; LazyThreadSafetyMode.NONE does
     * no locking, so it must be read from one thread only, here the main thread.
     */
    public final Lazy viewModel;


    public FragmentWeather() {
        super(R.layout.fragment_weather);
        new LiveEvent();
        ViewFactory ownerProducer = new ViewFactory(this, 5);
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 5));
    }

    @Override
    public final void onBackPressed() {
        // The banner is destroyed before the interstitial is shown; that interstitial is the one
        // initOnce preloads under the BackPress key.
        getBannerAdViewModel().destroyBanner(BannerAdKey.WEATHER_FRAGMENT);
        pendingActions.getInterstitialAds().showInterstitialAd(getActivity(), InterAdKey.BackPress, new FragmentCallback(this, 20));
    }


    @Override
    public final void setupViews() {
        // Bound to the view lifecycle owner, so updates stop once this fragment's view is
        // destroyed.
        getMainActivity().stateLiveData.observe(getViewLifecycleOwner(), new ObserverWrapper(5, (Function1<Object, Unit>) value -> {
            // No data yet: the screen stays as it is.
            if (value == null) return Unit.INSTANCE;
            WeatherApi weather = (WeatherApi) value;
            // The int cast truncates toward zero, so 23.8 shows as "23" and -0.5 as "0".
            binding.temperatureTextView.setText(String.valueOf((int) weather.getCurrent().getTemp_c()));
            // cityTextView gets the location's local time string; the place name goes to
            // locationTitle.
            binding.cityTextView.setText(weather.getLocation().getLocaltime());
            binding.locationTitle.setText(weather.getLocation().getName());
            binding.tempTextView.setText((int) weather.getCurrent().getTemp_c() + "°");
            binding.windTextView.setText(weather.getCurrent().getWind_kph() + "kp/h");
            binding.humidityTextView.setText(weather.getCurrent().getHumidity() + "%");
            // Each forecast day becomes its full weekday name, e.g. "2024-05-06" gives "Monday".
            weatherItems.clear();
            for (Forecastday day : weather.getForecast().getForecastday()) {
                // If parsing fails, the raw date string stays as the row label.
                String dayOfWeek = day.getDate();
                try {
                    // Both formats use the device locale, so the weekday name follows the device
                    // language.
                    dayOfWeek = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day.getDate()));
                } catch (java.text.ParseException ignored) {
                }
                weatherItems.add(new ModelRecDays(day.getDay().getMaxtemp_c(), day.getDay().getCondition().getIcon(), dayOfWeek));
            }
            // A new adapter is created on every emission rather than reusing the previous one.
            WeatherStatusAdapter adapter = new WeatherStatusAdapter();
            binding.rvForcast.setAdapter(adapter);
            adapter.submitList(weatherItems);
            return Unit.INSTANCE;
        }));
        AppUtils.logEvent("weather_screen");
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        getBannerAdViewModel().destroyBanner(BannerAdKey.WEATHER_FRAGMENT);
    }

    @Override
    public final void onPause() {
        super.onPause();
        getBannerAdViewModel().destroyBanner(BannerAdKey.WEATHER_FRAGMENT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        // Without a context no banner is requested, but the observers below are still registered.
        if (context != null) getBannerAdViewModel().loadBannerAd(new AdView(context), BannerAdKey.WEATHER_FRAGMENT);
        // Observers from earlier resumes stay attached to the same view lifecycle owner, so they
        // are removed first to avoid duplicate callbacks.
        getBannerAdViewModel().bannerState.removeObservers(getViewLifecycleOwner());
        getBannerAdViewModel().bannerLoading.removeObservers(getViewLifecycleOwner());
        getBannerAdViewModel().bannerState.observe(getViewLifecycleOwner(), new ObserverWrapper(5, (Function1<Object, Unit>) adView -> {
            // The loaded banner moves into this screen's placeholder.
            if (adView != null && binding != null) {
                View view = (View) adView;
                // A view can have only one parent; adding it while still attached elsewhere would
                // throw an IllegalStateException.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                binding.adsBannerPlaceHolder.removeAllViews();
                binding.adsBannerPlaceHolder.addView(view);
            }
            return Unit.INSTANCE;
        }));

        getBannerAdViewModel().bannerLoading.observe(getViewLifecycleOwner(), new ObserverWrapper(5, (Function1<Object, Unit>) loading -> {
            // Only an exact Boolean.TRUE shows the placeholder; false or null hide it.
            if (binding != null) binding.adsBannerPlaceHolder.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
    }
    @Override
    public final void initOnce() {

        // Preloads the interstitial that onBackPressed later shows.
        pendingActions.getInterstitialAds().loadInterstitialAd(InterAdKey.BackPress, new InterAdCallback());

        // Connectivity is checked only here, once, and not again on resume.
        if (!pendingActions.getConnectivity().isConnected()) {
            getMainActivity().getNavController().navigate(R.id.noInternetDialogFragment, null);
        }

    }


    public final BannerAdViewModel getBannerAdViewModel() {
        // Triggers the lazy creation on first call; the cast assumes the initializer yields a
        // BannerAdViewModel.
        return (BannerAdViewModel) this.viewModel.getValue();
    }
}
