/*
 * Holds the title, excerpt and picture that every discovery item shares. No setters are offered,
 * so these values come from JSON reading by the @Json names or from subclasses.
 */
package com.alroren.platform.model;

import android.databinding.BaseObservable;

import com.squareup.moshi.Json;

/**
 * Common part of the items shown in a single discovery feed. Observable so that the item layouts
 * can bind to it.
 */
public abstract class BaseDiscoveryItem extends BaseObservable {

    @Json(name = "title")
    protected String title;
    @Json(name = "excerpt")
    protected String excerpt;
    @Json(name = "picture")
    protected Picture picture;

    public String getTitle() {
        return title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public Picture getPicture() {
        return picture;
    }
}
