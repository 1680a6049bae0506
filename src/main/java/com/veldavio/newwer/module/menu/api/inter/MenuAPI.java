/*
 * Declares the account and menu calls: menu data, unread count, version and upload checks, phone
 * and verification-code checks, lookup lists, account binding, profile edit, logoff and feedback.
 * Results come back as Flowables, some wrapped in BaseResult and some bare, so each caller must
 * unwrap according to the declared type. Only the annotated methods state their own HTTP verb and
 * path through Retrofit. The version check names its query parameters with @Query, and two bind
 * calls mark their request object with @Body.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqFeedback;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindEmail;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindPhone;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindThird;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuEdit;
import com.veldavio.newwer.module.menu.bean.resp.RespCheckPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespContent;
import com.veldavio.newwer.module.menu.bean.resp.RespCountryList;
import com.veldavio.newwer.module.menu.bean.resp.RespFeedback;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoffStatus;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuAccountSetting;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindEmail;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindThird;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuEdit;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuMain;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuVersionUpdate;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageUnreadCount;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 菜单接口
 */

public interface MenuAPI {

    Flowable<BaseResult<RespMenuMain>> menuMain();


    /**
     * Returns RespMessageUnreadCount without the BaseResult envelope, unlike menuMain above, so no
     * BaseResult status wraps the count.
     */
    Flowable<RespMessageUnreadCount> getMessageUnreadCount();

    /**
     * The three strings go out as the query parameters curVersionCode, osType and appSource, so
     * appVerCode "105" becomes curVersionCode=105 in the query string. Retrofit leaves a parameter
     * out of the query when its value is null.
     */
    Flowable<BaseResult<RespMenuVersionUpdate>> updateVersion(@Query("curVersionCode") String appVerCode,@Query("osType") String osType,@Query("appSource") String appSource);

    Flowable<BaseResult<RespOSSUploadAuth>> getOSSUploadAuth();

    // 检查手机号是否可用
    Flowable<RespCheckPhone> checkPhone(String phone,
                                        String areaCode,
                                        String type);

    // 校验用户验证码
    Flowable<RespCheckVerifyCode> checkVerifyCode(ReqCheckVerifyCode checkVerifyCode);

    Flowable<BaseResult<RespLogout>> logout();

    Flowable<RespCountryList> getCountryList();

    /**
     * getJobList reuses the RespCountryList response type, so the country and job lookups share
     * one result shape.
     */
    Flowable<RespCountryList> getJobList();

    // 获取验证码
    Flowable<BaseResult<RespGetVerifyCode>> getVerifyCode(String phone,
                                                          String areaCode,
                                                          String type,
                                                          boolean isNoVoice);


    Flowable<BaseResult<RespContent>> getContent(String key);

    /**
     * GET to the account setting path. It takes no parameters, so nothing in the call itself
     * selects an account.
     */
    @GET("/bluetoothlight/app/v1/account/setting")
    Flowable<BaseResult<RespMenuAccountSetting>> accountSetting();


    @POST("/bluetoothlight/app/v1/account/bind/email")
    Flowable<BaseResult<RespMenuBindEmail>> bindEmail(ReqMenuBindEmail reqMenuBindEmail);

    /**
     * bindThird POSTs its ReqMenuBindThird as the request body to the account profile path. That
     * path is not under account/bind like the email call's.
     */
    @POST("/bluetoothlight/app/v1/account/profile")
    Flowable<BaseResult<RespMenuBindThird>> bindThird(@Body ReqMenuBindThird req);

    /**
     * The ReqMenuBindPhone body carries both the old phone with its code and the new phone with
     * its code, so one request holds both sides of the change.
     */
    @POST("/bluetoothlight/app/v1/account/phone/rebound")
    Flowable<BaseResult<RespMenuBindPhone>> bindPhone(@Body ReqMenuBindPhone req);


    Flowable<BaseResult<RespMenuEdit>> menuEdit(ReqMenuEdit reqMenuEdit);


    Flowable<BaseResult<RespLogoffStatus>> logoffStatus();

    Flowable<BaseResult<RespLogoff>> logoff(String password);

    /**
     * feedback returns RespFeedback bare, without BaseResult, like the unread count and the lookup
     * lists.
     */
    Flowable<RespFeedback> feedback(ReqFeedback feedback);
}
