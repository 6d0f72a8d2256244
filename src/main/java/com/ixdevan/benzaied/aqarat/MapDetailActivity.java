/*
 * Reads the parcelled listing and computes its position once, then waits for the layout's map
 * fragment to be ready before adding the marker and placing the camera.
 */
package com.ixdevan.benzaied.aqarat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdevan.benzaied.aqarat.model.AnnonceParcebla;
import com.ixdevan.benzaied.aqarat.utils.Constants;

/** Shows the listing of the "MonAnoonce" extra on the map: a marker titled with its title. */
public class MapDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_detail);
        AnnonceParcebla annonce = getIntent().getParcelableExtra("MonAnoonce");
        LatLng position = new LatLng(annonce.getLatitude(), annonce.getLongitude());
        // The layout must hold a SupportMapFragment with id map, or this cast or the call below
        // fails.
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The callback runs later, once the map is ready, and uses the listing and position
        // captured here.
        map.getMapAsync(googleMap -> {
            googleMap.addMarker(new MarkerOptions().position(position).title(annonce.getTitrepedelannonc()));
            // moveCamera jumps straight to the zoomed position without animating.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, Constants.ZOOM_ON_GOUVERNORAT));
        });
    }
}
