/*
 * Routes media traffic between sessions and controllers inside the test process. The session and
 * controller shadows record every instance they construct in two static lists shared by all three
 * shadows. A session's setMetadata walks the controller list, and a transport control walks the
 * session list, each pairing the two by equal session tokens. Only instances constructed while
 * these shadows are active are ever found.
 */
package com.quavaren.media.service;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: Robolectric's media session has no system service behind it, so controllers'
 * transport controls and the session's metadata go nowhere. These shadows route them in process,
 * as the system does: a control reaches the session's callback, and metadata reaches the
 * session's controllers. (Playback state already travels in process through the compat session.)
 * Use with @Config(shadows = {RoutedSession.class, RoutedController.class, RoutedTransportControls.class}).
 */
public final class SessionRoutingShadows {
    /**
     * Every session constructed under RoutedSession, oldest first. Nothing here removes one, so
     * released sessions stay listed and can still match a token.
     */
    private static final List<MediaSession> sSessions = new ArrayList<>();
    /**
     * Every controller constructed under RoutedController, oldest first and never removed here.
     * One session may have several controllers.
     */
    private static final List<MediaController> sControllers = new ArrayList<>();

    private SessionRoutingShadows() {
    }

    @Implements(MediaSession.class)
    public static class RoutedSession extends ShadowMediaSession {
        @RealObject
        private MediaSession mSession;

        @Override
        @Implementation
        protected void __constructor__(Context context, String tag) {
            // The stock shadow's constructor runs first, and only then is the session put in the
            // shared list.
            super.__constructor__(context, tag);
            sSessions.add(mSession);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // Delivers to each recorded controller of this session. The metadata is not kept on
            // the session, so a controller created afterwards sees none.
            for (MediaController controller : sControllers) {
                if (controller.getSessionToken().equals(mSession.getSessionToken())) {
                    ShadowMediaController shadow = shadowOf(controller);
                    shadow.setMetadata(metadata);
                    // The metadata is stored before the callbacks fire, so an onMetadataChanged
                    // handler that calls getMetadata reads the new value.
                    shadow.executeOnMetadataChanged(metadata);
                }
            }
        }
    }

    @Implements(MediaController.class)
    public static class RoutedController extends ShadowMediaController {
        @RealObject
        private MediaController mController;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            sControllers.add(mController);
        }
    }

    /**
     * Has no stock parent shadow. Each control names the session's matching dispatch method,
     * followed by the arguments that come after the caller info.
     */
    @Implements(MediaController.TransportControls.class)
    public static class RoutedTransportControls {
        @RealObject
        private MediaController.TransportControls mControls;

        @Implementation
        protected void play() {
            dispatch("dispatchPlay");
        }

        @Implementation
        protected void pause() {
            dispatch("dispatchPause");
        }

        @Implementation
        protected void stop() {
            dispatch("dispatchStop");
        }

        @Implementation
        protected void seekTo(long pos) {
            // pos travels boxed as a Long in the varargs array, and Method.invoke unboxes it for
            // the long parameter.
            dispatch("dispatchSeekTo", pos);
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            dispatch("dispatchPlayFromMediaId", mediaId, extras);
        }

        @Implementation
        protected void playFromSearch(String query, Bundle extras) {
            dispatch("dispatchPlayFromSearch", query, extras);
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            dispatch("dispatchCustomAction", action, args);
        }

        /**
         * Reads the owning controller from the inner class's this$0 reference, takes its token,
         * and calls the named method on the first recorded session with an equal token. When no
         * session or no method matches, the control is dropped without any error.
         */
        private void dispatch(String name, Object... args) {
            try {
                Field outer = MediaController.TransportControls.class.getDeclaredField("this$0");
                outer.setAccessible(true);
                MediaSession.Token token = ((MediaController) outer.get(mControls)).getSessionToken();
                for (MediaSession session : sSessions) {
                    if (!session.getSessionToken().equals(token)) {
                        continue;
                    }
                    for (Method method : MediaSession.class.getDeclaredMethods()) {
                        // Methods are matched by name and parameter count only, where the count
                        // includes a leading caller-info parameter. For example, seekTo(5000)
                        // gives args of length 1, so the dispatchSeekTo that has two parameters is
                        // taken.
                        if (method.getName().equals(name) && method.getParameterTypes().length == args.length + 1) {
                            Object[] callArgs = new Object[args.length + 1];
                            callArgs[0] = new MediaSessionManager.RemoteUserInfo("test", Process.myPid(), Process.myUid());
                            System.arraycopy(args, 0, callArgs, 1, args.length);
                            method.setAccessible(true);
                            method.invoke(session, callArgs);
                            // Stops at the first match, so a control reaches at most one session
                            // even when several share the token.
                            return;
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Reflection failures, such as a missing this$0 field, surface as an unchecked
                // exception that wraps the cause.
                throw new IllegalStateException(e);
            }
        }
    }
}
