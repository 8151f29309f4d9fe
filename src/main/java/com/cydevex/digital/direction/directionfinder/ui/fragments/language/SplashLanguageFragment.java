/*
 * Shows the first-run language screen: a 3-column grid of languages with the stored position
 * pre-selected. Row clicks go to a SplashCallback and the get-started image to a
 * SplashLanguageCallback. onResume clears and re-adds observers on the native ad view model's
 * loading, ad and error states and on the remote config's flagReady, then requests the LANGUAGE
 * native ad. initOnce logs an event, preloads the Onboarding native ad when both RemoteFlags are
 * 0, and calls showGetStarted either on resume when flags are ready or after 5 seconds. Back and
 * home are ignored here.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.language;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.AppUtils;
import unnamed.ClickAction;
import unnamed.ClickListenerWrapper;
import unnamed.CompassDataUtils;
import unnamed.MultiTypeListAdapter;
import unnamed.ObserverWrapper;
import unnamed.RemoteFlags;
import unnamed.SplashCallback;
import unnamed.SplashLanguageCallback;
import unnamed.SplashScreenBinding;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class SplashLanguageFragment extends BaseFragment<SplashScreenBinding> {

    public ArrayList<LanguageItem> arrayListLanguage;
    public MultiTypeListAdapter lanRVAdapter;
    public int selectedPosition;
    /**
     * Used until setupViews reads the stored code; also the fallback when none is stored.
     */
    public String languageCode = "en";
    public final Lazy viewModel;


    public SplashLanguageFragment() {
        super(R.layout.fragment_splash_language);
        ViewFactory ownerProducer = new ViewFactory(this, 13);
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 13));
    }

    /**
     * Empty on purpose of the screen's flow: home is ignored here.
     */
    @Override
    public final void onHomePressed() {

    }

    /**
     * Back is ignored, so this screen cannot be left with the back button.
     */
    @Override
    public final void onBackPressed() {

    }


    @Override
    public final void setupViews() {

        // Stored position, 0 when none is saved.
        selectedPosition = appContainer.getPreferences().preferences.getInt("language_position_compass_compass_app", 0);
        languageCode = appContainer.getPreferences().preferences.getString("language_code_compass_compass_app", "en");
        // Java assert only checks when assertions are enabled; otherwise this line does nothing.
        assert languageCode != null;
        Objects.requireNonNull(binding).recyclerView//
                .setLayoutManager(new GridLayoutManager(getAppContext(), 3));
        lanRVAdapter = new MultiTypeListAdapter(MultiTypeListAdapter.LANGUAGE_CHECK_TYPE, 2);
        Objects.requireNonNull(binding).recyclerView.setAdapter(getLanguageAdapter());
        Log.d("CheckList", "initRecyclerView: " + CollectionsKt.toList(CompassDataUtils.getLanguages()));
        arrayListLanguage = CompassDataUtils.getLanguages();
        // Marks the stored row as selected; an index outside the list throws
        // IndexOutOfBoundsException.
        arrayListLanguage.get(appContainer.getPreferences().preferences.getInt("language_position_compass_compass_app", 0)).setSelected(true);
        getLanguageAdapter().submitList(CollectionsKt.toList(arrayListLanguage));
        // Row clicks are handled by the callback, not here.
        getLanguageAdapter().helper = new SplashCallback(this, 4);

        // The get-started image gets its click handling through the wrapped callback.
        Objects.requireNonNull(binding).getStartedImage.setOnClickListener(new ClickListenerWrapper(new ClickAction(new SplashLanguageCallback(this, 0), 15), 3));


    }

    @Override
    public final void onResume() {
        super.onResume();
        // These observers replace the previous resume's, before the native ad load at the end of
        // this method is requested.
        getNativeAdViewModel().loadingState.removeObservers(getViewLifecycleOwner());
        getNativeAdViewModel().adState.removeObservers(getViewLifecycleOwner());
        getNativeAdViewModel().errorState.removeObservers(getViewLifecycleOwner());
        // The remote config flag observer is replaced along with the three ad observers.
        appContainer.getRemoteConfig().flagReady.removeObservers(getViewLifecycleOwner());
        getNativeAdViewModel().loadingState.observe(getViewLifecycleOwner(), new ObserverWrapper(12, new SplashLanguageCallback(this, 1)));
        getNativeAdViewModel().adState.observe(getViewLifecycleOwner(), new ObserverWrapper(12, new SplashLanguageCallback(this, 2)));

        getNativeAdViewModel().errorState.observe(getViewLifecycleOwner(), new ObserverWrapper(12, new SplashLanguageCallback(this, 3)));

        appContainer.getRemoteConfig().flagReady.observe(getViewLifecycleOwner(), new ObserverWrapper(12, new SplashLanguageCallback(this, 4)));
        // Requests the LANGUAGE ad; the Onboarding ad is requested separately in initOnce.
        getNativeAdViewModel().loadNativeAd(NativeAdKey.LANGUAGE);

    }

    @Override
    public final void initOnce() {
        AppUtils.logEvent("language_ft");

        // Preloads the Onboarding ad only when both flags are 0.
        if (RemoteFlags.flagPrimary == 0 && RemoteFlags.flagSecondary == 0) {
            getNativeAdViewModel().loadNativeAd(NativeAdKey.Onboarding);
        }
        // If flags are not yet ready here, the timer below still calls showGetStarted, so it can
        // be reached from both paths.
        launchWhenResumed(() -> {
            // Once resumed, flags already fetched end the wait at once.
            if (Boolean.TRUE.equals(appContainer.getRemoteConfig().flagReady.getValue())) {
                SplashLanguageCallback.showGetStarted(this);
            }
            return Unit.INSTANCE;
        });


        // The delay is in milliseconds: 5000 is 5 seconds.
        FragmentGeneral.runDelayed(5000L, () -> {
            // The wait for the remote config ends after 5 s at most.
            SplashLanguageCallback.showGetStarted(this);
            return Unit.INSTANCE;
        });

    }



    public final MultiTypeListAdapter getLanguageAdapter() {
        // Throws NullPointerException if called before setupViews creates the adapter.
        return Objects.requireNonNull(lanRVAdapter);
    }

    public final ViewModelNative getNativeAdViewModel()
    {
        // The lazy value is created on first call; the cast assumes the initializer yields a
        // ViewModelNative.
        return (ViewModelNative) viewModel.getValue();
    }
}
