/*
 * Shows a Google Map marker at the coordinates held in latitude and longitude, and looks up the
 * device's last known location through initialization() 500 ms after setup. Location callbacks
 * write latitude and longitude, and onMapReady reads them, so the marker shows whatever values are
 * present when the map becomes ready. Found coordinates go to findAddress, which reverse-geocodes
 * them on an IO coroutine and passes the first address line to a UiUpdateRunnable on the UI
 * thread. The back button, the toolbar, system back and home each navigate up.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments

import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClickAction
import unnamed.ClickListenerWrapper
import unnamed.LocationFragmentBinding
import unnamed.UiUpdateRunnable
import unnamed.LoggingExceptionHandler
import java.util.Locale

class LocationFragment :
    BaseFragment<LocationFragmentBinding>(R.layout.fragmnet_location),
    OnMapReadyCallback {

    /**
     * Start at 0.0 and are overwritten by the last-location callbacks in initialization and in
     * LocationSuccessListener mode 0.
     */
    var latitude = 0.0
    var longitude = 0.0
    private lateinit var latlngs: LatLng
    lateinit var address: String
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private var googleMap: GoogleMap? = null
    private lateinit var currentLocation: Location
    /**
     * Added to the coroutine context in findAddress.
     */
    val exceptionHandler = LoggingExceptionHandler(this)



    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun setupViews() {
        // Query the last known location shortly after the view is set up
        Handler(Looper.getMainLooper()).postDelayed({ lifecycleScope.launch { initialization() } }, 500)

        // Built from the current field values, which are still 0.0 unless an earlier callback set
        // them, because the location query is posted for later.
        latlngs = LatLng(latitude, longitude)
        // Set so that reading the lateinit field does not throw; findAddress in this class never
        // assigns it.
        address = ""

        // The back button and the toolbar icon both navigate up, as onBackPressed and
        // onHomePressed do.
        binding.backButton.setOnClickListener(ClickListenerWrapper(ClickAction({
            findNavController().navigateUp()
        }, 15), 3))
        mainActivity.getBinding().mainContent.toolbar.setNavigationOnClickListener(ClickListenerWrapper(ClickAction({
            findNavController().navigateUp()
        }, 15), 3))
    }

    override fun initOnce() {

    }

    override fun onHomePressed() {
        findNavController().navigateUp()
    }


    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Uses the latitude and longitude fields, which hold the previous coordinates, or 0.0,0.0,
        // until a last-location callback delivers a Location.
        latlngs = LatLng(latitude, longitude)

        Log.d(
            "LocationFragment",
            "onMapReady: " + latitude + "," + longitude
        )

        // Any exception while placing the marker or moving the camera shows an "invalid" toast
        // instead of propagating.
        try {
            val markerOptions = MarkerOptions().position(latlngs).title("I am here!")
            // Zoom level 17 is centred on latlngs, so 0.0,0.0 if no fix has arrived yet.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latlngs, 17f))
            googleMap?.addMarker(markerOptions)


        } catch (e: Exception) {
            Toast.makeText(context, "invalid", Toast.LENGTH_LONG).show()
            e.message
        }

    }

    /**
     * Runs on a new CoroutineScope that is not tied to the fragment's lifecycle. At most one
     * Geocoder result is requested. An empty list or a null first line does nothing, and any
     * exception is swallowed, including the NullPointerException from !! when getFromLocation
     * returns null.
     */
    fun findAddress(lat: Double, lon: Double) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val addresses = Geocoder(appContext, Locale.getDefault()).getFromLocation(lat, lon, 1)!!
                if (addresses.isNotEmpty()) {
                    val addressLine = addresses[0].getAddressLine(0)
                    if (addressLine != null) {
                        // When the fragment is detached, activity is null and the update is
                        // dropped.
                        activity?.runOnUiThread(UiUpdateRunnable(6, this@LocationFragment, addressLine))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

}
