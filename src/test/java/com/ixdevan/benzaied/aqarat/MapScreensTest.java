/*
 * Tests the map buttons of the listing detail screen. Each test stores a listing, opens the detail
 * screen on it, taps a button and inspects the intent that the tap starts. The map and panorama
 * screens are then built from that intent. Their fragments render as text views here, showing the
 * marker or position they received.
 */
package com.ixdevan.benzaied.aqarat;

import static com.ixdevan.benzaied.aqarat.Fixtures.click;
import static com.ixdevan.benzaied.aqarat.Fixtures.listing;
import static com.ixdevan.benzaied.aqarat.Fixtures.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdevan.benzaied.aqarat.streetview.StreetViewPanoramaBasicDemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    @Before
    public void setUp() {
        // Before each test, this fixes the default time zone to UTC and grants the notification
        // permission.
        Fixtures.setUp();
    }

    /** What the map or panorama fragment of the screen the intent starts shows. */
    private static <T extends AppCompatActivity> String fragmentText(Class<T> screen, Intent intent, int fragment) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The cast holds because the map and panorama fragments here are plain text views.
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(fragment).getView()).getText().toString();
    }

    @Test
    public void directionsNeedTheMapsApp() {
        AnnoncDetailActivity activity = open(listing("m1", null), false).get();
        // Nothing handles a google.navigation intent yet, so the tap starts no activity and shows
        // a toast instead.
        assertNull(click(activity, R.id.direction));
        assertEquals("google maps n'est pas instaler", ShadowToast.getTextOfLatestToast());

        ComponentName maps = new ComponentName("com.google.android.apps.maps", "maps.Navigation");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        // Registering an activity with a google.navigation filter lets the intent resolve, so the
        // second tap does start it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, filter);
        // The URI puts the listing's latitude 36.45 and longitude 10.73 after "q=", joined by a
        // comma.
        assertEquals("google.navigation:q=36.45,10.73", click(activity, R.id.direction).getDataString());
    }

    @Test
    public void mapShowsTheListingMarker() {
        AnnoncDetailActivity activity = open(listing("m2", null), false).get();
        Intent map = click(activity, R.id.mapinf);
        // The map text has one line per marker, the title then the position. A single marker gives
        // this one line.
        assertEquals("Duplex au centre 36.45,10.73\n", fragmentText(MapDetailActivity.class, map, R.id.map));
    }

    @Test
    public void streetViewOpensAtTheStreetViewPoint() {
        Map<String, Object> data = listing("m3", null);
        // These differ from the listing's own coordinates, so the check shows that the panorama
        // prefers them.
        data.put("latitude_StreetView", 36.46);
        data.put("longitude_StreetView", 10.74);
        Intent street = click(open(data, false).get(), R.id.streetview);
        assertEquals("36.46,10.74", fragmentText(StreetViewPanoramaBasicDemoActivity.class, street, R.id.streetviewpanorama));

        street = click(open(listing("m4", null), false).get(), R.id.streetview);
        // With no Street View coordinates, the panorama falls back to the listing's 36.45,10.73.
        assertEquals("36.45,10.73", fragmentText(StreetViewPanoramaBasicDemoActivity.class, street, R.id.streetviewpanorama));

        street.removeExtra("long");
        // Without the "long" extra, the longitude becomes 151.20689 while the latitude is kept.
        assertEquals("36.45,151.20689", fragmentText(StreetViewPanoramaBasicDemoActivity.class, street, R.id.streetviewpanorama));
    }
}
