/*
 * Shows a compass screen that computes and displays the bearing from the device's last known
 * position to a fixed target point, along with the city and country for that position. onViewReady
 * sets up the location and sensor services, the preferences and the buttons, then calls
 * checkGpsStatus. That call either asks the user to turn on GPS or runs getLocation, which reads a
 * fused-location fix, reverse-geocodes it on a background coroutine and computes the bearing. The
 * bearing is saved as a Float under "SAVED_LOC", and onRequestPermissionsResult reads that value
 * to decide whether a new lookup is needed. Sensor listeners and the banner ad are started and
 * stopped in pairs across the lifecycle callbacks.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment

import ads.AdBannerManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.n_2
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.a1_2
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.databinding.FragmentCompassDashboardBinding
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import compass.CompassListener
import compass.GpsChecker
import dashboard.AdLoadCallback
import dashboard.CompassSensorCallback
import dashboard.GpsSettingsCancelListener
import dashboard.GpsSettingsOkListener
import dashboard.ShowAddressRunnable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Sensors are registered on two paths: this fragment registers itself on sensorManager between
 * onResume and onPause, and compassListener is registered on its own SensorManager between onStart
 * and onStop.
 */
class CompassDashboardFragment :
    BaseFragment<FragmentCompassDashboardBinding>(R.layout.fragment_compass_dashboard),
    SensorEventListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onViewReady and read by checkGpsStatus, so checkGpsStatus must not run before
     * onViewReady.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Stays null when the device lacks an accelerometer or a magnetometer, or when no context was
     * available in onViewReady, and every use of it is null-safe.
     */
    private var compassListener: CompassListener? = null
    private var azimuth = 0f
    /**
     * Assigned in onViewReady; onRequestPermissionsResult and getLocation both read it, so they
     * depend on that setup having run.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * Holds the latest fix stored by getLocation and starts at 0.0 until a fix arrives.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var sensorManager: SensorManager? = null
    /**
     * Created in onViewReady from mainActivity; getLocation uses it both for the last known
     * location and for a fresh fix.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Created on first use, which happens in onResume through load, so pause and destroy act on
     * the same instance.
     */
    private val adBannerManager by lazy { AdBannerManager() }
    /**
     * Unregisters again here, in case the view is destroyed without onPause or onStop removing the
     * listener first.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
        adBannerManager.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        sensorManager?.unregisterListener(this)
    }

    /**
     * This is the counterpart to the registration in onResume, so the fragment gets no sensor
     * events while it is paused.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
        adBannerManager.pause()

    }

    /**
     * Undoes onStart: compassListener is unregistered from its own SensorManager, which is
     * separate from the fragment's sensorManager.
     */
    override fun onStop() {
        super.onStop()
        adBannerManager.destroy()
        sensorManager?.unregisterListener(this)
        compassListener?.let {
            it.sensorManager.unregisterListener(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1 is handled, and only the first grant result is checked, so a grant
        // for the first requested permission counts as success.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The saved bearing is checked as a Float. A missing value reads as 0, is treated
                // like no saved value, and triggers checkGpsStatus again.
                val i = prefs.getFloat("SAVED_LOC", 0.0f)

                // For example, a saved bearing of 45.0 skips the lookup and only resets the icon
                // and progress bar, while a saved 0.0 falls through to checkGpsStatus.
                if (isAdded && i.toDouble() > 0.0001) {
                    mainContext?.let {
                        binding.myLocationButton
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_my_location
                                )
                            )
                    }

                    binding.progressBar.visibility = View.GONE

                } else {
                    checkGpsStatus()
                }
                // This runs after both branches, so it replaces any status text that
                // checkGpsStatus has already set synchronously. A bearing that getLocation's
                // callback computes later will replace it in turn.
                val msg: String = resources.getString(R.string.msg_permission_granted)
                binding.statusText.text = msg
                binding.progressBar.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.GONE
            } else {
                showToast(getString(R.string.toast_permission_required))
            }
        }
    }

    /**
     * Logs any exception that escapes a coroutine launched with this handler, so a failure in the
     * geocoding coroutine in getLocation does not reach the default handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.e("RouteFinderTAg", exception.toString())
            }
        }


    override fun onResume() {
        super.onResume()
        // The premium flag and the internet check are read each time the fragment resumes, so a
        // change in either takes effect on the next resume.
        adBannerManager.load(
            activity = activity,
            adBannerPlaceHolder = binding.adsBannerPlaceHolder,
            usualId = getResString(R.string.admob_banner_collapse_id),
            adSize = a1_2.B,
            premiumEnabled = diComponent.sharedRepository.isPremiumUser(),
            isInternetAvailable = diComponent.internetManager.isInternetAvailable(),
            callback = AdLoadCallback(this)
        )

        // sensorManager is assigned in onViewReady, and if it is still null here, nothing is
        // registered. Registration also happens only when both sensors exist.
        sensorManager?.let { sm ->
            val accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magnetometer = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

            if (accelerometer != null && magnetometer != null) {
                sm.registerListener(
                    this,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_GAME
                )
                sm.registerListener(
                    this,
                    magnetometer,
                    SensorManager.SENSOR_DELAY_GAME
                )

            }
        }

        Log.e("onResumeCheck", "onResume: ")
    }

    override fun onStart() {
        super.onStart()
        // Registers the listener's own accelerometer and magnetometer at game rate; this does
        // nothing when compassListener was never created.
        compassListener?.let { listener ->
            val accelerometer = listener.accelerometer
            val magnetometer = listener.magnetometer

            listener.sensorManager.registerListener(
                listener,
                accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
            listener.sensorManager.registerListener(
                listener,
                magnetometer,
                SensorManager.SENSOR_DELAY_GAME
            )

        }

    }

    /**
     * Both back handlers make the same navigate call with this dashboard's own destination id.
     */
    override fun onBackClicked() {
        navigate(R.id.compassDashboardFragment)

    }

    override fun onBackPressed() {
        Log.d("backkkkkkkk1", "backPress Qibla Fragment")
        navigate(R.id.compassDashboardFragment)

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {

    }

    /**
     * Each step relies on the services and bindings set up before it, and checkGpsStatus is called
     * only after locationManager and prefs are assigned.
     */
    override fun onViewReady() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

        if (diComponent.internetManager.isInternetAvailable()) {
            binding.adsLayout.visibility = View.VISIBLE
        } else {
            binding.adsLayout.visibility = View.GONE
        }
        binding.compassImage.requestLayout()
        // Width and height get the same value, 0.7 times the result of y0_2.r(activity), so the
        // compass image stays square.
        binding.compassImage.layoutParams.width = (0.7 * y0_2.r(activity)).toInt()
        binding.compassImage.layoutParams.height = (0.7 * y0_2.r(activity)).toInt()
        // --- Sensors ---
        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        // --- Buttons ---
        binding.selectQiblaBtn.setSafeOnClickListener {
            // A variant of 1 opens the first selection screen, and any other value opens the
            // alternative one.
            if (diComponent.sharedRepository.getQiblaSelectionVariant() == 1) {
                navigate(
                    R.id.compassDashboardFragment,
                    R.id.action_compassDashboardFragment_to_selectionQiblaFragment
                )
            } else {
                navigate(
                    R.id.compassDashboardFragment,
                    R.id.action_compassDashboardFragment_to_selectionQiblaFragmentAb
                )
            }
        }


        // --- Progress bar ---
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.GONE

        // --- SharedPreferences ---
        prefs = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)

        // --- Location Manager ---
        locationManager = mainContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        GpsChecker(locationManager)
        // --- Status text ---
        binding.statusText.text = resources.getString(R.string.msg_permission_not_granted_yet)

        // A device missing either sensor is sent to the no-compass dialog, and no compassListener
        // is built for it.
        sensorManager?.let { sm ->
            val accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magnetometer = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

            if (accelerometer != null && magnetometer != null) {
                if (isAdded) {
                    compassListener = mainContext?.let {
                        val sm1 = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        CompassListener(sm1)
                    }
                }
            } else {
                mainActivity.navController.navigate(R.id.noCompassDialogFragment, null)

            }
        }

        // Safe-call: the callback is attached only when the listener was created above.
        compassListener?.callback = CompassSensorCallback(this)

        // --- Location logic ---
        checkGpsStatus()

        binding.myLocationButton.setOnClickListener {
            getLocation()
        }
        // Everything below uses mainActivity and the shared repository, so it runs only while the
        // fragment is attached.
        if (!isAdded) return
        mainActivity.premiumContinueButtonAnimation(binding.selectQiblaBtn)
        // If the stored selection maps to a compass model, its image is shown; otherwise the
        // default compass drawable is used.
        if (y0_2.s(diComponent.sharedRepository.getSelectedCompass()) != null) {
            val data: DataModelCompass = y0_2.s(diComponent.sharedRepository.getSelectedCompass())!!
            binding.compassImage.setImageResource(data.getImageId())
        } else {
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }

    }

    /**
     * Does nothing when the fragment is detached or coarse location permission is missing; it does
     * not request the permission itself.
     */
    private fun getLocation() {
        if (!isAdded) return
        val fragmentActivity = activity
        if (fragmentActivity != null && ContextCompat.checkSelfPermission(
                fragmentActivity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Request the last known location
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        Log.d("LocationFused", "addOnSuccessListener if:$location")
                        // Location is available
                        latitude = location.latitude
                        longitude = location.longitude
                        // These local copies shadow the fields, and the coroutine and the bearing
                        // math below read the copies.
                        val latitude = location.latitude
                        val longitude = location.longitude
                        // Reverse geocoding runs off the main thread at the same time as the
                        // bearing work below. It is started before the near-zero check, so a
                        // lookup happens for every non-null fix.
                        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                            activity?.let { activity ->
                                val geocoder = Geocoder(activity, Locale.getDefault())
                                try {
                                    val addresses =
                                        geocoder.getFromLocation(
                                            latitude.toDouble(),
                                            longitude.toDouble(),
                                            1
                                        )
                                    // Only the first of at most one result is used; its locality
                                    // and country name are posted back to the UI thread.
                                    if (addresses!!.isNotEmpty()) {
                                        val city = addresses[0].locality
                                        val country = addresses[0].countryName
                                        activity.runOnUiThread(
                                            ShowAddressRunnable(this@CompassDashboardFragment, city, country)
                                        )
                                    }
                                } catch (e: Exception) {
                                    // handle gracefully
                                }
                            }
                        }

                        Log.e("TAG", "GPS is on")

                        // A fix at the origin within 0.001 degrees, for example (0.0005, -0.0002),
                        // is treated as not yet ready: no bearing is computed and a toast is shown
                        // instead.
                        if (abs(latitude) < 0.001 && abs(longitude) < 0.001) {
                            if (isAdded) {

                                binding.progressBar.visibility = View.INVISIBLE
                                binding.progressBar.visibility = View.GONE
                                mainContext?.let {
                                    binding.myLocationButton
                                        .setImageDrawable(
                                            ContextCompat.getDrawable(
                                                it,
                                                R.drawable.ic_my_location
                                            )
                                        )
                                }

                                showToast(mainContext?.resources?.getString(R.string.LocationNotReady) ?: "")
                            }
                        } else {
                            if (isAdded) {
                                mainContext?.let {

                                    binding.myLocationButton.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it,
                                            R.drawable.ic_my_location
                                        )
                                    )

                                }
                            }

                            // This is the initial great-circle bearing from the user to the
                            // target. For example, a user south of the target on the same meridian
                            // gets dLon 0, y 0 and a positive x, so atan2 gives 0, which is north.
                            val userLatitude = Math.toRadians(latitude)
                            val userLongitude = Math.toRadians(longitude)
                            val kaabaLatitude = Math.toRadians(21.422487)
                            val kaabaLongitude = Math.toRadians(39.826206)

                            val dLon = kaabaLongitude - userLongitude

                            val y = sin(dLon) * cos(kaabaLatitude)
                            val x = cos(userLatitude) * sin(kaabaLatitude) -
                                    sin(userLatitude) * cos(kaabaLatitude) * cos(dLon)

                            var bearing = Math.toDegrees(atan2(y, x))
                            // atan2 returns values from -180 to 180, so adding 360 and taking the
                            // remainder maps them to [0, 360). For example, -30 becomes 330.
                            bearing = (bearing + 360) % 360

                            val bearingFloat = bearing.toFloat()

                            // Save to SharedPreferences
                            val editor = prefs.edit()
                            // The bearing is stored as a Float, matching the getFloat read in
                            // onRequestPermissionsResult. apply writes it asynchronously.
                            editor.putFloat("SAVED_LOC", bearingFloat)
                            editor.apply()

                            // Display bearing in whole degrees
                            val bearingNumber = bearingFloat.toInt()

                            // The whole-degree value is truncated, not rounded, so 123.9 is shown
                            // as 123 followed by the label for 123.9.
                            if (isAdded) {
                                binding.statusText.text = bearingNumber.toString() + "°" + directionLabel(bearingFloat)
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    } else {
                        // With no last known location, a fresh fix is requested, and getLocation
                        // runs again only once that fix arrives.
                        val i = DEFAULT_VALUE
                        fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                            .addOnSuccessListener { fresh: Location? -> if (fresh != null) getLocation() }

                    }
                }
        }
    }

    /**
     * Splits the circle into eight 45° sectors centred on each label. For example, 100 gives
     * (122.5 / 45) = 2.72, which maps to "E", and 350 gives 8.27, which is 8 % 8 = 0, "N".
     */
    private fun directionLabel(bearing: Float): String {
        val labels = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
        return labels[((bearing + 22.5f) / 45f).toInt() % 8]
    }

    override fun setupViews() {
        n_2.w("digital_compass_screen")
    }

    /**
     * A new GpsChecker is built on every call, so the GPS state is read fresh each time.
     */
    private fun checkGpsStatus() {

        if (GpsChecker(locationManager).isGpsEnabled) {
            getLocation()
        } else {
            if (isAdded) {
                // The builder is null without a context, and the safe calls then skip the dialog
                // silently.
                val builder = mainContext?.let { AlertDialog.Builder(it) }
                builder?.setTitle(getString(R.string.gps_settings_title))
                builder?.setMessage(getString(R.string.gps_settings_text))

                builder?.setPositiveButton(
                    getString(R.string.settings_button_ok),
                    GpsSettingsOkListener(this)
                )


                builder?.setNegativeButton(
                    getString(R.string.settings_button_cancel),
                    GpsSettingsCancelListener()
                )

                // Show the alert dialog

                builder?.show()


            }
            // The UI reset, status text and toast run after the dialog is shown, not after the
            // user answers it.
            binding.progressBar.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.GONE
            binding.statusText.text = resources.getString(R.string.pls_enable_location)
            if (isAdded) {
                mainContext?.let {

                    binding.myLocationButton
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_my_location
                            )
                        )

                }
                showToast(mainContext?.resources?.getString(R.string.RestartApp) ?: "")
            }
        }
    }


}
