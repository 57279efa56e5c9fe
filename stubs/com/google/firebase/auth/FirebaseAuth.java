/*
 * Stand-in for the Firebase Authentication service's client (com.google.firebase.auth.FirebaseAuth).
 * A plain in-memory account service, one per process, with only the members the app calls:
 * e-mail/password accounts (sign-in, creation, password reset), sign-in with a provider credential
 * (Facebook, Twitter, Google stand-ins), sign-out and the current user.
 *
 * ID tokens: FirebaseUser.getIdToken gives "token:<uid>". The app sends it as the `authorization`
 * value to its server, and the server stand-in (stubs/server) keys each user's state by that value.
 * No crypto: the token only names the account.
 *
 * Password resets send no mail; each accepted request is recorded and can be read through
 * getPasswordResetRequests(), so a test can see that the request reached the service.
 */
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private final Map<String, FirebaseUser> mUsersByEmail = new HashMap<>();
    private final Map<String, String> mPasswords = new HashMap<>();
    private final Map<String, FirebaseUser> mUsersByCredential = new HashMap<>();
    private final List<String> mPasswordResetRequests = new ArrayList<>();
    /**
     * Held only in memory, so a new process starts signed out, whereas the SDK persists the
     * signed-in user across restarts.
     */
    private FirebaseUser mCurrentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!isWellFormed(email)) {
            // Failures here are plain FirebaseAuthException. The SDK uses subclasses with error
            // codes, such as FirebaseAuthInvalidCredentialsException,
            // FirebaseAuthInvalidUserException, FirebaseAuthUserCollisionException and
            // FirebaseAuthWeakPasswordException.
            return Tasks.forException(new FirebaseAuthException(
                    "The email address is not a valid address."));
        }
        FirebaseUser user = mUsersByEmail.get(email.toLowerCase());
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException(
                    "No account has this email address."));
        }
        if (!password.equals(mPasswords.get(user.getUid()))) {
            return Tasks.forException(new FirebaseAuthException(
                    "The password is invalid for this account."));
        }
        return signIn(user);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!isWellFormed(email)) {
            return Tasks.forException(new FirebaseAuthException(
                    "The email address is not a valid address."));
        }
        if (mUsersByEmail.containsKey(email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthException(
                    "This email address is already in use."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException(
                    "A password needs 6 characters or more."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email);
        mUsersByEmail.put(email.toLowerCase(), user);
        mPasswords.put(user.getUid(), password);
        return signIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        if (!isWellFormed(email)) {
            return Tasks.forException(new FirebaseAuthException(
                    "The email address is not a valid address."));
        }
        if (!mUsersByEmail.containsKey(email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthException(
                    "No account has this email address."));
        }
        mPasswordResetRequests.add(email);
        return Tasks.forResult(null);
    }

    /**
     * A provider account signs in as the same user each time; its first sign-in creates that user,
     * without an e-mail address (the provider stand-ins share none).
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.getProvider() + "|" + credential.getToken();
        FirebaseUser user = mUsersByCredential.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString(), null);
            mUsersByCredential.put(key, user);
        }
        return signIn(user);
    }

    public synchronized void signOut() {
        // No auth state listener is told, since none can be added here. The SDK notifies its
        // listeners on sign-out.
        mCurrentUser = null;
    }

    /** Stand-in only: the addresses whose password reset the service accepted, oldest first. */
    public synchronized List<String> getPasswordResetRequests() {
        return Collections.unmodifiableList(new ArrayList<>(mPasswordResetRequests));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        mCurrentUser = user;
        // The task is already complete when returned. The SDK's finishes later, after a server
        // round trip.
        return Tasks.forResult(() -> user);
    }

    private static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("An empty value was given.");
        }
    }

    private static boolean isWellFormed(String email) {
        int at = email.indexOf('@');
        return at > 0 && at == email.lastIndexOf('@') && email.indexOf('.', at) > at + 1
                && !email.endsWith(".") && email.trim().equals(email);
    }
}
