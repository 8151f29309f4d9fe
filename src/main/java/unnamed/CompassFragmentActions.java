/*
 * Holds the click and data handlers for the standard compass screen in one ValueTransform, with
 * the action code choosing the handler. Codes 0, 1 and 2 take a View and navigate through the main
 * activity's NavController to the compass selection, level meter and weather destinations. Any
 * other code takes a WeatherApi result and updates the weather button and temperature text. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCompassStandard;

import kotlin.Unit;

public final class CompassFragmentActions implements ValueTransform {

    public final int action;
    public final FragmentCompassStandard fragment;

    public CompassFragmentActions(FragmentCompassStandard fragmentCompassStandard, int i) {
        this.action = i;
        this.fragment = fragmentCompassStandard;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        BaseFragment fragmentCompassStandard = this.fragment;
        // The getClass calls on the argument serve as null checks: a null View or binding throws
        // NullPointerException before any navigation or UI change happens.
        switch (i) {
            case 0:
                ((View) obj).getClass();
                fragmentCompassStandard.getMainActivity().getNavController().navigate(R.id.selectionCompassFragment, null);
                return unit;
            case 1:
                ((View) obj).getClass();
                fragmentCompassStandard.getMainActivity().getNavController().navigate(R.id.fragmentLevelMetersFragment, null);
                return unit;
            case 2:
                ((View) obj).getClass();
                fragmentCompassStandard.getMainActivity().getNavController().navigate(R.id.fragmentWeather, null);
                return unit;
            default:
                // A value that is not a WeatherApi causes a ClassCastException here.
                WeatherApi weatherApi = (WeatherApi) obj;
                // The weather button shows only while online. Offline it is set to GONE, and
                // the temperature text keeps its old value.
                if (fragmentCompassStandard.pendingActions.getConnectivity().isConnected()) {
                    MainCompassBinding mainCompassBinding = (MainCompassBinding) fragmentCompassStandard.binding;
                    mainCompassBinding.getClass();
                    mainCompassBinding.weatherButton.setVisibility(View.VISIBLE);
                    MainCompassBinding mainCompassBinding2 = (MainCompassBinding) fragmentCompassStandard.binding;
                    mainCompassBinding2.getClass();
                    // The cast to int truncates toward zero, so 23.7 shows as "23°" and -0.5 shows
                    // as "0°".
                    mainCompassBinding2.temperatureText.setText(((int) weatherApi.getCurrent().getTemp_c()) + "°");
                } else {
                    ((MainCompassBinding) fragmentCompassStandard.binding).weatherButton.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
