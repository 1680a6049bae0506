/*
 * Shows each RecordsBean from a RespSquareList as one item_control_light_effect row in a
 * BaseQuickAdapter list, and writes only the record's effect name into tvName.
 */
package com.veldavio.newwer.adapter.control;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;

import java.util.List;

public class ControlLightEffectAdapter extends BaseQuickAdapter<RespSquareList.RecordsBean,BaseViewHolder> {
    public ControlLightEffectAdapter(List<RespSquareList.RecordsBean> data) {
        // The row layout is fixed here, and the list goes to BaseQuickAdapter, which calls convert
        // for each row it binds.
        super(R.layout.item_control_light_effect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespSquareList.RecordsBean item) {
        TextView mTvName = helper.getView(R.id.tvName);
        ImageView mTvStatus = helper.getView(R.id.mImgMore);
        // Only the name is bound; the mImgMore view is left as the layout defines it.
        mTvName.setText(item.getEffectName());
    }
}
