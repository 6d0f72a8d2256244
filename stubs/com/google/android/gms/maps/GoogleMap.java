package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

/** Stand-in for a map: lists the markers added to it, a line each, in its fragment's text view. */
public class GoogleMap {

    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        view.append(options.getTitle() + " " + options.getPosition() + "\n");
    }

    /** No map is drawn here, so there is no camera to move. */
    public void moveCamera(CameraUpdate update) {
    }
}
