// Stand-in for the Maps SDK (it needs Google Play services, which this host lacks): the map
// fragment shows a plain view, where its GoogleMap writes what it holds; no tiles are drawn.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(200, 225, 200));
        view.setTextColor(Color.BLACK);
        return view;
    }

    /** Hands the fragment's map to the callback on the main thread, once its view is there. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) map = new GoogleMap((TextView) requireView());
            callback.onMapReady(map);
        });
    }
}
