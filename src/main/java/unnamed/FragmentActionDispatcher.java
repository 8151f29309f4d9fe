/*
 * Runs one of the digital compass tab's actions, chosen by the number given at construction, so
 * one class can stand in for several click and observer lambdas. Actions 0 to 2 navigate through
 * the main activity's nav controller. Any other value updates the weather button from the
 * fragment's binding and connectivity state, using the WeatherApi passed in.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentDigitalCompass;

import kotlin.Unit;

/**
 * Actions of the digital compass tab: 0 to 2 handle a click (compass selection, level meter,
 * weather), 3 a weather result.
 */
public final class FragmentActionDispatcher implements ValueTransform {
    public final FragmentDigitalCompass fragment;
    public final int action;

    public FragmentActionDispatcher(FragmentDigitalCompass fragment, int action) {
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
                // Every action number above 2 lands here, not just 3, and obj must then be a
                // WeatherApi.
                CompassDigitalBinding binding = fragment.binding;
                // The weather button shows only while online.
                if (fragment.pendingActions.getConnectivity().isConnected()) {
                    binding.premiumLayout.setVisibility(View.VISIBLE);
                    // The cast to int drops the fraction toward zero, so 23.8 shows as "23°" and
                    // -2.7 as "-2°". When offline, obj is never cast.
                    binding.temperatureText.setText(((int) ((WeatherApi) obj).getCurrent().getTemp_c()) + "°");
                } else {
                    binding.premiumLayout.setVisibility(View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
