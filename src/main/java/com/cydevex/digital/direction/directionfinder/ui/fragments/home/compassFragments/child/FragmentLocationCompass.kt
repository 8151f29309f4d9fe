/*
 * Drives a compass screen that combines live sensor heading with a map, address and weather
 * readouts. Accelerometer and magnetometer events feed low-pass filtered vectors into a rotation
 * matrix. Its orientation angles rotate the dial, tilt the level view and fill the heading, field
 * and tilt texts. initOnce wires everything once: it asks for the last known fix when online and
 * permitted, observes the activity's state for weather, sets readout visibility from preferences,
 * sizes the dial and obtains the sensor manager. onMapReady then marks currentLocation, and
 * WeatherObserver serves both button clicks, by tag, and the weather result.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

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
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CompassMath
import unnamed.AppUtils
import unnamed.CardinalMapper
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.CompassDataUtils
import unnamed.FragmentCompassBinding
import unnamed.LocationCompassTask
import unnamed.NoOpClickListener
import unnamed.ObserverWrapper
import unnamed.ValueTransform

/**
 * Location compass tab: the compass dial with its readouts over a normal map centred on the last
 * known location. It shares its layout with the satellite tab.
 */
class FragmentLocationCompass : BaseFragment<FragmentCompassBinding>(R.layout.fragment_compass_location),
    OnMapReadyCallback, SensorEventListener {
    /**
     * Stay 0.0 unless assigned from outside this class; initOnce builds the first latlngs from
     * them, so it starts at 0,0 until onMapReady replaces it with currentLocation.
     */
    var latitude = 0.0
    var longitude = 0.0
    lateinit var latlngs: LatLng

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Read by onMapReady; as lateinit it throws UninitializedPropertyAccessException if read
     * before it is assigned.
     */
    lateinit var currentLocation: Location
    private var googleMap: GoogleMap? = null

    /**
     * Keyed by CoroutineExceptionHandler, so adding an instance to a coroutine context installs it
     * as that context's handler; it only logs what the coroutine itself does not catch.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }

    private val exceptionHandler = CoroutineErrorHandler()

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a change to the stored compass choice made while this screen
        // was away shows on return; an unknown choice falls back to ic_compass_1.
        val compass = CompassDataUtils.findCompass(pendingActions.preferences.selectedCompass)
        if (compass != null) {
            binding.compassImage.setImageResource(compass.imageId)
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
    }

    override fun onStart() {
        super.onStart()
        launchWhenResumed { LocationCompassTask(this, 0).invoke() }
    }

    override fun onStop() {
        super.onStop()
        // Stops all sensor callbacks to this listener while stopped; the safe call covers the case
        // where initOnce found no activity.
        sensorManager?.unregisterListener(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // currentLocation is always set before this callback, see LocationCallbackDispatcher.
        latlngs = LatLng(currentLocation.latitude, currentLocation.longitude)
        Log.d("LocationFragment", "onMapReady: " + currentLocation.latitude + "," + currentLocation.longitude)
        try {
            // The camera moves to the fix without changing zoom, then a titled marker is added;
            // any exception in this block only shows a toast.
            val marker = MarkerOptions()
            marker.position(latlngs)
            marker.title("I am here!")
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latlngs))
            googleMap?.addMarker(marker)
            Log.d("locationStatus", "fetched")
        } catch (e: Exception) {
            Toast.makeText(context, "invalid", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The cast requires this fragment to be a child of FragmentCompassChips and throws for any
     * other parent.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).onBackPressed()
    }

    override fun setupViews() {
    }

    override fun initOnce() {
        // Location, geocoding and the map run only with a connection and both fine and coarse
        // location granted; otherwise currentLocation stays unset.
        if (pendingActions.connectivity.isConnected && isAdded) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
            val context = context
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                context != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // lastLocation can deliver null when no fix is cached; the dispatcher receives
                // whatever arrives.
                fusedLocationClient.lastLocation.addOnSuccessListener {
                    LocationCallbackDispatcher(this, 3).invoke(it)
                }
            }
        }

        launchWhenResumed { LocationCompassTask(this, 1).invoke() }
        // WeatherObserver made without a tag takes the default 3, so state updates reach the
        // branch that expects a WeatherApi value.
        mainActivity.stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(9, WeatherObserver(this)))

        // Suspends until the lifecycle reaches STARTED, then starts both button animations;
        // isAdded skips them for a detached fragment.
        lifecycleScope.launchWhenStarted {
            if (isAdded) {
                mainActivity.premiumContinueButtonAnimation(binding.premiumButton)
                mainActivity.premiumContinueButtonAnimation(binding.weatherButton)
            }
        }
        // INVISIBLE keeps a view's space and GONE collapses it: map, tilt and level keep their
        // place when off, while heading, field and azimuth rows close up.
        binding.mapLayout.visibility = if (pendingActions.preferences.isLocationEnabled) View.VISIBLE else View.INVISIBLE
        binding.headingLayout.visibility = if (pendingActions.preferences.isHeadingEnabled) View.VISIBLE else View.GONE
        binding.magneticFieldLayout.visibility = if (pendingActions.preferences.isMagneticFieldEnabled) View.VISIBLE else View.GONE
        binding.azimuthLayout.visibility = if (pendingActions.preferences.isAzimuthEnabled) View.VISIBLE else View.GONE
        binding.tiltLayout.visibility = if (pendingActions.preferences.isTiltEnabled) View.VISIBLE else View.INVISIBLE
        binding.levelView.visibility = if (pendingActions.preferences.isLevelEnabled) View.VISIBLE else View.INVISIBLE

        binding.compassImage.requestLayout()
        // The dial is square at 70% of the screen width.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(getActivity()) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(getActivity()) * 0.7).toInt()
        getActivity()?.let {
            // onStart reads sensorManager; without an activity it stays null and nothing registers.
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        latlngs = LatLng(latitude, longitude)

        // Tags 0, 1 and 2 pick the navigation target in WeatherObserver; all three buttons pass
        // the same ClickAction and ClickListenerWrapper arguments.
        binding.premiumButton.setOnClickListener(ClickListenerWrapper(ClickAction(WeatherObserver(this, 0), 15), 3))
        binding.levelView.setOnClickListener(ClickListenerWrapper(ClickAction(WeatherObserver(this, 1), 15), 3))
        binding.weatherButton.setOnClickListener(ClickListenerWrapper(ClickAction(WeatherObserver(this, 2), 15), 3))
        // Makes the map area take taps before they reach the views beneath.
        binding.mapLayout.setOnClickListener(NoOpClickListener())
    }

    /**
     * Looks up the address of a fix off the main thread and shows city and country.
     */
    fun findAddress(latitude: Double, longitude: Double) {
        // A fresh scope not tied to the lifecycle, so the lookup can finish after the view is
        // gone; the isAdded check before writing covers that.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                // Asks for at most one result; a null list failing the !! or a geocoder
                // IOException ends in the empty catch, leaving the text unchanged.
                val addressList: List<Address> =
                    Geocoder(getHostActivity(), Locale.getDefault()).getFromLocation(latitude, longitude, 1)!!
                if (addressList.isNotEmpty()) {
                    val city = addressList[0].locality
                    val country = addressList[0].countryName
                    Log.d("LocationFused", "$city,$country")
                    withContext(Dispatchers.Main) {
                        if (isAdded && binding != null) {
                            binding.countryNameText.text = "$city,$country "
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    //ACCELEROMETER SENSOR AND GEOMAGNETIC FIELD WORK
    val orientationAngles = FloatArray(3)
    /**
     * Filtered vectors start at zero and carry over between events; each event updates only the
     * array matching its sensor type.
     */
    private val gravityValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    private var azimuthDegrees: Int = 0
    /**
     * Angle the dial was last rotated to, in 0..359; the texts below show this value.
     */
    private var previousAzimuth: Int = 0
    @JvmField var sensorManager: SensorManager? = null

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // Low-pass filter: each reading moves the stored value only 3% of the way.
        val alpha = 0.97f
        // Main.immediate runs the block at once when already on the main thread, so all updates to
        // the shared arrays happen there.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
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
            // Returns false when the filtered vectors give no usable matrix, for instance while
            // gravity is still near zero just after start; the event then changes nothing on
            // screen.
            val success = SensorManager.getRotationMatrix(r, i, gravityValues, magneticValues)
            if (success) {
                SensorManager.getOrientation(r, orientationAngles)
                // toDegrees yields -180..180; adding 360 and taking the remainder maps it to 0..359.
                azimuthDegrees = (Math.toDegrees(orientationAngles[0].toDouble()).toInt() + 360) % 360
                // Angles are negated so the dial turns against the heading.
                val animation = RotateAnimation(
                    -previousAzimuth.toFloat(), -(previousAzimuth + CompassMath.turn(previousAzimuth, azimuthDegrees)).toFloat(),
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
                )
                // Saved only after the animation is built, so the next event starts from the angle
                // this one ends on.
                previousAzimuth = azimuthDegrees
                // Each rotation lasts 500 ms and plays once; fillAfter holds the dial at the end
                // angle instead of snapping back.
                animation.duration = 500
                animation.repeatCount = 0
                animation.fillAfter = true
                // isVisible guards the binding writes while the fragment is hidden or has no view.
                withContext(Dispatchers.Main) {
                    if (isVisible) {
                        binding.compassImage.startAnimation(animation)
                        // getOrientation puts pitch in index 1 and roll in index 2, both in
                        // radians, converted here to degrees.
                        binding.levelView.setTilt(
                            Math.toDegrees(orientationAngles[1].toDouble()).toFloat(),
                            Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
                        )
                    }
                }
                val cardinalDirection = CardinalMapper.fromIndex(previousAzimuth)
                // The same azimuth not normalised, so it stays in -180..180.
                val rollDegrees = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
                // Math.round(x*10)/10.0 keeps one decimal: a magnitude of 48.26 gives 482.6,
                // rounds to 483 and shows 48.3μT.
                val magneticField = Math.round(
                    CompassMath.magnitude(magneticValues) * 10.0
                ) / 10.0
                val pitchDegrees = Math.round(Math.toDegrees(orientationAngles[1].toDouble()) * 10.0) / 10.0
                val angleDegrees = Math.round(Math.toDegrees(orientationAngles[2].toDouble()) * 10.0) / 10.0
                withContext(Dispatchers.Main) {
                    if (isVisible) {
                        // Heading and direction texts show the same string, e.g. 270 followed by
                        // CardinalMapper's label for it.
                        binding.headingText.text = "$previousAzimuth°$cardinalDirection"
                        binding.directionText.text = "$previousAzimuth°$cardinalDirection"
                        binding.azimuthText.text = rollDegrees.toString()
                        binding.magneticFieldText.text = "${magneticField}μT"
                        // tiltXText shows angleDegrees from index 2 and tiltYText shows
                        // pitchDegrees from index 1.
                        binding.tiltXText.text = "x $angleDegrees°"
                        binding.tiltYText.text = "y $pitchDegrees°"
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Clicks (0 compass selection, 1 level meter, 2 weather) and, made without a tag, the weather
     * result that shows the temperature while online.
     */
    class WeatherObserver(val fragment: FragmentLocationCompass, val tag: Int = 3) : ValueTransform {
        /**
         * Always returns Unit. Tags 0 to 2 only navigate and ignore value; any other tag casts
         * value to WeatherApi, and the cast throws for any other type.
         */
        override fun invoke(value: Any?): Any {
            val navController = fragment.mainActivity.navController
            when (tag) {
                0 -> navController.navigate(R.id.selectionCompassFragment, null)
                1 -> navController.navigate(R.id.fragmentLevelMetersFragment, null)
                2 -> navController.navigate(R.id.fragmentWeather, null)
                else -> {
                    val weather = value as com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi
                    // Connectivity is checked when the result arrives: offline the weather button
                    // is hidden and the temperature text keeps its old value.
                    if (fragment.pendingActions.connectivity.isConnected) {
                        fragment.binding.weatherButton.visibility = View.VISIBLE
                        // toInt truncates toward zero: 21.7 shows "21°".
                        fragment.binding.temperatureText.text = weather.current.temp_c.toInt().toString() + "\u00B0"
                    } else {
                        fragment.binding.weatherButton.visibility = View.GONE
                    }
                }
            }
            return Unit
        }
    }
}
