// Stand-in for Twitter Kit (com.twitter.sdk.android.core): Twitter's API is not reachable; its
// calls fail as not signed in.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * verifyCredentials sends no request: execute throws an IOException, and enqueue reports the
 * failure to the callback at once on the calling thread, where Retrofit would answer later.
 */
public class TwitterApiClient {
    public TwitterApiClient(TwitterSession session) {
    }

    public AccountService getAccountService() {
        return (includeEntities, skipStatus, includeEmail) -> new NotSignedInCall<>();
    }

    private static class NotSignedInCall<T> implements Call<T> {
        private boolean executed;
        private boolean canceled;

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw new IOException("Not signed in to Twitter");
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            executed = true;
            callback.onFailure(this, new IOException("Not signed in to Twitter"));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new NotSignedInCall<>();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/1.1/account/verify_credentials.json").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
