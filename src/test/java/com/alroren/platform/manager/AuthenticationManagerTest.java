package com.alroren.platform.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alroren.platform.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationManagerTest {
    private static final String CHANNEL = "wsbr";

    private Server mServer;
    private WebService mWebService;
    private AuthenticationManager mManager;
    private final AtomicInteger mChannelSetCalls = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        mServer = Server.start(0);
        mWebService = new Retrofit.Builder().baseUrl(mServer.getBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create()).build().create(WebService.class);
        Context context = RuntimeEnvironment.getApplication();
        mManager = new AuthenticationManager(context, mWebService);
        mManager.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mManager.mAppConfig = new AppConfigRepository(context);
        mManager.addChannelSetListener(mChannelSetCalls::incrementAndGet);
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        activity.get().setTheme(R.style.Theme_AppCompat_Light);
        mManager.setActivity(activity.setup().get());
        FirebaseAuth.getInstance().signOut();
        idle();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void emailLoginThenLogOut_keepsTheThreeLoginStatesInStepAndTellsListeners() {
        String email = newAccount("secret1");

        mManager.login(email, "secret1", CHANNEL);
        waitFor(() -> mChannelSetCalls.get() == 1);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("token:" + uid, mManager.getFirebaseAuthenticationToken());
        assertTrue(mManager.isLoggedIn());
        assertEquals(Boolean.TRUE, mManager.getIsLoggedIn().getValue());
        assertEquals(Boolean.TRUE, mManager.getTokenLoggedIn().getValue());
        assertEquals("token:" + uid, mManager.getTokenResultLiveData().getValue().getToken());
        assertEquals(email, mManager.getEmailAddress());
        assertEquals(Boolean.FALSE, mManager.getLoading().getValue());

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
    public void failedEmailLogin_showsTheErrorAndStaysLoggedOut() {
        String email = newAccount("secret1");

        mManager.login(email, "", CHANNEL);
        assertEquals("Please enter your email address and password.", latestDialogMessage());

        mManager.login(email, "wrong-password", CHANNEL);
        waitFor(() -> Boolean.FALSE.equals(mManager.getLoading().getValue())
                && latestDialogMessage().startsWith("The password is invalid"));
        assertFalse(mManager.isLoggedIn());
        assertEquals(Boolean.FALSE, mManager.getIsLoggedIn().getValue());
        assertEquals(0, mChannelSetCalls.get());
    }

    @Test
    public void socialLoginWithoutServerDetails_asksForThemThenCompletesOnSocialRegister() {
        mManager.facebookLogin(CHANNEL);
        String[] moreInfoEmail = {"not asked"};
        mManager.getMoreInfoRequest().observeForever(email -> moreInfoEmail[0] = email);
        waitFor(() -> !"not asked".equals(moreInfoEmail[0]));
        assertTrue(mManager.isLoggedIn());
        assertEquals(0, mChannelSetCalls.get());

        mManager.socialRegister("fan@example.com", "12345", "07/03/1990", true, CHANNEL);
        waitFor(() -> mChannelSetCalls.get() == 1);
        assertEquals("fan@example.com", mManager.getEmailAddress());

        // The server now holds the details, so the next sign-in goes straight to the channel.
        mManager.logOut();
        moreInfoEmail[0] = "not asked";
        mManager.facebookLogin(CHANNEL);
        waitFor(() -> mChannelSetCalls.get() == 3);
        assertEquals("not asked", moreInfoEmail[0]);
    }

    private String newAccount(String password) {
        String email = UUID.randomUUID() + "@example.com";
        assertTrue(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).isSuccessful());
        FirebaseAuth.getInstance().signOut();
        return email;
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
