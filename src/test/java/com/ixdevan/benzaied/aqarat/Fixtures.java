package com.ixdevan.benzaied.aqarat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixdevan.benzaied.aqarat.model.AnnonceParcebla;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TimeZone;

/** Test data, stored in and read back from the Realtime Database as the app's data is. */
final class Fixtures {

    static void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The texts of the views, joined by "|". */
    static String texts(Activity activity, int... ids) {
        StringJoiner joined = new StringJoiner("|");
        for (int id : ids) joined.add(((TextView) activity.findViewById(id)).getText());
        return joined.toString();
    }

    /** The visibilities of the views, View.VISIBLE or View.GONE each. */
    static List<Integer> shown(Activity activity, int... ids) {
        List<Integer> visibilities = new ArrayList<>();
        for (int id : ids) visibilities.add(activity.findViewById(id).getVisibility());
        return visibilities;
    }

    /** Taps the view (or its child at the index given) and returns the activity it started. */
    static Intent click(Activity activity, int id, int... child) {
        View view = activity.findViewById(id);
        (child.length > 0 ? ((ViewGroup) view).getChildAt(child[0]) : view).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads the node at the path as the class. */
    static <T> T read(String path, Class<T> type) {
        Object[] read = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                read[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        idle();
        return type.cast(read[0]);
    }

    /** A listing of advertiser uid, on sale, at 86400000 ms, with the photos given (none when null). */
    static Map<String, Object> listing(String uid, List<String> photos) {
        Map<String, Object> data = new HashMap<>();
        data.put("_id", "a-" + uid);
        data.put("typedebien", RuntimeEnvironment.getApplication().getString(R.string.maisonavendred));
        data.put("wileya", "نابل");
        data.put("gouvernorat", "Nabeul");
        data.put("uid_annonceur", uid);
        data.put("espace", "120");
        data.put("unite", "m²");
        data.put("titrepedelannonc", "Duplex au centre");
        data.put("description", "Lumineux");
        data.put("number_etage", 2);
        data.put("photo_uri", photos);
        data.put("dateLastChanged", Map.of("date", 86400000));
        data.put("prix", "450");
        data.put("latitude", 36.45);
        data.put("longitude", 10.73);
        return data;
    }

    static ActivityController<AnnoncDetailActivity> open(Map<String, Object> listing, boolean favorit) {
        return Robolectric.buildActivity(AnnoncDetailActivity.class, intent(listing, favorit)).setup();
    }

    /** The caller's intent for the listing, stored first in the database. */
    static Intent intent(Map<String, Object> listing, boolean favorit) {
        Bundle bundle = new Bundle();
        String path = "annonces/" + listing.get("_id");
        FirebaseDatabase.getInstance().getReference(path).setValue(listing);
        bundle.putParcelable("MonAnoonce", read(path, AnnonceParcebla.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnoncDetailActivity.class)
                .putExtra("bundle", bundle).putExtra("favorit", favorit);
        // through a parcel, as between two activities on a device
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }
}
