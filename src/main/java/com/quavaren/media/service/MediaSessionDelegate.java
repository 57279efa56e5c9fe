/*
 * Declines both session requests by returning false; an app subclasses it and overrides the
 * request it can serve.
 */
package com.quavaren.media.service;

import android.os.Bundle;

/**
 * Lets the app answer the session's play-from-media-id and play-from-search requests (e.g. from a
 * car or a voice assistant). MediaService offers each request here first; returning true means it
 * was handled. The service has no catalogue of its own, so an unhandled request does nothing.
 */
public class MediaSessionDelegate {

    public boolean onPlayFromMediaId(String mediaId, Bundle extras) {
        return false;
    }

    public boolean onPlayFromSearch(String query, Bundle extras) {
        return false;
    }
}
