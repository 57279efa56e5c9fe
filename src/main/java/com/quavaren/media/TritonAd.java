/*
 * Keeps a cue point as a Bundle together with its play time, stream name and stream id. toJson
 * stores these under short keys, with the Bundle flattened by bundleToJson, and the
 * package-private JSON constructor rebuilds the ad through jsonToBundle. Equality and hashing look
 * only at the cue point, so two ads with the same cue point but different times or streams are
 * equal.
 */
package com.quavaren.media;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;
import android.util.Log;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a Triton cue point (e.g. ad)
 */
public class TritonAd extends PlaylistItem {

  private static final String JSON_TIME = "t";
  private static final String JSON_CUE_POINT = "c";
  private static final String JSON_STREAM_ID = "d";
  private static final String JSON_STREAM_NAME = "p";

  private static final String TAG = "TritonAd";

  private final Bundle _cuePoint;
  private final Date _playedAt;
  private final String _streamName;
  private final int _streamId;

  public TritonAd(@NonNull Bundle cuePoint, @NonNull String streamName, int streamId) {
    // The play time is the moment of construction.
    this(cuePoint, new Date(), streamName, streamId);
  }

  public TritonAd(@NonNull Bundle cuePoint, @NonNull Date playedAt, @NonNull String streamName, int streamId) {
    _cuePoint = cuePoint;
    _playedAt = playedAt;
    _streamName = streamName;
    _streamId = streamId;
  }

  /**
   * Called from PlaylistItem.fromJson; a missing stream id becomes 0, while a missing cue point,
   * time or stream name throws JSONException.
   */
  TritonAd(@NonNull JSONObject json) throws JSONException {
    this(jsonToBundle(json.getJSONObject(JSON_CUE_POINT)),
            new Date(json.getLong(JSON_TIME)),
            json.getString(JSON_STREAM_NAME),
            json.optInt(JSON_STREAM_ID, 0));
  }

  public Bundle getCuePoint() {
    return _cuePoint;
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
    // The play time is written as epoch milliseconds, which the JSON constructor passes back to
    // Date.
    return new JSONObject()
            .put(JSON_CUE_POINT, bundleToJson(_cuePoint))
            .put(JSON_TIME, _playedAt.getTime())
            .put(JSON_STREAM_ID, _streamId)
            .put(JSON_STREAM_NAME, _streamName);
  }

  @Override
  int getPlaylistItemType() {
    return TYPE_TRITON_AD;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TritonAd tritonAd = (TritonAd) o;
    // Play time, stream name and stream id take no part in equality.
    return equalBundles(_cuePoint, tritonAd._cuePoint);
  }

  @Override
  public int hashCode() {
    // Bundles that equals calls equal have the same keys, so the key set gives a consistent hash.
    return _cuePoint.keySet().hashCode();
  }

  private static JSONObject bundleToJson(@NonNull Bundle bundle) throws JSONException {
    JSONObject obj = new JSONObject();
    // JSONObject.wrap is public only from KitKat, so older platforms use the local wrap below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      for (String key : bundle.keySet()) {
        obj.put(key, JSONObject.wrap(bundle.get(key)));
      }
    } else {
      for (String key : bundle.keySet()) {
        // JSONObject.put with a null value removes the key, so values wrap cannot convert are left
        // out of the result.
        obj.put(key, wrap(bundle.get(key)));
      }
    }
    return obj;
  }

  private static Bundle jsonToBundle(@NonNull JSONObject json) {
    // Each value is stored by the first type that fits: strings and booleans as they are; values
    // with no numeric reading (optDouble gives NaN) as their optString text, so a nested object
    // becomes a string; whole numbers within int range as ints, for example 5 becomes int 5;
    // anything else as a double, for example 2.5.
    final Bundle bundle = new Bundle(json.length());
    for (Iterator<?> it = json.keys(); it.hasNext();) {
      final String key = (String) it.next();
      final double d = json.optDouble(key);
      // Integer.MIN_VALUE is the default when the value cannot be read as a number.
      final int i = json.optInt(key, Integer.MIN_VALUE);
      final String s = json.optString(key);
      final Object v = json.opt(key);
      Log.d(TAG, "jsonToBundle " + key + ": " + s + " / " + d + " / " + i);
      if (v instanceof String) {
        bundle.putString(key, (String) v);
      } else if (v instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) v);
      } else if (Double.isNaN(d)) {
        if (s != null) bundle.putString(key, s);
      } else if (i == d) {
        bundle.putInt(key, i);
      } else {
        bundle.putDouble(key, d);
      }
    }
    return bundle;
  }

  private static boolean equalBundles(Bundle one, Bundle two) {
    // After the sizes match, the union of both key sets is walked, and any key held by only one
    // Bundle makes them unequal.
    if (one.size() != two.size()) return false;

    final Set<String>setOne = new ArraySet<>(one.keySet());
    setOne.addAll(two.keySet());

    for(final String key : setOne) {
      if (!one.containsKey(key) || !two.containsKey(key)) return false;
      final Object valueOne = one.get(key);
      final Object valueTwo = two.get(key);
      if (valueOne instanceof Bundle && valueTwo instanceof Bundle &&
              !equalBundles((Bundle) valueOne, (Bundle) valueTwo)) {
        return false;
      } else {
        // A null value matches only a null value; other values are compared with their own equals.
        if (valueOne == null) {
          if (valueTwo != null) return false;
        }
        else if (!valueOne.equals(valueTwo)) {
          return false;
        }
      }
    }

    return true;
  }

  // A subset of JSONObject.wrap
  private static Object wrap(Object o) {
    // Java null becomes JSONObject.NULL so the key is kept with an explicit JSON null.
    if (o == null) {
      return JSONObject.NULL;
    }
    if (o instanceof JSONArray || o instanceof JSONObject) {
      return o;
    }
    if (o.equals(JSONObject.NULL)) {
      return o;
    }
    try {
      // Collections and maps are converted to JSON containers, boxed primitives and strings pass
      // through, other java.* objects become their toString text, and anything else, or any
      // exception during conversion, yields null.
      if (o instanceof Collection) {
        return new JSONArray((Collection) o);
      } else if (o instanceof Map) {
        return new JSONObject((Map) o);
      } else if (o instanceof Boolean ||
              o instanceof Byte ||
              o instanceof Character ||
              o instanceof Double ||
              o instanceof Float ||
              o instanceof Integer ||
              o instanceof Long ||
              o instanceof Short ||
              o instanceof String) {
        return o;
      } else if (o.getClass().getPackage().getName().startsWith("java.")) {
        return o.toString();
      }
    } catch (Exception ex) {
      return null;
    }
    return null;
  }

}
