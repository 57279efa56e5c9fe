package com.alroren.platform.model;

import com.squareup.moshi.Json;

/**
 * A channel the signed-in user is attached to.
 */
public class Channel {

    @Json(name = "id")
    private String id;

    public String getId() {
        return id;
    }
}
