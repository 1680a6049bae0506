/*
 * Holds a type, a name and two icon resources. The three-argument constructor passes an empty
 * type.
 */
package com.veldavio.newwer.module.control.bean

data class LightSourceLibBean(
    //光源类型
    var type: String,
    var name: String,
    //默认图标
    var res: Int,
    //选中图标
    var selRes: Int
) {
    constructor(name: String, res: Int, selRes: Int) : this("", name, res, selRes)
}
