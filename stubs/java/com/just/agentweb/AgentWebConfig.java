// Stand-in for AgentWeb (com.just.agentweb): WebView settings shared by the app's pages.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
