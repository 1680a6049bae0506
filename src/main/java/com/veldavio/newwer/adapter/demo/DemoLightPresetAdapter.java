/*
 * Shows saved light presets as name-only rows. It reuses the item_light_effect layout that the
 * effect list also uses.
 */
package com.veldavio.newwer.adapter.demo;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;

import java.util.List;

public class DemoLightPresetAdapter extends BaseQuickAdapter<ReqSaveLightPreset, BaseViewHolder> {

    public DemoLightPresetAdapter(List<ReqSaveLightPreset> data) {
        super(R.layout.item_light_effect, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReqSaveLightPreset reqSaveLightPreset) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvTimes = baseViewHolder.getView(R.id.tvTimes);
        ImageView mImgMore = baseViewHolder.getView(R.id.mImgMore);
        // Only the name is set. tvTimes and the more icon keep whatever the layout gives them.
        tvName.setText(reqSaveLightPreset.getLightName());
    }

}
