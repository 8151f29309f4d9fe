/*
 * Shows a rating screen with a close button and a rate button. It reacts to an app-wide status
 * event and to the native ad loading and ad states. All of its work is in setupViews; initOnce and
 * the back and home overrides are empty. The ViewModelNative comes from a lazy delegate built with
 * factory and initializer index 10, so nothing is created until setupViews first reads it.
 */
package com.cydevex.digital.direction.directionfinder.ui.dialogues;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.ObserverWrapper;
import unnamed.RatingBinding;
import unnamed.RatingClickListener;
import unnamed.RatingObserver;
import unnamed.ResumeAction;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class RatingFragment extends BaseFragment<RatingBinding> {
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new ViewFactory(this, 10), 10));

    public RatingFragment() {
        super(R.layout.fragment_rating);
    }

    @Override
    public final void setupViews() {
        // A ResumeAction with index 27 is handed to the base class's launchWhenResumed before any
        // observers are set.
        launchWhenResumed(new ResumeAction(this, 27));
        // statusEvent comes from the shared app state reached through pendingActions, not from
        // this screen's view model. RatingObserver index 0 handles it, and indices 1 and 2 handle
        // the loading and ad states below.
        this.pendingActions.getAppState().statusEvent.observe(getViewLifecycleOwner(), new ObserverWrapper(10, new RatingObserver(this, 0)));
        ((ViewModelNative) this.viewModel$delegate.getValue()).loadingState.observe(getViewLifecycleOwner(), new ObserverWrapper(10, new RatingObserver(this, 1)));
        ((ViewModelNative) this.viewModel$delegate.getValue()).adState.observe(getViewLifecycleOwner(), new ObserverWrapper(10, new RatingObserver(this, 2)));
        // RatingClickListener index 0 is for close and 1 is for rate; the index is the only thing
        // separating the two actions.
        this.binding.btnClose.setOnClickListener(new RatingClickListener(this, 0));
        this.binding.btnRate.setOnClickListener(new RatingClickListener(this, 1));
    }

    @Override
    public final void initOnce() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onHomePressed() {
    }
}
