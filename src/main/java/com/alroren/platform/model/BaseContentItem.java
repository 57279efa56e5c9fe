/*
 * Holds the fields every content item shares. They are read from JSON by the @Json names and
 * stored by Room with id as the key. NewsContentDao_Impl copies each row back into these fields
 * through the setters. Subclasses supply getBaseContentType and the Parcelable methods, which this
 * abstract class leaves open.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.PrimaryKey;
import android.databinding.BaseObservable;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Common part of the items inside a section; the fields are the first six columns of every
 * *_content table. Observable so that item layouts can bind to it.
 */
public abstract class BaseContentItem extends BaseObservable implements Parcelable, Serializable {

    @Json(name = "publishedAt")
    protected String publishedAt;
    /**
     * Must be non-null because it is the key. The delete and update statements in
     * NewsContentDao_Impl match rows by it alone.
     */
    @PrimaryKey
    @NonNull
    @Json(name = "id")
    protected String id;
    @Json(name = "title")
    protected String title;
    @Json(name = "contentType")
    protected String contentType;
    /**
     * Stored as a single text column, converted both ways by DataConverter in the DAO.
     */
    @Json(name = "picture")
    protected Picture picture;
    @Json(name = "excerpt")
    protected String excerpt;

    /**
     * Kept so that subclass no-argument constructors can chain to it; NewsContentDao_Impl calls
     * new NewsContent() for every row it reads.
     */
    public BaseContentItem() {
    }

    public abstract int getBaseContentType();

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public String getExcerpt() {
        return excerpt;
    }

    /**
     * The setters only assign and send no change notification, so views bound to an item show a
     * new value only when they are rebound.
     */
    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }
}
