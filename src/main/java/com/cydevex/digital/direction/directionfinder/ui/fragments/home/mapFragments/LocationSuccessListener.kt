/*
 * Handles a last-location result for one of two fragments, chosen by mode. Mode 0 copies the
 * coordinates into a LocationFragment and starts its address lookup. Any other mode stores
 * latitude, longitude, altitude and speed in a MapFragment, starts the geocoding Job, and runs
 * LocationUpdateAction when that Job completes. It also reveals the share button. If the location
 * is null, MapFragment retries.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import unnamed.LocationUpdateAction

// mode 0 handles a LocationFragment, any other mode a MapFragment
class LocationSuccessListener(private val fragment: BaseFragment<*>, private val mode : Int) :
    (Location?) -> Unit {
    /**
     * Called through the OnSuccessListener that wraps this instance.
     */
    override fun invoke(location: Location?) {
        when(mode){
            0 -> {
                // A cast that throws ClassCastException if the mode does not match the fragment
                // type passed in.
                val frag = fragment as LocationFragment

                if (location != null) {
                    Log.d("LocationFused", "addOnSuccessListener if:${location}")
                    frag.latitude = location.latitude
                    frag.longitude = location.longitude

                    val lat = frag.latitude
                    val lon = frag.longitude
                    Log.d("LocationFused", "findAddress")
                    frag.findAddress(lat, lon)
                } else {
                    Log.d("LocationFused", "addOnSuccessListener else:${location}")
                }
            }
            else -> {
                val frag = fragment as MapFragment

                if (location != null) {
                    Log.d("LocationFused", "addOnSuccessListener if:${location}")
                    frag.latitude = location.latitude
                    frag.longitude = location.longitude


                    // The array is never filled, so the azimuth always comes out as 0
                    val values = FloatArray(3)
                    var azimuth = ((Math.toDegrees(values[0].toDouble()).toInt() + 360) % 360)

                    frag.altitude = location.altitude
                    // Location.speed is a float in metres per second; toInt truncates it, so 3.7
                    // becomes 3.
                    frag.speed = location.speed.toInt()

                    // Local copies fix the values that the completion lambda captures.
                    val lat = frag.latitude
                    val lon = frag.longitude
                    val alt = frag.altitude
                    val speed = frag.speed
                    Log.d("LocationFused", "findAddress 1")
                    // invokeOnCompletion fires on normal completion, failure or cancellation, with
                    // it set to the cause or to null. Because findAddress catches exceptions, the
                    // Job usually completes normally even when address stays "".
                    frag.findAddress(lat, lon)
                        .invokeOnCompletion { LocationUpdateAction(frag, lat, azimuth, lon, alt, speed).invoke(it) }
                    // The share button becomes visible only after the first non-null fix.
                    frag.binding.shareLocationButton.visibility = View.VISIBLE

                } else {
                    // Each null result starts a new request 200 ms later, so this repeats until a
                    // non-null location arrives or isAdded turns false.
                    Handler(Looper.getMainLooper()).postDelayed({ frag.requestLastLocation() }, 200)
                }
            }
        }
    }
}
