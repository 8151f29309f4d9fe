/*
 * Fills four labels on the calibration screen once, in onViewReady, from which sensors the
 * SensorManager reports as present. No listener is registered here, so the empty
 * SensorEventListener callbacks get no events from this code. Back presses and the toolbar home
 * item both go through onBackPressed, which makes the same j4_2.i(this).n() call as navigateUp.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.drawerFragments

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.MenuItem
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.j4_2
import databinding.FragmentCalibrateBinding

class CalibrateFragment : BaseFragment<FragmentCalibrateBinding>(R.layout.fragment_calibrate), SensorEventListener {
    private lateinit var mSensorManager: SensorManager


    /**
     * Calls the base I() first, then b() on backPressedCallback; the safe call skips it when the
     * callback is null.
     */
    override fun I() {
        super.I()
        backPressedCallback?.b()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun navigateUp() {
        j4_2.i(this)
            .n()
    }

    override fun onBackPressed() {
        j4_2.i(this)
            .n()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
    }

    override fun onViewReady() {
        // Nothing is filled in when the fragment has no context, and each label falls back to an
        // empty string if resources are unavailable.
        context?.let {
            mSensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Each label depends only on whether getDefaultSensor returns non-null for its type;
            // no sensor readings are taken.
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                binding.sensorText.text = context?.resources?.getString(R.string.high) ?: ""
            } else {
                binding.sensorText.text = context?.resources?.getString(R.string.low) ?: ""
            }
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_ALL) != null) {
                binding.accuracyText.text = context?.resources?.getString(R.string.Accurate) ?: ""
            } else {
                binding.accuracyText.text = context?.resources?.getString(R.string.NotAccurate) ?: ""
            }
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
                binding.calibrationText.text = context?.resources?.getString(R.string.Callibrated) ?: ""
            } else {
                binding.calibrationText.text = context?.resources?.getString(R.string.NotCallibrated) ?: ""
            }
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                // The non-null assertion holds because the same lookup was just checked; power is
                // the sensor's reported current draw in milliamps, shown as a raw float string.
                val sensors = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!!
                binding.powerText.text = sensors.power.toString()
            } else {
                binding.powerText.text = context?.resources?.getString(R.string.Bad) ?: ""
            }
        }

    }

    override fun setupViews() {
    }
}
