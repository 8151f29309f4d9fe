/*
 * Shows whether the device provides five motion and orientation sensors. setupViews asks the
 * system SensorManager for the default sensor of each type (magnetic field, accelerometer,
 * gyroscope, rotation vector, geomagnetic rotation vector). Each label reads Good when a sensor is
 * returned, or Bad in red when getDefaultSensor returns null. The check runs once per view setup.
 * The toolbar home arrow, back presses and up navigation all end in the same call.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.drawerFragments

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.MenuItem
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.j4_2
import databinding.SensorStatusFragmentBinding

class SensorStatusFragment : BaseFragment<SensorStatusFragmentBinding>(R.layout.fragment_sensor_status),
    SensorEventListener {


    /**
     * Assigned in setupViews; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mSensorManager: SensorManager

    override fun setupViews() {

        // With no attached activity there is no system service to query, so setup stops and every
        // label keeps its text from the layout.
        val activity = activity ?: return

        mSensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // A null result means the device has no sensor of that type; that null is the only test
        // behind each Good or Bad label.
        val magnetometerSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (magnetometerSensor != null) {
            // Only the Bad branch sets a colour, so Good keeps the layout's text colour; if
            // context is null the label is set to an empty string.
            binding.magnetometerStatus.text = context?.resources?.getString(R.string.Good) ?: ""

        } else {
            binding.magnetometerStatus.text = context?.resources?.getString(R.string.Bad) ?: ""
            binding.magnetometerStatus.setTextColor(Color.RED)
        }

        val accelerometerSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometerSensor != null) {
            binding.accelerometerStatus.text = context?.resources?.getString(R.string.Good) ?: ""
        } else {
            binding.accelerometerStatus.text = context?.resources?.getString(R.string.Bad) ?: ""
            binding.accelerometerStatus.setTextColor(Color.RED)
        }
        // Each sensor is checked on its own, so a missing gyroscope marks only its own row Bad.
        val gyroscopeSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        if (gyroscopeSensor != null) {
            binding.gyroscopeStatus.text = context?.resources?.getString(R.string.Good) ?: ""
        } else {
            binding.gyroscopeStatus.text = context?.resources?.getString(R.string.Bad) ?: ""
            binding.gyroscopeStatus.setTextColor(Color.RED)
        }
        val rotationVectorSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationVectorSensor != null) {
            binding.rotationVectorStatus.text = context?.resources?.getString(R.string.Good) ?: ""
        } else {
            binding.rotationVectorStatus.text = context?.resources?.getString(R.string.Bad) ?: ""
            binding.rotationVectorStatus.setTextColor(Color.RED)
        }
        // Same presence check; a missing sensor of this type also turns its label red.
        val geomagnetic_rotationVectorSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        if (geomagnetic_rotationVectorSensor != null) {
            binding.geomagneticRotationVectorStatus.text = context?.resources?.getString(R.string.Good) ?: ""
        } else {
            binding.geomagneticRotationVectorStatus.text = context?.resources?.getString(R.string.Bad) ?: ""
            binding.geomagneticRotationVectorStatus.setTextColor(Color.RED)
        }


    }
    /**
     * The home arrow is consumed and routed to onBackPressed; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        j4_2.i(this).n()
    }

    /**
     * Left empty; all status labels are filled in setupViews.
     */
    override fun onViewReady() {
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
    }

    override fun navigateUp() {
        // Same call as onBackPressed, so up navigation and the back key behave alike.
        j4_2.i(this).n()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
