/*
 * Fetches the last known location for a LocationFragment and starts reverse geocoding, but only
 * when both fine and coarse location permissions are granted. The first block handles the result
 * inline. The second block obtains the client again and registers a LocationSuccessListener in
 * mode 0, which performs the same steps: store latitude and longitude, then call findAddress. A
 * null location is only logged, with no retry.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

internal fun LocationFragment.initialization() {

    fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivity)

    // When the fragment is detached, context?.let yields null, which never equals
    // PERMISSION_GRANTED, so the block is skipped.
    if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
        } == PackageManager.PERMISSION_GRANTED) {

        // lastLocation gives null when no cached fix exists.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null
            ) {
                Log.d("LocationFused", "addOnSuccessListener if:${location}")
                latitude = location.latitude
                longitude = location.longitude

                val lat = latitude
                val lon = longitude
                findAddress(lat, lon)
            } else {
                Log.d("LocationFused", "addOnSuccessListener else:${location}")
            }
        }

    }

    // The !! throws a NullPointerException when the fragment has no activity.
    fusedLocationClient = activity?.let { LocationServices.getFusedLocationProviderClient(it) }!!
    if (activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) }
        == PackageManager.PERMISSION_GRANTED && context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
        } == PackageManager.PERMISSION_GRANTED) {
        // Mode 0 selects the LocationFragment branch of the listener.
        fusedLocationClient.lastLocation.addOnSuccessListener(
            OnSuccessListener<Location>(LocationSuccessListener(this@initialization, 0)))
    }

}
