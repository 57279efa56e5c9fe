/*
 * Describes one podcast section in three roles: a row of the `podcasts` table, an object read from
 * JSON under the keys named by @Json, and a Parcelable passed between Android components. Beyond
 * the fields inherited from BaseItem, it adds a content list, a description and a picture.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@Entity(tableName = "podcasts")
public class PodcastSection extends BaseItem {
    /**
     * Starts as an empty list, so the Parcel constructor can fill it with readList and getContent
     * on a fresh instance returns an empty list rather than null.
     */
    @Json(name = "content") protected List<PodcastContent> content = new ArrayList();
    @Json(name = "description") private String description;
    @Json(name = "picture") private Picture picture;

    public static final Parcelable.Creator<PodcastSection> CREATOR = new Parcelable.Creator<PodcastSection>() {
        @Override
        public PodcastSection createFromParcel(Parcel in) {
            return new PodcastSection(in);
        }

        @Override
        public PodcastSection[] newArray(int size) {
            return new PodcastSection[size];
        }
    };

    public PodcastSection() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them: publisherId, type, content,
     * publishedAt, id, location, title, sortOrder, description, picture. Any mismatch shifts every
     * later value.
     */
    protected PodcastSection(Parcel in) {
        this.publisherId = (java.lang.String) in.readValue((String.class.getClassLoader()));
        this.type = (java.lang.String) in.readValue((String.class.getClassLoader()));
        // readList appends into the list made by the field initializer; a content list that was
        // null when written comes back empty rather than null.
        in.readList(this.content, (com.alroren.platform.model.PodcastContent.class.getClassLoader()));
        this.publishedAt = (java.lang.String) in.readValue((String.class.getClassLoader()));
        this.id = (java.lang.String) in.readValue((String.class.getClassLoader()));
        this.location = (java.lang.String) in.readValue((String.class.getClassLoader()));
        this.title = (java.lang.String) in.readValue((String.class.getClassLoader()));
        this.sortOrder = in.readInt();
        this.description = (java.lang.String) in.readValue((String.class.getClassLoader()));
        this.picture = (Picture) in.readValue((Picture.class.getClassLoader()));
    }

    public List<PodcastContent> getContent() {
        return content;
    }

    public void setContent(List<PodcastContent> content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    /**
     * Returns the constant 3 for every instance.
     */
    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publisherId", publisherId).append("type", type).append("content", content).append("publishedAt", publishedAt).append("id", id).append("location", location).append("title", title).append("description", description).append("picture", picture).toString();
    }

    /**
     * sortOrder takes no part in hashing or equality, so two sections that differ only in
     * sortOrder are equal. hashCode and equals use the same nine values, which keeps them
     * consistent with each other.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(publishedAt).append(content).append(title).append(publisherId).append(location).append(type).append(description).append(picture).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PodcastSection) == false) {
            return false;
        }
        PodcastSection rhs = ((PodcastSection) other);
        // content is compared with List.equals, element by element in order, so the result depends
        // on PodcastContent.equals.
        return new EqualsBuilder().append(id, rhs.id).append(publishedAt, rhs.publishedAt).append(content, rhs.content).append(title, rhs.title).append(publisherId, rhs.publisherId).append(location, rhs.location).append(type, rhs.type).append(description, rhs.description).append(picture, rhs.picture).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(publisherId);
        dest.writeValue(type);
        dest.writeList(content);
        dest.writeValue(publishedAt);
        dest.writeValue(id);
        dest.writeValue(location);
        dest.writeValue(title);
        dest.writeInt(sortOrder);
        dest.writeValue(description);
        dest.writeValue(picture);
    }

}
