/*
 * Registers the camera compass fragment as the listener for the accelerometer and the magnetic
 * field sensor, both at game rate. It uses the SensorManager held in the fragment's sensorManager
 * field. Each call to invoke registers again and returns Unit.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child.FragmentCameraCompass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tag 11: registers the camera compass tab for the accelerometer and the magnetic field sensor.
 */
public final class ActionWrapper implements Function0<Object> {
    public final FragmentCameraCompass fragment;
    public final int tag;

    public ActionWrapper(FragmentCameraCompass fragment, int tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        SensorManager sensorManager = fragment.sensorManager;
        // If the fragment has no SensorManager yet, the call does nothing.
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // Neither is registered unless both exist.
            if (accelerometer != null && magnetic != null) {
                // The fragment itself is the listener passed for both sensors.
                sensorManager.registerListener(fragment, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(fragment, magnetic, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        return Unit.INSTANCE;
    }
}
