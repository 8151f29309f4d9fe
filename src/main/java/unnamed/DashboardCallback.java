/*
 * Runs one of three dashboard actions, chosen by the tag fixed at construction, and returns Unit
 * in every case. Tag 0 moves a banner view into the dashboard's ad container, tag 1 toggles that
 * container's visibility, and any other tag navigates from the dashboard to the qibla selection.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.CompassDashboardFragment;

import kotlin.Unit;

/**
 * The compass dashboard's callbacks: 0 puts the loaded banner into the ad container, 1 shows or
 * hides the container while a banner loads, 2 (the compass button) opens the qibla style selection.
 */
public final class DashboardCallback implements ValueTransform {
    public final CompassDashboardFragment fragment;
    public final int tag;

    public DashboardCallback(CompassDashboardFragment fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        switch (tag) {
            case 0:
                View adView = (View) value;
                if (adView != null && fragment.binding != null) {
                    // A view can have only one parent, so it is detached first; adding it while it
                    // is still attached would throw IllegalStateException.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    fragment.binding.adContainer.removeAllViews();
                    fragment.binding.adContainer.addView(adView);
                }
                break;
            case 1:
                if (fragment.binding != null) {
                    // Only Boolean.TRUE shows the container; false, null or any other value hides
                    // it.
                    fragment.binding.adContainer.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                fragment.navigateTo(R.id.compassDashboardFragment, R.id.selectionQiblaFragment);
                break;
        }
        return Unit.INSTANCE;
    }
}
