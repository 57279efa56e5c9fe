package com.alroren.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alroren.platform.di.AppModule;
import com.quavaren.media.service.MediaService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Server;

/**
 * The app as it runs: the content server stand-in in-process, the app pointed at it, the media service
 * bound for real, and MainActivity started through the manifest's application with the splash gone.
 * Use as a JUnit rule: {@code @Rule public RunningApp app = new RunningApp();}.
 */
public class RunningApp extends ExternalResource {
    public Server server;
    /** The media service the players bind. */
    public MediaService mediaService;

    @Override
    protected void before() throws Exception {
        server = Server.start(0);
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.getBaseUrl());

        // Robolectric binds no service by itself: the players bind to the real media service.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MediaService.class);
        mediaService = Robolectric.buildService(MediaService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MediaService.class), mediaService.onBind(intent));
    }

    @Override
    protected void after() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Starts MainActivity and lets the splash pass. */
    public MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 20 s");
            }
            Thread.sleep(20);
        }
    }
}
