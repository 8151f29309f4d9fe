/*
 * Handles the result of a last-location request for QiblaFragment by storing the coordinates on
 * the fragment and starting the address lookup. It then either reports that no fix is ready, or
 * computes, saves and shows the qibla bearing. A null location triggers another fetchLastLocation,
 * capped by the fragment's locationRetries counter.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.parent

import android.location.Location
import android.util.Log
import android.view.View
import com.cydevex.digital.direction.directionfinder.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import unnamed.CompassMath

class LocationSuccessListener(private val fragment: QiblaFragment) : (Location?) -> Unit {
    override fun invoke(location: Location?): Unit = with(fragment) {
        if (location != null) {
            Log.d("LocationFused", "addOnSuccessListener if:" + location)
            latitude = location.latitude
            longitude = location.longitude
            val tempLat = location.latitude
            val tempLong = location.longitude

            findAddress(tempLat, tempLong)


            Log.e("TAG", "GPS is on")

            // A position of (0, 0) means no real fix is available yet
            if (abs(latitude) < 0.001 && abs(longitude) < 0.001) {
                if (isAdded) {
                    binding.qiblaIndicator.visibility = View.INVISIBLE
                    binding.qiblaIndicator.visibility = View.GONE
                    appContext?.let { ctx ->
                        binding.ivMyLocation.setImageDrawable(ctx.getDrawable(R.drawable.ic_my_location))
                    }
                    val locationNotReady = appContext?.resources?.getString(R.string.LocationNotReady) ?: ""
                    showToast(locationNotReady)
                }
            } else {
                if (isAdded) {
                    appContext?.let { ctx ->
                        binding.ivMyLocation.setImageDrawable(ctx.getDrawable(R.drawable.ic_my_location))
                    }
                }
                // Initial great-circle bearing from the current position to the fixed target pair:
                // atan2 of cos(φt)·sin(Δλ) over cos(φ)·sin(φt) − sin(φ)·cos(φt)·cos(Δλ), in
                // radians within −π..π.
                val mecca = Pair(21.422487, 39.826206)
                val makkahLatitude = Math.toRadians(mecca.first)
                val phiK = Math.toRadians(latitude)
                val lambedaK = Math.toRadians(mecca.second - longitude)
                val qiblaDegree = atan2(cos(makkahLatitude) * sin(lambedaK), cos(phiK) * sin(makkahLatitude) - sin(phiK) * cos(makkahLatitude) * cos(lambedaK))
                // Shifts the −180..180 degree result into 0..360, so −45 becomes 315 and 120 stays
                // 120.
                val qiblaAngle = (Math.toDegrees(qiblaDegree) + 360.0) % 360.0
                // onRequestPermissionsResult reads this saved angle back to decide whether the
                // indicator can be shown without a new fix.
                val edit = pendingActions.preferences.preferences.edit()
                edit.putFloat("SAVED_LOC", qiblaAngle.toFloat())
                edit.apply()
                // Float-to-Int conversion truncates, so 292.7 is shown as 292.
                val direction = qiblaAngle.toFloat().toInt()
                if (isAdded) {
                    binding.tvStatus.text = "$direction" + "°" + CompassMath.directionLabel(qiblaAngle)

                    binding.qiblaIndicator.setVisibility(View.VISIBLE)
                }
            }
        } else {
            // The counter is incremented before the test. From 0, the first null gives 1 and
            // retries, and the second gives 2 and stops, so there is one retry per reset in
            // initOnce.
            if (++locationRetries < 2) fetchLastLocation()
        }

    }
}
