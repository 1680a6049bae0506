package com.veldavio.newwer.device.util

/** Upper-case hex, e.g. "78 82 01 32" with spaces or "78820132" without. */
fun ByteArray.toHexString(withSpace: Boolean): String =
    joinToString(if (withSpace) " " else "") { String.format("%02X", it.toInt() and 0xFF) }

/** Two hex digits per byte, e.g. "AABBCCDDEEFF" gives six bytes. */
fun String.hex2ByteArray(): ByteArray =
    chunked(2).map { it.toInt(16).toByte() }.toByteArray()
