/*
 * Models one device as a Serializable leaf entry in a node tree.
 */
package com.veldavio.newwer.http.bean.request

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class Device(
    val deviceId: Int,
    val deviceName: String,
    val deviceNo: String,
    val deviceType: String,
    var electricQuantity: Int,
    val macAddress: String,
    val powerStatus: String,
    var deviceStatus: String,
    var deviceWorkStatus: String,
    var deviceConnectStatus: Int
) : BaseNode(), Serializable {
    /**
     * The getter always returns null, so a device never exposes child nodes in the tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
