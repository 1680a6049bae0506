/*
 * Result envelope like BaseResult, except the error code and message may be null.
 */
package com.daltatia.robot.base.model

data class BaseNullResult<T>(
    val resultStatus:Boolean,
    val errorCode:String?,
    val errorMessage:String?,
    val resultData:T
)
