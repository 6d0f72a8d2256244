/*
 * Robolectric tests for the agency list. Agencies are written to the test database and read back
 * as Agence objects, then Agence_Adapter binds them in a RecyclerView on MainActivity. The tests
 * check titles and badges, the detail screen a tap opens, and whether pictures are cleared when a
 * card is reused.
 */
package com.ixdevan.benzaied.aqarat;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.ixdevan.benzaied.aqarat.Fixtures.idle;
import static com.ixdevan.benzaied.aqarat.Fixtures.shown;
import static com.ixdevan.benzaied.aqarat.Fixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.ixdevan.benzaied.aqarat.agence.DetailAgenceActivity;
import com.ixdevan.benzaied.aqarat.model.Agence;
import com.ixdevan.benzaied.aqarat.utils.Agence_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgenceAdapterTest {

    /**
     * Writes the node and reads it back, so each agency passes through the same database mapping
     * the app uses. Map.of accepts no null values, so absent fields such as facebookurl and phone2
     * are left out.
     */
    private static Agence agence(String uid, String name, boolean vip) {
        FirebaseDatabase.getInstance().getReference("agences/" + uid).setValue(Map.of("uid", uid, "name", name,
                "vip", vip, "description", "Ventes", "phone1", "71000000", "email", uid + "@mail.example",
                "adress", "Avenue Bourguiba", "dateLastChanged", Map.of("date", 86400000L), "whatsup", "21671000000"));
        return Fixtures.read("agences/" + uid, Agence.class);
    }

    /**
     * The visibility of the vip and novip badges, in that order.
     */
    private static List<Integer> badges(View card) {
        return List.of(card.findViewById(R.id.vip).getVisibility(), card.findViewById(R.id.novip).getVisibility());
    }

    /** The agencies, shown in a list on the screen. */
    private static RecyclerView list(MainActivity activity, List<Agence> agences) {
        // Built in code and set as the content view so the list is attached and laid out; idle
        // then runs the pending work.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The detail screen is expected to show this region as the location.
        list.setAdapter(new Agence_Adapter(agences, "Tunis", activity));
        activity.setContentView(list);
        idle();
        return list;
    }

    @Test
    public void listsAgenciesAndOpensOne() {
        Fixtures.setUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(activity, List.of(agence("g1", "Dar Immo", true), agence("g2", "Bayt", false)));

        assertEquals(2, list.getChildCount());
        assertEquals("Dar Immo", ((TextView) list.getChildAt(0).findViewById(R.id.agence_title)).getText());
        // A vip agency shows vip and hides novip; the second card shows the reverse.
        assertEquals(List.of(VISIBLE, GONE), badges(list.getChildAt(0)));
        assertEquals("Bayt", ((TextView) list.getChildAt(1).findViewById(R.id.agence_title)).getText());
        assertEquals(List.of(GONE, VISIBLE), badges(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        // The intent that the tap started is used to launch the detail screen for real.
        DetailAgenceActivity detail = Robolectric.buildActivity(DetailAgenceActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // phone2 is absent, so it is not checked; the time text is formatted from 86400000 ms,
        // which is one day after the epoch.
        assertEquals("Bayt|Ventes|71000000|g2@mail.example|Avenue Bourguiba|Tunis|1970-01-02 00:00", texts(detail,
                R.id.nom, R.id.desc, R.id.phone1, R.id.email, R.id.adress, R.id.lieu, R.id.time));
        // whatsup was written, but facebookurl and vip were not.
        assertEquals(List.of(VISIBLE, GONE, GONE), shown(detail, R.id.whatsup, R.id.facebook, R.id.vip));
    }

    @Test
    public void recycledCardDropsTheEarlierPictures() {
        Fixtures.setUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A resource URI pointing to a drawable in the app lets Glide load the pictures without
        // the network.
        String picture = "android.resource://" + activity.getPackageName() + "/" + R.drawable.error;
        FirebaseDatabase.getInstance().getReference("agences/g3").setValue(Map.of("uid", "g3", "name", "Sakan",
                "profilepicture", picture, "couvertureepicture", picture));
        List<Agence> agences = new ArrayList<>(List.of(Fixtures.read("agences/g3", Agence.class)));
        RecyclerView list = list(activity, agences);
        ImageView profile = list.getChildAt(0).findViewById(R.id.picprof);
        ImageView cover = list.getChildAt(0).findViewById(R.id.photocouverture);
        // Glide loads asynchronously, so the loop idles until the cover appears or five seconds
        // pass.
        for (long end = System.currentTimeMillis() + 5000; cover.getDrawable() == null && System.currentTimeMillis() < end; ) idle();
        assertNotNull(profile.getDrawable());
        assertNotNull(cover.getDrawable());

        // The replacement agency has no pictures; rebinding the same card is expected to clear
        // both earlier drawables.
        agences.set(0, agence("g4", "Bayt", false));
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(profile, list.getChildAt(0).findViewById(R.id.picprof));
        assertNull(profile.getDrawable());
        assertNull(cover.getDrawable());
    }
}
