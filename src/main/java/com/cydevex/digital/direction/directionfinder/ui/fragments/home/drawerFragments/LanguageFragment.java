/*
 * Shows the language picker list. onViewReady creates a LanguageAdapter, loads the language list
 * from y0_2.o(), marks the entry at the saved position as selected, submits a list built from it
 * by k_2.k0, and attaches a LanguageItemCallback holding this fragment to handle taps. Up, back
 * and the matched menu item in N all go through j4_2.i(this).n().
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.drawerFragments;

import ae.k_2;

import android.util.Log;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.y0_2;

import java.util.ArrayList;

import adapters.LanguageAdapter;
import callbacks.LanguageItemCallback;
import databinding.FragmentLanguageBinding;

public final class LanguageFragment extends BaseFragment<FragmentLanguageBinding> {
    public ArrayList<LanguageItem> arrayListLanguage;
    public LanguageAdapter lanRVAdapter;
    /**
     * Starts at -1, a value that lies outside any list index.
     */
    public int pendingPosition = -1;

    public String selectedLanguageCode;
    public int selectedPosition;

    public LanguageFragment() {
        super(R.layout.fragment_language);
    }

    @Override
    public final void I() {
        super.I();
    }

    @Override
    public final boolean N(MenuItem menuItem) {
        // Any other item id goes to the superclass; the matching item runs onBackPressed and
        // reports the event as handled.
        if (menuItem.getItemId() != 16908332) {
            return super.N(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void navigateUp() {
        j4_2.i(this).n();
    }

    @Override
    public final void onBackPressed() {
        j4_2.i(this).n();
    }

    @Override
    public final void onViewReady() {
        this.lanRVAdapter = new LanguageAdapter();
        ViewDataBinding viewDataBinding = this.binding;
        ((FragmentLanguageBinding) viewDataBinding).languageRecyclerView.setAdapter(getLanRVAdapter());
        Log.d("CheckList", "initRecyclerView: " + k_2.k0(y0_2.o()));
        ArrayList arrayList = y0_2.o();
        this.arrayListLanguage = arrayList;
        // Mark the saved language as selected
        int i = compass.getSharedRepository().preferences.getInt("language_position_compass_compass_app", 0);
        // The saved index, 0 when absent, is used directly, so an index past the end of the list
        // would throw here before anything is submitted.
        LanguageItem languageItem = (LanguageItem) arrayList.get(i);
        languageItem.setSelected(true);
        // Submitted only after setSelected, so the list the adapter receives already carries the
        // selected flag.
        getLanRVAdapter().submitList(k_2.k0(this.arrayListLanguage));
        getLanRVAdapter().onItemClick = new LanguageItemCallback(this);
        this.selectedPosition = compass.getSharedRepository().preferences.getInt("language_position_compass_compass_app", 0);
    }

    @Override
    public final void setupViews() {
    }

    public final LanguageAdapter getLanRVAdapter() {
        return this.lanRVAdapter;
    }
}
