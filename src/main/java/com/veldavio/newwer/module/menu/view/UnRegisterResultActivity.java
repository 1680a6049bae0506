/*
 * Final screen after an account is removed. Leaving it by any route clears local user data and
 * returns to the login screen. The title bar's left button, the back key and onBackPressed each
 * call logoOut.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.widget.TitleBarView;

/**注销账户*/
public class UnRegisterResultActivity extends BaseMvpActivity<EmptyPresenter> {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.llSuc)
    LinearLayout llSuc;
    @BindView(R.id.llFail)
    LinearLayout llFail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_register_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Only the left title-bar action does anything; the two right-side callbacks are empty.
        title.setTitle(getString(R.string.menu_logoff_title));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                logoOut();
            }

            @Override
            public void rightLeftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Wipes stored preferences, marks the user as logged out, resets the click flag and deletes
     * every saved color entry. It then opens the login screen and closes this one. Because
     * is_agree is written after removeData, it is true when this method ends.
     */
    private void logoOut() {
        DataPreferences.removeData();
        App.application.mmkv.putBoolean("is_agree", true);
        DataPreferences.saveLoginStatus(false);
        DataPreferences.saveClickStatus(false);
        ColorDatabase.getInstance(this).deleteAll();
        goToActivity(LoginActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A repeat count of 0 matches only the first key-down event, so holding the back
                // key does not rerun logoOut.
                if (event.getRepeatCount() == 0) {
                    logoOut();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the key event unconsumed, so the activity's default back handling
        // still runs as well.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logoOut();
    }
}
