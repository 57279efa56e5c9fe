/*
 * HomeFeedSection is a feed entry built by copying the six shared fields of any BaseItem, or by
 * reading them back from a Parcel. The Parcel constructor and writeToParcel use the same field
 * order, and sortOrder is written as a raw int rather than a tagged value. equals and hashCode
 * both compare all six fields, so two sections made from items with identical fields are equal.
 * Every instance reports item type 7, whatever type string it copied.
 */
package com.alroren.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class HomeFeedSection extends BaseItem {

    /**
     * The read order must match writeToParcel; sortOrder uses readInt because it is written with
     * writeInt, so it carries no type tag and cannot be read back through readValue.
     */
    protected HomeFeedSection(Parcel in) {
        publisherId = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        publishedAt = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        sortOrder = in.readInt();
    }

    /**
     * Copies field values through the getters, so later changes to baseItem do not affect this
     * section; a null baseItem throws NullPointerException.
     */
    public HomeFeedSection(BaseItem baseItem){
        this.publisherId = baseItem.getPublisherId();
        this.type = baseItem.getType();
        this.publishedAt = baseItem.getPublishedAt();
        this.id = baseItem.getId();
        this.title = baseItem.getTitle();
        this.sortOrder = baseItem.getSortOrder();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", id)
                .append("title", title)
                .append("publisherId", publisherId)
                .append("publishedAt", publishedAt)
                .append("type", type)
                .append("sortorder", sortOrder)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, which keeps equal sections in the same hash bucket;
        // the append order here only has to stay the same between calls.
        return new HashCodeBuilder()
                .append(id)
                .append(title)
                .append(publishedAt)
                .append(publisherId)
                .append(type)
                .append(sortOrder)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Rejects null and any non-HomeFeedSection, but subclasses still pass this check.
        if ((other instanceof HomeFeedSection) == false) {
            return false;
        }
        HomeFeedSection rhs = (HomeFeedSection) other;
        return new EqualsBuilder()
                .append(id, rhs.id)
                .append(title, rhs.title)
                .append(publisherId, rhs.publisherId)
                .append(publishedAt, rhs.publishedAt)
                .append(type, rhs.type)
                .append(sortOrder, rhs.sortOrder)
                .isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(publisherId);
        dest.writeValue(type);
        dest.writeValue(publishedAt);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeInt(sortOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeFeedSection> CREATOR = new Parcelable.Creator<HomeFeedSection>() {
        @Override
        public HomeFeedSection createFromParcel(Parcel source) {
            return new HomeFeedSection(source);
        }

        @Override
        public HomeFeedSection[] newArray(int size) {
            return new HomeFeedSection[size];
        }
    };

    @Override
    public int getItemType() {
        // Constant for every instance and independent of the copied type field.
        return 7;
    }
}
