/*
 * Binds devices to selectable rows that show a name, a checkbox backed by the item's checked flag,
 * and a background that follows that flag. A click flips the flag on the bean, reports it to the
 * listener and refreshes the whole list. Each bound checkbox is recorded in a shared list, so
 * isShowCheck can switch all of them between hidden and visible.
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

public class ManagerAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {
    /**
     * May be null. In that case a click still flips the item but nothing is reported.
     */
    private CheckItemListener mCheckListener;
    List<CheckBox> list = new ArrayList<>();

    public ManagerAdapter(List<DevicesBean> data, CheckItemListener checkItemListener) {
        super(R.layout.item_add_light, data);
        this.mCheckListener = checkItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean devicesBean) {
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);

        // A null name writes an empty string, so a recycled row does not keep the previous
        // device's name.
        String name = devicesBean.getDeviceName();
        tvName.setText(name != null ? name : "");
        checkbox.setChecked(devicesBean.isChecked());
        if (!list.contains(checkbox)) {
            list.add(checkbox);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean's flag is flipped first and then copied into the box, so the two cannot
                // drift apart after a click.
                devicesBean.setChecked(!devicesBean.isChecked());
                checkbox.setChecked(devicesBean.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(devicesBean, checkbox.isChecked());
                }
                // Re-running convert for every row is what updates this row's background to the
                // new flag.
                notifyDataSetChanged();
            }
        });
        // Example: a bean with checked true gets new_equipment_bg; false gets new_equipment_bg2.
        if (checkbox.isChecked()) {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg));
        } else {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg2));
        }
    }

    //是否显示对号
    public void isShowCheck(int i) {
        // 0 hides every recorded checkbox; any other number shows them.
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

    public interface CheckItemListener {
        void itemChecked(DevicesBean devicesBean, boolean b);
    }
}
