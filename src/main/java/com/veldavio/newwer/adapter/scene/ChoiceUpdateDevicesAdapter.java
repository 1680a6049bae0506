/*
 * Shows preset-detail devices as rows, each with a name and a checkbox, and lets only one row
 * appear checked at a time. The adapter keeps two fields: the device code of the last tapped row
 * and that row's checked state. Each bind compares the row's device code with that code, so a tap
 * records the new choice, reports it to the listener and redraws every row. Checkboxes met while
 * binding are collected so that isShowCheck can hide or show them all together.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;

import java.util.ArrayList;
import java.util.List;

public class ChoiceUpdateDevicesAdapter extends BaseQuickAdapter<RespPresetDetail, BaseViewHolder> {

    private CheckItemListener mCheckListener;
    /**
     * Device code of the last tapped row. It stays null until the first tap, and while it is null
     * every row binds unchecked.
     */
    private String choiceMac = null;

    /**
     * Checked state for the row whose code equals choiceMac; all other rows ignore it.
     */
    private boolean isCheck = false;

    public ChoiceUpdateDevicesAdapter(List<RespPresetDetail> data, CheckItemListener checkItemListener) {
        super(R.layout.item_add_light, data);
        this.mCheckListener = checkItemListener;
    }

    /**
     * Holds each distinct CheckBox instance bound so far. contains compares references, so each
     * recycled view is stored only once.
     */
    List<CheckBox> list = new ArrayList<>();

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespPresetDetail s) {
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
        String deviceName = s.getDeviceName();
        tvName.setText(deviceName != null ? deviceName : "");

        // Only the chosen row can show checked. For example, with choiceMac "A" and isCheck true,
        // row "A" binds checked and row "B" binds unchecked.
        if (choiceMac == null) {
            checkbox.setChecked(false);
        } else if (choiceMac.equals(s.getDeviceCode())) {
            checkbox.setChecked(isCheck);
        } else {
            checkbox.setChecked(false);
        }

        if (!list.contains(checkbox)) {
            list.add(checkbox);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap makes this row the choice and sets the bean's flag to the opposite of what
                // the row showed. isCheck copies the new box state and is applied only to the row
                // matching choiceMac.
                boolean wasChecked = choiceMac != null && choiceMac.equals(s.getDeviceCode()) && isCheck;
                choiceMac = s.getDeviceCode();
                s.setChecked(!wasChecked);
                checkbox.setChecked(s.isChecked());
                isCheck = checkbox.isChecked();

                if (mCheckListener != null) {
                    mCheckListener.itemChecked(s, checkbox.isChecked());
                }

                // The full rebind is what clears the previously chosen row, because its view keeps
                // the old state until convert runs again.
                notifyDataSetChanged();

            }
        });
        // The background follows the box state set just above, so checked and unchecked rows get
        // different drawables.
        if (checkbox.isChecked()) {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg));
        } else {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg2));
        }
    }

    /**
     * A statusId of 0 hides every collected checkbox, and any other value shows them. Only boxes
     * that have already been bound are affected.
     */
    public void isShowCheck(int statusId) {

        if (statusId == 0) {
            for (CheckBox infostatusId : list) {
                infostatusId.setVisibility(View.GONE);
            }
        } else {
            for (CheckBox infostatusId : list) {
                infostatusId.setVisibility(View.VISIBLE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called from a tap with the tapped bean and its new checked state.
     */
    public interface CheckItemListener {
        void itemChecked(RespPresetDetail data, boolean isChecked);
    }
}
