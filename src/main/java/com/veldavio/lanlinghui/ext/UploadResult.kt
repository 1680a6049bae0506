/*
 * Carries an upload key with an optional URL and error, both null by default.
 */
package com.veldavio.lanlinghui.ext

data class UploadResult(
    val key: String,
    var ossUrl: String? = null,
    var error: UploadThrowable? = null
)
