/*
 * Same handler set as the standard compass actions, but attached to the satellite compass fragment
 * and its FragmentCompassBinding. Codes 0, 1 and 2 navigate to the compass selection, level meter
 * and weather screens. Any other code applies a WeatherApi result to the weather widgets. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentSatelliteCompass;

import kotlin.Unit;

public final class CompassSatelliteActions implements ValueTransform {

    public final int action;
    public final FragmentSatelliteCompass fragment;

    public CompassSatelliteActions(FragmentSatelliteCompass fragmentSatelliteCompass, int i) {
        this.action = i;
        this.fragment = fragmentSatelliteCompass;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        BaseFragment fragmentSatelliteCompass = this.fragment;
        switch (i) {
            case 0:
                ((View) obj).getClass();
                fragmentSatelliteCompass.getMainActivity().getNavController().navigate(R.id.selectionCompassFragment, null);
                return unit;
            case 1:
                ((View) obj).getClass();
                fragmentSatelliteCompass.getMainActivity().getNavController().navigate(R.id.fragmentLevelMetersFragment, null);
                return unit;
            case 2:
                ((View) obj).getClass();
                fragmentSatelliteCompass.getMainActivity().getNavController().navigate(R.id.fragmentWeather, null);
                return unit;
            default:
                WeatherApi weatherApi = (WeatherApi) obj;
                // Only a connected state shows the weather button and writes the temperature. When
                // offline the button is set to GONE and the old temperature text stays as it was.
                if (fragmentSatelliteCompass.pendingActions.getConnectivity().isConnected()) {
                    FragmentCompassBinding fragmentCompassBinding = (FragmentCompassBinding) fragmentSatelliteCompass.binding;
                    fragmentCompassBinding.getClass();
                    fragmentCompassBinding.weatherButton.setVisibility(View.VISIBLE);
                    FragmentCompassBinding fragmentCompassBinding2 = (FragmentCompassBinding) fragmentSatelliteCompass.binding;
                    fragmentCompassBinding2.getClass();
                    // The int cast drops the fraction, so 18.9 °C is displayed as "18°".
                    fragmentCompassBinding2.temperatureText.setText(((int) weatherApi.getCurrent().getTemp_c()) + "°");
                } else {
                    ((FragmentCompassBinding) fragmentSatelliteCompass.binding).weatherButton.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
