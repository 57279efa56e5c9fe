/*
 * Holds one news section as stored in the news table, read from JSON by Moshi and passed between
 * Android components as a Parcelable. The inherited fields, the content list and the description
 * are written to a Parcel in a fixed order, and the Parcel constructor reads them back in that
 * same order. Identity and hashing cover every field except sortOrder.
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

@Entity(tableName = "news")
public class NewsSection extends BaseItem {
    /**
     * Starts as an empty list because the Parcel constructor fills it in place with readList
     * rather than assigning a new one.
     */
    @Json(name = "content") protected List<NewsContent> content = new ArrayList<>();
    @Json(name = "description") private String description;

    public static final Parcelable.Creator<NewsSection> CREATOR = new Parcelable.Creator<NewsSection>() {
        @Override
        public NewsSection createFromParcel(Parcel in) {
            return new NewsSection(in);
        }

        @Override
        public NewsSection[] newArray(int size) {
            return new NewsSection[size];
        }
    };

    public NewsSection() {
    }

    /**
     * Reads must follow writeToParcel field for field: content third, sortOrder as a plain int
     * eighth, description last; a mismatch shifts every later value.
     */
    protected NewsSection(Parcel in) {
        this.publisherId = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        in.readList(this.content, NewsContent.class.getClassLoader());
        this.publishedAt = (String) in.readValue(String.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.location = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.sortOrder = in.readInt();
        this.description = (String) in.readValue(String.class.getClassLoader());
    }

    public List<NewsContent> getContent() {
        return content;
    }

    public void setContent(List<NewsContent> content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getItemType() {
        // Constant for every section, regardless of its type field.
        return 0;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publisherId", publisherId).append("type", type).append("content", content).append("publishedAt", publishedAt).append("id", id).append("location", location).append("title", title).append("description", description).toString();
    }

    @Override
    public int hashCode() {
        // sortOrder is left out, so two sections that differ only in position hash alike and, in
        // equals below, compare equal.
        return new HashCodeBuilder().append(id).append(publishedAt).append(content).append(title).append(publisherId).append(location).append(type).append(description).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof NewsSection) == false) {
            return false;
        }
        NewsSection rhs = ((NewsSection) other);
        // Null fields count as equal to each other, and the content lists compare element by
        // element through NewsContent.equals.
        return new EqualsBuilder().append(id, rhs.id).append(publishedAt, rhs.publishedAt).append(content, rhs.content).append(title, rhs.title).append(publisherId, rhs.publisherId).append(location, rhs.location).append(type, rhs.type).append(description, rhs.description).isEquals();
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
        // sortOrder is carried through the Parcel even though equals ignores it.
        dest.writeInt(sortOrder);
        dest.writeValue(description);
    }
}
