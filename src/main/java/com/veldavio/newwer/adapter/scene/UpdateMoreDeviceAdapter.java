/*
 * Binds devices to rows that show a name and a checkbox. A tap flips the item's checked flag,
 * reports the new state to the listener given at construction, and rebinds every row so each
 * background follows its selection. Bound checkbox views are also collected so isShowCheck can
 * hide or show them together.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.UpdateMoreDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateMoreDeviceAdapter extends BaseQuickAdapter<UpdateMoreDeviceBean, BaseViewHolder> {
    private CheckItemListener mCheckListener;
    /**
     * Every checkbox view that convert has bound, each added only once; isShowCheck walks this
     * list.
     */
    List<CheckBox> list = new ArrayList<CheckBox>();

    public UpdateMoreDeviceAdapter(List<UpdateMoreDeviceBean> data, CheckItemListener checkItemListener) {
        super(R.layout.item_add_light, data);
        mCheckListener = checkItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UpdateMoreDeviceBean item) {
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView textTv = baseViewHolder.getView(R.id.tvName);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
        String DeviceName = item.getDeviceName();
        if (null == DeviceName) {
            DeviceName = "";
        }
        textTv.setText(DeviceName);
        checkbox.setChecked(item.isChecked());
        if (!list.contains(checkbox)) {
            list.add(checkbox);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's flag drives the checkbox, so the listener receives the state after
                // the toggle; for example, false becomes true and itemChecked is called with true.
                item.setChecked(!item.isChecked());
                checkbox.setChecked(item.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(item, checkbox.isChecked());
                }
                notifyDataSetChanged();
            }
        });
        if (checkbox.isChecked()) {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg));
        } else {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg2));
        }

    }

    public interface CheckItemListener {
        void itemChecked(UpdateMoreDeviceBean deviceBean, boolean isChecked);
    }

    /**
     * A value of 0 hides every collected checkbox and any other value shows them. The rebind that
     * follows leaves visibility as set, because convert never changes it.
     */
    public void isShowCheck(int isShow) {
        if (isShow == 0) {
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

    public static void setDevicelist(){

    }


}
