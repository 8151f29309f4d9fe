package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection.FragmentSelectionCompass;

/** The compass selection's pick: remembered until the select button saves it. */
public final class SelectionCallback implements ItemSelectionListener {
    public final FragmentSelectionCompass fragment;

    public SelectionCallback(FragmentSelectionCompass fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.selectedIndex = position;
    }
}
