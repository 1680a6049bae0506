package com.veldavio.base.extension

import java.security.MessageDigest

object MD5 {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes, e.g. "123456" → "e10adc3949ba59abbe56e057f20f883e".
     */
    @JvmStatic
    fun encryption(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
