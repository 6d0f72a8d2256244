package com.google.android.gms.maps;

/** Stand-in for the map fragment: shows as text the markers added to its map. */
public class SupportMapFragment extends TextViewFragment {

    public void getMapAsync(OnMapReadyCallback callback) {
        whenCreated(() -> callback.onMapReady(new GoogleMap(view)));
    }
}
