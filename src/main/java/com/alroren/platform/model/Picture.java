/*
 * Wraps the large artwork image of a section or item for Moshi parsing, Java serialization and
 * Parcel transfer. Across a Parcel only the large image's url travels, and the Parcel constructor
 * rebuilds an Image from it. Equality at both levels comes down to that url.
 */
package com.alroren.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Artwork of a section or item, as {"large":{"url":"..."}}.
 */
public class Picture implements Parcelable, Serializable {

    @Json(name = "large")
    private Image large;

    public Picture() {
    }

    /**
     * A null string in the Parcel means no large image, so large stays null instead of holding an
     * Image with a null url.
     */
    protected Picture(Parcel in) {
        String url = in.readString();
        large = url == null ? null : new Image(url);
    }

    public Image getLarge() {
        return large;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(large).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Picture) == false) {
            return false;
        }
        return new EqualsBuilder().append(large, ((Picture) other).large).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Image itself is not Parcelable, so just its url is written; this must stay the only
        // value that the Parcel constructor reads back.
        dest.writeString(large == null ? null : large.url);
    }

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public static class Image implements Serializable {

        @Json(name = "url")
        private String url;

        public Image() {
        }

        /**
         * Package-private shortcut for the Parcel constructor; the public no-argument one leaves
         * url for JSON binding.
         */
        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(url).toHashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof Image) == false) {
                return false;
            }
            return new EqualsBuilder().append(url, ((Image) other).url).isEquals();
        }
    }
}
