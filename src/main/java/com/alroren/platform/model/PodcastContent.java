/*
 * Models a podcast episode stored in the podcast_content table, parsed from JSON by Moshi and sent
 * between components as a Parcelable. The fields inherited from BaseContentItem, plus link, media,
 * parentId and downloadDate, are written to and read from a Parcel in one fixed order, with media
 * reduced to its url. newDownload produces the device-side copy by duplicating every field and
 * stamping the current time. Because equals and hashCode include downloadDate, that copy never
 * compares equal to an episode whose downloadDate is null.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One podcast episode. The playable audio is media.url; downloadDate is set only on the copy kept
 * for an episode downloaded to the device.
 */
@Entity(tableName = "podcast_content")
public class PodcastContent extends BaseContentItem {

    @Json(name = "link")
    private String link;
    @Json(name = "media")
    private Media media;

    /**
     * Groups episodes under a parent: the DAO selects and deletes rows by this value.
     */
    private String parentId;

    /**
     * Epoch milliseconds, boxed so that null can stand for no download; the DAO keeps that null as
     * SQL NULL.
     */
    private Long downloadDate;

    public PodcastContent() {
    }

    protected PodcastContent(Parcel in) {
        publishedAt = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        contentType = (String) in.readValue(String.class.getClassLoader());
        // Picture is Parcelable, so readValue rebuilds it through Picture.CREATOR using this class
        // loader.
        picture = (Picture) in.readValue(Picture.class.getClassLoader());
        excerpt = (String) in.readValue(String.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
        // media was written as its url alone, so a null here becomes no Media object.
        String mediaUrl = (String) in.readValue(String.class.getClassLoader());
        media = mediaUrl == null ? null : new Media(mediaUrl);
        parentId = (String) in.readValue(String.class.getClassLoader());
        downloadDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Returns a copy of this episode marked as downloaded now. referringUri is the address the
     * download was started from; it is not kept.
     */
    public PodcastContent newDownload(String referringUri) {
        // The copy is shallow: picture and media are shared with this episode, not copied.
        PodcastContent download = new PodcastContent();
        download.publishedAt = publishedAt;
        download.id = id;
        download.title = title;
        download.contentType = contentType;
        download.picture = picture;
        download.excerpt = excerpt;
        download.link = link;
        download.media = media;
        download.parentId = parentId;
        // For example, calling this at epoch time 1000 ms yields a copy whose downloadDate is 1000
        // and whose other fields match this episode.
        download.downloadDate = System.currentTimeMillis();
        return download;
    }

    @Override
    public int getBaseContentType() {
        return 102;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Long getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Long downloadDate) {
        this.downloadDate = downloadDate;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("publishedAt", publishedAt).append("id", id).append("title", title).append("contentType", contentType).append("picture", picture).append("excerpt", excerpt).append("link", link).append("media", media).append("parentId", parentId).append("downloadDate", downloadDate).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(publishedAt).append(id).append(contentType).append(title).append(picture).append(excerpt).append(link).append(media).append(parentId).append(downloadDate).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PodcastContent) == false) {
            return false;
        }
        PodcastContent rhs = (PodcastContent) other;
        // Every field is compared, downloadDate included, and null equals null for each of them.
        return new EqualsBuilder().append(publishedAt, rhs.publishedAt).append(id, rhs.id).append(title, rhs.title).append(contentType, rhs.contentType).append(picture, rhs.picture).append(excerpt, rhs.excerpt).append(link, rhs.link).append(media, rhs.media).append(parentId, rhs.parentId).append(downloadDate, rhs.downloadDate).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor read for read; media goes out as its
        // url string, and writeValue keeps null fields distinguishable from empty strings.
        dest.writeValue(publishedAt);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(contentType);
        dest.writeValue(picture);
        dest.writeValue(excerpt);
        dest.writeValue(link);
        dest.writeValue(media == null ? null : media.url);
        dest.writeValue(parentId);
        dest.writeValue(downloadDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PodcastContent> CREATOR = new Parcelable.Creator<PodcastContent>() {
        @Override
        public PodcastContent createFromParcel(Parcel source) {
            return new PodcastContent(source);
        }

        @Override
        public PodcastContent[] newArray(int size) {
            return new PodcastContent[size];
        }
    };

    /**
     * The episode's audio file, as {"url":"..."}.
     */
    public static class Media implements Serializable {

        @Json(name = "url")
        private String url;

        public Media() {
        }

        Media(String url) {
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
            if ((other instanceof Media) == false) {
                return false;
            }
            return new EqualsBuilder().append(url, ((Media) other).url).isEquals();
        }
    }
}
