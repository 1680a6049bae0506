/*
 * Binds a list of devices to selectable rows. Each row shows the device name, a checkbox that
 * mirrors the item's checked flag, and a background chosen by that flag. Clicking a checkbox flips
 * the flag on the bean itself, reports the new state to the listener and refreshes the list so the
 * backgrounds redraw. Every checkbox bound so far is kept in a shared list, so isShowCheck can
 * hide or show them all at once.
 */
package com.veldavio.newwer.adapter.demo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.ArrayList;
import java.util.List;

public class DemoAddLightAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {
    /**
     * Optional callback. When it is null, clicks still toggle the item but nothing is reported.
     */
    private demoCheckItemListener mCheckListener;
    /**
     * Checkbox views seen in convert, each stored once. isShowCheck walks this list to change
     * their visibility together.
     */
    List<CheckBox> list = new ArrayList<>();

    public DemoAddLightAdapter(List<DevicesBean> data, demoCheckItemListener checkItemListener) {
        super(R.layout.item_add_light, data);
        this.mCheckListener = checkItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean devicesBean) {
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);

        if (devicesBean.getDeviceName() != null) {
            String name = devicesBean.getDeviceName();
            tvName.setText(name != null ? name : "");
        }

        checkbox.setChecked(devicesBean.isChecked());
        if (!list.contains(checkbox)) {
            list.add(checkbox);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean holds the state. It is flipped first and then copied into the box, so
                // the box ends up matching the bean rather than its own click toggle.
                devicesBean.setChecked(!devicesBean.isChecked());
                checkbox.setChecked(devicesBean.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(devicesBean, checkbox.isChecked());
                }
                // A full refresh re-runs convert for every row, which redraws this row's
                // background for the new flag.
                notifyDataSetChanged();
            }
        });
        // The checkbox was just set from the bean, so a checked item gets new_equipment_bg and an
        // unchecked one gets new_equipment_bg2.
        if (checkbox.isChecked()) {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg));
        } else {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg2));
        }
    }

    //是否显示对号
    public void isShowCheck(int i) {
        // A value of 0 hides every tracked checkbox with GONE. Any other value, e.g. 1 or -1,
        // shows them.
        if (i == 0) {
            for (CheckBox checkBox : list) {
                checkBox.setVisibility(View.GONE);
            }
        } else {
            for (CheckBox checkBox : list) {
                checkBox.setVisibility(View.VISIBLE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called after each click with the device and its new checked state.
     */
    public interface demoCheckItemListener {
        void itemChecked(DevicesBean devicesBean, boolean b);
    }
}
