package com.veldavio.newwer.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.newwer.app.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's answer to a sign-in request (SendAuth) arrives here. The answer is left in MMKV
 * "responseInfo" for the screen that asked (LoginActivity, AccountActivity), read in its onResume.
 * WeChat's profile service (code to nickname and avatar) is not rebuilt, so only the openid is known.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        try {
            JSONObject info = new JSONObject().put("openid", resp.openId)
                    .put("nickname", "").put("headimgurl", "").put("unionid", "");
            App.application.mmkv.putString("responseInfo", info.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
