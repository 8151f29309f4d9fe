/*
 * Shows the qibla compass list in a two-column grid and saves the tapped position to shared
 * preferences under qibla_position. All list setup runs in setupViews, and initOnce is empty.
 * Back, home and the toolbar home item each hand FragmentFactory 6 to the base class's
 * launchWhenResumed.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.CourseAdapter;
import unnamed.FragmentFactory;
import unnamed.LazyInitializer;
import unnamed.QiblaSelectionAbBinding;
import unnamed.RemoteFlags;
import unnamed.SpanSizeCallback;

public final class SelectionQiblaFragmentAb extends BaseFragment<QiblaSelectionAbBinding> {

    public CourseAdapter adapter;
    /**
     * Cached after first access, so the trimming in setupViews edits the same list the adapter
     * receives.
     */
    public final Lazy compassList = LazyKt.lazy(new LazyInitializer(3));

    public SelectionQiblaFragmentAb() {
        super(R.layout.fragment_qibla_selection_ab);
        // Created but never read
        LazyKt.lazy(new LazyInitializer(4));
    }

    @Override
    public final void onBackPressed() {
        this.launchWhenResumed(new FragmentFactory(this, 6));
    }

    @Override
    public final void onHomePressed() {
        this.launchWhenResumed(new FragmentFactory(this, 6));
    }

    @Override
    public final void setupViews() {
        // A new adapter is created on each setupViews call, with third argument 1 as in the other
        // qibla screen.
        this.adapter = new CourseAdapter(this.pendingActions, this.getHostActivity(), 1);
        final Context appContext = this.getAppContext();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(appContext, 2);
        // Uses the gridLayoutEnabledAb flag with SpanSizeCallback index 3. The device must also be
        // connected and the user not premium.
        if (RemoteFlags.gridLayoutEnabledAb == 1 && this.pendingActions.getConnectivity().isConnected() && !this.pendingActions.getPreferences().isPremium()) {
            gridLayoutManager.setSpanSizeLookup(new SpanSizeCallback(this, 3));
        }
        else {
            // Without the span lookup, remove the entries with id -1
            final ArrayList objs = new ArrayList();
            // Entries are gathered and removed only after the loop, which avoids
            // ConcurrentModificationException. Once the list is trimmed, a repeat pass finds no id
            // -1 entries.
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
                // Each tap overwrites the int at qibla_position. apply() commits to memory
                // immediately and writes to disk asynchronously, without reporting failure.
                adapter3.listener = position -> {
                    SharedPreferences.Editor editor = this.pendingActions.getPreferences().preferences.edit();
                    editor.putInt("qibla_position", position);
                    editor.apply();
                };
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
        // Consumes the toolbar home item by returning true and routes it through the same deferred
        // action as back and home. Other items go to super.
        if (menuItem.getItemId() == android.R.id.home) {
            this.launchWhenResumed(new FragmentFactory(this, 6));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Nothing runs once per instance here; every setup step lives in setupViews.
     */
    @Override
    public final void initOnce() {
    }
}
