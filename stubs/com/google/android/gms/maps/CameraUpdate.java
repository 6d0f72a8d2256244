package com.google.android.gms.maps;

/** Stand-in for a camera move: no map is drawn here, so it carries nothing. */
public final class CameraUpdate {

    CameraUpdate() {
    }
}
