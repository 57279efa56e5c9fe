/*
 * Stores one utilities entry as a row of the utilities_content table and as an Android Parcelable,
 * adding a parentId that ties it to its section; the other fields come from BaseContentItem. The
 * Parcel constructor must read the seven values in the order writeToParcel writes them.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One entry of a utilities section; contentType says which tool it opens.
 */
@Entity(tableName = "utilities_content")
public class UtilitiesContent extends BaseContentItem {

    /**
     * Id of the owning section; the DAO selects and deletes entries by this value, and its queries
     * never match a null parentId.
     */
    private String parentId;

    public UtilitiesContent() {
    }

    /**
     * readValue returns each value with the type tag that writeValue stored, so a field written as
     * null comes back as null.
     */
    protected UtilitiesContent(Parcel in) {
        publishedAt = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        contentType = (String) in.readValue(String.class.getClassLoader());
        picture = (Picture) in.readValue(Picture.class.getClassLoader());
        excerpt = (String) in.readValue(String.class.getClassLoader());
        parentId = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Returns the fixed tag 103 for every instance.
     */
    @Override
    public int getBaseContentType() {
        return 103;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publishedAt", publishedAt).append("id", id).append("title", title).append("contentType", contentType).append("picture", picture).append("excerpt", excerpt).append("parentId", parentId).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(publishedAt).append(id).append(contentType).append(title).append(picture).append(excerpt).append(parentId).toHashCode();
    }

    /**
     * Compares all seven fields, the same ones hashCode uses, so two entries that are equal here
     * always share a hash code.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof UtilitiesContent) == false) {
            return false;
        }
        UtilitiesContent rhs = (UtilitiesContent) other;
        return new EqualsBuilder().append(publishedAt, rhs.publishedAt).append(id, rhs.id).append(title, rhs.title).append(contentType, rhs.contentType).append(picture, rhs.picture).append(excerpt, rhs.excerpt).append(parentId, rhs.parentId).isEquals();
    }

    /**
     * Writes in the order publishedAt, id, title, contentType, picture, excerpt, parentId;
     * writeValue accepts picture only if Picture is a type Parcel can write, such as a Parcelable
     * or Serializable, and throws otherwise.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(publishedAt);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(contentType);
        dest.writeValue(picture);
        dest.writeValue(excerpt);
        dest.writeValue(parentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds entries from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<UtilitiesContent> CREATOR = new Parcelable.Creator<UtilitiesContent>() {
        @Override
        public UtilitiesContent createFromParcel(Parcel source) {
            return new UtilitiesContent(source);
        }

        @Override
        public UtilitiesContent[] newArray(int size) {
            return new UtilitiesContent[size];
        }
    };
}
