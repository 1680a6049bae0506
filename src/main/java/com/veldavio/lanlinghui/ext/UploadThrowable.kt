/*
 * Error that carries only a message, passed as the Throwable's message, with no cause.
 */
package com.veldavio.lanlinghui.ext

class UploadThrowable(errorMsg: String) : Throwable(errorMsg)
