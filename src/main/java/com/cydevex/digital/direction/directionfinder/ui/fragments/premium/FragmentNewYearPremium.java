/*
 * New Year premium offer screen, built the same way as the holiday one. initOnce pulses the
 * continue button without end and posts a 2000 ms delayed reveal of the offer banner. It observes
 * the billing controller's g LiveData through NewYearPremiumCallback case 3 and sets close,
 * continue and terms handlers as cases 0, 1 and 2. The lifecycle hooks pause and resume the
 * animation view and drop the banner post on stop. Home and back pop from this destination.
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
import unnamed.ClickListenerWrapper;
import unnamed.ClickAction;
import unnamed.ObserverWrapper;
import unnamed.NewYearPremiumBinding;
import unnamed.NewYearPremiumCallback;

public final class FragmentNewYearPremium extends BaseFragment<NewYearPremiumBinding> {
    public final Handler handler;
    /**
     * The same instance is posted and removed; removeCallbacks compares runnables by identity, so
     * this field must not be rebuilt.
     */
    public final Runnable delayedAction;

    public FragmentNewYearPremium() {
        super(R.layout.fragment_new_year_premium);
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
        popFrom(R.id.fragmentNewYearPremium);
    }

    @Override
    public final void onBackPressed() {
        popFrom(R.id.fragmentNewYearPremium);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onPause() {
        // The animation is paused before super.onPause and played after super.onResume, so it only
        // runs while the fragment is resumed.
        Binding binding = this.binding;
        binding.getClass();
        ((NewYearPremiumBinding) binding).animationView.pauseAnimation();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Binding binding = this.binding;
        binding.getClass();
        ((NewYearPremiumBinding) binding).animationView.playAnimation();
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
        MaterialTextView textView = ((NewYearPremiumBinding) binding).continueButton;
        textView.getClass();
        // One value per property means the animation begins at the current scale: 1.0 grows to 1.1
        // over 1000 ms, shrinks back, and repeats endlessly.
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

        // If onStop runs within 2000 ms, the post is removed and the banner stays hidden.
        handler.postDelayed(this.delayedAction, 2000L);
        LiveData liveData = this.pendingActions
                .getBillingController().g;
        NewYearPremiumCallback changeCallback = new NewYearPremiumCallback(this, 3);
        // The owner is the fragment, so the observer outlives view recreation and is removed only
        // when the fragment is destroyed.
        liveData.observe(this, new ObserverWrapper(7, changeCallback));

        Binding binding1 = this.binding;
        binding1.getClass();
        NewYearPremiumBinding content = (NewYearPremiumBinding) binding1;

        Binding binding2 = this.binding;
        binding2.getClass();
        ((NewYearPremiumBinding) binding2).continueButton.setSelected(true);

        View closeButton = content.closeButton;
        closeButton.getClass();
        NewYearPremiumCallback closeClickCallback = new NewYearPremiumCallback(this, 0);
        // Clicks go through ClickListenerWrapper and ClickAction; only the callback case index
        // differs between the three buttons.
        closeButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(closeClickCallback, 15), 3));

        View continueView = content.continueButton;
        continueView.getClass();
        NewYearPremiumCallback continueClickCallback = new NewYearPremiumCallback(this, 1);
        continueView.setOnClickListener(new ClickListenerWrapper(new ClickAction(continueClickCallback, 15), 3));

        View termsButton = content.termsButton;
        termsButton.getClass();
        NewYearPremiumCallback termsClickCallback = new NewYearPremiumCallback(this, 2);
        termsButton.setOnClickListener(new ClickListenerWrapper(new ClickAction(termsClickCallback, 15), 3));
    }
}
