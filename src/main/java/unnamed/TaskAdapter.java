package unnamed;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips;

/**
 * Tag 16: when the compass tabs screen's back-press interstitial is over, goes to the home screen
 * if the user came from onboarding, else back.
 */
public final class TaskAdapter implements InterstitialCallback {
    public final FragmentCompassChips fragment;
    public final int tag;

    public TaskAdapter(FragmentCompassChips fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onAdDismissed() {
        if (fragment.pendingActions.getPreferences().preferences.getBoolean("isFromOnBoard", false)) {
            fragment.navigateTo(R.id.compassChipsFragment, R.id.action_compassChipsFragment_to_mainScreen);
        } else {
            fragment.popFrom(R.id.compassChipsFragment);
        }
    }
}
