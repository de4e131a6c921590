// Stand-in for Google Maps' MapFragment (Play services is not served): a plain view and the MapController sized to it.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapController;
import unnamed.MapReadyListener;

public class MapFragment extends Fragment {
    private MapController map;
    private final List<MapReadyListener> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank view here, where the real fragment shows a map view.
        View view = new View(getActivity());
        // takes every touch, as the map does
        view.setClickable(true);
        map = new MapController(view);
        for (MapReadyListener listener : waiting) getMapAsync(listener);
        waiting.clear();
        return view;
    }

    /** Hands the map to the listener from the main looper, once the view exists. */
    public void getMapAsync(final MapReadyListener listener) {
        if (map == null) {
            waiting.add(listener);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapReady(map);
            }
        });
    }
}
