/*
 * Wraps a MediaControllerCompat connected to a session token so an app can drive MediaService and
 * read what it publishes. Standard transport calls pass straight through, while the play command
 * and the error are sent as custom actions whose names and bundle keys must match what the service
 * reads. PlayCommandBuilder collects a play request into a Bundle and sends it through a
 * TransportControls wrapper. The Triton cue point and the original URI are read back from the
 * extras of the current playback state, so they are only as fresh as the last state the session
 * published.
 */
package com.quavaren.media.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Client side of MediaService's session: wraps a MediaControllerCompat and adds the service's own
 * commands (the play command and error) and the extras it publishes with each playback state.
 */
public class MediaServiceController {

    /**
     * Custom action names and extra keys form the contract with the service; each string must stay
     * equal to the one the service matches on.
     */
    static final String ACTION_PLAY_COMMAND = "com.quavaren.media.action.PLAY_COMMAND";
    static final String ACTION_ERROR = "com.quavaren.media.action.ERROR";
    static final String EXTRA_ERROR_MESSAGE = "com.quavaren.media.extra.ERROR_MESSAGE";
    /** State extras: the latest Triton cue point (a Bundle) and the played item's original URI. */
    static final String EXTRA_TRITON_AD = "com.quavaren.media.extra.TRITON_AD";
    static final String EXTRA_ORIGINAL_URI = "com.quavaren.media.extra.ORIGINAL_URI";

    /**
     * Every call delegates to this one controller and the class keeps no state of its own, so each
     * getter reflects the session's latest published values.
     */
    private final MediaControllerCompat mController;

    /**
     * Connecting to the session can throw RemoteException, which is passed to the caller and no
     * object is returned.
     */
    public MediaServiceController(Context context, MediaSessionCompat.Token token) throws RemoteException {
        mController = new MediaControllerCompat(context, token);
    }

    public TransportControls getTransportControls() {
        // Each call wraps the controller's transport controls in a new TransportControls, so
        // callers need not keep the instance.
        return new TransportControls(mController.getTransportControls());
    }

    public void registerCallback(MediaControllerCompat.Callback callback) {
        mController.registerCallback(callback);
    }

    public void unregisterCallback(MediaControllerCompat.Callback callback) {
        mController.unregisterCallback(callback);
    }

    public PlaybackStateCompat getPlaybackState() {
        return mController.getPlaybackState();
    }

    public MediaMetadataCompat getMetadata() {
        return mController.getMetadata();
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mController.getSessionToken();
    }

    @Nullable
    public Bundle getTritonAd() {
        // Null when no state has been published yet, when the state carries no extras, or when the
        // extras hold no cue point.
        Bundle extras = getStateExtras();
        return extras != null ? extras.getBundle(EXTRA_TRITON_AD) : null;
    }

    /**
     * @return the remote URL of the item being played (also for a downloaded copy), else the URI
     * played, or null when nothing is loaded.
     */
    @Nullable
    public String getOriginalUri() {
        Bundle extras = getStateExtras();
        return extras != null ? extras.getString(EXTRA_ORIGINAL_URI) : null;
    }

    @Nullable
    private Bundle getStateExtras() {
        // Both extra getters go through here; a missing state and a state without extras give the
        // same null.
        PlaybackStateCompat state = mController.getPlaybackState();
        return state != null ? state.getExtras() : null;
    }

    /**
     * Sends MediaService the item to play: a live stream named by its broadcaster, station and
     * mount, or an on-demand URI. It replaces whatever is playing.
     */
    public static class PlayCommandBuilder {
        /**
         * Values stored under KEY_STREAM_TYPE. Each constructor sets one, and streamType can
         * replace it later.
         */
        public static final int STREAM_TYPE_LIVE = 0;
        public static final int STREAM_TYPE_ON_DEMAND = 1;

        static final String KEY_BROADCASTER = "broadcaster";
        static final String KEY_STATION = "station";
        static final String KEY_MOUNT = "mount";
        static final String KEY_URI = "uri";
        static final String KEY_TITLE = "title";
        static final String KEY_ID = "id";
        static final String KEY_MEDIA_ID = "media_id";
        static final String KEY_STREAM_TYPE = "stream_type";
        static final String KEY_CAPTURE_METADATA = "capture_metadata";
        static final String KEY_LOAD_ALBUM_ART = "load_album_art";
        static final String KEY_DEFAULT_IMAGE_URL = "default_image_url";
        static final String KEY_SUBTITLE = "subtitle";
        static final String KEY_REMOTE_URL = "remote_url";

        /**
         * Grows with each builder call; a key set twice keeps the last value.
         */
        private final Bundle mArgs = new Bundle();

        /**
         * Live stream: names the stream by broadcaster, station and mount and leaves KEY_URI
         * unset.
         */
        public PlayCommandBuilder(String broadcaster, String station, String mount, String title) {
            mArgs.putString(KEY_BROADCASTER, broadcaster);
            mArgs.putString(KEY_STATION, station);
            mArgs.putString(KEY_MOUNT, mount);
            mArgs.putString(KEY_TITLE, title);
            mArgs.putInt(KEY_STREAM_TYPE, STREAM_TYPE_LIVE);
        }

        /**
         * On-demand item: stores the URI in its string form, so uri must be non-null, and leaves
         * the live keys unset.
         */
        public PlayCommandBuilder(Uri uri, String title) {
            mArgs.putString(KEY_URI, uri.toString());
            mArgs.putString(KEY_TITLE, title);
            mArgs.putInt(KEY_STREAM_TYPE, STREAM_TYPE_ON_DEMAND);
        }

        public PlayCommandBuilder id(int id) {
            mArgs.putInt(KEY_ID, id);
            return this;
        }

        public PlayCommandBuilder mediaId(String mediaId) {
            mArgs.putString(KEY_MEDIA_ID, mediaId);
            return this;
        }

        /**
         * Overwrites the type the constructor chose. For example, a builder made from a URI starts
         * as 1 (on demand) and becomes 0 (live) after streamType(0).
         */
        public PlayCommandBuilder streamType(int streamType) {
            mArgs.putInt(KEY_STREAM_TYPE, streamType);
            return this;
        }

        public PlayCommandBuilder captureMetadata(boolean captureMetadata) {
            mArgs.putBoolean(KEY_CAPTURE_METADATA, captureMetadata);
            return this;
        }

        public PlayCommandBuilder loadAlbumArt(boolean loadAlbumArt) {
            mArgs.putBoolean(KEY_LOAD_ALBUM_ART, loadAlbumArt);
            return this;
        }

        public PlayCommandBuilder defaultImageUrl(String defaultImageUrl) {
            mArgs.putString(KEY_DEFAULT_IMAGE_URL, defaultImageUrl);
            return this;
        }

        public PlayCommandBuilder subtitle(String subtitle) {
            mArgs.putString(KEY_SUBTITLE, subtitle);
            return this;
        }

        public PlayCommandBuilder remoteUrl(String remoteUrl) {
            mArgs.putString(KEY_REMOTE_URL, remoteUrl);
            return this;
        }

        public void execute(TransportControls transportControls) {
            // Sends a copy of the arguments, so changing the builder after execute does not alter
            // the command already sent, and the same builder can execute again.
            transportControls.sendCustomAction(ACTION_PLAY_COMMAND, new Bundle(mArgs));
        }
    }

    public static class TransportControls {
        private final MediaControllerCompat.TransportControls mControls;

        /**
         * Package-private: instances come only from getTransportControls.
         */
        TransportControls(MediaControllerCompat.TransportControls controls) {
            mControls = controls;
        }

        public void play() {
            mControls.play();
        }

        public void pause() {
            mControls.pause();
        }

        public void stop() {
            mControls.stop();
        }

        public void seekTo(long position) {
            mControls.seekTo(position);
        }

        /**
         * Puts the service into the error state with this message and stops playback.
         */
        public void error(String message) {
            // The message travels in a fresh bundle under EXTRA_ERROR_MESSAGE; a null message is
            // stored as null.
            Bundle args = new Bundle();
            args.putString(EXTRA_ERROR_MESSAGE, message);
            sendCustomAction(ACTION_ERROR, args);
        }

        /**
         * Package-private so PlayCommandBuilder.execute can send its own action, while outside
         * callers are limited to the public commands.
         */
        void sendCustomAction(String action, Bundle args) {
            mControls.sendCustomAction(action, args);
        }
    }
}
