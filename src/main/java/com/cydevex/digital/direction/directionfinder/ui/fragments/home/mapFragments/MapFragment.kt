/*
 * Runs a map screen that finds the device location, reverse-geocodes it, and lets the user pass
 * latitude, longitude, altitude, address and speed to a share screen. setupViews calls
 * initialization, which checks fine-location permission, the GPS provider and connectivity, then
 * posts requestLastLocation. That registers a LocationSuccessListener in mode 1, which writes this
 * fragment's fields and calls findAddress. If permission is missing, request code 3 is used, and a
 * grant reruns initialization. Back, toolbar and share actions go through an interstitial ad
 * first. A banner ad is loaded in onResume and destroyed in onPause, in onDestroy and on back.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.enums.BannerAdKey
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.interstitialAds.enums.InterAdKey
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdsPreloader
import unnamed.AppUtils
import unnamed.InterAdCallback
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.MapFragmentBinding
import java.util.Locale

class MapFragment : BaseFragment<MapFragmentBinding>(R.layout.fragment_map) {
    /**
     * Assigned in initialization before the delayed requestLastLocation can run, so
     * requestLastLocation depends on initialization having run first.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Written by LocationSuccessListener mode 1, and read as strings when the share click builds
     * its navigation bundle.
     */
    var latitude = 0.0
    var longitude = 0.0
    var altitude = 0.0
    var speed = 0

    /**
     * Reset to "" in each initialization run. Replaced only when findAddress gets a non-null
     * address line, so the share bundle carries "" until then.
     */
    lateinit var address: String

    init {
        AdsPreloader()
    }

    /**
     * A Koin viewModel delegate, resolved lazily on first access.
     */
    private val bannerViewModel: BannerAdViewModel by viewModel()

    /**
     * The banner is destroyed first; navigateUp runs in the callback passed to showInterstitialAd.
     */
    override fun onBackPressed() {
        bannerViewModel.destroyBanner(BannerAdKey.MAP_FRAGMENT)
        pendingActions.interstitialAds.showInterstitialAd(activity, InterAdKey.BackPress) {
            findNavController().navigateUp()
        }
    }

    private fun initialization() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

        val mainActivity = mainActivity
        // An exception during the check counts as not granted.
        val permissionGranted = try {
            ContextCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }

        if (permissionGranted) {
            // Stays false if getSystemService or isProviderEnabled throws, which sends the user to
            // the location settings screen.
            var gpsEnable = false

            val currentActivity = mainActivity
            try {
                val locationManager = currentActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
            }

            if (gpsEnable) {
                // The location is only requested while a connection is available
                if (pendingActions.connectivity.isConnected()) {
                    // Posted 500 ms later on the main looper, then launched in lifecycleScope.
                    Handler(Looper.getMainLooper()).postDelayed({
                        lifecycleScope.launch { requestLastLocation() }
                    }, 500)
                }
            } else {
                try {
                    // Any exception from startActivity is ignored, for example when no activity
                    // handles the intent.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                }
            }
        } else {
            // This asks only for fine location. A grant runs these checks again, see
            // onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ), 3
            )
        }
        // Runs after the permission branch on every path, so the listeners below are set even when
        // permission is still pending. A rerun from onRequestPermissionsResult replaces them.
        address = ""

        binding.backButton.setOnClickListener(ClickListenerWrapper(ClickAction({
            pendingActions.interstitialAds.showInterstitialAd(requireActivity(), InterAdKey.BackPress) {
                findNavController().navigateUp()
            }
        }, 15), 3))

        // Every bundle value is a string; speed is the truncated metres-per-second integer.
        binding.shareLocationButton.setOnClickListener(ClickListenerWrapper(ClickAction({
            pendingActions.interstitialAds.showInterstitialAd(requireActivity(), InterAdKey.HomeItem) {
                mainActivity.navController.navigate(
                    R.id.action_mapFragment_to_shareLocation,
                    bundleOf(
                        "latitude" to latitude.toString(),
                        "longitude" to longitude.toString(),
                        "altitude" to altitude.toString(),
                        "address" to address,
                        "speed" to speed.toString()
                    )
                )
            }
        }, 15), 3))
        mainActivity.getBinding().mainContent.toolbar.setNavigationOnClickListener(ClickListenerWrapper(ClickAction({
            pendingActions.interstitialAds.showInterstitialAd(requireActivity(), InterAdKey.BackPress) {
                findNavController().navigateUp()
            }
        }, 15), 3))


    }

    @SuppressLint("MissingPermission")
    override fun setupViews() {
        initialization()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 3 matches the request above. Only grantResults[0] is checked because one permission
        // was requested. A denial does nothing further.
        if (requestCode == 3 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initialization()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerViewModel.destroyBanner(BannerAdKey.MAP_FRAGMENT)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item takes the same path as onBackPressed, so it shows the ad and destroys
            // the banner.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)

    }

    override fun onPause() {
        super.onPause()
        bannerViewModel.destroyBanner(BannerAdKey.MAP_FRAGMENT)
    }


    /**
     * A new AdView is loaded on each resume because onPause destroys the banner.
     */
    override fun onResume() {
        super.onResume()

        context?.let { ctx ->
            bannerViewModel.loadBannerAd(AdView(ctx), BannerAdKey.MAP_FRAGMENT)
        }

        // Observers are removed before they are added again, so repeated resumes on the same
        // viewLifecycleOwner do not stack callbacks.
        bannerViewModel.bannerState.removeObservers(viewLifecycleOwner)
        bannerViewModel.bannerState.observe(viewLifecycleOwner) { view ->
            if (view is View) {
                // A View can have only one parent, and addView throws IllegalStateException if the
                // banner is still attached elsewhere.
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        }
        bannerViewModel.bannerLoading.removeObservers(viewLifecycleOwner)
        bannerViewModel.bannerLoading.observe(viewLifecycleOwner) { loadingState ->
            if (loadingState == true) {
                binding.adContainer.visibility = View.VISIBLE
            } else {
                binding.adContainer.visibility = View.GONE
            }

        }
    }

    /**
     * Logs the screen event and preloads the back-press interstitial. When offline it opens the
     * no-internet dialog, and initialization also skips the location request.
     */
    override fun initOnce() {
        AppUtils.logEvent("map_location_screen")
        pendingActions.interstitialAds.loadInterstitialAd(InterAdKey.BackPress, InterAdCallback())
        if (!pendingActions.connectivity.isConnected()) {
            mainActivity.navController.navigate(R.id.noInternetDialogFragment, null)
        }
    }


    /**
     * The isAdded check ends the 200 ms retry loop that LocationSuccessListener starts on null
     * results once the fragment is detached. Only coarse permission is checked here.
     */
    fun requestLastLocation() {
        if (isAdded && ContextCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnSuccessListener(
                OnSuccessListener<Location>(LocationSuccessListener(this@MapFragment, 1)))
        }

    }

    /**
     * Launches on Dispatchers.Main, so address is written on the main thread; only the geocoder
     * call moves to IO. If the fragment is detached, requireActivity throws IllegalStateException.
     * A null result makes !! throw a NullPointerException. Both are caught and logged, so the
     * returned Job still completes normally.
     */
    fun findAddress(lat: Double, lon: Double): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            try {
                val geocoder = Geocoder(requireActivity(), Locale.getDefault())
                Log.d("LocationFused", "findAddress 2")
                // At most one result is requested.
                val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(lat, lon, 1) }!!
                if (addresses.isNotEmpty()) {
                    Log.d("LocationFused", "findAddress 3")
                    val addressLine = addresses[0].getAddressLine(0)
                    if (addressLine != null) {
                        address = addressLine
                        Log.d("LocationFused", "findAddress 4")
                    }
                }
            } catch (e: Exception) {
                Log.d("LocationFused", "findAddress 5")
                e.printStackTrace()
            }
        }
    }
}
