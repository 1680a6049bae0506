/*
 * Shows devices that have a pending firmware update and sends the one the user picks to
 * LightHardwareUpdateActivity. The device list comes from the static AppConstant.UPDATE_DEVICES:
 * initData takes it, then replaces it with an empty list. For that reason onSaveInstanceState
 * saves the list and onCreate puts it back into the static before initData runs. Each DevicesBean
 * becomes an unchecked RespPresetDetail row for the adapter. itemChecked maps a checked row back
 * to its DevicesBean by device code, and the confirm button launches the update using that bean.
 */
package com.veldavio.newwer.module.scene.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.ChoiceUpdateDevicesAdapter;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceUpdateDeviceActivity extends AppCompatActivity implements ChoiceUpdateDevicesAdapter.CheckItemListener {

    private ChoiceUpdateDevicesAdapter choiceUpdateDevicesAdapter;
    private List<RespPresetDetail> resultResultData = new ArrayList<>();
    private List<DevicesBean> updateDeviceList = new ArrayList<>();
    /**
     * The device picked in the list, or null when nothing is picked; the confirm button checks
     * this before launching.
     */
    private DevicesBean mChoiceRespPresetDetail = null;
    private TitleBarView title;
    private RecyclerView recyclerView;
    private TextView tvTitle, tvReSearch;
    private int networkNo;
    private int sceneId;
    private String mainNodeMac;
    private String lightOrGroup;
    /**
     * Nothing in this class sets it to true, so the confirm handler always runs its checks.
     */
    private boolean isDemo = false;
    private int groupId;
    List<String> deviceCodeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_device);
        // If status bar colouring fails, the error is printed and setup goes on, so the list still
        // loads.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On recreation the static list has already been emptied by the earlier initData, so the
        // saved copy is put back into it first; initData then reads it.
        if (savedInstanceState != null && savedInstanceState.getSerializable("deviceUpdateList") != null) {
            AppConstant.UPDATE_DEVICES = (ArrayList<DevicesBean>) savedInstanceState.getSerializable("deviceUpdateList");
        }
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList so it can be stored as a Serializable.
        outState.putSerializable("deviceUpdateList", new ArrayList<>(updateDeviceList));
    }

    private void initView() {
        title = findViewById(R.id.title);

        recyclerView = findViewById(R.id.recyclerView);

        tvReSearch = findViewById(R.id.tvReSearch);

        tvReSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDemo) {
                    // A device must be picked and its code must be longer than five characters;
                    // for example, a five-character code shows the same "select a device" toast as
                    // having no selection.
                    if ((mChoiceRespPresetDetail == null || mChoiceRespPresetDetail.getDeviceCode().length() <= 5)) {
                        Toast.makeText(ChoiceUpdateDeviceActivity.this, getResources().getString(R.string.scene_select_device), Toast.LENGTH_LONG).show();
                    } else {
                        Log.e("intent", "resultResultData--->" + mChoiceRespPresetDetail.toString());
                        Intent mintent = new Intent(ChoiceUpdateDeviceActivity.this, LightHardwareUpdateActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("device_model", mChoiceRespPresetDetail.getDeviceModel());
                        mBundle.putString("deviceMac", mChoiceRespPresetDetail.getDeviceCode());
                        mBundle.putString("main_node_mac", mainNodeMac);
                        // The firmware version is read from the DevicesBean, because the list rows
                        // built in initData do not copy it.
                        mBundle.putString("deviceFirmwareVersion",mChoiceRespPresetDetail.getFirmwareVersion());
                        mintent.putExtra("into_device_update", mBundle);
                        startActivity(mintent);
                        // This screen closes after the launch, so going back from the update
                        // screen skips it.
                        finish();
                    }
                }

            }
        });
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }

            @Override
            public void rightLeftClick() {
            }
        });
    }

    private void initData() {

        Bundle b = getIntent().getExtras();
        if (b != null) {
            networkNo = b.getInt("networkNo");
            sceneId = b.getInt("scene_id");
            mainNodeMac = b.getString("main_node_mac");
            updateDeviceList = (List<DevicesBean>) b.getSerializable("deviceUpdateList");
            // The list that ends up in use is the shared static one; it replaces the value just
            // read from the extras.
            updateDeviceList = AppConstant.UPDATE_DEVICES;
            Log.e("intent", "networkNo--->" + networkNo + "---sceneId--->" + sceneId + "---mainNodeMac---->" + mainNodeMac + "---updateDeviceList--->" + updateDeviceList.toString());

            //Reset the shared update list
            AppConstant.UPDATE_DEVICES = new ArrayList<>();

            // With an empty list, resultResultData stays empty and no adapter is attached below,
            // so the screen shows an empty list.
            if (updateDeviceList.size() > 0) {
                for (DevicesBean bean : updateDeviceList) {
                    RespPresetDetail re = new RespPresetDetail();
                    re.setChecked(false);
                    re.setDeviceName(bean.getDeviceName());
                    re.setDeviceCode(bean.getDeviceCode());
                    re.setDeviceModel(bean.getDeviceModel());
                    resultResultData.add(re);
                }
            }
        }
        Log.e("intent", "resultResultData--->" + resultResultData.toString());
        // Reached with an empty list also when the intent has no extras, because the block above
        // is skipped.
        if (resultResultData != null && resultResultData.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            choiceUpdateDevicesAdapter = new ChoiceUpdateDevicesAdapter(resultResultData, this);
            recyclerView.setAdapter(choiceUpdateDevicesAdapter);
        }

    }

    @Override
    public void itemChecked(RespPresetDetail dataBean, boolean checked) {
        // The first device in updateDeviceList with a matching code becomes the selection; if none
        // matches, the selection stays null. Unchecking any row clears the selection.
        if (checked) {
            mChoiceRespPresetDetail = null;
            for (final DevicesBean each : updateDeviceList) {
                if (dataBean.getDeviceCode().equals(each.getDeviceCode())) {
                    mChoiceRespPresetDetail = each;
                    break;
                }
            }
        } else {
            mChoiceRespPresetDetail = null;
        }
    }

    @Override
    protected void onResume() {
        // The navigation bar colour is set again on every resume, before super.onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Navigation bar color
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_color));
        }
        super.onResume();
    }
}
