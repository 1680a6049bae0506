/*
 * Pairs a WebView WebResourceError with a separate message string.
 */
package com.veldavio.base.common.web

import android.webkit.WebResourceError

class MyWebResourceError(val error: WebResourceError, val msg: String)
