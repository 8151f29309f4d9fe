/*
 * Shows a compass dial and tilt readout driven by the accelerometer and magnetometer, plus a city
 * and country label taken from the device's last known location. initOnce does the one-time setup:
 * view visibility from preferences, dial sizing, sensor manager lookup, click and state wiring,
 * and the location permission and GPS check that leads to fetchLastLocation. onSensorChanged
 * smooths accelerometer and magnetometer readings into shared arrays, derives heading, pitch and
 * roll, animates the dial from lastAzimuth and refreshes the text views. Geocoding writes typeD
 * and topAngle from a worker thread through runOnUiThread, and the next sensor update that reaches
 * the UI writes heading text over them.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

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
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.CompassMath
import unnamed.AppUtils
import unnamed.CardinalMapper
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.CompassDataUtils
import unnamed.TelescopeCompassAction
import unnamed.FragmentCallback
import unnamed.ObserverWrapper
import unnamed.TelescopeLayoutBinding
import unnamed.LoggingExceptionHandler

class FragmentTelescopeCameraCompass : BaseFragment<TelescopeLayoutBinding>(R.layout.fragment_compass_telescope),
    SensorEventListener {
    /**
     * Requires the parent fragment to be a FragmentCompassChips; any other parent makes this cast
     * throw ClassCastException.
     */
    override fun onBackPressed() {
        (parentFragment as FragmentCompassChips).onBackPressed()
    }

    override fun onHomePressed() {}
    override fun setupViews() {}
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    /**
     * Set in initOnce from the activity; onStop unregisters this listener through it, and the ?.
     * call does nothing while it is still null.
     */
    @JvmField var sensorManager: SensorManager? = null
    /**
     * Heading in whole degrees, 0 to 359; lastAzimuth holds the heading the dial was last animated
     * to and is the start angle of the next animation.
     */
    var azimuth = 0
    var lastAzimuth = 0
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    // Sensor Values
    val accelerometerValues = FloatArray(3)
    /**
     * These arrays start at zero and carry the filtered state from one event to the next, so each
     * new reading only nudges them.
     */
    val magnetometerValues = FloatArray(3)
    /**
     * Filled by getOrientation with azimuth, pitch and roll in radians, in that order.
     */
    val orientationAngles = FloatArray(3)
    val exceptionHandler = LoggingExceptionHandler(this)


    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CurrentState", "onDestroyView: ")
    }

    override fun onResume() {
        super.onResume()
        // Shows the image of the compass saved in preferences, and falls back to ic_compass_1 when
        // findCompass returns null.
        val getCompassCommonModel = CompassDataUtils.findCompass(pendingActions.getPreferences().getSelectedCompass())
        if (getCompassCommonModel != null) {
            binding.compassImage.setImageResource(getCompassCommonModel.imageId)
        }else{
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }

    }

    override fun onSensorChanged(event: SensorEvent) {

        // Each sensor event runs on the main thread in arrival order, and every run writes into the
        // same three arrays and the azimuth fields.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            val orientation = orientationAngles
            val magnetic = magnetometerValues
            val gravity = accelerometerValues
            // Low-pass filter the raw sensor readings
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Keeps 97% of the old value and adds 3% of the new one; with an old value of 0
                // and a reading of 10, the result is 0.3.
                gravity[0] = 0.97f * gravity[0] + (1 - 0.97f) * event.values[0]
                gravity[1] = 0.97f * gravity[1] + (1 - 0.97f) * event.values[1]
                gravity[2] = 0.97f * gravity[2] + (1 - 0.97f) * event.values[2]
            }

            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetic[0] = 0.97f * magnetic[0] + (1 - 0.97f) * event.values[0]
                magnetic[1] = 0.97f * magnetic[1] + (1 - 0.97f) * event.values[1]
                magnetic[2] = 0.97f * magnetic[2] + (1 - 0.97f) * event.values[2]
            }

            val R = FloatArray(9)
            // Returns false when no matrix can be built, for example while the filtered gravity is
            // still small because the arrays start at zero; the event is then dropped before any
            // UI change.
            val progFlow = SensorManager.getRotationMatrix(R, FloatArray(9), gravity, magnetic)
            if (!progFlow) return@launch


            SensorManager.getOrientation(R, orientation)

            // getOrientation gives azimuth in the range -180 to 180 degrees after conversion;
            // adding 360 and taking the remainder maps it to 0 to 359, so -90 becomes 270.
            azimuth = (Math.toDegrees(orientation[0].toDouble()).toInt() + 360) % 360

            // Angles are negated so the dial turns against the heading; the end angle is
            // lastAzimuth plus the value from CompassMath.turn for the move to the new azimuth.
            val rotateAnimation = RotateAnimation(
                -lastAzimuth.toFloat(), -(lastAzimuth + CompassMath.turn(lastAzimuth, azimuth)).toFloat(),
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )

            // Updated only after the animation is built, because the animation needs the previous
            // heading as its start.
            lastAzimuth = azimuth
            rotateAnimation.duration = 500
            rotateAnimation.repeatCount = 0
            // fillAfter keeps the dial at its end angle once the 500 ms run finishes, so the next
            // animation starts from the angle that is already shown.
            rotateAnimation.fillAfter = true

            withContext(Dispatchers.Main) {
                // Skips every view update while the fragment is not visible, so readings are still
                // computed but nothing is drawn.
                if (isVisible) {
                    binding.compassImage.startAnimation(rotateAnimation)

                    // Passes pitch (orientation[1]) and roll (orientation[2]) in degrees.
                    binding.levelView.setTilt(
                        Math.toDegrees(orientation[1].toDouble()).toFloat(),
                        Math.toDegrees(orientation[2].toDouble()).toFloat()
                    )

                }
            }



            val currentTime = System.currentTimeMillis()

            // lastAzimuth already equals the new azimuth here, so the cardinal matches the heading
            // shown.
            val cardinal = CardinalMapper.fromIndex(lastAzimuth)

            // Unlike azimuth this is not wrapped, so a heading of 270 shows here as -90.
            val x_azimuth = Math.toDegrees(orientation[0].toDouble()).toInt()



            // Scaling by 10 before rounding and dividing by 10.0 afterwards shows the value in
            // tenths. The magnitude of all three components of the filtered field is used.
            val magnitude = Math.round(CompassMath.magnitude(magnetometerValues) * 10) / 10.0

            val y_azimuth =
                Math.round(Math.toDegrees(orientation[1].toDouble()) * 10)/ 10.0

            val sensorx =
                Math.round(Math.toDegrees(orientation[2].toDouble()) * 10)/ 10.0

            withContext(Dispatchers.Main) {
                if (isVisible) {
                    // Replaces any city and country text that geocoding wrote into typeD and
                    // topAngle.
                    binding.typeD.text = lastAzimuth.toString() + "°" + cardinal
                    binding.topAngle.text = "${lastAzimuth.toString()}°$cardinal"
                    binding.azimuthValue.text = "$x_azimuth"
                    binding.magneticFieldText.text = "${magnitude}μT"
                    binding.sensorXText.text = "x $sensorx°"
                    binding.sensorYText.text = "y $y_azimuth°"
                }
            }

        }

    }

    override fun onStart() {
        super.onStart()

        launchWhenResumed { TelescopeCompassAction(this,0).invoke() }

    }

    override fun onStop() {
        super.onStop()
        // Stops sensor callbacks while the fragment is stopped.
        sensorManager?.unregisterListener(this)

        Log.e("crashww", "onStop: Telescope")
    }

    override fun initOnce() {
        launchWhenResumed { TelescopeCompassAction(this,1).invoke() }


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)


        // Location permission check
        val hasLocationPermission = try {
            // An exception from the permission check counts as not granted and leads to the
            // permission request.
            ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }

        if (!hasLocationPermission) {
            // Asks for fine location with request code 3.
            requestPermissions(
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 3
            )
        } else {
            // Open the location settings if GPS is off, otherwise fetch the last location
            val locationManager = try {
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            } catch (e: Exception) {
                null
            }
              // A missing LocationManager or an exception counts as GPS off, which opens the
              // system location settings.
              val isGpsEnabled = try {
                   locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
               } catch (e: Exception) {
                   false
               }
               if (!isGpsEnabled) {
                   try {
                       val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                       startActivity(intent)
                   } catch (e: Exception) {
                   }
               } else {
                   // Runs fetchLastLocation on the main looper 200 ms later rather than right
                   // away.
                   Handler(Looper.getMainLooper()).postDelayed({
                       fetchLastLocation()
                   }, 200)
               }


        }


        val zoomBool = pendingActions.getPreferences().isZoomEnabled()
        if (!zoomBool) {
            Log.d("CheckToggle", "buttons: false")
            // INVISIBLE keeps the zoom controls' space in the layout, whereas GONE, used for the
            // gradient, data points and grid views, removes it.
            binding.zoomControls.visibility = View.INVISIBLE
        } else {
            Log.d("CheckToggle", "buttons: true")
            binding.zoomControls.visibility = View.VISIBLE
        }
        val gradBool = pendingActions.getPreferences().isGradientEnabled()
        if (!gradBool) {
            Log.d("CheckToggle", "buttons: false")
            binding.gradientView.visibility = View.GONE
        } else {
            Log.d("CheckToggle", "buttons: true")
            binding.gradientView.visibility = View.VISIBLE
        }

        val dataPoints = pendingActions.getPreferences().isDataPointsEnabled()
        if (!dataPoints) {
            Log.d("CheckToggle", "buttons: false")
            binding.dataPointsView.visibility = View.GONE
        } else {
            Log.d("CheckToggle", "buttons: true")
            binding.dataPointsView.visibility = View.VISIBLE
        }
        val grid = pendingActions.getPreferences().isGridEnabled()
        if (!grid) {
            Log.d("CheckToggle", "buttons: false")
            binding.gridOverlay.visibility = View.GONE
        } else {
            Log.d("CheckToggle", "buttons: true")
            binding.gridOverlay.visibility = View.VISIBLE
        }
        val tabs = pendingActions.getPreferences().isTabsEnabled()
        if (!tabs) {
            Log.d("CheckToggle", "buttons: false")
            binding.tabsView.visibility = View.INVISIBLE
        } else {
            Log.d("CheckToggle", "buttons: true")
            binding.tabsView.visibility = View.VISIBLE
        }
        val bottomSheet = pendingActions.getPreferences().isBottomSheetEnabled()
        if (!bottomSheet) {
            Log.d("CheckToggle", "buttons: false")
            binding.levelView.visibility = View.INVISIBLE
        } else {
            Log.d("CheckToggle", "buttons: true")
            binding.levelView.visibility = View.VISIBLE
        }


        binding.compassImage.requestLayout()
        // Makes the dial a square 60% of the screen width; a 1080 px wide screen gives 648 by 648.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(activity) * 0.6).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(activity) * 0.6).toInt()



        activity?.let {
            // Stays null if the fragment has no activity at this point.
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        // Tied to viewLifecycleOwner, so the observer stops when this fragment's view is
        // destroyed.
        mainActivity.stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(10,FragmentCallback(this,3)))


        binding.primaryButton.setOnClickListener(ClickListenerWrapper(ClickAction(FragmentCallback(this, 0),15), 3))
        binding.levelView.setOnClickListener(ClickListenerWrapper(ClickAction(FragmentCallback(this,1),15), 3))
        binding.secondaryButton.setOnClickListener(ClickListenerWrapper(ClickAction(FragmentCallback(this,2),15), 3))

    }


    /**
     * Only proceeds when coarse location is granted, which holds whenever fine location is
     * granted; otherwise nothing happens.
     */
    fun fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(
                mainActivity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude


                        val addresses = arrayOfNulls<List<Address>>(1)

                        // Geocoder lookups block, so both run one after the other on a new thread
                        // rather than on the main thread.
                        Thread {
                            findAddress1(addresses, latitude, longitude)
                            findAddress2(addresses, latitude, longitude)
                        }.start()
                    }
                }
        }
    }

    fun findAddress1(addresses: Array<List<Address>?>, latitude: Double, longitude: Double) {
        try {
            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            // A null result throws here, and the catch below swallows it along with geocoder
            // failures, so the labels stay unchanged.
            val result = geocoder.getFromLocation(latitude, longitude, 1)!!
            addresses[0] = result

            if (result.isNotEmpty()) {
                val city = result[0].locality
                val country = result[0].countryName
                Log.d("LocationFused", "$city,$country")

                if (result[0].getAddressLine(0) != null) {
                    mainActivity.runOnUiThread(Runnable {
                    })
                }

                // Views can only be changed on the main thread, so the label update is posted
                // there from the worker thread.
                mainActivity.runOnUiThread(Runnable {
                    binding.typeD.text = "$city\n$country"
                    binding.topAngle.text = "$city\n$country"
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Follows the same steps as findAddress1: geocodes the coordinates, stores the list in
     * addresses[0] and posts the city and country to typeD and topAngle.
     */
    fun findAddress2(addresses: Array<List<Address>?>, latitude: Double, longitude: Double) {
        try {
            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            val result = geocoder.getFromLocation(latitude, longitude, 1)!!
            addresses[0] = result

            if (result.isNotEmpty()) {
                val city = result[0].locality
                val country = result[0].countryName
                Log.d("LocationFused", "$city,$country")

                if (result[0].getAddressLine(0) != null) {
                    mainActivity.runOnUiThread(Runnable {
                    })
                }

                mainActivity.runOnUiThread(Runnable {
                    binding.typeD.text = "$city\n$country"
                    binding.topAngle.text = "$city\n$country"
                })
            }
        } catch (e: Exception) {
        }
    }
}
