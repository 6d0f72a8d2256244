/*
 * Fills the agency screen from string extras. Optional contact and badge views are revealed only
 * when their data is present, and Glide loads the profile and cover pictures.
 */
package com.ixdevan.benzaied.aqarat.agence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixdevan.benzaied.aqarat.R;

/** Shows the agency whose fields Agence_Adapter sends as extras. */
public class DetailAgenceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_agence);
        Intent intent = getIntent();

        // ids and extras are parallel arrays: ids[i] shows extras[i], so a field added to one must
        // go into the other at the same index. A missing extra sets null, which a TextView shows
        // as empty.
        int[] ids = {R.id.nom, R.id.desc, R.id.phone1, R.id.phone2, R.id.email, R.id.adress, R.id.lieu, R.id.time,
                R.id.facebook, R.id.whatsup};
        String[] extras = {"name", "description", "phone1", "phone2", "email", "adress", "gouvernorat", "time",
                "facebook", "whatsup"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setText(intent.getStringExtra(extras[i]));
        }
        // These views are made visible only when the extra exists; otherwise they keep the
        // visibility the layout gives them.
        if (intent.getStringExtra("facebook") != null) findViewById(R.id.facebook).setVisibility(View.VISIBLE);
        if (intent.getStringExtra("whatsup") != null) findViewById(R.id.whatsup).setVisibility(View.VISIBLE);
        if (intent.getBooleanExtra("vip", false)) findViewById(R.id.vip).setVisibility(View.VISIBLE);

        loadPicture(intent.getStringExtra("profilepicture"), R.id.profile);
        loadPicture(intent.getStringExtra("couvertureepicture"), R.id.couverture);
    }

    /**
     * A null URL leaves the view as the layout sets it, and a failed load shows the error
     * drawable.
     */
    private void loadPicture(String url, int id) {
        if (url != null) {
            Glide.with(this).load(url).error(R.drawable.error).into((ImageView) findViewById(id));
        }
    }
}
