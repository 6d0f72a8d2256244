/*
 * Launcher screen: when started with a "bloquer" extra, it merges that value into the stored
 * "uids" set and confirms with a toast; otherwise it only shows its layout.
 */
package com.ixdevan.benzaied.aqarat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Set;

/** The launcher. Started with "bloquer", it adds that advertiser to the device's blocked list. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String bloquer = getIntent().getStringExtra("bloquer");
        if (bloquer != null) {
            SharedPreferences preferences = getSharedPreferences("bloquer", MODE_PRIVATE);
            // The stored set is copied because the set getStringSet returns must not be changed in
            // place, and changes made to it might not be saved.
            Set<String> blocked = new HashSet<>(preferences.getStringSet("uids", new HashSet<>()));
            // Adding a uid that is already blocked leaves the set as it was.
            blocked.add(bloquer);
            preferences.edit().putStringSet("uids", blocked).apply();
            Toast.makeText(this, "Cet annonceur est bloqué", Toast.LENGTH_SHORT).show();
        }
    }
}
