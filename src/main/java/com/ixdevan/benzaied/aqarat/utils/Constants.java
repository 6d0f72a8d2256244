/*
 * Holds static settings read elsewhere in the app: the starting map coordinates and zoom levels,
 * per-region coordinates, storage bucket settings, paging and photo limits, image compression
 * sizes, and a map between two spellings of region names. Everything except three instance fields
 * at the end is static and final.
 */
package com.ixdevan.benzaied.aqarat.utils;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    //location
    public static final double LAT_INITIAL=35.463006;
    public static final double LONG_INITIALE=9.668601;

    //Zoom
    public static final float ZOOM_ON_TUNISIE=7f;
    public static final float ZOOM_ON_GOUVERNORAT=9f;

    //gouvernorat
    public final static double[] LATE = {36.811906,34.734985,35.8293242,36.861574,36.713154,36.727439,36.721745,37.262972,33.927037,34.429365,36.535436,35.675519,35.224937,33.673614,36.131405,35.504452,36.829448,33.331416,35.770678,35.037126,36.087220,32.928180,33.926937,36.405421};//Lattitude
    /**
     * LATE and LONGE are parallel arrays of 24 entries, so index i of one pairs with index i of
     * the other. Both must keep the same length and order.
     */
    public final static double[] LONGE = {10.1640893,10.7553553,10.5504128,10.174307,10.791174,9.185971,10.275195,9.800971,10.051153,8.785161,8.766351,10.098066,8.833083,9.010357,8.717958,11.056348,9.946619,10.536433,10.82687,9.486264,9.368849,10.452632,8.127393,10.143633};//Longitude

    //wasabi
    public static final String BUCKET_NAME="annonce";
    public static final String SERVICE_ENDPOINT="https://s3.eu-central-1.wasabisys.com";
    public static final String REGION="eu-central-1";
    public static final String ACCESS_KEY="YOUR_ACCESS_KEY";
    public static final String SECRET_KEY="YOUR_SECRET_KEY";
    public static final String EN_INSTANCE="instance";
    public static final int NOMBRE_PHOTO=10;

    //firebase DatabasE
    public static final int NUMBERTO_LOAD=15;

    //Photo Compresse
    public static final int IMAGE_QUALITY=50;
    public static final int IMAGE_WITH=640;
    public static final int IMAGE_HEIHGT=480;

    /**
     * Double-brace initialization creates an anonymous HashMap subclass. The reference is final,
     * but the map itself stays mutable.
     */
    public static final Map<String, String> GOUV_AR_FR = new HashMap<String, String>()
    {{
        // Keys are the 24 region names in Arabic script and values are single Latin-script words
        // without spaces, such as "BenArous" for "بن عروس". A lookup must use the exact Arabic
        // spelling.
        put("تونس", "Tunis");
        put("أريانة", "Ariana");
        put("باجة", "Beja");
        put("بن عروس", "BenArous");
        put("بنزرت", "Bizerte");
        put("قابس", "Gabes");
        put("قفصة", "Gafsa");
        put("جندوبة", "Jendouba");
        put("القيروان", "Kairouan");
        put("القصرين", "Kasserine");
        put("قبلي", "Kebili");
        put("الكاف", "Kef");
        put("المهدية", "Mahdia");
        put("منوبة", "Manouba");
        put("مدنين", "Medenine");
        put("المنستير", "Monastir");
        put("نابل", "Nabeul");
        put("سيدي بوزيد", "SidiBouzid");
        put("سليانة", "Siliana");
        put("سوسة", "Sousse");
        put("تطاوين", "Tataouine");
        put("توزر", "Tozeur");
        put("زغوان", "Zaghouan");
        put("صفاقس", "Sfax");
    }};

    /**
     * These hold the same numbers as IMAGE_QUALITY, IMAGE_WITH and IMAGE_HEIHGT, but as non-static
     * package-private fields they can only be read through a Constants instance.
     */
    int quality=50;
    int with=640;
    int height=480;

}
