/*
 * Holds one shared Upload; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.veldavio.lanlinghui.ext

object UploadInstance {
    lateinit var upload: com.veldavio.lanlinghui.ext.Upload
}
