package com.quavaren.media.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * MediaPlayer does not expose a stream's ICY (Shoutcast/Icecast) metadata, so this thread asks the
 * stream for it separately: every POLL_INTERVAL_MS it connects with "Icy-MetaData: 1", skips to
 * the first metadata block, reads StreamTitle and CuePoint and disconnects. "Artist - Title" is
 * split in two; a CuePoint ("name=value&..." URL-encoded) becomes a Bundle of strings, reported when
 * it differs from the one read before. Results arrive on the main thread. A stream without icy-metaint
 * ends the thread.
 */
class IcyMetadataReader extends Thread {
    private static final String TAG = IcyMetadataReader.class.getSimpleName();
    private static final long POLL_INTERVAL_MS = 30000;
    private static final int TIMEOUT_MS = 10000;
    private static final String STREAM_TITLE = "StreamTitle='";
    private static final String CUE_POINT = "CuePoint='";

    interface Listener {
        void onStreamTitle(IcyMetadataReader reader, String artist, String title);

        void onCuePoint(IcyMetadataReader reader, Bundle cuePoint);
    }

    private final String mUrl;
    private final Listener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mCancelled;
    private String mCuePoint = "";

    IcyMetadataReader(String url, Listener listener) {
        super(TAG);
        mUrl = url;
        mListener = listener;
        setDaemon(true);
    }

    void cancel() {
        mCancelled = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!mCancelled) {
            try {
                final String metadata = readMetadata();
                if (metadata == null) {
                    return;
                }
                final String streamTitle = field(metadata, STREAM_TITLE);
                final String cuePoint = field(metadata, CUE_POINT);
                if (!streamTitle.isEmpty() && !mCancelled) {
                    int dash = streamTitle.indexOf(" - ");
                    final String artist = dash > 0 ? streamTitle.substring(0, dash).trim() : null;
                    final String title = dash > 0 ? streamTitle.substring(dash + 3).trim() : streamTitle.trim();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!mCancelled) {
                                mListener.onStreamTitle(IcyMetadataReader.this, artist, title);
                            }
                        }
                    });
                }
                if (!cuePoint.isEmpty() && !cuePoint.equals(mCuePoint) && !mCancelled) {
                    Uri query = new Uri.Builder().encodedQuery(cuePoint).build();
                    final Bundle cue = new Bundle();
                    for (String name : query.getQueryParameterNames()) {
                        cue.putString(name, query.getQueryParameter(name));
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!mCancelled) {
                                mListener.onCuePoint(IcyMetadataReader.this, cue);
                            }
                        }
                    });
                }
                mCuePoint = cuePoint;
            } catch (IOException e) {
                Log.w(TAG, "Reading stream metadata: " + e.getMessage());
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * @return the text of the first metadata block, or null if the stream sends no metadata.
     */
    private String readMetadata() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        connection.setRequestProperty("Icy-MetaData", "1");
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int metaInt = connection.getHeaderFieldInt("icy-metaint", 0);
            if (metaInt <= 0) {
                return null;
            }
            InputStream in = new BufferedInputStream(connection.getInputStream());
            for (long left = metaInt; left > 0; ) {
                long skipped = in.skip(left);
                if (skipped <= 0) {
                    if (in.read() < 0) {
                        throw new EOFException();
                    }
                    skipped = 1;
                }
                left -= skipped;
            }
            int length = in.read();
            if (length < 0) {
                throw new EOFException();
            }
            byte[] block = new byte[length * 16];
            for (int read = 0; read < block.length; ) {
                int n = in.read(block, read, block.length - read);
                if (n < 0) {
                    throw new EOFException();
                }
                read += n;
            }
            return new String(block, Charset.forName("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * @return the value of that field (its name with "='") in the metadata, or "" when it has none.
     */
    private static String field(String metadata, String name) {
        int start = metadata.indexOf(name);
        if (start < 0) {
            return "";
        }
        start += name.length();
        int end = metadata.indexOf("';", start);
        return end >= 0 ? metadata.substring(start, end) : metadata.substring(start).replaceAll("['; \\u0000]+$", "");
    }
}
