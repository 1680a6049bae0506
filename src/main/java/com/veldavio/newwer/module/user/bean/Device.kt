/*
 * Holds one device's identity and live status as a tree node that can be serialized.
 */
package com.veldavio.newwer.module.user.bean

import com.chad.library.adapter.base.entity.node.BaseNode

import java.io.Serializable

/**
 * Battery level, device status, work status and connection status are var, so they change in
 * place. All other fields stay fixed.
 */
data class Device(
    // 设备id
    val deviceId: Int,
    // 设备名称
    val deviceName: String,
    // 设备编号
    val deviceNo: String,
    // 设备类型
    val deviceType: String,
    // 设备电量
    var electricQuantity: Int,
    // mac地址
    val macAddress: String,
    // 电源状态
    val powerStatus: String,
    // 设备状态
    var deviceStatus: String,
    // 设备工作状态
    var deviceWorkStatus: String,
    // 设备连接状态
    var deviceConnectStatus: Int
) : BaseNode(), Serializable {

    /**
     * Returns null, so the device is a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
