/*
 * Drives the qibla compass screen: it rotates the compass image from the orientation-sensor
 * azimuth, gets the last known location to compute and show the qibla bearing, and handles banner
 * and interstitial ads. initOnce creates the fused location client and the sensor manager that
 * later steps depend on. setupViews builds the OrientationSensorListener only when sensorManager
 * is already set and both sensors exist, then schedules checkLocation. checkLocation leads to
 * fetchLastLocation, whose LocationSuccessListener writes latitude, longitude and the status views
 * and calls findAddress. onStart and onStop register and unregister the listener's two sensors,
 * and the banner is loaded in onResume and destroyed in onPause, onStop and onDestroy.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.parent

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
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
import unnamed.ActionCallback
import unnamed.AppUtils
import unnamed.InterAdCallback
import unnamed.ClickListenerWrapper
import unnamed.CompassDataUtils
import unnamed.FragmentQiblaBinding
import unnamed.GpsStatusChecker
import unnamed.OrientationSensorListener
import unnamed.LoggingExceptionHandler

class QiblaFragment : BaseFragment<FragmentQiblaBinding>(R.layout.fragment_qibla), SensorEventListener {

    private var locationManager: LocationManager? = null
    private var orientationListener: OrientationSensorListener? = null
    /**
     * Latest azimuth from orientationListener; the compass image is rotated by its negative.
     */
    private var bearing = 0f

    /**
     * Written by LocationSuccessListener; both stay 0.0 until a fix arrives, and near-zero values
     * are treated there as having no fix.
     */
    var latitude = 0.0
    var longitude = 0.0

    var sensorManager: SensorManager? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Counts null last-location results; reset to 0 in initOnce and incremented in
     * LocationSuccessListener, which allows one retry.
     */
    var locationRetries = 0

    private val bannerViewModel: BannerAdViewModel by viewModel()

    // Coroutine context element used for the address lookup
    val exceptionHandler = LoggingExceptionHandler(this)

    override fun setupViews() {
        binding.qiblaIndicator.setVisibility(View.INVISIBLE)
        binding.qiblaIndicator.setVisibility(View.GONE)
        // checkLocation builds its GpsStatusChecker from this locationManager.
        locationManager =
            appContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        locationManager?.let { GpsStatusChecker(it) }
        binding.tvStatus.text =
            resources.getString(R.string.msg_permission_not_granted_yet)

        // sensorManager is assigned in initOnce. While it is null this block is skipped and
        // orientationListener stays null, so the callback below and the sensor registration in
        // onStart do nothing.
        sensorManager?.let { sm ->
            val accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magnetometer = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

            // Both an accelerometer and a magnetometer are needed; if either is absent, only a
            // toast is shown, 500 ms later.
            if (accelerometer != null && magnetometer != null) {
                if (isAdded) {
                    orientationListener = appContext?.let {
                        OrientationSensorListener(it.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                    }
                }
            } else {
                FragmentGeneral.runDelayed(500) {
                    Toast.makeText(appContext, "Sensors Are Missing", Toast.LENGTH_SHORT).show()

                }

            }
        }
        orientationListener?.callback = ActionCallback {
            bearing = orientationListener?.getAzimuth() ?: 0f
            // Rotate needle by bearing
            binding.ivCompass.rotation = -bearing
        }
        // The first location check runs 300 ms after setup, and the my-location button repeats it
        // on demand.
        FragmentGeneral.runDelayed(300) {
            checkLocation()
        }
        binding.ivMyLocation.setOnClickListener {

            checkLocation()
        }

        // Without an attached fragment, the premium animation and the compass-image choice are
        // skipped.
        if (!isAdded) return
        mainActivity.premiumContinueButtonAnimation(binding.ivPremium)
        // The compass image follows the saved selectedQibla choice, with ic_compass_1 used when
        // the lookup returns null.
        val currentCompassModel =
            CompassDataUtils.getCompassData(pendingActions.preferences.selectedQibla)
        if (currentCompassModel != null) {
            binding.ivCompass.setImageResource(
                CompassDataUtils.getCompassData(pendingActions.preferences.selectedQibla)!!.imageId
            )
        } else {
            binding.ivCompass.setImageResource(R.drawable.ic_compass_1)
        }

    }

    override fun onBackPressed() {
        // Clean up the banner ad first
        bannerViewModel.destroyBanner(BannerAdKey.QIBLA_FRAGMENT)
        // popFrom runs only inside the ad callback, so leaving the screen waits on the
        // interstitial flow.
        pendingActions.getInterstitialAds().showInterstitialAd(activity, InterAdKey.BackPress, ActionCallback {
            // Then perform the actual back action
            popFrom(R.id.qiblaFragment)
        })
        Log.d("backkkkkkkk1", "backPress Qibla Fragment")
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregister all sensor listeners to prevent memory leaks
        sensorManager?.unregisterListener(this)
        bannerViewModel.destroyBanner(BannerAdKey.QIBLA_FRAGMENT)
    }

    override fun onDetach() {
        super.onDetach()
        sensorManager?.unregisterListener(this)
    }

    /**
     * The banner is destroyed on pause and loaded again with a new AdView in onResume.
     */
    override fun onPause() {
        super.onPause()
        // Unregister all sensor listeners when fragment is no longer in view
        sensorManager?.unregisterListener(this)
        bannerViewModel.destroyBanner(BannerAdKey.QIBLA_FRAGMENT)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Only request code 1 is handled, and only the first grant result is checked.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val lastBearing = pendingActions.preferences.preferences
                        .getFloat("SAVED_LOC", 0.0f)

                    // The saved angle is checked as a Float; the default 0 is handled like having
                    // no saved value.
                    if (isAdded && lastBearing.toDouble() > 0.0001) {
                        appContext?.let {
                            binding.ivMyLocation.setImageDrawable(it.getDrawable(R.drawable.ic_my_location))
                        }
                        binding.qiblaIndicator.setVisibility(View.VISIBLE)
                    } else {
                        // With no usable saved angle, a fresh location check starts and the
                        // indicator stays hidden until LocationSuccessListener shows it.
                        checkLocation()
                        binding.qiblaIndicator.setVisibility(View.INVISIBLE)
                        binding.qiblaIndicator.setVisibility(View.GONE)
                    }
                    binding.tvStatus.text =
                        resources.getString(R.string.msg_permission_granted)
                } else {
                    showToast(getString(R.string.toast_permission_required))
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        context?.let {
            bannerViewModel.loadBannerAd(AdView(it), BannerAdKey.QIBLA_FRAGMENT)
        }
        // LiveData.observe adds a new observer on every call, so removing the existing ones first
        // keeps one observer of each across repeated resumes.
        bannerViewModel.bannerState.removeObservers(viewLifecycleOwner)
        bannerViewModel.bannerLoading.removeObservers(viewLifecycleOwner)
        bannerViewModel.bannerState.observe(viewLifecycleOwner) { }
        bannerViewModel.bannerLoading.observe(viewLifecycleOwner) { }
        Log.e("onResumeCheck", "onResume: ")


    }

    /**
     * Compass updates come through the orientationListener callback set in setupViews, not through
     * this method.
     */
    override fun onSensorChanged(event: SensorEvent?) {

    }


    override fun onStart() {
        super.onStart()
        // Register listeners when activity comes into view
        val startCompass = appContext?.resources?.getString(R.string.startcompass) ?: ""
        Log.d("QiblaFragment", startCompass)
        // Registers the orientation listener itself for both sensors at game rate. onStop
        // unregisters it, so readings arrive only while the fragment is started.
        orientationListener?.let {
            val sM = it.sensorManager
            sM.registerListener(
                it,
                it.accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
            sM.registerListener(it, it.magnetometer, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onStop() {
        super.onStop()
        bannerViewModel.destroyBanner(BannerAdKey.QIBLA_FRAGMENT)

        sensorManager?.unregisterListener(this)
        val stopCompass =
            appContext?.resources?.getString(R.string.stopcompass) ?: ""
        Log.d("QiblaFragment", stopCompass)
        orientationListener?.let {
            val sM = it.sensorManager
            sM.unregisterListener(it)
        }
    }

    override fun initOnce() {
        // Resetting here gives each new setup one retry for a null last location.
        locationRetries = 0

        pendingActions.getInterstitialAds().loadInterstitialAd(InterAdKey.BackPress, InterAdCallback())
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(mainActivity)
        // The banner slot is hidden when offline.
        if (pendingActions.connectivity.isConnected) {
            binding.adsBannerPlaceHolder.setVisibility(View.VISIBLE)
        } else {
            binding.adsBannerPlaceHolder.setVisibility(View.GONE)
        }
        binding.ivCompass.requestLayout()
        // The compass is made square at 60% of screen width, so a 1080 px wide screen gives 648 by
        // 648.
        binding.ivCompass.layoutParams.width = (AppUtils.getScreenWidth(activity) * 0.6).toInt()
        binding.ivCompass.layoutParams.height = (AppUtils.getScreenWidth(activity) * 0.6).toInt()
        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }

        binding.ivPremium.setOnClickListener(
            ClickListenerWrapper({ startPremium() }, 3)
        )

        AppUtils.logEvent("qibla_compass_screen")
    }

    private fun checkLocation() {
        // With no locationManager nothing happens; setupViews assigns it.
        val gpsStatusChecker = locationManager?.let { GpsStatusChecker(it) }

        gpsStatusChecker?.let { service ->
            if (service.isGpsEnabled) {
                // With GPS on, the last known location is requested. Otherwise the user is offered
                // the location settings screen and the indicator is hidden.
                fetchLastLocation()
            } else {
                appContext?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(getString(R.string.gps_settings_title))
                        setMessage(getString(R.string.gps_settings_text))

                        // OK opens the system location settings; Cancel only dismisses the dialog.
                        setPositiveButton(getString(R.string.settings_button_ok)) { _, _ ->
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }

                        setNegativeButton(getString(R.string.settings_button_cancel)) { _, _ ->
                        }

                        show()
                    }
                }
                binding.qiblaIndicator.visibility = View.INVISIBLE
                binding.qiblaIndicator.visibility = View.GONE
                binding.tvStatus.text = resources.getString(R.string.pls_enable_location)

                if (isAdded) {
                    appContext?.let {
                        binding.ivMyLocation.setImageDrawable(it.getDrawable(R.drawable.ic_my_location))
                    }
                    showToast(appContext?.resources?.getString(R.string.RestartApp) ?: "")
                }

            }
        }

    }

    fun fetchLastLocation() {

        // Returns without requesting anything when the fragment is detached or coarse location
        // permission is missing; no permission request is made here.
        if (!isAdded) return
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // A new listener is built per call, and it calls back into this method on a null
                // location, bounded by locationRetries.
                val onLocation: (Location?) -> Unit = LocationSuccessListener(this)
                // fusedLocationClient is set in initOnce; before that, this call does nothing.
                fusedLocationClient?.lastLocation
                    ?.addOnSuccessListener(onLocation)
            }

        }
    }

    private fun startPremium() {
        // Navigation to the premium screen happens in the interstitial callback, after the ad flow
        // reports back.
        pendingActions.getInterstitialAds().showInterstitialAd(activity, InterAdKey.HomeItem, ActionCallback {
            mainActivity.navController.navigate(R.id.action_qiblaFragment_to_premiumFragment)
        })
    }

}
