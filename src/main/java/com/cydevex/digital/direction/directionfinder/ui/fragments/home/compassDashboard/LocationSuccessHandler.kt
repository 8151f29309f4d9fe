/*
 * Takes the fused client's last location for the compass screen and stores it on the fragment. It
 * reverse-geocodes the location in a background coroutine and computes the initial great-circle
 * bearing to the Kaaba. That bearing is saved under SAVED_LOC and shown in degrees with a
 * direction label. A null location triggers a limited retry through the fragment's counter.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassDashboard

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import android.view.View
import com.cydevex.digital.direction.directionfinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import unnamed.CompassMath

class LocationSuccessHandler(private val fragment: CompassDashboardFragment) :
    (Location?) -> Unit {
    /**
     * A non-null location leads to geocoding and the bearing; a null one falls through to the run
     * block at the end.
     */
    override fun invoke(value: Location?) {
        value?.let { location ->
            Log.d("LocationFused", "addOnSuccessListener if:$location")
            fragment.latitude = location.latitude
            fragment.longitude = location.longitude
            val qLat: Double = location.latitude
            val qLong: Double = location.longitude
            // Geocoding runs off the main thread on Dispatchers.IO with the fragment's handler
            // added to the context; the label is written back on the UI thread.
            CoroutineScope(Dispatchers.IO + fragment.scopeContext).launch {
                val geocoder_is_Present = fragment.activity
                    ?: return@launch
                var lstAddress: List<Address>? = null
                try {
                    // At most one address is requested; a null result throws at !!, and the empty
                    // catch swallows that along with geocoder errors, leaving the country text
                    // unchanged.
                    lstAddress = Geocoder(geocoder_is_Present, Locale.getDefault())
                        .getFromLocation(
                            qLat, qLong, 1
                        )!!
                    if (lstAddress.isNotEmpty()) {
                        with(lstAddress[0]) {
                            val city = locality
                            val country = countryName
                            geocoder_is_Present.runOnUiThread {
                                // Prints locality and country with no space after the comma and a
                                // trailing space, e.g. "Paris,France ".
                                fragment.binding.countryNameText.text = "$city,$country "
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
            Log.e("TAG", "GPS is on")
            // A position within 0.001 degrees of 0,0 on both axes counts as not ready; this check
            // runs at once and does not wait for the geocoding coroutine.
            if (abs(fragment.latitude) >= 0.001 || abs(fragment.longitude) >= 0.001) {
                if (fragment.isAdded) {
                    fragment.appContext?.let {
                        fragment.binding.myLocationButton.setImageDrawable(
                            it.getDrawable(R.drawable.ic_my_location)
                        )
                    }
                }

                // Kaaba's coordinates
                val kaabaLatitude = 21.422487
                val kaabaLongitude = 39.826206

                // Kaaba's latitude and the longitude difference, in radians
                val latitudeDiff = Math.toRadians(kaabaLatitude)
                val longitudeDiff = Math.toRadians(kaabaLongitude - fragment.longitude)

                // Calculate angle using trigonometry
                val y = sin(longitudeDiff) * cos(latitudeDiff)
                val x = cos(Math.toRadians(fragment.latitude)) * sin(latitudeDiff) -
                        sin(Math.toRadians(fragment.latitude)) * cos(latitudeDiff) * cos(longitudeDiff)
                // atan2 gives −180..180 degrees; adding 360 and taking the remainder maps −45 to
                // 315.
                val angle =
                    ((Math.toDegrees(atan2(y, x)) + 360) % 360).toFloat() // Convert radians to degrees and ensure it's in the range [0, 360]

                // 'angle' now holds the azimuth angle from user's location to Kaaba
                with(fragment.pendingActions.getPreferences().preferences.edit()) {
                    putFloat("SAVED_LOC", angle)
                    apply()
                }


                // toInt truncates, so 292.7 shows as 292° followed by the CompassMath direction
                // label.
                val point = angle.toInt()
                if (fragment.isAdded) {
                    fragment.binding.statusText.text = "$point\u00b0" + CompassMath.directionLabel(angle.toDouble())
                    fragment.binding.loadingIndicator.visibility = View.GONE
                }
            } else if (fragment.isAdded) {
                fragment.binding.loadingIndicator.visibility = View.INVISIBLE
                fragment.binding.loadingIndicator.visibility = View.GONE
                fragment.appContext?.let {
                    fragment.binding.myLocationButton.setImageDrawable(
                        it.getDrawable(R.drawable.ic_my_location)
                    )
                }
                fragment.showToast(fragment.appContext?.resources?.getString(R.string.LocationNotReady) ?: "")
            }
        } ?: run {
            // Pre-increments the fragment's counter: the first null sets it to 1 and retries, and
            // the second sets it to 2 and stops, so a run of nulls gets one retry until initOnce
            // resets the counter.
            if (++fragment.locationRetryCount < 2) {
                fragment.requestLastLocation()
            }
        }
    }

}
