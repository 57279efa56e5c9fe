/*
 * Holds a station's contact details as Moshi reads them from the JSON keys phone, email, sms and
 * address; nothing here writes the fields, so any key missing from the payload leaves its getter
 * returning null.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

/**
 * A station as shown on its contact screen: how to call, mail, text or find it.
 */
public class Publisher {

    @Json(name = "phone")
    private String phone;
    @Json(name = "email")
    private String email;
    @Json(name = "sms")
    private String sms;
    @Json(name = "address")
    private String address;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSms() {
        return sms;
    }

    public String getAddress() {
        return address;
    }
}
