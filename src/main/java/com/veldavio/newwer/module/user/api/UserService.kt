/*
 * Declares the Retrofit endpoints of the account module: common and third-party login, logout,
 * password change and recovery, phone binding, verification codes, and cancelling a logoff. Each
 * method returns a Flowable, so the request is sent only once that Flowable is subscribed. Most
 * response bodies are parsed as a BaseResult that wraps the typed response.
 */
package com.veldavio.newwer.module.user.api

import com.daltatia.robot.base.model.BaseResult
import com.veldavio.newwer.module.user.bean.req.ReqBindPhone
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode
import com.veldavio.newwer.module.user.bean.req.ReqForgetPassword
import com.veldavio.newwer.module.user.bean.req.ReqLogin
import com.veldavio.newwer.module.user.bean.req.ReqLogout
import com.veldavio.newwer.module.user.bean.req.ReqThirdLogin
import com.veldavio.newwer.module.user.bean.req.ReqUpdatePassword
import com.veldavio.newwer.module.user.bean.resp.RespBindPhone
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode
import com.veldavio.newwer.module.user.bean.resp.RespForgetPassword
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode
import com.veldavio.newwer.module.user.bean.resp.RespLogin
import com.veldavio.newwer.module.user.bean.resp.RespLogoffStatusLogin
import com.veldavio.newwer.module.user.bean.resp.RespLogout
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin
import com.veldavio.newwer.module.user.bean.resp.RespUpdatePassword

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserService {

    /**
     * 三方登录
     */
    @POST("/bluetoothlight/app/v1/account/login/third")
    fun thirdLogin(@Body reqThirdLogin: ReqThirdLogin): Flowable<BaseResult<RespThirdLogin>>

    /**
     * 更新密码
     */
    @PUT("/bluetoothlight/app/v1/account/password")
    fun updatePassword(@Body reqUpdatePassword: ReqUpdatePassword): Flowable<BaseResult<RespUpdatePassword>>

    /**
     * 忘记密码
     */
    @POST("/bluetoothlight/app/v1/account/password/forgot")
    fun forgetPassword(@Body reqForgetPassword: ReqForgetPassword): Flowable<BaseResult<RespForgetPassword>>

    /**
     * Logout is a POST carrying a ReqLogout body; like every other call here except
     * checkVerifyCode, its result is read through BaseResult.
     */
    @POST("/bluetoothlight/app/v1/account/logout")
    fun logout(@Body reqLogout: ReqLogout): Flowable<BaseResult<RespLogout>>

    //****************** 用户登录 **********************************************
    @POST("/bluetoothlight/app/v1/account/login/common")
    fun login(@Body request: ReqLogin): Flowable<BaseResult<RespLogin>>
    //****************** 用户登录 *********************************************

    //****************** 绑定手机号 **********************************************
    @POST("/bluetoothlight/app/v1/account/phone/rebound")
    fun bindPhone(@Body reqBindPhone: ReqBindPhone): Flowable<BaseResult<RespBindPhone>>

    //****************** 用户获取验证码 **********************************************
    @GET("/bluetoothlight/app/v1/common/validatecode")
    fun getVerifyCode(
        @Query("validateMethod") validateMethod: String,
        @Query("validateParam") validateParam: String,
        @Query("msgType") msgType: String,
        @Query("checked") checked: Boolean
    ): Flowable<BaseResult<RespGetVerifyCode>>

    //****************** 校验验证码 **********************************************
    @POST("/bluetoothlight/app/v1/account/validatecode/check")
    fun checkVerifyCode(@Body reqCheckVerifyCode: ReqCheckVerifyCode): Flowable<RespCheckVerifyCode>

    //****************** 注销恢复登录 **********************************************
    @PUT("/bluetoothlight/app/v1/account/logoff/cancel")
    fun logoffStatus(): Flowable<BaseResult<RespLogoffStatusLogin>>
    //****************** 注销恢复登录 *********************************************


}
