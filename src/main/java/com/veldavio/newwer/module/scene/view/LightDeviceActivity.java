/*
 * Lets the user pick a square light grid from two to five cells a side, click a cell, then tick a
 * device in the list to place it in that cell, and finally save the layout and open the device
 * setting screen. initData wires the title bar, the grid adapter, the device list and the
 * MatrixView listener. The pending cell index curClickedPos is shared state: cell clicks set it, a
 * device check uses it and resets it to -1, and deleting an item from the grid also resets it and
 * unticks the matching device. The grid size and a JSON list are written to MMKV before moving on.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.LightAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.control.bean.DeviceBean;
import com.veldavio.newwer.module.scene.bean.LightBean;
import com.veldavio.newwer.module.scene.bean.LightMatrixBean;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.autogridview.AutoGridView;
import com.veldavio.newwer.widget.autogridview.BaseAdapter;
import com.veldavio.newwer.widget.matrixview.MatrixView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 灯光场景模式的设备排列界面
 */
public class LightDeviceActivity extends BaseMvpActivity<EmptyPresenter> {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.rlTwo)
    RelativeLayout rlTwo;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.rlFour)
    RelativeLayout rlFour;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.rlFive)
    RelativeLayout rlFive;
    @BindView(R.id.tvFive)
    TextView tvFive;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.autoGridVi)
    AutoGridView autoGridVi;
    @BindView(R.id.matrixView)
    MatrixView matrixView;

    /**
     * Backing list for the AutoGridView adapter; it is replaced by a fresh list in initData before
     * the adapter is built, so the adapter and the refresh listener share that one instance.
     */
    private List<String> list = new ArrayList<>();

    private BaseAdapter mAdapter;                           //适配器
    /**
     * Index of the grid cell waiting for a device; -1 means none, and device checks are ignored
     * while it is -1.
     */
    private int curClickedPos = -1;
    private boolean isClick = false;
    /**
     * Current grid side length, set to 2 through 5 by the size tiles; it also decides which tile
     * is highlighted and is stored in MMKV on confirm.
     */
    private int matrixNum = 2;
    private List<DeviceBean> selectedDeviceList = new ArrayList<>();
    /**
     * Devices shown in the list; their check flags mirror which ones sit in the grid.
     */
    private List<LightBean> deviceList = new ArrayList<>();
    private LightAdapter lightAdapter;
    /**
     * Devices currently placed in the grid; its size alone decides how many entries are saved and
     * whether navigation is allowed.
     */
    private List<LightBean> checkedBeanList;
    private int sceneId;
    /**
     * Count of placed devices, recomputed from zero on each confirm.
     */
    int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_device;
    }

    @Override
    protected void initData() {
        // The scene id arrives in a bundle under this key; without the bundle sceneId stays 0 and
        // is still passed on to the next screens.
        Bundle bundleExtra = getIntent().getBundleExtra("into_light_device");
        if (bundleExtra != null) {
            sceneId = bundleExtra.getInt("scene_id");
        }

        matrixView.setMode(MatrixView.Mode.EDIT);
        initMatrixViewListener();

        title.setRightLeftTextColor(getResources().getColor(R.color.main_color));
        title.setRightLeftText(getString(R.string.scene_effect_lib));
        title.setTitle(getString(R.string.scene_light_device));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightLeftClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("scene_id", sceneId);
                // Opens the effect library for the same scene id.
                goToActivity(LightEffectActivity.class, "into_light_effect", bundle);
            }

            @Override
            public void rightClick() {

            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        mAdapter = new BaseAdapter(list);
        // Highlights the two tile and sizes the MatrixView to 2 by 2 before the user chooses.
        setMatrix(2);//默认二阶
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void click(int pos) {
                curClickedPos = pos;
                isClick = true;
            }
        });
        mAdapter.setOnItemRefreshClickListener(new BaseAdapter.OnItemRefreshClickListener() {
            @Override
            public void refresh(int pos) {
                // A refresh on a cell blanks that cell's text in place without changing the list's
                // size.
                list.set(pos, "");
                mAdapter.notifyDataSetChanged();
            }
        });
        //初始化方阵
        autoGridVi.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Fills the device list with ten unchecked entries named by index, 设备0 through 设备9.
        for (int i = 0; i < 10; i++) {
            deviceList.add(new LightBean("设备" + i, false));
        }
        lightAdapter = new LightAdapter(deviceList);
        rvDevice.setAdapter(lightAdapter);

        checkedBeanList = new ArrayList<>();
        lightAdapter.setOnItemCheckClickListener(new LightAdapter.CheckItemListener() {

            @Override
            public void itemChecked(LightBean dataBean, boolean isChecked, int pos) {
                if (curClickedPos == -1) {
                    return;
                }
                MatrixView.Item item = new MatrixView.Item(curClickedPos, dataBean.getName(), dataBean);
                matrixView.addItem(item);
                dataBean.setCheck(true);
                checkedBeanList.add(dataBean);
                curClickedPos = -1;
                lightAdapter.notifyDataSetChanged();
            }


        });
        showGuide();
    }

    private void initMatrixViewListener() {
        matrixView.setStateListener(new MatrixView.StateListener() {
            @Override
            public void onGroupSelected(int groupId) {
                Timber.e("onGroupSelected:" + groupId);
            }

            @Override
            public void onGroupClicked(int groupId) {
                Timber.e("onGroupClicked:" + groupId);
            }

            @Override
            public void onGroupUnSelect() {
                Timber.e("onGroupUnSelect");
            }

            @Override
            public void onGroupAdded(MatrixView.Group group) {
                Timber.e("onGroupAdded:" + group.getGroupId());
            }

            @Override
            public void onItemSelectChanged(ArrayList<Integer> selectedIndexList) {
                Timber.e("onItemSelectChanged:" + selectedIndexList.size());
            }

            @Override
            public void onItemClicked(int index) {
                // Clicking a grid cell makes it the target for the next device check.
                Timber.e("onItemClicked:" + index);
                curClickedPos = index;
            }

            @Override
            public void onItemDeleted(int index, MatrixView.Item item) {
                // A deleted item clears any pending cell and unticks every device whose name
                // matches the deleted item's name, ignoring case, removing the deleted bean from
                // the placed list.
                Timber.e("onItemDeleted:" + index);
                curClickedPos = -1;
                LightBean selectedBean = (LightBean) item.getObj();
                for (LightBean bean : deviceList) {
                    if (bean.getName().equalsIgnoreCase(selectedBean.getName())) {
                        bean.setCheck(false);
                        checkedBeanList.remove(selectedBean);
                    }
                }
                lightAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.rlTwo, R.id.rlThree, R.id.rlFour, R.id.rlFive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlTwo:
                setMatrix(2);
                break;
            case R.id.rlThree:
                setMatrix(3);
                break;
            case R.id.rlFour:
                setMatrix(4);
                break;
            case R.id.rlFive:
                setMatrix(5);
                break;
        }
    }


    /**
     * Stores the size first because refreshSelected reads matrixNum, then resizes the view to i by
     * i; e.g. setMatrix(4) highlights rlFour and makes a 4 by 4 grid.
     */
    private void setMatrix(int i) {
        matrixNum = i;
        refreshSelected();
        matrixView.setSize(i, i);
    }

    private void refreshSelected() {
        // All four borders are cleared first so only the chosen tile ends up highlighted; a value
        // outside 2 to 5 leaves none highlighted.
        rlTwo.setBackgroundResource(0);
        rlThree.setBackgroundResource(0);
        rlFour.setBackgroundResource(0);
        rlFive.setBackgroundResource(0);
        switch (matrixNum) {
            case 2:
                rlTwo.setBackgroundResource(R.drawable.selected_border);
                break;

            case 3:
                rlThree.setBackgroundResource(R.drawable.selected_border);
                break;

            case 4:
                rlFour.setBackgroundResource(R.drawable.selected_border);
                break;

            case 5:
                rlFive.setBackgroundResource(R.drawable.selected_border);
                break;
        }
    }

    public void gotoLightDeviceSetting(View view) {
        // The grid size is saved before the device count check, so it is stored even when
        // navigation is refused.
        App.application.mmkv.putInt("MatrixNum", matrixNum);
        List<LightMatrixBean> matrixDeviceList = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // count only the devices checked at this moment
        num = 0;
        // ids are the positions 1 to n as strings, not device names; with three placed devices ids
        // become "1", "2", "3" and num becomes 3.
        for (int i = 0; i < checkedBeanList.size(); i++) {
            num++;
            ids.add("" + (i + 1));
        }

        for (int i = 0; i < ids.size(); i++) {
            matrixDeviceList.add(new LightMatrixBean(ids.get(i)));
        }

        // The JSON list goes to MMKV under light_matrix before the check below, so with one placed
        // device a one-entry list is still stored before the toast.
        String matrixBeanList = new Gson().toJson(matrixDeviceList);
        App.application.mmkv.putString("light_matrix", matrixBeanList);
        // Fewer than two placed devices shows a toast and stays on this screen.
        if (num < 2) {
            showToast("至少添加两个设备");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("scene_id", sceneId);
        goToActivity(LightDeviceSettingActivity.class, "into_device_setting", bundle);
    }

    /**
     * 首次新手指引
     */
    public void showGuide() {
        // Five guide pages under the label guide4, shown at most once since the show count is 1
        // and alwaysShow is false; the fourth page highlights tvSure.
        NewbieGuide.with(this)
                .setLabel("guide4")
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_light_arrangement1))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_light_arrangement2))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_light_arrangement3))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvSure)
                        .setLayoutRes(R.layout.guide_info_light_arrangement4))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_light_arrangement5))
                .show();
    }
}
