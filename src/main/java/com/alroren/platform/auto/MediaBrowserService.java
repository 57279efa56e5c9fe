/*
 * Exposes the feed's live streams and podcasts to media browsers and plays what they pick.
 * onCreate observes the feed's stream and podcast sections and the audio manager's session token
 * and playback state. Once both feed lists are present, buildBrowseTree turns them into media
 * items and a handler map keyed by each podcast's id hash. Browse requests are answered from that
 * tree. Play-by-id and voice-search requests arrive through AudioMediaSessionDelegate, which
 * parses the id and starts playback through the audio manager. mEpisode and mSeekOnPlay carry a
 * saved position that takePlaybackState applies once playback actually starts.
 */
package com.alroren.platform.auto;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.repo.FeedRepo;
import com.quavaren.media.service.MediaSessionDelegate;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MediaBrowserService extends MediaBrowserServiceCompat {
    @Inject DownloadManager _downloadManager;
    @Inject AudioManager mAudioManager;
    @Inject FeedRepo mFeedRepo;

    /**
     * Every client gets this same root, with id "root" and no extras; onLoadChildren keys on that
     * id.
     */
    private final BrowserRoot mBrowserRoot = new BrowserRoot("root", null);

    /**
     * The token is pushed to the browser service as soon as the audio manager publishes it. The
     * session lives as long as MediaService, and a browser service takes its token only once.
     */
    private final Observer<MediaSessionCompat.Token> mMediaSessionTokenObserver = token -> {
        if (getSessionToken() == null) {
            setSessionToken(token);
        }
    };

    /**
     * Each non-null state change gives takePlaybackState a chance to apply a pending seek.
     */
    private final Observer<Integer> mPlaybackStateObserver = state -> {
        if (state != null) {
            takePlaybackState(state);
        }
    };

    /**
     * mStreams is the flattened stream list in section order; the root stream items and
     * mListenLiveNames follow this same index order.
     */
    private List<StreamContent> mStreams;
    private List<PodcastSection> mPodcasts;

    /**
     * The browse tree is built from the feed's stream and podcast sections once both have loaded,
     * and built again whenever either changes.
     */
    private final Observer<List<StreamSection>> mStreamSectionsObserver = sections -> {
        if (sections != null) {
            // Streams from all sections go into one new list, in section order; a section with
            // null content adds nothing.
            mStreams = new ArrayList<>();
            for (StreamSection section : sections) {
                if (section.getContent() != null) {
                    mStreams.addAll(section.getContent());
                }
            }
            buildBrowseTree();
        }
    };

    private final Observer<List<PodcastSection>> mPodcastSectionsObserver = sections -> {
        if (sections != null) {
            mPodcasts = sections;
            buildBrowseTree();
        }
    };

    private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
        }
    };

    private List<MediaBrowserCompat.MediaItem> mRootChildren;
    private List<MediaBrowserCompat.MediaItem> mPodcastChildren;
    /**
     * Holds a root request that came before the tree existed; buildBrowseTree answers it and
     * clears it. Only one such request is kept.
     */
    private Result<List<MediaBrowserCompat.MediaItem>> mRootResult;
    private SparseArrayCompat<PodcastHandler> mPodcastHandlerMap = new SparseArrayCompat<>();
    private List<PodcastHandler> mPodcastHandlers;
    /**
     * Lowercased stream titles, parallel to mStreams. initializeNames builds them lazily, and each
     * rebuild sets them back to null so they follow the current stream order.
     */
    private String[] mListenLiveNames;
    private LiveData<List<StreamSection>> mStreamSections;
    private LiveData<List<PodcastSection>> mPodcastSections;

    /**
     * Position to seek to once the current episode is playing; 0 means no seek is pending.
     */
    private long mSeekOnPlay;
    private PodcastContent mEpisode;
    private PodcastSection mPodcast;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so every injected field is set before the
        // observers below use it.
        AndroidInjection.inject(this);

        super.onCreate();

        // observeForever keeps these observers active without a lifecycle owner, so onDestroy has
        // to remove each one.
        mAudioManager.getMediaSessionTokenLiveData().observeForever(mMediaSessionTokenObserver);
        mAudioManager.getPlaybackStateLiveData().observeForever(mPlaybackStateObserver);
        mStreamSections = mFeedRepo.getAllStreams();
        mStreamSections.observeForever(mStreamSectionsObserver);
        mPodcastSections = mFeedRepo.getAllPodcasts();
        mPodcastSections.observeForever(mPodcastSectionsObserver);

        // Passes the delegate whose play-by-id and play-from-search overrides route requests into
        // this service.
        mAudioManager.onResume(new AudioMediaSessionDelegate());
    }

    @Override
    public void onDestroy() {
        mAudioManager.onPause();

        mAudioManager.getMediaSessionTokenLiveData().removeObserver(mMediaSessionTokenObserver);
        mAudioManager.getPlaybackStateLiveData().removeObserver(mPlaybackStateObserver);
        mStreamSections.removeObserver(mStreamSectionsObserver);
        mPodcastSections.removeObserver(mPodcastSectionsObserver);
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String s, int i, @Nullable Bundle bundle) {
        return mBrowserRoot;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId,
                               @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // If the tree is built, the root is answered at once. Otherwise the result is detached and
        // kept for buildBrowseTree, because sendResult may be called later only after detach.
        if (parentId.equals("root")) {
            if (mRootChildren != null) {
                result.sendResult(mRootChildren);
            } else {
                result.detach();
                mRootResult = result;
            }
        } else if (parentId.equals("podcast.MENU")) {
            // The "podcast.MENU" test must come before the "podcast." prefix test; "MENU" would
            // not parse as a hash and would get an empty list.
            result.sendResult(mPodcastChildren);
        } else if (parentId.startsWith("podcast.")) {
            loadPodcastEpisodes(parentId, result);
        }
    }

    /**
     * Root: each live stream ("stream.<id>", playable) and each podcast ("podcast.<podcast id
     * hash>", browsable); "podcast.MENU" lists the podcasts alone. A browser already holding the
     * tree is told to reload it.
     */
    private void buildBrowseTree() {
        if (mStreams == null || mPodcasts == null) {
            return;
        }
        // Whether a tree existed before decides whether connected browsers must be told to reload.
        boolean rebuilt = mRootChildren != null;
        List<MediaBrowserCompat.MediaItem> rootChildren = new ArrayList<>();
        for (StreamContent stream : mStreams) {
            rootChildren.add(mediaItemForStream(stream));
        }
        mPodcastChildren = new ArrayList<>();
        mPodcastHandlers = new ArrayList<>();
        // The handler map is replaced, so ids from an earlier tree that no longer match a podcast
        // hash resolve to no handler.
        mPodcastHandlerMap = new SparseArrayCompat<>();
        for (PodcastSection podcast : mPodcasts) {
            PodcastHandler podcastHandler = new PodcastHandler(podcast);
            mPodcastHandlers.add(podcastHandler);
            // Keyed by the same id hash used in the podcast and episode media ids, so a browse or
            // play id leads back to this handler.
            mPodcastHandlerMap.put(podcast.getId().hashCode(), podcastHandler);
            rootChildren.add(mediaItemForPodcast(podcast, true));
            mPodcastChildren.add(mediaItemForPodcast(podcast, false));
        }
        mRootChildren = rootChildren;
        mListenLiveNames = null;

        // A root request that waited for data is answered now.
        if (mRootResult != null) {
            mRootResult.sendResult(mRootChildren);
            mRootResult = null;
        }
        if (rebuilt) {
            notifyChildrenChanged(AudioManager.MEDIA_ID_ROOT);
            notifyChildrenChanged(AudioManager.MEDIA_ID_PODCAST_MENU);
        }
    }

    /**
     * The text after the stream prefix is compared with each stream id in order, and the first
     * match plays.
     */
    private void playLiveStream(@NonNull String mediaId) {
        // "stream." alone ("play anything") plays the first stream.
        String streamId = mediaId.substring(AudioManager.MEDIA_ID_STREAM_PREFIX.length());
        // Before the streams load there is nothing to play, so the request is dropped.
        if (mStreams == null) {
            return;
        }
        for (StreamContent stream : mStreams) {
            if (streamId.isEmpty() || streamId.equals(stream.getId())) {
                mAudioManager.playStream(stream);
                return;
            }
        }
    }

    private void loadPodcastEpisodes(@NonNull String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        int podcastId;
        try {
            // The part after "podcast." is the podcast id hash; for example, "podcast.-917" gives
            // -917. Text that is not an int gets an empty list.
            podcastId = Integer.parseInt(parentId.substring("podcast.".length()));
        } catch (NumberFormatException e) {
            result.sendResult(Collections.emptyList());
            return;
        }

        // A hash with no handler, such as one from a tree built earlier, also gets an empty list.
        final PodcastHandler podcastHandler = mPodcastHandlerMap.get(podcastId);
        if (podcastHandler == null) {
            result.sendResult(Collections.emptyList());
            return;
        }

        podcastHandler.loadEpisodes(result);
    }

    /**
     * Finds a media id for a lowercased spoken query, checking stream titles first, then podcast
     * titles, then episode titles. A title that contains the query returns at once. A query that
     * contains a title only keeps a fallback: for streams the last such stream is kept, and for
     * podcasts and episodes only if no fallback exists yet. For example, "play jazz fm" against a
     * stream titled "Jazz FM" keeps that stream as the fallback. Null means no match.
     */
    private String searchForTitle(String query) {
        String matchId = null;
        if (TextUtils.isEmpty(query)) {
            return matchId;
        }

        initializeNames();

        query = query.toLowerCase(Locale.US);

        // Index i of the names is index i of mStreams, which is how a match finds its stream id.
        for (int i = 0; i < mListenLiveNames.length; ++i) {
            String name = mListenLiveNames[i];
            if (name.contains(query)) {
                // name contains the query
                return "stream." + mStreams.get(i).getId();
            } else if (query.contains(name)) {
                // query contains the name
                matchId = "stream." + mStreams.get(i).getId();
            }
        }

        if (mPodcastHandlers == null) {
            return matchId;
        }
        // search podcast collection/publishers
        for (PodcastHandler podcastHandler : mPodcastHandlers) {
            PodcastSection podcastSection = podcastHandler.getPodcastInfo();
            String title = podcastSection.getTitle().toLowerCase(Locale.US);

            // A podcast match plays its first episode, so for a podcast with no episodes the
            // returned id fails playPodcastEpisode's range check and nothing plays.
            if (title.contains(query)) {
                // title contains the query
                return getEpisodeMediaId(podcastSection, 0);
            } else if ((matchId == null) && query.contains(title)) {
                matchId = getEpisodeMediaId(podcastSection, 0);
            }
        }

        // search podcast episodes
        for (PodcastHandler podcastHandler : mPodcastHandlers) {
            List<PodcastContent> episodes = podcastHandler.getEpisodes();
            // A podcast with null content counts as having no episodes.
            int episodeCount = (episodes != null) ? episodes.size() : 0;

            for (int i = 0; i < episodeCount; ++i) {
                PodcastContent content = episodes.get(i);
                String summary = content.getTitle().toLowerCase(Locale.US);

                if (summary.contains(query)) {
                    // title contains the query
                    return getEpisodeMediaId(podcastHandler.getPodcastInfo(), i);
                } else if ((matchId == null) && query.contains(summary)) {
                    matchId = getEpisodeMediaId(podcastHandler.getPodcastInfo(), i);
                }
            }
        }
        return matchId;
    }

    private void playPodcastEpisode(@NonNull String mediaId) {
        // An id such as "episode.-917.3" leaves "-917.3", which splits on the dot into hash -917
        // and index 3; any other number of parts is ignored.
        String[] parts = mediaId.substring("episode.".length()).split("\\.");
        if (parts.length != 2) {
            return;
        }

        int podcastId;
        int episodeIndex;
        try {
            podcastId = Integer.parseInt(parts[0]);
            episodeIndex = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return;
        }

        final PodcastHandler podcastHandler = mPodcastHandlerMap.get(podcastId);
        if (podcastHandler == null) {
            return;
        }

        List<PodcastContent> episodes = podcastHandler.getEpisodes();
        // An index outside the current episode list, or a podcast with no list, drops the request.
        if ((episodes == null) || (episodeIndex < 0) || (episodeIndex >= episodes.size())) {
            return;
        }
        PodcastContent content = episodes.get(episodeIndex);

        // findPlayingEpisode returning 0 for this one-item list is taken to mean the episode is
        // already in the player, so playback is only resumed.
        if (mAudioManager.findPlayingEpisode(Collections.singletonList(content)) == 0) {
            // the episode is playing
            if (!content.equals(mEpisode)) {
                mEpisode = content;
            }

            // resume playback unless already playing or buffering
            int playbackState = mAudioManager.getPlaybackState();
            if ((playbackState != PlaybackStateCompat.STATE_PLAYING) && (playbackState != PlaybackStateCompat.STATE_BUFFERING)) {
                mAudioManager.play();
            }
        } else {
            // A downloaded copy is played from its local uri when there is one; otherwise the
            // episode is streamed.
            String uri = _downloadManager.getLocalUri(content.getMedia().getUrl());
            if (uri != null) {
                if (!content.equals(mEpisode)) {
                    mEpisode = content;
                    // The saved position is fetched only when the episode changes, so repeating
                    // the request for the same episode does not fetch it again.
                    mSeekOnPlay = mAudioManager.getPlayPosition(content.getMedia().getUrl());
                }

                // Artwork is the episode's large picture, or the podcast's default image when the
                // episode has no picture.
                mAudioManager.playPodcastDownload(podcastHandler.getPodcastInfo(), content, (content.getPicture() != null) ? content.getPicture().getLarge().getUrl() : podcastHandler.getDefaultImage(), uri);
            } else {
                if (!content.equals(mEpisode)) {
                    mEpisode = content;
                    mSeekOnPlay = mAudioManager.getPlayPosition(content.getMedia().getUrl());
                }

                mAudioManager.playPodcastEpisode(podcastHandler.getPodcastInfo(), content, (content.getPicture() != null) ? content.getPicture().getLarge().getUrl() : podcastHandler.getDefaultImage());
            }
        }

        // Applies the pending seek at once if the player already reports playing; otherwise the
        // playback state observer applies it later.
        takePlaybackState(mAudioManager.getPlaybackState());
    }

    /**
     * Builds lowercased titles in mStreams order, or an empty array when the streams have not
     * loaded; the result is kept until buildBrowseTree clears it.
     */
    private void initializeNames() {
        if (mListenLiveNames == null) {
            String[] stations = new String[(mStreams != null) ? mStreams.size() : 0];
            for (int i = 0; i < stations.length; ++i) {
                stations[i] = mStreams.get(i).getTitle();
            }
            mListenLiveNames = new String[stations.length];

            for (int i = 0; i < stations.length; ++i) {
                mListenLiveNames[i] = stations[i].toLowerCase(Locale.getDefault());
            }
        }
    }

    private void takePlaybackState(int state) {
        // The seek is applied once, only while playing and only if the kept episode is the one in
        // the player; then it is cleared.
        if ((mEpisode != null) && (mSeekOnPlay != 0)
                && (state == PlaybackStateCompat.STATE_PLAYING)
                && (mAudioManager.findPlayingEpisode(Collections.singletonList(mEpisode)) == 0)) {
            mAudioManager.seekTo(mSeekOnPlay);
            mSeekOnPlay = 0;
        }
    }

    /**
     * Routes session requests by id prefix. Null or unrecognised ids are ignored, and each
     * override reports the request as handled by returning true.
     */
    private class AudioMediaSessionDelegate extends MediaSessionDelegate {
        @Override
        public boolean onPlayFromMediaId(String mediaId, Bundle extras) {
            if (mediaId != null) {
                if (mediaId.startsWith("stream.")) {
                    playLiveStream(mediaId);
                } else if (mediaId.startsWith("episode.")) {
                    playPodcastEpisode(mediaId);
                }
            }
            return true;
        }

        @Override
        public boolean onPlayFromSearch(String query, Bundle extras) {
            VoiceSearchParams params = new VoiceSearchParams(query, extras);

            // A "play anything" request maps to "stream.", which playLiveStream treats as the
            // first stream.
            String mediaId = (params.isAny) ? "stream." : searchForTitle(params.query);
            if (mediaId != null) {
                onPlayFromMediaId(mediaId, null);
            } else {
                initializeNames();
            }

            return true;
        }
    }

    /**
     * Holds one podcast section and its episode items, which the constructor builds once from the
     * section's content.
     */
    private class PodcastHandler extends Observable.OnPropertyChangedCallback {
        private final PodcastSection _podcastInfo;
        private String _defaultImage;
        private List<MediaBrowserCompat.MediaItem> _mediaItems;
        private Result<List<MediaBrowserCompat.MediaItem>> _result;

        PodcastHandler(PodcastSection podcast) {
            _podcastInfo = podcast;
            // The default artwork is the podcast's large picture url, left null when the podcast
            // has none.
            if (podcast.getPicture() != null && podcast.getPicture().getLarge() != null) {
                _defaultImage = podcast.getPicture().getLarge().getUrl();
            }
            // The episodes come with the podcast section, so the items are ready at once.
            _mediaItems = new ArrayList<>();
            List<PodcastContent> episodes = getEpisodes();
            for (int i = 0, n = (episodes != null) ? episodes.size() : 0; i < n; ++i) {
                _mediaItems.add(mediaItemForEpisode(podcast, i, episodes.get(i)));
            }
        }

        PodcastSection getPodcastInfo() {
            return _podcastInfo;
        }

        List<PodcastContent> getEpisodes() {
            return _podcastInfo.getContent();
        }

        String getDefaultImage() {
            return _defaultImage;
        }

        /**
         * Answers with the prebuilt items when they are present; otherwise it detaches the result
         * and keeps it in _result.
         */
        boolean loadEpisodes(Result<List<MediaBrowserCompat.MediaItem>> result) {
            if (_mediaItems != null) {
                result.sendResult(_mediaItems);
                return true;
            }

            result.detach();
            _result = result;
            return false;
        }

        @Override
        public void onPropertyChanged(Observable observable, int i) {
        }
    }

    private static MediaBrowserCompat.MediaItem mediaItemForStream(StreamContent stream) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                .setMediaId(AudioManager.MEDIA_ID_STREAM_PREFIX + stream.getId())
                .setTitle(stream.getTitle())
                .setSubtitle(stream.getExcerpt());
        if (stream.getPicture() != null && stream.getPicture().getLarge() != null) {
            builder.setIconUri(Uri.parse(stream.getPicture().getLarge().getUrl()));
        }
        return new MediaBrowserCompat.MediaItem(builder.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * The id uses the same podcast id hash as the podcast's episode ids and the handler map.
     */
    private static MediaBrowserCompat.MediaItem mediaItemForPodcast(PodcastSection collection, boolean isRoot) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                .setMediaId("podcast." + collection.getId().hashCode())
                .setTitle(collection.getTitle());
        // Only the root listing shows the podcast picture; items in the podcast menu have no icon.
        if (isRoot && collection.getPicture() != null && collection.getPicture().getLarge() != null) {
            builder.setIconUri(Uri.parse(collection.getPicture().getLarge().getUrl()));
        }
        return new MediaBrowserCompat.MediaItem(builder.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    /**
     * Episode items carry the title and excerpt and, being playable, lead to playPodcastEpisode
     * through the id from getEpisodeMediaId.
     */
    private static MediaBrowserCompat.MediaItem mediaItemForEpisode(PodcastSection podcast, int episodeIndex, PodcastContent episode) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                .setMediaId(getEpisodeMediaId(podcast, episodeIndex))
                .setTitle(episode.getTitle())
                .setDescription(episode.getExcerpt());
        return new MediaBrowserCompat.MediaItem(builder.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * Builds "episode.<podcast id hash>.<index>"; the hash can be negative, which still parses
     * as an int.
     */
    private static String getEpisodeMediaId(PodcastSection podcastSection, int episodeIndex) {
        return "episode." + podcastSection.getId().hashCode() + "." + episodeIndex;
    }
}
