/*
 * Reports whether the device has five sensor types: magnetic field, accelerometer, gyroscope,
 * rotation vector and geomagnetic rotation vector. In initOnce it gets the SensorManager from the
 * activity, asks it for each type's default sensor, and writes the localized Good or Bad string
 * into that sensor's TextView. Bad rows are also turned red. The SensorEventListener callbacks
 * have empty bodies, so the status reflects only whether the hardware exists, not live readings.
 * Navigation works as on the options screen: home, back and the toolbar home item pop the back
 * stack.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.drawerFragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment;

import unnamed.FragmentSensorStatusBinding;

public final class SensorStatusFragment extends BaseFragment<FragmentSensorStatusBinding> implements SensorEventListener {
    /**
     * Stays null until initOnce runs with a non-null activity, and stays null after it if the
     * activity is missing.
     */
    public SensorManager sensorManager;

    public SensorStatusFragment() {
        super(R.layout.fragment_sensor_status);
    }

    @Override
    public final void onHomePressed() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final void onBackPressed() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Empty body; accuracy changes do not affect the status rows.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow reuses back navigation, and any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty body; the rows are never updated from sensor readings.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
    }

    @Override
    public final void initOnce() {
        Context activity = getActivity();
        // If the fragment has no activity, nothing below runs and every row keeps its layout text.
        if (activity != null) {
            Object service = activity.getSystemService(Context.SENSOR_SERVICE);
            // getSystemService returns Object, so the result is cast. The code then calls
            // getDefaultSensor on it without a null check.
            this.sensorManager = (SensorManager) service;
            // These three locals are reused by all five checks below rather than declared per
            // branch.
            String value;
            Resources res;
            Context context;
            // A null default sensor means the device has none of that type.
            if (this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
                TextView magneticStatus = this.binding.magneticStatus;
                context = getContext();
                // When the fragment has no context or no resources, value becomes null. The check
                // below then turns it into an empty string, which clears the row instead of
                // failing on getString.
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Bad);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                // Only Bad rows are recolored; Good rows
                // keep the layout's text color.
                magneticStatus.setText(value);
                this.binding.magneticStatus.setTextColor(Color.RED);
            } else {
                // Good branch: only the text is set and the color is left untouched.
                TextView magneticStatus = this.binding.magneticStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Good);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                magneticStatus.setText(value);
            }

            // Each remaining block repeats the same pattern for one sensor type. For example, a
            // device with an accelerometer but no gyroscope shows the accelerometer row as Good in
            // the layout's color and the gyroscope row as Bad in red.
            if (this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                TextView accelerometerStatus = this.binding.accelerometerStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Bad);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                accelerometerStatus.setText(value);
                this.binding.accelerometerStatus.setTextColor(Color.RED);
            } else {
                TextView accelerometerStatus = this.binding.accelerometerStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Good);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                accelerometerStatus.setText(value);
            }

            // Gyroscope check, the same Bad/red or Good pattern as above.
            if (this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
                TextView gyroscopeStatus = this.binding.gyroscopeStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Bad);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                gyroscopeStatus.setText(value);
                this.binding.gyroscopeStatus.setTextColor(Color.RED);
            } else {
                TextView gyroscopeStatus = this.binding.gyroscopeStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Good);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                gyroscopeStatus.setText(value);
            }

            // Rotation vector check. It is reported independently of whether the separate sensors
            // above it were found.
            if (this.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
                TextView rotationStatus = this.binding.rotationStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Bad);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                rotationStatus.setText(value);
                this.binding.rotationStatus.setTextColor(Color.RED);
            } else {
                TextView rotationStatus = this.binding.rotationStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Good);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                rotationStatus.setText(value);
            }

            // The geomagnetic rotation vector is shown in the extraStatus row.
            if (this.sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) == null) {
                TextView extraStatus = this.binding.extraStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Bad);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                extraStatus.setText(value);
                this.binding.extraStatus.setTextColor(Color.RED);
            } else {
                TextView extraStatus = this.binding.extraStatus;
                context = getContext();
                if (context != null && (res = context.getResources()) != null) {
                    value = res.getString(R.string.Good);
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                extraStatus.setText(value);
            }
        }

    }
}
