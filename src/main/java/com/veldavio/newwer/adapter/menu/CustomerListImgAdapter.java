/*
 * Binds each attachment URL to a thumbnail. It loads the URL with Glide using 5-pixel rounded
 * corners at 100x100 and overlays a play icon when the URL contains ".mp4". CustomerDetailAdapter
 * uses it as the adapter for each reply's picture strip.
 */
package com.veldavio.newwer.adapter.menu;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;

import java.util.List;

public class CustomerListImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomerListImgAdapter(List<String> data) {
        super(R.layout.item_customer_list_img, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        ImageView mImgPlay1 = baseViewHolder.getView(R.id.mImgPlay1);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        Glide.with(getContext()).load(s).apply(options).into(mImg);
        // Both branches set visibility, so a recycled thumbnail does not keep the previous URL's
        // play icon. The match is case-sensitive, so "clip.MP4" does not count.
        if (s.contains(".mp4")) {
            mImgPlay1.setVisibility(View.VISIBLE);
        } else {
            mImgPlay1.setVisibility(View.GONE);
        }
    }

}
