/*
 * Shows the device's last known location on a Google map with a marker and keeps its street
 * address ready for copying. Half a second after each view creation, a coroutine tied to the
 * started lifecycle checks both location permissions and asks the fused location client for the
 * last location twice. The first result is stored in currentLocation and triggers async map
 * loading, whose onMapReady callback centres the camera and adds the marker. The second result
 * feeds a background geocoder lookup that sets copyAddress on the main thread, where the copy
 * button reads it.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.mapFragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.databinding.FragmnetLocationBinding
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationFragment : BaseFragment<FragmnetLocationBinding>(R.layout.fragmnet_location),OnMapReadyCallback {
    /**
     * These stay at 0.0 until the second location callback overwrites them, so the latlngs built
     * in onViewCreatedEverytime is (0.0, 0.0) until onMapReady replaces it.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    lateinit var latlngs: LatLng
    private lateinit var copyAddress: String
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var googleMap: GoogleMap? = null
    /**
     * Assigned only in the first location callback, just before getMapAsync, so onMapReady reads
     * it only after it has been set.
     */
    private lateinit var currentLocation: Location
    private val exceptionHandler = ExceptionHandler()

    /**
     * Installed in the findAddress coroutine context so an exception that escapes that coroutine
     * is logged instead of reaching the default handler.
     */
    inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RouteFinderTAg", exception.toString())
        }
    }

    override fun setupViews() {
    }


    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Called by the map fragment after getMapAsync. It rebuilds latlngs from currentLocation,
     * moves the camera there at the current zoom and drops a titled marker. Any exception while
     * placing them shows an "invalid" toast instead of propagating.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onMapReady(mMap: GoogleMap) {

        googleMap = mMap
        latlngs = LatLng(currentLocation.latitude, currentLocation.longitude)


        Log.d("LocationFragment", "onMapReady: ${currentLocation.latitude},${currentLocation.longitude}")
        try {
            val markerOptions = MarkerOptions()
            markerOptions.position(latlngs)
            markerOptions.title("I am here!")
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latlngs))
            googleMap?.addMarker(markerOptions)
        } catch (e:java.lang.Exception) {
            Toast.makeText(
                context,
                "invalid",
                Toast.LENGTH_LONG,
            ).show()
            e.message
        }


    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onViewCreatedEverytime() {
        // The location work starts 500 ms after view setup, posted to the main looper, and then
        // waits inside launchWhenStarted until the lifecycle is at least STARTED.
        Handler(Looper.getMainLooper()).postDelayed({
            launchOnViewCreated()
        }, 500)


        latlngs = LatLng(latitude, longitude)
        // Reset on every view creation, so the copy button reports "Address not available" until
        // the geocoder fills it for this view.
        copyAddress = ""

        binding.copy.setSafeOnClickListener {
            // An empty string is the marker for "no address yet"; findAddress only ever stores a
            // non-null first address line.
            if (copyAddress.isNotEmpty()) {
                mainActivity.copyToClipBoard(copyAddress)
                context.toast("Address is copied")
            } else {
                context.toast("Address not available")
            }
        }



        // The activity's toolbar outlives this fragment, so its listener holds the activity only,
        // not this fragment.
        val main = mainActivity
        main.binding.toolBar.shareIcon.setSafeOnClickListener() {
            main?.Share()
        }



    }

    /**
     * Both the fine and the coarse permission must already be granted. If either is missing,
     * neither branch runs and no location is requested.
     */
    @SuppressLint("MissingPermission")
    private fun launchOnViewCreated() =


        lifecycleScope.launchWhenStarted {

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)
            val permissionState =
                ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)
            // When the fragment is detached, context?.let yields null. Null never equals
            // PERMISSION_GRANTED, so the branch is skipped.
            if (permissionState == PackageManager.PERMISSION_GRANTED && context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED
            ) {

                fusedLocationClient.lastLocation.addOnSuccessListener { location ->

                    if (isAdded) {
                        if (location != null) {
                            currentLocation = location!!
                            Log.d("LocationFragment", "fetchLocations: $location")
                            // The map fragment is looked up by id in the parent manager. The
                            // non-null cast throws if nothing with that id is found.
                            val supportMapFragment =
                                (parentFragmentManager.findFragmentById(R.id.googleMap)
                                        as SupportMapFragment)
                            supportMapFragment.getMapAsync(this@LocationFragment)

                        } else {
                            Toast.makeText(
                                activity,
                                "Location Unreachable",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }


            // A fresh client replaces the one created above. The !! throws if the fragment has no
            // activity at this point.
            activity?.let { LocationServices.getFusedLocationProviderClient(it) }!!
                .also {
                    fusedLocationClient = it
                }

            if (activity?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED && context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED
            ) {

                // This second lastLocation request is independent of the first and is used only to
                // resolve an address.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener {
                        if (it != null) {
                            Log.d("LocationFused", "addOnSuccessListener if:" + it)
                            latitude = it.latitude
                            longitude = it.longitude
                            val lat = latitude
                            val lng = longitude
                            // For example, a fix at 51.5, -0.12 is stored in the fields and then
                            // geocoded to the first address line found for that point.
                            findAddress(lat, lng)
                        } else {
                            Log.d("LocationFused", "addOnSuccessListener else:" + it)
                        }
                    }
            }

        }

    /**
     * Runs on Dispatchers.IO with at most one geocoder result and stores the first line of that
     * result as the copyable address. Any exception, including requireContext failing after
     * detachment or a null address list, is caught and logged, leaving copyAddress unchanged.
     */
    private fun findAddress(latitude: Double, longitude: Double) {
        Log.d("LocationFused", "findAddress")
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch() {
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                val addresses =
                    geocoder.getFromLocation(latitude, longitude, 1)
                if (addresses!!.isNotEmpty()) {
                    val address =
                        addresses[0].getAddressLine(0)
                    address?.let {
                        // The assignment is moved to the UI thread, where the copy click listener
                        // reads copyAddress. If the activity is gone, the address is dropped.
                        activity?.runOnUiThread { copyAddress = it }
                    }
                }

            } catch (e: Exception) {
                Log.e("LocationFused", "findAddress failed", e)
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

    }


}
