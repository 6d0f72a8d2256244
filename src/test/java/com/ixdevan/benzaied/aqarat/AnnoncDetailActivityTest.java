/*
 * Robolectric tests for the listing detail screen. Listings come from Fixtures.listing, and
 * profiles and reports go through the test Realtime Database. Favourites are checked through
 * DatabaseTable and blocked advertisers through MainActivity's preferences. Most tests open the
 * screen, read views or click, and check the intent that the click starts; open's second argument
 * is true where the star is expected to start on.
 */
package com.ixdevan.benzaied.aqarat;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.ixdevan.benzaied.aqarat.Fixtures.click;
import static com.ixdevan.benzaied.aqarat.Fixtures.idle;
import static com.ixdevan.benzaied.aqarat.Fixtures.listing;
import static com.ixdevan.benzaied.aqarat.Fixtures.open;
import static com.ixdevan.benzaied.aqarat.Fixtures.shown;
import static com.ixdevan.benzaied.aqarat.Fixtures.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.ixdevan.benzaied.aqarat.data.DatabaseTable;
import com.ixdevan.benzaied.aqarat.gallery.GalleryFromNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AnnoncDetailActivityTest {

    @Before
    public void setUp() {
        Fixtures.setUp();
    }

    /**
     * Returns the resource id the star's drawable was created from, read through Robolectric's
     * shadow, which tells the on and off images apart.
     */
    private static int star(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.favorite_picture)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsListingWithPhotos() {
        // Three URLs should give three pager pages, three dot tabs and a picture count of 3.
        AnnoncDetailActivity activity = open(listing("u1", List.of("https://x/1.jpg", "https://x/2.jpg", "https://x/3.jpg")), true).get();

        assertEquals(activity.getString(R.string.maisonavendred),
                ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());
        // The expected price text is prix and prixunite joined by a space, and the time is
        // formatted from 86400000 ms.
        assertEquals("1970-01-02 00:00|Nabeul|450 DT|Duplex au centre|120 m²|Lumineux|2|3", texts(activity,
                R.id.te2, R.id.lieu, R.id.prix, R.id.titl, R.id.espac, R.id.desc, R.id.nombredetage, R.id.numberofpicture));
        assertEquals(List.of(GONE, GONE, GONE, VISIBLE), shown(activity, R.id.liou, R.id.nombreroo, R.id.nombresalle, R.id.dotss));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pagerdetail2)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.dotss)).getTabCount());
        assertEquals(R.drawable.favorit_annonce_on, star(activity));

        // Finishing is expected to return RESULT_OK to the caller.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsListingWithoutPhotos() {
        Map<String, Object> data = listing("u2", null);
        // putAll overrides fields of the base listing; a floor count of zero is expected to hide
        // the floor row.
        data.putAll(Map.of("prixunite", "DT/mois", "lieu", "Hammamet", "number_room", 3, "number_etage", 0));
        AnnoncDetailActivity activity = open(data, false).get();

        assertEquals("450 DT/mois|Hammamet|3|0", texts(activity, R.id.prix, R.id.lieuu, R.id.nombredechombre, R.id.nombredesalle));
        assertEquals(List.of(GONE, GONE, GONE), shown(activity, R.id.nombreetag, R.id.numberofpicture, R.id.dotss));
        // Without photos, no pager adapter is expected at all.
        assertNull(((ViewPager) activity.findViewById(R.id.pagerdetail2)).getAdapter());
        assertEquals(R.drawable.favorite_annonce_off, star(activity));
    }

    @Test
    public void showsAdvertiserProfileAndCalls() {
        // The profile is written before the screen opens, so its read finds the node. The date
        // here is an Integer rather than a Long and is still expected to show the same time.
        FirebaseDatabase.getInstance().getReference("users/u3").setValue(Map.of("name", "Sami", "phone", "+21620123456",
                "dateLastChanged", Map.of("date", 86400000), "description", "Agent", "email", "sami@mail.example",
                "typedecompte", "Agence", "photourl", "https://x/sami.jpg", "facebook_Url", "https://www.facebook.com/sami",
                "whatsup", "21620123456"));
        AnnoncDetailActivity activity = open(listing("u3", null), false).get();

        assertEquals("Sami|+21620123456|1970-01-02 00:00|Agent|sami@mail.example|Agence", texts(activity, R.id.nomannonceur,
                R.id.phoneannonceur, R.id.datejoint, R.id.apropo, R.id.emailannonceur, R.id.typecompteannonceur));
        assertEquals(List.of(GONE, VISIBLE, VISIBLE, VISIBLE, VISIBLE), shown(activity, R.id.inprogress, R.id.nomannonceur,
                R.id.timetojoin, R.id.facebookcard, R.id.whatsupcard));
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call.
        Intent call = click(activity, R.id.call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+21620123456", call.getDataString());
        assertEquals("https://wa.me/21620123456", click(activity, R.id.whatsup).getDataString());
        // A tap on the advertiser's picture opens the gallery with just that one URL.
        assertEquals(List.of("https://x/sami.jpg"), click(activity, R.id.imageannonceur).getStringArrayListExtra("ImagesUrl"));
    }

    @Test
    public void showsNoProfileForAnEmptyNode() {
        // No users node exists for this uid, so the profile should stay hidden and the picture tap
        // should start nothing and show a toast instead.
        AnnoncDetailActivity activity = open(listing("nobody", null), false).get();

        assertEquals(List.of(GONE, GONE, GONE), shown(activity, R.id.inprogress, R.id.nomannonceur, R.id.facebookcard));
        assertNull(click(activity, R.id.imageannonceur));
        assertEquals("جاري تحميل معلومات صاحب الإعلان...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingBeforeTheProfileArrivesDropsIt() {
        FirebaseDatabase.getInstance().getReference("users/u4/name").setValue("Ali");
        // Only create runs, so the profile read is still pending and the progress view is showing.
        ActivityController<AnnoncDetailActivity> controller =
                Robolectric.buildActivity(AnnoncDetailActivity.class, Fixtures.intent(listing("u4", null), false)).create();
        assertEquals(VISIBLE, controller.get().findViewById(R.id.inprogress).getVisibility());
        // The activity is destroyed before idle lets the read finish, so the answer reaches a
        // closed screen and must not reveal the name.
        controller.destroy();
        idle();
        assertEquals(GONE, controller.get().findViewById(R.id.nomannonceur).getVisibility());
    }

    @Test
    public void starAddsThenRemovesTheFavourite() {
        AnnoncDetailActivity activity = open(listing("u5", null), false).get();
        // Each tap toggles one row under the listing's key and swaps the star image.
        activity.findViewById(R.id.favorite_picture).performClick();
        assertEquals(1, favourites(activity));
        assertEquals(R.drawable.favorit_annonce_on, star(activity));
        activity.findViewById(R.id.favorite_picture).performClick();
        assertEquals(0, favourites(activity));
        assertEquals(R.drawable.favorite_annonce_off, star(activity));

        // After the third tap a row is left; a screen opened as favourite must remove that row on
        // its first tap.
        activity.findViewById(R.id.favorite_picture).performClick();
        AnnoncDetailActivity favourite = open(listing("u5", null), true).get();
        favourite.findViewById(R.id.favorite_picture).performClick();
        assertEquals(0, favourites(favourite));
        assertEquals(R.drawable.favorite_annonce_off, star(favourite));
    }

    private static long favourites(Activity activity) {
        // Counts the rows matching the full key: the maisonavendred label, the id "a-u5" and the
        // region.
        return DatabaseUtils.queryNumEntries(new DatabaseTable(activity).getReadableDatabase(), "favoris",
                "type = ? AND id = ? AND region = ?", new String[]{activity.getString(R.string.maisonavendred), "a-u5", "نابل"});
    }

    @Test
    public void photoTapOpensTheGallery() {
        AnnoncDetailActivity activity = open(listing("u7", List.of("https://x/1.jpg", "https://x/2.jpg")), false).get();
        // Idle first so the pager creates its pages before page 0 is tapped.
        idle();
        GalleryFromNet gallery = Robolectric.buildActivity(GalleryFromNet.class, click(activity, R.id.pagerdetail2, 0)).setup().get();
        idle();
        ViewPager pager = gallery.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages exist because a ViewPager keeps one page on each side of the current page by
        // default.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void sharesTheLinkWithIndexes() {
        AnnoncDetailActivity activity = open(listing("u8", null), false).get();
        Intent share = click(activity, R.id.partager);

        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text carries region and type as indexes, g=4 and t=3; the e-mail report below
        // carries their labels instead.
        assertEquals("https://www.listings.example/annonce?g=4&t=3&i=a-u8", share.getStringExtra(Intent.EXTRA_TEXT));
        // After sharing, the button is back and its progress view is hidden.
        assertEquals(List.of(VISIBLE, GONE), shown(activity, R.id.partager, R.id.shareprogress));
    }

    @Test
    public void reportsByEmailWithTheLabels() {
        AnnoncDetailActivity activity = open(listing("u9", null), false).get();
        Intent mail = click(activity, R.id.signaler);

        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"report@listings.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("signaler :", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The report link has the region label and the villaetmaisonavndre type label, not the
        // maisonavendred label used in the favourites key.
        Uri link = Uri.parse(mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("listings.example", link.getHost());
        assertEquals("نابل", link.getQueryParameter("g"));
        assertEquals(activity.getString(R.string.villaetmaisonavndre), link.getQueryParameter("t"));

        // with no mail app
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(activity, R.id.signaler));
        assertEquals(List.of(VISIBLE, GONE), shown(activity, R.id.signaler, R.id.signalerprogress));
        assertEquals("Aucune application e-mail n'est installée", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportDialogStoresTheReason() {
        AnnoncDetailActivity activity = open(listing("u10", null), false).get();
        // signaleru opens the report dialog; idle lets the fragment show it.
        activity.findViewById(R.id.signaleru).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.raison)).setText("Annonce en double");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // One positive click should add exactly one child under signaler; taking the only value
        // skips its push key.
        Map<?, ?> reports = Fixtures.read("signaler", Map.class);
        assertEquals(1, reports.size());
        assertEquals(Map.of("region", "نابل", "type", activity.getString(R.string.villaetmaisonavndre), "id", "a-u10",
                "raison", "Annonce en double"), reports.values().iterator().next());
    }

    @Test
    public void blockingKeepsEveryBlockedAdvertiser() {
        // Each pass blocks a different advertiser from that advertiser's own detail screen.
        for (String uid : new String[]{"u11", "u12"}) {
            AnnoncDetailActivity activity = open(listing(uid, null), false).get();
            // The bloquer tap returns an intent for MainActivity, which is then launched so that
            // it stores the uid.
            Robolectric.buildActivity(MainActivity.class, click(activity, R.id.bloquer)).setup();
            // Blocking is expected to close the detail screen.
            assertTrue(activity.isFinishing());
        }
        // Both uids remain because MainActivity adds to a copy of the stored set instead of
        // replacing the set.
        assertEquals(Set.of("u11", "u12"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("bloquer", Context.MODE_PRIVATE).getStringSet("uids", null));
    }
}
