/*
 * Shows an exit screen that loads a native ad under the Exit key and lets the user act through
 * four tappable views. The ViewModelNative is built lazily through ViewModelInitializer and
 * ViewFactory. initOnce registers observers for its loading, ad and error states against the view
 * lifecycle, and only then starts the ad load. Each tap goes to ExitDialogClickListener, which
 * tells the views apart only by the index passed with this fragment.
 */
package com.cydevex.digital.direction.directionfinder.ui.dialogues;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ExitDialogBinding;
import unnamed.ExitDialogClickListener;
import unnamed.FragmentObserver;
import unnamed.ObserverWrapper;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class ExitDialogFragment extends BaseFragment<ExitDialogBinding> {
    /**
     * Built on the first getValue() and reused after that. LazyThreadSafetyMode.NONE takes no
     * lock, so it must only be read from one thread, as the lifecycle callbacks here are.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new ViewFactory(this, 1), 1));

    public ExitDialogFragment() {
        super(R.layout.fragment_exit_dialog);
    }

    @Override
    public final void initOnce() {
        ((ViewModelNative) this.viewModel$delegate.getValue()).loadingState.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new FragmentObserver(this, 0)));
        ((ViewModelNative) this.viewModel$delegate.getValue()).adState.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new FragmentObserver(this, 1)));
        ((ViewModelNative) this.viewModel$delegate.getValue()).errorState.observe(getViewLifecycleOwner(), new ObserverWrapper(1, (Function1<Object, Unit>) error -> Unit.INSTANCE));
        ((ViewModelNative) this.viewModel$delegate.getValue()).loadNativeAd(NativeAdKey.Exit);
        // Indices 0 to 3 are the only thing that separates the exit, cancel, close and
        // outside-area actions inside ExitDialogClickListener.
        this.binding.btnExit.setOnClickListener(new ExitDialogClickListener(this, 0));
        this.binding.btnCancel.setOnClickListener(new ExitDialogClickListener(this, 1));
        this.binding.ivClose.setOnClickListener(new ExitDialogClickListener(this, 2));
        this.binding.viewOutside.setOnClickListener(new ExitDialogClickListener(this, 3));
    }

    /**
     * Both the back and home overrides are empty, so this screen adds no handling for either
     * press.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onHomePressed() {
    }

    @Override
    public final void setupViews() {
    }
}
