/*
 * Shows effect detail entries as rows with an icon and a "key：value" label.
 */
package com.veldavio.newwer.adapter.menu;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.EffectDetailBean;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<EffectDetailBean, BaseViewHolder> {
   public DetailAdapter(List<EffectDetailBean> data) {
        super(R.layout.item_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EffectDetailBean detailBean) {
       TextView tvLight = baseViewHolder.getView(R.id.tvLight);
       ImageView mImg = baseViewHolder.getView(R.id.mImg);
       // getLogo is used directly as a drawable resource id.
       mImg.setImageResource(detailBean.getLogo());
       // Key and value are joined with a full-width colon, e.g. key "Brightness" and value 80 give
       // "Brightness：80".
       tvLight.setText(detailBean.getKey()+"："+detailBean.getValue());
    }
}
