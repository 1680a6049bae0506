/*
 * Implements MenuAPI by passing each call to the MenuService from getMService(), with its
 * arguments in declared order. No state is held and no operator is applied, so the returned
 * Flowable is exactly what the service produced. The signatures are mixed: some wrap the response
 * in BaseResult and others return the bare bean, so callers must unwrap according to each method.
 * Several request and response types come from the user module's bean packages, even though they
 * are reached through MenuService.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.MenuService;
import com.veldavio.newwer.module.menu.api.inter.MenuAPI;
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

public class MenuImpl extends BaseImpl<MenuService> implements MenuAPI{

    @Override
    public Flowable<BaseResult<RespMenuMain>> menuMain() {
        return getMService().menuMain();
    }

    @Override
    public Flowable<BaseResult<RespMenuEdit>> menuEdit(ReqMenuEdit reqMenuEdit) {
        // The edit request object is passed on as it is, and none of its fields are checked here.
        return getMService().menuEdit(reqMenuEdit);
    }

    /**
     * 检查更新
     * @param curVersionCode
     * @param osType
     * @param appSource
     */
    @Override
    public Flowable<BaseResult<RespMenuVersionUpdate>> updateVersion(String curVersionCode, String osType,String appSource) {
        // All three values are Strings passed in the same order. The current version is not parsed
        // or compared in this class.
        return getMService().updateVersion(curVersionCode,osType,appSource);
    }

    /**
     *  获取账号与安全信息
     */
    @Override
    public Flowable<BaseResult<RespMenuAccountSetting>> accountSetting() {
        return getMService().accountSetting();
    }

    /**
     * 绑定第三方信息
     * @param reqMenuBindThird
     */
    @Override
    public Flowable<BaseResult<RespMenuBindThird>> bindThird(ReqMenuBindThird reqMenuBindThird) {
        // bindPhone and bindEmail below follow the same pattern, each with its own request and
        // response types.
        return getMService().bindThird(reqMenuBindThird);
    }

    @Override
    public Flowable<BaseResult<RespMenuBindPhone>> bindPhone(ReqMenuBindPhone reqMenuBindPhone) {
        return getMService().bindPhone(reqMenuBindPhone);
    }

    @Override
    public Flowable<BaseResult<RespMenuBindEmail>> bindEmail(ReqMenuBindEmail reqMenuBindEmail) {
        return getMService().bindEmail(reqMenuBindEmail);
    }

    @Override
    public Flowable<RespFeedback> feedback(ReqFeedback reqFeedback) {
        // Returns a bare RespFeedback rather than a BaseResult wrapper.
        return getMService().feedback(reqFeedback);
    }

    @Override
    public Flowable<BaseResult<RespGetVerifyCode>> getVerifyCode(String validateMethod, String validateParam, String msgType, boolean checked) {
        // The checked flag travels to the service next to the three strings. This class does not
        // interpret the flag or validate the strings.
        return getMService().getVerifyCode(validateMethod,validateParam,msgType,checked);
    }

    @Override
    public Flowable<RespCheckVerifyCode> checkVerifyCode(ReqCheckVerifyCode reqCheckVerifyCode) {
        // Both the request and the response bean come from the user module, and the response is
        // not wrapped in BaseResult.
        return getMService().checkVerifyCode(reqCheckVerifyCode);
    }

    @Override
    public Flowable<RespCountryList> getCountryList() {
        return getMService().getCountryList();
    }

    @Override
    public Flowable<RespCountryList> getJobList() {
        // Declared with the same RespCountryList response type as getCountryList, so both lists
        // are read through one bean.
        return getMService().getJobList();
    }

    @Override
    public Flowable<BaseResult<RespOSSUploadAuth>> getOSSUploadAuth() {
        // Nothing is cached here, so every call goes to the service again.
        return getMService().getOSSUploadAuth();
    }

    @Override
    public Flowable<RespMessageUnreadCount> getMessageUnreadCount() {
        // The unread count comes back as a bare RespMessageUnreadCount.
        return getMService().getMessageUnreadCount();
    }

    @Override
    public Flowable<BaseResult<RespLogout>> logout() {
        // Takes no arguments and returns RespLogout from the user module.
        return getMService().logout();
    }

    @Override
    public Flowable<BaseResult<RespContent>> getContent(String contentType) {
        return getMService().getContent(contentType);
    }

    @Override
    public Flowable<RespCheckPhone> checkPhone(String contactMethod, String contactParam, String thirdAccountType) {
        // The three strings are passed on in order, and a null thirdAccountType is passed along
        // unchanged.
        return getMService().checkPhone(contactMethod,contactParam,thirdAccountType);
    }

    @Override
    public Flowable<BaseResult<RespLogoff>> logoff(String emailName) {
        // The email name is the only argument. logoffStatus below takes none and asks the service
        // separately.
        return getMService().logoff(emailName);
    }

    @Override
    public Flowable<BaseResult<RespLogoffStatus>> logoffStatus() {
        return getMService().logoffStatus();
    }
}
