/*
 * Plain data holder for an agency node. It has a no-arg constructor and getters but no setters, so
 * the database mapper fills its values.
 */
package com.ixdevan.benzaied.aqarat.model;

import java.util.Map;

/** An agency, as it is stored in the Realtime Database. */
public class Agence {

    private String name;
    /**
     * False when the node has no vip key.
     */
    private boolean vip;
    private String profilepicture;
    private String couvertureepicture;
    private String description;
    private String phone1;
    private String phone2;
    private String email;
    private String adress;
    private String uid;
    /** Epoch milliseconds as a Long under "date". */
    private Map<String, Object> dateLastChanged;
    /**
     * Filled from the key facebookurl; it is null for an agency node without that key.
     */
    private String facebookurl;
    private String whatsup;

    /**
     * The database mapper needs this no-argument constructor to create instances.
     */
    public Agence() {
    }

    public String getName() {
        return name;
    }

    public boolean isVip() {
        return vip;
    }

    public String getProfilepicture() {
        return profilepicture;
    }

    public String getCouvertureepicture() {
        return couvertureepicture;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail() {
        return email;
    }

    public String getAdress() {
        return adress;
    }

    public String getUid() {
        return uid;
    }

    public Map<String, Object> getDateLastChanged() {
        return dateLastChanged;
    }

    public String getFacebookurl() {
        return facebookurl;
    }

    public String getWhatsup() {
        return whatsup;
    }
}
