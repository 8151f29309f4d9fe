/*
 * Shows a compass on screen driven by the accelerometer and magnetometer, with a bubble level,
 * heading text, field strength and tilt readouts, plus location lookup and navigation buttons.
 * onViewCreatedOneTime obtains the sensor manager, checks location permission and GPS, sets the
 * buttons' visibility from stored toggles, sizes the compass image and wires the clicks. onStart
 * registers both sensors once the fragment is resumed, and onStop unregisters them, so readings
 * only flow while the fragment is started. Each sensor event updates the shared filtered arrays,
 * computes the heading, animates the image from lastAzimuth to the new heading and rewrites the
 * text views. getLocation reads the last known location and reverse-geocodes it off the main
 * thread, retrying every 200 ms while no location is available.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.telescopeCameraCompassFragment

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
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.FragmentCompassChips
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import databinding.FragmentCompassTelescopeBinding
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.round
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentTelescopeCameraCompass :
    BaseFragment<FragmentCompassTelescopeBinding>(R.layout.fragment_compass_telescope),
    SensorEventListener {
    /**
     * Stays null until onViewCreatedOneTime assigns it, and is assigned only when an activity
     * exists; while it is null, onStart registers no sensors.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Heading in whole degrees, kept in 0..359 after each successful sensor event.
     */
    private var azimuth = DEFAULT_VALUE
    /**
     * Heading the last animation ended at; it is the start angle of the next rotation and the
     * value written into the heading texts.
     */
    private var lastAzimuth = 0
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Written only by getLocation's success listener, so both read 0.0 until a location arrives.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Low-pass filtered sensor vectors, starting at zero and kept across events; each event
     * updates only its own sensor's array, but every event computes orientation from both.
     */
    private val gravityValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    /**
     * Filled by SensorManager.getOrientation with azimuth, pitch and roll in radians, in that
     * order.
     */
    private val orientationAngles = FloatArray(3)
    /**
     * Added to the geocoding scopes so an uncaught exception there is logged instead of reaching
     * the default handler.
     */
    private val coroutineExceptionHandler: ExceptionHandler = ExceptionHandler()

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Removes the back-press callback so it is no longer invoked after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("CurrentState", "onDestroyView: ")
        backCallback?.remove()

    }

    /**
     * Picks the compass image again on each resume, so a choice made on a selection screen shows
     * on return; when the lookup gives null, the default compass drawable is used.
     */
    override fun onResume() {
        super.onResume()
        if (y0_2.n(diComponent.sharedRepository.getSelectedCompass()) != null) {
            val selectedCompass = y0_2.n(diComponent.sharedRepository.getSelectedCompass())!!
            binding.compassImage.setImageResource(selectedCompass.imageId)
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }

    }

    override fun onStart() {
        super.onStart()
        // Registration is deferred until the fragment is resumed. Both sensors are required: if
        // either is missing on the device, neither is registered and the compass never updates.
        launchWhenResumed {
            sensorManager?.let {
                val accelerometer = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magneticField = it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                if (accelerometer != null && magneticField != null) {
                    it.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
                    it.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME)
                }
            }
            Log.e("crashww", "onStart: Telescope")
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters this listener from every sensor, so the registration in the next onStart
        // starts cleanly.
        sensorManager?.unregisterListener(this)
        Log.e("crashww", "onStop: Telescope")
    }

    override fun navigateUp() {

    }

    /**
     * Back press switches the parent's tabs to the first one; the cast requires the parent
     * fragment to be a FragmentCompassChips and throws ClassCastException otherwise.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).selectFirstTab()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // The maths runs at once on the main thread in lifecycleScope, so events are handled in
        // order and pending work is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main.immediate) {

            // Each new reading contributes 3 percent: starting from 0 with a raw reading of 9.8,
            // the first filtered value is 0.03 × 9.8 = 0.294, so the readings settle only after
            // many events.
            val alpha = 0.97f

            // Low-pass filter the raw sensor readings
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravityValues[0] = alpha * gravityValues[0] + (1 - alpha) * event.values[0]
                gravityValues[1] = alpha * gravityValues[1] + (1 - alpha) * event.values[1]
                gravityValues[2] = alpha * gravityValues[2] + (1 - alpha) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues[0] = alpha * magneticValues[0] + (1 - alpha) * event.values[0]
                magneticValues[1] = alpha * magneticValues[1] + (1 - alpha) * event.values[1]
                magneticValues[2] = alpha * magneticValues[2] + (1 - alpha) * event.values[2]
            }


            // getRotationMatrix returns false when the gravity reading cannot give a usable
            // orientation, such as in free fall; the event is then dropped and no view changes.
            val rotationMatrix = FloatArray(9)
            val inclinationMatrix = FloatArray(9)
            val success = SensorManager.getRotationMatrix(
                rotationMatrix, inclinationMatrix, gravityValues, magneticValues
            )
            if (!success) return@launch
            SensorManager.getOrientation(rotationMatrix, orientationAngles)


            // Converts radians in -π..π to degrees, and adding 360 before the modulo maps
            // negatives into 0..359: -30 becomes 330.
            azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            azimuth = (azimuth + 360) % 360


            // The signed step (azimuth - lastAzimuth + 540) % 360 - 180 lies in -180..179, so the
            // image turns the short way: from 350 to 10 gives (200 % 360) - 180 = 20, ending at
            // -370 instead of swinging 340 degrees back. Angles are negated so the dial turns
            // against the heading.
            val ra = RotateAnimation(
                -lastAzimuth.toFloat(),
                -(lastAzimuth + ((azimuth - lastAzimuth + 540) % 360 - 180)).toFloat(),
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // Updated before the texts are built, so they show the new heading and the next
            // animation starts here.
            lastAzimuth = azimuth
            ra.duration = 500

            ra.repeatCount = 0
            // Keeps the image at the end angle after the 500 ms animation, otherwise it would snap
            // back to its unrotated state.
            ra.fillAfter = true
            withContext(Dispatchers.Main) {
                // This block is dispatched through the main queue, and the view may already be
                // gone, so binding is touched only while it exists.
                if (isViewAvailable().not()) return@withContext
                binding.compassImage.startAnimation(ra)
                val pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
                val roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
                binding.bubbleView.updateOrientation(pitch, roll)

            }
            // Adds half a sector before dividing so each direction is centred on its angle; with
            // eight values the sector is 45 and the half is 22, so 350 becomes 372 % 360 = 12, and
            // 12 / 45 gives index 0.
            val directionIndex =
                ((((lastAzimuth + 360 / Cardinal.values().size / 2) % 360) + 360) % 360) / (360 / Cardinal.values().size)
            // The double modulo already keeps directionIndex non-negative, so the first branch
            // only applies if that expression changes.
            val index = if (directionIndex < 0) {
                (directionIndex + Cardinal.values().size) % Cardinal.values().size
            } else {
                directionIndex
            }
            val direction = Cardinal.values()[index].toString()

            // Unlike azimuth, this value is not normalized, so it runs from -180 to 180 and can be
            // negative.
            val azpBy = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            // Keeps one decimal: 23.47 becomes 23.5. The magnitude of the filtered field is shown.
            val magnitudeMicroTesla =
                (round(Math.sqrt((magneticValues[0] * magneticValues[0] + magneticValues[1] * magneticValues[1] + magneticValues[2] * magneticValues[2]).toDouble()) * 10.0) / 10.0)
            // Pitch and roll rounded to one decimal; pitch feeds the y text and roll feeds the x
            // text.
            val rawReadingAccYInDegree = (round(Math.toDegrees(orientationAngles[1].toDouble()) * 10.0) / 10.0)
            val rawReadingAccXInDegree = (round(Math.toDegrees(orientationAngles[2].toDouble()) * 10.0) / 10.0)


            // Text updates run in a second main-thread block, checked again for a live view
            // because the view can be destroyed between the two blocks.
            withContext(Dispatchers.Main) {
                if (isViewAvailable()) {
                    "$lastAzimuth°$direction".also {
                        binding.azimuthText.setText(it)
                    }
                    "${lastAzimuth}°$direction".also {
                        binding.lastAzimuthText.setText(it)
                    }


                    azpBy.toString().also {
                        binding.azimuthDegreesText.setText(it)
                    }
                    "${magnitudeMicroTesla}μT".also {
                        binding.magneticFieldText.setText(it)
                    }
                    "x $rawReadingAccXInDegree°".also {
                        binding.tiltXText.setText(it)
                    }
                    "y $rawReadingAccYInDegree°".also {
                        binding.tiltYText.setText(it)
                    }
                }
            }
        }
    }

    override fun onViewReady() {

    }

    override fun onViewCreatedOneTime() {
        launchWhenResumed {
            if (isFragmentActive()) {
                getMainActivity().premiumContinueButtonAnimation(binding.selectCompassBtn)
                getMainActivity().premiumContinueButtonAnimation(binding.btnShowWeather)
            }
        }
        // A new fused location client is created each time this method runs; getLocation uses it
        // with !! and relies on this assignment having happened.
        locationClient = LocationServices.getFusedLocationProviderClient(getMainActivity())
        val ctx: Context? = activity
        // An absent activity or an exception from the check counts as no permission.
        val permission = if (ctx != null) try {
            ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } catch (_: Exception) {
            false
        } else false
        if (permission) {
            val locOn = if (ctx != null) try {
                (ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            } catch (_: Exception) {
                false
            } else false
            // With GPS on, the location request runs 200 ms later on the main looper; with GPS
            // off, the location settings screen is opened and any failure to start it is ignored.
            if (locOn) {
                Handler(Looper.getMainLooper()).postDelayed({ getLocation() }, 200)
            } else {
                try {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (_: Exception) {
                }
            }
        } else {
            // No location request is made on this path; askPermissions only asks for the fine
            // location permission.
            askPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        val sharedRepository = diComponent.sharedRepository

        // The toggles are compared with == false and == true, so a null result leaves the layout's
        // own visibility. Buttons one and five and the bubble use INVISIBLE and keep their space;
        // buttons two to four use GONE and give up their space.
        val isBtnOneEnabled = sharedRepository.isBtnOneEnabled()
        if (isBtnOneEnabled == false) {
            Log.d("CheckToggle", "buttons: false")
            binding.btnOne.visibility = View.INVISIBLE
        } else if (isBtnOneEnabled == true) {
            Log.d("CheckToggle", "buttons: true")
            binding.btnOne.visibility = View.VISIBLE
        }
// Second button
        val isBtnTwoEnabled = sharedRepository.isBtnTwoEnabled()
        if (isBtnTwoEnabled == false) {
            Log.d("CheckToggle", "buttons: false")
            binding.btnTwo.visibility = View.GONE
        } else if (isBtnTwoEnabled == true) {
            Log.d("CheckToggle", "buttons: true")
            binding.btnTwo.visibility = View.VISIBLE
        }
// Third button
        val isBtnThreeEnabled = sharedRepository.isBtnThreeEnabled()
        if (isBtnThreeEnabled == false) {
            Log.d("CheckToggle", "buttons: false")
            binding.btnThree.visibility = View.GONE
        } else if (isBtnThreeEnabled == true) {
            Log.d("CheckToggle", "buttons: true")
            binding.btnThree.visibility = View.VISIBLE
        }
// Fourth button
        val isBtnFourEnabled = sharedRepository.isBtnFourEnabled()
        if (isBtnFourEnabled == false) {
            Log.d("CheckToggle", "buttons: false")
            binding.btnFour.visibility = View.GONE
        } else if (isBtnFourEnabled == true) {
            Log.d("CheckToggle", "buttons: true")
            binding.btnFour.visibility = View.VISIBLE
        }
// Fifth button
        val isBtnFiveEnabled = sharedRepository.isBtnFiveEnabled()
        if (isBtnFiveEnabled == false) {
            Log.d("CheckToggle", "buttons: false")
            binding.btnFive.visibility = View.INVISIBLE
        } else if (isBtnFiveEnabled == true) {
            Log.d("CheckToggle", "buttons: true")
            binding.btnFive.visibility = View.VISIBLE
        }
// Bubble View
        val isBubbleEnabled = sharedRepository.isBubbleEnabled()
        if (isBubbleEnabled == false) {
            Log.d("CheckToggle", "buttons: false")
            binding.bubbleView.visibility = View.INVISIBLE
        } else if (isBubbleEnabled == true) {
            Log.d("CheckToggle", "buttons: true")
            binding.bubbleView.visibility = View.VISIBLE
        }
        binding.compassImage.requestLayout()
        // Width and height get the same value, 60 percent of y0_2.r(activity), so the compass
        // image stays square.
        binding.compassImage.layoutParams.width = (y0_2.r(activity) * 0.6).toInt()
        binding.compassImage.layoutParams.height = (y0_2.r(activity) * 0.6).toInt()
        if (ctx != null) {
            // This is the only place sensorManager is set, and onStart needs it to register the
            // sensors.
            sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. The
        // temperature is cut to whole degrees, so 23.8 shows as 23°, and without internet the
        // weather button is hidden.
        getMainActivity().weatherData.observe(viewLifecycleOwner) {
            if (diComponent.internetManager.isInternetAvailable()) {
                binding.btnShowWeather.visibility = View.VISIBLE
                val temp = it.current.temp_c.toInt().toString()
                binding.temperatureText.text = "$temp°"
            } else {
                binding.btnShowWeather.visibility = View.GONE
            }
        }
        binding.selectCompassBtn.setSafeOnClickListener {
            // A compass type of 1 opens one selection screen, and any other value opens the other.
            if (diComponent.sharedRepository.getCompassType() == 1) {
                getMainActivity().navController()
                    .navigate(R.id.selectionCompassFragment, null)
            } else {
                getMainActivity().navController()
                    .navigate(R.id.fragmentSelectionCompassAb, null)

            }
        }
        binding.bubbleView.setSafeOnClickListener {
            getMainActivity().navController()
                .navigate(R.id.fragmentLevelMetersFragment, null)
            // The interstitial is requested after navigation has started, here and in the weather
            // button's handler.
            showInterstitialAd()
        }
        binding.btnShowWeather.setSafeOnClickListener {
            getMainActivity().navController()
                .navigate(R.id.fragmentWeather, null)
            showInterstitialAd()
        }

    }

    /**
     * Checks the coarse location permission and does nothing without it. A non-null location while
     * the fragment is active is stored and then reverse-geocoded, and any other result schedules a
     * retry.
     */
    fun getLocation() {
        if (ContextCompat.checkSelfPermission(
                getMainActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationClient!!.lastLocation.addOnSuccessListener { location: Location? ->
                if (isFragmentActive() && location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    if (isFragmentActive()) {
                        val currentLatitude = latitude
                        val currentLongitude = longitude

                        var addresses: List<Address>? = null
                        // Runs on a standalone IO scope not tied to the fragment's lifecycle;
                        // requireContext throws once the fragment is detached, and the try block
                        // catches that. Only one address is requested, and its city and country
                        // are logged.
                        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
                            try {
                                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                                addresses =
                                    geocoder.getFromLocation(currentLatitude, currentLongitude, 1) as List<Address>
                                if (addresses!!.isNotEmpty()) {
                                    val city = addresses!![0].locality
                                    val country = addresses!![0].countryName
                                    Log.d("LocationFused", "$city,$country")
                                    addresses!![0].getAddressLine(0)?.let {
                                        getMainActivity().runOnUiThread {}
                                    }
                                    getMainActivity().runOnUiThread {

                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
                            try {
                                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                                addresses =
                                    geocoder.getFromLocation(currentLatitude, currentLongitude, 1) as List<Address>
                                if (addresses!!.isNotEmpty()) {
                                    val city = addresses!![0].locality
                                    val country = addresses!![0].countryName
                                    Log.d("LocationFused", "$city,$country")
                                    addresses!![0].getAddressLine(0)?.let {
                                        getMainActivity().runOnUiThread {

                                        }
                                    }

                                    getMainActivity().runOnUiThread {

                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    // A null location or an inactive fragment leads to a new request 200 ms later,
                    // repeated until a location arrives while the fragment is active, and stopped
                    // once the fragment is removed.
                    if (isAdded) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (isAdded) getLocation()
                        }, 200)
                    }
                }
            }
        }
    }

}
