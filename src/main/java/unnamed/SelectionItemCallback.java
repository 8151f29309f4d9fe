package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.qiblaSelection.SelectionQiblaFragment;

/** The qibla selection's pick: remembered until the select button saves it. */
public final class SelectionItemCallback implements ItemSelectionListener {
    public final SelectionQiblaFragment fragment;

    public SelectionItemCallback(SelectionQiblaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.selectedIndex = position;
    }
}
