// Stand-in for the Maps SDK: keeps the map type, camera position and markers it is given, and
// writes them into the map fragment's plain view; no tiles are drawn.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        show();
    }

    /** Moves the camera at once: there are no frames to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder(mapType == MAP_TYPE_SATELLITE ? "Satellite map" : "Map")
                .append(" at ").append(target).append(", zoom ").append(zoom);
        for (MarkerOptions marker : markers) {
            text.append("\nMarker ").append(marker.getTitle() == null ? "" : marker.getTitle() + " ").append(marker.getPosition());
        }
        view.setText(text);
    }
}
