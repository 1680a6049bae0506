/*
 * Describes a device group with its devices, statuses and organization coordinates, as a
 * serializable tree node.
 */
package com.veldavio.newwer.module.user.bean

import com.chad.library.adapter.base.entity.node.BaseNode

import java.io.Serializable

/**
 * childNode comes from the constructor and is not derived from devices, so the two lists can
 * differ. devices may be null and can be reassigned.
 */
data class GroupResponse(
    // 设备列表
    var devices: List<Device>?,
    //  分组id
    val groupId: Int,
    //  分组编号
    val groupNo: String,
    // 分组在线状态
    val groupStatus: String,
    // 电源状态
    val powerStatus: String,


    // 组织纬度
    val organizationLatitude: Double,
    // 组织经度
    val organizationLongitude: Double,

    override val childNode: MutableList<BaseNode>?

) : BaseNode(), Serializable
