/*
 * Shows saved light effects as rows that display only each effect's name, using the
 * item_light_effect layout.
 */
package com.veldavio.newwer.adapter.demo;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;

import java.util.List;

public class DemoLightEffectAdapter extends BaseQuickAdapter<ReqSaveLightEffect, BaseViewHolder> {

    public DemoLightEffectAdapter(List<ReqSaveLightEffect> data) {
        super(R.layout.item_light_effect, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReqSaveLightEffect reqSaveLightEffect) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView mImgMore = baseViewHolder.getView(R.id.mImgMore);
        // The more icon is looked up but never changed, so its look comes entirely from the
        // layout.
        tvName.setText(reqSaveLightEffect.getLightName());
    }

}
