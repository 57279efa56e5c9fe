/*
 * Runs each sign-in as a chain of asynchronous steps. The chosen method turns loading on and
 * authenticates with the service, then readToken stores the ID token and calls the next step:
 * social sign-ins pass through checkUser and new accounts through registerUser. Every successful
 * chain ends in setChannel, which turns loading off, notifies listeners and emits the pending
 * destination. Any failed step goes to fail, which turns loading off and reports the error as a
 * dialog on the current activity or, with none set, to the log. Results are written to LiveData
 * with setValue, so these calls and their callbacks are expected on the main thread.
 */
package com.alroren.platform.manager;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alroren.platform.R;
import com.alroren.platform.model.Channel;
import com.alroren.platform.model.User;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.DialogUtil;
import com.alroren.platform.util.LogInDestination;
import com.alroren.platform.util.PreferencesManager;
import com.alroren.platform.util.SingleLiveEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Signs the user in and out (e-mail/password, Facebook, Twitter, Google) and keeps the signed-in
 * state and the ID token that every server call sends as its authorization.
 * After a sign-in the user's channel is set on the server, then the ChannelSetListeners are told
 * so the feed reloads as the user's; sign-out tells them too, so it reloads anonymously.
 */
@Singleton
public class AuthenticationManager {
    private static final String TAG = AuthenticationManager.class.getSimpleName();

    /**
     * Told once the user's channel is set on the server after a sign-in, and after a sign-out.
     */
    public interface ChannelSetListener {
        void onChannelSet();
    }

    @Inject
    PreferencesManager mPrefs;
    @Inject
    AppConfigRepository mAppConfig;
    @Inject
    Context mContext;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    private final WebService mWebService;
    private final FirebaseAuth mAuth;
    /**
     * One callback manager shared by every facebookLogin call; each call registers its own
     * callback on it.
     */
    private final CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();
    /**
     * Copy-on-write, so a listener added while notifyChannelSet is iterating causes no
     * ConcurrentModificationException; this class has no way to remove listeners.
     */
    private final List<ChannelSetListener> mChannelSetListeners = new CopyOnWriteArrayList<>();

    // The three forms of the login state (isLoggedIn, getIsLoggedIn, getTokenLoggedIn) all follow
    // mToken: it is set only while a user is signed in and is cleared on sign-out.
    private String mToken;
    /**
     * Starts false in the constructor and turns true in setToken; only logOut sets it back to
     * false.
     */
    private final MutableLiveData<Boolean> mIsLoggedIn = new MutableLiveData<>();
    /**
     * Latest token result; null after logOut, after a refresh with no user and after a failed
     * refresh.
     */
    private final MutableLiveData<GetTokenResult> mTokenResult = new MutableLiveData<>();
    /**
     * True from the start of a request until it succeeds, is cancelled or fails; checkUser also
     * clears it when it asks for more details.
     */
    private final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
    private final SingleLiveEvent<String> mMoreInfoRequest = new SingleLiveEvent<>();
    private final SingleLiveEvent<LogInDestination> mLogInCompleted = new SingleLiveEvent<>();

    /**
     * Used to start the Facebook and Twitter sign-in screens and to show dialogs; while it is
     * null, errors and messages only go to the log.
     */
    private Activity mActivity;
    /**
     * Read and reset to NONE by setChannel on each completed sign-in, so a destination applies to
     * one sign-in only.
     */
    private LogInDestination mPostLogInDestination = LogInDestination.NONE;
    /**
     * E-mail taken from the server or the registration details, used by getEmailAddress when the
     * service user has none; logOut clears it.
     */
    private String mUserEmail;

    @Inject
    public AuthenticationManager(Context context, WebService webService) {
        mContext = context;
        mWebService = webService;
        mAuth = FirebaseAuth.getInstance();
        // Logged out until a token is read; set off the main thread, the values come a moment later.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (MutableLiveData<Boolean> state : Arrays.asList(mIsLoggedIn, mLoading)) {
            if (mainThread) {
                state.setValue(false);
            } else {
                state.postValue(false);
            }
        }

        // A user still signed in with the service is logged in as soon as the token is read.
        FirebaseUser user = mAuth.getCurrentUser();
        if (user != null) {
            // false lets the service return its cached token while it is still valid instead of
            // forcing a new one.
            user.getIdToken(false).addOnCompleteListener(task -> {
                // Comparing with the user captured above drops a result that arrives after
                // sign-out or after another user signs in, so a stale token is not stored.
                if (task.isSuccessful() && mAuth.getCurrentUser() == user) {
                    setToken(task.getResult());
                }
            });
        }
    }

    /**
     * Logs one analytics event that carries a single string parameter under the given key.
     */
    public void sendLogEvent(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * The activity is kept until replaced; facebookLogin, twitterLogin and every dialog use
     * whatever activity is set at the moment they run.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setPostLogInDestination(LogInDestination destination) {
        mPostLogInDestination = destination;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addChannelSetListener(ChannelSetListener listener) {
        mChannelSetListeners.add(listener);
    }

    /**
     * Requires both a stored token and a current service user, so either one missing reads as
     * logged out.
     */
    public boolean isLoggedIn() {
        return mToken != null && mAuth.getCurrentUser() != null;
    }

    public LiveData<Boolean> getIsLoggedIn() {
        return mIsLoggedIn;
    }

    /**
     * Returns the same LiveData as getIsLoggedIn.
     */
    public LiveData<Boolean> getTokenLoggedIn() {
        return mIsLoggedIn;
    }

    /**
     * @return the signed-in user's ID token, or null when logged out
     */
    public String getFirebaseAuthenticationToken() {
        return mToken;
    }

    public LiveData<GetTokenResult> getTokenResultLiveData() {
        return mTokenResult;
    }

    /**
     * Reads the token again; the result comes through getTokenResultLiveData (null when it can't
     * be had).
     */
    public void refreshAuthenticationToken(boolean force) {
        FirebaseUser user = mAuth.getCurrentUser();
        // With no user there is no token to read, so observers get null at once.
        if (user == null) {
            mTokenResult.setValue(null);
            return;
        }
        // force true asks the service for a new token even while the cached one is still valid.
        user.getIdToken(force).addOnCompleteListener(task -> {
            if (task.isSuccessful() && mAuth.getCurrentUser() == user) {
                setToken(task.getResult());
            } else {
                // A failure and a change of user both surface as null; mToken keeps its previous
                // value.
                mTokenResult.setValue(null);
            }
        });
    }

    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    /**
     * Emits, once, the e-mail to fill in when a social sign-in's user lacks the details the server
     * keeps; the host then shows MoreInfoFragment.
     */
    public LiveData<String> getMoreInfoRequest() {
        return mMoreInfoRequest;
    }

    /**
     * Emits, once per completed sign-in, where the app should go next (set through
     * setPostLogInDestination).
     */
    public LiveData<LogInDestination> getLogInCompleted() {
        return mLogInCompleted;
    }

    /**
     * Prefers the service user's e-mail and falls back to mUserEmail. For example, a signed-in
     * user whose service account has no e-mail gets the address stored by checkUser or
     * registerUser; with no user at all the result is null.
     */
    public String getEmailAddress() {
        FirebaseUser user = mAuth.getCurrentUser();
        if (user == null) {
            return null;
        }
        return user.getEmail() != null ? user.getEmail() : mUserEmail;
    }

    public void login(String email, String password, String channelName) {
        // Blank input shows an error and returns before mLoading or the service is touched.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showError(mContext.getString(R.string.auth_error_email_password_required));
            return;
        }
        mLoading.setValue(true);
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The channel is set only after the token is stored, because the server call sends
                // mToken.
                readToken(() -> setChannel(channelName));
            } else {
                fail(task.getException());
            }
        });
    }

    public void register(String email, String password, String zip, String birth, Boolean isFemale, String publisherId) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showError(mContext.getString(R.string.auth_error_email_password_required));
            return;
        }
        mLoading.setValue(true);
        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // publisherId is used both as a field of the User and as the channel name to set
                // afterwards.
                readToken(() -> registerUser(new User(email, zip, birth, isFemale, publisherId), publisherId));
            } else {
                fail(task.getException());
            }
        });
    }

    /**
     * Sends the details asked for after a social sign-in, then sets the channel.
     */
    public void socialRegister(String email, String zip, String birth, Boolean female, String channelName) {
        // Expects a user who is already signed in with the token in mToken, as after checkUser
        // asked for more details; registerUser sends that token.
        mLoading.setValue(true);
        registerUser(new User(email, zip, birth, female, channelName), channelName);
    }

    public void forgotPassword(String email) {
        if (TextUtils.isEmpty(email)) {
            showError(mContext.getString(R.string.auth_error_email_required));
            return;
        }
        mLoading.setValue(true);
        mAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // A reset e-mail has no token or channel step, so success ends the request here
                // and shows a confirmation.
                mLoading.setValue(false);
                showMessage(mContext.getString(R.string.auth_password_reset_sent, email));
            } else {
                fail(task.getException());
            }
        });
    }

    public void facebookLogin(String channelName) {
        mLoading.setValue(true);
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The Facebook access token is exchanged for a service credential; from here on
                // the flow is the same as for Twitter and Google.
                socialSignIn(FacebookAuthProvider.getCredential(result.getAccessToken().getToken()), channelName);
            }

            @Override
            public void onCancel() {
                // Cancelling only turns loading off; no message is shown.
                mLoading.setValue(false);
            }

            @Override
            public void onError(FacebookException error) {
                fail(error);
            }
        });
        // Asks for e-mail and public profile read permissions, starting the login screen from
        // mActivity.
        loginManager.logInWithReadPermissions(mActivity, Arrays.asList("email", "public_profile"));
    }

    public void twitterLogin(String channelName) {
        mLoading.setValue(true);
        new TwitterAuthClient().authorize(mActivity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                // A Twitter credential needs both the token and its secret.
                socialSignIn(TwitterAuthProvider.getCredential(authToken.token, authToken.secret), channelName);
            }

            @Override
            public void failure(TwitterException exception) {
                fail(exception);
            }
        });
    }

    /**
     * Google sign-in takes the channel from the app config.
     */
    public void googleSignIn() {
        mLoading.setValue(true);
        // Asks for an ID token for the server client ID, which is what GoogleAuthProvider turns
        // into a service credential.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mContext.getString(R.string.auth_google_server_client_id))
                .build();
        // silentSignIn shows no account picker; it succeeds only for an account already signed in
        // to this app, and otherwise the task fails into fail.
        Task<GoogleSignInAccount> signIn = GoogleSignIn.getClient(mContext, options).silentSignIn();
        signIn.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The second argument is the access token; only the ID token is passed.
                socialSignIn(GoogleAuthProvider.getCredential(task.getResult().getIdToken(), null),
                        mAppConfig.getChannelName());
            } else {
                fail(task.getException());
            }
        });
    }

    public void logOut() {
        // Signs out of the service and of Facebook before clearing the local state, so isLoggedIn
        // is false from here on.
        mAuth.signOut();
        LoginManager.getInstance().logOut();
        mToken = null;
        mUserEmail = null;
        // setValue here means logOut must be called on the main thread.
        mIsLoggedIn.setValue(false);
        mTokenResult.setValue(null);
        // Listeners run after the token is cleared, so anything they load goes out without
        // authorization.
        notifyChannelSet();
    }

    /**
     * Social sign-ins go through checkUser instead of straight to setChannel, because the server
     * may lack the zip or birth date for such a user.
     */
    private void socialSignIn(AuthCredential credential, String channelName) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                readToken(() -> checkUser(channelName));
            } else {
                fail(task.getException());
            }
        });
    }

    /**
     * Stores the current user's token before running next, so every server call made in next sees
     * mToken set. With no user it fails with the plain server error.
     */
    private void readToken(Runnable next) {
        FirebaseUser user = mAuth.getCurrentUser();
        if (user == null) {
            fail(null);
            return;
        }
        user.getIdToken(false).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                setToken(task.getResult());
                next.run();
            } else {
                fail(task.getException());
            }
        });
    }

    /**
     * mToken is set before observers are notified, so an observer calling
     * getFirebaseAuthenticationToken already sees the new value.
     */
    private void setToken(GetTokenResult result) {
        mToken = result.getToken();
        mTokenResult.setValue(result);
        mIsLoggedIn.setValue(true);
    }

    /**
     * A social user whose zip or birth date the server lacks is sent to fill them in; the others
     * go on to set the channel.
     */
    private void checkUser(String channelName) {
        // Sends the token that readToken stored as the request's authorization.
        mWebService.retrieveUser(mToken).enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                // A 404 is not a failure: it is handled like a user with missing details, so a 404
                // with no body leads to the more-info request with the service user's e-mail. Any
                // other error status fails.
                if (!response.isSuccessful() && response.code() != 404) {
                    fail(null);
                } else if (user == null || TextUtils.isEmpty(user.getZip()) || TextUtils.isEmpty(user.getBirth())) {
                    mLoading.setValue(false);
                    // Prefers the e-mail the server holds, else the one from getEmailAddress.
                    mMoreInfoRequest.setValue(user != null && user.getEmail() != null ? user.getEmail() : getEmailAddress());
                } else {
                    // Kept so that getEmailAddress can answer when the service user has no e-mail.
                    mUserEmail = user.getEmail();
                    setChannel(channelName);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                fail(t);
            }
        });
    }

    private void registerUser(User user, String channelName) {
        // Only a success status moves on to setChannel; the reply body is not read.
        mWebService.registerUser(mToken, user).enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    // The e-mail comes from the User that was sent, not from the reply.
                    mUserEmail = user.getEmail();
                    setChannel(channelName);
                } else {
                    fail(null);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                fail(t);
            }
        });
    }

    private void setChannel(String channelName) {
        // Only the status of the reply matters; the returned channel list is not read here.
        mWebService.getChannelId(channelName, mToken).enqueue(new retrofit2.Callback<List<Channel>>() {
            @Override
            public void onResponse(Call<List<Channel>> call, Response<List<Channel>> response) {
                if (response.isSuccessful()) {
                    // Loading turns off and listeners reload before the destination is emitted.
                    // The destination is then reset, so a later sign-in without a new
                    // setPostLogInDestination emits NONE.
                    mLoading.setValue(false);
                    notifyChannelSet();
                    LogInDestination destination = mPostLogInDestination;
                    mPostLogInDestination = LogInDestination.NONE;
                    mLogInCompleted.setValue(destination);
                } else {
                    fail(null);
                }
            }

            @Override
            public void onFailure(Call<List<Channel>> call, Throwable t) {
                fail(t);
            }
        });
    }

    private void notifyChannelSet() {
        // Listeners run one after another on the caller's thread, in the order they were added.
        for (ChannelSetListener listener : mChannelSetListeners) {
            listener.onChannelSet();
        }
    }

    /**
     * Ends the request in flight and shows why; a server reply with no reason gets a plain message.
     */
    private void fail(Throwable error) {
        // error is null when the server answered with an error status; the log still records the
        // failure.
        Log.w(TAG, "Authentication request failed", error);
        mLoading.setValue(false);
        // For example, fail(null) after a 500 reply shows auth_error_server, while an exception
        // that carries a message shows that message.
        showError(error != null && error.getMessage() != null
                ? error.getMessage() : mContext.getString(R.string.auth_error_server));
    }

    /**
     * Shows a dialog titled with the warning string on the current activity; with no activity set,
     * the message is only logged.
     */
    private void showError(String message) {
        if (mActivity != null) {
            DialogUtil.showMessage(mActivity, mActivity.getString(R.string.warning), message);
        } else {
            Log.w(TAG, message);
        }
    }

    /**
     * Like showError but the dialog has no title, and without an activity the message is logged at
     * info level.
     */
    private void showMessage(String message) {
        if (mActivity != null) {
            DialogUtil.showMessage(mActivity, null, message);
        } else {
            Log.i(TAG, message);
        }
    }
}
