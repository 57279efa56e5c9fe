/*
 * Drives AuthenticationManager through email and social sign-in against a local test server that
 * Retrofit reaches through Moshi, while a counting listener records each channel-set notification.
 * setUp assigns the manager's analytics and app config fields directly, gives it a themed
 * activity, signs out any current user and idles. Each test calls a sign-in method and idles until
 * the counter or a LiveData reaches an expected value. It then checks that the token, the login
 * flags, the token LiveData and the email agree, both after sign-in and after logOut.
 */
package com.alroren.platform.manager;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationManagerTest {
    private static final String CHANNEL = "wsbr";

    private Server mServer;
    private AuthenticationManager mManager;
    /**
     * Tests wait on this count instead of fixed delays; each channel-set notification adds one.
     */
    private final AtomicInteger mChannelSetCalls = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; its base URL is read back for Retrofit.
        mServer = Server.start(0);
        WebService webService = new Retrofit.Builder().baseUrl(mServer.getBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create()).build().create(WebService.class);
        Context context = RuntimeEnvironment.getApplication();
        mManager = new AuthenticationManager(context, webService);
        // Package-visible fields are assigned by the test itself, before setActivity and any
        // sign-in use them.
        mManager.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mManager.mAppConfig = new AppConfigRepository(context);
        mManager.addChannelSetListener(mChannelSetCalls::incrementAndGet);
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before setup, or creating its views fails.
        activity.get().setTheme(R.style.Theme_AppCompat_Light);
        mManager.setActivity(activity.setup().get());
        // Starts every test with no signed-in user, whatever an earlier test left.
        FirebaseAuth.getInstance().signOut();
        idle();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void emailLoginThenLogOut_keepsTheThreeLoginStatesInStepAndTellsListeners() throws Exception {
        String email = RunningApp.newAccount();

        mManager.login(email, "secret1", CHANNEL);
        // Login completes asynchronously; the first channel-set call marks it done.
        RunningApp.idleUntil(() -> mChannelSetCalls.get() == 1);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The three login views (isLoggedIn, getIsLoggedIn and getTokenLoggedIn) must agree, and
        // the token must match in both the getter and the token LiveData.
        assertEquals("token:" + uid, mManager.getFirebaseAuthenticationToken());
        assertTrue(mManager.isLoggedIn());
        assertEquals(Boolean.TRUE, mManager.getIsLoggedIn().getValue());
        assertEquals(Boolean.TRUE, mManager.getTokenLoggedIn().getValue());
        assertEquals("token:" + uid, mManager.getTokenResultLiveData().getValue().getToken());
        assertEquals(email, mManager.getEmailAddress());
        assertEquals(Boolean.FALSE, mManager.getLoading().getValue());

        // Nothing is idled after logOut, so it must clear all state and notify listeners
        // synchronously; its notification is the second channel-set call.
        mManager.logOut();

        assertEquals(2, mChannelSetCalls.get());
        assertNull(mManager.getFirebaseAuthenticationToken());
        assertFalse(mManager.isLoggedIn());
        assertEquals(Boolean.FALSE, mManager.getIsLoggedIn().getValue());
        assertEquals(Boolean.FALSE, mManager.getTokenLoggedIn().getValue());
        assertNull(mManager.getTokenResultLiveData().getValue());
        assertNull(mManager.getEmailAddress());
    }

    @Test
    public void socialLoginWithoutServerDetails_asksForThemThenCompletesOnSocialRegister() throws Exception {
        mManager.facebookLogin(CHANNEL);
        // A one-element array lets the lambda record the email; any value other than the sentinel
        // ends the wait, including null.
        String[] moreInfoEmail = {"not asked"};
        // Registered after facebookLogin but before any idling, so the request posted during
        // sign-in is still seen.
        mManager.getMoreInfoRequest().observeForever(email -> moreInfoEmail[0] = email);
        RunningApp.idleUntil(() -> !"not asked".equals(moreInfoEmail[0]));
        // The user is signed in, yet no channel is set until the missing details are supplied.
        assertTrue(mManager.isLoggedIn());
        assertEquals(0, mChannelSetCalls.get());

        mManager.socialRegister("fan@example.com", "12345", "07/03/1990", true, CHANNEL);
        RunningApp.idleUntil(() -> mChannelSetCalls.get() == 1);
        assertEquals("fan@example.com", mManager.getEmailAddress());

        // The server now holds the details, so the next sign-in goes straight to the channel.
        mManager.logOut();
        // Resetting the sentinel lets the final assertion detect any new request made during the
        // second sign-in.
        moreInfoEmail[0] = "not asked";
        mManager.facebookLogin(CHANNEL);
        // Three calls in all: one from socialRegister, one from logOut and one from this sign-in.
        RunningApp.idleUntil(() -> mChannelSetCalls.get() == 3);
        assertEquals("not asked", moreInfoEmail[0]);
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
