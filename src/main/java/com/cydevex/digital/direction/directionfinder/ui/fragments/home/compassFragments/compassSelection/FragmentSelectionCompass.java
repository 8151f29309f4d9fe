/*
 * Shows the default compass list in a two-column grid for the user to pick from, and loads a
 * native ad for the screen. initOnce builds the adapter, then either installs a span-size lookup
 * or trims the id -1 entries. It binds the list and selection listener, starts the ad load and
 * observes three LiveData sources tied to the view lifecycle. setupViews puts a click handler on
 * the activity's shared selection button, and onDestroyView removes it again.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.enums.NativeAdKey;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.cydevex.digital.direction.directionfinder.helper.costumeDialog.customDialog;

import unnamed.ClickAction;
import unnamed.ClickListenerWrapper;
import unnamed.CompassDataUtils;
import unnamed.CompassSelectionBinding;
import unnamed.MainToolbarBinding;
import unnamed.CourseAdapter;
import androidx.lifecycle.LiveData;
import unnamed.FragmentCallback;
import unnamed.ObserverWrapper;
import unnamed.RemoteFlags;
import unnamed.SelectionCallback;
import unnamed.SpanSizeCallback;
import unnamed.ViewFactory;
import unnamed.ViewModelInitializer;

public final class FragmentSelectionCompass extends BaseFragment<CompassSelectionBinding> {

    /**
     * Assigned in initOnce. Every later read is null-checked, and a null ends in an
     * uninitialized-property exception naming courseRVAdapter.
     */
    public CourseAdapter adapter;
    /**
     * Created on first getValue with LazyThreadSafetyMode.NONE, so it has no locking and should
     * only be touched from the main thread, where lifecycle callbacks such as initOnce run.
     */
    public final Lazy nativeAdViewModel;
    /**
     * Read once from the stored compass preference when the fragment is constructed; nothing in
     * this class updates it afterwards.
     */
    public int selectedIndex;
    /**
     * Built by CompassDataUtils.createDefault on first access and then cached, so the trimming in
     * initOnce changes the very list that submitList later receives.
     */
    public final Lazy compassList = LazyKt.lazy(() -> CompassDataUtils.createDefault());

    public FragmentSelectionCompass() {
        super(R.layout.fragment_compass_selection);
        this.selectedIndex = this.pendingActions.getPreferences().getSelectedCompass();
        // Created but never read
        LazyKt.lazy(() -> new customDialog());
        this.nativeAdViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new ViewFactory(this, 4), 4));
    }

    @Override
    public final void onBackPressed() {
        this.popFrom(R.id.selectionCompassFragment);
    }

    @Override
    public final void onHomePressed() {
        this.popFrom(R.id.selectionCompassFragment);
    }

    @Override
    public final void setupViews() {
        final FragmentCallback fragmentCallback = new FragmentCallback(this, 0);
        // The button belongs to the activity's app bar binding, not this fragment's layout, so the
        // listener set here stays attached after the view is gone unless onDestroyView clears it.
        final View actionView = this.getMainActivity().getBinding().appBar.selectionButton;
        // getClass() serves as a null check: a null button throws NullPointerException before any
        // listener is set.
        actionView.getClass();
        actionView.setOnClickListener(new ClickListenerWrapper(new ClickAction(fragmentCallback, 15), 3));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both activity views are hidden whenever this screen stops.
        this.setAdContainerVisibility(View.GONE);
    }

    @Override
    public final void onDestroyView() {
        this.getMainActivity().getBinding().appBar.selectionButton.setOnClickListener(null);
        super.onDestroyView();
    }

    @Override
    public final void initOnce() {
        this.adapter = new CourseAdapter(this.pendingActions, this.getHostActivity(), 0);
        final Context appContext = this.getAppContext();
        // Two columns. Without a span lookup each item takes one cell, so items fill rows two at a
        // time.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(appContext, 2);
        // All three conditions must hold for the span lookup: the remote flag equals 1, the device
        // is connected, and the user is not premium. Failing any one sends control to the trimming
        // branch.
        if (RemoteFlags.gridLayoutEnabled == 1 && this.pendingActions.getConnectivity().isConnected() && !this.pendingActions.getPreferences().isPremium()) {
            gridLayoutManager.setSpanSizeLookup(new SpanSizeCallback(this, 0));
        }
        else {
            // Without the span lookup, remove the entries with id -1
            final ArrayList objs = new ArrayList();
            // Matches are gathered first and removed after the loop, because removing from the
            // ArrayList inside this for-each would throw ConcurrentModificationException. Example:
            // ids [3, -1, 5, -1] collect two entries, and removeAll leaves [3, 5].
            for (final DataModelCompass e : (ArrayList<DataModelCompass>) this.compassList.getValue()) {
                if (e.getId() == -1) {
                    objs.add(e);
                }
            }
            ((ArrayList)this.compassList.getValue()).removeAll(CollectionsKt.toSet(objs));
        }
        this.binding.compassRecycler.setLayoutManager(gridLayoutManager);
        // The adapter was assigned at the top of this method, so each null check passes and
        // control reaches the listener and observer setup.
        final CourseAdapter adapter = this.adapter;
        if (adapter != null) {
            this.binding.compassRecycler.setAdapter(adapter);
            final CourseAdapter adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
                throw null;
            }
            adapter2.submitList((ArrayList)this.compassList.getValue());
            final CourseAdapter adapter3 = this.adapter;
            if (adapter3 != null) {
                adapter3.listener = new SelectionCallback(this);
                ((ViewModelNative)this.nativeAdViewModel.getValue()).loadNativeAd(NativeAdKey.SELECTION_COMPASS);
                Log.d("AdsInformation", "Call Home Native");
                // All three observers use the view lifecycle owner, so they detach when the view
                // is destroyed. getViewLifecycleOwner throws IllegalStateException if the view
                // does not exist yet.
                final LiveData flagLiveData = this.pendingActions.getAppState().flagLiveData;
                final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                FragmentCallback observerWrapper = new FragmentCallback(this, 1);
                flagLiveData.observe(viewLifecycleOwner, new ObserverWrapper(4, observerWrapper));
                final LiveData loadingState = ((ViewModelNative)this.nativeAdViewModel.getValue()).loadingState;
                final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
                observerWrapper = new FragmentCallback(this, 2);
                loadingState.observe(viewLifecycleOwner2, new ObserverWrapper(4, observerWrapper));
                final LiveData adState = ((ViewModelNative)this.nativeAdViewModel.getValue()).adState;
                final LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
                observerWrapper = new FragmentCallback(this, 3);
                adState.observe(viewLifecycleOwner3, new ObserverWrapper(4, observerWrapper));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
        throw null;
    }

    /**
     * The primary selection button is hidden for any argument. Only the secondary button follows
     * the parameter, so VISIBLE shows just the secondary one.
     */
    public final void setAdContainerVisibility(final int visibility) {
        final MainToolbarBinding contentBinding = this.getMainActivity().getBinding().appBar;
        contentBinding.selectionButton.setVisibility(View.GONE);
        contentBinding.selectionSecondaryButton.setVisibility(visibility);
    }
}
