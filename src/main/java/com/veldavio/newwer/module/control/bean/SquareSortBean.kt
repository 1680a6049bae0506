/*
 * A name and type pair whose isChecked flag starts false and is left out of equals.
 */
package com.veldavio.newwer.module.control.bean

data class SquareSortBean(
    var name: String,
    //灯光类型, WHITE_LIGHT / COLORAMA
    var type: String
) {
    var isChecked: Boolean = false
}
