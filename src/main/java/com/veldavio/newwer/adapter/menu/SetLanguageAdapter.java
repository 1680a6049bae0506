/*
 * Binds languages to rows that show each language's name. Only the row whose position equals
 * thisPosition shows the selection image.
 */
package com.veldavio.newwer.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.LanguageBean;

import java.util.List;

public class SetLanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    /**
     * Index of the selected row. It starts at 0, so the first row shows as selected until
     * setThisPosition is called.
     */
    private  int thisPosition;
    public SetLanguageAdapter(List<LanguageBean> data) {
        super(R.layout.item_set_language, data);
    }




    @Override
    protected void convert(BaseViewHolder baseViewHolder, LanguageBean itemBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView mImgMore = baseViewHolder.getView(R.id.mImg);

        tvName.setText(itemBean.getName());

        // The layout position is compared, so the mark follows the row index, not a LanguageBean.
        if (baseViewHolder.getLayoutPosition() == getthisPosition()) {
            mImgMore.setVisibility(View.VISIBLE);
        } else {
            mImgMore.setVisibility(View.GONE);
        }

    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index; rows already on screen change only when they are bound again.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
