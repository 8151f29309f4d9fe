/*
 * Shows the qibla compass list in a two-column grid for selection, and loads a native ad for the
 * screen. setupViews builds the adapter, trims the list or adds a span lookup, attaches the
 * selection listener and wires the activity's selection button. initOnce only starts the ad load
 * and observes its loading and ad state. onStop hides both app-bar buttons, onDestroyView clears
 * the button listener, and back, home and the toolbar home item all go through navigateBack.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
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
import java.util.Iterator;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ClickListenerWrapper;
import unnamed.MainToolbarBinding;
import unnamed.CourseAdapter;
import unnamed.ClickAction;
import unnamed.FragmentAction;
import unnamed.LazyInitializer;
import unnamed.ObserverWrapper;
import unnamed.QiblaSelectionBinding;
import unnamed.RemoteFlags;
import unnamed.SelectionItemCallback;
import unnamed.SpanSizeCallback;
import unnamed.ViewFactory;
import unnamed.ViewListener;
import unnamed.ViewModelInitializer;

public final class SelectionQiblaFragment extends BaseFragment<QiblaSelectionBinding> {

    /**
     * Resolved lazily with LazyThreadSafetyMode.NONE, so it has no locking and is meant for
     * main-thread use only.
     */
    public final Lazy nativeAdViewModel;
    /**
     * Cached after first access, and the trimming in setupViews edits this same list. After one
     * pass no id -1 entries remain, so a repeat pass removes nothing.
     */
    public final Lazy compassList = LazyKt.lazy(new LazyInitializer(1));
    /**
     * Read once from the stored qibla preference at construction.
     */
    public int selectedIndex;
    /**
     * Replaced with a new adapter on every setupViews call. Reads are null-checked, and a null
     * ends in an uninitialized-property exception naming courseRVAdapter.
     */
    public CourseAdapter adapter;

    public SelectionQiblaFragment() {
        super(R.layout.fragment_qibla_selection);
        // Created but never read
        LazyKt.lazy(new LazyInitializer(2));
        this.selectedIndex = this.pendingActions.getPreferences().getSelectedQibla();
        this.nativeAdViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new ViewFactory(this, 11), 11));
    }

    @Override
    public final void onBackPressed() {
        this.navigateBack();
    }

    @Override
    public final void onHomePressed() {
        this.navigateBack();
    }

    @Override
    public final void setupViews() {
        this.adapter = new CourseAdapter(this.pendingActions, this.getHostActivity(), 1);
        final Context appContext = this.getAppContext();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(appContext, 2);
        // Shares the gridLayoutEnabled flag with the compass selection screen but uses
        // SpanSizeCallback with index 2. Connectivity and non-premium status are also required.
        if (RemoteFlags.gridLayoutEnabled == 1 && this.pendingActions.getConnectivity().isConnected() && !this.pendingActions.getPreferences().isPremium()) {
            gridLayoutManager.setSpanSizeLookup(new SpanSizeCallback(this, 2));
        }
        else {
            // Without the span lookup, remove the entries with id -1
            final ArrayList objs = new ArrayList();
            // Matches are collected first and removed after iteration, since removing through the
            // list during this loop would throw ConcurrentModificationException.
            final Iterator<DataModelCompass> iterator = ((ArrayList<DataModelCompass>) this.compassList.getValue()).iterator();
            while (iterator.hasNext()) {
                final DataModelCompass e = iterator.next();
                if (e.getId() == -1) {
                    objs.add(e);
                }
            }
            ((ArrayList)this.compassList.getValue()).removeAll(CollectionsKt.toSet(objs));
        }
        this.binding.compassRecycler.setLayoutManager(gridLayoutManager);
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
                adapter3.listener = new SelectionItemCallback(this);
                final MainToolbarBinding contentBinding = this.getMainActivity().getBinding().appBar;
                // The button lives in the activity's app bar, so this listener outlives the
                // fragment view unless onDestroyView clears it. The getClass() call below acts as
                // a null check.
                final View actionView = contentBinding.selectionButton;
                actionView.getClass();
                actionView.setOnClickListener(new ClickListenerWrapper(new ClickAction(new ViewListener(this, 2), 15), 3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        menuItem.getClass();
        // The toolbar home item is consumed here by returning true, so the superclass never sees
        // it. Other items fall through to super.
        if (menuItem.getItemId() == android.R.id.home) {
            this.navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both the action and content views are hidden when this screen stops.
        this.setVisibilities(View.GONE, View.GONE);
    }

    @Override
    public final void onDestroyView() {
        this.getMainActivity().getBinding().appBar.selectionButton.setOnClickListener(null);
        super.onDestroyView();
    }

    @Override
    public final void initOnce() {
        ((ViewModelNative)this.nativeAdViewModel.getValue()).loadNativeAd(NativeAdKey.SELECTION_COMPASS);
        // The ad load is requested before the observers attach. LiveData hands its latest value to
        // a newly active observer, so a state set in between is still delivered.
        Log.d("AdsInformation", "Call Home Native");
        final LiveData loadingState = ((ViewModelNative)this.nativeAdViewModel.getValue()).loadingState;
        // Both observers are bound to the view lifecycle owner, which detaches them when the view
        // is destroyed. The view must already exist when initOnce runs.
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final ViewListener viewListener = new ViewListener(this, 0);
        loadingState.observe(viewLifecycleOwner, new ObserverWrapper(11, viewListener));
        final LiveData adState = ((ViewModelNative)this.nativeAdViewModel.getValue()).adState;
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        final ViewListener viewListener2 = new ViewListener(this, 1);
        adState.observe(viewLifecycleOwner2, new ObserverWrapper(11, viewListener2));
    }

    /**
     * The first argument sets the primary selection button and the second sets the secondary one;
     * for example, (VISIBLE, GONE) shows only the primary.
     */
    public final void setVisibilities(final int visibility, final int visibility2) {
        final MainToolbarBinding contentBinding = this.getMainActivity().getBinding().appBar;
        contentBinding.selectionButton.setVisibility(visibility);
        contentBinding.selectionSecondaryButton.setVisibility(visibility2);
    }

    /**
     * Hands FragmentAction 0 to the base class's launchWhenResumed; back, home and the home menu
     * item share this single path.
     */
    public final void navigateBack() {
        this.launchWhenResumed(new FragmentAction(this, 0));
    }

}
