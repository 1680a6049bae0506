/*
 * Shows one list of saved calculator records and lets the user rename, delete or apply them. The
 * storeHouseKey argument picks the set: 1 uses the light calculator requests and
 * StoreHouseAdapter, and any other value uses the num calculator requests and
 * NumStoreHouseAdapter. initData turns the localized tab title into a type code and asks the
 * presenter for the list. The presenter answers through the on...Result view methods: list replies
 * rebuild the adapter and wire row taps, and tapping a row fetches that record's detail. The
 * detail reply formats a multiline params summary and opens either the apply dialog or the
 * rename/delete sheet, whose actions call the presenter again using the stored edit position. A
 * RefreshCalculatorListEvent on the EventBus reloads the list, and a 403 error code forces a
 * logout.
 */
package com.veldavio.newwer.module.menu.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.NumStoreHouseAdapter;
import com.veldavio.newwer.adapter.menu.StoreHouseAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.CalculatorDetailEvent;
import com.veldavio.newwer.event.RefreshCalculatorListEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;
import com.veldavio.newwer.module.menu.contract.LightCalculatorContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**首页 参数工具中的单个参数值
 */
public class StoreHouseFragment extends BaseMvpFragment<LightCalculatorContract.LightCalculatorPresenter> implements LightCalculatorContract.LightCalculatorView {

    /**
     * Read from the arguments in initData. The value 1 selects every light calculator branch; any
     * other value, including 0 when the argument is missing, selects the num calculator branch.
     */
    private int storeHouseKey;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;


    /**
     * Arguments bundle read once in initData; its keys are the ones written by newInstans.
     */
    private Bundle arguments;
    /**
     * title is the tab label passed in. type is the server code derived from it, and stays null
     * when the label matches none of the known strings; in that case the label itself is sent as
     * the list type.
     */
    private String title;
    private String type;
    private String storeType;
    /**
     * Replaced by the records list from each successful light list reply. The adapter is built on
     * this same list object, so remove or set on it followed by notifyDataSetChanged changes the
     * visible rows.
     */
    private List<RespGetLightCalculator.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Light records and num records are kept apart because the two kinds use different ids, name
     * getters and adapters.
     */
    private List<RespNumCalculator.RecordsBean> numList = new ArrayList<>();
    private StoreHouseAdapter storeHouseAdapter;
    private NumStoreHouseAdapter numStoreHouseAdapter;
    /**
     * New name typed into the rename dialog. It is held until the rename reply arrives because the
     * reply handlers take the name from here, not from the response.
     */
    private String editName;
    /**
     * Row index in recordsBeanList, set only by a tap on the more icon. The rename, delete and
     * collection replies all index recordsBeanList with it, so it must still point at the same row
     * when the reply comes back.
     */
    private int editPos;
    /**
     * Last detail replies received. lightDetailData is the object posted in CalculatorDetailEvent
     * when the user confirms the apply dialog.
     */
    private RespNumCalculatorDetail numDetailData;
    private RespLightCalculatorDetail lightDetailData;
    /**
     * True after a plain row tap and false after a tap on the more icon. The light detail reply
     * reads it to choose between the apply dialog and the rename/delete sheet.
     */
    private boolean isUse;
    /**
     * Same role as editPos, but for numList and the num calculator requests. A plain row tap
     * also sets it, because the num detail reply always opens the rename/delete sheet.
     */
    private int numEditPos;
    /**
     * Summary text built by the detail callbacks and handed to the bottom sheet through setParams.
     * If building the light summary throws, the field keeps the previous record's text.
     */
    String params;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_house;
    }

    /**
     * Subscribing in onCreate and unsubscribing in onDestroy keeps refreshList registered for the
     * fragment's whole life, so EventBus drops the subscriber before the fragment goes away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread so the list reply can update views. It repeats the same list request
     * initData makes, and ignores events whose isRefresh is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCalculatorListEvent event) {
        if (event.isRefresh()) {
            if (1 == storeHouseKey) {
                getMPresenter().getLightCalculatorList(type == null ? title : type);
            } else {
                getMPresenter().getNumCalculatorList(type == null ? title : type);
            }
        }
    }

    @Override
    protected void initData() {
        // The layout manager is set before any adapter exists, because adapters only arrive later
        // in the list replies.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            storeType = arguments.getString("storeType");
            storeHouseKey = arguments.getInt("storeHouseKey");
        }

        // The title is compared against localized resource strings, so the match follows the app
        // language. For example, a title equal to getString(R.string.menu_power) yields type
        // "POWER". A title matching none of these leaves type null.
        if (getString(R.string.menu_illuminance).equals(title)) {
            type = "LUMINOUS";

        } else if (getString(R.string.menu_aperture).equals(title)) {
            type = "LIGHT_CYCLE";

        } else if (getString(R.string.menu_distance).equals(title)) {
            type = "DISTANCE";

        } else if (getString(R.string.menu_brighten_angel).equals(title)) {
            type = "LUMINOUS_ANGLE";

        } else if (getString(R.string.menu_luminous_flux).equals(title)) {
            type = "LUMINOUS_FLUS";

        } else if (getString(R.string.menu_power).equals(title)) {
            type = "POWER";
        } else if (getString(R.string.light_control_special_select).equals(title)) {
            type = "AUSLESE";
        } else if (getString(R.string.menu_illuminace_color_temp).equals(title)) {
            type = "LUMINOUS_COLOR_TEMP";
        } else if (getString(R.string.menu_aperture_color_temp).equals(title)) {
            type = "LIGHT_CYCLE_COLOR_TEMP";
        }

        // Initial load. The result comes back asynchronously through
        // onGetLightCalculatorListResult or onGetNumCalculatorListResult.
        if (1 == storeHouseKey) {
            getMPresenter().getLightCalculatorList(type == null ? title : type);
        } else {
            getMPresenter().getNumCalculatorList(type == null ? title : type);
        }
    }

    /**
     * Nothing is requested here; the list request is issued from initData once the arguments are
     * read.
     */
    @Override
    protected void requestData() {

    }

    /**
     * 底部弹窗，类型，参数名称
     */
    private void showBottomDialog() {
        // The insertion order fixes the sheet positions: index 0 is rename and index 1 is delete,
        // which is what the switch below expects.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.scene_re_name));
        list.add(getString(R.string.light_control_delete));
        CommonBottomListDialog dialog = new CommonBottomListDialog(getActivity());
        dialog.setListData(list);
        // Shows the summary built by the detail reply that opened this sheet.
        dialog.setParams(params);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                switch (position) {
                    case 0:
                        showReNameDialog();
                        break;
                    case 1:
                        showDeleteDialog();
                        break;
                }
            }
        });
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true)
                .asCustom(dialog).show();
    }

    /**
     * Builds a toast from the toast_custom layout, centred on screen. The collection replies use
     * it to report the new collection state.
     */
    private void showCollectionToast(String toast) {
        Toast toast1 = new Toast(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toast_custom, null);
        TextView tvTips = view.findViewById(R.id.tvTips);
        tvTips.setText(toast);
        toast1.setView(view);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.show();
    }

    /**
     * 重命名
     */
    private void showReNameDialog() {
        // The input is prefilled with the current name of the row at the active edit position, so
        // that position must still be valid when this dialog opens.
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getActivity());
        if (1 == storeHouseKey) {
            dialog.setContent(recordsBeanList.get(editPos).getLightCalculateName());
        } else {
            dialog.setContent(numList.get(numEditPos).getColorTempilluminanceName());
        }
        dialog.setTitle(getString(R.string.scene_re_name));
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                // Saved before the request so the rename reply can write the same text into the
                // local row without reloading the list.
                editName = content;
                if (1 == storeHouseKey) {
                    ReqLightCalculatorRename reqLightCalculatorRename = new ReqLightCalculatorRename();
                    reqLightCalculatorRename.setLightCalculateName(content);
                    getMPresenter().renameLightCalculator(recordsBeanList.get(editPos).getLightCalculatorId(), reqLightCalculatorRename);
                } else {
                    ReqNumCalculatorRename reqNumCalculatorRename = new ReqNumCalculatorRename();
                    reqNumCalculatorRename.setColorTempilluminanceName(content);
                    getMPresenter().renameNumCalculator(numList.get(numEditPos).getColorTempIlluminanceId(), reqNumCalculatorRename);

                }
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true)
                .asCustom(dialog).show();
    }

    /**
     * 删除
     */
    private void showDeleteDialog() {
        // The confirmation is styled red. The row is removed from the list only when the delete
        // reply reports success, not when the user confirms.
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(getActivity());
        dialog.setTitle(getString(R.string.menu_delete_this_group_params));
        dialog.isShowRed(true);
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.light_control_delete));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                if (1 == storeHouseKey) {
                    // Deletion uses the record id of the row at editPos, not the row index.
                    getMPresenter().deleteLightCalculator(recordsBeanList.get(editPos).getLightCalculatorId());
                } else {
                    getMPresenter().deleteNumCalculator(numList.get(numEditPos).getColorTempIlluminanceId());
                }
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true)
                .asCustom(dialog).show();
    }

    /**
     * Writes the three argument keys that initData reads back. A key renamed in one place and not
     * the other leaves title, storeType or storeHouseKey at null or 0.
     */
    public static Fragment newInstans(String tagTitle, int storeHouseKey, String storeType) {
        StoreHouseFragment storeHouseFragment = new StoreHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", tagTitle);
        bundle.putString("storeType", storeType);
        bundle.putInt("storeHouseKey", storeHouseKey);
        storeHouseFragment.setArguments(bundle);
        return storeHouseFragment;
    }

    /**
     * When status is false nothing changes. When it is true, the old list is cleared first. A null
     * response or null records then returns early without touching the adapter or the empty view.
     * Otherwise the list is replaced, and a new adapter and new listeners are bound to it on every
     * reply.
     */
    @Override
    public void onGetLightCalculatorListResult(RespGetLightCalculator respMenuMainBaseResult, boolean status) {
        if (status) {
            recordsBeanList.clear();
            if (respMenuMainBaseResult == null || respMenuMainBaseResult.getRecords() == null) {
                return;
            }
            recordsBeanList = respMenuMainBaseResult.getRecords();
            // llNoData is shown only for an empty records list; a non-empty list hides it again
            // after an earlier empty reply.
            if (recordsBeanList.isEmpty()) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
            storeHouseAdapter = new StoreHouseAdapter(recordsBeanList);
            recyclerView.setAdapter(storeHouseAdapter);
            // Only the more icon is registered as a child click view, so the child listener below
            // only ever sees that id.
            storeHouseAdapter.addChildClickViewIds(R.id.mImgMore);
            storeHouseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (R.id.mImgMore == view.getId()) {
                        // Sets the position used later by rename and delete, and sets isUse to
                        // false so the detail reply opens the rename/delete sheet.
                        editPos = position;
                        isUse = false;
                        getMPresenter().getLightCalculatorDetail(recordsBeanList.get(position).getLightCalculatorId());
                    }
                }
            });
            storeHouseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A plain tap sets only isUse and does not update editPos, so the detail reply
                    // opens the apply dialog.
                    isUse = true;
                    getMPresenter().getLightCalculatorDetail(recordsBeanList.get(position).getLightCalculatorId());
                }
            });

            storeHouseAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Asks the user to confirm applying the record. Confirming posts the light detail only when
     * storeHouseKey is 1, then finishes the host activity in both cases, so the receiving screen
     * must already be subscribed to CalculatorDetailEvent.
     */
    private void showUseDialog() {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(getActivity());
        dialog.setContent(getString(R.string.menu_use_params));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.common_confirm));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                if (1 == storeHouseKey) {
                    EventBus.getDefault().post(new CalculatorDetailEvent(lightDetailData));
                }
                getActivity().finish();
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true)
                .asCustom(dialog).show();
    }

    /**
     * Stores the detail, then rewrites each field as display text. An empty value becomes the
     * no-value string; otherwise a unit is appended, and isMftPattern switches illuminance and
     * distance from lx and m to fc and ft. Any exception inside the try is swallowed, but the
     * dialog below is still shown.
     */
    @Override
    public void onGetLightCalculatorDetailResult(RespLightCalculatorDetail respMenuMainBaseResult, boolean status) {
        if (status) {
            if (respMenuMainBaseResult != null) {
                try {
                    lightDetailData = respMenuMainBaseResult;
                    double angleValue = lightDetailData.getAngleValue();
                    String distanceValue = lightDetailData.getDistanceValue();
                    double frameRate = lightDetailData.getFrameRate();
                    lightDetailData.getLightCalculateName();
                    lightDetailData.getLightCalculateType();
                    String lightCycleValue = lightDetailData.getLightCycleValue();
                    // The sensitivity is truncated to an int; 0 is shown as no value in the
                    // summary.
                    int lightSensitivity = (int) lightDetailData.getLightSensitivity();
                    String lightSourceType = lightDetailData.getLightSourceType();
                    String luminousAngleValue = lightDetailData.getLuminousAngleValue();
                    String luminousFlusValue = lightDetailData.getLuminousFlusValue();
                    String luminousValue = lightDetailData.getLuminousValue();
                    String powerValue = lightDetailData.getPowerValue();
                    lightDetailData.getShutterType();
                    String speedValue = lightDetailData.getSpeedValue();


                    String lightTmep = "";
                    if (TextUtils.isEmpty(lightSourceType)) {
                        lightTmep = getString(R.string.menu_no_value_data);
                    } else {
                        // Known source codes map to localized labels; any other non-empty code is
                        // shown as it came from the server.
                        switch (lightSourceType) {
                            case "TUNGSTEN_LAMP":
                                lightTmep = getString(R.string.light_control_light_source_lib_tungsten_filament_lamp);
                                break;
                            case "LED":
                                lightTmep = getString(R.string.menu_photo_calculator_led);
                                break;
                            case "DYSPROSIUM_LAMP":
                                lightTmep = getString(R.string.menu_photo_calculator_light_di_light);
                                break;
                            case "FLUO":
                                lightTmep = getString(R.string.menu_photo_calculator_light_fluo);
                                break;
                            default:
                                lightTmep = lightSourceType;
                                break;
                        }
                    }
                    String lightCalTemp = lightTmep;
                    float lightCycle = 0f;
                    String lightCal = "";
                    // An empty aperture string stays 0. A non-numeric string makes parseFloat
                    // throw, which skips the rest of the summary building.
                    if (!TextUtils.isEmpty(lightCycleValue)) {
                        lightCycle = Float.parseFloat(lightCycleValue);
                    }

                    // Values below 0.0001 are treated as unset. Values from 0.0001 up to just
                    // under 1 return an empty string from the formatter, so that line shows
                    // nothing after its label.
                    if (lightCycle < 0.0001) {
                        lightCal = getString(R.string.menu_no_value_data);
                    } else {
                        lightCal = formatApertureResultWithoutLimit(lightCycle);
                    }
                    lightCycleValue = lightCal;

                    String illumTmp = luminousValue;
                    if (TextUtils.isEmpty(illumTmp)) {
                        illumTmp = getString(R.string.menu_no_value_data);
                    } else {

                        if (lightDetailData.isMftPattern()) {
                            illumTmp += "fc";
                        } else {
                            illumTmp += "lx";
                        }
                    }
                    luminousValue = illumTmp;


                    String distanceTmp = distanceValue;
                    if (TextUtils.isEmpty(distanceTmp)) {
                        distanceTmp = getString(R.string.menu_no_value_data);
                    } else {
                        if (lightDetailData.isMftPattern()) {
                            distanceTmp += "ft";
                        } else {
                            distanceTmp += "m";
                        }

                    }
                    distanceValue = distanceTmp;

                    String luAngle = luminousAngleValue;
                    if (TextUtils.isEmpty(luAngle)) {
                        luAngle = getString(R.string.menu_no_value_data);
                    } else {
                        luAngle += "°";
                    }
                    luminousAngleValue = luAngle;

                    String luFlus = luminousFlusValue;
                    if (TextUtils.isEmpty(luFlus)) {
                        luFlus = getString(R.string.menu_no_value_data);
                    } else {
                        luFlus += "Lm";
                    }
                    luminousFlusValue = luFlus;

                    String pValue = powerValue;
                    if (TextUtils.isEmpty(pValue)) {
                        pValue = getString(R.string.menu_no_value_data);
                    } else {
                        pValue += "w";
                    }
                    powerValue = pValue;

                    // Speed gets no unit suffix, only the no-value replacement.
                    String spValue = speedValue;
                    if (TextUtils.isEmpty(spValue)) {
                        spValue = getString(R.string.menu_no_value_data);
                    } else {
                        spValue = speedValue;
                    }
                    speedValue = spValue;

                    // Lines are separated by menu_enter, but angle and frame rate are joined by
                    // menu_empty. An angle below 1.0 and a frame rate of exactly 0.0 show as no
                    // value. Both numbers use one decimal with Locale.ENGLISH, so the separator is
                    // a point on every device.
                    params = getString(R.string.menu_params_light_source_type) + lightCalTemp + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_light_aperture) + lightCycleValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_light_sensitivity) + (0 == lightSensitivity ? getString(R.string.menu_no_value_data) : lightSensitivity) + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_speed_value) + speedValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_angle_value) + (1.0 > angleValue ? getString(R.string.menu_no_value_data) : String.format(Locale.ENGLISH, "%.1f", angleValue)) + getString(R.string.menu_empty)
                            + getString(R.string.menu_params_frame_rate) + (0.0 == frameRate ? getString(R.string.menu_no_value_data) : String.format(Locale.ENGLISH, "%.1f", frameRate)) + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_luminous_value) + luminousValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_distance_value) + distanceValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_luminous_angle_value) + luminousAngleValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_luminous_flus_value) + luminousFlusValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_power_value) + powerValue;
                } catch (Exception e) {
                }

                if (isUse) {
                    showUseDialog();
                } else {
                    showBottomDialog();
                }
            }
        }
    }

    /**
     * 将计算出的 f 值格式化为 "F基准档位+子区间内偏移" 的格式，例如 F1.0+0.3、F1.4+0.5
     *
     * @param fValue 计算出的 f 值
     * @return 格式化后的光圈值字符串，f 值小于 1 时返回空字符串
     */
    private String formatApertureResultWithoutLimit(float fValue) {

        // The formatter works by doubling stops. The whole stop is 2 raised to the integer part of
        // log2(f), and the half stop is that stop times 1.4. The result is the nearer lower stop
        // plus the offset in tenths of its sub-range.
        if (fValue < 1.0f) {
            return "";
        }

        // 步骤1：确定 f 值所在的区间，例如 [1,2)、[2,4)
        int lowerInteger = (int) log2(fValue);
        float lowerF = (float) Math.pow(2, lowerInteger);
        float upperF = lowerF * 1.4f; // 每个区间内的第二个档位为 lowerF * 1.4

        // 步骤2：检查 f 值位于区间的哪个子区间 [x, 1.4x) 或 [1.4x, 2x)
        double rangeSpan = upperF - lowerF; // 每个子区间的跨度
        double positionInRange = fValue - lowerF; // 当前 f 值在区间内的位置

        float actualLower;
        float actualUpper;

        // For f = 1.2: lowerF is 1, upperF is 1.4, the span is 0.4 and the position is 0.2, so the
        // first branch is taken. For f = 3.0 the position 1.0 exceeds the span 0.8, so the second
        // branch is taken.
        if (positionInRange <= rangeSpan) {
            // 位于 [x, 1.4x)
            actualLower = lowerF;
            actualUpper = upperF;
        } else {
            // 位于 [1.4x, 2x)
            actualLower = upperF;
            actualUpper = (float) Math.pow(2, lowerInteger + 1);
            // The position and span are measured again from the half stop. For f = 3.0 that gives
            // a position of 0.2 within a span of 1.2 (from 2.8 to 4).
            positionInRange = fValue - actualLower;
            rangeSpan = actualUpper - actualLower;
        }

        // 步骤3：计算子区间内的偏移（精确到小数点后一位）
        int rawTenths = (int) Math.round((positionInRange / (rangeSpan / 10.0)));
        float rawDecimal = (float) rawTenths / 10.0f;

        // 步骤4：根据基准档位大小选择格式
        if (actualLower > 10) {
            // 基准档位以整数显示
            return String.format(Locale.ENGLISH, "F%d+%.1f", (int) actualLower, rawDecimal);
        } else {
            // 基准档位保留一位小数
            return String.format(Locale.ENGLISH, "F%.1f+%.1f", actualLower, rawDecimal);
        }
    }


    /**
     * 辅助函数：计算以2为底的对数（用于确定区间）
     */
    private double log2(double x) {
        // Uses the change-of-base identity. The only caller guards against values below 1, so x
        // here is always at least 1.
        return Math.log(x) / Math.log(2);
    }


    /**
     * A successful delete removes the row locally at editPos and does not reload the list. On
     * failure, the message comes from the response's error code.
     */
    @Override
    public void onDeleteLightCalculatorResult(RespLightCalculator respMenuMainBaseResult, boolean status) {
        if (status) {
            recordsBeanList.remove(editPos);
            storeHouseAdapter.notifyDataSetChanged();
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }

    @Override
    public void onSaveLightCalculatorResult(RespLightCalculator respMenuMainBaseResult) {

    }

    /**
     * The collection flag is read from the local row before the list reload replaces it. A false
     * flag produces the "collected" toast and a true flag the "cancelled" toast. The reload then
     * brings in the server's current state.
     */
    @Override
    public void onCollectionLightCalculatorResult(BaseResult<RespLightCalculator> respMenuMainBaseResult) {
        if (respMenuMainBaseResult.getResultStatus()) {
            if (!recordsBeanList.get(editPos).isAusleseStatus()) {
                showCollectionToast(getString(R.string.light_control_collection_to_my_special));
            } else {
                showCollectionToast(getString(R.string.light_control_cancel_collection_to_my_special));

            }
            getMPresenter().getLightCalculatorList(type == null ? title : type);
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }

    /**
     * The row object at editPos is updated in place with editName and set back at the same index,
     * so the adapter shows the new name without a reload.
     */
    @Override
    public void onRenameLightCalculatorResult(RespLightCalculator respMenuMainBaseResult) {
        if (respMenuMainBaseResult.isResultStatus()) {
            RespGetLightCalculator.RecordsBean recordsBean = recordsBeanList.get(editPos);
            recordsBean.setLightCalculateName(editName);
            recordsBeanList.set(editPos, recordsBean);
            storeHouseAdapter.notifyDataSetChanged();
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }

    /**
     * Num counterpart of the light delete reply; it removes the row at numEditPos from numList,
     * the list the num adapter shows.
     */
    @Override
    public void onDeleteNumCalculatorResult(RespLightCalculator respMenuMainBaseResult, boolean status) {
        if (status) {
            numList.remove(numEditPos);
            numStoreHouseAdapter.notifyDataSetChanged();
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }

    @Override
    public void onSaveNumCalculatorResult(RespLightCalculator respMenuMainBaseResult) {

    }

    /**
     * Same toast choice as the light version, using numList and numEditPos; on success it reloads
     * the num list.
     */
    @Override
    public void onCollectionNumCalculatorResult(BaseResult<RespLightCalculator> respMenuMainBaseResult) {
        if (respMenuMainBaseResult.getResultStatus()) {
            if (!numList.get(numEditPos).isAusleseStatus()) {
                showCollectionToast(getString(R.string.light_control_collection_to_my_special));
            } else {
                showCollectionToast(getString(R.string.light_control_cancel_collection_to_my_special));

            }
            getMPresenter().getNumCalculatorList(type == null ? title : type);
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }

    /**
     * Writes editName into the num row at numEditPos, then refreshes the num adapter.
     */
    @Override
    public void onRenameNumCalculatorResult(RespLightCalculator respMenuMainBaseResult) {
        if (respMenuMainBaseResult.isResultStatus()) {
            RespNumCalculator.RecordsBean recordsBean = numList.get(numEditPos);
            recordsBean.setColorTempilluminanceName(editName);
            numList.set(numEditPos, recordsBean);
            numStoreHouseAdapter.notifyDataSetChanged();
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }


    /**
     * Stores the detail and replaces each empty field with the no-value string. Colour temperature
     * gets a k suffix and illuminance gets lx, with no unit switch. Time, apertures, ratio and
     * speed get no suffix. The record type and lightRatioStatus then choose one of three summary
     * layouts.
     */
    @Override
    public void onGetNumCalculatorDetailResult(RespNumCalculatorDetail respMenuMainBaseResult, boolean status) {
        if (status) {
            if (respMenuMainBaseResult != null) {
                numDetailData = respMenuMainBaseResult;
                String colorTempValue = respMenuMainBaseResult.getColorTempValue();
                String createTime = numDetailData.getCreateTime();
                String luminousValue = numDetailData.getLuminousValue();
                String colorTempilluminanceType = numDetailData.getColorTempilluminanceType();
                int lightSensitivity = numDetailData.getLightSensitivity();
                numDetailData.getShutterType();
                String speedValue = numDetailData.getSpeedValue();
                String lightRatio = numDetailData.getLightRatio();
                String keyAperture = numDetailData.getKeyAperture();
                String keyIlluminance = numDetailData.getKeyIlluminance();
                String fillAperture = numDetailData.getFillAperture();
                String fillIlluminace = numDetailData.getFillIlluminace();
                String lightRatioStatus = numDetailData.getLightRatioStatus();

                String time = createTime;
                if (TextUtils.isEmpty(time)) {
                    time = getString(R.string.menu_no_value_data);
                }
                createTime = time;

                String cValue = colorTempValue;
                if (TextUtils.isEmpty(cValue)) {
                    cValue = getString(R.string.menu_no_value_data);
                } else {
                    cValue += "k";
                }
                colorTempValue = cValue;

                String loValue = luminousValue;
                if (TextUtils.isEmpty(loValue)) {
                    loValue = getString(R.string.menu_no_value_data);
                } else {
                    loValue += "lx";
                }
                luminousValue = loValue;

                String kf = keyAperture;
                if (TextUtils.isEmpty(kf)) {
                    kf = getString(R.string.menu_no_value_data);
                }
                keyAperture = kf;

                String f = fillAperture;
                if (TextUtils.isEmpty(f)) {
                    f = getString(R.string.menu_no_value_data);
                }
                fillAperture = f;

                String lt = lightRatio;
                if (TextUtils.isEmpty(lt)) {
                    lt = getString(R.string.menu_no_value_data);
                }
                lightRatio = lt;


                String sValue = speedValue;
                if (TextUtils.isEmpty(sValue)) {
                    sValue = getString(R.string.menu_no_value_data);
                }
                speedValue = sValue;

                String kI = keyIlluminance;
                if (TextUtils.isEmpty(kI)) {
                    kI = getString(R.string.menu_no_value_data);
                } else {
                    kI += "lx";
                }
                keyIlluminance = kI;

                String fI = fillIlluminace;
                if (TextUtils.isEmpty(fI)) {
                    fI = getString(R.string.menu_no_value_data);
                } else {
                    fI += "lx";
                }
                fillIlluminace = fI;

                // Aperture-based colour temperature records list key and fill apertures, ratio,
                // sensitivity and speed.
                if ("LIGHT_CYCLE_COLOR_TEMP".equals(colorTempilluminanceType)) {
                    params = getString(R.string.menu_params_time) + createTime + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_color_temp) + colorTempValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_key) + keyAperture + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_fill) + fillAperture + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_light_ratio) + lightRatio + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_light_sensitivity) + (0 == lightSensitivity ? getString(R.string.menu_no_value_data) : lightSensitivity) + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_speed_value) + speedValue;
                } else if (TextUtils.isEmpty(lightRatioStatus)) {
                    // When lightRatioStatus is empty, the summary has only time, colour
                    // temperature and illuminance. Otherwise it lists key and fill illuminance
                    // with the ratio.
                    params = getString(R.string.menu_params_time) + createTime + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_color_temp) + colorTempValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_luminous_value) + luminousValue;
                } else {
                    params = getString(R.string.menu_params_time) + createTime + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_color_temp) + colorTempValue + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_key) + keyIlluminance + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_fill) + fillIlluminace + getString(R.string.menu_enter)
                            + getString(R.string.menu_params_light_ratio) + lightRatio;
                }
                showBottomDialog();

            }
        }
    }

    /**
     * Mirrors the light list reply. When the status is true and the records are present, numList
     * is replaced and a new NumStoreHouseAdapter with fresh listeners is bound on every reply.
     */
    @Override
    public void onGetNumCalculatorListResult(RespNumCalculator respMenuMainBaseResult, boolean stusus) {
        if (stusus) {
            recordsBeanList.clear();
            if (respMenuMainBaseResult == null || respMenuMainBaseResult.getRecords() == null) {
                return;
            }
            numList = respMenuMainBaseResult.getRecords();
            if (numList.isEmpty()) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
            numStoreHouseAdapter = new NumStoreHouseAdapter(numList);
            recyclerView.setAdapter(numStoreHouseAdapter);
            numStoreHouseAdapter.addChildClickViewIds(R.id.mImgMore);
            numStoreHouseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (R.id.mImgMore == view.getId()) {
                        // Sets numEditPos and sets isUse to false before the detail request, as
                        // the light more-icon tap does for editPos.
                        numEditPos = position;
                        isUse = false;
                        getMPresenter().getNumCalculatorDetail(numList.get(position).getColorTempIlluminanceId());
                    }
                }
            });
            numStoreHouseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    numEditPos = position;
                    isUse = true;
                    getMPresenter().getNumCalculatorDetail(numList.get(position).getColorTempIlluminanceId());
                }
            });

            numStoreHouseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the codes "000403" and "403" act here; null and any other code are ignored. The logout
     * dialog is posted to the main looper so it is created on the main thread, whichever thread
     * delivered the code.
     */
    @Override
    public void onGetErrorCode(String code) {
        if (code != null) {
            if (code.equals("000403") || code.equals("403")) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    /**
     * Holds the logout dialog currently shown, so a repeated 403 dismisses the earlier dialog
     * before opening a new one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    //强制登出弹窗
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        // Confirming wipes the stored session data. It then writes is_agree as true after
        // removeData, so nothing in that call can undo the flag, and clears the login and click
        // flags. It also empties the colour database, opens LoginActivity and finishes the host
        // activity.
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int preOrNext) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(getContext()).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                getActivity().finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

}
