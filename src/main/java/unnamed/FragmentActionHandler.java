/*
 * Runs one of the camera compass tab's actions, chosen by the number given at construction.
 * Actions 0 to 2 navigate through the main activity's nav controller. Any other value shows or
 * hides the weather button depending on the fragment's connectivity, and while online it fills in
 * the temperature from the WeatherApi passed in.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCameraCompass;

import kotlin.Unit;

/**
 * Actions of the camera compass tab: 0 to 2 handle a click (compass selection, level meter,
 * weather), 3 a weather result.
 */
public final class FragmentActionHandler implements ValueTransform {
    public final FragmentCameraCompass fragment;
    public final int action;

    public FragmentActionHandler(FragmentCameraCompass fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        switch (action) {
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
                // Any action number other than 0 to 2 falls through to this weather update, so obj
                // must be a WeatherApi whenever the device is connected.
                CompassFragmentBinding binding = fragment.binding;
                // The weather button shows only while online.
                if (fragment.pendingActions.getConnectivity().isConnected()) {
                    binding.showWeatherButton.setVisibility(View.VISIBLE);
                    // The int cast drops the fraction toward zero, so 19.6 becomes "19°" and -0.4
                    // becomes "0°".
                    binding.showTempText.setText(((int) ((WeatherApi) obj).getCurrent().getTemp_c()) + "°");
                } else {
                    binding.showWeatherButton.setVisibility(View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
