/*
 * Binds light-effect records into rows showing the effect name, an icon and an optional duration.
 * For the colour-picker effect the icon depends on the record's photo status; every other effect
 * uses the default icon.
 */
package com.veldavio.newwer.adapter.scene;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;

import java.util.List;

/**
 * 灯效
 */
public class LightEffectAdapter extends BaseQuickAdapter<RespLightEffectList.RecordsBean, BaseViewHolder> {
    public LightEffectAdapter(List<RespLightEffectList.RecordsBean> lists) {
        // Each row is inflated from item_light_effect.
        super(R.layout.item_light_effect, lists);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespLightEffectList.RecordsBean recordsBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvTimes = baseViewHolder.getView(R.id.tvTimes);
        // Start with the default icon and replace it only for the "COLOR_EFFECT_PICKER" effect,
        // matched ignoring case. Photo status true picks list_light2, false picks list_light3.
        Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.mipmap.light_icon1);
        if ("COLOR_EFFECT_PICKER".equalsIgnoreCase(recordsBean.getLightEffect())) {
            if (recordsBean.isPhotoStatus()) {
                drawable1 = ContextCompat.getDrawable(getContext(), R.mipmap.list_light2);
            } else {
                drawable1 = ContextCompat.getDrawable(getContext(), R.mipmap.list_light3);
            }
        }
        Log.e("TAG", "LightEffectAdapter---->" + recordsBean.toString());

        // The duration label appears only for a non-null value of at least 1, and is suffixed with
        // "s". A null or zero duration hides the label, so a recycled row never shows a stale
        // time.
        if (recordsBean.getDuration() != null && !String.valueOf(recordsBean.getDuration()).equals("null") && recordsBean.getDuration() >= 1) {
            tvTimes.setVisibility(View.VISIBLE);
            tvTimes.setText(recordsBean.getDuration() + "s");
        } else {
            tvTimes.setVisibility(View.GONE);
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the icon's own minimum size first.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());

        tvName.setCompoundDrawables(drawable1, null, null, null);

        ImageView mImgMore = baseViewHolder.getView(R.id.mImgMore);

        tvName.setText(recordsBean.getLightName());
    }
}
