/*
 * Read-only profile holder: the database mapper creates it with the no-arg constructor, and
 * screens read its values through the getters.
 */
package com.ixdevan.benzaied.aqarat.model;

import java.util.Map;

/** An advertiser's profile, as it is stored under users/&lt;uid&gt; in the Realtime Database. */
public class MyUsersreceive {

    private String name;
    private String phone;
    /** Epoch milliseconds as a Long under "date". */
    private Map<String, Object> dateLastChanged;
    private String description;
    private String email;
    private String typedecompte;
    private String photourl;
    /**
     * Filled from the key facebook_Url, with that underscore and capital letter.
     */
    private String facebook_Url;
    private String whatsup;

    /**
     * The database mapper needs this constructor to create instances.
     */
    public MyUsersreceive() {
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Map<String, Object> getDateLastChanged() {
        return dateLastChanged;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getTypedecompte() {
        return typedecompte;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getFacebook_Url() {
        return facebook_Url;
    }

    public String getWhatsup() {
        return whatsup;
    }
}
