// Stand-in for the Play services location client: a location request's interval and priority.
package com.google.android.gms.location;

public final class LocationRequest {
    long interval;
    int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
