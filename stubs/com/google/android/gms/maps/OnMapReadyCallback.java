// Stand-in for the Maps SDK (it needs Google Play services, which this host lacks): only the
// members the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
