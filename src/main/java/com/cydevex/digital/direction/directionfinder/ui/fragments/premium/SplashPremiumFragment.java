/*
 * Premium offer shown during splash that also starts a native ad load. initOnce logs an event and
 * loads the HOME native ad when RemoteFlags.nativeAdMode is 0, the Onboarding one otherwise. It
 * starts an endless pulse on the continue button, posts the shimmer reveal for 2000 ms later, then
 * observes the billing controller's g LiveData. It also wires close, continue and terms, using
 * SplashPremiumActions case 3 for the observer and 0, 1 and 2 for the buttons. shimmerPending
 * links the post, onStop's removal and onStart's re-post, and onDestroyView cancels the pulse.
 * Home and back do nothing.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.premium;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.AppUtils;
import unnamed.Binding;
import unnamed.ClickListenerWrapper;
import unnamed.ClickAction;
import unnamed.ObserverWrapper;
import unnamed.PremiumViews;
import unnamed.RemoteFlags;
import unnamed.SplashPremiumActions;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class SplashPremiumFragment extends BaseFragment<PremiumViews> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedAction;
    /**
     * True from the post in initOnce until the delayed action runs. For example, a stop at 1500 ms
     * removes the post, and the next onStart posts it again, so the shimmer shows 2000 ms after
     * the restart.
     */
    private boolean shimmerPending;
    /**
     * Kept so onDestroyView can cancel it; an INFINITE animator never ends by itself and holds the
     * continue button.
     */
    private ObjectAnimator pulseAnimator;
    public final Lazy viewModel;

    public SplashPremiumFragment() {
        super(R.layout.fragment_splash_premium);
        this.delayedAction = () -> {
            // The binding is only touched while the fragment is added; otherwise nothing is
            // shown.
            shimmerPending = false;
            if (isAdded()) {
                binding.shimmerLayout.setVisibility(View.VISIBLE);
            }
        };
        ViewFactory viewFactory = new ViewFactory(this, 15);
        // LazyThreadSafetyMode.NONE does no locking, so the first viewModel.getValue must come
        // from one thread, as the lifecycle-driven call in initOnce does.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, viewFactory, 15));
    }

    @Override
    public final void onHomePressed() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.shimmerPending) {
            // Removing first keeps the runnable from being queued twice if it is still pending.
            this.handler.removeCallbacks(this.delayedAction);
            this.handler.postDelayed(this.delayedAction, 2000L);
        }
    }

    @Override
    public void onDestroyView() {
        if (this.pulseAnimator != null) {
            this.pulseAnimator.cancel();
            // Cleared so a second onDestroyView skips the cancel.
            this.pulseAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.delayedAction);
    }

    @Override
    public final void initOnce() {
        AppUtils.logEvent("splash_premium_screen");
        // Any nonzero mode selects the Onboarding key.
        if (RemoteFlags.nativeAdMode == 0) {
            ((ViewModelNative) this.viewModel.getValue()).loadNativeAd(NativeAdKey.HOME);
        } else {
            ((ViewModelNative) this.viewModel.getValue()).loadNativeAd(NativeAdKey.Onboarding);
        }
        Binding binding = this.binding;
        binding.getClass();
        MaterialButton continueButton = ((PremiumViews) binding).continueButton;
        continueButton.getClass();
        // A single target value per property makes the button swell from its current scale to 1.2
        // in 600 ms and back, repeating.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                continueButton,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.2f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.2f})
        );
        animator.getClass();
        animator.setDuration(600L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        this.pulseAnimator = animator;
        Runnable delayedAction = this.delayedAction;
        // Cancelled in onStop. If the screen stops within 2000 ms, onStart posts it again while it
        // has not yet run.
        this.shimmerPending = true;
        this.handler.postDelayed(delayedAction, 2000L);
        Log.d("splashpremm", "onViewCreatedOneTime: ");
        LiveData liveData = this.pendingActions.getBillingController().g;
        SplashPremiumActions changeCallback = new SplashPremiumActions(this, 3);
        // The fragment is the owner, so this observer lasts until the fragment is destroyed.
        liveData.observe(this, new ObserverWrapper(13, changeCallback));
        Binding binding1 = this.binding;
        binding1.getClass();
        PremiumViews content = (PremiumViews) binding1;
        View closeButton = content.closeButton;
        closeButton.getClass();
        SplashPremiumActions closeClickHandler = new SplashPremiumActions(this, 0);
        // The three buttons share the wrapper setup and differ only in the SplashPremiumActions
        // case index.
        closeButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(closeClickHandler, 15), 3));
        View continueView = content.continueButton;
        continueView.getClass();
        SplashPremiumActions continueClickHandler = new SplashPremiumActions(this, 1);
        continueView.setOnClickListener(new ClickListenerWrapper(new ClickAction(continueClickHandler, 15), 3));
        View termsButton = content.termsButton;
        termsButton.getClass();
        SplashPremiumActions termsClickHandler = new SplashPremiumActions(this, 2);
        termsButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(termsClickHandler, 15), 3));
    }
}
