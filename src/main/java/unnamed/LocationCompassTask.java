/*
 * Deferred action on a FragmentLocationCompass, chosen by mode. Mode 0 registers the fragment as
 * listener for the accelerometer and magnetic field sensors. Any other mode shows or hides the
 * network content based on connectivity and, when offline, opens the no-internet dialog. Both
 * paths return Unit.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentLocationCompass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Локация компасс task.
 * Задача по местоположению компаса.
 *
 * @see FragmentLocationCompass
 * @see Unit
 */
public final class LocationCompassTask implements Function0<Object> {

    public final FragmentLocationCompass fragment;

    /**
     * 0 selects sensor registration; every other value selects the connectivity check.
     */
    public final int mode;

    public LocationCompassTask(FragmentLocationCompass fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FragmentLocationCompass fragment2 = this.fragment;
        switch (mode) {
            case 0:
                // A null sensor manager skips registration silently.
                SensorManager sensorManager = fragment2.sensorManager;
                if (sensorManager != null) {
                    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    Sensor sensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                    // Registers neither sensor unless both exist, both at game delay.
                    if (sensor != null && sensor2 != null) {
                        sensorManager.registerListener(fragment2, sensor, SensorManager.SENSOR_DELAY_GAME);
                        sensorManager.registerListener(fragment2, sensor2, SensorManager.SENSOR_DELAY_GAME);
                        return unit;
                    }
                }
                return unit;
            default:
                if (fragment2.pendingActions.getConnectivity().isConnected()) {
                    Binding viewBinding = fragment2.binding;
                    // getClass() makes a null binding fail with NullPointerException before the
                    // cast.
                    viewBinding.getClass();
                    ((FragmentCompassBinding) viewBinding).networkContentView.setVisibility(View.VISIBLE);
                } else {
                    Binding viewBinding2 = fragment2.binding;
                    viewBinding2.getClass();
                    ((FragmentCompassBinding) viewBinding2).networkContentView.setVisibility(View.GONE);
                    // When offline, also navigates to the no-internet dialog destination through
                    // the main activity's nav controller.
                    fragment2.getMainActivity().getNavController().navigate(R.id.noInternetDialogFragment, null);
                }
                return unit;
        }
    }
}
