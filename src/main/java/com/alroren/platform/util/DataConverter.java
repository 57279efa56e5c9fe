/*
 * Converts model values to and from JSON text so Room can store each one in a single column. Every
 * type has a paired to and from method that shares one adapter taken from a static Moshi instance.
 * Both directions funnel through toJson and fromJson below, which handle null and unreadable text
 * in one place.
 */
package com.alroren.platform.util;

import android.arch.persistence.room.TypeConverter;

import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.Picture;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.UtilitiesContent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

/**
 * Room type converters: pictures, media and the item lists embedded in section rows are stored as
 * JSON text. Null stays null both ways.
 */
public class DataConverter {

    /**
     * One Moshi instance serves every converter object; the adapters below are looked up from it
     * once per DataConverter.
     */
    private static final Moshi MOSHI = new Moshi.Builder().build();

    private final JsonAdapter<Picture> mPictureAdapter = MOSHI.adapter(Picture.class);
    private final JsonAdapter<PodcastContent.Media> mMediaAdapter = MOSHI.adapter(PodcastContent.Media.class);
    /**
     * The list adapters need a parameterized type because List.class alone would lose the element
     * type to erasure, and Moshi could not build the elements.
     */
    private final JsonAdapter<List<NewsContent>> mNewsAdapter = MOSHI.adapter(Types.newParameterizedType(List.class, NewsContent.class));
    private final JsonAdapter<List<PodcastContent>> mPodcastAdapter = MOSHI.adapter(Types.newParameterizedType(List.class, PodcastContent.class));
    private final JsonAdapter<List<StreamContent>> mStreamAdapter = MOSHI.adapter(Types.newParameterizedType(List.class, StreamContent.class));
    private final JsonAdapter<List<UtilitiesContent>> mUtilitiesAdapter = MOSHI.adapter(Types.newParameterizedType(List.class, UtilitiesContent.class));

    @TypeConverter
    public String fromPicture(Picture picture) {
        // For example, a null picture gives null, and a picture gives its JSON object text, which
        // toPicture reads back.
        return toJson(mPictureAdapter, picture);
    }

    @TypeConverter
    public Picture toPicture(String json) {
        return fromJson(mPictureAdapter, json);
    }

    @TypeConverter
    public String fromMedia(PodcastContent.Media media) {
        return toJson(mMediaAdapter, media);
    }

    @TypeConverter
    public PodcastContent.Media toMedia(String json) {
        return fromJson(mMediaAdapter, json);
    }

    @TypeConverter
    public String fromNewsContent(List<NewsContent> content) {
        return toJson(mNewsAdapter, content);
    }

    @TypeConverter
    public List<NewsContent> toNewsContent(String json) {
        return fromJson(mNewsAdapter, json);
    }

    @TypeConverter
    public String fromPodcastContent(List<PodcastContent> content) {
        return toJson(mPodcastAdapter, content);
    }

    @TypeConverter
    public List<PodcastContent> toPodcastContent(String json) {
        return fromJson(mPodcastAdapter, json);
    }

    @TypeConverter
    public String fromStreamContent(List<StreamContent> content) {
        return toJson(mStreamAdapter, content);
    }

    @TypeConverter
    public List<StreamContent> toStreamContent(String json) {
        return fromJson(mStreamAdapter, json);
    }

    @TypeConverter
    public String fromUtilitiesContent(List<UtilitiesContent> content) {
        return toJson(mUtilitiesAdapter, content);
    }

    @TypeConverter
    public List<UtilitiesContent> toUtilitiesContent(String json) {
        return fromJson(mUtilitiesAdapter, json);
    }

    /**
     * Skips the adapter for null, so a null value becomes a null column instead of going through
     * Moshi.
     */
    private static <T> String toJson(JsonAdapter<T> adapter, T value) {
        return value == null ? null : adapter.toJson(value);
    }

    /**
     * Malformed JSON text reads as null.
     */
    private static <T> T fromJson(JsonAdapter<T> adapter, String json) {
        // A null column maps straight back to null without parsing.
        if (json == null) {
            return null;
        }
        // Only IOException is caught, which covers syntax errors; Moshi's JsonDataException for
        // well-formed JSON of the wrong shape is unchecked and still reaches the caller.
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            return null;
        }
    }
}
