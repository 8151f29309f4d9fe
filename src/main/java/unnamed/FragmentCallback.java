package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentTelescopeCameraCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.compassSelection.FragmentSelectionCompass;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard.CompassDashboardFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.weather.FragmentWeather;

/**
 * Callbacks of the screens, told apart by tag. The compass dashboard's one (no tag) turns the dial
 * on a new heading and leaves the screen when the back-press interstitial is over; 20 leaves the
 * weather screen when its back-press interstitial is over.
 */
public final class FragmentCallback implements ActionCallback, ValueTransform {
    public final Object target;
    public final int tag;

    public FragmentCallback(CompassDashboardFragment fragment) {
        this(fragment, -1);
    }

    public FragmentCallback(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    /** A new heading (dashboard): the dial turns against it. */
    @Override
    public void onAction() {
        if (tag == -1) {
            CompassDashboardFragment fragment = (CompassDashboardFragment) target;
            if (fragment.binding != null && fragment.getOrientationListener() != null) {
                fragment.binding.compassImage.setRotation(-fragment.getOrientationListener().getAzimuth());
            }
        }
    }

    @Override
    public void onAdDismissed() {
        switch (tag) {
            case -1:
                ((CompassDashboardFragment) target).popFrom(R.id.compassDashboardFragment);
                break;
            case 20:
                ((FragmentWeather) target).popFrom(R.id.fragmentWeather);
                break;
        }
    }

    /**
     * Click and observer callbacks. Telescope compass: 0 to 2 a click (compass selection, level
     * meter, weather), 3 a weather result. Compass selection: 0 the toolbar's select click, 1 to 3
     * the native-ad observers.
     */
    @Override
    public Object invoke(Object obj) {
        if (target instanceof FragmentTelescopeCameraCompass) {
            telescope((FragmentTelescopeCameraCompass) target, obj);
        } else if (target instanceof FragmentSelectionCompass) {
            selection((FragmentSelectionCompass) target, obj);
        }
        return kotlin.Unit.INSTANCE;
    }

    private void telescope(FragmentTelescopeCameraCompass fragment, Object obj) {
        switch (tag) {
            case 0:
                fragment.getMainActivity().getNavController().navigate(R.id.selectionCompassFragment, null);
                break;
            case 1:
                fragment.getMainActivity().getNavController().navigate(R.id.fragmentLevelMetersFragment, null);
                break;
            case 2:
                fragment.getMainActivity().getNavController().navigate(R.id.fragmentWeather, null);
                break;
            default:
                TelescopeLayoutBinding binding = fragment.binding;
                // The weather button shows only while online.
                if (fragment.pendingActions.getConnectivity().isConnected()) {
                    binding.secondaryButton.setVisibility(View.VISIBLE);
                    binding.temperatureText.setText(((int) ((WeatherApi) obj).getCurrent().getTemp_c()) + "°");
                } else {
                    binding.secondaryButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void selection(FragmentSelectionCompass fragment, Object obj) {
        switch (tag) {
            case 0:
                // Saves the tapped style and closes the screen.
                fragment.pendingActions.getPreferences().preferences.edit()
                        .putInt("compass_position_compass_app", fragment.selectedIndex).apply();
                fragment.popFrom(R.id.selectionCompassFragment);
                break;
            case 1:
                // A premium purchase hides the ad area.
                fragment.setAdContainerVisibility(
                        fragment.pendingActions.getPreferences().isPremium() ? View.GONE : View.VISIBLE);
                break;
            case 2:
                // While the native ad loads its area is shown.
                if (Boolean.TRUE.equals(obj)) {
                    fragment.setAdContainerVisibility(View.VISIBLE);
                }
                break;
            default:
                // The loaded native ad, or null when none came.
                fragment.setAdContainerVisibility(obj == null ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
