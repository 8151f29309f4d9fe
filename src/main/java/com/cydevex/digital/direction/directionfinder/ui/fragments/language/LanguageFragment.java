/*
 * Lets the user pick the app language from the list returned by CompassDataUtils.getLanguages().
 * The stored position preference decides which row starts selected. A click on another row moves
 * the selection mark, saves that row's position and language code to preferences, asks
 * MainActivity to restart and navigates up. Back, home and the toolbar home item all navigate up
 * without saving.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.language;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import unnamed.CompassDataUtils;
import unnamed.LanguageFragmentBinding;
import unnamed.MultiTypeListAdapter;

public final class LanguageFragment extends BaseFragment<LanguageFragmentBinding> {

    public ArrayList<LanguageItem> arrayListLanguage;
    public MultiTypeListAdapter lanRVAdapter;
    /**
     * Stays -1 until a row other than the selected one is clicked.
     */
    public int savedPosition = -1;
    /**
     * Index of the row currently marked selected; the click handler clears the mark at this index.
     */
    public int selectedPosition;
    public String languageCode;

    public LanguageFragment() {
        super(R.layout.fragment_language);
    }

    @Override
    public final void onHomePressed() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final void onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final void initOnce() {
    }

    @Override
    public final void setupViews() {
        lanRVAdapter = new MultiTypeListAdapter(MultiTypeListAdapter.LANGUAGE_ITEM_TYPE, 0);
        Objects.requireNonNull(binding).languageRecycler.setAdapter(getLanguageAdapter());
        Log.d("CheckList", "initRecyclerView: " + CollectionsKt.toList(CompassDataUtils.getLanguages()));
        arrayListLanguage = CompassDataUtils.getLanguages();
        // Marks the stored row as selected; a stored index outside the list throws
        // IndexOutOfBoundsException.
        arrayListLanguage.get(appContainer.getPreferences().preferences.getInt("language_position_compass_compass_app", 0)).setSelected(true);
        getLanguageAdapter().submitList(CollectionsKt.toList(arrayListLanguage));
        getLanguageAdapter().helper = position -> {
            // Clicking the row that is already selected does nothing.
            if (selectedPosition == position) return;
            savedPosition = position;
            languageCode = ((LanguageItem) getLanguageAdapter().getCurrentList().get(position)).getLanguageCode();
            ((LanguageItem) getLanguageAdapter().getCurrentList().get(position)).setSelected(true);
            Log.d("currentposition", "onItemClick:current " + getLanguageAdapter().getCurrentList().get(position) + " ");
            ((LanguageItem) getLanguageAdapter().getCurrentList().get(selectedPosition)).setSelected(false);
            Log.d("currentposition", "onItemClick:previous " + getLanguageAdapter().getCurrentList().get(selectedPosition) + " ");
            // The items were changed in place, so the whole list is redrawn instead of submitting
            // a new list.
            getLanguageAdapter().notifyDataSetChanged();
            selectedPosition = position;
            // Position and code are written with two separate editors; apply saves each
            // asynchronously. Clicking row 3, for example, stores 3 and that row's language code.
            SharedPreferences.Editor editor = appContainer.getPreferences().preferences.edit();
            editor.putInt("language_position_compass_compass_app", savedPosition);
            editor.apply();
            SharedPreferences.Editor editor2 = appContainer.getPreferences().preferences.edit();
            editor2.putString("language_code_compass_compass_app", languageCode);
            editor2.apply();
            // getActivity can return null when detached, and the cast then requires MainActivity.
            FragmentActivity activity = getActivity();
            // The cast requires MainActivity to be the host.
            ((MainActivity) activity).restartActivity();
            NavHostFragment.findNavController(this).navigateUp();
        };


        // Read from the same key as the pre-selected row above, so the click handler's "previous"
        // index matches the highlighted row.
        selectedPosition = appContainer.getPreferences().preferences.getInt("language_position_compass_compass_app", 0);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    public final MultiTypeListAdapter getLanguageAdapter() {
        // Throws NullPointerException if called before setupViews creates the adapter.
        return Objects.requireNonNull(lanRVAdapter);
    }

}
