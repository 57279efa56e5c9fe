/*
 * Bundles the five profile values passed to the constructor and maps them through Moshi to the
 * JSON keys email, zip, birth, female and channel. There are no setters, and only email, zip and
 * birth can be read back.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

/**
 * The account profile kept by the server: birth is MM/dd/yyyy, female is null when not given.
 */
public class User {

    @Json(name = "email")
    private String email;
    @Json(name = "zip")
    private String zip;
    @Json(name = "birth")
    private String birth;
    @Json(name = "female")
    private Boolean female;
    @Json(name = "channel")
    private String channel;

    public User(String email, String zip, String birth, Boolean female, String channel) {
        this.email = email;
        this.zip = zip;
        this.birth = birth;
        this.female = female;
        this.channel = channel;
    }

    public String getEmail() {
        return email;
    }

    public String getZip() {
        return zip;
    }

    public String getBirth() {
        return birth;
    }
}
