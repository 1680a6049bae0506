/*
 * Implements UserAPI by forwarding each call unchanged to mService, inherited from
 * BaseImpl<UserService>. No mapping, retry or scheduler is added here, so callers receive the
 * service's Flowable as is and must handle threading and errors themselves.
 */
package com.veldavio.newwer.module.user.api.impl

import com.daltatia.robot.base.model.BaseResult
import com.veldavio.newwer.http.BaseImpl
import com.veldavio.newwer.module.user.api.UserService
import com.veldavio.newwer.module.user.api.inter.UserAPI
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
import com.veldavio.newwer.module.user.bean.resp.RespLogout
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin
import com.veldavio.newwer.module.user.bean.resp.RespUpdatePassword

import io.reactivex.Flowable

class UserImpl : BaseImpl<UserService>(), UserAPI {


    /**
     * The return type is inferred from the service as Flowable<BaseResult<RespLogin>>, so a change
     * in UserService changes this signature too.
     */
    override fun login(reqlogin: ReqLogin) = mService.login(reqlogin)

    /**
     * This return type is also inferred, as Flowable<BaseResult<RespLogoffStatusLogin>>.
     */
    override fun logoffStatus() = mService.logoffStatus()

    override fun thirdLogin(reqThirdLogin: ReqThirdLogin): Flowable<BaseResult<RespThirdLogin>> =
        mService.thirdLogin(reqThirdLogin)

    override fun updatePassword(reqUpdatePassword: ReqUpdatePassword): Flowable<BaseResult<RespUpdatePassword>> =
        mService.updatePassword(reqUpdatePassword)

    override fun forgetPassword(reqForgetPassword: ReqForgetPassword): Flowable<BaseResult<RespForgetPassword>> =
        mService.forgetPassword(reqForgetPassword)

    override fun logout(reqLogout: ReqLogout): Flowable<BaseResult<RespLogout>> =
        mService.logout(reqLogout)

    override fun bindPhone(reqBindPhone: ReqBindPhone): Flowable<BaseResult<RespBindPhone>> =
        mService.bindPhone(reqBindPhone)

    /**
     * Unlike the other methods, this one yields RespCheckVerifyCode without a BaseResult wrapper,
     * matching the service declaration.
     */
    override fun checkVerifyCode(reqCheckVerifyCode: ReqCheckVerifyCode): Flowable<RespCheckVerifyCode> =
        mService.checkVerifyCode(reqCheckVerifyCode)

    /**
     * The three String parameters are passed by position in the service's order; swapping them
     * would still compile but would send the values under the wrong query names.
     */
    override fun getVerifyCode(
        validateMethod: String,
        validateParam: String,
        msgType: String,
        checked: Boolean
    ): Flowable<BaseResult<RespGetVerifyCode>> =
        mService.getVerifyCode(validateMethod, validateParam, msgType, checked)
}
