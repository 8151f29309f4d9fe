/*
 * Onboarding screen that loads native ads and reacts to their state. The view model is built
 * lazily on the first getViewModel call. initOnce observes its loading, ad and error LiveData plus
 * the app state changes, routing each to OnBoardingCallback with case 0 to 3. It then asks for the
 * HOME and Onboarding native ads, but only for non-premium users. setupViews wires the continue
 * button, while home and back do nothing.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.onboarding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.Binding;
import unnamed.FragmentClickListener;
import unnamed.ObserverWrapper;
import unnamed.OnBoardingBinding;
import unnamed.OnBoardingCallback;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class OnBoardingFragment extends BaseFragment<OnBoardingBinding> {
    public final Lazy viewModel;

    public OnBoardingFragment() {
        super(R.layout.fragment_on_boarding);
        ViewFactory viewFactory = new ViewFactory(this, 8);
        // LazyThreadSafetyMode.NONE adds no locking, so the first getValue must come from one
        // thread, here the main thread through the fragment's lifecycle callbacks.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, viewFactory, 8));
    }

    @Override
    public final void onHomePressed() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void setupViews() {
        Binding binding = this.binding;
        binding.getClass();
        ((OnBoardingBinding) binding).continueButton.setOnClickListener(new FragmentClickListener(this, 15));
    }

    @Override
    public final void initOnce() {
        LiveData loadingState = getViewModel().loadingState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each observer is tied to the view lifecycle owner, so LiveData removes it when this view
        // is destroyed.
        loadingState.observe(viewLifecycleOwner, new ObserverWrapper(8, new OnBoardingCallback(this, 0)));
        LiveData adState = getViewModel().adState;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        adState.observe(viewLifecycleOwner2, new ObserverWrapper(8, new OnBoardingCallback(this, 1)));
        LiveData errorState = getViewModel().errorState;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        errorState.observe(viewLifecycleOwner3, new ObserverWrapper(8, new OnBoardingCallback(this, 2)));
        LiveData liveData = this.pendingActions.getAppState().changes;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner4, new ObserverWrapper(8, new OnBoardingCallback(this, 3)));
        // Premium users skip both ad requests, though the observers above are registered either
        // way.
        if (!this.pendingActions.getPreferences().isPremium()) {
            getViewModel().loadNativeAd(NativeAdKey.HOME);
            getViewModel().loadNativeAd(NativeAdKey.Onboarding);
        }
    }

    public final ViewModelNative getViewModel() {
        return (ViewModelNative) this.viewModel.getValue();
    }
}
