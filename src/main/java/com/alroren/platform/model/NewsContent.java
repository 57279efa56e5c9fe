/*
 * NewsContent is a news item that is stored as a Room row in the news_content table, read from
 * JSON through Moshi, and passed between components as a Parcel. It adds link and parentId to the
 * publishing fields inherited from BaseContentItem. NewsContentDao filters rows by parentId, which
 * groups items under a parent. The Parcel constructor and writeToParcel share one fixed field
 * order, and equals and hashCode cover the same eight fields.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NewsContentDao's SQL names this table directly, so changing this name means changing every query
 * there.
 */
@Entity(tableName = "news_content")
public class NewsContent extends BaseContentItem {

    /**
     * Only link is mapped from a JSON key here; parentId has no annotation, so any JSON mapping of
     * it would use the field name itself.
     */
    @Json(name = "link")
    private String link;

    private String parentId;

    @Ignore
    public NewsContent(String publishedAt, String id, String title, String contentType, Picture picture, String excerpt, String link, String parentId) {
        setPublishedAt(publishedAt);
        setId(id);
        setTitle(title);
        setContentType(contentType);
        setPicture(picture);
        setExcerpt(excerpt);
        setLink(link);
        setParentId(parentId);
    }

    /**
     * The read order must match writeToParcel. picture is read with Picture's own class loader
     * because readValue needs it to rebuild an application class.
     */
    protected NewsContent(Parcel in) {
        publishedAt = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        contentType = (String) in.readValue(String.class.getClassLoader());
        picture = (Picture) in.readValue(Picture.class.getClassLoader());
        excerpt = (String) in.readValue(String.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
        parentId = (String) in.readValue(String.class.getClassLoader());
    }

    public NewsContent() {

    }

    @Override
    public int getBaseContentType() {
        // A fixed value for every NewsContent, whatever contentType holds.
        return 100;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("publishedAt", publishedAt)
                .append("id", id)
                .append("title", title)
                .append("contentType", contentType)
                .append("picture", picture)
                .append("excerpt", excerpt)
                .append("link", link)
                .append("parentId", parentId)
                .toString();
    }

    @Override
    public int hashCode() {
        // Appends contentType before title, unlike equals; this is harmless because both use the
        // same set of fields, so equal objects still hash equally.
        return new HashCodeBuilder()
                .append(publishedAt)
                .append(id)
                .append(contentType)
                .append(title)
                .append(picture)
                .append(excerpt)
                .append(link)
                .append(parentId)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof NewsContent) == false) {
            return false;
        }
        NewsContent rhs = (NewsContent) other;
        return new EqualsBuilder()
                .append(publishedAt, rhs.publishedAt)
                .append(id, rhs.id)
                .append(title, rhs.title)
                .append(contentType, rhs.contentType)
                .append(picture, rhs.picture)
                .append(excerpt, rhs.excerpt)
                .append(link, rhs.link)
                .append(parentId, rhs.parentId)
                .isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(publishedAt);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(contentType);
        // writeValue only accepts types Parcel knows, such as Parcelable or Serializable; a
        // Picture that is neither makes this call throw at runtime.
        dest.writeValue(picture);
        dest.writeValue(excerpt);
        dest.writeValue(link);
        dest.writeValue(parentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsContent> CREATOR = new Parcelable.Creator<NewsContent>() {
        @Override
        public NewsContent createFromParcel(Parcel source) {
            return new NewsContent(source);
        }

        @Override
        public NewsContent[] newArray(int size) {
            return new NewsContent[size];
        }
    };
}
