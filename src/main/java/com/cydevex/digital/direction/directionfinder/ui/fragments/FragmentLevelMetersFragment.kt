/*
 * Shows a bubble level driven by the accelerometer and magnetometer. Each sensor's readings are
 * smoothed into its own vector, and the two vectors are turned into a rotation matrix and then
 * pitch and roll angles. These angles move the bubble view and fill the X and Y labels. The sensor
 * manager is obtained in onViewReady, listeners are registered in onStart and onResume and removed
 * in onPause and onStop, and the banner is prepared in setupViews and then follows the view
 * lifecycle. On view ready it also checks location permission and either requests it or opens
 * location settings when GPS is off.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.s_2
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.a1_2
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.location.LocationServices
import ads.AdBannerManager
import databinding.FragmentLevelMetersBinding
import xd.a_2

class FragmentLevelMetersFragment : BaseFragment<FragmentLevelMetersBinding>(R.layout.fragment_level_meters),
    SensorEventListener {
    /**
     * Whole degrees from 0 to 359, taken from the last orientation that could be computed;
     * lastAzimuth holds the previous value.
     */
    var azimuth = ZERO_VALUE
    var lastAzimuth = ZERO_VALUE

    /**
     * Filtered sensor vectors that start at zero. While either one is still all zeros,
     * getRotationMatrix reports failure and the update is skipped.
     */
    private val geomagnetic = FloatArray(3)
    private val gravity = FloatArray(3)
    /**
     * Null until onViewReady runs; until then the safe calls make registering and unregistering do
     * nothing.
     */
    private var sensorManager: SensorManager? = null

    init {
        a_2<Any>()
    }

    /**
     * Created lazily on first use, so onPause or onResume creates the manager if setupViews has
     * not run yet.
     */
    private val admobBannerAds = lazy { AdBannerManager() }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner lives in a placeholder inside the binding, so it is destroyed together with
        // the view.
        admobBannerAds.value.destroyAdaptiveBanner()
    }
    override fun onDestroy() {
        super.onDestroy()
        backCallback?.remove()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button is handled the same way as back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        super.onPause()
        admobBannerAds.value.onPause()
        // Stops sensor events while the fragment is not in the foreground.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        admobBannerAds.value.onResume()
        registerSensors()
    }

    override fun onStart() {
        super.onStart()
        registerSensors()
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }
    override fun onBackPressed() {
        popBackStackTo(R.id.fragmentLevelMetersFragment)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) = synchronized(this) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Low-pass filter: new = 0.97 × old + 0.03 × sample. Starting from 0 with a sample of
            // 9.8, the first value is 0.294, so it takes many events to settle.
            gravity[0] = 0.97f * this.gravity[0] + (1 - 0.97f) * event.values[0]
            gravity[1] = 0.97f * this.gravity[1] + (1 - 0.97f) * event.values[1]
            gravity[2] = 0.97f * this.gravity[2] + (1 - 0.97f) * event.values[2]
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic[0] = 0.97f * this.geomagnetic[0] + (1 - 0.97f) * event.values[0]
            geomagnetic[1] = 0.97f * this.geomagnetic[1] + (1 - 0.97f) * event.values[1]
            geomagnetic[2] = 0.97f * this.geomagnetic[2] + (1 - 0.97f) * event.values[2]
        }
        // This local R hides the resources class R for the rest of this method.
        val R = FloatArray(9)
        val I = FloatArray(9)
        val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
        if (success) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(R, orientation)
            // The angle is truncated toward zero and then wrapped into 0 to 359. For example,
            // -1.5708 rad gives -90, then 270.
            azimuth = ((Math.toDegrees(orientation[0].toDouble())
                .toInt() + 360) % 360)
            // The end angle adds the signed shortest difference, which is always in -180 to 179.
            // From 350 to 10: (10 − 350 + 540) % 360 − 180 = 20, so the end angle is -370, not
            // -10.
            val ra: Animation = RotateAnimation(
                -lastAzimuth.toFloat(),
                -(lastAzimuth + ((azimuth - lastAzimuth + 540) % 360 - 180)).toFloat(),
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            lastAzimuth = azimuth
            ra.duration = 500
            ra.repeatCount = 0
            ra.fillAfter = true
            // Pitch (orientation[1]) and roll (orientation[2]) are passed to the bubble in
            // degrees.
            binding.bubbleView.moveBubbleRelatively(
                Math.toDegrees(
                    orientation[1].toDouble()
                ).toFloat(), Math.toDegrees(orientation[2].toDouble()).toFloat()
            )
            // The X label shows roll and the Y label shows pitch. Each is scaled by 10, passed
            // through s_2.F, then divided by 10.0.
            var angle = Math.toDegrees(orientation[2].toDouble()) * 10.0

            angle = s_2.F(angle) / 10.0

            binding.degreeX.setText("X $angle°")
            var angle2 = Math.toDegrees(orientation[1].toDouble()) * 10.0

            angle2 = s_2.F(angle2) / 10.0

            binding.degreeY.setText("Y $angle2°")
        }
    }

    override fun onViewReady() {
        LocationServices.getFusedLocationProviderClient(mainActivity)

        // The check counts as false when there is no activity or when it throws.
        val gpsAvailable = activity?.let {
            try {
                ContextCompat.checkSelfPermission(it, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                false
            }
        } == true
        val isGpsEnabled = activity?.let {
            try {
                (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
        } == true
        // Without permission, the permission is requested. With permission but GPS off, the
        // location settings screen opens.
        if (gpsAvailable) {
            if (isGpsEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({ }, 200)
            } else {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                } catch (e: Exception) {
                    // No settings screen available; ignore.
                }
            }
        } else {
            requestMultiplePermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        // registerSensors does nothing until this is set.
        activity?.let { sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    }

    override fun setupViews() {
        // The purchase and connectivity states are read only once, at setup.
        admobBannerAds.value.prepareAdaptiveBanner(
            context = activity,
            adView = binding.adsBannerPlaceHolder,
            bannerId = getString(R.string.admob_banner_collapse_id),
            adSize = a1_2.z,
            purchaseManager = diComponent.sharedRepository.isAppPurchased(),
            networkManager = diComponent.internetManager.isInternetConnected(),
            callback = { }
        )
    }

    /**
     * Registers both sensors at game rate. If either one is missing, a toast is shown and neither
     * is registered.
     */
    private fun registerSensors() {
        sensorManager?.let {
            val accelSensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magnetSensor = it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (accelSensor == null || magnetSensor == null) {
                showToast("Compass not supported!")
            } else {
                it.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME)
                it.registerListener(this, magnetSensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }


    companion object {
        /**
         * Starting value for both azimuth fields.
         */
        private const val ZERO_VALUE = 0
    }
}
