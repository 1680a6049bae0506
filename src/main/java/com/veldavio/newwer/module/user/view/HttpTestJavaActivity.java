/*
 * Sends a fixed login request when the toolbar's tvToolbarRight2 view is tapped, and shows the
 * outcome in a single TextView. initData looks up tvResult and attaches the click listener.
 * onLoginResult and onLoginResultFailed, the view callbacks for the login call, write into that
 * same TextView, so they depend on initData having run first. The request goes to the presenter
 * only while AppConstant.STATUS is true; otherwise a toast is shown instead. The layout from
 * getLayoutId must contain both tvResult and tvToolbarRight2, or findViewById returns null and the
 * later calls on those views fail.
 */
package com.veldavio.newwer.module.user.view;

import android.view.View;
import android.widget.TextView;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.user.bean.req.ReqLogin;
import com.veldavio.newwer.module.user.bean.resp.RespBindPhone;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespForgetPassword;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogin;
import com.veldavio.newwer.module.user.bean.resp.RespLogoffStatusLogin;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.bean.resp.RespUpdatePassword;
import com.veldavio.newwer.module.user.contract.UserContractJava;
import com.veldavio.newwer.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HttpTestJavaActivity extends BaseMvpActivity<UserContractJava.UserPresenterJava> implements UserContractJava.UserViewJava {

    /**
     * Shared by the click handler's outcome callbacks; it stays null until initData assigns it.
     */
    private TextView tvResult;

    @Override
    protected void initData() {
        tvResult = findViewById(R.id.tvResult);
        findViewById(R.id.tvToolbarRight2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from StringUtils.isFastClick discards this tap before any request
                // is built.
                if (StringUtils.isFastClick()) {
                    return;
                }
                // Each tap builds a new request from the same fixed literals, so every login sent
                // from this screen carries identical fields.
                ReqLogin req= new ReqLogin();

                req.setLoginMethod("VALIDATE_CODE");
                req.setLoginParam("1234");
                req.setValidateMethod("PHONE");
                req.setValidateParam("13800000000");

               // The flag is read on every tap, so its value at that moment decides between
               // calling the presenter and showing the check_network string as a toast.
               if (AppConstant.STATUS){
                   getMPresenter().login(req);
               }else {
                   showToast(getResources().getString(R.string.check_network));
               }
            }
        });
    }

    @Override
    public void onLoginResult(@Nullable RespLogin result) {
        // A null result leaves the previous text on screen; otherwise the response's nickname
        // replaces it.
        if(result!=null){
            String mobile = result.getNickname();
            tvResult.setText(mobile);
        }
    }

    @Override
    public void onLoginResultFailed(@NotNull String errorMessage) {
        // The failure message overwrites whatever the last success or failure displayed.
        tvResult.setText(errorMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_http_test_kolin;
    }

    @Override
    public void onBindPhoneResult(@Nullable RespBindPhone result) {

    }

    @Override
    public void onBindPhoneResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onCheckVerifyCodeResult(@Nullable RespCheckVerifyCode result) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onForgetPasswordResult(@Nullable RespForgetPassword result) {

    }

    @Override
    public void onForgetPasswordResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onGetVerifyCodeResult(@Nullable RespGetVerifyCode respGetVerifyCode) {

    }

    @Override
    public void onGetVerifyCodeResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onLogoffResult(@Nullable BaseResult<RespLogoff> result) {

    }

    @Override
    public void onLogoutResult(@Nullable RespLogout result) {

    }

    @Override
    public void onLogoutResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onThirdLoginResult(@Nullable RespThirdLogin result) {

    }

    @Override
    public void onThirdLoginResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onUpdatePasswordResult(@Nullable RespUpdatePassword result) {

    }

    @Override
    public void onUpdatePasswordResultFailed(@NotNull String errorMessage) {

    }

    @Override
    public void onLogoffStatusResult(@Nullable RespLogoffStatusLogin resultData) {

    }

    @Override
    public void onLogoffStatusFail(@NotNull String errorMessage) {

    }
}
