/*
 * A scene console with two tabs that swap LightFragment and ColorFragment into the R.id.fl
 * container. initData reads the scene id, group id, main node MAC and share flag from the
 * "into_console" bundle. It sets up the title bar, where both right buttons open
 * ScenePresetActivity for the scene, and shows the light tab first. onClick switches tabs; the
 * isSelectLeft and isSelectRight flags mark the tab on screen so that tapping it again does
 * nothing. The share flag is a public static field, and every tab tap also writes it to app-wide
 * MMKV storage.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.scene.view.fragment.ColorFragment;
import com.veldavio.newwer.module.scene.view.fragment.LightFragment;
import com.veldavio.newwer.utils.ChangeColorUtils;
import com.veldavio.newwer.widget.TitleBarView;

public class ConsoleActivity extends BaseMvpActivity<EmptyPresenter>{

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    private FragmentManager mFragmentManager;
    private static final String TAG = "ConsoleActivity";
    private int sceneId;
    private int groupId;
    private String mainNodeMac;

    /**
     * Static, so it is shared by all instances. It is set only when the bundle is present, so a
     * console opened without one keeps the value left by the previous console.
     */
    public static boolean isShareScene =false;
    /**
     * Only calls super; the layout comes from getLayoutId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_console;
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getBundleExtra("into_console");
        if (b != null) {
            sceneId = b.getInt("scene_id");
            groupId = b.getInt("group_id");
            mainNodeMac = b.getString("main_node_mac");
            isShareScene =b.getBoolean("isShareScene");
        }

        title.setTitle(getString(R.string.scene_console));
        // Both right-side buttons open the same preset screen for this scene.
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                Bundle b = new Bundle();
                b.putInt("scene_id", sceneId);
                goToActivity(ScenePresetActivity.class, "into_scene_preset", b);
            }

            @Override
            public void rightLeftClick() {
                Bundle b = new Bundle();
                b.putInt("scene_id", sceneId);
                goToActivity(ScenePresetActivity.class, "into_scene_preset", b);
            }
        });

        mFragmentManager = getSupportFragmentManager();
        Bundle mBundle = new Bundle();
        //设置默认的值
        LightFragment lightFragment = new LightFragment();
        mBundle.putInt("scene_id", sceneId);
        mBundle.putInt("group_id", groupId);
        mBundle.putString("main_node_mac", mainNodeMac);
        mBundle.putBoolean("isShareScene", isShareScene);
        mBundle.putBoolean("isShareScene", isShareScene);
        // The light tab is drawn as selected to match the first values of isSelectLeft and
        // isSelectRight.
        ChangeColorUtils.getInstance().setTvSelected(ConsoleActivity.this, rlLight, tvLight, R.mipmap.light_sel);
        ChangeColorUtils.getInstance().setTvUnselected(ConsoleActivity.this, rlColor, tvColor, R.mipmap.color_nor);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl, lightFragment);
        // Arguments are set before commit, and the fragment is attached only when the transaction
        // runs, so it sees them.
        lightFragment.setArguments(mBundle);
        fragmentTransaction.commit();
        Log.e(TAG, "sceneId---<" + sceneId+">--groupId-->"+groupId+">--groupId-->"+groupId);
    }
    /**
     * These two flags must always match the fragment on screen. They start as light selected,
     * matching the default fragment added in initData.
     */
    public boolean isSelectLeft =true;
    public boolean isSelectRight =false;
    @OnClick({R.id.rlColor, R.id.rlLight})
    public void onClick(View v) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Written before the tab checks, so the flag is saved even when the tap is ignored.
        App.application.mmkv.putBoolean("isShareScene",isShareScene);
        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.rlLight:
                // Returning here leaves the transaction begun above uncommitted, so nothing
                // changes.
                if (isSelectLeft){
                    return;
                }else {
                    isSelectRight =false;
                    isSelectLeft = true;
                    LightFragment lightFragment = new LightFragment();
                    mBundle.putInt("scene_id", sceneId);
                    mBundle.putInt("group_id", groupId);
                    mBundle.putString("main_node_mac", mainNodeMac);
                    mBundle.putBoolean("isShareScene", isShareScene);
                    ChangeColorUtils.getInstance().setTvSelected(ConsoleActivity.this, rlLight, tvLight, R.mipmap.light_sel);
                    ChangeColorUtils.getInstance().setTvUnselected(ConsoleActivity.this, rlColor, tvColor, R.mipmap.color_nor);
                    fragmentTransaction.replace(R.id.fl, lightFragment);
                    lightFragment.setArguments(mBundle);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.rlColor:
                if (isSelectRight){
                    return;
                }else {
                    isSelectLeft = false;
                    isSelectRight = true;
                    // Unlike the light tab, the colour tab's arguments carry no isShareScene
                    // value.
                    ColorFragment colorFragment = new ColorFragment();
                    mBundle.putInt("scene_id", sceneId);
                    mBundle.putInt("group_id", groupId);
                    mBundle.putString("main_node_mac", mainNodeMac);
                    ChangeColorUtils.getInstance().setTvSelected(ConsoleActivity.this, rlColor, tvColor, R.mipmap.color_sel);
                    ChangeColorUtils.getInstance().setTvUnselected(ConsoleActivity.this, rlLight, tvLight, R.mipmap.light_nor);
                    fragmentTransaction.replace(R.id.fl, colorFragment);
                    colorFragment.setArguments(mBundle);
                    fragmentTransaction.commit();
                }
                break;
        }
    }

    /**
     * These fields are declared after their use in initData; binding fills them all before that
     * runs, so the order does not matter.
     */
    @BindView(R.id.rlLight)
    RelativeLayout rlLight;
    @BindView(R.id.tvLight)
    TextView tvLight;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.rlColor)
    RelativeLayout rlColor;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.fl)
    FrameLayout fl;
}
