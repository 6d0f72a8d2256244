package com.ixdevan.benzaied.aqarat.streetview;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdevan.benzaied.aqarat.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows a Street View panorama at the coordinates sent by the launching intent.
 */
public class StreetViewPanoramaBasicDemoActivity extends AppCompatActivity {

    private static final LatLng SYDNEY = new LatLng(-33.87365, 151.20689);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.street_view_panorama_basic_demo);

        Intent intentMain=getIntent();
        // Reads the "lat" and "long" extras; the fallback values are used only when an extra is
        // absent.
        double lat=intentMain.getDoubleExtra("lat", SYDNEY.latitude),lng=intentMain.getDoubleExtra("long", SYDNEY.longitude);
        // The cast requires the layout to declare this id as a SupportStreetViewPanoramaFragment;
        // if no fragment is found, the next call throws.
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanorama);
        // The anonymous callback captures lat, lng and savedInstanceState, so they must stay
        // effectively final.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        // Only set the panorama to the received position on startup (when no panoramas
                        // have been loaded which is when the savedInstanceState is null).
                        if (savedInstanceState == null) {
                            panorama.setPosition(new LatLng(lat,lng));}}});}}
