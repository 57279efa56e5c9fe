/*
 * Describes one stream item in several roles: a row of the `stream_content` table, an object read
 * from JSON under the snake_case keys given by @Json, and a Parcelable (it is also Serializable).
 * On top of the fields inherited from BaseContentItem, it carries stream identifiers, sponsorship
 * values, dial numbers and a parentId. The excerpt is tied to subtitle: getExcerpt reads subtitle
 * and setExcerpt writes both. Subtitle is therefore the value that survives parceling and takes
 * part in equality.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@Entity(tableName = "stream_content")
public class StreamContent extends BaseContentItem implements Serializable {
    private String parentId;
    @Json(name = "stream_tap_id") private java.lang.String streamTapId;
    @Json(name = "stream_call_letters") private java.lang.String streamCallLetters;
    @Json(name = "subtitle") private java.lang.String subtitle;
    @Json(name = "stream_cmod_domain") private java.lang.String streamCmodDomain;
    @Json(name = "stream_mount_key") private java.lang.String streamMountKey;
    @Json(name = "stream_sponsorship_text") private java.lang.String streamSponsorshipText;
    @Json(name = "stream_dial_numbers") private java.lang.String streamDialNumbers;
    @Json(name = "stream_sponsorship_adunit") private java.lang.String streamSponsorshipAdUnit;

    /**
     * Reads values in exactly the order writeToParcel writes them, with parentId last and read by
     * readString to pair with writeString. The inherited excerpt is not read back, but getExcerpt
     * returns subtitle, which is.
     */
    protected StreamContent(Parcel in) {
        publishedAt = (java.lang.String) in.readValue((String.class.getClassLoader()));
        id = (java.lang.String) in.readValue((String.class.getClassLoader()));
        title = (java.lang.String) in.readValue((String.class.getClassLoader()));
        contentType = (java.lang.String) in.readValue((String.class.getClassLoader()));
        picture = (com.alroren.platform.model.Picture) in.readValue((Picture.class.getClassLoader()));
        streamTapId = (java.lang.String) in.readValue((String.class.getClassLoader()));
        streamCallLetters = (java.lang.String) in.readValue((String.class.getClassLoader()));
        subtitle = (java.lang.String) in.readValue((String.class.getClassLoader()));
        streamCmodDomain = (java.lang.String) in.readValue((String.class.getClassLoader()));
        streamMountKey = (java.lang.String) in.readValue((String.class.getClassLoader()));
        streamSponsorshipText = (java.lang.String) in.readValue((String.class.getClassLoader()));
        streamDialNumbers = (java.lang.String) in.readValue((String.class.getClassLoader()));
        streamSponsorshipAdUnit = (java.lang.String) in.readValue((String.class.getClassLoader()));
        parentId = in.readString();
    }

    public static final Parcelable.Creator<StreamContent> CREATOR = new Parcelable.Creator<StreamContent>() {
        @Override
        public StreamContent createFromParcel(Parcel in) {
            return new StreamContent(in);
        }

        @Override
        public StreamContent[] newArray(int size) {
            return new StreamContent[size];
        }
    };

    @Ignore
    public StreamContent(java.lang.String publishedAt, java.lang.String id, java.lang.String title, java.lang.String contentType, Picture picture, java.lang.String excerpt, java.lang.String streamTapId, java.lang.String streamCallLetters, java.lang.String subtitle, java.lang.String streamCmodDomain, java.lang.String streamMountKey, java.lang.String streamSponsorshipText, java.lang.String streamDialNumbers, java.lang.String streamSponsorshipAdUnit, java.lang.String parentId) {
        super();
        this.setPublishedAt(publishedAt);
        this.setId(id);
        this.setTitle(title);
        this.setContentType(contentType);
        this.setPicture(picture);
        this.setExcerpt(excerpt);
        this.setStreamTapId(streamTapId);
        this.setStreamCallLetters(streamCallLetters);
        this.setSubtitle(subtitle);
        this.setStreamCmodDomain(streamCmodDomain);
        this.setStreamMountKey(streamMountKey);
        this.setStreamSponsorshipText(streamSponsorshipText);
        this.setStreamDialNumbers(streamDialNumbers);
        this.setStreamSponsorshipAdUnit(streamSponsorshipAdUnit);
        this.parentId = parentId;
    }

    public StreamContent() {
        super();
    }

    /**
     * Returns the constant 101 for every instance.
     */
    @Override
    public int getBaseContentType() {
        return 101;
    }

    /**
     * Ignores the inherited excerpt and returns subtitle, so a call to setSubtitle alone changes
     * what this returns.
     */
    @Override
    public String getExcerpt() {
        return subtitle;
    }

    @Override
    public void setExcerpt(String excerpt) {
        // Passes the value to the superclass first, then mirrors it into subtitle so getExcerpt
        // returns what was just set.
        super.setExcerpt(excerpt);
        setSubtitle(excerpt);
    }

    public String getStreamTapId() {
        return streamTapId;
    }

    public void setStreamTapId(String streamTapId) {
        this.streamTapId = streamTapId;
    }

    public String getStreamCallLetters() {
        return streamCallLetters;
    }

    public void setStreamCallLetters(String streamCallLetters) {
        this.streamCallLetters = streamCallLetters;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getStreamCmodDomain() {
        return streamCmodDomain;
    }

    public void setStreamCmodDomain(String streamCmodDomain) {
        this.streamCmodDomain = streamCmodDomain;
    }

    public String getStreamMountKey() {
        return streamMountKey;
    }

    public void setStreamMountKey(String streamMountKey) {
        this.streamMountKey = streamMountKey;
    }

    public String getStreamSponsorshipText() {
        return streamSponsorshipText;
    }

    public void setStreamSponsorshipText(String streamSponsorshipText) {
        this.streamSponsorshipText = streamSponsorshipText;
    }

    public String getStreamDialNumbers() {
        return streamDialNumbers;
    }

    public void setStreamDialNumbers(String streamDialNumbers) {
        this.streamDialNumbers = streamDialNumbers;
    }

    public String getStreamSponsorshipAdUnit() {
        return streamSponsorshipAdUnit;
    }

    public void setStreamSponsorshipAdUnit(String streamSponsorshipAdUnit) {
        this.streamSponsorshipAdUnit = streamSponsorshipAdUnit;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publishedAt", publishedAt).append("id", id).append("title", title).append("contentType", contentType).append("picture", picture).append("streamTapId", streamTapId).append("streamCallLetters", streamCallLetters).append("subtitle", subtitle).append("streamCmodDomain", streamCmodDomain).append("streamMountKey", streamMountKey).append("streamSponsorshipText", streamSponsorshipText).append("streamDialNumbers", streamDialNumbers).append("streamSponsorshipAdUnit", streamSponsorshipAdUnit).append("parentId", parentId).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen values that equals compares. The order differs from equals, but
        // equal objects still share every value and so produce the same hash.
        return new HashCodeBuilder().append(publishedAt).append(id).append(contentType).append(title).append(picture).append(streamTapId).append(streamCallLetters).append(subtitle).append(streamCmodDomain).append(streamMountKey).append(streamSponsorshipText).append(streamDialNumbers).append(streamSponsorshipAdUnit).append(parentId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof StreamContent) == false) {
            return false;
        }
        StreamContent rhs = ((StreamContent) other);
        // The inherited excerpt is not compared; only subtitle, which getExcerpt reports, takes
        // part.
        return new EqualsBuilder().append(publishedAt, rhs.publishedAt).append(id, rhs.id).append(title, rhs.title).append(contentType, rhs.contentType).append(picture, rhs.picture).append(streamTapId, rhs.streamTapId).append(streamCallLetters, rhs.streamCallLetters).append(subtitle, rhs.subtitle).append(streamCmodDomain, rhs.streamCmodDomain).append(streamMountKey, rhs.streamMountKey).append(streamSponsorshipText, rhs.streamSponsorshipText).append(streamDialNumbers, rhs.streamDialNumbers).append(streamSponsorshipAdUnit, rhs.streamSponsorshipAdUnit).append(parentId, rhs.parentId).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here defines the Parcel layout the Parcel constructor reads back. A
        // new field must be added at the same position in both places.
        dest.writeValue(publishedAt);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(contentType);
        dest.writeValue(picture);
        dest.writeValue(streamTapId);
        dest.writeValue(streamCallLetters);
        dest.writeValue(subtitle);
        dest.writeValue(streamCmodDomain);
        dest.writeValue(streamMountKey);
        dest.writeValue(streamSponsorshipText);
        dest.writeValue(streamDialNumbers);
        dest.writeValue(streamSponsorshipAdUnit);
        // Written with writeString, so it must be read with readString rather than readValue:
        // writeValue adds a type tag that writeString does not.
        dest.writeString(parentId);
    }
}
