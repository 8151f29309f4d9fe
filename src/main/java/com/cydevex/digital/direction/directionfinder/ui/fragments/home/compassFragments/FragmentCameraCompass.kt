/*
 * Shows a live compass on the camera-compass screen. Accelerometer and magnetometer readings are
 * smoothed into shared arrays, turned into a rotation matrix and orientation angles, and then used
 * to rotate the compass image, tilt the bubble level and fill the heading, cardinal,
 * field-strength and tilt texts. Sensor listeners are registered in onStart through
 * launchWhenResumed and removed in onStop, using the sensor manager set in onViewCreatedOneTime;
 * while that manager is still null, nothing is registered. The same setup step checks location
 * permission and GPS, reverse-geocodes the last known location on a background coroutine, and
 * applies stored flags that show or hide buttons.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.internal.measurement.AppUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import databinding.FragmentCompassCameraBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

class FragmentCameraCompass :
    BaseFragment<FragmentCompassCameraBinding>(R.layout.fragment_compass_camera),
    SensorEventListener {
    private var sensorManager: SensorManager? = null
    /**
     * Heading in whole degrees, kept in 0..359 by the wrap in onSensorChanged.
     */
    private var azimuth = 0
    /**
     * Heading last sent to the compass image; each new rotation starts from here, and it also
     * feeds the heading and cardinal texts.
     */
    private var previousAzimuth = 0
    private var locationClient: FusedLocationProviderClient? = null
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Smoothed sensor vectors start at zero, so getRotationMatrix fails on the first few events
     * until enough readings have built up.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Reused on every event: index 0 holds azimuth, 1 pitch and 2 roll, all in radians.
     */
    private val orientation = FloatArray(3)
    private val exceptionHandler = ExceptionHandler()

    /**
     * Logs any throwable that escapes a coroutine started with this element, as the geocoding
     * coroutines in getLocation are.
     */
    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }

    companion object {
        private const val NO_INDEX = 0
        private val requiredPermissions = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ).apply {
            // Write-storage access is added only on API 28 and lower.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback?.remove()
    }

    override fun onResume() {
        super.onResume()
        // The stored compass choice picks the image; when it does not convert to a model, the
        // default ic_compass_1 drawable is used instead.
        diComponent.let {
            val compass = AppUtils.toCompassModel(it.sharedRepository.selectedCompass())
            if (compass != null) {
                val imageResId = compass.imageId
                binding.compassImage.setImageResource(imageResId)
            } else {
                binding.compassImage.setImageResource(R.drawable.ic_compass_1)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        launchWhenResumed {
            sensorManager?.let { manager ->
                val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                // Listening needs both sensors, so a device without either one gets no compass
                // updates at all.
                if (accelerometer != null && magnetometer != null) {
                    manager.registerListener(
                        this@FragmentCameraCompass,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                    manager.registerListener(
                        this@FragmentCameraCompass,
                        magnetometer,
                        SensorManager.SENSOR_DELAY_UI
                    )
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so no sensor callbacks arrive while the fragment
        // is stopped.
        sensorManager?.unregisterListener(this)
    }

    override fun navigateUp() {
    }

    /**
     * Back goes to the first chip tab and requires the parent to be a FragmentCompassChips; any
     * other parent makes the cast throw.
     */
    override fun onBackPressed() {
        (this.parentFragment as FragmentCompassChips).selectFirstTab()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // No-op
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // Main.immediate runs the block at once when the event already arrives on the main thread,
        // so the arrays are updated in event order.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Low-pass filter in which each new reading contributes 3 percent. For example, a
            // stored 0 and a reading of 9.8 give 0.294.
            val alpha = 0.97f
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
                    gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
                    gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]
                }

                Sensor.TYPE_MAGNETIC_FIELD -> {
                    geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0]
                    geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1]
                    geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2]
                }
            }

            val R = FloatArray(9)
            val I = FloatArray(9)
            val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
            // Skips the frame when the vectors give no usable rotation, for example while the
            // smoothed gravity is still near zero.
            if (!success) return@launch

            SensorManager.getOrientation(R, orientation)

            // Converts the radian azimuth in -180..180 to 0..359. For example, -90 becomes (-90 +
            // 360) % 360 = 270.
            azimuth = ((Math.toDegrees(orientation[0].toDouble()).toInt() + 360) % 360)
            // The end angle adds the shortest signed turn in -180..179. From 350 to 10, (10 - 350
            // + 540) % 360 - 180 = 20, so the image turns 20 degrees to -370 rather than back 340.
            // Angles are negated so the dial counter-rotates against the heading.
            val animation = RotateAnimation(
                -previousAzimuth.toFloat(),
                -(previousAzimuth + ((azimuth - previousAzimuth + 540) % 360 - 180)).toFloat(),
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                // Updated inside apply after both angles are computed, so the texts below show the
                // new heading.
                previousAzimuth = azimuth
                duration = 500
                repeatCount = 0
                // fillAfter keeps the final rotation on screen; the next animation starts from
                // -azimuth, which is the same position modulo 360.
                fillAfter = true
            }
            withContext(Dispatchers.Main) {
                // The fragment may have been paused before this coroutine ran; the binding is
                // touched only while resumed.
                if (!isResumed) return@withContext
                binding.compassImage.startAnimation(animation)
                val pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()
                val roll = Math.toDegrees(orientation[2].toDouble()).toFloat()
                binding.bubbleView.setAngles(pitch, roll)
            }

            // Each Cardinal entry covers a sector of 360 / entry count degrees centred on its
            // direction: half a sector is added, and integer division picks the sector.
            val cardinal =
                Cardinal.values()[(((((previousAzimuth + 360 / Cardinal.values().size / 2) % 360) + 360) % 360) / (360 / Cardinal.values().size)).let {
                    // Reached only as a guard, since the double modulo above already keeps the
                    // sector index non-negative. With eight entries, for example, each sector is
                    // 45 degrees, and 350 + 22 = 372 % 360 = 12, which divided by 45 gives index
                    // 0.
                    if (it < 0) (it + Cardinal.values().size) % Cardinal.values().size else it
                }]

            // Unlike azimuth, this value is not wrapped, so the azimuth text can show values from
            // -180 to 180.
            val azimuthDegrees: Int =
                Math.toDegrees(orientation[0].toDouble()).toInt()

            // Field strength is the vector length rounded to one decimal. A smoothed vector of
            // (30, 0, 40) gives 50.0.
            val a = (Math.sqrt((geomagnetic[0] * geomagnetic[0] + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]).toDouble()) * 10.0).roundToInt() / 10.0
            val roundedFinalVectorB =
                (Math.toDegrees(orientation[1].toDouble()) * 10.0).roundToInt() / 10.0
            val roundedFinalVectorC =
                (Math.toDegrees(orientation[2].toDouble()) * 10.0).roundToInt() / 10.0
            withContext(Dispatchers.Main) {
                if (!isResumed) return@withContext
                binding.headingText.text = "$previousAzimuth°$cardinal"
                binding.directionText.text = "$previousAzimuth°$cardinal"
                binding.azimuthText.text = azimuthDegrees.toString()
                binding.magneticFieldText.text = "${a}μT"
                // The "x" label takes orientation[2] and the "y" label takes orientation[1].
                binding.pitchText.text = "x $roundedFinalVectorC°"
                binding.rollText.text = "y $roundedFinalVectorB°"
            }
        }
    }


    override fun onViewCreatedOneTime() {
        lifecycleScope.launchWhenCreated {
            // The lifecycle block can run later, so it checks that the fragment is still attached
            // before animating buttons.
            if (!isAdded) return@launchWhenCreated
            mainActivity.premiumContinueButtonAnimation(binding.selectCompassBtn)
            mainActivity.premiumContinueButtonAnimation(binding.btnShowWeather)
        }
        locationClient = mainActivity.let { LocationServices.getFusedLocationProviderClient(it) }
        // A failed permission check counts as not granted.
        val hasLocationPermission = getActivity()?.let {
            try {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                false
            }
        } ?: false
        if (hasLocationPermission) {
            val gpsEnabled = getActivity()?.let {
                try {
                    (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                    false
                }
            } ?: false
            // With GPS on, the location lookup is posted 200 ms later on the main looper; with GPS
            // off, the location settings screen opens, and a failure to launch it is ignored.
            if (gpsEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({ getLocation() }, 200)
            } else {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
            )
        }

        diComponent.let {
            // INVISIBLE keeps a button's layout space while GONE removes it, so hiding buttons
            // one, five and the bubble leaves gaps, while hiding buttons two to four does not.
            when (it.sharedRepository.showFirst()) {
                false -> {
                    Log.d("CheckToggle", "buttons: false")
                    binding.buttonOne.visibility = View.INVISIBLE
                }
                true -> {
                    Log.d("CheckToggle", "buttons: true")
                    binding.buttonOne.visibility = View.VISIBLE
                }
            }
            when (it.sharedRepository.showSecond()) {
                false -> {
                    Log.d("CheckToggle", "buttons: false")
                    binding.buttonTwo.visibility = View.GONE
                }
                true -> {
                    Log.d("CheckToggle", "buttons: true")
                    binding.buttonTwo.visibility = View.VISIBLE
                }
            }
            when (it.sharedRepository.showThird()) {
                false -> {
                    Log.d("CheckToggle", "buttons: false")
                    binding.buttonThree.visibility = View.GONE
                }
                true -> {
                    Log.d("CheckToggle", "buttons: true")
                    binding.buttonThree.visibility = View.VISIBLE
                }
            }
            when (it.sharedRepository.showFourth()) {
                false -> binding.buttonFour.visibility = View.GONE
                true -> binding.buttonFour.visibility = View.VISIBLE
            }
            when (it.sharedRepository.showFifth()) {
                false -> binding.buttonFive.visibility = View.INVISIBLE
                true -> binding.buttonFive.visibility = View.VISIBLE
            }
            when (it.sharedRepository.showBubble()) {
                false -> binding.bubbleView.visibility = View.INVISIBLE
                true -> binding.bubbleView.visibility = View.VISIBLE
            }
        }
        binding.compassImage.apply {
            requestLayout()
            // The compass is kept square at 70 percent of the screen width; for example, a 1080 px
            // screen gives 756 by 756.
            layoutParams.width = (0.7 * AppUtils.screenWidth(getActivity())).toInt()
            layoutParams.height = (0.7 * AppUtils.screenWidth(getActivity())).toInt()
        }

        getActivity()?.let {
            // Must be set before the listener registration queued in onStart runs, otherwise no
            // sensors are registered.
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        mainActivity.weatherLiveData.observe(viewLifecycleOwner) {
            // The weather button is shown only while connected; the temperature is truncated, so
            // 21.7 is shown as 21.
            if (diComponent.internetManager.isConnected()) {
                binding.btnShowWeather.visibility = View.VISIBLE
                val temperature = it.current.temp_c.toInt()
                binding.temperatureText.text = "$temperature°"
            } else {
                binding.btnShowWeather.visibility = View.GONE
            }
        }


        binding.selectCompassBtn.setSafeOnClickListener {
            // Compass mode 1 opens one selection screen, and any other value opens the alternative
            // screen.
            if (diComponent.sharedRepository.compassMode() == 1) {
                mainActivity.navController.navigate(R.id.selectionCompassFragment, null)
            } else {
                mainActivity.navController.navigate(R.id.fragmentSelectionCompassAb, null)
            }

        }
        binding.bubbleView.setSafeOnClickListener {
            mainActivity.navController.navigate(R.id.fragmentLevelMetersFragment, null)
            showInterstitialAd()
        }
        binding.btnShowWeather.setSafeOnClickListener {
            mainActivity.navController.navigate(R.id.fragmentWeather, null)
            showInterstitialAd()
        }

    }


    override fun onViewReady() {
    }


    fun getLocation() {
        // Only coarse permission is checked here, while the caller checked fine permission; the
        // location client must already be set by onViewCreatedOneTime.
        if (ContextCompat.checkSelfPermission(
                mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationTask = locationClient!!.lastLocation
            locationTask.addOnSuccessListener { location ->
                if (isAdded && location != null) {
                    latitude = location.latitude
                    longitude = location.longitude

                    if (isAdded) {
                        val lat = latitude
                        val lng = longitude
                        var addresses: List<Address>

                        // requireContext throws once the fragment detaches; that exception is
                        // caught here and dropped, while anything that is not an Exception reaches
                        // the logging handler.
                        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                            try {
                                addresses = Geocoder(
                                    requireContext(),
                                    Locale.getDefault()
                                ).getFromLocation(lat, lng, 1) as List<Address>

                                // Only the first of at most one result is used, and its city and
                                // country are logged.
                                if (addresses.isNotEmpty()) {
                                    val cityName = addresses[0].locality
                                    val countryName = addresses[0].countryName
                                    Log.d("LocationFused", "$cityName,$countryName")
                                    if (addresses[0].getAddressLine(0) != null) {
                                        mainActivity.runOnUiThread {
                                        }
                                    }
                                    mainActivity.runOnUiThread {
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }

                        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                            try {
                                addresses = Geocoder(
                                    requireContext(),
                                    Locale.getDefault()
                                ).getFromLocation(lat, lng, 1) as List<Address>

                                if (addresses.isNotEmpty()) {
                                    val cityName = addresses[0].locality
                                    val countryName = addresses[0].countryName
                                    Log.d("LocationFused", "$cityName,$countryName")
                                    if (addresses[0].getAddressLine(0) != null) {
                                        mainActivity.runOnUiThread {
                                        }
                                    }
                                    mainActivity.runOnUiThread {
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else if (isAdded) {
                    // When no last location is known, the lookup runs again after 200 ms while
                    // the fragment is added.
                    Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) getLocation() }, 200)
                }
            }
        }
    }
}
