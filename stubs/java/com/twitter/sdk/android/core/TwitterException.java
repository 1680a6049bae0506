// Stand-in for Twitter Kit (com.twitter.sdk.android.core): a failed Twitter request.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
