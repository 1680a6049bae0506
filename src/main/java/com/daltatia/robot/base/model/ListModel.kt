/*
 * List screen state holding items or an error, plus end-of-data and refresh flags.
 */
package com.daltatia.robot.base.model

data class ListModel<T>(
        val showData: List<T>? = null, //数据
        val showError: String? = null, //错误信息
        val showEnd: Boolean = false,
        val isRefresh: Boolean = false, //是否是刷新模式
        val isFinishRefresh: Boolean = true//是否停止刷新
)
