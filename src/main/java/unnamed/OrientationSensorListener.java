/*
 * Turns accelerometer and magnetometer readings into a compass heading. onSensorChanged copies
 * each event's three values into the buffer for its sensor. Once both buffers hold a reading, it
 * builds a rotation matrix, derives the orientation angles, stores the azimuth in degrees and then
 * notifies callback. getAzimuth only returns the last stored value, which stays 0 until the first
 * successful computation.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Works out the heading (azimuth, degrees 0..360 clockwise from magnetic north) from the
 * accelerometer and the magnetometer, and calls {@link #callback} on each new heading.
 */
public final class OrientationSensorListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public ActionCallback callback;
    /**
     * Rotation matrix and orientation buffers are reused for every event, so a sensor update
     * allocates no arrays.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Both flags stay true once set, so after each sensor has reported once, every later event
     * from either sensor recomputes using the other sensor's last values.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private float azimuth;

    public OrientationSensorListener(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        // getDefaultSensor returns null on a device without that sensor type, so either field may
        // be null.
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // getRotationMatrix returns false when the two vectors give no usable matrix, for example
        // in free fall; then azimuth and callback are left untouched.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // getOrientation yields azimuth in radians in -π..π. Adding 360 before the modulo maps
            // it into 0..360: -90° becomes 270°, while 45° stays 45°.
            azimuth = (float) ((Math.toDegrees(orientation[0]) + 360.0) % 360.0);
            if (callback != null) {
                callback.onAction();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
