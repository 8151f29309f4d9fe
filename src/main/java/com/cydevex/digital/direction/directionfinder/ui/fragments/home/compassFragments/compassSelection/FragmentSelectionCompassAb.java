/*
 * Shows the default compass list in a two-column grid and saves each tapped position straight to
 * shared preferences, with all setup done in initOnce. It installs a span lookup or trims id -1
 * entries as the other compass selection screen does, but reads its own remote flag and wires no
 * ad or toolbar button. Back and home pop back from its own destination.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.cydevex.digital.direction.directionfinder.helper.costumeDialog.customDialog;

import unnamed.CompassDataUtils;
import unnamed.CompassSelectionAbBinding;
import unnamed.CourseAdapter;
import unnamed.RemoteFlags;
import unnamed.SpanSizeCallback;
import unnamed.ItemSelectionListener;

public final class FragmentSelectionCompassAb extends BaseFragment<CompassSelectionAbBinding> {

    public CourseAdapter adapter;
    /**
     * Cached after first access, so the trimming below edits the same list the adapter is given.
     */
    public final Lazy compassList = LazyKt.lazy(() -> CompassDataUtils.createDefault());

    public FragmentSelectionCompassAb() {
        super(R.layout.fragment_compass_selection_ab);
        // Created but never read
        LazyKt.lazy(() -> new customDialog());
    }

    @Override
    public final void onBackPressed() {
        this.popFrom(R.id.fragmentSelectionCompassAb);
    }

    @Override
    public final void onHomePressed() {
        this.popFrom(R.id.fragmentSelectionCompassAb);
    }

    /**
     * Left empty because the list, adapter and listener are all set up in initOnce.
     */
    @Override
    public final void setupViews() {
    }

    @Override
    public final void initOnce() {
        this.adapter = new CourseAdapter(this.pendingActions, this.getHostActivity(), 0);
        final Context appContext = this.getAppContext();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(appContext, 2);
        // Reads gridLayoutEnabledAb rather than gridLayoutEnabled and uses SpanSizeCallback with
        // index 1. The device must also be connected and the user not premium.
        if (RemoteFlags.gridLayoutEnabledAb == 1 && this.pendingActions.getConnectivity().isConnected() && !this.pendingActions.getPreferences().isPremium()) {
            gridLayoutManager.setSpanSizeLookup(new SpanSizeCallback(this, 1));
        }
        else {
            // Without the span lookup, remove the entries with id -1
            final ArrayList objs = new ArrayList();
            // Entries are collected during the loop and removed afterwards, which avoids
            // ConcurrentModificationException from editing the list mid-iteration.
            for (final DataModelCompass e : (ArrayList<DataModelCompass>) this.compassList.getValue()) {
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
                // Each tap overwrites the int under compass_position_compass_app. apply() updates
                // the in-memory preferences at once and writes to disk in the background.
                adapter3.listener = (ItemSelectionListener) position -> {
                    this.pendingActions.getPreferences().preferences.edit().putInt("compass_position_compass_app", position).apply();
                };
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("courseRVAdapter");
        throw null;
    }
}
