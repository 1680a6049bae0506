/*
 * Passes a WebView's progress, page titles and touch icon URLs to BroadCastManager, tagged with
 * the key this client was built with, and mirrors loading progress on a ProgressBar. Each progress
 * update calls setVisible on the bar and then either writes the progress value or, at 100, calls
 * setGone and resets the value.
 */
package com.veldavio.base.common.web

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.veldavio.base.extension.setGone
import com.veldavio.base.extension.setVisible

class MyWebChromeClient(val context: Context, private val progressBar: ProgressBar,
                        private val key: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        BroadCastManager.onProgressChanged(context, key, newProgress)
        setVisible(progressBar)
        // Hide the bar and reset the progress once loading has finished
        val newProgress2 = if (newProgress == 100) {
            setGone(progressBar)
            0
        } else {
            newProgress
        }
        // For example, 45 is written as 45, while 100 calls setGone and writes 0, so the next load
        // starts from an empty bar.
        progressBar.progress = newProgress2
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        BroadCastManager.onReceivedTitle(context, key, title)
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?,
                                        precomposed: Boolean) {
        super.onReceivedTouchIconUrl(view, url, precomposed)
        BroadCastManager.onReceivedTouchIconUrl(context, key, url, precomposed)
    }
}
