/*
 * Models one stream section as a row of the Room streams table, a Moshi JSON object and an Android
 * Parcelable, adding a content list to the fields it inherits from BaseItem. The Parcel
 * constructor and writeToParcel must read and write the same eight values in the same order.
 * equals and hashCode compare the same seven fields.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Serializable because the alarm screens hand a list of stream sections on in a Bundle.
 */
@Entity(tableName = "streams")
public class StreamSection extends BaseItem implements Serializable {

    /**
     * Starts as an empty list rather than null; the Parcel constructor relies on this because
     * readList appends into an existing list.
     */
    @Json(name = "content")
    protected List<StreamContent> content = new ArrayList<>();

    public StreamSection() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: publisherId, type, content, publishedAt,
     * id, location, title, sortOrder. Moving any one read shifts every later value onto the wrong
     * field.
     */
    protected StreamSection(Parcel in) {
        this.publisherId = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        in.readList(this.content, StreamContent.class.getClassLoader());
        this.publishedAt = (String) in.readValue(String.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.location = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.sortOrder = in.readInt();
    }

    public List<StreamContent> getContent() {
        return content;
    }

    public void setContent(List<StreamContent> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publisherId", publisherId).append("type", type).append("content", content).append("publishedAt", publishedAt).append("id", id).append("location", location).append("title", title).toString();
    }

    /**
     * Built from the same fields that equals compares; both leave out sortOrder, so two sections
     * that differ only in sortOrder are equal and hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(publishedAt).append(content).append(title).append(publisherId).append(location).append(type).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StreamSection)) {
            return false;
        }
        StreamSection rhs = ((StreamSection) other);
        return new EqualsBuilder().append(id, rhs.id).append(publishedAt, rhs.publishedAt).append(content, rhs.content).append(title, rhs.title).append(publisherId, rhs.publisherId).append(location, rhs.location).append(type, rhs.type).isEquals();
    }

    /**
     * Returns the fixed tag 2 for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 2;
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a StreamSection from a Parcel through the protected constructor and
     * size arrays for parcelled lists.
     */
    public static final Parcelable.Creator<StreamSection> CREATOR = new Parcelable.Creator<StreamSection>() {
        @Override
        public StreamSection createFromParcel(Parcel in) {
            return new StreamSection(in);
        }

        @Override
        public StreamSection[] newArray(int size) {
            return new StreamSection[size];
        }
    };
}
