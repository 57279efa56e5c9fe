/*
 * Wraps the Android system download manager to fetch podcast episodes into the app's external
 * downloads directory and to expose their state through LiveData. In memory it keeps two maps:
 * episode URI to system download id, and URI to a status LiveData. A private SharedPreferences
 * file mirrors the first map and stores each episode's JSON under its id; the constructor
 * reconciles that file with the system. While a status LiveData is observed, its id sits in a
 * watch list that a background thread polls, posting results through a Handler onto the handler's
 * looper thread.
 */
package com.alroren.platform.manager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.alroren.platform.model.PodcastContent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * System download manager wrapper
 */

@Singleton
public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();
    private static final String PREFS_NAME = "downloadprefs";
    /**
     * Millisecond resolution separates names of downloads started in different milliseconds.
     * Locale.US keeps the digits ASCII whatever the device locale. One format instance serves
     * every call.
     */
    private static final SimpleDateFormat FILENAME_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);

    private final Context _context;
    private final JsonAdapter<PodcastContent> _jsonAdapter;
    private final android.app.DownloadManager _downloadManager;
    private final SharedPreferences _sharedPreferences;
    /**
     * URI to system download id; a key being present is what counts as downloaded or downloading
     * for the availability flag and the episode list.
     */
    private final SimpleArrayMap<String, Long> _downloadsByUri = new SimpleArrayMap<>();
    /**
     * At most one status tracker per URI; remove() and onFailed() drop it, so the next download()
     * call creates a fresh one.
     */
    private final SimpleArrayMap<String, DownloadStatusLiveData> _statusByUri = new SimpleArrayMap<>();
    private final MutableLiveData<Boolean> _downloadsAvailableLiveData = new MutableLiveData<>();
    /**
     * Rebuilt from the JSON stored in preferences each time updateDownloadsAvailable() runs.
     */
    private final MutableLiveData<List<PodcastContent>> _downloadedEpisodes = new MutableLiveData<>();

    // for internal use in watching downloads for progress
    private final LongSparseArray<String> _watchList = new LongSparseArray<>();
    /**
     * Built with Handler's no-argument constructor, so it binds to the looper of the thread
     * running this constructor; that thread must have a looper, and all progress callbacks run on
     * it.
     */
    private final WatchHandler _watchHandler;
    /**
     * Guards the watch list (download id back to URI) and _watchThread, which both the polling
     * thread and the handler's thread touch.
     */
    private final Object _watchListLock = new Object();
    /**
     * Current polling thread or null; a finishing thread clears this only if it is still the
     * current one.
     */
    private WatchThread _watchThread;


    @Inject
    public DownloadManager(Context context, Moshi moshi) {
        _context = context;
        _jsonAdapter = moshi.adapter(PodcastContent.class);
        _downloadManager = (android.app.DownloadManager)_context.getSystemService(Context.DOWNLOAD_SERVICE);
        _sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        _watchHandler = new WatchHandler(this);

        // The directory can be null when external storage is unavailable; it is then not created
        // here.
        File downloadDir = _context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir != null)
            downloadDir.mkdirs();

        SharedPreferences.Editor prefsEditor = _sharedPreferences.edit();
        ArraySet<Long> downloadIds = new ArraySet<>();
        // An unfiltered query returns every download the system reports, which is used to rebuild
        // the URI-to-id map from scratch.
        Cursor downloadCursor = _downloadManager.query(new android.app.DownloadManager.Query());
        try {
            if (downloadCursor.moveToFirst()) {
                do {
                    Long downloadId = downloadCursor.getLong(
                            downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
                    String uri = downloadCursor.getString(
                            downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_URI));
                    int status = downloadCursor.getInt(
                            downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
                    if (status == android.app.DownloadManager.STATUS_FAILED) {
                        // clean up failed download from system download manager
                        _downloadManager.remove(downloadId);
                        // Only the JSON entry keyed by the id is removed here; the URI key
                        // pointing at this id is dropped in the preference pass below, because the
                        // id never enters downloadIds.
                        prefsEditor.remove(downloadId.toString());
                    }
                    else {
                        _downloadsByUri.put(uri, downloadId);
                        // Ids the system still holds; the preference pass keeps only URI entries
                        // whose id is in this set.
                        downloadIds.add(downloadId);
                    }
                } while (downloadCursor.moveToNext());
            }
        }
        finally {
            if (downloadCursor != null) downloadCursor.close();
        }

        // clean up preference by removing downloads that are no longer valid
        Iterator<String> prefKeys = new ArraySet<>(_sharedPreferences.getAll().keySet()).iterator();
        // Iterates a copy of the key set; every edit goes to prefsEditor and takes effect only at
        // apply().
        while (prefKeys.hasNext()) {
            String key = prefKeys.next();
            // Only URI keys, those starting with http, hold a download id; numeric id keys hold
            // episode JSON and are left alone here.
            if (key.startsWith("http")) {
                // checking both uri to and id mappings for each key
                Long prefDownloadId = _sharedPreferences.getLong(key, 0L);
                // Example: a stored URI pointing at id 7 that the system query did not return is
                // removed. A URI the query already mapped is also removed from preferences, but
                // its in-memory mapping from the query stays.
                if (!downloadIds.contains(prefDownloadId) || _downloadsByUri.containsKey(key)) {
                    // remove not found or duplicate entries
                    prefsEditor.remove(key);
                }
                else {
                    // Reached only when the system knows the id but reported a different URI
                    // string for it, so the preference key adds a second URI for the same id.
                    _downloadsByUri.put(key, prefDownloadId);
                }
            }
        }
        // One apply() commits the removals from both passes together.
        prefsEditor.apply();
        // Publishes the first availability flag and episode list. LiveData.setValue requires the
        // main thread, so the manager has to be constructed there.
        updateDownloadsAvailable();
    }


    @NonNull
    public LiveData<Boolean> getDownloadsAvailable() {
        return _downloadsAvailableLiveData;
    }


    /**
     * Asks the system on every call instead of reading the status LiveData, so it works for URIs
     * that nobody observes.
     */
    public int getStatus(String uri) {
        // Stays STATUS_NONE for an unmapped URI and when the system no longer returns the id;
        // STATUS_FAILED is never returned, since a failure is cleaned up and reported as NONE.
        int status = STATUS_NONE;
        Long downloadId = _downloadsByUri.get(uri);
        if (downloadId != null) {
            android.app.DownloadManager.Query query =
                    new android.app.DownloadManager.Query().setFilterById(downloadId);
            Cursor downloadCursor = _downloadManager.query(query);
            try {
                if (downloadCursor.moveToFirst()) {
                    int systemStatus = downloadCursor.getInt(
                            downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
                    if (systemStatus == android.app.DownloadManager.STATUS_FAILED) {
                        // clean up failed download from system download manager
                        _downloadManager.remove(downloadId);
                        _downloadsByUri.remove(uri);
                        // The failed download leaves the system, the URI map and both preference
                        // keys, but this path leaves the status tracker and the availability flag
                        // as they were.
                        _sharedPreferences.edit().remove(downloadId.toString()).remove(uri).apply();
                        status = STATUS_NONE;
                    }
                    else if (systemStatus == android.app.DownloadManager.STATUS_SUCCESSFUL) {
                        status = STATUS_COMPLETE;
                    }
                    else {
                        // Pending, running and paused system states all map to in progress.
                        status = STATUS_IN_PROGRESS;
                    }
                }
            }
            finally {
                if (downloadCursor != null)
                    downloadCursor.close();
            }
        }

        return status;
    }


    @Nullable
    public String getLocalUri(String uri) {
        String localUri = null;
        Long downloadId = _downloadsByUri.get(uri);
        if (downloadId != null) {
            // Filtering on STATUS_SUCCESSFUL keeps the result null until the download has
            // finished, even though the id is already mapped.
            android.app.DownloadManager.Query query = new android.app.DownloadManager.Query()
                    .setFilterById(downloadId)
                    .setFilterByStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
            Cursor downloadCursor = _downloadManager.query(query);
            try {
                if (downloadCursor.moveToFirst())
                    localUri = downloadCursor.getString(
                            downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI));
            }
            finally {
                if (downloadCursor != null)
                    downloadCursor.close();
            }
        }
        return localUri;
    }


    public void remove(String uri) {
        Long downloadId = _downloadsByUri.remove(uri);
        if (downloadId != null) {
            DownloadStatusLiveData statusLiveData = _statusByUri.get(uri);
            if (statusLiveData != null) {
                // Observers get a NONE status before the tracker is dropped, so a screen still
                // holding this LiveData sees the download disappear; a later download() builds a
                // new tracker.
                statusLiveData.setValue(DownloadStatus.none(uri));
                _statusByUri.remove(uri);
            }
            // The polling thread reads the watch list, so it changes only under the lock; once the
            // id is gone, progress messages already posted for it find no URI and are dropped.
            synchronized (_watchListLock) {
                _watchList.remove(downloadId);
            }
            _downloadManager.remove(downloadId);
            // Both preference entries go: the episode JSON under the id and the id under the URI.
            _sharedPreferences.edit().remove(downloadId.toString()).remove(uri).apply();
        }
        // Runs even when the URI was not mapped, so the flag and the episode list are recomputed
        // either way.
        updateDownloadsAvailable();
    }


    @Nullable
    public LiveData<DownloadStatus> download(PodcastContent podcastContent, String referringUri) {
        // Returns null only when the media has no URL; otherwise it returns the one status
        // LiveData for that URL.
        String uri = podcastContent.getMedia().getUrl();
        if (uri == null)
            return null;

        // Any existing mapping, in progress or finished, means no second request is enqueued; the
        // call then only returns the tracker.
        Long existingId = _downloadsByUri.get(uri);
        if (existingId == null) {
            // The stored JSON comes from newDownload(referringUri), while the notification title
            // comes from the original content.
            PodcastContent downloadPodcastContent = podcastContent.newDownload(referringUri);
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri);

            // store json content for local mapping of downloaded content
            String podcastJson = _jsonAdapter.toJson(downloadPodcastContent);

            // build request to download by system download manager
            String filename = FILENAME_FORMAT.format(new Date()) + "." +
                    ((extension == null || extension.isEmpty()) ? "mp3" : extension);
            // Example: a URL whose extension MimeTypeMap cannot find gets a timestamp name ending
            // in .mp3 in the app's external downloads directory. The MIME type is set to
            // audio/mpeg whatever the extension.
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(uri))
                    .setDestinationInExternalFilesDir(_context, Environment.DIRECTORY_DOWNLOADS, filename)
                    .setMimeType("audio/mpeg")
                    .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setTitle(podcastContent.getTitle());

            // The system assigns the id, which becomes the key of the JSON entry and the value
            // under the URI key, matching what the constructor reads back.
            Long downloadId = _downloadManager.enqueue(request);
            _downloadsByUri.put(uri, downloadId);
            _sharedPreferences.edit()
                    .putString(downloadId.toString(), podcastJson)
                    .putLong(uri, downloadId)
                    .apply();
            // The new entry shows in the availability flag and the episode list at once, before
            // any bytes arrive.
            updateDownloadsAvailable();
        }

        DownloadStatusLiveData statusLiveData = _statusByUri.get(uri);
        if (statusLiveData == null) {
            // create status tracker and set initial in-progress status
            statusLiveData = new DownloadStatusLiveData(uri);
            // The first value is in progress with 0 of 0 bytes even for a download that already
            // finished; the watcher replaces it once an observer makes the LiveData active.
            statusLiveData.setValue(DownloadStatus.inProgress(uri, 0, 0));
            _statusByUri.put(uri, statusLiveData);
        }

        return statusLiveData;
    }


    public LiveData<List<PodcastContent>> getDownloadedEpisodes() {
        return _downloadedEpisodes;
    }


    // region SupportingTypes

    @IntDef({STATUS_NONE, STATUS_IN_PROGRESS, STATUS_COMPLETE, STATUS_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}
    /**
     * The source-retained IntDef only gives lint checks; at runtime these are plain ints.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_COMPLETE = 2;
    public static final int STATUS_FAILED = 3;


    /**
     * Immutable snapshot pushed through a status LiveData; each factory method fixes the byte
     * counts for its state.
     */
    public static class DownloadStatus {
        private final String _url;
        private final @Status
        int _status;
        private final int _bytesDownloaded;
        private final int _totalBytes;

        static DownloadStatus inProgress(@NonNull String url, int bytesDownloaded, int totalBytes) {
            return new DownloadStatus(url, STATUS_IN_PROGRESS, bytesDownloaded, totalBytes);
        }

        static DownloadStatus complete(@NonNull String url) {
            // Complete reports 1 of 1 so a bytes ratio reads as full, while none and failed report
            // 0 of 0, so a caller computing a ratio must guard a zero total.
            return new DownloadStatus(url, STATUS_COMPLETE, 1, 1);
        }

        static DownloadStatus failed(@NonNull String url) {
            return new DownloadStatus(url, STATUS_FAILED, 0, 0);
        }

        static DownloadStatus none(@NonNull String url) {
            return new DownloadStatus(url, STATUS_NONE, 0, 0);
        }

        private DownloadStatus(String url, @Status int status, int bytesDownloaded, int totalBytes) {
            _url = url;
            _status = status;
            _bytesDownloaded = bytesDownloaded;
            _totalBytes = totalBytes;
        }

        public String getUrl() {
            return _url;
        }

        public @Status int getStatus() {
            return _status;
        }

        public int getBytesDownloaded() { return _bytesDownloaded; }

        public int getTotalBytes() { return _totalBytes; }
    }


    /**
     * Ties polling to observation: LiveData calls onActive when the first active observer appears
     * and onInactive when the last one leaves.
     */
    private class DownloadStatusLiveData extends MutableLiveData<DownloadStatus> {
        private final String url;
        DownloadStatusLiveData(String url) {
            this.url = url;
        }
        @Override
        protected void onActive() {
            startWatching(url);
        }
        @Override
        protected void onInactive() {
            // A tracker that remove() or onFailed() already dropped or replaced must not stop the
            // watch for whatever tracker now holds the URL.
            if (_statusByUri.get(url) == this)
                stopWatching(url);
        }
    }

    // endregion


    // region Watcher

    private static final int MESSAGE_PROGRESS = 0;
    /**
     * Codes carried in Message.what from the polling thread to WatchHandler.
     */
    private static final int MESSAGE_COMPLETE = 1;
    private static final int MESSAGE_FAILED = 2;


    /**
     * Static nested class holding an explicit manager reference; every message carries the
     * download id as a Long in obj.
     */
    private static class WatchHandler extends Handler {
        private final DownloadManager _downloadManager;
        WatchHandler(DownloadManager downloadManager) {
            _downloadManager = downloadManager;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PROGRESS:
                    // Progress messages carry downloaded bytes in arg1 and the total in arg2, as
                    // packed by sendProgressUpdate.
                    _downloadManager.onProgressUpdate(
                            (Long)msg.obj, msg.arg1, msg.arg2);
                    break;
                case MESSAGE_COMPLETE:
                    _downloadManager.onCompleted((Long)msg.obj);
                    break;
                case MESSAGE_FAILED:
                    _downloadManager.onFailed((Long)msg.obj);
                    break;
            }
        }
        void sendProgressUpdate(Long downloadId, int bytesDownloaded, int bytesTotal) {
            sendMessage(obtainMessage(MESSAGE_PROGRESS, bytesDownloaded, bytesTotal, downloadId));
        }
        void sendCompleted(Long downloadId) {
            sendMessage(obtainMessage(MESSAGE_COMPLETE, downloadId));
        }
        void sendFailed(Long downloadId) {
            sendMessage(obtainMessage(MESSAGE_FAILED, downloadId));
        }
    }


    /**
     * Only a URI that already has a download id can be watched; otherwise nothing is added and its
     * LiveData keeps its last value.
     */
    private void startWatching(String uri) {
        Long downloadId = _downloadsByUri.get(uri);
        if (downloadId != null) {
            synchronized (_watchListLock) {
                _watchList.put(downloadId, uri);
            }
            // startWatcher decides whether a thread is needed; adding an id to a list that already
            // had entries needs none.
            startWatcher();
        }
    }


    /**
     * Only removes the id; the polling thread sees an empty list on its next pass and ends by
     * itself.
     */
    private void stopWatching(String uri) {
        Long downloadId = _downloadsByUri.get(uri);
        if (downloadId != null) {
            synchronized (_watchListLock) {
                _watchList.remove(downloadId);
            }
        }
    }


    /**
     * A new thread starts only when the list holds exactly one entry, that is when watching goes
     * from none to one. With more entries, the running thread picks up new ids on its next
     * snapshot.
     */
    private void startWatcher() {
        boolean startNew = false;
        synchronized (_watchListLock) {
            if (_watchList.size() == 1) {
                if (_watchThread != null) {
                    // An older thread may still be winding down after seeing an empty list.
                    // Interrupting it and replacing _watchThread leaves one active poller, and the
                    // old thread then leaves the field alone on exit.
                    _watchThread.interrupt();
                }
                _watchThread = new WatchThread();
                startNew = true;
            }
        }

        if (startNew) {
            _watchThread.start();
        }
    }


    private void onProgressUpdate(Long downloadId, int bytesDownloaded, int bytesTotal) {
        // Runs on the handler's thread; a message for an id removed since it was posted finds no
        // URI and is dropped.
        String uri = _watchList.get(downloadId);
        if (uri != null) {
            DownloadStatusLiveData statusLiveData = _statusByUri.get(uri);
            if (statusLiveData != null) {
                statusLiveData.setValue(DownloadStatus.inProgress(uri, bytesDownloaded, bytesTotal));
            }
        }
    }

    /**
     * The tracker keeps the complete status and stays registered. The id leaves the watch list so
     * the poller stops reporting it, while the URI mapping and preferences are kept.
     */
    private void onCompleted(Long downloadId) {
        String uri = _watchList.get(downloadId);
        if (uri != null) {
            DownloadStatusLiveData statusLiveData = _statusByUri.get(uri);
            if (statusLiveData != null) {
                statusLiveData.setValue(DownloadStatus.complete(uri));
            }
        }
        synchronized (_watchListLock) {
            _watchList.remove(downloadId);
        }
    }

    /**
     * Failure removes everything for the id: the tracker after it receives FAILED, the watch
     * entry, the system download, the URI mapping and both preference keys. It then republishes
     * availability.
     */
    private void onFailed(Long downloadId) {
        String uri = _watchList.get(downloadId);
        if (uri != null) {
            DownloadStatusLiveData statusLiveData = _statusByUri.get(uri);
            if (statusLiveData != null) {
                statusLiveData.setValue(DownloadStatus.failed(uri));
                // Dropping the tracker means a later download() for this URL builds a new one and
                // enqueues a new request.
                _statusByUri.remove(uri);
            }
        }

        // cleanup
        synchronized (_watchListLock) {
            _watchList.remove(downloadId);
        }
        _downloadManager.remove(downloadId);
        _downloadsByUri.remove(uri);
        _sharedPreferences.edit().remove(downloadId.toString()).remove(uri).apply();
        updateDownloadsAvailable();
    }


    /**
     * Polls the system for all watched ids until the list is empty or the thread is interrupted,
     * handing every result to WatchHandler.
     */
    private class WatchThread extends Thread {

        WatchThread() {
            super(WatchThread.class.getName());
        }

        @Override
        public void run() {
            boolean running = true;
            long[] downloadIds = null;
            while (running && !isInterrupted()) {
                // Ids are copied under the lock so the query below runs without holding it; the
                // array is reused while the list size stays the same.
                synchronized (_watchListLock) {
                    int size = _watchList.size();
                    if (downloadIds == null || downloadIds.length != size) {
                        downloadIds = new long[size];
                    }
                    for (int i=0; i<size; i++) {
                        downloadIds[i] = _watchList.keyAt(i);
                    }
                }

                // An empty list ends the loop; startWatcher launches a fresh thread when an id is
                // added again.
                if (downloadIds.length == 0) {
                    running = false;
                    continue;
                }

                // build set of download ids for tracking ones that were found by the system
                // manager to filter ones that were not (indicates failed download in some scenarios)
                ArraySet<Long> runningDownloads = new ArraySet<>(downloadIds.length);
                for (long id : downloadIds)
                    runningDownloads.add(id);

                android.app.DownloadManager.Query query = new android.app.DownloadManager.Query()
                        .setFilterById(downloadIds);
                Cursor downloadCursor = _downloadManager.query(query);
                try {
                    if (downloadCursor.moveToFirst()) {
                        do {
                            Long downloadId = downloadCursor.getLong(
                                    downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
                            int status = downloadCursor.getInt(
                                    downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
                            // Results go through the handler instead of updating LiveData here,
                            // because this is a background thread and setValue must not be called
                            // from it.
                            if (status == android.app.DownloadManager.STATUS_SUCCESSFUL) {
                                _watchHandler.sendCompleted(downloadId);
                            } else if (status == android.app.DownloadManager.STATUS_FAILED) {
                                _watchHandler.sendFailed(downloadId);
                            } else {
                                int bytesDownloaded = downloadCursor.getInt(
                                        downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                int bytesTotal = downloadCursor.getInt(
                                        downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                _watchHandler.sendProgressUpdate(downloadId, bytesDownloaded, bytesTotal);
                            }

                            // Ids the query returned leave the set, so only ids the system no
                            // longer knows remain and are then reported as failed.
                            runningDownloads.remove(downloadId);
                        } while (downloadCursor.moveToNext());
                    }
                } finally {
                    if (downloadCursor != null) downloadCursor.close();
                }

                // remove remaining ids not found by the system manager as failed downloads
                for (Long downloadId : runningDownloads)
                    _watchHandler.sendFailed(downloadId);

                // With a 10 ms sleep, each download still in progress can post up to about a
                // hundred progress messages per second, each from a fresh query.
                try {
                    // poll sleep till we find something to change in the loop
                    sleep(10);
                } catch (InterruptedException ex) {
                    // interrupt sleep to force thread to shutdown gracefully if prematurely terminated
                    Log.d(TAG, "Watching thread interrupted: " + ex.getMessage(), ex);
                    // An interrupt during sleep ends the loop here; one arriving elsewhere is seen
                    // by isInterrupted() at the next loop check.
                    running = false;
                }
            }

            synchronized (_watchListLock) {
                // Clears the field only if no newer thread has replaced this one in the meantime.
                if (_watchThread == this)
                    _watchThread = null;
            }
        }
    }

    // endregion


    private void updateDownloadsAvailable() {
        // The flag is set only when its value changes or was never set, so observers are not sent
        // a repeated value.
        Boolean hasContent = _downloadsAvailableLiveData.getValue();
        if (_downloadsByUri.size() > 0) {
            if (hasContent == null || !hasContent)
                _downloadsAvailableLiveData.setValue(true);
        }
        else {
            if (hasContent == null || hasContent)
                _downloadsAvailableLiveData.setValue(false);
        }
        int size = _downloadsByUri.size();
        // Example: with three mapped ids where one has no stored JSON and one fails to parse, the
        // published list holds one episode.
        List<PodcastContent> downloadedEpisodes = new ArrayList<>(size);
        for (int i=0; i<size; i++) {
            Long id = _downloadsByUri.valueAt(i);
            String json = _sharedPreferences.getString(id.toString(), null);
            if (json != null) {
                try {
                    PodcastContent podcastContent = _jsonAdapter.fromJson(json);
                    if (podcastContent != null)
                        downloadedEpisodes.add(podcastContent);
                } catch (IOException ex) {
                    // unexpected local downloaded values error - ignore
                }
            }
        }
        // A new list is published on every call, even when its contents are unchanged.
        _downloadedEpisodes.setValue(downloadedEpisodes);
    }
}
