// Stand-in for Twitter Kit (com.twitter.sdk.android.core): a signed-in user's token (no session
// exists in the stand-in, so it carries nothing).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
}
