/*
 * Renders a user's support questions as rows with content, time, an unread badge and a preview of
 * up to three attachments. The number of entries in the semicolon-separated pictures string
 * decides how many of the three fixed thumbnail slots are shown. Each shown slot loads its URL
 * with rounded corners at 100x100 and shows a play icon when the URL contains ".mp4". rvImg gets a
 * horizontal layout manager but no adapter here, so the previews come only from the three slots.
 */
package com.veldavio.newwer.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;

import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<RespQuestionList.RecordsBean, BaseViewHolder> {
    public CustomerListAdapter(List<RespQuestionList.RecordsBean> data) {
        super(R.layout.item_customer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespQuestionList.RecordsBean recordsBean) {
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);
        TextView tvRead = baseViewHolder.getView(R.id.tvRead);
        RecyclerView rvImg = baseViewHolder.getView(R.id.rvImg);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        ImageView mImg2 = baseViewHolder.getView(R.id.mImg2);
        ImageView mImg3 = baseViewHolder.getView(R.id.mImg3);
        ImageView mImgPlay1 = baseViewHolder.getView(R.id.mImgPlay1);
        ImageView mImgPlay2 = baseViewHolder.getView(R.id.mImgPlay2);
        ImageView mImgPlay3 = baseViewHolder.getView(R.id.mImgPlay3);
        LinearLayout llImgContainer = baseViewHolder.getView(R.id.llImgContainer);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
        RelativeLayout rlContainer2 = baseViewHolder.getView(R.id.rlContainer2);
        RelativeLayout rlContainer3 = baseViewHolder.getView(R.id.rlContainer3);
        String content = recordsBean.getContent();
        String createTime = recordsBean.getCreateTime();
        tvContent.setText(content);
        tvTime.setText(createTime);

        // The badge shows when readStatus is false, meaning the question is unread.
        if (!recordsBean.isReadStatus()) {
            tvRead.setVisibility(View.VISIBLE);
        } else {
            tvRead.setVisibility(View.GONE);
        }

        // The manager is replaced on each bind, and this class never sets an adapter on rvImg.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvImg.setLayoutManager(manager);
        String pictures = recordsBean.getPictures();
        // Null or empty pictures hide the whole preview area. The slots inside keep whatever
        // visibility an earlier bind gave them, but they are hidden along with it.
        if (pictures != null && !"".equals(pictures)) {
            llImgContainer.setVisibility(View.VISIBLE);
            String[] ss = pictures.split("[;]");
            // Example: "a.jpg" fills only slot one. "a.jpg;b.mp4" fills two slots with a play icon
            // on the second.
            if (1 == ss.length) {
                rlContainer.setVisibility(View.VISIBLE);
                rlContainer2.setVisibility(View.GONE);
                rlContainer3.setVisibility(View.GONE);
                // RoundedCorners(5) rounds by 5 pixels, and override fixes the decoded size at
                // 100x100 pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
                Glide.with(getContext()).load(ss[0]).apply(options).into(mImg);
                // This is a plain substring check, so a URL with ".mp4" anywhere, e.g.
                // "x.mp4?sig=1", counts as a video.
                if (ss[0].contains(".mp4")) {
                    mImgPlay1.setVisibility(View.VISIBLE);
                } else {
                    mImgPlay1.setVisibility(View.GONE);
                }
            } else if (2 == ss.length) {
                rlContainer.setVisibility(View.VISIBLE);
                rlContainer2.setVisibility(View.VISIBLE);
                rlContainer3.setVisibility(View.GONE);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
                Glide.with(getContext()).load(ss[0]).apply(options).into(mImg);
                Glide.with(getContext()).load(ss[1]).apply(options).into(mImg2);
                if (ss[0].contains(".mp4")) {
                    mImgPlay1.setVisibility(View.VISIBLE);
                } else {
                    mImgPlay1.setVisibility(View.GONE);
                }
                if (ss[1].contains(".mp4")) {
                    mImgPlay2.setVisibility(View.VISIBLE);
                } else {
                    mImgPlay2.setVisibility(View.GONE);
                }
            } else {
                rlContainer.setVisibility(View.VISIBLE);
                rlContainer2.setVisibility(View.VISIBLE);
                rlContainer3.setVisibility(View.VISIBLE);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
                Glide.with(getContext()).load(ss[0]).apply(options).into(mImg);
                Glide.with(getContext()).load(ss[1]).apply(options).into(mImg2);
                Glide.with(getContext()).load(ss[2]).apply(options).into(mImg3);
                if (ss[0].contains(".mp4")) {
                    mImgPlay1.setVisibility(View.VISIBLE);
                } else {
                    mImgPlay1.setVisibility(View.GONE);
                }
                if (ss[1].contains(".mp4")) {
                    mImgPlay2.setVisibility(View.VISIBLE);
                } else {
                    mImgPlay2.setVisibility(View.GONE);
                }
                if (ss[2].contains(".mp4")) {
                    mImgPlay3.setVisibility(View.VISIBLE);
                } else {
                    mImgPlay3.setVisibility(View.GONE);
                }
            }
        } else {
            llImgContainer.setVisibility(View.GONE);
        }

    }
}
