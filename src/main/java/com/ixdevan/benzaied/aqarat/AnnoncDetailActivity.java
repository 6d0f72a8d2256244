/*
 * Shows one property listing passed in through the launching intent and fills the detail screen
 * from it, then reads the advertiser's profile once from Firebase Realtime Database. onCreate
 * reads the parcelable and the favourite flag, then runs initInitial, init, initInfoAnnonce and
 * initInfoAnnonceur, each of which fills its own part of the layout and wires buttons. The
 * advertiser record lands in the shared user, facebook_url and whatsup fields, and the contact
 * buttons read those fields when clicked. Sharing and reporting both build a URL from region,
 * category and listing id, but sharing first replaces region and category with their positions in
 * string arrays. A banner ad and a native ad load apart from the listing data.
 */
package com.ixdevan.benzaied.aqarat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixdevan.benzaied.aqarat.data.DatabaseTable;
import com.ixdevan.benzaied.aqarat.gallery.AdapterFromNet;
import com.ixdevan.benzaied.aqarat.gallery.GalleryFromNet;
import com.ixdevan.benzaied.aqarat.model.AnnonceParcebla;
import com.ixdevan.benzaied.aqarat.model.CircleImageView;
import com.ixdevan.benzaied.aqarat.model.MyUsersreceive;
import com.ixdevan.benzaied.aqarat.streetview.StreetViewPanoramaBasicDemoActivity;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Needs an intent carrying a "bundle" extra with a "MonAnoonce" parcelable, because onCreate uses
 * the listing right after reading it and never checks it for null.
 */
public class AnnoncDetailActivity  extends BaseActivity {

    /**
     * Set only in onCreate from the intent bundle; the click handlers read and change its
     * favourite flag later.
     */
    AnnonceParcebla annonceParcebla;
    /**
     * Points at users/<advertiser uid>; assigned in initInfoAnnonceur and used again in onDestroy
     * to detach the listener.
     */
    DatabaseReference myRef ;
    ValueEventListener listener;
    ViewPager mPager;
    private AdView mAdView ;
    /**
     * Starts as an empty object rather than null, so null checks in the click handlers pass before
     * the profile read returns; onDataChange replaces it with the deserialized record.
     */
    MyUsersreceive user = new MyUsersreceive();

    /**
     * Filled only when the profile has a Facebook link; the facebook button does nothing while it
     * is null.
     */
    private String facebook_url = null;
    /**
     * Number appended to the wa.me link; the whatsup button does nothing while it is null.
     */
    private String whatsup = null;
    private CollapsingToolbarLayout collapsingToolbarLayout = null;
    /**
     * Copied from the "favorit" intent extra; initInfoAnnonce reads it once to set the starting
     * icon and the listing's flag.
     */
    private boolean favorit = false ;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; the callback ignores the user's answer.
     */
    private ActivityResultLauncher<String> requestPermissionNotification = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {});


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annonce_detail_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was given the toolbar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Banner advertisment
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Native advertisment
        initAds();

        // Missing extras leave annonceParcebla null and favorit false.
        Intent intent = getIntent();

        if (intent != null) {

            Bundle args = intent.getBundleExtra("bundle");
            if(args!=null) {
                annonceParcebla = args.getParcelable("MonAnoonce");
            }
            favorit = intent.getBooleanExtra("favorit",false);
        }

        collapsingToolbarLayout =  findViewById(R.id.collapsing_toolbar);
        // The category text of the listing becomes the collapsing bar's title.
        collapsingToolbarLayout.setTitle(annonceParcebla.getTypedebien());
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.holo_red_dark));
        collapsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.black));

        toolbarTextAppearance();

        // The header is expanded only when the listing has a photo list, so listings without
        // photos open with the image area collapsed.
        if(annonceParcebla.getPhoto_uri()!=null) {
            AppBarLayout appbar = findViewById(R.id.expand);
            appbar.setExpanded(true);
        }
        else{
            AppBarLayout appbar = findViewById(R.id.expand);
            appbar.setExpanded(false);
        }

        // Each init call fills separate views; initInfoAnnonceur starts an asynchronous read, so
        // its views fill in later than the others.
        initInitial(annonceParcebla);
        init(annonceParcebla);
        initInfoAnnonce(annonceParcebla);
        initInfoAnnonceur(annonceParcebla);

        // The caller receives RESULT_OK with no extras whenever this screen finishes, including a
        // plain back press.
        setResult(RESULT_OK, new Intent());

        // The button is swapped for a spinner until the share intent has been started;
        // partagerdynamiclink or the no-region branch below swaps them back.
        findViewById(R.id.partager).setOnClickListener(v -> {
            findViewById(R.id.shareprogress).setVisibility(View.VISIBLE);
            findViewById(R.id.partager).setVisibility(View.GONE);

            String type = "";

            // Folds the three rent categories into one combined rent label and the three sale
            // categories into one combined sale label; any other category passes through
            // unchanged, so a "villaavendre" listing is shared under "villaetmaisonavndre".
            if(annonceParcebla.getTypedebien().equals(getString(R.string.villaalouer)) || annonceParcebla.getTypedebien().equals(getString(R.string.maisonalouer))
                    || annonceParcebla.getTypedebien().equals(getString(R.string.maisonalouerd))){
                type = getString(R.string.villaetmaisonalouer);
            }
            else if(annonceParcebla.getTypedebien().equals(getString(R.string.villaavendre)) || annonceParcebla.getTypedebien().equals(getString(R.string.maisonavendre))
                    || annonceParcebla.getTypedebien().equals(getString(R.string.maisonavendred))){
                type = getString(R.string.villaetmaisonavndre);
            }
            else {
                type = annonceParcebla.getTypedebien();
            }

            try {
                // Without a region no link is built, so the button is restored and nothing is
                // shared.
                if(annonceParcebla.getWileya()!=null)
                    partagerdynamiclink(annonceParcebla.getWileya(),type,annonceParcebla.get_id());
                else {
                    findViewById(R.id.shareprogress).setVisibility(View.GONE);
                    findViewById(R.id.partager).setVisibility(View.VISIBLE);
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });

        // Hands the advertiser's uid to MainActivity under the "bloquer" extra, then closes this
        // screen so it is not left on the back stack.
        findViewById(R.id.bloquer).setOnClickListener(v -> {
            Intent intent1 = new Intent(AnnoncDetailActivity.this,MainActivity.class);
            intent1.putExtra("bloquer",annonceParcebla.getUid_annonceur());
            startActivity(intent1);
            finish();
        });

        // Opens the report dialog with the same category folding as sharing, passing region,
        // folded category and listing id.
        findViewById(R.id.signaleru).setOnClickListener(v -> {
            String type;
            if(annonceParcebla.getTypedebien().equals(getString(R.string.villaalouer)) || annonceParcebla.getTypedebien().equals(getString(R.string.maisonalouer))
                    || annonceParcebla.getTypedebien().equals(getString(R.string.maisonalouerd))){
                type = getString(R.string.villaetmaisonalouer);
            }
            else if(annonceParcebla.getTypedebien().equals(getString(R.string.villaavendre)) || annonceParcebla.getTypedebien().equals(getString(R.string.maisonavendre))
                    || annonceParcebla.getTypedebien().equals(getString(R.string.maisonavendred))){
                type = getString(R.string.villaetmaisonavndre);
            }
            else {
                type = annonceParcebla.getTypedebien();
            }
            Signaler myDialogFragment = Signaler.newInstance(annonceParcebla.getWileya(),type,annonceParcebla.get_id());
            myDialogFragment.show(getSupportFragmentManager(), myDialogFragment.getTag());
        });

        // Reports by email: the spinner shows while signalerdynamiclink builds the link, and that
        // method restores the button before it launches the mail app.
        findViewById(R.id.signaler).setOnClickListener(v -> {
            findViewById(R.id.signalerprogress).setVisibility(View.VISIBLE);
            findViewById(R.id.signaler).setVisibility(View.GONE);
            String type = "";

            try {

                if(annonceParcebla.getTypedebien().equals(getString(R.string.villaalouer)) || annonceParcebla.getTypedebien().equals(getString(R.string.maisonalouer))
                        || annonceParcebla.getTypedebien().equals(getString(R.string.maisonalouerd))){
                    type = getString(R.string.villaetmaisonalouer);
                }
                else if(annonceParcebla.getTypedebien().equals(getString(R.string.villaavendre)) || annonceParcebla.getTypedebien().equals(getString(R.string.maisonavendre))
                        || annonceParcebla.getTypedebien().equals(getString(R.string.maisonavendred))){
                    type = getString(R.string.villaetmaisonavndre);
                }

                else {
                    type = annonceParcebla.getTypedebien();
                }

                signalerdynamiclink(annonceParcebla.getWileya(),type,annonceParcebla.get_id());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });


        // The notification permission is requested only when it is not already granted, so a user
        // who allowed it is not asked again.
        if(PackageManager.PERMISSION_GRANTED!=ContextCompat.checkSelfPermission(this,android.Manifest.permission.POST_NOTIFICATIONS)){
            requestPermissionNotification.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching here keeps a one-time read that has not yet returned from writing into views
        // of a destroyed activity.
        myRef.removeEventListener(listener);
        super.onDestroy();
    }


    private void toolbarTextAppearance(){
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }


    /**
     * Fields that are null leave the layout's own text in place, except a null place, which hides
     * the whole place row.
     */
    public void initInfoAnnonce(final AnnonceParcebla annonce){
        if(annonce.getEspace()!=null) {
            ( (TextView) findViewById(R.id.espac)).setText(annonce.getEspace()+" "+annonce.getUnite());
        }
        if(annonce.getTitrepedelannonc()!=null){
            ( (TextView) findViewById(R.id.titlek)).setText(annonce.getTitrepedelannonc());
        }
        if(annonce.getLieu()!=null){
            ( (TextView) findViewById(R.id.lieuu)).setText(annonce.getLieu());
        }
        else {
            findViewById(R.id.liou).setVisibility(View.GONE);
        }

        if(annonce.getTypedebien()!=null){
            ( (TextView) findViewById(R.id.categor)).setText(annonce.getTypedebien());
        }
        if(annonce.getDescription()!=null){
            ( (TextView) findViewById(R.id.desc)).setText(annonce.getDescription());
        }
        // Rooms and halls are hidden together only when both are zero; 3 rooms and 0 halls shows
        // both rows, as "3" and "0".
        if(annonce.getNumber_room()==0&&annonce.getNumber_sala()==0){
            findViewById(R.id.nombreroo).setVisibility(View.GONE);
            findViewById(R.id.nombresalle).setVisibility(View.GONE);
        }
        else{
            ( (TextView) findViewById(R.id.nombredechombre)).setText(String.valueOf(annonce.getNumber_room()));
            ( (TextView) findViewById(R.id.nombredesalle)).setText(String.valueOf(annonce.getNumber_sala()));
        }

        // A floor count of zero hides the floor row; any other value shows it with the number.
        if(annonce.getNumber_etage()==0){
            findViewById(R.id.nombreetag).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.nombreetag).setVisibility(View.VISIBLE);
            ( (TextView) findViewById(R.id.nombredetage)).setText(String.valueOf(annonce.getNumber_etage()));
        }

        // The picture button shows the number of photo URLs, for example "4" for four; it is
        // hidden when there is no list.
        if(annonce.getPhoto_uri()!=null) {
            int j = annonce.getPhoto_uri().size();
            ((Button) findViewById(R.id.numberofpicture)).setText("" + j);
        }
        else {
            findViewById(R.id.numberofpicture).setVisibility(View.GONE);
        }

        // Syncs the listing's own flag with the extra so that the first tap on the heart removes
        // the favourite rather than adding it again.
        if(favorit){
            annonceParcebla.setFavorit(true);
            ( (ImageView) findViewById(R.id.favorite_picture)).setImageResource(R.drawable.favorit_annonce_on);
        }

        // Toggle the favourite state and store it in the local database
        findViewById(R.id.favorite_picture).setOnClickListener(v -> {
            // The listing's flag decides the action: unset inserts a row keyed by category, id and
            // region and turns the icon on; set deletes that row and turns it off.
            if(!annonceParcebla.getFavorit()) {
                DatabaseTable databaseTable = new DatabaseTable(AnnoncDetailActivity.this);
                databaseTable.insert(annonceParcebla.getTypedebien(),annonceParcebla.get_id(),annonceParcebla.getWileya());
                ((ImageView)v.findViewById(R.id.favorite_picture)).setImageResource(R.drawable.favorit_annonce_on);
                annonceParcebla.setFavorit(true);
            }
            else{
                DatabaseTable databaseTable = new DatabaseTable(AnnoncDetailActivity.this);
                databaseTable.delete(annonceParcebla.getTypedebien(),annonceParcebla.get_id(),annonceParcebla.getWileya());
                ((ImageView) v.findViewById(R.id.favorite_picture)).setImageResource(R.drawable.favorite_annonce_off);
                annonceParcebla.setFavorit(false);
            }
        });

    }

    /**
     * Each photo URL becomes a pager page, and setupWithViewPager makes one dot tab per page; with
     * no photos the gallery area is not clickable and the dots are hidden.
     */
    private void init(AnnonceParcebla annonce) {
        mPager = findViewById(R.id.pagerdetail2);
        TabLayout dots = findViewById(R.id.dotss);

        if(annonce.getPhoto_uri()!=null) {
            mPager.setAdapter(new AdapterFromNet(this, annonce.getPhoto_uri()));
            dots.setVisibility(View.VISIBLE);
            dots.setupWithViewPager(mPager, true);
        }
        else {
            findViewById(R.id.pagerviewgall).setClickable(false);
            dots.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the spinner, reads the advertiser node once, and wires the contact buttons, which use
     * whatever the read has stored so far.
     */
    public void initInfoAnnonceur(AnnonceParcebla annonce){
        showprogress();

        myRef = FirebaseDatabase.getInstance().getReference("users/"+annonce.getUid_annonceur());

        listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                hideprogress();
                // A missing or empty user node has no children, so every advertiser view keeps its
                // hidden or default state.
                if(dataSnapshot.hasChildren()) {
                    user = dataSnapshot.getValue(MyUsersreceive.class);

                    if (user != null) {

                        if (user.getName() != null) {
                            ((TextView) findViewById(R.id.nomannonceur)).setText(user.getName());
                            findViewById(R.id.nomannonceur).setVisibility(View.VISIBLE);
                        }

                        ((TextView) findViewById(R.id.phoneannonceur)).setText(user.getPhone());


                        // The profile stores its join time as a map whose "date" entry holds epoch
                        // milliseconds; it is cast to Long and formatted by convertDate.
                        if (user.getDateLastChanged() != null && user.getDateLastChanged().get("date")!=null) {

                            ( (TextView) findViewById(R.id.datejoint)).setText(convertDate((Long) user.getDateLastChanged().get("date")));
                            findViewById(R.id.timetojoin).setVisibility(View.VISIBLE);
                        }

                        ((TextView) findViewById(R.id.phoneannonceur)).setText(user.getPhone());
                        findViewById(R.id.phoneannonceur).setVisibility(View.VISIBLE);

                        if (user.getDescription() != null) {
                            ((TextView) findViewById(R.id.apropo)).setText(user.getDescription());
                            findViewById(R.id.aboutme).setVisibility(View.VISIBLE);
                        }

                        ((TextView) findViewById(R.id.emailannonceur)).setText(user.getEmail());
                        findViewById(R.id.emailannonceur).setVisibility(View.VISIBLE);


                        if (user.getTypedecompte() != null) {
                            ((TextView) findViewById(R.id.typecompteannonceur)).setText(user.getTypedecompte());
                            findViewById(R.id.typecompteannonceur).setVisibility(View.VISIBLE);
                        }

                        if (user.getPhotourl() != null) {
                            Glide.with(getApplicationContext())
                                    .load(user.getPhotourl()).error(R.drawable.error)
                                    .into((CircleImageView) findViewById(R.id.imageannonceur));
                        }

                        if (user.getFacebook_Url() != null) {
                            facebook_url = user.getFacebook_Url();
                            findViewById(R.id.facebookcard).setVisibility(View.VISIBLE);
                        }

                        if (user.getWhatsup() != null) {
                            whatsup = user.getWhatsup();
                            findViewById(R.id.whatsupcard).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                hideprogress();
            }
        };

        // The single-value form delivers one callback and then stops listening, so later profile
        // changes do not reach this screen.
        myRef.addListenerForSingleValueEvent(listener);

        // ACTION_SENDTO with a "mailto:" URI limits the chooser to mail apps; a failed launch
        // shows the exception text in a toast.
        findViewById(R.id.email).setOnClickListener(v -> {
            if(user!=null && user.getEmail()!=null) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Contact");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{user.getEmail()});
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_TEXT, " je vous contact pour...");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(AnnoncDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ACTION_DIAL opens the dialer with the number filled in and places no call; if the
        // profile has not loaded, the empty default user has no phone and the tap does nothing.
        findViewById(R.id.call).setOnClickListener(v -> {
            if (user != null) {
                if (user.getPhone() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()));
                    startActivity(intent);
                }
            } else
                Toast.makeText(AnnoncDetailActivity.this, "جاري تحميل معلومات صاحب الإعلان...", Toast.LENGTH_SHORT).show();
        });

        // The target URL depends on which Facebook app version is installed; see getFacebookUrl.
        findViewById(R.id.facebook).setOnClickListener(v -> {
            if (facebook_url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getFacebookUrl(AnnoncDetailActivity.this)));
                startActivity(intent);
            }
        });

        // Opens wa.me followed by the stored number, which WhatsApp or the browser handles.
        findViewById(R.id.whatsup).setOnClickListener(v -> {
            if (whatsup != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://wa.me/" + whatsup));
                startActivity(intent);
            }
        });

        // Opens the network gallery with a one-item list holding the advertiser photo URL.
        findViewById(R.id.imageannonceur).setOnClickListener(v -> {
            if(user!=null && user.getPhotourl()!=null) {
                ArrayList<String> images = new ArrayList<>();
                images.add(user.getPhotourl());
                Intent intent = new Intent(AnnoncDetailActivity.this, GalleryFromNet.class);
                intent.putStringArrayListExtra("ImagesUrl",images);
                startActivity(intent);
            }
            else{
                Toast.makeText(AnnoncDetailActivity.this, "جاري تحميل معلومات صاحب الإعلان...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the device time zone; 0 gives
     * "1970-01-01 00:00" on a device set to UTC.
     */
    public String convertDate(Long timestamp){
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE); // the format of your date
        return sdf.format(date );
    }


    //Initial_info
    public void initInitial(final AnnonceParcebla annonce){

        //Le_DateCreation
        ((TextView) findViewById(R.id.te2)).setText(convertDate((Long) annonce.getDateLastChanged().get("date")));

        //Le_Lieu
        if(annonce.getGouvernorat()!=null) {
            ( (TextView) findViewById(R.id.lieu)).setText(annonce.getGouvernorat());
        }

        // The price gets its stored unit, or the default currency string when no unit is set, for
        // example "1200" plus the unit text.
        if(annonce.getPrix()!=null){
            String prixx;
            if(annonce.getPrixunite()!=null){
                prixx= annonce.getPrix()+" "+annonce.getPrixunite();
            }
            else{
                prixx = annonce.getPrix()+" "+getString(R.string.dinarso);
            }
            ( (TextView) findViewById(R.id.prix)).setText(prixx);
        }


        if(annonce.getTitrepedelannonc()!=null){
            ( (TextView) findViewById(R.id.titl)).setText(annonce.getTitrepedelannonc());
        }

        //Le Map
        findViewById(R.id.direction).setOnClickListener(v -> {
            // The google.navigation URI asks for turn-by-turn directions to lat,long, and
            // setPackage limits it to the Maps app; resolveActivity returns null when that app is
            // missing, which leads to the toast.
            Uri location = Uri.parse("google.navigation:q=" + annonce.getLatitude() + "," + annonce.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(AnnoncDetailActivity.this, "google maps n'est pas instaler", Toast.LENGTH_SHORT).show();
            }
        });

        // Passes the listing itself to the map screen under the same "MonAnoonce" key.
        findViewById(R.id.mapinf).setOnClickListener(v -> {
                Intent intent = new Intent(AnnoncDetailActivity.this, MapDetailActivity.class);
                intent.putExtra("MonAnoonce",annonceParcebla);
                startActivity(intent);
        });

        // Uses the dedicated Street View coordinates when a Street View latitude exists, otherwise
        // the listing's own position; the longitude always comes from the same branch as the
        // latitude.
        findViewById(R.id.streetview).setOnClickListener(v -> {
            Intent intent = new Intent(AnnoncDetailActivity.this, StreetViewPanoramaBasicDemoActivity.class);
            if(annonceParcebla.getLatitude_StreetView()!=null) {
                intent.putExtra("lat", annonceParcebla.getLatitude_StreetView());
                intent.putExtra("long", annonceParcebla.getLongitude_StreetView());
            }
            else {
                intent.putExtra("lat", annonceParcebla.getLatitude());
                intent.putExtra("long", annonceParcebla.getLongitude());
            }
            startActivity(intent);
        });
    }

    private String getFacebookUrl(Context context) {
        String FACEBOOK_URL = facebook_url;
        String FACEBOOK_PAGE_ID = null;
        if(FACEBOOK_URL.contains("https://www.facebook.com")) {
            FACEBOOK_PAGE_ID = FACEBOOK_URL.substring(26);
        }
        else FACEBOOK_PAGE_ID = FACEBOOK_URL.substring(24);

        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else if (versionCode == 1) {
                return FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }


    /**
     * Starts the rotation on the progress view; hideprogress clears it and hides the view once the
     * profile read finishes or fails.
     */
    private void showprogress(){
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rot);
        findViewById(R.id.inprogress).startAnimation(rotation);
    }

    private void hideprogress(){
        findViewById(R.id.inprogress).clearAnimation();
        findViewById(R.id.inprogress).setVisibility(View.GONE);
    }


    /**
     * Shares a link whose g and t parameters are positions in the region and category arrays and
     * whose i parameter is the listing id, then restores the share button.
     */
    private void partagerdynamiclink(String region,String type,String uid) throws UnsupportedEncodingException {

        String[] gouv = getResources().getStringArray(R.array.tunisie_gouvernat);
        String[] typedebien = getResources().getStringArray(R.array.typedebien);

        String region_index = index(gouv, region);
        String type_index = index(typedebien,type);

        String host = "www.listings.example";

        Uri.Builder builder = new Uri.Builder();
        String fullurl = builder.scheme("https")
                .authority(host)
                .path("/annonce")
                .appendQueryParameter("g",region_index)
                .appendQueryParameter("t",type_index)
                .appendQueryParameter("i",uid).build().toString();

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, fullurl);
        startActivity(sharingIntent);

        findViewById(R.id.shareprogress).setVisibility(View.GONE);
        findViewById(R.id.partager).setVisibility(View.VISIBLE);
    }

    /**
     * Returns the position of the last matching entry as text; no match also returns "0", the same
     * as a match at position 0, so for {"a","b","a"} and "a" it gives "2".
     */
    private String index (String[] tabs, String word){
        int i;
        int j = 0;
        for(i = 0;i<tabs.length;i++){
            if(tabs[i].equals(word)){
                j=i;
            }
        }
        return String.valueOf(j);
    }

    /**
     * Unlike sharing, this link carries the raw region and category text, not array positions, and
     * uses the host without "www".
     */
    private void signalerdynamiclink(String region,String type,String uid) throws UnsupportedEncodingException {

        String host = "listings.example";

        Uri.Builder builder = new Uri.Builder();
        String fullurl = builder.scheme("https")
                .authority(host)
                .path("/annonce")
                .appendQueryParameter("g",region)
                .appendQueryParameter("t",type)
                .appendQueryParameter("i",uid).build().toString();


        // The button comes back before the mail app is launched, so it is usable again even if no
        // mail app is found.
        findViewById(R.id.signalerprogress).setVisibility(View.GONE);
        findViewById(R.id.signaler).setVisibility(View.VISIBLE);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_SUBJECT, "signaler :");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"report@listings.example"});
        intent.putExtra(Intent.EXTRA_TEXT, fullurl);
        intent.setData(Uri.parse("mailto:"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(AnnoncDetailActivity.this, "Aucune application e-mail n'est installée", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Native ad: when an ad arrives, the template view in the layout takes a default style and
     * renders it; nothing happens if no ad loads.
     */
    private void initAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_AD_UNIT_ID");

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                    }
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
