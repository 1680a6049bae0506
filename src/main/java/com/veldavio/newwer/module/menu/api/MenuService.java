/*
 * Retrofit declarations for the account menu. They cover the profile, the version check, account
 * settings, country and job lists, feedback, closing the account, logging out, content pages, the
 * unread-message count, verification codes, upload credentials, and binding an email, phone or
 * third-party account. Each call returns an RxJava Flowable. Most wrap the payload in BaseResult,
 * but getCountryList, getJobList, feedback, getMessageUnreadCount, checkVerifyCode and checkPhone
 * parse straight into their own response types. Each path starts with "/", so Retrofit resolves it
 * against the host root and drops any path segment of the base URL.
 */
package com.veldavio.newwer.module.menu.api;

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
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MenuService {

    /**
     * Reads the profile. The same path with POST in menuEdit saves changes.
     */
    @GET("/bluetoothlight/app/v1/account/profile")
    Flowable<BaseResult<RespMenuMain>> menuMain();

    @POST("/bluetoothlight/app/v1/account/profile")
    Flowable<BaseResult<RespMenuEdit>> menuEdit(@Body ReqMenuEdit reqMenuEdit);

    /**
     * All three values go out as query strings. The caller supplies the current version code, the
     * OS type and the app source.
     */
    @GET("/bluetoothlight/app/v1/account/version/update")
    Flowable<BaseResult<RespMenuVersionUpdate>> updateVersion(@Query("curVersionCode") String curVersionCode, @Query("osType") String osType, @Query("appSource") String appSource);

    @GET("/bluetoothlight/app/v1/account/setting")
    Flowable<BaseResult<RespMenuAccountSetting>> accountSetting();

    /**
     * getCountryList and getJobList both parse into RespCountryList, though they hit different
     * paths.
     */
    @GET("/bluetoothlight/app/v1/common/countries")
    Flowable<RespCountryList> getCountryList();

    @GET("/bluetoothlight/app/v1/common/jobs")
    Flowable<RespCountryList> getJobList();

    @POST("/bluetoothlight/app/v1/account/feedback")
    Flowable<RespFeedback> feedback(@Body ReqFeedback reqFeedback);

    /**
     * Account close-down is a DELETE that carries emailName as a query parameter. logoffStatus
     * reads the progress of the request.
     */
    @DELETE("/bluetoothlight/app/v1/account/logoff")
    Flowable<BaseResult<RespLogoff>> logoff(@Query("emailName") String emailName);

    @GET("/bluetoothlight/app/v1/account/logoff/status")
    Flowable<BaseResult<RespLogoffStatus>> logoffStatus();

    @POST("/bluetoothlight/app/v1/account/logout")
    Flowable<BaseResult<RespLogout>> logout();

    @GET("/bluetoothlight/app/v1/common/content")
    Flowable<BaseResult<RespContent>> getContent(@Query("contentType") String contentType);

    /**
     * This path and response type are the same as MessageService.getMessageUnreadCount.
     */
    @GET("/bluetoothlight/app/v1/account/messages/unread/count")
    Flowable<RespMessageUnreadCount> getMessageUnreadCount();

    /**
     * Sends the delivery method and target, the message type and the checked flag as query
     * parameters. The code is then confirmed with checkVerifyCode.
     */
    @GET("/bluetoothlight/app/v1/common/validatecode")
    Flowable<BaseResult<RespGetVerifyCode>> getVerifyCode(@Query("validateMethod") String validateMethod, @Query("validateParam") String validateParam, @Query("msgType") String msgType, @Query("checked") boolean checked);

    @POST("/bluetoothlight/app/v1/account/validatecode/check")
    Flowable<RespCheckVerifyCode> checkVerifyCode(@Body ReqCheckVerifyCode reqCheckVerifyCode);

    /**
     * Fetches credentials for uploading files to object storage. The response holds no uploaded
     * data itself.
     */
    @GET("/bluetoothlight/app/v1/common/oss/upload/auth")
    Flowable<BaseResult<RespOSSUploadAuth>> getOSSUploadAuth();

    @POST("/bluetoothlight/app/v1/account/bind/email")
    Flowable<BaseResult<RespMenuBindEmail>> bindEmail(@Body ReqMenuBindEmail reqMenuBindEmail);

    /**
     * The path segment is "phone/rebound", not the "bind/..." form that the email call uses.
     */
    @POST("/bluetoothlight/app/v1/account/phone/rebound")
    Flowable<BaseResult<RespMenuBindPhone>> bindPhone(@Body ReqMenuBindPhone reqMenuBindPhone);

    @POST("/bluetoothlight/app/v1/account/third/bind")
    Flowable<BaseResult<RespMenuBindThird>> bindThird(@Body ReqMenuBindThird reqMenuBindThird);

    /**
     * Asks whether the given contact method and value are already bound to a third-party account
     * of the given type.
     */
    @GET("/bluetoothlight/app/v1/common/contact/third/bound")
    Flowable<RespCheckPhone> checkPhone(@Query("contactMethod") String contactMethod, @Query("contactParam") String contactParam, @Query("thirdAccountType") String thirdAccountType);
}
