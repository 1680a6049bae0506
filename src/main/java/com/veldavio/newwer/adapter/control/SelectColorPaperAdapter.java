/*
 * Lists ColorEntity rows as item_select_color_paper items: a rounded swatch filled from the
 * entity's hex string, its name, and a "colorCode/serialNum" label.
 */
package com.veldavio.newwer.adapter.control;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.db.entity.ColorEntity;

import java.util.List;

public class SelectColorPaperAdapter extends BaseQuickAdapter<ColorEntity, BaseViewHolder> {
    public SelectColorPaperAdapter(List<ColorEntity> data) {
        super(R.layout.item_select_color_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorEntity selectColorPaperBean) {
        TextView mRtvColor = helper.getView(R.id.rtvColor);
        TextView mTvName = helper.getView(R.id.tvName);
        TextView mTvValue = helper.getView(R.id.tvValue);
        // A new drawable is built on each bind, so swatches never share a background instance.
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without a leading '#'.
        drawable.setColor(Color.parseColor(selectColorPaperBean.getHex()));
        drawable.setShape(GradientDrawable.RECTANGLE);//默认为RECTANGLE
        // Radius is in pixels and is not scaled to screen density.
        drawable.setCornerRadius(15);
        mRtvColor.setBackground(drawable);
        mTvName.setText(selectColorPaperBean.getName());
        // Joined with a slash; for example, code 201 and serial 5 show as "201/5".
        mTvValue.setText(selectColorPaperBean.getColorCode() + "/" + selectColorPaperBean.getSerialNum());
    }
}
