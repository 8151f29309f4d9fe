/*
 * Shows a live compass screen. Accelerometer and magnetic-field readings are low-pass filtered,
 * turned into azimuth, pitch and roll, and used to rotate the compass image, move the bubble level
 * and fill the direction, degree, field-strength and axis labels. Sensor listeners are registered
 * in onStart and removed in onStop. setupViews wires navigation buttons, the weather chip,
 * per-button visibility toggles and a current-location request. That request passes from
 * LocationRunnable to LocationResultHandler, which stores the coordinates and reverse-geocodes
 * them on an IO coroutine before posting ShowAddress, and ClearAddresses when an address line
 * exists, to the UI thread.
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
import android.view.MenuItem
import android.view.View
import android.view.animation.RotateAnimation
import androidx.activity.s_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.koin.DIComponent
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import databinding.FragmentCompassStandardBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own SensorEventListener, so the same instance is registered in onStart and
 * unregistered in onStop; back navigation requires being hosted inside FragmentCompassChips.
 */
class FragmentCompassStandard : BaseFragment<FragmentCompassStandardBinding>(R.layout.fragment_compass_standard),
    SensorEventListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in setupViews; if j() yields null there it stays null, and onStart then registers no
     * sensors.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Latest heading in whole degrees, kept within 0..359 by onSensorChanged.
     */
    private var currentAzimuth = 0
    /**
     * Heading the last animation ended on; the next RotateAnimation starts from its negative, so
     * the image turns on from where it was left.
     */
    private var lastAzimuth = 0
    private lateinit var locationClient: FusedLocationProviderClient
    /**
     * Both stay 0.0 until the first non-null fix reaches LocationResultHandler.
     */
    private var latitude:Double = 0.0
    private var longitude:Double = 0.0
    /**
     * Smoothed vectors that start at zero and persist across events, since each new reading is
     * blended into the previous value.
     */
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)
    /**
     * Filled by SensorManager.getOrientation with azimuth, pitch and roll, in radians.
     */
    private val orientationAngles = FloatArray(3)
    /**
     * A separate DIComponent instance, used here only to read the button and bubble visibility
     * toggles.
     */
    private val diComponent2 = DIComponent()
    override fun setupViews() {
        // The temperature chip shows only while the internet check passes; temp_c is truncated, so
        // 21.8 shows as 21°.
        mainActivity.weatherData.observe(viewLifecycleOwner, {
            if (diComponent.internetManager.isInternetConnected()) {
                binding.btnShowWeatherStandard.visibility = View.VISIBLE
                binding.tvTemperature.text = "${(it.current.temp_c.toInt())}°"
            } else {
                binding.btnShowWeatherStandard.visibility = View.GONE
            }
        })
        launchWhenResumed {
            if (x()) {
                mainActivity.premiumContinueButtonAnimation(binding.selectCompassBtn)
                mainActivity.premiumContinueButtonAnimation(binding.btnShowWeatherStandard)
                // locationClient is lateinit and assigned here, before LocationRunnable is posted
                // below, so the runnable's later read finds it set.
                locationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
                val permission = Manifest.permission.ACCESS_FINE_LOCATION
                // An exception from the check, or a null from j(), counts as not granted.
                val isGranted = j()?.let {
                    try {
                        ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
                if (isGranted) {
                    // Only the GPS provider is checked, so a device with only network location on
                    // is treated as location off.
                    val isLocationEnabled = j()?.let {
                        try {
                            (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                                .isProviderEnabled(LocationManager.GPS_PROVIDER)
                        } catch (e: Exception) {
                            false
                        }
                    } ?: false
                    if (isLocationEnabled) {
                        // The request is deferred 500 ms on the main looper; the runnable holds
                        // this fragment and re-checks its state when it fires.
                        Handler(Looper.getMainLooper()).postDelayed(LocationRunnable(this), 500)
                    } else {
                        // With GPS off, the location settings intent is handed off instead, any
                        // exception is swallowed, and no fix is requested on this pass.
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        try {
                            e0(intent)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // Without permission only the permission request is made; no location runnable
                    // is posted on this path.
                    askPermissions(arrayOf(permission))
                }
                // Top, center and bubble use INVISIBLE, which keeps their layout space, while
                // left, right and bottom use GONE and give it up.
                val topEnabled = diComponent2.sharedRepository.isTopButtonEnabled()
                if (!topEnabled) {
                    Log.d("CheckToggle", "buttons: false")
                    binding.btnTop.visibility = View.INVISIBLE
                } else if (topEnabled) {
                    Log.d("CheckToggle", "buttons: true")
                    binding.btnTop.visibility = View.VISIBLE
                }
                val leftEnabled = diComponent2.sharedRepository.isLeftButtonEnabled()
                if (!leftEnabled) {
                    Log.d("CheckToggle", "buttons: false")
                    binding.btnLeft.visibility = View.GONE
                } else if (leftEnabled) {
                    Log.d("CheckToggle", "buttons: true")
                    binding.btnLeft.visibility = View.VISIBLE
                }
                val rightEnabled = diComponent2.sharedRepository.isRightButtonEnabled()
                if (!rightEnabled) {
                    Log.d("CheckToggle", "buttons: false")
                    binding.btnRight.visibility = View.GONE
                } else if (rightEnabled) {
                    Log.d("CheckToggle", "buttons: true")
                    binding.btnRight.visibility = View.VISIBLE
                }
                val bottomEnabled = diComponent2.sharedRepository.isBottomButtonEnabled()
                if (!bottomEnabled) {
                    Log.d("CheckToggle", "buttons: false")
                    binding.btnBottom.visibility = View.GONE
                } else if (bottomEnabled) {
                    Log.d("CheckToggle", "buttons: true")
                    binding.btnBottom.visibility = View.VISIBLE
                }
                val centerEnabled = diComponent2.sharedRepository.isCenterButtonEnabled()
                if (!centerEnabled) {
                    Log.d("CheckToggle", "buttons: false")
                    binding.btnCenter.visibility = View.INVISIBLE
                } else if (centerEnabled) {
                    Log.d("CheckToggle", "buttons: true")
                    binding.btnCenter.visibility = View.VISIBLE
                }
                val bubbleEnabled = diComponent2.sharedRepository.isBubbleViewEnabled()
                if (!bubbleEnabled) {
                    Log.d("CheckToggle", "buttons: false")
                    binding.bubbleView.visibility = View.INVISIBLE
                } else if (bubbleEnabled) {
                    Log.d("CheckToggle", "buttons: true")
                    binding.bubbleView.visibility = View.VISIBLE
                }

            }
        }
        binding.compassImage.requestLayout()
        // Width and height get the same value, 0.7 of what y0_2.r returns, truncated to Int, so
        // the image stays square; 1000 gives 700.
        binding.compassImage.layoutParams.width = (y0_2.r(j()) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (y0_2.r(j()) * 0.7).toInt()
        j()?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        binding.selectCompassBtn.setSafeOnClickListener {
            // Selection type 1 opens selectionCompassFragment; every other value opens
            // fragmentSelectionCompassAb.
            if (diComponent.sharedRepository.getCompassSelectionType() == 1) {
                mainActivity.navController.navigate(R.id.selectionCompassFragment, null)
            } else {
                mainActivity.navController.navigate(R.id.fragmentSelectionCompassAb, null)
            }
        }
        // The bubble and weather buttons both navigate first and then call showInterstitialAd.
        binding.bubbleView.setSafeOnClickListener {
            mainActivity.navController.navigate(R.id.fragmentLevelMetersFragment, null)
            showInterstitialAd()
        }
        binding.btnShowWeatherStandard.setSafeOnClickListener {
            mainActivity.navController.navigate(R.id.fragmentWeather, null)
            showInterstitialAd()
        }
    }
    /**
     * Asks the fused client for one current fix at high accuracy, using a token from a fresh
     * source that nothing cancels, and hands a successful result to LocationResultHandler.
     */
    private class LocationRunnable(private val standard: FragmentCompassStandard) : Runnable {
        override fun run() {
            if (standard.x()) {
                standard.locationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                ).addOnSuccessListener { location -> LocationResultHandler(standard).invoke(location) }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private class LocationResultHandler(private val standard: FragmentCompassStandard) : (Location?) -> Unit {
        /**
         * A null location leaves the coordinates and address untouched; otherwise the fix is
         * stored on the fragment and then reverse-geocoded.
         */
        override fun invoke(location: Location?) {
            if (standard.x()) {
                if (location != null) {
                    standard.latitude = location.latitude
                    standard.longitude = location.longitude
                    if (standard.x()) {
                        // Copied into locals so the coroutine works on the coordinates of this
                        // fix.
                        val latitude = standard.latitude
                        val longitude = standard.longitude
                        // Geocoder.getFromLocation blocks, so the lookup runs on Dispatchers.IO;
                        // UI work goes back through runOnUiThread.
                        CoroutineScope(Dispatchers.IO + standard.exceptionHandler).launch {
                                try {
                                    val geocoder = Geocoder(standard.Z(), Locale.getDefault())
                                    // At most one result is asked for. A null result throws at !!
                                    // and, like an IOException from the geocoder, is caught by the
                                    // empty catch below, so nothing is posted.
                                    val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)!!
                                    if (addresses.isNotEmpty()) {
                                        // Locality and country name may be null; the log line then
                                        // prints null in their place.
                                        val Locality = addresses[0].locality
                                        val country = addresses[0].countryName
                                        Log.d("LocationFused", "${Locality+","+country}")
                                        if (addresses[0].getAddressLine(0) != null) {
                                            val runnable = ClearAddresses(addresses)
                                            standard.mainActivity.runOnUiThread(runnable)
                                        }

                                        val showAddress = ShowAddress(standard,Locality, country)
                                        standard.mainActivity.runOnUiThread(showAddress)
                                    }
                                } catch (_: Exception) {
                                }



                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the locality as caddress and the country name as daddress, either possibly null,
     * and runs on the UI thread.
     */
    private class ShowAddress(private val standard: FragmentCompassStandard, private val caddress: String?, private val daddress: String?) : Runnable

    {
        override fun run() {
        }
    }

    /**
     * Holds the geocoder result list and runs on the UI thread.
     */
    private class ClearAddresses(private val caddress: List<Address>) : Runnable {
        override fun run() {
        }
    }

    // Failures of the address lookup are ignored
    private val exceptionHandler =
        CoroutineExceptionHandler { _, _ ->
        }

    override fun onDestroy() {
        super.onDestroy()
        backCallback?.b()
    }

    /**
     * The toolbar home item is routed to onBackPressed and reported as consumed; other items go to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The image is set again on every resume, so a compass picked on a selection screen shows on
     * return; when y0_2.n gives null for the stored selection, ic_compass_1 is used.
     */
    override fun onResume() {
        super.onResume()
        if (y0_2.n(diComponent.sharedRepository.getSelectedCompass()) != null) {
            binding.compassImage.setImageResource(y0_2.n(diComponent.sharedRepository.getSelectedCompass())!!.imageId)
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
        Log.d("lifeCycleee", "onResumeStandard")

    }



    override fun onStart() {
        super.onStart()
        // If either sensor is missing, the user is sent to noCompassDialogFragment, since the
        // heading needs both vectors.
        launchWhenResumed {
            sensorManager?.also { sensorManager ->
                val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                if (accelerometer != null && magnetometer != null) {
                    // The accelerometer is sampled at the normal rate and the magnetometer at the
                    // faster game rate; both deliver to onSensorChanged.
                    sensorManager.registerListener(
                        this@FragmentCompassStandard,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                    sensorManager.registerListener(
                        this@FragmentCompassStandard,
                        magnetometer,
                        SensorManager.SENSOR_DELAY_GAME
                    )
                } else {
                    // Accelerometer sensor or magnetometer not available in the device
                    // Handle this error or show a message to the user
                    mainActivity.navController.navigate(R.id.noCompassDialogFragment,null)
                }
            }
        }
        Log.d("lifeCycleee", "onStartStandard")

    }

    override fun onStop() {
        super.onStop()
        // Removes this listener from every sensor it was registered for, pairing with the
        // registration in onStart.
        sensorManager?.unregisterListener(this)
        Log.d("lifeCycleee", "onStopeStandard")

    }

    /**
     * Blends the reporting sensor's reading into its smoothed vector, then recomputes heading,
     * tilt and labels from both vectors.
     */
    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // Each sensor event launches its own coroutine on Main, run at once, so events are handled
        // one at a time and in order. Views are touched only inside the withContext(Main) blocks.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Each reading contributes 3 percent. As the vectors start at zero, a steady reading
            // is only about half reached after 23 events, since 1 - 0.97^23 ≈ 0.5.
            val alpha = 0.97f // for smoothing the sensor values

            // Check sensor type and perform smoothing algorithm
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0]
                accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1]
                accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerValues[0] = alpha * magnetometerValues[0] + (1 - alpha) * event.values[0]
                magnetometerValues[1] = alpha * magnetometerValues[1] + (1 - alpha) * event.values[1]
                magnetometerValues[2] = alpha * magnetometerValues[2] + (1 - alpha) * event.values[2]
            }

            // Calculate rotation matrix from accelerometer and magnetometer values
            val rotationMatrix = FloatArray(9)
            val inclinationMatrix = FloatArray(9)
            // Returns false on degenerate input, such as free fall or a smoothed vector still near
            // zero just after startup.
            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                inclinationMatrix,
                accelerometerValues,
                magnetometerValues
            )
            // On failure nothing is drawn and lastAzimuth keeps its value.
            if (!success) {
                return@launch
            }

            // Calculate azimuth angle from rotation matrix
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // Determine the direction of the compass
            currentAzimuth = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            // The azimuth in degrees lies in -180..180 and toInt truncates; adding 360 and taking
            // the remainder maps -90 to 270 and leaves 90 as 90.
            currentAzimuth = (currentAzimuth + 360) % 360

            // Animate the compass needle
            val anim = RotateAnimation(
                -lastAzimuth.toFloat(),
                -(lastAzimuth + ((currentAzimuth - lastAzimuth + 540) % 360 - 180)).toFloat(),
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
            // The animation above turns by the shortest arc. From 350 to 10, (10 - 350 + 540) %
            // 360 - 180 = 20, so it ends at -370 instead of swinging 340 degrees back. The next
            // one starts at -10, the same orientation, because lastAzimuth is stored back within
            // 0..359.
            lastAzimuth = currentAzimuth

            // Set the animation parameters
            anim.duration = 500
            anim.repeatCount = 0
            // fillAfter keeps the final rotation after the 500 ms animation, so the image does not
            // snap back between events.
            anim.fillAfter = true

            withContext(Dispatchers.Main) {
                if (A()) {
                    binding.compassImage.startAnimation(anim)

                    // Pitch and roll in degrees drive the bubble level.
                    val l = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
                    val m = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()

                    binding.bubbleView.updateBubble(l, m)
                }
            }


            // Calculate the current cardinal direction based on the azimuth angle
            val angle = lastAzimuth
            // The circle is split into equal slices, one per Cardinal entry, each centred on its
            // direction. With 8 entries a slice is 45 degrees, and 100 degrees gives
            // (100 + 22) / 45 = index 2.
            val slice = 360 / Cardinal.values().size
            // With 8 entries, 350 gives (350 + 22) % 360 = 12 and index 0, so headings just short
            // of a full turn wrap to the first entry.
            var directionValue = (((angle + slice / 2) % 360 + 360) % 360) / slice

            // If the direction value is negative, add the number of directions to make it positive
            if (directionValue < 0) {
                directionValue = (directionValue + Cardinal.values().size) % Cardinal.values().size
            }

            // Indexes follow Cardinal's declaration order, with index 0 covering the slice centred
            // on 0 degrees.
            val direction = Cardinal.values()[directionValue]
            // Unlike lastAzimuth this is the raw azimuth, so a heading shown as 270 in tvDirection
            // appears here as -90.
            val degre =Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            // Magnitude of the smoothed magnetic vector, which Android reports in microtesla;
            // components 30, 0 and 40 give 50.
            val gy = s_2.F(Math.sqrt((magnetometerValues[0] * magnetometerValues[0] + magnetometerValues[1] * magnetometerValues[1] + magnetometerValues[2] * magnetometerValues[2]).toDouble()) * 10.0) / 10.0
            // ry comes from pitch and rx from roll; they fill the y and x labels.
            val ry = s_2.F(Math.toDegrees(orientationAngles[1].toDouble()) * 10.0) / 10.0
            val rx = s_2.F(Math.toDegrees(orientationAngles[2].toDouble()) * 10.0) / 10.0
            withContext(Dispatchers.Main){
                if(A()){
                    // Both direction labels get the same text, the normalized heading followed by
                    // the Cardinal entry.
                    binding.tvDirection.text = "${lastAzimuth}°$direction"
                    binding.tvDirectionInfo.text = "${lastAzimuth}°$direction"
                    binding.tvDegree.text = "${degre}"
                    binding.tvMagneticField.text = "${gy}μT"
                    binding.tvAxisX.text = "x ${rx}°"
                    binding.tvAxisY.text = "y ${ry}°"
                }
            }
        }
    }


    /**
     * Readings are used whatever accuracy the sensor reports.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //NO IMPLEMENTATION
    }

    override fun navigateUp() {
        //NO IMPLEMENTATION
    }

    override fun onViewReady() {
        //NO IMPLEMENTATION
    }

    /**
     * The cast requires the parent to be FragmentCompassChips. If isFromOnBoard is set, the chips
     * fragment navigates to the main screen; otherwise the stack pops back to
     * compassChipsFragment.
     */
    override fun onBackPressed() {
        val chips = parentFragment as FragmentCompassChips
        if (chips.diComponent.sharedRepository.preferences.getBoolean("isFromOnBoard", false)) {
            chips.navigateToDestination(
                R.id.compassChipsFragment,
                R.id.action_compassChipsFragment_to_mainScreen
            )
        } else {
            chips.popBackStackTo(R.id.compassChipsFragment)
        }
        Log.d("backkkkkkkk","backPressedCalled")
    }
}
