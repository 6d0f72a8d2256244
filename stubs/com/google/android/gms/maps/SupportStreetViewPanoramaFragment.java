package com.google.android.gms.maps;

/** Stand-in for the Street View fragment: shows as text the position its panorama is set to. */
public class SupportStreetViewPanoramaFragment extends TextViewFragment {

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        whenCreated(() -> callback.onStreetViewPanoramaReady(new StreetViewPanorama(view)));
    }
}
