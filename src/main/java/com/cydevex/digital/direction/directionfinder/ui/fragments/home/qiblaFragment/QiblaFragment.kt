/*
 * Shows a compass image that turns with the device and works out the Qibla bearing from the
 * device's location. onViewCreatedEverytime sets up the views, the sensor manager, a
 * CompassListener whose callback rotates the image, and the location manager, then calls
 * checkLocationSettings. That method either shows a GPS-settings dialog or calls getLocation.
 * getLocation reads the fused last location, or asks for a fresh fix and calls itself again once
 * it arrives. From the fix it computes the bearing, stores it under "SAVED_LOC" and shows it as
 * degrees plus a compass point. The start/stop and resume/pause callbacks register and unregister
 * the sensor listeners in pairs.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.n_2
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.datastore.preferences.protobuf.a1_2
import ads.AdBannerManager
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import compass.CompassListener
import compass.GpsChecker
import databinding.QiblaBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The fragment implements SensorEventListener so it can register itself for the accelerometer and
 * magnetic field in onResume. The image rotation comes from the CompassListener callback, not from
 * this class's own sensor events.
 */
class QiblaFragment : BaseFragment<QiblaBinding>(
    R.layout.fragment_qibla
), SensorEventListener {
    /**
     * Assigned in onViewCreatedEverytime before checkLocationSettings runs, because both
     * getLocation's success listener and onRequestPermissionsResult use it.
     */
    private lateinit var prefs: SharedPreferences
    private var sensorManager: SensorManager? = null
    /**
     * Holds the last value from the compass callback, which is applied directly as View.rotation
     * and so is read in degrees.
     */
    private var currentAzimuth = 0f
    /**
     * Overwritten by each non-null fix in getLocation; the bearing math there uses local copies of
     * the same values.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Created lazily, on first use by loadBannerAd in onResume or by a teardown call.
     */
    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }
    /**
     * Stays null when the device lacks either sensor or the fragment was not added, so the safe
     * calls in onStart and onStop then do nothing.
     */
    private var compassListener: CompassListener? = null
    /**
     * Assigned only while the fragment is added; checkLocationSettings reads it, so it must not
     * run before onViewCreatedEverytime has set it.
     */
    private lateinit var locationManager: LocationManager

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Logs exceptions from the findAddress coroutine, so a failure there does not reach the
     * default handler.
     */
    private val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }

    /**
     * Removes this fragment as a sensor listener and destroys the banner; the CompassListener's
     * own registrations are handled in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
        admobBannerAds.destroyAd()
    }

    override fun onDetach() {
        super.onDetach()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Pairs with onStart: the CompassListener is unregistered here from its own sensor manager and
     * registered again when the fragment restarts.
     */
    override fun onStop() {
        super.onStop()
        admobBannerAds.destroyAd()
        sensorManager?.unregisterListener(this)
        Log.d("QiblaFragment", hostContext?.resources?.getString(R.string.stopcompass) ?: "")
        compassListener?.let { listener ->
            listener.sensorManager.unregisterListener(listener)
        }
    }

    /**
     * Pairs with onResume, which registers this fragment for both sensors again and reloads the
     * banner.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
        admobBannerAds.pauseAd()
    }

    /**
     * Only request code 1 is handled. If permission was granted and a bearing above 0.0001 is
     * already saved, only the button icon and progress bar change. Otherwise the GPS check and
     * location lookup run again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The saved bearing is checked as a Float. A missing value reads as 0 and counts as
                // no saved direction. In that case location settings are checked again.
                val savedDirection = prefs.getFloat("SAVED_LOC", 0f)
                if (isAdded && savedDirection > 0.0001) {
                    hostContext?.let {
                        binding.myLocationButton.setImageDrawable(
                            ContextCompat.getDrawable(it, R.drawable.ic_my_location)
                        )
                    }
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    checkLocationSettings()
                }
                // This status text is set in both branches above, after either the icon change or
                // the location check.
                binding.statusText.text = resources.getString(R.string.msg_permission_granted)
                binding.progressBar.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.GONE
            } else {
                // Reached when the result array is empty or the first result is a denial.
                showToast(getString(R.string.toast_permission_required))
            }
        }
    }

    override fun setupViews() {
        n_2.w("qibla_compass_screen")
    }

    /**
     * Order matters here: the fused client, prefs and locationManager are all assigned before
     * checkLocationSettings at the end, because getLocation uses all three.
     */
    override fun onViewCreatedEverytime() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

        if (diComponent.internetManager.isInternetAvailable()) {
            binding.adContainer.visibility = View.VISIBLE
        } else {
            binding.adContainer.visibility = View.GONE
        }
        binding.compassImage.requestLayout()
        // Width and height are both set to 60% of y0_2.r(activity), so the compass image is
        // square.
        binding.compassImage.layoutParams.width = (y0_2.r(activity) * 0.6).toInt()
        binding.compassImage.layoutParams.height = (y0_2.r(activity) * 0.6).toInt()
        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        binding.selectQiblaBtn.setSafeOnClickListener {
            // Variant 1 opens one selection screen; any other value opens the Ab selection screen.
            if (diComponent.sharedRepository.qiblaScreenVariant() == 1) {
                navigateToDestination(
                    R.id.qiblaFragment,
                    R.id.action_qiblaFragment_to_selectionQiblaFragment
                )
            } else {
                navigateToDestination(
                    R.id.qiblaFragment,
                    R.id.action_qiblaFragment_to_selectionQiblaFragmentAb
                )
            }

        }
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.GONE
        // Must come before the checkLocationSettings call below, since a successful fix writes the
        // bearing through prefs.
        prefs = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        if (isAdded) {
            locationManager = hostContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        val isGpsEnabled = GpsChecker(locationManager)
        binding.statusText.text = resources.getString(R.string.msg_permission_not_granted_yet)

        // STEP 2: COMPROBAR SI EL DISPOSITIVO TIENE LOS SENSORES REQUERIDOS
        sensorManager?.let { sensorManager ->
            val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            // Both sensors are needed for a compass. Without either one, the no-compass dialog
            // opens and compassListener stays null.
            if (accelerometer != null && magneticField != null) {
                if (isAdded) {
                    compassListener = hostContext?.let {
                        CompassListener(it.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                    }
                }
            } else {
                mainActivity.navController.navigate(R.id.noCompassDialogFragment, null)
            }
        }
        // Each azimuth from the listener is stored and applied at once as the image rotation.
        compassListener?.callback = {
            currentAzimuth = it
            binding.compassImage.rotation = currentAzimuth
        }
        // The location check runs once when the view is created and again on every tap of the
        // location button.
        checkLocationSettings()
        binding.myLocationButton.setOnClickListener {
            checkLocationSettings()
        }
        // When the fragment is not added, this return skips the button animation and the compass
        // image choice.
        if (!isAdded)
            return
        mainActivity.premiumContinueButtonAnimation(binding.selectQiblaBtn)
        // Looks up the selected compass key. A match supplies its image; no match falls back to
        // the default compass drawable.
        if (y0_2.s(diComponent.sharedRepository.selectedCompassKey()) != null) {
            binding.compassImage.setImageResource(
                y0_2.s(diComponent.sharedRepository.selectedCompassKey())!!.imageId
            )
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }
    }

    /**
     * With GPS off, it shows a dialog whose positive button opens the system location settings,
     * hides the progress bar, resets the button icon and shows a toast. With GPS on, it goes
     * straight to getLocation.
     */
    private fun checkLocationSettings() {
        if (!GpsChecker(locationManager).isGpsEnabled) {
            val builder = hostContext?.let { AlertDialog.Builder(it) }
            builder?.setTitle(getString(R.string.gps_settings_title))
            builder?.setMessage(getString(R.string.gps_settings_text))
            builder?.setPositiveButton(getString(R.string.settings_button_ok)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            builder?.setNegativeButton(getString(R.string.settings_button_cancel)) { dialog, _ ->
                dialog.cancel()
            }
            builder?.show()
            binding.progressBar.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.GONE
            binding.statusText.text = resources.getString(R.string.pls_enable_location)
            if (isAdded) {
                hostContext?.let {
                    binding.myLocationButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_my_location
                        )
                    )
                }
                showToast(hostContext?.resources?.getString(R.string.RestartApp) ?: "")
            }
        } else {
            getLocation()
        }
    }


    override fun onResume() {
        super.onResume()

        // The trailing lambda hides the banner placeholder. Subscription and connectivity state
        // are passed in, so the manager can decide whether to load.
        admobBannerAds.loadBannerAd(
            activity,
            binding.adsBannerPlaceHolder,
            getResString(R.string.admob_banner_collapse_id),
            a1_2.B,
            diComponent.sharedRepository.isSubscribed(),
            diComponent.internetManager.isInternetAvailable(),
        ) {
            binding.adsBannerPlaceHolder.visibility = View.GONE
        }
        // Registers this fragment at SENSOR_DELAY_GAME, but only when both sensors exist, matching
        // the check in onViewCreatedEverytime.
        sensorManager?.let { sensorManager ->
            val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (accelerometer != null && magneticField != null) {
                sensorManager.registerListener(
                    this, accelerometer, SensorManager.SENSOR_DELAY_GAME
                )
                sensorManager.registerListener(
                    this, magneticField, SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
        Log.e("onResumeCheck", "onResume: ")
    }


    override fun onStart() {
        super.onStart()
        Log.d("QiblaFragment", hostContext?.resources?.getString(R.string.startcompass) ?: "")
        // The CompassListener is registered as the receiver of its own accelerometer and
        // magnetometer, so its callback keeps the image turning while the fragment is started.
        compassListener?.let { listener ->
            listener.sensorManager.registerListener(
                listener, listener.accelerometer, SensorManager.SENSOR_DELAY_GAME
            )
            listener.sensorManager.registerListener(
                listener,
                listener.magnetometer,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    override fun onBackPressed() {
        Log.d("backkkkkkkk1", "backPress Qibla Fragment")

        // After onboarding, back goes to the main screen; otherwise the back stack is popped to
        // this fragment.
        if (diComponent.sharedRepository.preferences.getBoolean("isFromOnBoard", false)) { // NOTE: This var contains values called from onBoard"
            navigateToDestination(
                R.id.qiblaFragment,
                R.id.action_qiblaFragment_to_mainScreen
            )
        }
        else{
            popBackStackTo(R.id.qiblaFragment)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun navigateUp() {
        // Uses the same rule as onBackPressed, so up and back navigation behave the same.
        if (diComponent.sharedRepository.preferences.getBoolean("isFromOnBoard", false)) { // NOTE: This var contains values called from onBoard"
            navigateToDestination(
                R.id.qiblaFragment,
                R.id.action_qiblaFragment_to_mainScreen
            )
        }
        else{
            popBackStackTo(R.id.qiblaFragment)
        }
    }

    /**
     * Runs the reverse geocoding on the IO dispatcher. The result is only logged, and any
     * exception is swallowed so the bearing flow does not depend on it.
     */
    private fun findAddress(latitude: Double, longitude: Double) {
        var addresses: List<Address>? = null
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            activity?.let { activity ->
                try {
                    val geocoder =
                        Geocoder(activity, Locale.getDefault())
                    // At most one result is requested, so only the first address is read.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1) as List<Address>
                    if (addresses!!.isNotEmpty()) {
                        val locality = addresses!![0].locality
                        val country = addresses!![0].countryName
                        activity.runOnUiThread {
                            // The fragment may be detached by the time the geocoder returns, so
                            // the log runs only while it is still added.
                            if (isAdded) {
                                Log.d("QiblaFragment", "$locality, $country")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The address is optional; lookup failures are ignored
                }
            }
        }
    }

    /**
     * Needs the fragment to be added and coarse location permission granted; without either one it
     * returns without changing the UI.
     */
    private fun getLocation() {

        if (!isAdded) {

            return
        }
        val activity = activity
        if (activity != null && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The last location can be null when no cached fix exists; that case falls through to
            // the fresh-fix request in the else branch.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        Log.d("LocationFused", "addOnSuccessListener if:$location")
                        latitude = location.latitude
                        longitude = location.longitude

                        val latitude = location.latitude
                        val longitude = location.longitude

                        // The address lookup starts before the zero check, so it runs even for a
                        // fix that is then rejected.
                        findAddress(latitude, longitude)
                        Log.e("TAG", "GPS is on")
                        // A fix within 0.001 degrees of 0,0 counts as not ready: no bearing is
                        // computed or saved, and a toast asks the user to wait.
                        if (abs(latitude) < 0.001 && abs(longitude) < 0.001) {
                            if (isAdded) {
                                binding.progressBar.visibility = View.INVISIBLE
                                binding.progressBar.visibility = View.GONE
                                hostContext?.let {
                                    binding.myLocationButton.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it,
                                            R.drawable.ic_my_location
                                        )
                                    )
                                }
                                showToast(hostContext?.resources?.getString(R.string.LocationNotReady) ?: "")
                            }
                        } else {
                            if (isAdded) {
                                hostContext?.let {
                                    binding.myLocationButton.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it,
                                            R.drawable.ic_my_location
                                        )
                                    )
                                }
                            }
                            // Initial great-circle bearing from the current position to the Kaaba
                            val kaabaLatitude = Math.toRadians(21.422487)
                            val currentLatitude = Math.toRadians(latitude)
                            val longitudeDifference = Math.toRadians(39.826206 - longitude)

                            // atan2 gives the bearing from -180 to 180 degrees, clockwise from
                            // north. For example, a point due south of the Kaaba has a longitude
                            // difference of 0, so the call is atan2(0, positive), which gives 0,
                            // meaning due north.
                            val degree = Math.toDegrees(
                                atan2(
                                    sin(longitudeDifference) * cos(kaabaLatitude),
                                    cos(currentLatitude) * sin(kaabaLatitude) - sin(
                                        currentLatitude
                                    ) * cos(kaabaLatitude) * cos(longitudeDifference)
                                )
                            )

                            // Maps the result into 0 to 360 degrees: -45 becomes (315) % 360 =
                            // 315, and 90 becomes 450 % 360 = 90.
                            val mQiblaDirection = ((degree + 360f) % 360f).toFloat()

                            // The saved bearing is what onRequestPermissionsResult later checks to
                            // decide whether to skip a new location check.
                            prefs.edit {
                                this.putFloat("SAVED_LOC", mQiblaDirection)
                            }
                            // toInt truncates, so 58.9 is shown as 58.
                            val displayDegree = mQiblaDirection.toInt()
                            // Each compass point covers 45 degrees centered on its direction. For
                            // 58.9, (58.9 + 22.5) / 45 = 1.8, which truncates to 1, giving
                            // "58°NE". For 350, 372.5 / 45 = 8.3, which truncates to 8, and 8 % 8
                            // = 0, giving N.
                            val finalQiblaLabel = "$displayDegree°" +
                                arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[((mQiblaDirection + 22.5f) / 45f).toInt() % 8]
                            if (isAdded) {
                                binding.statusText.text = finalQiblaLabel
                                binding.progressBar.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // A null last location requests a fresh fix, and getLocation runs again
                        // only once that fix arrives.
                        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                            .addOnSuccessListener { fresh: Location? -> if (fresh != null) getLocation() }
                    }
                }
        }
    }
}
