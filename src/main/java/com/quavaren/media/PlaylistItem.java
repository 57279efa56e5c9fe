/*
 * Base type for playlist entries that round-trip through JSON with a numeric type tag. fromJson
 * reads the tag and hands the whole object to the matching subclass constructor, while
 * toJsonWithType adds the tag to whatever the subclass's toJson produces. Items sort newest first
 * by play time.
 */
package com.quavaren.media;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an item in the Playlist
 */
public abstract class PlaylistItem implements Comparable<PlaylistItem> {

  private static final String JSON_TYPE = "playlist_item_type";

  static final int TYPE_SONG = 1;
  static final int TYPE_TRITON_AD = 3;

  @Nullable
  public static PlaylistItem fromJson(@NonNull JSONObject json) {
    try {
      // A missing tag is read as a song, so objects written without a tag still load as songs.
      final int type = json.has(JSON_TYPE) ? json.getInt(JSON_TYPE) : TYPE_SONG;
      if (type == TYPE_SONG) return new Song(json);
      if (type == TYPE_TRITON_AD) return new TritonAd(json);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Reached for an unknown tag or when parsing throws, so callers must handle null.
    return null;
  }

  public abstract Date getPlayedAt();

  public final JSONObject toJsonWithType() throws JSONException {
    final JSONObject json = toJson();
    json.put(JSON_TYPE, getPlaylistItemType());
    return json;
  }

  @Override
  public int compareTo(@NonNull PlaylistItem o) {
    // Negating reverses the date order: an item played at 10:00 compared with one played at 9:00
    // gives a negative value and so sorts first.
    return -getPlayedAt().compareTo(o.getPlayedAt()); // most recent first
  }

  abstract int getPlaylistItemType();

  abstract JSONObject toJson() throws JSONException;

  public abstract int getStreamId();

  public abstract String getStreamName();
}
