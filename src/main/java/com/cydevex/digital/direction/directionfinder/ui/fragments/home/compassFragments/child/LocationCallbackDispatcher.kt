/*
 * Routes one location result to one of six compass fragments, picking the fragment type by kind
 * and casting the shared fragment to it. If the kind does not match the fragment's real type, the
 * cast throws a ClassCastException. For a non-null location, every branch copies latitude and
 * longitude onto the fragment and then starts address look-ups. Kinds 3 and 4 also store the
 * location and request the map from the child map fragment. On a null location, kinds 0, 2 and the
 * default branch retry, kinds 3 and 4 show a toast, and kind 1 does nothing.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

import android.location.Address
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ValueTransform

// Handles a fetched location for the compass fragment selected by kind.
class LocationCallbackDispatcher(
    val fragment: BaseFragment<*>,
    val kind: Int
) : ValueTransform {
    /**
     * The value is cast to a nullable Location, so a non-null value of any other type throws; the
     * method always returns Unit.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val f = fragment as FragmentCameraCompass
                // If the location is null, this kind asks for the last location again 200 ms later
                // while the fragment is added, instead of updating coordinates.
                val loc = value as Location?
                if (f.isAdded && loc != null) {
                    f.latitude = loc.latitude
                    f.longitude = loc.longitude
                    if (f.isAdded) {
                        // The geocoder blocks, so both look-ups run off the main thread.
                        val addresses = Ref.ObjectRef<List<Address>>()
                        // Both calls get the same holder and run one after the other in this
                        // coroutine. They read f.latitude and f.longitude when the coroutine runs,
                        // not when it is launched.
                        f.lifecycleScope.launch(Dispatchers.IO) {
                            f.findAddressFirst(f.latitude, f.longitude, addresses)
                            f.findAddressSecond(f.latitude, f.longitude, addresses)
                        }
                    }
                } else if (f.isAdded) {
                    // The retry is posted to the main looper, so fetchLastLocation runs on the
                    // main thread whatever thread delivered this callback.
                    Handler(Looper.getMainLooper()).postDelayed({ if (f.isAdded) f.fetchLastLocation() }, 200)
                }
            }
            1 -> {
                val f = fragment as FragmentCompassStandard
                val loc = value as Location?
                if (f.isAdded && loc != null) {
                    f.latitude = loc.latitude
                    f.longitude = loc.longitude
                    if (f.isAdded) {
                        // Kind 1 calls findAddress directly on the calling thread, and it has no
                        // retry when the location is null.
                        f.findAddress(f.latitude, f.longitude)
                    }
                }
            }
            2 -> {
                val f = fragment as FragmentDigitalCompass
                val loc = value as Location?
                if (f.isAdded && loc != null) {
                    f.latitude = loc.latitude
                    f.longitude = loc.longitude
                    if (f.isAdded) {
                        // Unlike kind 0, the look-up runs on the calling thread, and it is given a
                        // fresh, empty holder each time.
                        f.findAddress(f.latitude, f.longitude, Ref.ObjectRef())
                    }
                } else if (f.isAdded) {
                    // The same 200 ms retry is used as in kind 0.
                    Handler(Looper.getMainLooper()).postDelayed({ if (f.isAdded) f.fetchLastLocation() }, 200)
                }
            }
            3 -> {
                val f = fragment as FragmentLocationCompass
                val location = value as Location?
                if (location != null) {
                    Log.d("LocationFused", "addOnSuccessListener if:$location")
                    f.latitude = location.latitude
                    f.longitude = location.longitude
                    f.findAddress(f.latitude, f.longitude)
                    f.currentLocation = location
                    Log.d("LocationFragment", "fetchLocations: $location")
                    if (f.isAdded) {
                        // The cast expects the child registered under googleMap to be a
                        // SupportMapFragment. The fragment itself is passed as the callback that
                        // receives the map when it is ready.
                        val mapFragment = f.childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
                        mapFragment.getMapAsync(f)
                    }
                } else {
                    Toast.makeText(f.activity, "Location Unreachable", Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                val f = fragment as FragmentSatelliteCompass
                val location = value as Location?
                if (location != null) {
                    Log.d("LocationFused", "addOnSuccessListener if:$location")
                    f.latitude = location.latitude
                    f.longitude = location.longitude
                    // The geocoder blocks, so both look-ups run off the main thread.
                    val address = Ref.ObjectRef<List<Address>>()
                    // Coordinates are copied into locals first, so the background look-ups use
                    // this location even if the fragment's fields change later.
                    val latitude = f.latitude
                    val longitude = f.longitude
                    f.lifecycleScope.launch(Dispatchers.IO) {
                        f.geocodeAddress(latitude, longitude, address)
                        f.geocodeAndShow(latitude, longitude, address)
                    }
                    // currentLocation is set on the calling thread, possibly while the IO look-ups
                    // are still running.
                    f.currentLocation = location
                    Log.d("LocationFragment", "fetchLocations: $location")
                    if (f.isAdded) {
                        val mapFragment = f.childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
                        mapFragment.getMapAsync(f)
                    }
                } else {
                    Toast.makeText(f.activity, "Location Unreachable", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val f = fragment as FragmentTelescopeCameraCompass
                val loc = value as Location?
                if (f.isAdded && loc != null) {
                    f.latitude = loc.latitude
                    f.longitude = loc.longitude
                    if (f.isAdded) {
                        // The geocoder blocks, so the look-ups run on a plain background thread.
                        val addresses = arrayOfNulls<List<Address>>(1)
                        Thread {
                            f.findAddress1(addresses, f.latitude, f.longitude)
                            f.findAddress2(addresses, f.latitude, f.longitude)
                        }.start()
                    }
                } else if (f.isAdded) {
                    Handler(Looper.getMainLooper()).postDelayed({ if (f.isAdded) f.fetchLastLocation() }, 200)
                }
            }
        }
        return Unit
    }
}
