/*
 * Result envelope with a status flag, non-null error code and message, and a payload.
 */
package com.daltatia.robot.base.model

data class BaseResult<T>(
    val resultStatus:Boolean,
    val errorCode:String,
    val errorMessage:String,
    val resultData:T
)
