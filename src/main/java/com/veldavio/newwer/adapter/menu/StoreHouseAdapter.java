/*
 * Binds light calculation records to rows in the store house layout, showing only each record's
 * name.
 */
package com.veldavio.newwer.adapter.menu;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;

import java.util.List;

public class StoreHouseAdapter extends BaseQuickAdapter<RespGetLightCalculator.RecordsBean, BaseViewHolder> {
    public StoreHouseAdapter(List<RespGetLightCalculator.RecordsBean> data) {
        super(R.layout.item_store_house, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespGetLightCalculator.RecordsBean itemBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView mImgMore = baseViewHolder.getView(R.id.mImgMore);
        tvName.setText(itemBean.getLightCalculateName());

    }

}
