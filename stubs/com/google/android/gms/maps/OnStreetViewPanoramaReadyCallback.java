package com.google.android.gms.maps;

/** Stand-in for the Maps SDK's panorama-ready callback. */
public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
