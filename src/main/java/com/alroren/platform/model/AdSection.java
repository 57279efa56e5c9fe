/*
 * Room entity for the ads table describing one ad slot: an ad unit id, a size and a tag on top of
 * BaseItem's fields. Its id is computed from adUnitId, adTag and sortOrder instead of read from
 * the stored field, equality and hashing cover all ten fields, and parceling carries only type,
 * the three ad fields and sortOrder.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity(tableName="ads")
public class AdSection extends BaseItem {

    @Json(name = "adUnitId")
    private String adUnitId;
    @Json(name = "adSize")
    private String adSize;
    @Json(name = "adTag")
    private String adTag;

    /**
     * Reads values in exactly the order writeToParcel writes them: type, adUnitId, adSize, adTag,
     * then sortOrder; readValue restores the nulls that writeValue wrote.
     */
    protected AdSection(Parcel in) {
        type = (String) in.readValue(String.class.getClassLoader());
        adUnitId = (String) in.readValue(String.class.getClassLoader());
        adSize = (String) in.readValue(String.class.getClassLoader());
        adTag = (String) in.readValue(String.class.getClassLoader());
        sortOrder = in.readInt();
    }

    /**
     * Used when rows are read back from the ads table and then filled by setters.
     */
    public AdSection() {
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Example: adUnitId "banner", adTag "top" and sortOrder 3 give "banner:top:3"; a null part
     * appears as the text "null". This is the value stored in and matched against the id column.
     */
    @Override
    public String getId() {
        return adUnitId + ":" + adTag + ":" + sortOrder;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdSize() {
        return adSize;
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    /**
     * Uses the id field directly, not getId, so it stays consistent with equals, which compares
     * the same ten fields.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(id)
                .append(publishedAt)
                .append(title)
                .append(publisherId)
                .append(location)
                .append(type)
                .append(adUnitId)
                .append(adSize)
                .append(adTag)
                .append(sortOrder)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if ((other instanceof AdSection) == false) {
            return false;
        }
        AdSection rhs = ((AdSection) other);
        return new EqualsBuilder()
                .append(id, rhs.id)
                .append(publishedAt, rhs.publishedAt)
                .append(title, rhs.title)
                .append(publisherId, rhs.publisherId)
                .append(location, rhs.location)
                .append(type, rhs.type)
                .append(adUnitId, rhs.adUnitId)
                .append(adSize, rhs.adSize)
                .append(adTag, rhs.adTag)
                .append(sortOrder, rhs.sortOrder)
                .isEquals();
    }

    public static final Parcelable.Creator<AdSection> CREATOR = new Parcelable.Creator<AdSection>() {

        @Override
        public AdSection createFromParcel(Parcel in) {
            return new AdSection(in);
        }

        @Override
        public AdSection[] newArray(int size) {
            return new AdSection[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(type);
        parcel.writeValue(adUnitId);
        parcel.writeValue(adSize);
        parcel.writeValue(adTag);
        parcel.writeInt(sortOrder);
    }
}
