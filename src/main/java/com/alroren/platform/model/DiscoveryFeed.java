/*
 * Read-only description of one feed on the discovery screen, filled from JSON by the @Json names.
 * No setters exist, so each field is null when its key is absent.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

/**
 * A feed offered on the discovery screen; description is HTML.
 */
public class DiscoveryFeed {

    @Json(name = "id")
    private String id;
    @Json(name = "publisherId")
    private String publisherId;
    @Json(name = "title")
    private String title;
    @Json(name = "description")
    private String description;
    @Json(name = "type")
    private String type;
    /**
     * Nested picture object; it is null when the JSON has no picture key.
     */
    @Json(name = "picture")
    private Picture picture;

    public String getId() {
        return id;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public Picture getPicture() {
        return picture;
    }
}
