/*
 * Runs a compass screen that sizes and picks the compass image, runs an orientation sensor
 * listener between start and stop, and shows the bearing to the Kaaba from the device location. A
 * location request goes through promptEnableGps, which calls requestLastLocation when GPS is on
 * and opens a settings dialog when it is off. requestLastLocation passes the fused client's last
 * location to LocationSuccessHandler, which writes back into latitude, longitude,
 * locationRetryCount and the binding. The bearing saved under SAVED_LOC links that handler to the
 * permission result here. A banner is loaded on each resume and destroyed on pause, stop, destroy
 * and back press, and a BackPress interstitial is preloaded once and shown on back.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppUtils
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.CompassDashboardBinding
import unnamed.CompassDataUtils
import unnamed.DashboardCallback
import unnamed.DelayedAction
import unnamed.FragmentCallback
import unnamed.FragmentClickListener
import unnamed.FragmentCoroutineHandler
import unnamed.GpsStatusChecker
import unnamed.InterAdCallback
import unnamed.NegativeClickListener
import unnamed.ObserverWrapper
import unnamed.OrientationSensorListener
import unnamed.PositiveClickListener
import unnamed.StatelessCallback
import unnamed.SuccessListenerAdapter

class CompassDashboardFragment :
    BaseFragment<CompassDashboardBinding>(R.layout.fragment_compass_dashboard),
    SensorEventListener {
    /**
     * Set from the activity in initOnce; every use is null-safe, so the sensor check in setupViews
     * and the unregister calls do nothing while it is null.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Built in setupViews only when the fragment is added and both sensors exist; onStart
     * registers it and onStop unregisters it, so it receives readings only while the fragment is
     * started.
     */
    var orientationListener: OrientationSensorListener? = null
    private var azimuth = 0f
    /**
     * Written by LocationSuccessHandler from the last known location; while both stay 0.0, the
     * handler reads the position as not ready.
     */
    var latitude = 0.0
    var longitude = 0.0
    private var locationManager: LocationManager? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Counts null location results in LocationSuccessHandler; with its limit of 2, a first null
     * triggers one more requestLastLocation and a second null stops. Reset in initOnce.
     */
    var locationRetryCount = 0
    private val bannerAdViewModel: BannerAdViewModel by viewModel()

    /**
     * Added to the Dispatchers.IO context of the geocoding coroutine that LocationSuccessHandler
     * launches.
     */
    val scopeContext = FragmentCoroutineHandler(this)

    override fun onBackPressed() {
        Log.d("backkkkkkkk1", "backPress Qibla Fragment")
        // Destroys the compass banner first, then asks for the BackPress interstitial preloaded in
        // initOnce, passing a FragmentCallback for this fragment.
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_DASHBOARD)
        pendingActions.getInterstitialAds().showInterstitialAd(activity, InterAdKey.BackPress, FragmentCallback(this))
    }

    override fun setupViews() {
        binding.loadingIndicator.visibility = View.INVISIBLE
        binding.loadingIndicator.visibility = View.GONE
        locationManager = appContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        GpsStatusChecker(locationManager!!)
        binding.statusText.text = resources.getString(R.string.msg_permission_not_granted_yet)
        // Runs only when sensorManager is set; a listener is built only if both the accelerometer
        // and the magnetometer exist, and if either is missing DelayedAction 1 is scheduled after
        // 300 ms instead.
        sensorManager?.apply {
            val rotationSensor = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val rotationSensor2 = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (rotationSensor != null && rotationSensor2 != null) {
                if (isAdded) {
                    orientationListener = appContext?.run {
                        OrientationSensorListener(getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                    }
                }
            } else {
                FragmentGeneral.runDelayed(
                    300L,
                    DelayedAction(
                        this@CompassDashboardFragment,
                        1
                    )
                )
            }
        }

        // Skipped when no listener was built above; DelayedAction 0 below is scheduled after 300
        // ms in every case.
        orientationListener?.callback = FragmentCallback(this)
        FragmentGeneral.runDelayed(
            300L,
            DelayedAction(
                this@CompassDashboardFragment,
                0
            )
        )

        binding.myLocationButton.setOnClickListener(FragmentClickListener(this, 0))
        // The steps below need mainActivity and preferences, so they stop here when the fragment
        // is detached.
        if (!isAdded) return
        mainActivity.premiumContinueButtonAnimation(binding.compassButton)
        // Set image based on the saved compass data
        if (CompassDataUtils.getCompassData(pendingActions.getPreferences().getSelectedCompass()) != null) {
            val compassData = CompassDataUtils.getCompassData(pendingActions.getPreferences().getSelectedCompass())
            binding.compassImage.setImageResource(compassData!!.imageId)
        } else {
            // Fallback when the selected compass id has no CompassData entry.
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_DASHBOARD)

    }

    override fun onDetach() {
        super.onDetach()
        sensorManager?.unregisterListener(this)

    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_DASHBOARD)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Only request code 1 is handled, and only the first grant result is checked.
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // SAVED_LOC holds the bearing that LocationSuccessHandler stores; 0.0f is
                    // returned when nothing was saved.
                    val f: Float = pendingActions.getPreferences().preferences.getFloat("SAVED_LOC", 0.0f)

                        // The bearing is checked as a Float. The default 0 counts as no location
                        // and sends the user to the GPS prompt.
                        if (!isAdded || f.toDouble() <= 0.0001) {
                            promptEnableGps()

                        } else {
                            // A bearing was saved before, so this branch only restores the button
                            // icon and hides the spinner, with no new location request.
                            appContext?.let {
                                binding.myLocationButton.setImageDrawable(
                                    it.getDrawable(R.drawable.ic_my_location)
                                )
                            }
                            binding.loadingIndicator.visibility = View.GONE

                        }
                        binding.statusText.text =
                            resources.getString(R.string.msg_permission_granted)
                        binding.loadingIndicator.visibility = View.INVISIBLE
                        binding.loadingIndicator.visibility = View.GONE


                } else {
                    // Tell the user that the permission is required
                    showToast(getString(R.string.toast_permission_required))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the earlier observers first so repeated resumes do not stack duplicate observers
        // on the view lifecycle owner.
        bannerAdViewModel.bannerState.removeObservers(viewLifecycleOwner)
        bannerAdViewModel.bannerLoading.removeObservers(viewLifecycleOwner)
        bannerAdViewModel.bannerError.removeObservers(viewLifecycleOwner)
        bannerAdViewModel.bannerState.observe(viewLifecycleOwner, ObserverWrapper(0, DashboardCallback(this, 0)))
        bannerAdViewModel.bannerLoading.observe(viewLifecycleOwner, ObserverWrapper(0, DashboardCallback(this, 1)))
        bannerAdViewModel.bannerError.observe(viewLifecycleOwner, ObserverWrapper(0, StatelessCallback(6)))
        context?.apply {
            // A fresh AdView is passed on every resume; the previous banner was destroyed in
            // onPause or onStop.
            bannerAdViewModel.loadBannerAd(
                AdView(this),
                BannerAdKey.COMPASS_DASHBOARD
            )
        }
        Log.e("onResumeCheck", "onResume: ")

    }

    override fun onSensorChanged(event: SensorEvent?) {
    }

    override fun onStart() {
        super.onStart()
        // Registers the listener for both sensors at SENSOR_DELAY_GAME through its own
        // sensorManager; onStop undoes this through the same manager.
        orientationListener?.let { listener ->
            listener.sensorManager.apply {
                val accelerometerAngle = listener.accelerometer
                val magnetoSensor = listener.magnetometer

                registerListener(
                    listener,
                    accelerometerAngle,
                    SensorManager.SENSOR_DELAY_GAME
                )
                registerListener(
                    listener,
                    magnetoSensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        }

    }

    override fun onStop() {
        super.onStop()
        bannerAdViewModel.destroyBanner(BannerAdKey.COMPASS_DASHBOARD)
        sensorManager?.unregisterListener(this)
        orientationListener?.let { it.sensorManager.unregisterListener(it) }

    }

    override fun initOnce() {
        locationRetryCount = 0
        pendingActions.getInterstitialAds().loadInterstitialAd(InterAdKey.BackPress, InterAdCallback())
        // requestLastLocation does nothing until this client exists.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
        val isAdEnabledState = !pendingActions.getPreferences().isPremium()
        // The ad container is shown only for non-premium users.
        binding.adContainer.isVisible = isAdEnabledState
        binding.compassImage.requestLayout()
        // The compass image is made square at 70 percent of the screen width, so a 1080 px wide
        // screen gives 756 x 756 px.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(activity) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(activity) * 0.7).toInt()
        activity?.apply {
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        binding.compassButton.setOnClickListener(
            ClickListenerWrapper(ClickAction(DashboardCallback(this, 2), 15), 3)
        )
        AppUtils.logEvent("digital_compass_screen")
    }

    @SuppressLint("MissingPermission")
    fun promptEnableGps() {
        // Returns with no UI change when locationManager is null; otherwise the GPS state chooses
        // between fetching the location and prompting.
        val isLocationEnabled = locationManager?.let { GpsStatusChecker(it) }?.isGpsEnabled ?: return
        if (isLocationEnabled) {
            // GPS is enabled, you can perform your location-related operation here
            requestLastLocation()
            return
        } else {
            if (isAdded) {
                // The dialog is built from appContext, and its OK button hands control to
                // PositiveClickListener for this fragment.
                appContext?.let { AlertDialog.Builder(it) }?.apply {
                    setTitle(getString(R.string.gps_settings_title))
                    setMessage(getString(R.string.gps_settings_text))

                    setPositiveButton(
                        getString(R.string.settings_button_ok),
                        PositiveClickListener(this@CompassDashboardFragment, 0)
                    )
                    setNegativeButton(
                        getString(R.string.settings_button_cancel),
                        NegativeClickListener(0)
                    )
                    show()
                }
            }
            // Runs whether or not the dialog was shown: the spinner is hidden and the status text
            // asks the user to enable location.
            binding.loadingIndicator.visibility = View.INVISIBLE
            binding.loadingIndicator.visibility = View.GONE
            binding.statusText.text = resources.getString(R.string.pls_enable_location)
            if (isAdded) {
                appContext?.let {
                    binding.myLocationButton.setImageDrawable(
                        it.getDrawable(R.drawable.ic_my_location)
                    )
                }
                showToast(appContext?.resources?.getString(R.string.RestartApp) ?: "")

            }

        }

    }


    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        // Does nothing unless the fragment is attached, coarse location is granted and initOnce
        // has created the client.
        if (isAdded) {
            val fragmentActivity = activity
            if (fragmentActivity != null && ContextCompat.checkSelfPermission(
                    fragmentActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val client: FusedLocationProviderClient? = fusedLocationClient
                if (client != null) {
                    // The last location can arrive as null; LocationSuccessHandler handles that by
                    // retrying through locationRetryCount.
                    val locationTask = client.lastLocation

                    locationTask.addOnSuccessListener(SuccessListenerAdapter(LocationSuccessHandler(this), 4))

                }
            }
        }
    }

}
