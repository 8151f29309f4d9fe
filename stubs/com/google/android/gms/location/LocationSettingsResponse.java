// Stand-in for the Play services location client: a passed settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
