/*
 * Reacts to navigation destination changes by updating app-bar controls on the main activity
 * through its view binding. The kind value picks one of two roles. Kind 0 only toggles the
 * selection buttons. Any other kind sets the activity's premiumScreen flag, chooses between a back
 * arrow and an animated menu indicator, and shows or hides the location and premium buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;

public final class NavDestinationListener
        implements NavController.OnDestinationChangedListener {
    /**
     * Selects the branch in onDestinationChanged: 0 runs the selection-button branch, and every
     * other value runs the toolbar branch.
     */
    public final int kind;
    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity, int n) {
        this.kind = n;
        this.activity = mainActivity;
    }

    /**
     * Called by the NavController on each destination change; it only changes view visibility, the
     * action bar indicator and the activity's premiumScreen flag.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Its only effect is to throw NullPointerException when destination is null,
                // before any view is touched.
                destination.getClass();
                // Only the four selection destinations show selectionButton. The secondary button
                // is hidden in every branch.
                int destinationId = destination.getId();
                if (destinationId == R.id.selectionCompassFragment) {
                    activity.getBinding().appBar.selectionButton.setVisibility(View.VISIBLE);
                    activity.getBinding().appBar.selectionSecondaryButton.setVisibility(View.GONE);
                } else if (destinationId == R.id.selectionQiblaFragment) {
                    activity.getBinding().appBar.selectionButton.setVisibility(View.VISIBLE);
                    activity.getBinding().appBar.selectionSecondaryButton.setVisibility(View.GONE);
                } else if (destinationId == R.id.fragmentSelectionCompassAb) {
                    activity.getBinding().appBar.selectionButton.setVisibility(View.VISIBLE);
                    activity.getBinding().appBar.selectionSecondaryButton.setVisibility(View.GONE);
                } else if (destinationId == R.id.selectionQiblaFragmentAb) {
                    activity.getBinding().appBar.selectionButton.setVisibility(View.VISIBLE);
                    activity.getBinding().appBar.selectionSecondaryButton.setVisibility(View.GONE);
                } else {
                    activity.getBinding().appBar.selectionButton.setVisibility(View.GONE);
                    activity.getBinding().appBar.selectionSecondaryButton.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                destination.getClass();
                int destinationId = destination.getId();
                // Written on every change handled by this branch, so moving away from any of the
                // three premium destinations resets the flag to false.
                activity.premiumScreen = destinationId == R.id.fragmentPremium || destinationId == R.id.fragmentChristmassPremium
                        || destinationId == R.id.fragmentNewYearPremium;
                // The labeled block lets the back-arrow path skip the menu-indicator setup with
                // one break. The menu path runs for the main screen itself and for any destination
                // opened directly from it.
                updateToolbar: {
                    if (destinationId != R.id.mainScreen) {
                        NavBackStackEntry previousEntry = activity.getNavController().getPreviousBackStackEntry();
                        // A null previous entry means nothing sits below this destination, so it
                        // gets the back arrow. Example: going from the main screen to the map
                        // shows the menu indicator on the map, and going on from the map to
                        // location shows the back arrow.
                        if (previousEntry == null || previousEntry.getDestination().getId() != R.id.mainScreen) {
                            ActionBar actionBar = activity.getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
                            }
                            activity.getBinding().appBar.menuAnimation.setVisibility(View.GONE);
                            // Pausing as well as hiding stops the animation while it is off
                            // screen; the menu path resumes it.
                            activity.getBinding().appBar.menuAnimation.pauseAnimation();
                            activity.getBinding().appBar.mainMenuButton.setVisibility(View.GONE);
                            break updateToolbar;
                        }
                    }
                    ActionBar actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_main_fragment_menu);
                    }
                    activity.getBinding().appBar.menuAnimation.setVisibility(View.VISIBLE);
                    activity.getBinding().appBar.menuAnimation.resumeAnimation();
                    activity.getBinding().appBar.mainMenuButton.setVisibility(View.VISIBLE);
                }
                int currentId = destination.getId();
                // Only the location and map destinations show the location button.
                if (currentId == R.id.locationFragment) {
                    activity.getBinding().appBar.locationButton.setVisibility(View.VISIBLE);
                } else if (currentId == R.id.mapFragment) {
                    activity.getBinding().appBar.locationButton.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().appBar.locationButton.setVisibility(View.GONE);
                }
                int screenId = destination.getId();
                // The premium button is hidden on the premium, onboarding, rating,
                // subscription-management and exit-dialog destinations and shown everywhere else.
                if (screenId != R.id.fragmentPremium && screenId != R.id.fragmentChristmassPremium
                        && screenId != R.id.fragmentNewYearPremium && screenId != R.id.onBoardingFragment
                        && screenId != R.id.ratingFragment && screenId != R.id.fragmentManageSubscription
                        && screenId != R.id.exitDialogFragment) {
                    activity.getBinding().appBar.premiumButton.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().appBar.premiumButton.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
