/*
 * A fragment that shows a compass dial, a bubble level, tilt and field-strength readouts and a
 * satellite map marking the device's last known location. onViewCreatedOneTime reads the cached
 * location only when the internet manager reports a connection and location permission is granted.
 * It then geocodes that fix on IO coroutines to fill the direction labels, and only after that
 * requests the map, whose onMapReady places a marker at currentLocation. onStart registers the
 * accelerometer and magnetometer listeners and onStop unregisters them. Each onSensorChanged
 * smooths the readings under sensorMutex on an IO coroutine, then posts the dial rotation and text
 * updates to the main thread.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.activity.s_2
import androidx.appcompat.widget.n_2

import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.internal.ads.xj
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import d9.LocationServices

import e9.OnMapReadyCallback

import h1.ContextCompat

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import r7.GoogleMap

import se.CoroutineExceptionHandler
import se.CoroutineScope
import se.Dispatchers

import v5.FragmentCompassLocationBinding

import z8.FusedLocationProviderClient

import ce.AbstractCoroutineContextElement

import java.util.Locale

class FragmentSatelliteCompass : BaseFragment<FragmentCompassLocationBinding>(R.layout.fragment_compass_location),
    OnMapReadyCallback, SensorEventListener {
    /**
     * Both stay 0.0 until the location success listener runs, which happens asynchronously.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * orientation receives azimuth, pitch and roll in radians from getOrientation. gravity and
     * geomagnetic are low-pass filtered and start at zero, so readings ramp up: a steady 9.8
     * reading gives 0.294 after one event with alpha 0.97.
     */
    val orientation = FloatArray(3)
    val gravity = FloatArray(3)
    val geomagnetic = FloatArray(3)
    /**
     * currentAzimuthDegrees is normalised to 0..359. previousAzimuth is the heading last applied
     * to the dial: it is the next animation's start angle and the value the labels show.
     */
    var currentAzimuthDegrees = 0
    var previousAzimuth = 0

    // GPS
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var latlngs: LatLng
    var googleMap: GoogleMap? = null
    lateinit var currentLocation: Location
    var sensorManager: SensorManager? = null
    /**
     * Serialises the IO coroutines launched per sensor event, so filter updates and
     * previousAzimuth reads and writes never interleave.
     */
    private val sensorMutex = Mutex()

    /**
     * Reapplies the selected dial image on every resume, so a choice made on a selection screen
     * appears on return; falls back to ic_compass_1 when the lookup yields null.
     */
    override fun onResume() {
        super.onResume()

        if (y0_2.n(diComponent.sharedRepository.selectedCompass()) != null) {
            val compass = y0_2.n(diComponent.sharedRepository.selectedCompass())
            binding.compassImage.setImageResource(compass!!.imageId)
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
    }

    /**
     * Runs once per view. The location path only runs when online and added; the toggles, dial
     * size, sensor manager and click handlers are set on every call.
     */
    override fun onViewCreatedOneTime() {
        if (diComponent.internetManager.isConnected() && isAdded) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

            // Both fine and coarse permission must be granted. If n() is null the let yields null,
            // which never equals PERMISSION_GRANTED, so the whole location branch is skipped.
            if (ContextCompat.checkSelfPermission(
                    mainActivity, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && n()?.let {
                    ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                } == PackageManager.PERMISSION_GRANTED
            ) {
                //permission granted
                fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        Log.d("LocationFused", "addOnSuccessListener if:$location")
                        latitude = location.latitude
                        longitude = location.longitude
                        Log.d("LocationFused", "findAddress")
                        var listAddresses: List<Address>
                        CoroutineScope(Dispatchers.IO + errorHandler).launch {
                            try {
                                listAddresses = Geocoder(
                                    hostActivity, Locale.getDefault()
                                ).getFromLocation(latitude, longitude, 1) as List<Address>
                                if (listAddresses.isNotEmpty()) {
                                    listAddresses[0].getAddressLine(0)
                                }
                            } catch (e: Exception) {

                            }
                        }
                        // Takes at most one Geocoder result and writes the locality and "locality,
                        // country" into both direction labels on the UI thread. Any exception is
                        // swallowed, leaving the labels unchanged. The sensor updates later
                        // overwrite these same labels.
                        CoroutineScope(Dispatchers.IO + errorHandler).launch {
                            try {
                                listAddresses = Geocoder(
                                    Z(), Locale.getDefault()
                                ).getFromLocation(latitude, longitude, 1) as List<Address>
                            if (listAddresses.isNotEmpty()) {
                                val locality = listAddresses[0].locality
                                val countryName = listAddresses[0].countryName
                                Log.d("LocationFused", "$locality,$countryName")

                                if (listAddresses[0].getAddressLine(0) != null) {
                                    mainActivity.runOnUiThread {
                                        listAddresses = emptyList()
                                    }
                                }

                                mainActivity.runOnUiThread {
                                    binding.directionText.text = locality
                                    binding.secondDirectionText.text = "$locality, $countryName"
                                }
                            }}catch (e:Exception){}
                        }
                        // Must be assigned before getMapAsync below, because onMapReady reads this
                        // lateinit property and would throw if it were unset.
                        currentLocation = location
                        Log.d("LocationFragment", "fetchLocations: $location")

                            if (isAdded) {
                                val mapFragment =
                                    childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
                                mapFragment.getMapAsync(this)
                            }
                    } else {
                        // A null lastLocation means no cached fix, so only this toast appears and
                        // the map is never requested.
                        Toast.makeText(
                            j(),
                            "Location Unreachable",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }


        }

        // When offline, the content is hidden and the no-internet dialog is opened instead.
        launchWhenResumed {
            if (diComponent.internetManager.isConnected()) {
                binding.parentView.visibility = View.VISIBLE
            } else {
                binding.parentView.visibility = View.GONE
                mainActivity.navController.navigate(
                    R.id.noInternetDialogFragment,
                    null
                )
            }
        }

        // toInt truncates toward zero, so 23.7 °C shows "23°" and -0.4 °C shows "0°".
        mainActivity.weatherLiveData.observe(t()) {

            if (diComponent.internetManager.isConnected()) {
                binding.btnShowWeather.visibility = View.VISIBLE
                binding.temperatureText.text = it.current.temp_c.toInt().toString() + "°"
            } else {
                binding.btnShowWeather.visibility = View.GONE
            }
        }

        n_2.s(this).e {
            if (isAdded) {
                mainActivity.premiumContinueButtonAnimation(binding.selectCompassBtn)
                mainActivity.premiumContinueButtonAnimation(binding.btnShowWeather)
            }
        }

        // Each repository toggle shows or hides one section. Compass, cardinal and level use
        // INVISIBLE and keep their space; map, camera and needle use GONE and collapse it.
        val sharedRepository = diComponent.sharedRepository
        if (!sharedRepository.isCompassEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            // If it's false, hide the view
            binding.compassLayout.visibility = View.INVISIBLE
        } else if (sharedRepository.isCompassEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            // If it's true, show the view
            binding.compassLayout.visibility = View.VISIBLE
        }

        if (!sharedRepository.isMapEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            // If it's false, hide the view
            binding.mapLayout.visibility = View.GONE

        } else if (sharedRepository.isMapEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            // If it's true, show the view
            binding.mapLayout.visibility = View.VISIBLE
        }

        if (!sharedRepository.isCameraEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            // If it's false, hide the view
            binding.cameraLayout.visibility = View.GONE
        } else if (sharedRepository.isCameraEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            // If it's true, show the view
            binding.cameraLayout.visibility = View.VISIBLE
        }
        if (!sharedRepository.isNeedleEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            // If it's false, hide the view
            binding.needleLayout.visibility = View.GONE
        } else if (sharedRepository.isNeedleEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            // If it's true, show the view
            binding.needleLayout.visibility = View.VISIBLE
        }
        if (!sharedRepository.isCardinalEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            // If it's false, hide the view
            binding.cardinalLayout.visibility = View.INVISIBLE
        } else if (sharedRepository.isCardinalEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            // If it's true, show the view
            binding.cardinalLayout.visibility = View.VISIBLE
        }
        if (!sharedRepository.isLevelEnabled()) {
            Log.d("CheckToggle", "buttons: false")
            // If it's false, hide the view
            binding.bubbleView.visibility = View.INVISIBLE
        } else if (sharedRepository.isLevelEnabled()) {
            Log.d("CheckToggle", "buttons: true")
            // If it's true, show the view
            binding.bubbleView.visibility = View.VISIBLE
        }

        binding.compassImage.requestLayout()
        // The dial is made square at 70% of the value from y0_2.r(j()), truncated; a value of 1080
        // gives 756.
        binding.compassImage.layoutParams.width = (y0_2.r(j()) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (y0_2.r(j()) * 0.7).toInt()
        // If j() is null, sensorManager stays null and onStart silently skips sensor registration.
        j()?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // Built from the current fields, which are usually still 0.0 here because the location
        // callback is asynchronous; onMapReady replaces it with the real position.
        latlngs = LatLng(latitude, longitude)
        // An empty listener still makes the overlay clickable, so it consumes taps on its area.
        binding.mapOverlay.setOnClickListener {
        }
        binding.selectCompassBtn.setSafeOnClickListener {
            // compassType 1 opens one selection screen; any other value opens the alternative one.
            if (diComponent.sharedRepository.compassType() == 1) {
                mainActivity.navController.navigate(
                    R.id.selectionCompassFragment,
                    null
                )
            } else {
                mainActivity.navController.navigate(
                    R.id.fragmentSelectionCompassAb,
                    null
                )
            }
        }
        // Navigation happens first, then the interstitial ad is shown; the weather button below
        // follows the same order.
        binding.bubbleView.setSafeOnClickListener {
            mainActivity.navController.navigate(
                R.id.fragmentLevelMetersFragment,
                null
            )
            showInterstitialAd()
        }
        binding.btnShowWeather.setSafeOnClickListener {
            mainActivity.navController.navigate(
                R.id.fragmentWeather,
                null
            )
            showInterstitialAd()
        }
    }

    override fun navigateUp() {
    }

    override fun onStart() {
        super.onStart()
        // Registration waits until the fragment is resumed. Both sensors are required: if either
        // is missing, neither is registered and the dial never moves.
        launchWhenResumed {
            sensorManager?.let {
                val rotationSensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magneticFieldSensor = it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                if (rotationSensor != null && magneticFieldSensor != null) {
                    it.registerListener(this@FragmentSatelliteCompass, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL)
                    // The magnetometer is sampled at the faster GAME rate, while the accelerometer
                    // uses NORMAL.
                    it.registerListener(this@FragmentSatelliteCompass, magneticFieldSensor, SensorManager.SENSOR_DELAY_GAME)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // One call removes this listener from both sensors registered in onStart.
        sensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // Weight kept from the previous filtered value; each new sample contributes 3%.
        val alpha = 0.97f
        val eventType = event.sensor.type
        val eventValues = event.values.clone()
        n_2.s(this)
            .launch(Dispatchers.IO) {
              sensorMutex.withLock {

                if (eventType == Sensor.TYPE_ACCELEROMETER) {

                    gravity[0] = alpha * gravity[0] + (1 - alpha) * eventValues[0]
                    gravity[1] = alpha * gravity[1] + (1 - alpha) * eventValues[1]
                    gravity[2] = alpha * gravity[2] + (1 - alpha) * eventValues[2]

                }
                if (eventType == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * eventValues[0]
                    geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * eventValues[1]
                    geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * eventValues[2]
                }

                val R = FloatArray(9)

                val I = FloatArray(9)


                // Fresh matrices are built per event. When no rotation matrix can be computed, no
                // UI is updated for this event.
                val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
                if (success) {
                    //orientation contains azimuth, pitch and roll
                    SensorManager.getOrientation(R, orientation)

                    //azimuth: 0 to 360
                    currentAzimuthDegrees = Math.toDegrees(orientation[0].toDouble()).toInt()
                    // Maps the -180..180 range to 0..359; for example -90 becomes 270.
                    currentAzimuthDegrees = (currentAzimuthDegrees + 360) % 360


                    // Rotates from the last angle by the shortest signed step. (cur - prev + 540)
                    // % 360 - 180 lies in -180..179. With prev 350 and cur 10 it is 200 - 180 =
                    // 20, so the dial turns 20° instead of back 340°. Angles are negated so the
                    // dial turns opposite to the heading.
                    val rotateImage = RotateAnimation(
                        -previousAzimuth.toFloat(),
                        -(previousAzimuth + ((currentAzimuthDegrees - previousAzimuth + 540) % 360 - 180)).toFloat(),
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )

                    // Updated before the main-thread block, so the cardinal sector and labels
                    // below use the new heading.
                    previousAzimuth = currentAzimuthDegrees

                    rotateImage.duration = 500
                    rotateImage.repeatCount = 0
                    // fillAfter holds the end angle. The next animation starts at
                    // -previousAzimuth, which is visually the same angle, so there is no jump
                    // between animations.
                    rotateImage.fillAfter = true

                    withContext(Dispatchers.Main) {
                        if (A()) {
                            binding.compassImage.startAnimation(rotateImage)
                            // Pitch and roll are converted from radians to degrees for the bubble
                            // level.
                            val pitch =
                                Math.toDegrees(orientation[1].toDouble()).toFloat() //pitch
                            val roll =
                                Math.toDegrees(orientation[2].toDouble())
                                    .toFloat() //roll

                            binding.bubbleView.setPitchAndRoll(pitch, roll)
                        }
                    }


                    /**Cardinal*/
                    val divisions = 360 / Cardinal.values().size
                    // Adding half a division before the integer division rounds to the nearest
                    // sector. With eight Cardinal values, divisions is 45 and a heading of 350
                    // gives (372 % 360) / 45 = 0, the first value.
                    var index =
                        (((previousAzimuth + divisions / 2) % 360 + 360) % 360 / divisions)
                    if (index < 0) {
                        index = (index + Cardinal.values().size) % Cardinal.values().size
                    }
                    val direction = Cardinal.values()[index]



                    /**Metrics*/
                    val azimuthDegrees = Math.toDegrees(orientation[0].toDouble()).toInt()

                    // The field strength is the length of the smoothed geomagnetic vector; for
                    // example (30, 0, 40) gives 50. It is shown with a μT suffix.
                    val magneticFieldStrength = s_2.F(Math.sqrt((geomagnetic[0] * geomagnetic[0] + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]).toDouble()) * 10.0) / 10.0
                    // yValue comes from pitch and xValue from roll, both in degrees.
                    val yValue = s_2.F(Math.toDegrees(orientation[1].toDouble()) * 10.0) / 10.0
                    val xValue = s_2.F(Math.toDegrees(orientation[2].toDouble()) * 10.0) / 10.0

                    withContext(Dispatchers.Main) {
                        if (A()) {
                            binding.directionText.text = "$previousAzimuth°$direction"
                            binding.secondDirectionText.text =
                                "$previousAzimuth°$direction"
                            binding.azimuthText.text = azimuthDegrees.toString()
                            binding.magneticFieldText.text = "${magneticFieldStrength}μT"

                            binding.xValueText.text = "x $xValue°"
                            binding.yValueText.text = "y $yValue°"
                        }
                    }
                }
              }
            }
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Sets satellite imagery, centres on the stored location and adds a titled marker there. Any
     * exception during marker or camera setup shows an "invalid" toast instead.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType =
            GoogleMap.MAP_TYPE_SATELLITE
        // This relies on currentLocation having been set before getMapAsync, which the location
        // callback ensures.
        latlngs = LatLng(currentLocation.latitude, currentLocation.longitude)
        Log.d("LocationFragment", "onMapReady: ${currentLocation.latitude},${currentLocation.longitude}")

        try {
            val markerOptions = MarkerOptions()
            markerOptions.position(latlngs)
            markerOptions.title("I am here!")
            this.googleMap?.b(xj.a(latlngs))

            this.googleMap?.addMarker(markerOptions)
            Log.d("locationStatus", "fetched")
        } catch (e: Exception) {
            Toast.makeText(n(), "invalid", Toast.LENGTH_LONG).show()
            e.message
        }
    }


    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The cast throws ClassCastException when U is not a FragmentCompassChips.
     */
    override fun returnToChips() {
        val parentFragment = U as FragmentCompassChips
        parentFragment.selectFirstTab()
    }

    /**
     * Attached to both geocoding scopes, so their uncaught exceptions are logged rather than
     * crashing the app.
     */
    val errorHandler = CoroutineErrorHandler()

    /**
     * It is keyed on CoroutineExceptionHandler, so adding it to a context with + makes it that
     * context's exception handler.
     */
    inner class CoroutineErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext, exception: Throwable,
        ) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }



}
