/*
 * Turns accelerometer and magnetometer readings into a rotating compass image with heading, tilt,
 * axis and magnetic field readouts, and looks up the place name for the device's last known
 * location. initOnce runs first: it creates the location client, starts the permission and GPS
 * check, and shows or hides each readout card from saved preferences. It also sizes the image,
 * gets the SensorManager and wires the click handlers. onSensorChanged smooths each reading into
 * the shared gravity and geomagnetic arrays, derives orientation, animates from lastAzimuth to the
 * new heading, and writes the text fields. On the location side, requestLocationPermission leads
 * to fetchLastLocation, and findAddressFirst and findAddressSecond geocode coordinates and post
 * the results to the UI thread.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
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
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CompassMath
import unnamed.AppUtils
import unnamed.CardinalMapper
import unnamed.CompassDataUtils
import unnamed.CompassFragmentBinding

class FragmentCameraCompass: BaseFragment<CompassFragmentBinding>(R.layout.fragment_compass_camera),
    SensorEventListener {

    /**
     * Stays null if there is no activity when initOnce runs; onStop uses a safe call because of
     * that.
     */
    @JvmField var sensorManager: SensorManager? = null
    /**
     * Heading in degrees, 0..359, that the image was last animated to; the next animation starts
     * from here.
     */
    private var lastAzimuth = 0
    private var azimuth = 0

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    var latitude = 0.0
    var longitude = 0.0

    /**
     * Low-pass filtered sensor vectors kept across events. They start at zero, so early values are
     * small: a first reading of 9.81 moves the stored value only to 0.29.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Output of SensorManager.getOrientation in radians: index 0 is azimuth, 1 is pitch, 2 is
     * roll.
     */
    private val orientation = FloatArray(3)

    private val exceptionHandler = unnamed.LoggingExceptionHandler(this)


    override fun setupViews() {
    }

    /**
     * Only checks coarse permission. The success listener hands the result to
     * LocationCallbackDispatcher, and that result can be null when no location is cached.
     */
    fun fetchLastLocation()
    {
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            val task: Task<Location> = fusedLocationClient.lastLocation

            task.addOnSuccessListener { LocationCallbackDispatcher(this, 0).invoke(it) }
        }
    }


    override fun initOnce() {
        // Button animations wait until the fragment is resumed; the isAdded check skips them if
        // the fragment was detached meanwhile.
        lifecycleScope.launchWhenResumed {
            if (!isAdded) return@launchWhenResumed
            mainActivity.premiumContinueButtonAnimation(binding.selectCompassButton)
            mainActivity.premiumContinueButtonAnimation(binding.showWeatherButton)
        }

        // Must come before requestLocationPermission, which can reach fetchLastLocation and use
        // this lateinit client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

        requestLocationPermission()

        // Angle card, country name and bubble use INVISIBLE and keep their layout space; the
        // magnetic, true heading and axis cards use GONE and collapse.
        val switch = pendingActions.getPreferences().isAngleEnabled()
        if (!switch) {
            Log.d("CheckToggle", "buttons: $switch")
            binding.angleCard.visibility = View.INVISIBLE
        } else {
            Log.d("CheckToggle", "buttons: $switch")
            binding.angleCard.visibility = View.VISIBLE
        }
        val switch1 = pendingActions.getPreferences().isMagneticEnabled()
        if (!switch1) {
            Log.d("CheckToggle", "buttons: $switch1")
            binding.magneticCard.visibility = View.GONE
        } else {
            Log.d("CheckToggle", "buttons: $switch1")
            binding.magneticCard.visibility = View.VISIBLE
        }

        val switch2 = pendingActions.getPreferences().isTrueHeadingEnabled()
        if (!switch2) {
            Log.d("CheckToggle", "buttons: $switch2")
            binding.trueHeadingCard.visibility = View.GONE
        } else {
            Log.d("CheckToggle", "buttons: $switch2")
            binding.trueHeadingCard.visibility = View.VISIBLE
        }

        val switch3 = pendingActions.getPreferences().isAxisEnabled()
        if (!switch3) {
            binding.axisCard.visibility = View.GONE
        } else {
            binding.axisCard.visibility = View.VISIBLE
        }

        val switch4 = pendingActions.getPreferences().isCountryNameEnabled()
        if (!switch4) {
            binding.countryNameText.visibility = View.INVISIBLE
        } else {
            binding.countryNameText.visibility = View.VISIBLE
        }

        val switch5 = pendingActions.getPreferences().isBubbleEnabled()
        if (!switch5) {
            binding.bubbleView.visibility = View.INVISIBLE
        } else {
            binding.bubbleView.visibility = View.VISIBLE
        }

        binding.compassImage.requestLayout()
        // Both sides are set to 70% of screen width so the image stays square; for example, 1080
        // px gives 756 px.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(activity)*0.7).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(activity)*0.7).toInt()

        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        // The observer and the three click listeners differ only in the index passed to
        // FragmentActionHandler: 3 for state, then 0, 1 and 2 for the buttons.
        mainActivity.stateLiveData.observe(viewLifecycleOwner, unnamed.ObserverWrapper(1, unnamed.FragmentActionHandler(this, 3)))
        binding.selectCompassButton.setOnClickListener(unnamed.ClickListenerWrapper(unnamed.ClickAction(unnamed.FragmentActionHandler(this, 0), 15), 3))
        binding.bubbleView.setOnClickListener(unnamed.ClickListenerWrapper(unnamed.ClickAction(unnamed.FragmentActionHandler(this, 1), 15), 3))
        binding.showWeatherButton.setOnClickListener(unnamed.ClickListenerWrapper(unnamed.ClickAction(unnamed.FragmentActionHandler(this, 2), 15), 3))


    }

    /**
     * The cast throws if the parent fragment is missing or is not a FragmentCompassChips.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).onBackPressed() }

    override fun onHomePressed() {  }

    @SuppressLint("MissingPermission")
    override fun onResume() {

        super.onResume()

        // Falls back to ic_compass_1 when no compass matches the saved selection.
        val found = CompassDataUtils.findCompass(pendingActions.getPreferences().getSelectedCompass())
        if(found!=null){
            binding.compassImage.setImageResource(CompassDataUtils.findCompass(pendingActions.getPreferences().getSelectedCompass())?.imageId!!)
        }
        else{
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }

    }

    override fun onStart() {
        super.onStart()
        launchWhenResumed { unnamed.ActionWrapper(this, 11).invoke() }
    }

    /**
     * unregisterListener with only the listener removes it from every sensor it was registered
     * for.
     */
    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Runs in a coroutine per event on Dispatchers.Main.immediate. With alpha 0.97, each reading
     * moves the stored vector 3% toward the new value.
     */
    override fun onSensorChanged(ev: SensorEvent) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            val defaultIndex = 0
            val azimuthIndex = 0
            val pitchIndex = 1
            val rollIndex = 2
            val alpha = 0.97f
            // Local aliases point at the same arrays, so writes below update the fields.
            val orientation = orientation
            val geomagnetic = geomagnetic
            val gravity = gravity
            if (ev.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravity[defaultIndex] = alpha * gravity[defaultIndex] + (1 - alpha) * ev.values[defaultIndex]
                gravity[1] = alpha * gravity[1] + (1 - alpha) * ev.values[1]
                gravity[2] = alpha * gravity[2] + (1 - alpha) * ev.values[2]
            }
            if (ev.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[defaultIndex] = alpha * geomagnetic[defaultIndex] + (1 - alpha) * ev.values[defaultIndex]
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * ev.values[1]
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * ev.values[2]
            }
            val R = FloatArray(9)
            val I = FloatArray(9)
            val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
            if (success) {
                SensorManager.getOrientation(R, orientation)
                // Maps the radian azimuth into 0..359, e.g. -1.5708 rad gives -90, and
                // (-90+360)%360 is 270.
                azimuth = (Math.toDegrees(orientation[azimuthIndex].toDouble()).toInt() + 360) % 360
                // The image turns by the negative of the heading so its north mark stays fixed.
                // The end angle adds the step CompassMath.turn returns to lastAzimuth.
                val ra = RotateAnimation(-lastAzimuth.toFloat(), -(lastAzimuth + CompassMath.turn(lastAzimuth, azimuth)).toFloat(),
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f)
                // Stores the wrapped azimuth rather than the animation end, so lastAzimuth stays
                // in 0..359.
                lastAzimuth = azimuth
                ra.duration = 500
                ra.repeatCount = 0
                // fillAfter keeps the image at the final angle once the 500 ms animation ends.
                ra.fillAfter = true
                withContext(Dispatchers.Main) {
                    // Views are touched only on the main thread, and only while the fragment
                    // is visible.
                    if (isVisible){
                        binding.compassImage.startAnimation(ra)
                        binding.bubbleView.setTilt(Math.toDegrees(orientation[pitchIndex].toDouble()).toFloat(),Math.toDegrees(orientation[rollIndex].toDouble()).toFloat())
                    }
                }
            }
            // When no rotation matrix is produced, the readouts keep their previous values.
            if (!success) {
                return@launch
            }

            val direction = CardinalMapper.fromIndex(lastAzimuth)
            // Unwrapped degrees in -180..180, unlike the heading text; 270 there shows as -90
            // here.
            val LEVEL = (Math.toDegrees(orientation[azimuthIndex].toDouble()).toInt())
            // Rounds to one decimal: 47.26 becomes 472.6, rounds to 473, then 47.3.
            val mag = (Math.round(CompassMath.magnitude(geomagnetic) * 10.0)/10.0).toDouble()
            val x = (Math.round(Math.toDegrees(orientation[rollIndex].toDouble()) * 10.0)/10.0).toDouble()
            val y = (Math.round(Math.toDegrees(orientation[pitchIndex].toDouble()) * 10.0)/10.0).toDouble()
            withContext(Dispatchers.Main)
            {
                if(isVisible){
                    // The heading and true heading fields show the same value.
                    binding.degreesText.text = "$lastAzimuth°$direction"
                    binding.trueHeadingText.text = "$lastAzimuth°$direction"
                    binding.angleText.text = "$LEVEL"
                    binding.magneticText.text = "${mag}μT"
                    binding.xAxisText.text = "x ${x}°"
                    binding.yAxisText.text = "y ${y}°"
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Any exception during the check counts as not granted. A grant with GPS on fetches the
     * location after 200 ms on the main looper. GPS off opens location settings, and no grant
     * requests the permission with request code 3.
     */
    private fun requestLocationPermission() {
        val currentActivity = activity
        val granted = try {
            currentActivity != null && ContextCompat.checkSelfPermission(currentActivity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }
        if (granted) {

            // A missing activity or location service counts as GPS being off
            val gps_enabled = try {
                val lm: LocationManager = activity!!.getSystemService(Context.LOCATION_SERVICE ) as LocationManager
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
            if(gps_enabled){

                Handler(Looper.getMainLooper()).postDelayed({ fetchLastLocation() }, 200)
            }
            else{
                try {
                    startActivity(Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) { }
            }

        }
        else{
            requestPermissions(arrayOf(ACCESS_FINE_LOCATION), 3)
        }
    }

    /**
     * Calls Geocoder synchronously on the calling thread and stores the result in the shared ref,
     * even when it is empty. UI work goes through runOnUiThread. Any exception, including a null
     * result or a detached fragment, is swallowed and leaves the ref unchanged.
     */
    fun findAddressFirst(latitude: Double, longitude: Double, geocodeAddressList: kotlin.jvm.internal.Ref.ObjectRef<List<Address>>)
    {
        try {
            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)!!

            geocodeAddressList.element = addresses

            if (addresses.isNotEmpty()) {

                val state: String? = addresses[0].locality
                val country: String? = addresses[0].countryName
                Log.d("LocationFused", "$state,$country")

                if(addresses[0].getAddressLine(0)!=null){
                    mainActivity.runOnUiThread(unnamed.ViewPostAction(1, geocodeAddressList))
                }
                mainActivity.runOnUiThread(unnamed.UiUpdateAction(this, state, country, 0))
            }
        }
        catch (e:Exception){}
    }

    /**
     * Same flow as findAddressFirst, but passes 2 to ViewPostAction and 1 to UiUpdateAction.
     */
    fun findAddressSecond(latitude: Double, longitude: Double, geocodeAddressList: kotlin.jvm.internal.Ref.ObjectRef<List<Address>>)
    {
        try {
            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)!!

            geocodeAddressList.element = addresses

            if (addresses.isNotEmpty()) {

                val state: String? = addresses[0].locality
                val country: String? = addresses[0].countryName
                Log.d("LocationFused", "$state,$country")

                if(addresses[0].getAddressLine(0)!=null){
                    mainActivity.runOnUiThread(unnamed.ViewPostAction(2, geocodeAddressList))
                }
                mainActivity.runOnUiThread(unnamed.UiUpdateAction(this, state, country, 1))
            }
        }
        catch (e:Exception){}
    }

    companion object
    {
        // CAMERA and RECORD_AUDIO always; WRITE_EXTERNAL_STORAGE is added only on API 28 and
        // below.
        val permissions = arrayListOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }.toTypedArray()
    }
}
