/*
 * Drives the account screens of the running app through their views. It covers email login and its
 * error messages, social logins that continue on a more-info screen, sign-up, refused requests,
 * password reset, the profile with sign-out, and the legal link on each sign-in screen. Every
 * screen is a fragment in the fullscreen container, read by top(). Taps go through click, which
 * idles the main looper afterwards. Results are checked against FirebaseAuth, the latest dialog's
 * message, and the user record fetched from the server through the rule.
 */
package com.alroren.platform.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.WebViewFragment;
import com.alroren.platform.forgot.ForgotFragment;
import com.alroren.platform.profile.ProfileFragment;
import com.alroren.platform.signup.MoreInfoFragment;
import com.alroren.platform.signup.SignUpFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/**
 * The account jobs as the running app offers them: the header opens the sign-in screen (or the
 * profile once signed in), and the sign-in screens lead to each other through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountJobsTest {
    /**
     * Starts the app and gives access to the server through mApp.get.
     */
    @Rule
    public RunningApp mApp = new RunningApp();

    private MainActivity mActivity;

    @Before
    public void setUp() {
        // The sign-in service stand-in lives as long as the process: start each test signed out.
        FirebaseAuth.getInstance().signOut();
        // Each test gets a newly started activity with no screen open.
        mActivity = mApp.start();
    }

    @Test
    public void emailLogin_showsTheCheckedErrorsThenSignsInAndClosesTheScreen() throws Exception {
        // Returns the email of an account that accepts "secret1" as its password, as the later
        // login shows.
        String email = RunningApp.newAccount();
        Fragment login = openAccount();
        assertTrue(login instanceof LoginFragment);

        // With both fields empty, the check and its message happen without any server call.
        click(login, R.id.auth_email_login);
        assertEquals("Please enter your email address and password.", latestDialogMessage());

        type(login, R.id.auth_email, email);
        type(login, R.id.auth_pass, "wrong-password");
        click(login, R.id.auth_email_login);
        // A wrong password is refused only after a reply, so the message is polled for, and the
        // login screen must stay on top.
        RunningApp.idleUntil(() -> latestDialogMessage().startsWith("The password is invalid"));
        assertSame(login, top());

        type(login, R.id.auth_pass, "secret1");
        click(login, R.id.auth_email_login);
        // A closed fullscreen container means the login succeeded.
        RunningApp.idleUntil(() -> top() == null);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // Once signed in, the header opens the profile instead of the login screen.
        assertTrue(openAccount() instanceof ProfileFragment);
    }

    @Test
    public void socialLogins_askForTheMissingDetailsAndMoreInfoRegistersThem() throws Exception {
        int[] buttons = {R.id.auth_facebook, R.id.auth_twitter, R.id.auth_google};
        for (int button : buttons) {
            // Every pass reopens the login screen, since the previous pass left the container
            // empty.
            mActivity.goToLogin();
            idle();
            click(top(), button);
            RunningApp.idleUntil(() -> top() instanceof MoreInfoFragment);
            Fragment moreInfo = top();

            // Putting the button id in the email gives each provider its own address.
            type(moreInfo, R.id.auth_email, "fan" + button + "@example.com");
            type(moreInfo, R.id.auth_zip, "30301");
            // The month is zero-based as in DatePickerDialog, so 1990, 6, 3 is stored as
            // "07/03/1990".
            pickBirthDate(moreInfo, 1990, 6, 3);
            click(moreInfo, R.id.auth_male);
            click(moreInfo, R.id.auth_email_login);
            RunningApp.idleUntil(() -> top() == null);

            JSONObject user = serverUser();
            assertEquals("fan" + button + "@example.com", user.getString("email"));
            assertEquals("30301", user.getString("zip"));
            assertEquals("07/03/1990", user.getString("birth"));
            // The server record must also carry the app's channel, wsbr.
            assertEquals("wsbr", user.getString("channel"));
        }
    }

    @Test
    public void signUp_createsTheAccountAndRegistersTheUserWithTheServer() throws Exception {
        click(openAccount(), R.id.auth_register_text2);
        Fragment signUp = top();
        assertTrue(signUp instanceof SignUpFragment);

        // A random address keeps this sign-up from hitting an account made earlier in the same
        // process.
        String email = UUID.randomUUID() + "@example.com";
        type(signUp, R.id.auth_email, email);
        type(signUp, R.id.auth_pass, "secret1");
        type(signUp, R.id.auth_zip, "30301");
        // Month 0 is January, so this is stored as "01/31/1985".
        pickBirthDate(signUp, 1985, 0, 31);
        click(signUp, R.id.auth_female);
        click(signUp, R.id.auth_email_login);
        RunningApp.idleUntil(() -> top() == null);

        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        JSONObject user = serverUser();
        assertEquals(email, user.getString("email"));
        assertEquals("30301", user.getString("zip"));
        assertEquals("01/31/1985", user.getString("birth"));
        assertEquals("wsbr", user.getString("channel"));
    }

    @Test
    public void refusedRequests_showWhyAndLeaveTheScreenOpenAndTheUserLoggedOut() throws Exception {
        String email = RunningApp.newAccount();
        click(openAccount(), R.id.auth_register_text2);
        Fragment signUp = top();
        type(signUp, R.id.auth_email, email);
        type(signUp, R.id.auth_pass, "secret2");
        click(signUp, R.id.auth_email_login);
        // The email already belongs to an account, so creation is refused and the reason is shown.
        RunningApp.idleUntil(() -> latestDialogMessage().contains("already in use"));
        assertSame(signUp, top());
        // The spinner is hidden again, and nobody is signed in after the refusal.
        assertEquals(View.GONE, signUp.getView().findViewById(R.id.progressspinner).getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        click(signUp, R.id.auth_log_in_text);
        click(top(), R.id.auth_forgot_text);
        click(top(), R.id.auth_email_login);
        // An empty reset form is checked without a server call, and the screen stays open.
        assertEquals("Please enter your email address.", latestDialogMessage());
        assertTrue(top() instanceof ForgotFragment);
    }

    @Test
    public void forgotPassword_sendsTheResetRequestToTheSignInService() throws Exception {
        String email = RunningApp.newAccount();
        click(openAccount(), R.id.auth_forgot_text);
        Fragment forgot = top();
        assertTrue(forgot instanceof ForgotFragment);

        type(forgot, R.id.forgot_email, email);
        click(forgot, R.id.auth_email_login);
        // Waits until the sign-in service has the reset request for this email, then idles once
        // more so the confirmation dialog is posted.
        RunningApp.idleUntil(() -> FirebaseAuth.getInstance().getPasswordResetRequests().contains(email));
        idle();
        assertEquals("A password reset email has been sent to " + email + ".", latestDialogMessage());
    }

    @Test
    public void profile_showsTheSignedInEmailAndSignOutLogsOut() throws Exception {
        String email = RunningApp.newAccount();
        Fragment login = openAccount();
        type(login, R.id.auth_email, email);
        type(login, R.id.auth_pass, "secret1");
        click(login, R.id.auth_email_login);
        RunningApp.idleUntil(() -> top() == null);

        Fragment profile = openAccount();
        assertTrue(profile instanceof ProfileFragment);
        assertEquals(email, ((TextView) profile.getView().findViewById(R.id.user_email)).getText().toString());

        // Sign-out takes effect at once; the profile stays open until it is closed.
        click(profile, R.id.auth_signOut);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        click(profile, R.id.auth_close);
        assertTrue(openAccount() instanceof LoginFragment);
    }

    @Test
    public void legalLink_opensTheLegalPageFromEverySignInScreen() throws Exception {
        // Every legal link must load this URL from the app config.
        String legalUrl = mActivity.getAppConfig().getUserLegalUrl();
        assertNotNull(legalUrl);

        Fragment login = openAccount();
        assertLegalOpens(login, legalUrl);
        click(login, R.id.auth_forgot_text);
        assertLegalOpens(top(), legalUrl);
        click(top(), R.id.auth_close);

        // Sign-up takes the sign-in screen's place, so closing it leaves the sign-in screens.
        login = openAccount();
        click(login, R.id.auth_register_text2);
        // Opening sign-up removes the login fragment, so closing sign-up leaves the container
        // empty.
        assertFalse(login.isAdded());
        assertLegalOpens(top(), legalUrl);
        click(top(), R.id.auth_close);
        assertNull(top());

        mActivity.goToLogin();
        idle();
        click(top(), R.id.auth_facebook);
        RunningApp.idleUntil(() -> top() instanceof MoreInfoFragment);
        // The more-info screen reached through a social login has the same legal link.
        assertLegalOpens(top(), legalUrl);
    }

    /** Taps Legal, checks the web view loads the legal page, then goes back to the screen. */
    private void assertLegalOpens(Fragment screen, String legalUrl) {
        click(screen, R.id.auth_legal);
        Fragment legal = top();
        assertTrue(legal instanceof WebViewFragment);
        WebView webView = legal.getView().findViewById(R.id.main_web_view);
        assertEquals(legalUrl, shadowOf(webView).getLastLoadedUrl());
        // The activity's own back handler, which must return to the same fragment instance, not a
        // new one.
        mActivity.onBackButtonPressed();
        idle();
        assertTrue(screen == top());
    }

    /** The header: the sign-in screen when logged out, the profile when signed in. */
    private Fragment openAccount() {
        // Tapping the header opens the login screen or the profile; top() returns whichever is
        // shown.
        mActivity.findViewById(R.id.main_header).performClick();
        idle();
        return top();
    }

    private Fragment top() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_container);
    }

    private static void pickBirthDate(Fragment screen, int year, int month, int day) {
        click(screen, R.id.auth_birth);
        // The latest dialog must be the birth date picker opened by the tap; the positive button
        // applies the date.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Typing needs no idle; the text is read only when a button is clicked.
     */
    private static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        idle();
    }

    private static String userId() {
        // Only valid while someone is signed in; getCurrentUser is null otherwise.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The signed-in user's record as the server keeps it. */
    private JSONObject serverUser() throws Exception {
        // The server reads the user record with "token:" plus the user id as authorization.
        return new JSONObject(mApp.get("user?authorization=token:" + userId()));
    }

    private static String latestDialogMessage() {
        // Fails the test if no dialog has shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        // Returns an empty string when the dialog has no message view, so startsWith and contains
        // checks inside idleUntil keep polling.
        return message == null ? "" : message.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
