/*
 * Holds one ruler entry; the entry counts as empty when its data is null.
 */
package com.veldavio.timeruler.bean

data class TimeItem(
    val flag: Int = -1, //-1:默认
    val backgroundColor: Int,
    val data: Any?
) {
    fun isEmpty(): Boolean {
        return data == null
    }
}
