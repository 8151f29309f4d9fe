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
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.s_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import databinding.FragmentCompassLocationBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class FragmentLocationCompass : BaseFragment<FragmentCompassLocationBinding>(R.layout.fragment_compass_location),
    OnMapReadyCallback, SensorEventListener {
    var latitude = 0.0
    var longitude = 0.0
    lateinit var latlngs: LatLng
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var currentLocation: Location
    private var googleMap: GoogleMap? = null

    /**
     * Coroutine errors are only logged, so a failed geocoder call does not crash the app.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }

    private val exceptionHandler = CoroutineErrorHandler()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Falls back to ic_compass_1 when no compass is selected.
        if (y0_2.n(diComponent.sharedRepository.selectedCompass()) != null) {
            val compass = y0_2.n(diComponent.sharedRepository.selectedCompass())!!
            val imageId = compass.imageId
            binding.compassImage.setImageResource(imageId)
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
    }

    override fun onStart() {
        super.onStart()
        runSafely {
            sensorManager?.let { sensorManager ->

                val accelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                // Check if both sensors are available
                if (accelerationSensor != null && magneticSensor != null) {
                    sensorManager.registerListener(
                        this@FragmentLocationCompass,
                        accelerationSensor, SensorManager.SENSOR_DELAY_NORMAL
                    )
                    sensorManager.registerListener(
                        this@FragmentLocationCompass,
                        magneticSensor, SensorManager.SENSOR_DELAY_GAME
                    )
                }
            }
        }


    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart so no events arrive while stopped.
        sensorManager?.unregisterListener(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // currentLocation is always set before this callback, see fetchLocation's only caller.
        latlngs = LatLng(currentLocation.latitude, currentLocation.longitude)
        Log.d(
            "LocationFragment",
            "onMapReady: " + currentLocation.latitude + "," + currentLocation.longitude
        )

        try {
            val marker = MarkerOptions()
            marker.position(latlngs)
            marker.title("I am here!")
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latlngs))
            googleMap?.addMarker(marker)
            Log.d("locationStatus", "fetched")
        } catch (e: Exception) {
            // A failure placing the marker is reported with a toast instead of crashing.
            Toast.makeText(n(), "invalid", Toast.LENGTH_LONG).show()
            e.message
        }

    }


    override fun navigateUp() {
    }


    /**
     * Assumes the parent is FragmentCompassChips; any other parent throws ClassCastException.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).selectFirstTab()
    }

    override fun onViewReady() {

    }

    override fun onViewCreatedOneTime() {
        // Location, geocoding and the map run only with a connection, x() true, and both fine and
        // coarse location granted; otherwise currentLocation stays unset.
        if (diComponent.internetManager.isConnected() && x() == true) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

            if (ContextCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                val context = n()
                if (context != null && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location: Location? ->
                            if (location != null) {
                                Log.d("LocationFused", "addOnSuccessListener if:" + location)
                                latitude = location.latitude
                                longitude = location.longitude
                                // Local copies so both coroutines use this fix's coordinates.
                                val latitude = latitude
                                val longitude = longitude
                                Log.d("LocationFused", "findAddress")
                                var addressList: List<Address> = ArrayList()
                                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                                    try {
                                        addressList =
                                            Geocoder(hostActivity, Locale.getDefault()).getFromLocation(
                                                latitude, longitude, 1
                                            )!!
                                        if (addressList.isNotEmpty()) {
                                            val address = addressList[0].getAddressLine(0)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                                    try {
                                        addressList =
                                            Geocoder(Z(), Locale.getDefault()).getFromLocation(
                                                latitude, longitude, 1
                                            )!!
                                        if (addressList.isNotEmpty()) {

                                            val city = addressList[0].locality
                                            val country = addressList[0].countryName
                                            Log.d("LocationFused", "$city,$country")
                                            val address = addressList[0].getAddressLine(0)
                                            if (address != null) {
                                                mainActivity.runOnUiThread {
                                                    addressList[0].getAddressLine(0)
                                                }
                                            }
                                            // Visibility follows connectivity as it is when the
                                            // geocoder result arrives.
                                            mainActivity.runOnUiThread {
                                                if (diComponent.internetManager.isConnected()) {
                                                    binding.parentView.visibility = View.VISIBLE
                                                } else {
                                                    binding.parentView.visibility = View.GONE
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                                // Must be assigned before fetchLocation, because onMapReady reads
                                // currentLocation and getMapAsync is only requested from
                                // fetchLocation.
                                currentLocation = location
                                fetchLocation()
                            } else {
                                // Location is null, handle the case here
                                Toast
                                    .makeText(
                                        j(),
                                        "Location Unreachable",
                                        Toast.LENGTH_LONG
                                    )
                                    .show()
                            }
                        }
                }
            }
        }

        runSafely {
            if (diComponent.internetManager.isConnected()) {
                binding.parentView.visibility = View.VISIBLE
            } else {
                binding.parentView.visibility = View.GONE
                // Without a connection the content is hidden and the no-internet dialog is opened.
                mainActivity.navController.navigate(R.id.noInternetDialogFragment, null)
            }
        }
        mainActivity.weatherLiveData.observe(viewLifecycleOwner) { weatherApi ->
            if (diComponent.internetManager.isConnected()) {
                binding.btnShowWeather.visibility = View.VISIBLE
                // toInt truncates toward zero: 21.7 shows "21°", -3.9 shows "-3°".
                val temp = weatherApi.current.temp_c.toInt().toString() + "\u00B0"
                binding.temperatureText.text = temp
            } else {
                binding.btnShowWeather.visibility = View.GONE
            }
        }

        // Runs once the lifecycle is started and suspends while it is stopped.
        lifecycleScope.launchWhenStarted {
            if (x() == true) {
                mainActivity.premiumContinueButtonAnimation(binding.selectCompassBtn)
                mainActivity.premiumContinueButtonAnimation(binding.btnShowWeather)
            }
        }
        // The map, angles and bubble views use INVISIBLE so they keep their space; the other
        // panels use GONE and collapse.
        val checkMapSettings =
            diComponent.sharedRepository.isMapEnabled()
        if (!checkMapSettings) {
            Log.d("CheckToggle", "buttons: false")
            binding.mapLayout.visibility = View.INVISIBLE
        } else if (checkMapSettings) {
            Log.d("CheckToggle", "buttons: true")
            binding.mapLayout.visibility = View.VISIBLE

        }
        val check =
            diComponent.sharedRepository.isHeadingEnabled()
        if (!check) {
            Log.d("CheckToggle", "buttons: false")
            binding.headingLayout.visibility = View.GONE
        } else if (check) {
            Log.d("CheckToggle", "buttons: true")
            binding.headingLayout.visibility = View.VISIBLE

        }
        val check2 =
            diComponent.sharedRepository.isMagneticFieldEnabled()
        if (!check2) {
            Log.d("CheckToggle", "buttons: false")
            binding.magneticFieldLayout.visibility = View.GONE
        } else if (check2) {
            Log.d("CheckToggle", "buttons: true")
            binding.magneticFieldLayout.visibility = View.VISIBLE

        }
        val check3 =
            diComponent.sharedRepository.isAzimuthEnabled()
        if (!check3) {
            Log.d("CheckToggle", "buttons: false")
            binding.azimuthLayout.visibility = View.GONE
        } else if (check3) {
            Log.d("CheckToggle", "buttons: true")
            binding.azimuthLayout.visibility = View.VISIBLE

        }
        val check4 =
            diComponent.sharedRepository.isAnglesEnabled()
        if (!check4) {
            Log.d("CheckToggle", "buttons: false")
            binding.anglesLayout.visibility = View.INVISIBLE
        } else if (check4) {
            Log.d("CheckToggle", "buttons: true")
            binding.anglesLayout.visibility = View.VISIBLE

        }
        val check5 =
            diComponent.sharedRepository.isBubbleViewEnabled()
        if (!check5) {
            Log.d("CheckToggle", "buttons: false")
            binding.bubbleView.visibility = View.INVISIBLE
        } else if (check5) {
            Log.d("CheckToggle", "buttons: true")
            binding.bubbleView.visibility = View.VISIBLE

        }

        binding.compassImage.requestLayout()
        // Width and height are both 70% of y0_2.r(j()), keeping the dial square; a value of 1000
        // gives 700.
        binding.compassImage.layoutParams.width = (y0_2.r(j()) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (y0_2.r(j()) * 0.7).toInt()
        j()?.let {
            // onStart reads sensorManager. If j() is null it stays null and no sensor listener is
            // registered.
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // The fix arrives asynchronously, so these fields are usually still 0.0 here; onMapReady
        // replaces latlngs with the real position.
        latlngs = LatLng(latitude, longitude)

        OnClickListeners.setSafeOnClickListener(binding.selectCompassBtn) {
            // Type 1 opens one selection screen; any other value opens the other.
            if (diComponent.sharedRepository.compassSelectionType() == 1) {
                mainActivity.navController.navigate(R.id.selectionCompassFragment, null)
            } else {
                mainActivity.navController.navigate(R.id.fragmentSelectionCompassAb, null)
            }
        }
        OnClickListeners.setSafeOnClickListener(binding.bubbleView) {
            mainActivity.navController.navigate(R.id.fragmentLevelMetersFragment, null)
            onNavigated()
        }
        OnClickListeners.setSafeOnClickListener(binding.btnShowWeather) {
            mainActivity.navController.navigate(R.id.fragmentWeather, null)
            onNavigated()
        }
        // An empty listener makes the overlay clickable, so it consumes taps before they reach the
        // views beneath.
        binding.overlayView.setOnClickListener { }

    }


    //ACCELEROMETER SENSOR AND GEOMAGNETIC FIELD WORK
    val orientationAngles = FloatArray(3)


    private val gravityValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    /**
     * Holds 0..359 after normalisation in onSensorChanged.
     */
    private var azimuthDegrees: Int = 0
    private var previousAzimuth: Int = 0
    private var sensorManager: SensorManager? = null


    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {

        // Low-pass filter: each reading moves the stored value only 3% of the way. From 0, a
        // steady 9.8 reading gives 0.294 after one event, so the dial settles over many events
        // instead of jittering.
        val alpha = 0.97f // Adjust this value according to your needs
        lifecycleScope.launch(Dispatchers.IO) {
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
            val r = FloatArray(9)
            val i = FloatArray(9)
            // Both arrays start at zero, so this returns false, and nothing is drawn, until enough
            // readings of both sensors have built up.
            val success = SensorManager.getRotationMatrix(r, i, gravityValues, magneticValues)
            if (success) {
                SensorManager.getOrientation(r, orientationAngles)
                azimuthDegrees = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
                // toDegrees yields -180..180; adding 360 and taking the remainder maps it to
                // 0..359, for example -90 becomes 270.
                azimuthDegrees = (azimuthDegrees + 360) % 360
                // Angles are negated so the dial turns against the heading and its north mark
                // stays on magnetic north.
                val animation = RotateAnimation(
                    -previousAzimuth.toFloat(),
                    -azimuthDegrees.toFloat(),
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
                // From here on previousAzimuth equals the new heading, so the texts below show the
                // current value and the next animation starts from it.
                previousAzimuth = azimuthDegrees
                animation.duration = 500

                animation.repeatCount = 0

                // Keeps the dial at the end angle after the animation, since the next one starts
                // from that angle.
                animation.fillAfter = true
                withContext(Dispatchers.Main) {
                    // Views are touched only when A() is true.
                    if (A()) {
                        binding.compassImage.startAnimation(animation)
                        binding.bubbleView.update(
                            Math.toDegrees(orientationAngles[1].toDouble()).toFloat(),
                            Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
                        )
                    }
                }
                val cardinalDirection =
                    Cardinal.values()[getCompass(previousAzimuth)]
                // This is the same azimuth as above but not normalised, so it stays in -180..180.
                val rollDegrees =
                    Math.toDegrees(orientationAngles[0].toDouble()).toInt()
                val magneticField =
                    s_2.F(magneticValues[0] * 10.0) / 10.0
                val pitchDegrees =
                    s_2.F(gravityValues[1] * 10.0) / 10.0
                val angleDegrees =
                    s_2.F(gravityValues[0] * 10.0) / 10.0
                withContext(Dispatchers.Main) {
                    if (A()) {

                        binding.headingText.text = buildString {
                            append("$previousAzimuth°")
                            append(cardinalDirection)
                        }
                        binding.directionText.text = buildString {
                            append("$previousAzimuth°")
                            append(cardinalDirection)
                        }


                        binding.azimuthText.text = rollDegrees.toString()
                        binding.magneticFieldText.text = buildString {
                            append(magneticField.toString())
                            append("μT")
                        }



                        binding.xAngleText.text = buildString {
                            append("x ")
                            append(angleDegrees)
                            append("°")
                        }
                        binding.yAngleText.text = buildString {
                            append("y ")
                            append(pitchDegrees)
                            append("°")
                        }


                    }
                }
            }
        }
    }

    // Maps an azimuth in degrees to an index into Cardinal.values()
    private fun getCompass(azimuth: Int): Int {
        val sectorSize = 360 / Cardinal.values().size
        // The double modulo keeps any integer azimuth in 0..359 before dividing. If Cardinal has 8
        // values, sectorSize is 45 and an azimuth of 100 gives index 2.
        val index = (azimuth % 360 + 360) % 360 / sectorSize
        return if (index < 0) (index + Cardinal.values().size) % Cardinal.values().size else index
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun fetchLocation() {
        Log.d("LocationFragment", "fetchLocations: $currentLocation")
        if (x() == true) {
            // Throws if the layout has no SupportMapFragment with this id.
            val mapFragment = childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }
    }
}
