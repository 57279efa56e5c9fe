/*
 * Read-only publisher entry filled from JSON by its @Json names. With no setters, id and title
 * stay null when their keys are missing.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

/**
 * A publisher (brand) the discovery list can be filtered by.
 */
public class BrandFeed {

    @Json(name = "id")
    private String id;
    @Json(name = "title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
