/*
 * Holiday premium offer screen. initOnce starts an endless pulse on the continue button and
 * schedules the offer banner to appear after 2000 ms. It observes the billing controller's g
 * LiveData with callback case 3 and attaches close, continue and terms handlers as callback cases
 * 0, 1 and 2. The animation view pauses in onPause and plays again in onResume, and onStop removes
 * the pending banner post. Home and back both pop the stack from this screen's destination.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.premium;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.google.android.material.textview.MaterialTextView;

import unnamed.Binding;
import unnamed.ChristmasPremiumBinding;
import unnamed.ChristmasPremiumCallback;
import unnamed.ClickListenerWrapper;
import unnamed.ClickAction;
import unnamed.ObserverWrapper;

public final class FragmentChristmassPremium extends BaseFragment<ChristmasPremiumBinding> {
    public final Handler handler;
    /**
     * Kept as one final instance because Handler.removeCallbacks matches by identity; a fresh
     * lambda would not cancel the posted one.
     */
    public final Runnable delayedAction;

    public FragmentChristmassPremium() {
        super(R.layout.fragment_christmass_premium);
        this.handler = new Handler(Looper.getMainLooper());
        // The offer banner shows once the posted action runs, if the screen is still added.
        this.delayedAction = () -> {
            if (isAdded()) {
                this.binding.bannerView.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public final void onHomePressed() {
        popFrom(R.id.fragmentChristmassPremium);
    }

    @Override
    public final void onBackPressed() {
        popFrom(R.id.fragmentChristmassPremium);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onPause() {
        Binding binding = this.binding;
        // getClass() is only a null check on the binding; it throws before the animation is
        // touched if the binding is null.
        binding.getClass();
        ((ChristmasPremiumBinding) binding).animationView.pauseAnimation();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Binding binding = this.binding;
        binding.getClass();
        ((ChristmasPremiumBinding) binding).animationView.playAnimation();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.delayedAction);
    }

    @Override
    public final void initOnce() {
        Binding binding = this.binding;
        binding.getClass();
        MaterialTextView textView = ((ChristmasPremiumBinding) binding).continueButton;
        textView.getClass();
        // With a single target value the animator starts from the current scale. The button grows
        // from 1.0 to 1.1 over 1000 ms, then reverses, repeating without end.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                textView,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.1f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.1f})
        );
        animator.getClass();
        animator.setDuration(1000L);
        animator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
        animator.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        animator.start();

        // Runs after 2000 ms unless onStop removes it first.
        handler.postDelayed(this.delayedAction, 2000L);
        LiveData liveData = this.pendingActions
                .getBillingController().g;
        ChristmasPremiumCallback changeCallback = new ChristmasPremiumCallback(this, 3);
        // The fragment itself, not its view lifecycle, is the owner, so this observer stays until
        // the fragment is destroyed.
        liveData.observe(this, new ObserverWrapper(2, changeCallback));

        Binding binding1 = this.binding;
        binding1.getClass();
        ChristmasPremiumBinding content = (ChristmasPremiumBinding) binding1;

        Binding binding2 = this.binding;
        binding2.getClass();
        ((ChristmasPremiumBinding) binding2).marqueeText.setSelected(true);

        View closeButton = content.closeButton;
        closeButton.getClass();
        ChristmasPremiumCallback closeClickCallback = new ChristmasPremiumCallback(this, 0);
        // The three wrappers differ only in the callback case index they carry.
        closeButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(closeClickCallback, 15), 3));

        View continueView = content.continueButton;
        continueView.getClass();
        ChristmasPremiumCallback continueClickCallback = new ChristmasPremiumCallback(this, 1);
        continueView.setOnClickListener(new ClickListenerWrapper(new ClickAction(continueClickCallback, 15), 3));

        View termsButton = content.termsButton;
        termsButton.getClass();
        ChristmasPremiumCallback termsClickCallback = new ChristmasPremiumCallback(this, 2);
        termsButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(termsClickCallback, 15), 3));
    }
}
