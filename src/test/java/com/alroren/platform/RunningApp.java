/*
 * Runs the app against a local content server. before() starts the server, publishes its base URL
 * in a system property, creates the media service and registers its binder so that any bindService
 * for that intent reaches this instance. Tests then call launch() or start(), which record every
 * activity controller. idleUntil() is the shared wait loop that tests and helpers use. after()
 * undoes everything in reverse order: it closes the activities, destroys the service and drains
 * background threads, then always clears the property and stops the server.
 */
package com.alroren.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alroren.platform.di.AppModule;
import com.alroren.platform.manager.AuthenticationManager;
import com.google.firebase.auth.FirebaseAuth;
import com.quavaren.media.service.MediaService;
import com.squareup.picasso.Picasso;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import server.Server;

/**
 * The app as it runs: the content server stand-in in-process, the app pointed at it, the media service
 * bound for real, and MainActivity started through the manifest's application with the splash gone.
 * Use as a JUnit rule: {@code @Rule public RunningApp app = new RunningApp();}. At the end of a test it
 * closes what the test started and lets the app's background work finish, so that nothing of the test
 * asks the main looper for work once the next test has begun.
 */
public class RunningApp extends ExternalResource {
    /**
     * Public so tests can read its base URL or stop it early; after() stops it again in its
     * finally block.
     */
    public Server server;
    /** The media service the players bind. */
    public MediaService mediaService;
    private ServiceController<MediaService> mService;
    /**
     * Controllers in launch order; after() closes every one, and controller() finds one by the
     * identity of its activity.
     */
    private final List<ActivityController<MainActivity>> mActivities = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // On the port that the app's settings name (stream URLs, remote-config defaults).
        server = Server.start(Server.DEFAULT_PORT);
        // Set before any activity of this rule is launched, and cleared in after() so that a later
        // test never inherits it.
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.getBaseUrl());

        // Robolectric binds no service by itself: the players bind to the real media service.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MediaService.class);
        // create() runs the service's onCreate, so the binder taken from onBind below belongs to a
        // fully created service.
        mService = Robolectric.buildService(MediaService.class).create();
        mediaService = mService.get();
        // Robolectric answers bindService only for an intent registered here, so the players'
        // binds connect to mediaService itself.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MediaService.class), mediaService.onBind(intent));
    }

    @Override
    protected void after() {
        // Order matters: activities close before the service is destroyed, and both happen before
        // draining so that their last posts are drained too. Any failure, including a timeout in
        // idleUntil, becomes an AssertionError that fails the test, while the finally block still
        // runs.
        try {
            for (ActivityController<MainActivity> activity : mActivities) {
                activity.close();
            }
            mService.destroy();
            finishBackgroundWork();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.clearProperty(AppModule.BASE_URL_PROPERTY);
            server.stop();
        }
    }

    /**
     * Waits until the app's executor, its HTTP calls and Room's threads are idle with every reply they
     * posted run, then stops Picasso's dispatcher, the one thread of Picasso's that posts to the main looper.
     */
    private static void finishBackgroundWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The names are provider fields of the generated component; a wrong name or type throws,
        // and after() turns that into a test failure.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) fromGraph(app, "provideHttpExecutorProvider");
        OkHttpClient http = (OkHttpClient) fromGraph(app, "getOkHttpClientProvider");
        idleUntil(() -> {
            // Three parties: two tasks on the disk-IO executor plus this thread. The barrier trips
            // only when two disk-IO threads sit in it at once, so neither is busy with work queued
            // before them. A fresh barrier is built on each poll because a tripped or broken one
            // cannot be reused.
            CyclicBarrier roomIdle = new CyclicBarrier(3);
            for (int i = 0; i < 2; i++) {
                ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
                    try {
                        roomIdle.await();
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                });
            }
            // After 20 seconds this throws TimeoutException and breaks the barrier, so the waiting
            // tasks fail too and idleUntil ends with the exception.
            roomIdle.await(20, TimeUnit.SECONDS);
            // All four must hold in the same poll. If a reply posted to the looper starts new
            // work, the next poll catches it.
            return executor.getActiveCount() == 0 && executor.getQueue().isEmpty()
                    && http.dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
        Picasso picasso = (Picasso) fromGraph(app, "providePicassoProvider");
        // Read through reflection; the dispatcher's thread is joined after shutdown().
        Object dispatcher = field(picasso, "dispatcher");
        picasso.shutdown();
        ((Thread) field(dispatcher, "dispatcherThread")).join(20000);
        // Runs anything the dispatcher posted before it ended, so nothing is left for the next
        // test's looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app's Dagger graph (a DaggerAppComponent) provides through that provider field. */
    private static Object fromGraph(Application app, String provider) throws Exception {
        // Fails with NoSuchFieldException if the component's runtime class does not itself declare
        // that field.
        return ((Provider<?>) field(AlrorenApplication.getAppComponent(app), provider)).get();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Starts MainActivity and lets the splash pass. */
    public MainActivity start() {
        MainActivity activity = launch(null);
        // Advances the paused main looper's clock by six seconds, so the delayed messages posted
        // during setup, the splash's among them, run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    /** Starts MainActivity with that intent (null: the launcher's), as far as resumed; closed when the test ends. */
    public MainActivity launch(Intent intent) {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, intent);
        // Recorded so that after() closes it and controller() can find it.
        mActivities.add(activity);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return activity.setup().get();
    }

    /** The controller of an activity that launch() started, to take it through its lifecycle as the system does. */
    public ActivityController<MainActivity> controller(MainActivity activity) {
        for (ActivityController<MainActivity> controller : mActivities) {
            // Compared by identity, so only the exact instance that launch() returned matches.
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not started through launch()");
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, 20 000 ms from the call. The looper is idled before
        // each check, so a condition that only needs posted work to run returns on the first pass;
        // idleUntil(() -> true) simply idles once.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 20 s");
            }
            // Gives network and database threads time to post their replies before the next pass.
            Thread.sleep(20);
        }
    }

    /** What the content server stand-in answers to a GET of that path. */
    public String get(String path) throws IOException {
        try (InputStream in = new URL(server.getBaseUrl() + path).openStream()) {
            // The \A delimiter makes the whole body one token; an empty body makes next() throw
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A new account in the sign-in stand-in, with the password "secret1", signed out; returns its e-mail. */
    public static String newAccount() {
        // A random UUID gives every call a distinct e-mail, so repeated calls never collide in the
        // shared auth instance.
        String email = UUID.randomUUID() + "@example.com";
        // The result is checked at once, so the task must already be complete when it is returned.
        assertTrue(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").isSuccessful());
        FirebaseAuth.getInstance().signOut();
        return email;
    }

    /**
     * Signs a new account in as the sign-in screen does, and waits until its channel is set and the
     * Home feed that this reloads is in; returns the user's token.
     */
    public static String logIn(MainActivity activity) throws Exception {
        AuthenticationManager auth = activity.mAuthenticationManager;
        // Uses the same password that newAccount() set, and the channel from the activity's
        // config.
        auth.login(newAccount(), "secret1", activity.getAppConfig().getChannelName());
        // Waits for three things: signed in, loading explicitly false, and the feed reload no
        // longer flagged as loading. A null feed flag counts as done.
        idleUntil(() -> auth.isLoggedIn() && Boolean.FALSE.equals(auth.getLoading().getValue())
                && !Boolean.TRUE.equals(activity.mFeedRepo.getIsLoadingAllFeeds().getValue()));
        // Read only after the wait, once the sign-in has finished.
        return auth.getFirebaseAuthenticationToken();
    }

    /** The index'th item shown in the Home row with that title, or null. */
    public static View homeItem(MainActivity activity, String rowTitle, int index) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Returns null while another fragment holds the container or the Home view is not created
        // yet, so callers poll through idleUntil.
        if (!(home instanceof HomeFragment) || home.getView() == null) {
            return null;
        }
        RecyclerView rows = home.getView().findViewById(R.id.list);
        // Only rows currently laid out as child views are searched, so a row that is off screen or
        // not yet bound gives null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            if (title != null && rowTitle.contentEquals(title.getText())) {
                RecyclerView items = rows.getChildAt(i).findViewById(R.id.list);
                // index counts the laid-out item views of that row; past the end gives null.
                return index < items.getChildCount() ? items.getChildAt(index) : null;
            }
        }
        return null;
    }
}
