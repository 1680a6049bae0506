// Stand-in for Twitter Kit (com.twitter.sdk.android.core): Twitter sign-in is not rebuilt, so
// there is never an active session.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    private final SessionManager sessionManager = new SessionManager();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static class SessionManager {
        public TwitterSession getActiveSession() {
            return null;
        }
    }
}
