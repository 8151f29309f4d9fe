/*
 * Shows a compass dial turned by a heading worked out from accelerometer and magnetometer
 * readings, along with a cardinal label, raw azimuth, field strength, tilt values and a bubble
 * level. Sensor listeners are registered in onStart and removed in onStop. Each reading is
 * smoothed into the shared gravity and geomagnetic arrays, and onSensorChanged turns those into
 * orientation angles and updates the views on the main thread. onViewCreatedOneTime does the
 * one-time setup: location checks that lead to getLocation, readout visibility from stored
 * settings, dial size, the sensor manager, the weather observer and click navigation. getLocation
 * reverse-geocodes the last fix into directionText, which the sensor path also writes.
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
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.activity.s_2
import androidx.lifecycle.lifecycleScope

import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.databinding.FragmentCompassDigitalBinding
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.core.content.ContextCompat

import java.util.Locale

class FragmentDigitalCompass :
    BaseFragment<FragmentCompassDigitalBinding>(R.layout.fragment_compass_digital), SensorEventListener {

    /**
     * Stays null until onViewCreatedOneTime assigns it, and onStart and onStop use safe calls on
     * it.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Heading in whole degrees, normalised to 0..359.
     */
    private var azimuth: Int = 0
    /**
     * Heading last shown: the start angle of the next rotation animation and the source of the
     * cardinal index and the heading texts.
     */
    private var lastAzimuth: Int = 0
    /**
     * Assigned in onViewCreatedOneTime before any getLocation call is posted; getLocation fails if
     * it is still unset.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both stay 0.0 until the first non-null fix arrives in getLocation.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Filter state carried between sensor events; it starts at zero, so the smoothed vector ramps
     * up over many readings instead of jumping.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Filled by SensorManager.getOrientation with azimuth, pitch and roll in radians, in that
     * order.
     */
    private val orientation = FloatArray(3)
    /**
     * Attached to the geocoding coroutine in getLocation so that uncaught exceptions there are
     * logged instead of crashing.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    /**
     * Keyed as CoroutineExceptionHandler so the coroutine machinery finds it in a context; it only
     * logs the exception.
     */
    inner class CoroutineErrorHandler :
        kotlin.coroutines.AbstractCoroutineContextElement(CoroutineExceptionHandler),
        kotlinx.coroutines.CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback?.b()
    }

    override fun onResume() {
        super.onResume()
        // A null result from the lookup falls back to ic_compass_1. onSensorChanged later swaps
        // the image again on every reading.
        if (y0_2.n(diComponent.sharedRepository.selectedCompass()) != null) {
            binding.compassImage.setImageResource(
                y0_2.n(diComponent.sharedRepository.selectedCompass())!!.imageId
            )
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
    }
    override fun onStart() {
        super.onStart()
        // Registration waits until the fragment is resumed. The accelerometer is sampled at the
        // normal rate and the magnetometer at the faster game rate.
        launchWhenResumed {
            sensorManager?.let {
                val gravitySensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magneticSensor = it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                // If either sensor is missing, neither is registered, so the dial never moves and
                // no readouts update.
                if (gravitySensor == null || magneticSensor == null) return@let
                it.registerListener(
                    this@FragmentDigitalCompass,
                    gravitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                it.registerListener(
                    this@FragmentDigitalCompass,
                    magneticSensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // One call removes the listener from both sensors.
        sensorManager?.unregisterListener(this)
    }


    override fun navigateUp() {
    }

    /**
     * The cast requires the parent to be FragmentCompassChips and throws for any other parent.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).selectFirstTab()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // Readings are dropped while the fragment is hidden, so the filters keep their older
        // values until it is shown again.
        if (!isVisible) return
        // Main.immediate runs the block at once when the callback is already on the main thread,
        // so readings are handled in arrival order.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Each new reading contributes 3%. For example, a gravity component at 0 with a
            // reading of 9.8 becomes 0.294 after one event.
            val alpha = 0.97f
            // Low-pass filter on the raw sensor readings
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0]
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1]
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2]
            }
            val rotationMatrix = FloatArray(9)
            val inclinationMatrix = FloatArray(9)

            // Returns false when the two vectors give no valid orientation, for example while both
            // are still near zero. The whole update is then skipped.
            val success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)
            if (!success) return@launch
                SensorManager.getOrientation(rotationMatrix, orientation)

                // getOrientation gives radians in -π..π, and toInt truncates toward zero. Adding
                // 360 and taking the remainder maps -90 to 270.
                azimuth = Math.toDegrees(orientation[0].toDouble()).toInt()
                azimuth = (azimuth + 360) % 360

                // The end angle adds the shortest signed step, which lies in -180..179. From 350
                // to 10, (10 - 350 + 540) % 360 - 180 = 20, so the dial turns 20° and not 340°
                // back. The angles are negated so the dial turns against the device's rotation.
                val anim = RotateAnimation(
                    -lastAzimuth.toFloat(),
                    -(lastAzimuth + ((azimuth - lastAzimuth + 540) % 360 - 180)).toFloat(),
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // The next animation starts from the normalised heading. For example, -10 and the
                // previous end of -370 are the same visual angle.
                lastAzimuth = azimuth
                anim.duration = 500
                anim.repeatCount = 0
                // Keeps the end rotation after the animation finishes; without it the image would
                // snap back to 0°.
                anim.fillAfter = true
                withContext(Dispatchers.Main) {
                    // Visibility is checked again because the fragment may have been hidden before
                    // this block ran.
                    if (isVisible) {
                        binding.compassImage.startAnimation(anim)
                        // Passes orientation[1] and orientation[2], in degrees, to the bubble
                        // view.
                        val roll = Math.toDegrees(orientation[1].toDouble()).toFloat()
                        val pitch = Math.toDegrees(orientation[2].toDouble()).toFloat()
                        binding.bubbleView.updateTilt(roll, pitch)
                    }
                }
                var index: Int = lastAzimuth
                val cardinalsCount = Cardinal.values().size
                // Shifts the heading by half a sector and forces it into 0..359 even if negative.
                // The index is then the sector of width 360 / count, centred on its direction.
                // With eight values, 45° each, a heading of 100 gives (100 + 22) / 45 = 2.
                index = ((index + 360 / cardinalsCount / 2) % 360 + 360) % 360
                // Headings near 360 wrap around. With eight values, a heading of 340 gives (340 +
                // 22) % 360 = 2, and 2 / 45 = 0, the same sector as heading 0.
                index = index / (360 / cardinalsCount)
                if (index < 0) index = (index + cardinalsCount) % cardinalsCount

                // The label is the Cardinal at the sector index, so the declaration order of
                // Cardinal decides which label each sector gets.
                val text = Cardinal.values()[index]
                // This local value is the heading before normalisation, in -180..180. A heading of
                // 270 in the other texts shows as -90 in azimuthText.
                val azimuth = Math.toDegrees(orientation[0].toDouble()).toInt()
                // Magnitude of the smoothed field vector, sqrt(x² + y² + z²), shown with a μT
                // suffix.
                val magX = s_2.F(Math.sqrt((geomagnetic[0] * geomagnetic[0] + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]).toDouble()) * 10.0) / 10.0
                // Both tilt values come from the same angles that were sent to the bubble view, in
                // degrees.
                val tiltY = s_2.F(Math.toDegrees(orientation[1].toDouble()) * 10.0) / 10.0
                val tiltX = s_2.F(Math.toDegrees(orientation[2].toDouble()) * 10.0) / 10.0
                withContext(Dispatchers.Main) {
                if (isVisible) {
                    // When orientation[1] is -50° or more, the digital dial and overlay are shown.
                    // At -60°, for example, the selected compass image is shown instead. This runs
                    // on every reading, so it overrides the image set in onResume.
                    if (Math.toDegrees(orientation[1].toDouble()).toFloat() >= -50f) {
                        binding.digitalOverlay.visibility = View.VISIBLE
                        binding.compassImage.setImageResource(R.drawable.ic_compass_digital)
                    } else {
                        binding.digitalOverlay.visibility = View.INVISIBLE
                        binding.compassImage.setImageResource(
                            y0_2.n(diComponent.sharedRepository.selectedCompass())?.imageId
                                ?: R.drawable.ic_compass_1
                        )
                    }
                    // headingText and directionText get the same heading and label, so the next
                    // reading replaces the place name that getLocation writes into directionText.
                    binding.headingText.text = "$lastAzimuth°$text"
                    binding.directionText.text = "$lastAzimuth°${text}"
                    binding.azimuthText.text = "$azimuth"
                    binding.magneticFieldText.text = "${magX}\u03bcT"
                    binding.tiltXText.text = "x ${tiltX}°"
                    binding.tiltYText.text = "y ${tiltY}°"
                    }
                }
        }
    }

    override fun onViewCreatedEverytime() {
    }

    override fun onViewCreatedOneTime() {
        // The isAdded guard skips the button animations if the fragment was detached before the
        // block ran.
        lifecycleScope.launchWhenCreated {
            if(!isAdded) return@launchWhenCreated
            mainActivity.premiumContinueButtonAnimation(binding.selectCompassBtn)
            mainActivity.premiumContinueButtonAnimation(binding.btnShowWeather)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
        // A null activity or any exception during the check counts as not granted.
        val isLocationPermissionGranted = activity?.let {
            try {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }catch (ex : Exception){
                false
            }

        } ?: false

        if (isLocationPermissionGranted) {
            // Only the GPS provider is checked. When it is off, the system location settings
            // screen opens instead of a location lookup.
            val isLocationEnabled= activity?.let {
                try {
                    val locationManager = it.getSystemService(
                        Context.LOCATION_SERVICE
                    ) as LocationManager
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }catch (ex : Exception){
                    false
                }

            } ?: false
            if (isLocationEnabled) {
                // The first location request is posted 200 ms later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed({ getLocation() }, 200)
            } else {
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }catch (ex : Exception){}

            }
        } else {
            // Requests fine location, while getLocation checks the coarse permission before it
            // reads a fix.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        // Each stored toggle sets the visibility of one readout. Azimuth, direction and bubble use
        // INVISIBLE and keep their space, while magnetic, tilt and heading use GONE and collapse.
        if (!diComponent.sharedRepository.isAzimuthEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            binding.azimuthLayout.visibility = View.INVISIBLE
        } else if (diComponent.sharedRepository.isAzimuthEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            binding.azimuthLayout.visibility = View.VISIBLE
        }
        if (!diComponent.sharedRepository.isMagneticEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            binding.magneticLayout.visibility = View.GONE
        } else if (diComponent.sharedRepository.isMagneticEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            binding.magneticLayout.visibility = View.VISIBLE
        }
        if (!diComponent.sharedRepository.isTiltEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            binding.tiltLayout.visibility = View.GONE
        } else if (diComponent.sharedRepository.isTiltEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            binding.tiltLayout.visibility = View.VISIBLE
        }
        if (!diComponent.sharedRepository.isHeadingEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            binding.headingLayout.visibility = View.GONE
        } else if (diComponent.sharedRepository.isHeadingEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            binding.headingLayout.visibility = View.VISIBLE
        }
        if (!diComponent.sharedRepository.isDirectionEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            binding.directionLayout.visibility = View.INVISIBLE
        } else if (diComponent.sharedRepository.isDirectionEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            binding.directionLayout.visibility = View.VISIBLE
        }
        if (!diComponent.sharedRepository.isBubbleEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            binding.bubbleView.visibility = View.INVISIBLE
        } else if (diComponent.sharedRepository.isBubbleEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            binding.bubbleView.visibility = View.VISIBLE
        }
        binding.compassImage.requestLayout()
        //Set New Width & Height
        binding.compassImage.layoutParams.width = (y0_2.r(activity) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (y0_2.r(activity) * 0.7).toInt()

        // onStart registers listeners on this manager, so it must be set before the fragment is
        // resumed.
        activity?.let { ctx ->
            sensorManager =
                ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // The weather button and temperature show only while internet is available. toInt
        // truncates temp_c, so 23.8 shows as 23°.
        mainActivity.weatherLiveData.observe(viewLifecycleOwner){
            if (diComponent.internetManager.isInternetAvailable()){
            binding.btnShowWeather.visibility =View.VISIBLE
                val k = "${it.current.temp_c.toInt()}°"
                binding.temperatureText.text = k
        }else{
            binding.btnShowWeather.visibility =View.GONE
        }
        }
        // A selection type of 1 opens one selection screen; any other value opens the other.
        setSafeOnClickListener(binding.selectCompassBtn) {
            if (diComponent.sharedRepository.compassSelectionType()==1) {
                mainActivity.navController.l(R.id.selectionCompassFragment, null)
            } else {
                mainActivity.navController.l(R.id.fragmentSelectionCompassAb, null)
            }
        }
        // Tapping the bubble navigates to the level screen and then shows an interstitial; the
        // weather button does the same for the weather screen.
        setSafeOnClickListener(binding.bubbleView){
                mainActivity.navController.l(R.id.fragmentLevelMetersFragment, null)
            showInterstitialAd()
        }
        setSafeOnClickListener(binding.btnShowWeather){
                mainActivity.navController.l(R.id.fragmentWeather, null)
            showInterstitialAd()
        }

    }
    /**
     * Does nothing without the coarse location permission. A null last location is retried every
     * 200 ms for as long as the fragment stays added and no fix arrives.
     */
    fun getLocation() {
        if (
            ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val task = fusedLocationClient.lastLocation
            task.addOnSuccessListener {
                location: Location? ->
                if(!isAdded) return@addOnSuccessListener
                if(location == null) {
                    Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) getLocation() }, 200)
                    return@addOnSuccessListener
                }
                latitude  = location.latitude
                longitude = location.longitude
                if (isAdded) {
                    // finalLon1 holds the latitude, and it is passed first to getFromLocation as
                    // that method expects.
                    val finalLon1 = latitude
                    val finalLon = longitude
                    // getFromLocation blocks, so it runs on IO in a standalone scope that is not
                    // tied to the fragment's lifecycle. The try block catches geocoder failures,
                    // and exceptionHandler logs anything that escapes it.
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                        try {
                            val geocoder = Geocoder(requireContext(), Locale.getDefault())
                            val addresses: List<Address> =
                                geocoder.getFromLocation(finalLon1, finalLon, 1) as List<Address>
                            addresses.let {
                                // An empty result leaves directionText unchanged.
                                if (it.isNotEmpty()) {
                                    val city: String? = addresses[0].locality
                                    val country: String? = addresses[0].countryName
                                    Log.d("LocationFused", city + "," + country)
                                    if (addresses[0].getAddressLine(0) != null) {
                                        mainActivity.runOnUiThread {
                                            val finalAddress = addresses[0].getAddressLine(0)
                                        }
                                    }
                                    // Views may only be touched on the main thread. With no city,
                                    // only the country is shown.
                                    mainActivity.runOnUiThread {
                                    if (!city.isNullOrEmpty()) {
                                        binding.directionText.text =
                                            "${city}, ${country}"

                                    } else {
                                        binding.directionText.text =
                                            "${country}"

                                    }
                                    }
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }
    }


}
