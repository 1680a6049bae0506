/*
 * Declares the user-account operations: password login, account-cancellation status, SMS code
 * sending and checking, third-party login, phone binding, account cancellation, and password
 * change or reset. Each operation returns an RxJava Flowable. Most operations take one request
 * object. Sending an SMS code instead takes four separate values, and the status query takes no
 * argument. Callers subscribe to the returned stream to receive the outcome.
 */
package com.veldavio.newwer.module.user.api.inter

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

/**
 * Eight of the nine methods wrap their response type in BaseResult. The exception is
 * checkVerifyCode, which emits RespCheckVerifyCode directly, so callers must handle its result
 * differently. Any implementation must keep these exact return types, because subscribers are
 * typed against them.
 */
interface UserAPI {

    /** =========================== 用户登录模块 =========================== **/
    /**
     * 登录接口
     */
    fun login(request: ReqLogin): Flowable<BaseResult<RespLogin>>

    /**
     * 注销状态查询接口
     */
    fun logoffStatus(): Flowable<BaseResult<RespLogoffStatusLogin>>

    /**
     * 发送短信验证码接口
     */
    fun getVerifyCode(validateMethod: String,
                      validateParam: String,
                      msgType: String,
                      checked: Boolean): Flowable<BaseResult<RespGetVerifyCode>>

    /**
     * 校验验证码接口
     */
    fun checkVerifyCode(reqCheckVerifyCode: ReqCheckVerifyCode): Flowable<RespCheckVerifyCode>

    /**
     * 第三方平台登录接口
     */
    fun thirdLogin(reqThirdLogin: ReqThirdLogin): Flowable<BaseResult<RespThirdLogin>>

    /**
     * 绑定手机号接口
     */
    fun bindPhone(reqBindPhone: ReqBindPhone): Flowable<BaseResult<RespBindPhone>>

    /**
     * 注销账号创建接口
     */
    fun logout(logout: ReqLogout): Flowable<BaseResult<RespLogout>>

    /**
     * 修改密码接口
     */
    fun updatePassword(reqUpdatePassword: ReqUpdatePassword): Flowable<BaseResult<RespUpdatePassword>>

    /**
     * 忘记密码接口
     */
    fun forgetPassword(reqForgetPassword: ReqForgetPassword): Flowable<BaseResult<RespForgetPassword>>

}
