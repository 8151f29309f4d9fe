/*
 * Turns accelerometer and magnetometer readings into a compass heading, tilt and field-strength
 * readouts, and also shows text built from the device's last known location. Each sensor event is
 * low-pass filtered into the shared gravity and geomagnetic arrays, which feed a rotation matrix
 * and the orientation array; from these the handler builds a rotate animation and the text updates
 * on the main thread. initOnce runs the location flow, sets panel visibility from preferences,
 * sizes the compass, gets the sensor manager and wires click and state listeners.
 * fetchLastLocation reads a cached fix and hands it to findAddress, which geocodes on IO and posts
 * runnables back to the UI thread.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

import android.Manifest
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
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref
import unnamed.CompassMath
import unnamed.AppUtils
import unnamed.CardinalMapper
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.CompassDataUtils
import unnamed.CompassDigitalBinding
import unnamed.DeferredRunnable
import unnamed.FragmentActionDispatcher
import unnamed.ObserverWrapper
import unnamed.LocationTextRunnable
import unnamed.RunnableAddressUpdater
import unnamed.LoggingExceptionHandler

class FragmentDigitalCompass :  BaseFragment<CompassDigitalBinding>(R.layout.fragment_compass_digital), SensorEventListener {
    /**
     * Set in initOnce from the activity; until then it is null, and the safe call in onStop does
     * nothing.
     */
    @JvmField var sensorManager: SensorManager? = null
    /**
     * Whole degrees in 0..359 for the newest event; lastAzimuth is the heading the image was last
     * rotated to, used as the next animation's start and in the heading texts.
     */
    var currentAzimuth = 0
    var lastAzimuth = 0
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Latitude and longitude stay 0.0 until a non-null last location arrives.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Filtered vectors kept across events. They start at zero, so getRotationMatrix can return
     * false for the first events, and the handler then returns early.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Filled by getOrientation with azimuth, pitch and roll, in radians.
     */
    private val orientation = FloatArray(3)
    val exceptionHandler = LoggingExceptionHandler(this)

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Needs this fragment to be hosted inside FragmentCompassChips, because the cast throws
     * otherwise.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).onBackPressed()
    }

    override fun setupViews() {
    }

    override fun onResume() {
        super.onResume()
        // Uses the selected compass's image, or ic_compass_1 when the lookup returns null. The
        // next sensor event can replace this image again.
        if (CompassDataUtils.findCompass(
                pendingActions.getPreferences().getSelectedCompass()
            ) != null
        ) {
            binding.compassImage.setImageResource(
                CompassDataUtils.findCompass(
                    pendingActions.getPreferences().getSelectedCompass()
                )!!.imageId
            )
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
    }

    /**
     * Smoothing, matrix maths and view changes run on Main, one event at a time and in order.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Events that arrive while the fragment is hidden are dropped before any filtering, so the
        // filter state does not move.
        if (!isVisible) return

        // Main.immediate runs the block at once, with no redispatch, when the caller is already on
        // the main thread.
        lifecycleScope.launch(Main.immediate) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Low-pass filter where each reading adds 3%. For example, with gravity[0] at 0
                // and a reading of 9.8, it becomes 0.294 after one event and approaches 9.8 only
                // over many events.
                val alpha = 0.97f
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                val alpha = 0.97f
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0]
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1]
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2]
            }

            val rotationMatrix = FloatArray(9)
            val inclinationMatrix = FloatArray(9)
            // Both filtered vectors are used whichever sensor fired, so an event from one sensor
            // is combined with the other sensor's last filtered value.
            val success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)
            if (!success) return@launch

            SensorManager.getOrientation(rotationMatrix, orientation)
            // orientation[0] lies in -π..π. For example, -90° becomes (-90 + 360) % 360 = 270, and
            // toInt truncates toward zero, so -0.5° becomes 0.
            currentAzimuth = ((Math.toDegrees(orientation[0].toDouble()).toInt() + 360) % 360)

            // Angles are negated so the image turns against the heading. The end angle adds
            // CompassMath.turn's result to lastAzimuth, and the pivot is the view's centre.
            val anim = RotateAnimation(-lastAzimuth.toFloat(), -(lastAzimuth + CompassMath.turn(lastAzimuth, currentAzimuth)).toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            // Updated before the texts are built, so the readouts below show the new heading.
            lastAzimuth = currentAzimuth
            anim.duration = 500
            anim.repeatCount = 0
            // fillAfter keeps the image at the end angle after the 500 ms run, so the next
            // animation starts from where this one stopped.
            anim.fillAfter = true
            withContext(Main) {
                // Visibility is checked again because the fragment may have been hidden while the
                // work ran.
                if (isVisible) {
                    binding.compassImage.startAnimation(anim)
                    binding.levelView.setTilt(
                        Math.toDegrees(orientation[1].toDouble()).toFloat(),
                        Math.toDegrees(orientation[2].toDouble()).toFloat()
                    )
                }
            }

            val cardinal = CardinalMapper.fromIndex(lastAzimuth)
            // Unlike lastAzimuth this stays signed, so a heading shown as 270 appears here as -90.
            val az = Math.toDegrees(orientation[0].toDouble()).toInt()
            // Round to one decimal place
            val magField = Math.round(CompassMath.magnitude(geomagnetic) * 10.0) / 10.0
            // For example, a pitch of -12.34° gives -123.4, which rounds to -123 and becomes
            // -12.3. Math.round rounds halves upward, so -123.5 gives -123.
            val tiltY = Math.round(Math.toDegrees(orientation[1].toDouble()) * 10.0) / 10.0
            val tiltX = Math.round(Math.toDegrees(orientation[2].toDouble()) * 10.0) / 10.0
            withContext(Main) {
                if (isVisible) {
                    // A pitch of -50° or more shows the digital face and indicator; lower pitches
                    // fall back to the same selected-compass lookup that onResume uses. This runs
                    // on every visible event, so it overrides the image set in onResume.
                    if (Math.toDegrees(orientation[1].toDouble())
                            .toFloat() >= -50
                    ) {
                        binding.digitalIndicator.visibility = View.VISIBLE
                        binding.compassImage.setImageResource(R.drawable.ic_compass_digital)
                    } else {
                        binding.digitalIndicator.visibility = View.INVISIBLE
                        binding.compassImage.setImageResource(
                            CompassDataUtils.findCompass(pendingActions.getPreferences().getSelectedCompass())?.imageId
                                ?: R.drawable.ic_compass_1
                        )
                    }

                    // Heading with cardinal direction
                    binding.headingText.text = "$lastAzimuth°$cardinal"

                    binding.headingValueText.text = "$lastAzimuth°$cardinal"

                    binding.azimuthText.text  = az.toString()           // raw azimuth in degrees
                    binding.magneticFieldText.text  = "$magField" + "\u03bcT"      // magnetic field value

                    // Inclination readouts
                    binding.tiltXText.text = "x $tiltX°"
                    binding.tiltYText.text = "y $tiltY°"
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes started again, so this block is queued on
        // every start.
        launchWhenResumed { DeferredRunnable(this, 12).invoke() }
    }

    override fun onStop() {
        super.onStop()
        // After this no sensor callbacks arrive, so readings resume only once the listener is
        // registered again.
        sensorManager?.unregisterListener(this)
    }

    override fun initOnce() {
        // Runs the premium animations only after resume, and only if the fragment is still
        // attached by then.
        lifecycleScope.launchWhenResumed {
            if (!isAdded) return@launchWhenResumed
            mainActivity.premiumContinueButtonAnimation(binding.premiumButton)
            mainActivity.premiumContinueButtonAnimation(binding.premiumLayout)
        }

        // Initialize FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

        // Check for location permission
        val hasLocationPermission = activity?.let {
            // Any failure in the permission check counts as not granted.
            try {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                false
            }
        } ?: false
        // There are three outcomes: permission granted with GPS on fetches the location after 200
        // ms, granted with GPS off opens location settings, and not granted requests permission
        // with code 3. Only GPS_PROVIDER is checked, so a network-only provider counts as off.
        if (hasLocationPermission) {

            // Check if location services are enabled
            val isLocationEnabled = activity?.let {
                try {
                    (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                    false
                }
            } ?: false

            if (isLocationEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchLastLocation()
                }, 200)
            } else {
                // If location is off, open the location settings
                try {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                    // Settings screen not available
                }
            }
        } else {
            // Request location permission if not granted
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                3
            )
        }

        // Primary, options and level use INVISIBLE, which keeps their space in the layout;
        // secondary, details and extra use GONE, which collapses it.
        when (pendingActions.getPreferences().isPrimaryPanelEnabled()) {
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.primaryPanel.visibility = View.INVISIBLE
            }
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.primaryPanel.visibility = View.VISIBLE
            }
        }
        when (pendingActions.getPreferences().isSecondaryPanelEnabled()) {
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.secondaryPanel.visibility = View.GONE
            }
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.secondaryPanel.visibility = View.VISIBLE
            }
        }
        when (pendingActions.getPreferences().isDetailsPanelEnabled()) {
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.detailsPanel.visibility = View.GONE
            }
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.detailsPanel.visibility = View.VISIBLE
            }
        }

        when (pendingActions.getPreferences().isExtraPanelEnabled()) {
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.extraPanel.visibility = View.GONE
            }
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.extraPanel.visibility = View.VISIBLE
            }
        }

        when (pendingActions.getPreferences().isOptionsPanelEnabled()) {
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.optionsPanel.visibility = View.INVISIBLE
            }
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.optionsPanel.visibility = View.VISIBLE
            }
        }

        when (pendingActions.getPreferences().isLevelEnabled()) {
            false -> {
                Log.d("CheckToggle", "buttons: false")
                binding.levelView.visibility = View.INVISIBLE
            }
            true -> {
                Log.d("CheckToggle", "buttons: true")
                binding.levelView.visibility = View.VISIBLE
            }
        }

        binding.compassImage.requestLayout()
        // Width and height both come from screen width, so the compass is square. For example, a
        // width of 1080 gives 756 by 756.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(activity) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(activity) * 0.7).toInt()
        getActivity()?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // Each listener is wrapped with the same codes, 15 and 3, and differs only by dispatcher
        // index 0, 1 or 2; the state observer uses index 3 and is tied to the view lifecycle.
        mainActivity.stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(4, FragmentActionDispatcher(this, 3)))
        binding.premiumButton.setOnClickListener(ClickListenerWrapper(ClickAction(FragmentActionDispatcher(this, 0), 15), 3))
        binding.levelView.setOnClickListener(ClickListenerWrapper(ClickAction(FragmentActionDispatcher(this, 1), 15), 3))
        binding.premiumLayout.setOnClickListener(ClickListenerWrapper(ClickAction(FragmentActionDispatcher(this, 2), 15), 3))
    }

    override fun onHomePressed() {}
    fun fetchLastLocation() {
        // Checks coarse permission; without it nothing happens and latitude and longitude keep
        // their old values.
        if (ContextCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude

                        // A shared holder lets findAddress and RunnableAddressUpdater read the
                        // same result list.
                        val addresses = Ref.ObjectRef<List<Address>>()

                        findAddress(latitude, longitude, addresses)
                    }
                }
        }
    }

    fun findAddress(
        latitude: Double,
        longitude: Double,
        addresses: Ref.ObjectRef<List<Address>>
    ) {
        // Runs on IO because getFromLocation can block on network lookup. requireActivity throws
        // if the fragment has detached, and the catch below takes that exception.
        lifecycleScope.launch(IO) {
            try {
                val geocoder =
                    Geocoder(
                        requireActivity(),
                        Locale.getDefault()
                    )
                // Asks for at most one result. If the call returns null, the !! below throws and
                // the empty catch swallows it, so no text is updated.
                addresses.element = geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1
                )


                if (addresses.element!!.isNotEmpty()) {
                    val cityName = addresses.element!![0].locality
                    val countryName = addresses.element!![0].countryName

                    Log.d("LocationFused", "$cityName,$countryName")
                    // The address runnable is posted only when the first address line exists. The
                    // city and country runnable is posted whenever a result exists, even if
                    // locality or countryName is null.
                    if (addresses.element!![0].getAddressLine(0) != null) {
                        mainActivity.runOnUiThread(RunnableAddressUpdater(4, addresses))
                    }
                    mainActivity.runOnUiThread(
                        LocationTextRunnable(
                            this@FragmentDigitalCompass,
                            cityName,
                            countryName,
                            21
                        )
                    )
                }
            } catch (e: Exception) {

            }
        }
    }
}
