/*
 * First step of account removal. It reads a status flag and optional error text from the
 * 'logoffStatus' bundle. It then shows either the reasons the account cannot be removed or the
 * removal notice, and enables the unregister button only when the flag is true. Tapping the
 * enabled button passes the stored account name to UnRegisterVerifyCodeActivity under the 'code'
 * bundle and closes this screen.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.contract.MenuContract;

/**注销账户*/
public class UnRegisterActivity extends BaseMvpActivity<MenuContract.MenuPresenter> {

    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;
    @BindView(R.id.tvUnRegister)
    TextView tvUnRegister;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Copied from the incoming bundle. It stays false when no bundle arrives, which leaves the
     * unregister click with no effect.
     */
    private boolean status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("logoffStatus");
        if (bundle != null) {
            status = bundle.getBoolean("status");
            String errorMsg = bundle.getString("errorMsg");
            // The refusal texts are chosen only when removal is not allowed and a reason exists. A
            // false flag with no reason falls to the else branch, where the button is still
            // disabled and greyed.
            if (!status && !TextUtils.isEmpty(errorMsg)) {
                tvInputTips.setText(R.string.menu_can_not_logoff);
                tvSendTips.setText(R.string.menu_can_noto_reason);
                // Adds a line break after each semicolon, so "a;b" is shown as "a;" and "b" on
                // separate lines.
                errorMsg = errorMsg.replace(";", ";\n");
                tvTips.setText(errorMsg);
                tvUnRegister.setEnabled(false);
                tvUnRegister.setTextColor(getResources().getColor(R.color.color_white_60));
            } else {
                tvInputTips.setText(R.string.menu_logoff_title);
                tvSendTips.setText(R.string.menu_logoff_no_find);
                tvTips.setText(R.string.menu_logoff_clear_conten);
                tvUnRegister.setEnabled(status);
                tvUnRegister.setTextColor(getResources().getColor(status ? R.color.main_color : R.color.color_white_60));
            }
        }
    }

    @OnClick({R.id.mImgBack, R.id.tvUnRegister})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBack:
                finish();
                break;
            case R.id.tvUnRegister:
                if (status) {
                    Bundle bundle = new Bundle();
                    // The account is read from MMKV with an empty default, so the next screen may
                    // receive an empty string.
                    String phone = App.application.mmkv.getString("user_account", "");
                    bundle.putString("phone", phone);
                    goToActivity(UnRegisterVerifyCodeActivity.class, "code", bundle);
                    finish();
                }
                break;
        }
    }
}
