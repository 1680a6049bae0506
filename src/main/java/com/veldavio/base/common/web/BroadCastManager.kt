/*
 * Turns a WebView's progress, title and touch-icon events into intents sent with
 * LocalBroadcastManager, so a receiver registered in the same process for the matching action can
 * react. Receivers tell WebViews apart by the EXTRA_KEY integer.
 */
package com.veldavio.base.common.web

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Passes a WebView's chrome events on as local broadcasts. Each carries EXTRA_KEY, the key of the
 * WebView that sent it.
 */
object BroadCastManager {
    const val ACTION_PROGRESS = "com.veldavio.base.web.PROGRESS"
    const val ACTION_TITLE = "com.veldavio.base.web.TITLE"
    const val ACTION_TOUCH_ICON = "com.veldavio.base.web.TOUCH_ICON"
    /**
     * The payload extras are named "progress", "title", "url" and "precomposed"; only EXTRA_KEY is
     * exposed as a constant.
     */
    const val EXTRA_KEY = "key"

    fun onProgressChanged(context: Context, key: Int, progress: Int) =
        send(context, Intent(ACTION_PROGRESS).putExtra(EXTRA_KEY, key).putExtra("progress", progress))

    fun onReceivedTitle(context: Context, key: Int, title: String?) =
        send(context, Intent(ACTION_TITLE).putExtra(EXTRA_KEY, key).putExtra("title", title))

    fun onReceivedTouchIconUrl(context: Context, key: Int, url: String?, precomposed: Boolean) =
        send(context, Intent(ACTION_TOUCH_ICON).putExtra(EXTRA_KEY, key).putExtra("url", url)
            .putExtra("precomposed", precomposed))

    private fun send(context: Context, intent: Intent) {
        // Local broadcasts stay inside this process and are delivered asynchronously on the main
        // thread.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
