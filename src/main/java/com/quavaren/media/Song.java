/*
 * A stream play stored as a compact JSON object. The package-private constructor reads exactly the
 * keys that toJson writes, so a Song survives a round trip through its JSON form, and
 * getPlaylistItemType reports it with the song type code.
 */
package com.quavaren.media;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a song heard on a live stream
 */
public class Song extends PlaylistItem {

  /**
   * Keys used in the JSON form; changing one breaks reading JSON that was written with the old
   * key.
   */
  private static final String JSON_TIME = "t";
  private static final String JSON_STREAM_ID = "d";
  private static final String JSON_STREAM_NAME = "p";
  private static final String JSON_TITLE = "s";
  private static final String JSON_ARTIST = "a";
  private static final String JSON_ART_URL = "u";

  private final String _title;
  private final String _artist;
  private final String _artUrl;
  private final Date _playedAt;
  private final String _streamName;
  private final int _streamId;

  public Song(@NonNull String title, @Nullable String artist, @Nullable String artUrl, @NonNull Date playedAt,
              @NonNull String streamName, int streamId) {
    _title = title;
    _artist = artist;
    _artUrl = artUrl;
    _playedAt = playedAt;
    _streamName = streamName;
    _streamId = streamId;
  }

  /**
   * A missing stream id reads as 0, and the time is epoch milliseconds turned into a Date.
   */
  Song(@NonNull JSONObject json) throws JSONException {
    // Title, time and stream name are required; artist and art may be absent.
    this(json.getString(JSON_TITLE),
            json.has(JSON_ARTIST) ? json.getString(JSON_ARTIST) : null,
            json.has(JSON_ART_URL) ? json.getString(JSON_ART_URL) : null,
            new Date(json.getLong(JSON_TIME)),
            json.getString(JSON_STREAM_NAME),
            json.optInt(JSON_STREAM_ID, 0));
  }

  @Override
  public Date getPlayedAt() {
    return _playedAt;
  }

  @Override
  public int getStreamId() {
    return _streamId;
  }

  @Override
  public String getStreamName() {
    return _streamName;
  }

  @Override
  JSONObject toJson() throws JSONException {
    // The stream id is always written, so a value of 0 round-trips the same as an absent one.
    final JSONObject json = new JSONObject()
            .put(JSON_TITLE, _title)
            .put(JSON_TIME, _playedAt.getTime())
            .put(JSON_STREAM_ID, _streamId)
            .put(JSON_STREAM_NAME, _streamName);
    // Leaving out null fields matches the has checks in the constructor, so a null artist or art
    // URL comes back as null.
    if (_artist != null) json.put(JSON_ARTIST, _artist);
    if (_artUrl != null) json.put(JSON_ART_URL, _artUrl);
    return json;
  }

  @Override
  int getPlaylistItemType() {
    return TYPE_SONG;
  }

  /**
   * The same song on the same stream, whenever it played.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Song song = (Song) o;
    // The art URL and stream name are not compared either.
    return _streamId == song._streamId && _title.equals(song._title)
            && (_artist == null ? song._artist == null : _artist.equals(song._artist));
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal songs hash alike; title must be non-null here
    // and in equals.
    int result = _title.hashCode();
    result = 31 * result + (_artist != null ? _artist.hashCode() : 0);
    result = 31 * result + _streamId;
    return result;
  }
}
