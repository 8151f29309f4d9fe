/*
 * Tab listener for the compass chips fragment that shows or hides the fragment's toggled view
 * depending on which tab is picked. Positions 0, 3 and 4 hide the view, and every other position
 * shows it. Reselecting a tab does nothing, and unselecting one only logs the tab's text.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;
import com.google.android.material.tabs.TabLayout;

public final class CompassTabListener implements TabLayout.OnTabSelectedListener {

    public final FragmentCompassChips fragment;

    public CompassTabListener(FragmentCompassChips fragment2) {
        this.fragment = fragment2;
    }

    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab fails fast here with a NullPointerException.
        tab.getClass();
        if (tab.getPosition() == 0 || tab.getPosition() == 3 || tab.getPosition() == 4) {
            // INVISIBLE keeps the view's layout space while hidden.
            Binding binding = this.fragment.binding;
            binding.getClass();
            ((FragmentBinding) binding).toggledView.setVisibility(View.INVISIBLE);
            return;
        }
        // Any other position, for example 1 or 2, makes the view visible again.
        Binding binding2 = this.fragment.binding;
        binding2.getClass();
        ((FragmentBinding) binding2).toggledView.setVisibility(View.VISIBLE);
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        Log.e("ContentValues", "On Tab Unselected: " + ((Object) (tab != null ? tab.getText() : null)));
    }
}
