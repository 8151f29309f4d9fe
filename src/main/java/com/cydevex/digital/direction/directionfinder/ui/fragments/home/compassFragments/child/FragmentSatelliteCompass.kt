/*
 * Shows a compass dial over a satellite map, with readouts for heading, azimuth, magnetic field
 * strength and tilt. initOnce does the setup: if the location preference is on and both location
 * permissions are granted, it asks the fused location client for the last known location and
 * passes it to LocationCallbackDispatcher. It also shows or hides each readout row from
 * preferences, sizes the dial, fetches the SensorManager and wires the buttons. Each sensor event
 * updates low-pass filtered readings kept in fields, derives orientation angles from them,
 * animates the dial and refreshes the text. onMapReady reads the lateinit currentLocation, so that
 * field must be assigned before the map callback arrives.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import unnamed.CompassMath
import unnamed.AppUtils
import unnamed.CardinalMapper
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.CompassDataUtils
import unnamed.CompassSatelliteActions
import unnamed.FragmentCompassBinding
import unnamed.ObserverWrapper
import unnamed.NoOpClickListener
import unnamed.RunnableAddressUpdater
import unnamed.SatelliteCompassAction
import unnamed.LoggingExceptionHandler

class FragmentSatelliteCompass : BaseFragment<FragmentCompassBinding>(R.layout.fragment_compass_location),
    OnMapReadyCallback, SensorEventListener {
    /**
     * Starts at 0.0 and feeds the initial latLng in initOnce; onMapReady later replaces latLng
     * using currentLocation instead.
     */
    var latitude = 0.0
    var longitude = 0.0
    private lateinit var latLng: LatLng
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Null until onMapReady stores the map, so uses go through safe calls.
     */
    private var googleMap: GoogleMap? = null
    lateinit var currentLocation: Location
    @JvmField var sensorManager: SensorManager? = null
    /**
     * azimuth is the current heading in whole degrees, 0 to 359; lastAzimuth is the angle the dial
     * was last animated toward and is the start angle of the next animation.
     */
    private var azimuth = 0
    private var lastAzimuth = 0
    /**
     * These arrays are reused across every sensor event and start at zero, so filtered readings
     * build up from zero over the first events.
     */
    private val orientationAngles = FloatArray(3)
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    private val exceptionHandler = LoggingExceptionHandler(this)

    /**
     * Assumes the parent is a FragmentCompassChips; the unchecked cast throws otherwise.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).onBackPressed()
    }

    override fun onHomePressed() {
    }
    override fun setupViews() {
    }
    override fun initOnce() {
        if (pendingActions.getPreferences().isLocationEnabled() &&isAdded) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
            // Both fine and coarse permission are required; if context is null the let yields
            // null, which never equals PERMISSION_GRANTED, so no request is made.
            if (ContextCompat.checkSelfPermission(
                   mainActivity,
                    ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED && context?.let {
                    ContextCompat.checkSelfPermission(
                        it, ACCESS_COARSE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED
            ) {
                // The success listener fires asynchronously after initOnce returns, so anything
                // that needs the location has to wait for this callback.
                fusedLocationClient.lastLocation.addOnSuccessListener {
                    LocationCallbackDispatcher(
                        this, 4
                    ).invoke(it)
                }
            }
        }
        launchWhenResumed { SatelliteCompassAction(this, 1).invoke() }

        mainActivity.stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(9, CompassSatelliteActions(this, 3)))
        // Deferred until resumed, and isAdded is checked again because the fragment may have been
        // detached in the meantime.
        lifecycleScope.launchWhenResumed {
            if (isAdded){

                mainActivity.premiumContinueButtonAnimation(binding.premiumButton)
                mainActivity.premiumContinueButtonAnimation(binding.weatherButton)}
        }
        // Direction, heading and level use INVISIBLE, which keeps their space in the layout, while
        // magnetic field, tilt and azimuth use GONE, which collapses the row.
        when (pendingActions.getPreferences().isDirectionEnabled()) {
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.directionLayout.visibility = View.VISIBLE
            }
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.directionLayout.visibility = View.INVISIBLE
            }
        }

        when (pendingActions.getPreferences().isMagneticFieldEnabled()) {
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.magneticFieldLayout.visibility = View.VISIBLE
            }
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.magneticFieldLayout.visibility = View.GONE
            }
        }
        when (pendingActions.getPreferences().isTiltEnabled()) {
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.tiltLayout.visibility = View.VISIBLE
            }
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.tiltLayout.visibility = View.GONE
            }
        }
        when (pendingActions.getPreferences().isAzimuthEnabled()) {
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.azimuthLayout.visibility = View.VISIBLE
            }
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.azimuthLayout.visibility = View.GONE
            }
        }
        when (pendingActions.getPreferences().isHeadingEnabled()) {
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.headingLayout.visibility = View.VISIBLE
            }
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.headingLayout.visibility = View.INVISIBLE
            }
        }
        when (pendingActions.getPreferences().isLevelEnabled()) {
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.levelView.visibility = View.VISIBLE
            }
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.levelView.visibility = View.INVISIBLE
            }
        }
        binding.compassImage.requestLayout()
        // The dial is a square 70% of the screen width, e.g. 1080 px wide gives 756 by 756 px.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(activity) * .7).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(activity) * .7).toInt()
        // sensorManager stays null when there is no activity; onStop uses a safe call for that
        // case.
        activity?.let { sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        latLng= LatLng(latitude,longitude)


        // Consumes clicks on the map area
        binding.mapLayout.setOnClickListener(NoOpClickListener() )
        binding.premiumButton.setOnClickListener(ClickListenerWrapper(ClickAction(CompassSatelliteActions(this, 0),15), 3))
        binding.levelView.setOnClickListener(ClickListenerWrapper(ClickAction(CompassSatelliteActions(this, 1),15), 3))
        binding.weatherButton.setOnClickListener(ClickListenerWrapper(ClickAction(CompassSatelliteActions(this, 2),15), 3))
    }


    /**
     * Reverse-geocodes to at most one address and stores the list in the caller's Ref, so the
     * caller reads it after return. A thrown exception, including one from the !! on a null
     * result, is caught and leaves the Ref unchanged.
     */
    fun geocodeAddress(latitude: Double, longitude: Double, address: Ref.ObjectRef<List<Address>>) {
        try {
            val geocoder = Geocoder(hostActivity, Locale.getDefault())
            address.element = geocoder.getFromLocation(latitude, longitude, 1)!!
            if (address.element!!.isNotEmpty()) {
                address.element!![0].getAddressLine(0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Switches to satellite tiles, then centers the camera at zoom 17 on currentLocation and adds
     * a marker; an exception from the camera or marker calls shows a toast.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        latLng = LatLng(currentLocation.latitude, currentLocation.longitude)
        Log.d("LocationFragment", "onMapReady: ${currentLocation.latitude},${currentLocation.longitude}")
        try {
            val markerOptions = MarkerOptions().position(latLng)
                .title("I am here!")

            this.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            this.googleMap?.addMarker(markerOptions)
            Log.d("locationStatus", "fetched")
        } catch (e: Exception) {
            Toast.makeText(context, "invalid", Toast.LENGTH_LONG).show()
            e.message
        }
    }

    /**
     * Like geocodeAddress, but also shows the place. View updates are posted with runOnUiThread,
     * so it can be called from a background thread, which suits the blocking Geocoder call. The
     * address runnable is posted before the city text, and both run in that order. A null locality
     * or country prints as "null" in the template.
     */
    fun geocodeAndShow(latitude: Double, longitude: Double, address: Ref.ObjectRef<List<Address>>) {
        try {
            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            address.element = geocoder.getFromLocation(latitude, longitude, 1)!!
            if (address.element!!.isNotEmpty()) {

                val city = address.element!![0].locality
                val country = address.element!![0].countryName
                Log.d("LocationFused", "$city,$country")
                if (address.element!![0].getAddressLine(0) != null) {
                    mainActivity.runOnUiThread (RunnableAddressUpdater(6, address))
                }
                mainActivity.runOnUiThread { binding.countryNameText.text = "$city,$country " }

            }

        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to ic_compass_1 when the saved compass id matches no entry.
        val compass = CompassDataUtils.findCompass(pendingActions.getPreferences().getSelectedCompass())
        if (compass != null) binding.compassImage.setImageResource(CompassDataUtils.findCompass(pendingActions.getPreferences().getSelectedCompass())!!.imageId)
        else binding.compassImage.setImageResource(R.drawable.ic_compass_1)
    }



    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Each event is processed at once on the main thread, in arrival order. The filtered
        // readings live in fields, so smoothing carries across events.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // These locals alias the field arrays, so writes here persist to the next event.
            val orientationAngles = orientationAngles
            val magnetometerReading = magnetometerReading
            val accelerometerReading = accelerometerReading
            // Low-pass filter on the raw sensor values
            val alpha = 0.97f
            // With alpha 0.97 each event moves the stored value 3% toward the new sample: stored 0
            // and sample 10 gives 0.3, and the next sample of 10 gives 0.591. Only the array
            // matching the event's sensor type changes; the other keeps its previous value.
            val k: Int = Sensor.TYPE_ACCELEROMETER
            if (sensorEvent.sensor.type === k) {
                accelerometerReading[0] = alpha * accelerometerReading[0] + (1 - alpha) * sensorEvent.values[0]
                accelerometerReading[1] = alpha * accelerometerReading[1] + (1 - alpha) * sensorEvent.values[1]
                accelerometerReading[2] = alpha * accelerometerReading[2] + (1 - alpha) * sensorEvent.values[2]
            }
            val j: Int = Sensor.TYPE_MAGNETIC_FIELD
            if (sensorEvent.sensor.type === j) {
                magnetometerReading[0] = alpha * magnetometerReading[0] + (1 - alpha) * sensorEvent.values[0]
                magnetometerReading[1] = alpha * magnetometerReading[1] + (1 - alpha) * sensorEvent.values[1]
                magnetometerReading[2] = alpha * magnetometerReading[2] + (1 - alpha) * sensorEvent.values[2]
            }

            val rotationMatrix = FloatArray(9)
            // The second matrix is the inclination output and is discarded. getRotationMatrix
            // returns false when gravity is too weak, as in free fall or while the filtered arrays
            // are still near zero, and then nothing is updated for this event.
            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                FloatArray(9),
                accelerometerReading,
                magnetometerReading
            )
            if (!success) return@launch

            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // getOrientation gives the azimuth in radians from -π to π; adding 360 and taking the
            // remainder maps it to 0..359, e.g. -90° becomes 270.
            azimuth = (Math.toDegrees(orientationAngles[0].toDouble()).toInt() + 360) % 360

            // Angles are negated so the dial turns against the heading, pivoting on its center.
            // The end angle is lastAzimuth plus the CompassMath.turn result.
            val rotateAnimation = RotateAnimation(
                (-lastAzimuth).toFloat(),
                (-(lastAzimuth + CompassMath.turn(lastAzimuth, azimuth))).toFloat(),
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // lastAzimuth stores the wrapped azimuth, so the next animation starts from 0..359.
            // fillAfter keeps the dial at its end angle until the next animation starts.
            lastAzimuth = azimuth

            rotateAnimation.duration = 500L
            rotateAnimation.repeatCount = 0
            rotateAnimation.fillAfter = true

            withContext(Dispatchers.Main) {
                // Skips view work once the fragment is not visible, because the binding may no
                // longer be usable then.
                if (!isVisible) return@withContext

                binding.compassImage.startAnimation(rotateAnimation)

                // Pitch (index 1) and roll (index 2) are passed in degrees.
                binding.levelView.setTilt(
                    Math.toDegrees(orientationAngles[1].toDouble()).toFloat(),
                    Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
                )

            }
            // finalAzimuth is not wrapped, so it runs from -180 to 180: a heading shown as 270° in
            // the heading text appears as -90 in azimuthText.
            val direction = CardinalMapper.fromIndex(lastAzimuth)
            val finalAzimuth = Math.toDegrees(orientationAngles[0].toDouble()).toInt()

            // The filtered field magnitude and the tilt angles are rounded to one decimal, e.g.
            // 47.36 becomes 473.6, then 474, then 47.4.
            val q = (CompassMath.magnitude(magnetometerReading) * 10.0).roundToInt() / 10.0
            val m = (Math.toDegrees(orientationAngles[1].toDouble()) * 10.0).roundToInt() / 10.0
            val z = (Math.toDegrees(orientationAngles[2].toDouble()) * 10.0).roundToInt() / 10.0

            withContext(Dispatchers.Main) {
                if (!isVisible) return@withContext
                binding.directionText.text = "${lastAzimuth}°$direction"
                binding.headingText.text = "${lastAzimuth}°$direction"
                binding.azimuthText.text = "${finalAzimuth}"
                binding.magneticFieldText.text = "$q" + "μT"
                // x shows roll (index 2) and y shows pitch (index 1).
                binding.tiltXText.text = "x $z°"
                binding.tiltYText.text = "y $m°"
            }
        }
    }


    /**
     * Accuracy changes are ignored; readings are used whatever their reported accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onStart() {
        super.onStart()
        launchWhenResumed { SatelliteCompassAction(this, 0).invoke() }
    }

    override fun onStop() {
        super.onStop()
        // Stops sensor callbacks while the fragment is not started; the safe call covers a manager
        // that was never obtained.
        sensorManager?.unregisterListener(this)
    }
}
