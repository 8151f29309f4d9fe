// Stand-in for the Play services location client: the last location is the newest one that an
// enabled provider of the device's LocationManager (the application's, as the system service is one
// for all the app's screens) knows, or null when there is none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        // The answer comes back on another thread, as from the Play services process.
        Location found = last;
        TaskCompletionSource<Location> result = new TaskCompletionSource<>();
        new Thread(() -> result.setResult(found)).start();
        return result.getTask();
    }
}
