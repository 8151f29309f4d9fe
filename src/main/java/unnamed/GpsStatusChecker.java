/*
 * Reports whether the LocationManager given at construction has its GPS provider enabled at the
 * moment of the call.
 */
package unnamed;

import android.location.LocationManager;

/** Tells whether the GPS provider is switched on. */
public final class GpsStatusChecker {
    public final LocationManager locationManager;

    public GpsStatusChecker(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public boolean isGpsEnabled() {
        // Reports only the provider's switch state; it does not say whether a fix is available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
