/*
 * Lists LightSourceLibBean entries as item_system rows, and marks the row at thisPosition as
 * selected with white text and the bean's selected icon; other rows get half-white text and the
 * normal icon.
 */
package com.veldavio.newwer.adapter.control;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.control.bean.LightSourceLibBean;

import java.util.List;

public class SystemAdapter extends BaseQuickAdapter<LightSourceLibBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts out drawn as selected.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only rows bound after this call see the new index, so the caller must refresh the adapter.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public SystemAdapter(List<LightSourceLibBean> data) {
        super(R.layout.item_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightSourceLibBean item) {
        ImageView stvType = helper.getView(R.id.stvType);
        TextView textview = helper.getView(R.id.tvName);
        textview.setText(item.getName());
        // Example: with thisPosition 1, only row 1 uses getSelRes and white text; every other row
        // uses getRes and color_white_50.
        if (helper.getLayoutPosition() == thisPosition) {
            textview.setTextColor(getContext().getResources().getColor(R.color.white));
            stvType.setImageResource(item.getSelRes());
        } else {
            textview.setTextColor(getContext().getResources().getColor(R.color.color_white_50));
            stvType.setImageResource(item.getRes());
        }
    }
}
