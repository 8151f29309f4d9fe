/*
 * Shows the device's last known latitude, longitude, altitude and speed along with a
 * reverse-geocoded address, and offers buttons to copy that address, open the location screen and
 * share a store link. On each view creation, onViewCreatedEverytime checks the fine-location
 * permission and the GPS provider. When both are on and the device is online, it waits 500 ms and
 * calls initializeAds, which runs getLocation once the lifecycle is started. getLocation reads the
 * fused client's last location, geocodes it on the IO dispatcher, and writes the values to the
 * views when that coroutine ends. copyAddress is shared state: the geocoder coroutine writes it,
 * and the copy button and the view update read it.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.RequiresPermission
import androidx.appcompat.widget.n_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.a1_2
import androidx.lifecycle.lifecycleScope
import ads.AdBannerManager
import adcallbacks.BannerAdListener
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.databinding.FragmentMapBinding
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments.utils.Cardinal
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class MapFragment : BaseFragment<FragmentMapBinding>(R.layout.fragment_map) {

    /**
     * Created lazily on first use; the pause, resume and destroyView callbacks below forward to
     * it.
     */
    private val admobBannerAds by lazy { AdBannerManager() }
    /**
     * Assigned at the start of onViewCreatedEverytime, which must run before getLocation reads it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Values from the most recent fix; they stay 0 until a location arrives.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var altitude = 0.0
    private var speed = 0
    /**
     * Set to empty on each view creation and overwritten by the geocoder coroutine with the first
     * address line.
     */
    private lateinit var copyAddress: String

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner placeholder belongs to the view, so the banner is destroyed along with it.
        admobBannerAds.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow takes the same path as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        admobBannerAds.pause()
    }

    override fun onResume() {
        super.onResume()
        admobBannerAds.resume()
    }

    override fun navigateUp() {
        // Up and back both pop to mapFragment, so they behave alike.
        popBackStackTo(R.id.mapFragment)
    }

    override fun onBackPressed() {
        popBackStackTo(R.id.mapFragment)
    }

    override fun onViewCreatedEverytime() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
        val isLocationPermissionGranted = try {
            ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            // Any exception during the check counts as not granted, which leads to the permission
            // request below.
            false
        }
        if (isLocationPermissionGranted) {
            // Only the GPS provider is checked, so a device with just the network provider enabled
            // is sent to the settings screen.
            val isLocationOn = try {
                (mainActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
            if (isLocationOn) {
                // When offline, no location is requested in this pass.
                if (diComponent.internetManager.isConnected()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        initializeAds()
                    }, 500)
                }
            } else {
                try {
                    // Opens the system location settings. A failure to start it is swallowed, and
                    // this pass reads no location.
                    startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                }
            }
        } else {
            // No location is read in this pass; this method does not handle the permission result.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }

        // Reset on every view creation, so the copy button copies nothing until a geocoder
        // result arrives.
        copyAddress = ""

        binding.copy.setSafeOnClickListener {
            val address = copyAddress
            // Taps before a geocoder result has arrived do nothing.
            if (address.isEmpty()) return@setSafeOnClickListener
            try {
                val clipboardManager =
                    mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("simple text", address))
                // The toast shows only after the clipboard call succeeded.
                Toast.makeText(context, "Address is copied", Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
            }
        }

        binding.mapBtn.setSafeOnClickListener {
            if (diComponent.internetManager.isConnected()) {
                // Online taps go to the location fragment, and offline taps go to the no-internet
                // dialog.
                navigateToDestination(
                    R.id.mapFragment,
                    R.id.action_mapFragment_to_locationFragment
                )
            } else {
                navigateToDestination(R.id.mapFragment, R.id.noInternetDialogFragment)
            }
        }
        // The activity's toolbar outlives this fragment, so its listener holds the activity only,
        // not this fragment.
        val main = mainActivity
        main.binding.toolBar.shareIcon.setSafeOnClickListener {
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    main.getString(R.string.app_name)
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + main.packageName
                )
                shareIntent.type = "text/plain"
                // Started from the activity, matching the listener's hold on the activity only.
                main.startActivity(shareIntent)
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun getLocation() {
        // Checks the coarse-location permission; without it, getLocation returns silently.
        if (!isAdded || ContextCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
            return
        // lastLocation can deliver null when no fix is cached. Only a success listener is
        // attached, so a failed task updates nothing.
        fusedLocationClient.lastLocation.addOnSuccessListener { locationFused ->
            locationFused?.let { currentLocation ->
                Log.d("LocationFused", "addOnSuccessListener if:$currentLocation")
                latitude = currentLocation.latitude
                longitude = currentLocation.longitude
                altitude = currentLocation.altitude
                // Location speed is in metres per second, and toInt truncates, so 3.9 becomes 3.
                speed = currentLocation.speed.toInt()
                // The angles are never filled from a sensor, so the heading stays 0
                val orientationAngles = FloatArray(3)
                // Adding 360 before the modulo maps negative angles into range, so -90 becomes
                // 270. With the zero angle, 0 + 360 gives 360, and 360 % 360 gives 0.
                val heading = (Math.toDegrees(orientationAngles[0].toDouble()).toInt() + 360) % 360
                // Local copies fix the values that the coroutine and its completion handler use
                // for this particular fix.
                val latitude = this.latitude
                val longitude = this.longitude
                val altitude = this.altitude
                val speed = this.speed
                Log.d("LocationFused", "findAddress 1")
                var addresses: List<Address>
                // This scope is not tied to the fragment's lifecycle, which is why the completion
                // handler checks isAdded before touching binding.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // requireContext throws if the fragment has detached; the catch below
                        // absorbs that, and the completion handler still runs.
                        @Suppress("DEPRECATION") val geocoder =
                            Geocoder(requireContext(), Locale.getDefault())
                        Log.d("LocationFused", "findAddress 2")
                        // The blocking lookup runs off the main thread and asks for at most one
                        // result. A null result fails the cast and lands in the catch.
                        addresses = withContext(Dispatchers.IO) {
                            geocoder.getFromLocation(
                                latitude,
                                longitude,
                                1
                            )
                        } as List<Address>
                        if (addresses.isNotEmpty()) {
                            Log.d("LocationFused", "findAddress 3")
                            // Only the first line of the first result is kept; a null line leaves
                            // copyAddress unchanged.
                            addresses[0].getAddressLine(0)?.let {
                                copyAddress = it
                                Log.d("LocationFused", "findAddress 4")
                            }
                        }
                    } catch (e: Exception) {
                        // After any failure, copyAddress keeps its previous value, which is empty
                        // on a fresh view.
                        Log.d("LocationFused", "findAddress 5")
                        e.printStackTrace()
                    }
                }.invokeOnCompletion { error ->
                    if (isAdded) {
                        // The completion handler runs whether the coroutine succeeded or threw, so
                        // the coordinates appear even without an address.
                        Log.d("LocationFused", "findAddress 6")
                        // Both coordinate lines carry the same label, which is derived from
                        // heading.
                        binding.latitudeText.text =
                            "$latitude, ${Cardinal.DegreeConverter.fromDegrees(heading)}"
                        binding.longitudeText.text =
                            "$longitude, ${Cardinal.DegreeConverter.fromDegrees(heading)}"
                        binding.altitudeValue.text = "$altitude"
                        binding.speedValue.text = "$speed"
                        binding.addressText.text = copyAddress
                        binding.mapBtn.isVisible = true
                    }
                }
                // The map button becomes visible as soon as a fix exists, before geocoding
                // finishes.
                binding.mapBtn.isVisible = true
            } ?: run {
                // A null last location starts another request 200 ms later; getLocation returns
                // once the fragment is no longer added.
                Handler(Looper.getMainLooper()).postDelayed({ getLocation() }, 200)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        n_2.w("map_location_screen")
        // The banner call receives the premium flag and the current connectivity, with a listener
        // that overrides nothing.
        admobBannerAds.loadBanner(
            activity,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_collapse_id),
            a1_2.A,
            diComponent.sharedRepository.isPremium(),
            diComponent.internetManager.isConnected(),
            object : BannerAdListener() {

            }
        )

        // Offline at setup, the no-internet dialog opens through the activity's nav controller.
        if (!diComponent.internetManager.isConnected()) {
            mainActivity.navController.navigate(R.id.noInternetDialogFragment, null)
        }
    }

    private fun initializeAds() {
        // launchWhenStarted holds getLocation until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            getLocation()
        }
    }
}
