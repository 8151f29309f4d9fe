/*
 * Reverse-geocodes a coordinate pair off the main thread and writes the first match's locality and
 * country name into countryNameText. The lookup runs in a new IO-dispatcher coroutine that carries
 * the fragment's exceptionHandler. The text is set through the activity's runOnUiThread. Any
 * exception from the lookup is sent to Crashlytics and the log instead of propagating.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.qiblaFragment.parent

import android.location.Address
import android.location.Geocoder
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("TooGenericExceptionCaught", "SwallowedException")
internal fun QiblaFragment.findAddress(latitude: Double, longitude: Double) {
    var addresses: MutableList<Address>? = null
    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
        // With no attached activity there is no Context for Geocoder, so nothing is looked up.
        activity?.let {
            try {
                addresses = Geocoder(it, Locale.getDefault()).getFromLocation(latitude, longitude, 1)!!
                // Only one result is requested, and an empty list leaves the text unchanged.
                if (addresses!!.isNotEmpty()) {
                    val city = addresses!![0].locality
                    val country = addresses!![0].countryName

                    // The city and country are logged and shown only while the fragment is still
                    // added.
                    it.runOnUiThread {
                        if (isAdded) Log.d("QiblaFragment", "$city, $country")
                        if (isAdded) binding.countryNameText.text = "$city,$country "
                    }
                }
            } catch (e: Exception) {

                // The nested try keeps a failure during reporting from escaping the coroutine; it
                // then logs the original exception's message.
                try {
                    FirebaseCrashlytics.getInstance().log("")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e("firebase_tag", "recordException: ${e.message}")
                } catch (e1: Exception) {
                    Log.e("firebase_tag", "recordException: ${e.message}")
                }

            }
        }
    }
}
