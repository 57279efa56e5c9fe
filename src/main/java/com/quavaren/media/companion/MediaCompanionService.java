/*
 * Abstract companion to MediaService, reached through a local binder rather than through IPC.
 */
package com.quavaren.media.companion;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.quavaren.media.service.MediaService;

/**
 * An app-side service without UI that lives alongside MediaService. MediaService binds it (by the
 * action {@link #ACTION_MEDIA_COMPANION} within its own package) when it is created, hands itself
 * over through {@link #onBoundToMediaService}, and calls {@link #onMediaServiceDestroyed} before
 * it goes away; it then unbinds, which ends this service.
 */
public abstract class MediaCompanionService extends Service {

    /**
     * Subclasses are found by this action, so their intent filter needs to declare it.
     */
    public static final String ACTION_MEDIA_COMPANION = "com.quavaren.media.action.MEDIA_COMPANION";

    /**
     * One binder serves every bind; it only works for callers in the same process, which can cast
     * it and call getService.
     */
    private final LocalBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public abstract void onBoundToMediaService(MediaService service);

    public abstract void onMediaServiceDestroyed(MediaService service);

    public class LocalBinder extends Binder {
        public MediaCompanionService getService() {
            // Gives the caller the service object itself, so calls on it run directly without IPC.
            return MediaCompanionService.this;
        }
    }
}
