package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the map stand-ins: Google Play services, which draws maps and panoramas, cannot run
 * here, so the fragment is a plain text view, and the ready callbacks run once it is created.
 */
abstract class TextViewFragment extends Fragment {

    TextView view;
    private final List<Runnable> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        for (Runnable ready : waiting) ready.run();
        waiting.clear();
        return view;
    }

    void whenCreated(Runnable ready) {
        if (view != null) ready.run();
        else waiting.add(ready);
    }
}
