/*
 * Holds a voice search's query and whether that query was missing.
 */
package com.alroren.platform.auto;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * A voice search as the media session receives it (onPlayFromSearch). An empty query means "play
 * anything".
 */
class VoiceSearchParams {
    final String query;
    final boolean isAny;

    VoiceSearchParams(String query, Bundle extras) {
        this.query = query;
        // isAny is true for both null and empty queries.
        isAny = TextUtils.isEmpty(query);
    }
}
