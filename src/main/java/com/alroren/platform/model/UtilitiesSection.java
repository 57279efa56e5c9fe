/*
 * Row and parcel model for one utilities section: it adds a list of UtilitiesContent to the fields
 * inherited from BaseItem and is stored in the utilities table. The parcel constructor must read
 * values in exactly the order writeToParcel writes them, with content third and sortOrder last;
 * CREATOR connects the two. Equality, hash and string form all leave out sortOrder, so a copy that
 * differs only in its position still equals the original.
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

@Entity(tableName = "utilities")
public class UtilitiesSection extends BaseItem {

    /**
     * Starts empty, so a new section has no content rather than null; setContent can still replace
     * it with null.
     */
    @Json(name = "content")
    protected List<UtilitiesContent> content = new ArrayList<>();

    public UtilitiesSection() {
    }

    protected UtilitiesSection(Parcel in) {
        this.publisherId = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        // readList appends to the list created by the field initializer, which already exists and
        // is empty when this body runs.
        in.readList(this.content, UtilitiesContent.class.getClassLoader());
        this.publishedAt = (String) in.readValue(String.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.location = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        // Written with writeInt as the final value, so it must be read with readInt and read last.
        this.sortOrder = in.readInt();
    }

    public List<UtilitiesContent> getContent() {
        return content;
    }

    public void setContent(List<UtilitiesContent> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publisherId", publisherId).append("type", type).append("content", content).append("publishedAt", publishedAt).append("id", id).append("location", location).append("title", title).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal sections get equal hashes;
        // content compares element by element through the list's own equals.
        return new HashCodeBuilder().append(id).append(publishedAt).append(content).append(title).append(publisherId).append(location).append(type).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UtilitiesSection)) {
            return false;
        }
        UtilitiesSection rhs = ((UtilitiesSection) other);
        return new EqualsBuilder().append(id, rhs.id).append(publishedAt, rhs.publishedAt).append(content, rhs.content).append(title, rhs.title).append(publisherId, rhs.publisherId).append(location, rhs.location).append(type, rhs.type).isEquals();
    }

    @Override
    public int getItemType() {
        return 6;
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

    public static final Parcelable.Creator<UtilitiesSection> CREATOR = new Parcelable.Creator<UtilitiesSection>() {
        @Override
        public UtilitiesSection createFromParcel(Parcel in) {
            return new UtilitiesSection(in);
        }

        @Override
        public UtilitiesSection[] newArray(int size) {
            return new UtilitiesSection[size];
        }
    };
}
