/*
 * Lets the user save the current calculator result into a parameter library, shown as tabs with
 * one StoreHouseFragment per parameter. initData reads the "store_house_tag" bundle: key 1 carries
 * a light request and six tabs, key 2 a colour-temperature request and two tabs, and
 * lightCalculateType picks the tab to open on. The save button sends the request held for that key
 * to the presenter. Both save callbacks record success in the MMKV flag "is_save_value", disable
 * the button and post RefreshCalculatorListEvent. An error code of 403 or 000403 opens a logout
 * dialog that clears stored login data and returns to LoginActivity.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshCalculatorListEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;
import com.veldavio.newwer.module.menu.contract.LightCalculatorContract;
import com.veldavio.newwer.module.menu.view.fragment.StoreHouseFragment;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 参数库
 */
public class StoreHouseActivity extends BaseMvpActivity<LightCalculatorContract.LightCalculatorPresenter> implements LightCalculatorContract.LightCalculatorView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.vpContent)
    NoScrollViewPager vpContent;
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private ArrayList<String> tab_title_list = new ArrayList<>();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvSaveStore)
    TextView tvSaveStore;

    private String type;
    /**
     * Only one of these two requests is filled, by the branch matching storeHouseKey, and the
     * other stays null.
     */
    private ReqSaveLightCalculator reqSaveLightCalculator;
    private ReqSaveNumCalculator reqSaveNumCalculator;
    /**
     * 1 selects the light calculator and 2 the colour-temperature one. It stays 0 when the
     * activity starts without the bundle, and onClick treats every value other than 1 as the
     * second kind.
     */
    private int storeHouseKey;
    private String lightCalculateType;
    /**
     * Keeps the logout dialog currently shown so that a new one can dismiss it first.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_house;
    }

    @Override
    protected void initData() {
        // A left drawable of 0 and a close icon on the right move closing to the right button, and
        // leftClick does nothing.
        title.setLeftDrawable(0);
        title.setLeftText(getString(R.string.menu_params_lib));
        title.setRightDrawable(R.mipmap.scene_icon_close);
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightLeftClick() {

            }

            @Override
            public void rightClick() {
                finish();
            }
        });
        Bundle bundleExtra = getIntent().getBundleExtra("store_house_tag");
        if (bundleExtra != null) {
            //"is_save_value" 当前模式是否已保存
            boolean is_save_value = App.application.mmkv.getBoolean("is_save_value", false);
            // The button starts disabled when the flag is already true, so while it stays true the
            // result cannot be saved again from a new instance of this screen. The save callbacks
            // are what set the flag.
            tvSaveStore.setEnabled(!is_save_value);
            storeHouseKey = bundleExtra.getInt("store_house_key");
            lightCalculateType = bundleExtra.getString("lightCalculateType");
            if (storeHouseKey == 1) {
                //照度的对象
                reqSaveLightCalculator = (ReqSaveLightCalculator) bundleExtra.getSerializable("saveData");
                tab_title_list.add(getString(R.string.menu_illuminance));
                tab_title_list.add(getString(R.string.menu_aperture));
                tab_title_list.add(getString(R.string.menu_distance));
                tab_title_list.add(getString(R.string.menu_brighten_angel));
                tab_title_list.add(getString(R.string.menu_luminous_flux));
                tab_title_list.add(getString(R.string.menu_power));
                // MODE_AUTO lets the six light tabs scroll if they do not fit, while the two
                // colour-temperature tabs use MODE_FIXED and share the width.
                tabLayout.setTabMode(TabLayout.MODE_AUTO);
            } else if (storeHouseKey == 2) {
                //色温的对象
                reqSaveNumCalculator = (ReqSaveNumCalculator) bundleExtra.getSerializable("saveData");
                tab_title_list.add(getString(R.string.menu_illuminace_color_temp));
                tab_title_list.add(getString(R.string.menu_aperture_color_temp));
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }

        for (int i = 0; i < tab_title_list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tab_title_list.get(i)));
        }
        for (int i = 0; i < tab_title_list.size(); i++) {
            // Builds one fragment per title, in title order, each given its title, storeHouseKey
            // and lightCalculateType. With no bundle both lists stay empty and the pager has no
            // pages.
            fragment_list.add(StoreHouseFragment.newInstans(tab_title_list.get(i), storeHouseKey, lightCalculateType));
        }
        // getCount uses fragment_list and getPageTitle uses tab_title_list. The two always hold
        // the same number of entries because the fragments were built from the titles.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragment_list.get(position);
            }

            @Override
            public int getCount() {
                return fragment_list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tab_title_list.get(position);
            }
        });
        tabLayout.setSmoothScrollingEnabled(false);
        // setupWithViewPager rebuilds the tabs from getPageTitle, replacing the ones added above,
        // and from then on the pager drives tab selection.
        tabLayout.setupWithViewPager(vpContent, false);

        // A switch on a String throws NullPointerException when lightCalculateType is null, so the
        // bundle must carry it. The value maps to a page index in the six-tab order, so for
        // example "DISTANCE" opens page 2. The colour-temperature values map to 0 and 1, the
        // positions of their two tabs, and unknown values leave the pager on page 0.
        switch (lightCalculateType) {
            case "LUMINOUS"://照度
            case "LUMINOUS_COLOR_TEMP":
                vpContent.setCurrentItem(0);
                tabLayout.scrollTo(0, 0);
                break;
            case "LIGHT_CYCLE_COLOR_TEMP"://光圈
            case "LIGHT_CYCLE":
                vpContent.setCurrentItem(1);
                tabLayout.scrollTo(0, 1);

                break;
            case "DISTANCE"://距离
                vpContent.setCurrentItem(2);
                tabLayout.scrollTo(0, 2);
                break;
            case "LUMINOUS_ANGLE"://明视角
                vpContent.setCurrentItem(3);
                tabLayout.scrollTo(0, 3);
                break;
            case "LUMINOUS_FLUS"://光通
                vpContent.setCurrentItem(4);
                tabLayout.scrollTo(0, 4);
                break;
            case "POWER"://功率
                vpContent.setCurrentItem(5);
                tabLayout.scrollTo(0, 5);
                break;
            default:
                break;
        }


        // Registered after the initial setCurrentItem, so it reacts only to later tab changes. On
        // each change it re-reads the saved flag and hides the save button on the last tab. With
        // six tabs, position 5 (power) hides it and positions 0 to 4 show it; with two tabs,
        // position 1 hides it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean is_save_value = App.application.mmkv.getBoolean("is_save_value", false);
                tvSaveStore.setEnabled(!is_save_value);
                tvSaveStore.setVisibility(tab.getPosition() == tab_title_list.size() - 1 ? View.GONE : View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Chooses the presenter call by storeHouseKey: 1 saves the light request, and any other value
     * saves the number request.
     */
    @OnClick(R.id.tvSaveStore)
    public void onClick(View view) {
        if (view.getId() == R.id.tvSaveStore) {
            if (1 == storeHouseKey) {
                getMPresenter().saveLightCalculator(reqSaveLightCalculator);
            } else {
                getMPresenter().saveNumCalculator(reqSaveNumCalculator);
            }
        }
    }

    @Override
    public void onCollectionLightCalculatorResult(BaseResult<RespLightCalculator> respMenuMainBaseResult) {

    }

    @Override
    public void onDeleteLightCalculatorResult(RespLightCalculator respMenuMainBaseResult, boolean isDelete) {

    }

    @Override
    public void onGetLightCalculatorDetailResult(RespLightCalculatorDetail respMenuMainBaseResult, boolean isDetail) {

    }

    @Override
    public void onGetLightCalculatorListResult(RespGetLightCalculator respMenuMainBaseResult, boolean isResult) {

    }

    @Override
    public void onRenameLightCalculatorResult(RespLightCalculator respMenuMainBaseResult) {

    }

    /**
     * On success the flag is stored before the button is disabled, so tab switches and later
     * openings, which read the flag, keep the button disabled. On failure the error code is turned
     * into a toast message.
     */
    @Override
    public void onSaveLightCalculatorResult(RespLightCalculator respMenuMainBaseResult) {
        if (respMenuMainBaseResult.isResultStatus()) {
            App.application.mmkv.putBoolean("is_save_value", true);
            tvSaveStore.setEnabled(false);
            EventBus.getDefault().post(new RefreshCalculatorListEvent(true));
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }
    }

    @Override
    public void onCollectionNumCalculatorResult(BaseResult<RespLightCalculator> respMenuMainBaseResult) {

    }

    @Override
    public void onDeleteNumCalculatorResult(RespLightCalculator respMenuMainBaseResult, boolean isResult) {

    }

    @Override
    public void onGetNumCalculatorDetailResult(RespNumCalculatorDetail respMenuMainBaseResult, boolean stusus) {

    }

    @Override
    public void onGetNumCalculatorListResult(RespNumCalculator respMenuMainBaseResult, boolean stusus) {

    }

    @Override
    public void onRenameNumCalculatorResult(RespLightCalculator respMenuMainBaseResult) {

    }

    /**
     * Handled the same way as the light save, so both calculator kinds share the one
     * "is_save_value" flag.
     */
    @Override
    public void onSaveNumCalculatorResult(RespLightCalculator respMenuMainBaseResult) {
        if (respMenuMainBaseResult.isResultStatus()) {
            App.application.mmkv.putBoolean("is_save_value", true);
            tvSaveStore.setEnabled(false);
            EventBus.getDefault().post(new RefreshCalculatorListEvent(true));
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }
    }
    @Override
    public void onGetErrorCode(String errorCode) {
        // Both "403" and "000403" are accepted, and the null check comes first so a missing code
        // is ignored. Any other code does nothing here.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posting to the main looper means the dialog is built and shown on the UI thread,
            // whatever thread delivered the error.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        // Dismissing an existing dialog first keeps repeated 403 errors from stacking several
        // dialogs.
        if(localUpdateDateLadingDialogUnit != null){
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {

            @Override
            public void onSureClick(int dialogType) {
                // Clears stored preferences, then writes "is_agree" as true, marks the user logged
                // out, resets the click status and empties the local colour database. Only then
                // does it open the login screen and close this one.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(StoreHouseActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
