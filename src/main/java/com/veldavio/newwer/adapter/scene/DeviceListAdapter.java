/*
 * Binds scene devices into cards showing the name (with an offline suffix), the group, a type
 * icon, a battery ring or power icon, a main-node tag and an edit-mode checkbox. Two stored values
 * drive the cards: main_node_mac picks the tagged device, and isEdit toggles the checkbox and its
 * overlay view. A tap on the overlay flips the bean's checked flag and reports the bean, its new
 * state and its list position to the listener, then rebinds all rows. The listener also hears
 * itemNUmber, once from the constructor and again for each bound device that has a code.
 */
package com.veldavio.newwer.adapter.scene;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {

    private CheckItemListener mCheckListener;
    /**
     * This is the same list handed to the base adapter, kept so getListIndex can search it by
     * device code.
     */
    private List<DevicesBean> data = new ArrayList<>();

    public DeviceListAdapter(List<DevicesBean> data, CheckItemListener checkItemListener) {
        super(R.layout.item_viewpager, data);
        Log.e("DeviceListAdapter","data--->"+data);
        this.data = data;
        // The constructor calls the listener directly, so checkItemListener must be non-null here
        // even though the click handler checks for null.
        if (data != null && data.size() > 0) {
            checkItemListener.itemNUmber(true);
        } else {
            checkItemListener.itemNUmber(false);
        }
        this.mCheckListener = checkItemListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DevicesBean s) {
        CircleProgressView circleProgressView = baseViewHolder.getView(R.id.circleProgress);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        ImageView mImgTag = baseViewHolder.getView(R.id.mImgTag);
        ImageView mImgPower = baseViewHolder.getView(R.id.mImgPower);

        TextView tvPercent = baseViewHolder.getView(R.id.tvPercent);
        RelativeLayout ll = baseViewHolder.getView(R.id.ll);
        TextView tvDeviceName = baseViewHolder.getView(R.id.tvDeviceName);
        TextView tvGroupName = baseViewHolder.getView(R.id.tvGroupName);
        View view = baseViewHolder.getView(R.id.view);
        LinearLayout llBottom = baseViewHolder.getView(R.id.llBottom);
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);

        tvGroupName.setVisibility(View.VISIBLE);

        if(s.isOnline()){
            tvDeviceName.setText(s.getDeviceName());
        }else{
            tvDeviceName.setText(s.getDeviceName() + "(" + getContext().getResources().getString(R.string.common_offline) + ")");
        }
        tvGroupName.setText(s.getGroupName());

        // Catches a group name that is the literal text "null" and replaces it with a single
        // space.
        if (tvGroupName.getText().toString().equals("null")) {
            tvGroupName.setText(" ");
        }

        // Read on each bind; the device whose code equals this stored value shows the tag image.
        String mainNodeMac = App.application.mmkv.getString("main_node_mac", "");

        if (s.getDeviceCode().equals(mainNodeMac)) {
            mImgTag.setVisibility(View.VISIBLE);
        } else {
            mImgTag.setVisibility(View.GONE);
        }

        // Fires itemNUmber(true) for every bound device with a code, so the listener hears it
        // repeatedly as rows come into view.
        if (s != null) {
            if (s.getDeviceCode() != null) {
                mCheckListener.itemNUmber(true);
            }
        }

        // Online devices get the plain drawable, offline ones the _0 or _off variant; for example,
        // an offline RGB device shows equipment_icon3_0. Null or unknown types keep the previous
        // image.
        if (s.getDeviceType() != null) {
            switch (s.getDeviceType()) {
                case "WHITE_LIGHT":
                    mImg.setImageResource(s.isOnline() ? R.mipmap.equipment_icon1 : R.mipmap.equipment_icon1_0);
                    break;
                case "TWO_COLOR_TEMPERATURE":
                    mImg.setImageResource(s.isOnline() ? R.mipmap.equipment_icon2 : R.mipmap.equipment_icon2_0);
                    break;
                case "RGB":
                    mImg.setImageResource(s.isOnline() ? R.mipmap.equipment_icon3 : R.mipmap.equipment_icon3_0);
                    break;
                case "OTHER":
                    mImg.setImageResource(s.isOnline() ? R.mipmap.home_icon_other : R.mipmap.home_icon_other_off);

                    break;
                default:
                    break;
            }

        }

        // An online device shows its battery value in both the ring and the text, so 75 gives
        // "75%" and progress 75. When isPower is true, the power icon replaces the percentage
        // text. Offline devices show "0%" in the dimmed colour.
        if(s.isOnline()){
            tvPercent.setText(s.getBattery() + "%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.main_color));
            circleProgressView.setProgress(s.getBattery());

            if(s.isPower()){
                mImgPower.setVisibility(View.VISIBLE);
                tvPercent.setVisibility(View.GONE);
            }else{
                mImgPower.setVisibility(View.GONE);
                tvPercent.setVisibility(View.VISIBLE);
            }
        }else{
            mImgPower.setVisibility(View.GONE);
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("0%");
            circleProgressView.setProgress(0);
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.color_white_50));
        }

        // Edit mode is a stored flag rather than adapter state, so changing it elsewhere takes
        // effect on the next rebind.
        boolean isEdit = App.application.mmkv.getBoolean("isEdit", false);

        if (isEdit) {
            checkbox.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        // The checkbox is restored from the bean on every bind, so a recycled view does not carry
        // another row's state.
        checkbox.setChecked(s.isChecked());
        // The click goes on the overlay view, which is visible only in edit mode, not on the
        // checkbox itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When StringUtils.isFastClick reports true, the tap is dropped before any state
                // changes.
                if (StringUtils.isFastClick()) {
                    return;
                }

                s.setChecked(!s.isChecked());
                checkbox.setChecked(s.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(s, checkbox.isChecked(), getListIndex(s.getDeviceCode()));
                }

                // Rebinds every row so all checkboxes match their beans again.
                notifyDataSetChanged();

            }
        });

    }

    /**
     * Searches the adapter's list in order for the first bean whose code equals deviceMac. It
     * returns 0 for a null or empty list and when nothing matches, which is the same value as a
     * match in the first row.
     */
    private int getListIndex(String deviceMac) {
        int index = 0;
        if (data == null || data.size() <= 0) {
            return index;
        }

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDeviceCode().equals(deviceMac)) {
                return i;
            }
        }

        return index;
    }


    /**
     * itemChecked reports a toggled device, its new state and its position, while itemNUmber
     * reports whether devices are present.
     */
    public interface CheckItemListener {
        void itemChecked(DevicesBean data, boolean isChecked, int index);

        void itemNUmber(boolean isCheckedSelect);
    }
}
