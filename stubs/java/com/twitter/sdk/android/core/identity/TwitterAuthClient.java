// Stand-in for Twitter Kit (com.twitter.sdk.android.core): Twitter sign-in is not rebuilt; every
// sign-in fails as one the user cancelled.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Authorization failed, request was canceled."));
    }

    public void cancelAuthorize() {
    }

    /**
     * Sign-in opens no Twitter screen here, so no activity result belongs to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
