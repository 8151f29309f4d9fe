package com.cydevex.digital.direction.directionfinder.ui.fragments.language;

import android.util.Log;
import android.view.MenuItem;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.CompassDataUtils;
import unnamed.LanguageFragmentBinding;
import unnamed.ListUtils;
import unnamed.MultiTypeListAdapter;
import unnamed.NavigationUtils;
import unnamed.TaggedDelegate;

public final class LanguageFragment extends BaseFragment<LanguageFragmentBinding> {

    public ArrayList<LanguageItem> arrayListLanguage;
    public MultiTypeListAdapter lanRVAdapter;
    public int savedPosition = -1;
    public int selectedPosition;
    public String languageCode;

    public LanguageFragment() {
        super(R.layout.fragment_language);
    }

    @Override
    public final void onHomePressed() {
        NavigationUtils.findNavController(this).navigateUp();
    }

    @Override
    public final void onBackPressed() {
        NavigationUtils.findNavController(this).navigateUp();
    }

    @Override
    public final void initOnce() {
    }

    @Override
    public final void setupViews() {
        // The adapter must exist before getLanguageAdapter is used. Before setupViews, that getter
        // throws.
        lanRVAdapter = new MultiTypeListAdapter(MultiTypeListAdapter.LANGUAGE_ITEM_TYPE, 0);
        Objects.requireNonNull(binding).languageRecycler.setAdapter(getLanguageAdapter());
        Log.d("CheckList", "initRecyclerView: " + ListUtils.serialize(CompassDataUtils.getLanguages()));
        arrayListLanguage = CompassDataUtils.getLanguages();
        // The stored position indexes the list directly, so a value outside its bounds throws.
        // With nothing stored, index 0 is marked selected.
        arrayListLanguage.get(repository.getPrefs().preferences.getInt("language_position_compass_compass_app", 0)).setSelected(true);
        getLanguageAdapter().submitList(ListUtils.serialize(arrayListLanguage));
        getLanguageAdapter().itemClickListener = new TaggedDelegate(this, 1);


        // This reads the same key as the marked item, so selectedPosition starts at the
        // highlighted language.
        selectedPosition = repository.getPrefs().preferences.getInt("language_position_compass_compass_app", 0);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item is handled the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    public final MultiTypeListAdapter getLanguageAdapter() {
        return Objects.requireNonNull(lanRVAdapter);
    }

}
