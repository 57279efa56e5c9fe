/*
 * Holds the fields every home feed section shares. Moshi fills them from the keys named in @Json,
 * and Room keeps id as the key. Subclasses supply getItemType and the Parcelable methods, which
 * this abstract class leaves open.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.PrimaryKey;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

/**
 * Common part of every home feed section. The fields are declared in the column order of the
 * section tables; "type" is the label that picks the subclass when the feed is read.
 */
public abstract class BaseItem implements Parcelable {

    @Json(name = "publisherId")
    protected String publisherId;
    @Json(name = "type")
    protected String type;
    @Json(name = "publishedAt")
    protected String publishedAt;
    /**
     * Non-null because it is the key of each section table; two sections with the same id cannot
     * both be stored in one table.
     */
    @PrimaryKey
    @NonNull
    @Json(name = "id")
    protected String id;
    @Json(name = "location")
    protected String location;
    @Json(name = "title")
    protected String title;
    /**
     * The feed reader writes the position of the section under "sortorder".
     */
    @Json(name = "sortorder")
    protected int sortOrder;

    public BaseItem() {
    }

    public abstract int getItemType();

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The order is a primitive int, so it reads 0 until something sets it. A section whose JSON
     * lacks sortorder therefore ties with the section at position 0.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
