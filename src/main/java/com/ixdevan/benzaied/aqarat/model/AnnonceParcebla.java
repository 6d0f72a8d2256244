/*
 * A listing record with two uses: the database mapper fills it through the no-arg constructor, and
 * Android parcels carry it between screens through writeToParcel, the Parcel constructor and
 * CREATOR. Fields are written and read in one fixed order, so both sides must change together.
 */
package com.ixdevan.benzaied.aqarat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

/**
 * A listing, as it is stored in the Realtime Database (the fields carry its keys) and handed
 * between screens in a parcel.
 */
public class AnnonceParcebla implements Parcelable {

    private String _id;
    private String typedebien;
    private String wileya;
    private String gouvernorat;
    private String uid_annonceur;
    private String espace;
    private String unite;
    private String titrepedelannonc;
    private String lieu;
    private String description;
    /**
     * The room, hall and floor counts are 0 when the node lacks them.
     */
    private int number_room;
    private int number_sala;
    private int number_etage;
    /**
     * Null when the listing has no photos; the parcel carries that null across unchanged.
     */
    private ArrayList<String> photo_uri;
    private boolean favorit;
    /** Epoch milliseconds as a Long under "date". */
    private Map<String, Object> dateLastChanged;
    private String prix;
    private String prixunite;
    private double latitude;
    private double longitude;
    /**
     * Boxed so that a missing Street View position is null, whereas latitude and longitude fall
     * back to 0.0.
     */
    private Double latitude_StreetView;
    private Double longitude_StreetView;

    public AnnonceParcebla() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is moved, added
     * or dropped on one side only, every later read is shifted.
     */
    @SuppressWarnings("unchecked")
    protected AnnonceParcebla(Parcel in) {
        _id = in.readString();
        typedebien = in.readString();
        wileya = in.readString();
        gouvernorat = in.readString();
        uid_annonceur = in.readString();
        espace = in.readString();
        unite = in.readString();
        titrepedelannonc = in.readString();
        lieu = in.readString();
        description = in.readString();
        number_room = in.readInt();
        number_sala = in.readInt();
        number_etage = in.readInt();
        photo_uri = in.createStringArrayList();
        // Any non-zero int reads as true; writeToParcel writes 1 or 0.
        favorit = in.readInt() != 0;
        // The unchecked cast of this call is why the warning is suppressed; the class loader lets
        // the map's values, such as the Long under date, be read back.
        dateLastChanged = in.readHashMap(AnnonceParcebla.class.getClassLoader());
        prix = in.readString();
        prixunite = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // readValue returns null when null was written, so a missing Street View position survives
        // the trip; Double needs no special class loader.
        latitude_StreetView = (Double) in.readValue(null);
        longitude_StreetView = (Double) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(typedebien);
        dest.writeString(wileya);
        dest.writeString(gouvernorat);
        dest.writeString(uid_annonceur);
        dest.writeString(espace);
        dest.writeString(unite);
        dest.writeString(titrepedelannonc);
        dest.writeString(lieu);
        dest.writeString(description);
        dest.writeInt(number_room);
        dest.writeInt(number_sala);
        dest.writeInt(number_etage);
        dest.writeStringList(photo_uri);
        dest.writeInt(favorit ? 1 : 0);
        dest.writeMap(dateLastChanged);
        dest.writeString(prix);
        dest.writeString(prixunite);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // writeValue records the type and accepts null, which writeDouble cannot do.
        dest.writeValue(latitude_StreetView);
        dest.writeValue(longitude_StreetView);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }

    /**
     * Android finds the parcel factory through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<AnnonceParcebla> CREATOR = new Creator<AnnonceParcebla>() {
        @Override
        public AnnonceParcebla createFromParcel(Parcel in) {
            return new AnnonceParcebla(in);
        }

        @Override
        public AnnonceParcebla[] newArray(int size) {
            return new AnnonceParcebla[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getTypedebien() {
        return typedebien;
    }

    public String getWileya() {
        return wileya;
    }

    public String getGouvernorat() {
        return gouvernorat;
    }

    public String getUid_annonceur() {
        return uid_annonceur;
    }

    public String getEspace() {
        return espace;
    }

    public String getUnite() {
        return unite;
    }

    public String getTitrepedelannonc() {
        return titrepedelannonc;
    }

    public String getLieu() {
        return lieu;
    }

    public String getDescription() {
        return description;
    }

    public int getNumber_room() {
        return number_room;
    }

    public int getNumber_sala() {
        return number_sala;
    }

    public int getNumber_etage() {
        return number_etage;
    }

    public ArrayList<String> getPhoto_uri() {
        return photo_uri;
    }

    public boolean getFavorit() {
        return favorit;
    }

    /**
     * Lets a screen mark the listing as favourite after it is loaded; the flag is also carried in
     * the parcel.
     */
    public void setFavorit(boolean favorit) {
        this.favorit = favorit;
    }

    public Map<String, Object> getDateLastChanged() {
        return dateLastChanged;
    }

    public String getPrix() {
        return prix;
    }

    public String getPrixunite() {
        return prixunite;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Double getLatitude_StreetView() {
        return latitude_StreetView;
    }

    public Double getLongitude_StreetView() {
        return longitude_StreetView;
    }
}
