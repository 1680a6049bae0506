/*
 * Serialises any object to JSON with one shared Gson instance, which Gson allows across threads.
 */
package com.veldavio.base.extension

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    fun gToJson(any: Any): String = gson.toJson(any)
}
