/*
 * Runs one of two actions for the telescope compass tab, chosen by tag. Tag 0 registers the
 * fragment as the listener for both sensors, and any other tag animates the two top buttons
 * through the main activity.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentTelescopeCameraCompass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Telescope compass tab: 0 registers it for the accelerometer and the magnetic field sensor,
 * 1 animates its two top buttons.
 */
public final class TelescopeCompassAction implements Function0<Object> {
    public final FragmentTelescopeCameraCompass fragment;
    public final int tag;

    public TelescopeCompassAction(FragmentTelescopeCameraCompass fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 0) {
            SensorManager sensorManager = fragment.sensorManager;
            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                // Registration happens only when both sensors exist, so the fragment never
                // receives readings from just one of the two.
                if (accelerometer != null && magnetic != null) {
                    // SENSOR_DELAY_GAME asks for a faster rate than the normal UI delay, suited to
                    // a compass that moves with the device.
                    sensorManager.registerListener(fragment, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                    sensorManager.registerListener(fragment, magnetic, SensorManager.SENSOR_DELAY_GAME);
                }
            }
        } else if (fragment.isAdded()) {
            // The binding is read only after isAdded, so a fragment that has left its activity
            // gets no animation.
            TelescopeLayoutBinding binding = fragment.binding;
            fragment.getMainActivity().premiumContinueButtonAnimation(binding.primaryButton);
            fragment.getMainActivity().premiumContinueButtonAnimation(binding.secondaryButton);
        }
        return Unit.INSTANCE;
    }
}
