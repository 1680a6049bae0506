/*
 * Binds light entries to rows built from the item_add_light layout. Each row shows a name, a
 * checkbox set from the entry's checked flag, and a background picked by that flag. A checkbox tap
 * flips the entry's flag, passes the new value to the CheckItemListener and redraws all rows.
 * isShowCheck hides every checkbox view gathered during binding when given 0, and shows them for
 * any other value.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.AddLightBean;

import java.util.ArrayList;
import java.util.List;

public class AddLightAdapter extends BaseQuickAdapter<AddLightBean, BaseViewHolder> {
    List<CheckBox> list = new ArrayList<>();
    /**
     * May be null; a tap then only updates the entry and redraws.
     */
    private CheckItemListener mCheckListener;

    public AddLightAdapter(List<AddLightBean> data, CheckItemListener checkItemListener) {
        super(R.layout.item_add_light, data);
        this.mCheckListener = checkItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddLightBean nodeBean) {
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
        tvName.setText(nodeBean.getName());

        checkbox.setChecked(nodeBean.isChecked());
        // Each checkbox view is tracked once. isShowCheck reaches only the views bound so far.
        if (!list.contains(checkbox)) {
            list.add(checkbox);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is flipped first and the view is copied from it. The listener's value
                // therefore always equals the entry's new flag; for example, an unchecked entry
                // reports true.
                nodeBean.setChecked(!nodeBean.isChecked());
                checkbox.setChecked(nodeBean.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(nodeBean, checkbox.isChecked());
                }
                notifyDataSetChanged();
            }
        });

        // Reads the checkbox that was just set from the entry, so the background reflects the
        // model rather than a stale view state.
        if (checkbox.isChecked()) {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg));
        } else {
            rlContainer.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg2));
        }
    }

    public interface CheckItemListener {
        void itemChecked(AddLightBean nodeBean, boolean isChecked);
    }

    public void isShowCheck(int type) {
        if (type == 0) {
            for (CheckBox checkbox : list) {
                checkbox.setVisibility(View.GONE);
            }
        } else {
            for (CheckBox checkbox : list) {
                checkbox.setVisibility(View.VISIBLE);
            }
        }
        notifyDataSetChanged();
    }

}
