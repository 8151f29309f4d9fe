/*
 * Finds the sensor status screen's five status texts by id: magnetic, accelerometer, gyroscope,
 * rotation and an extra row. It then tags the root view with this binding so code that holds only
 * the view can reach them.
 */
package unnamed;

import android.view.View;

import com.cydevex.digital.direction.directionfinder.R;

/**
 * Binding of layout fragment_sensor_status: one status row per sensor type.
 */
public final class FragmentSensorStatusBinding extends Binding {
    public final android.widget.TextView magneticStatus;
    public final android.widget.TextView accelerometerStatus;
    public final android.widget.TextView gyroscopeStatus;
    public final android.widget.TextView rotationStatus;
    /**
     * The fifth row is not tied to a named sensor type in this binding.
     */
    public final android.widget.TextView extraStatus;

    public FragmentSensorStatusBinding(View root) {
        super(root, 0, null);
        magneticStatus = root.findViewById(R.id.magneticStatus);
        accelerometerStatus = root.findViewById(R.id.accelerometerStatus);
        gyroscopeStatus = root.findViewById(R.id.gyroscopeStatus);
        rotationStatus = root.findViewById(R.id.rotationStatus);
        extraStatus = root.findViewById(R.id.extraStatus);
        root.setTag(R.id.dataBinding, this);
    }
}
