/*
 * Renders replies to a support question: avatar, nickname, time, optional text and a horizontal
 * strip of attached pictures. Each row builds its own CustomerListImgAdapter from the reply's
 * pictures string. Tapping a thumbnail opens PhotoViewActivity with the whole raw string and the
 * tapped index.
 */
package com.veldavio.newwer.adapter.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.view.PhotoViewActivity;
import com.veldavio.newwer.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerDetailAdapter extends BaseQuickAdapter<RespQuestionDetail.ReplyListBean, BaseViewHolder> {

    public CustomerDetailAdapter(List<RespQuestionDetail.ReplyListBean> data) {
        super(R.layout.item_customer_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespQuestionDetail.ReplyListBean replyListBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        RoundImageView headImg = baseViewHolder.getView(R.id.headImg);
        RecyclerView rvImg = baseViewHolder.getView(R.id.rvImg);
        // A new horizontal manager is set on every bind, replacing the one a recycled row already
        // had.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvImg.setLayoutManager(manager);

        String avatar = replyListBean.getAvatar();
        String content = replyListBean.getContent();
        String createTime = replyListBean.getCreateTime();
        String nickname = replyListBean.getNickname();
        String pictures = replyListBean.getPictures();
        tvName.setText(nickname);
        tvContent.setText(content);
        // Null content hides the text view, but an empty string still shows it.
        tvContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
        tvTime.setText(createTime);
        // If the avatar fails to load, the default head portrait icon is shown instead.
        Glide.with(getContext()).load(avatar)
                .apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon))
                .into(headImg);

        // pictures is a semicolon-separated list, e.g. "a.jpg;b.mp4" gives two entries. A null or
        // empty value clears the strip's adapter.
        if (pictures != null && !"".equals(pictures)) {
            // Example: "a.jpg;b.png;" also gives two entries, because String.split drops trailing
            // empty strings.
            String[] ss = pictures.split("[;]");
            // The entries are copied into an ArrayList so the adapter gets a resizable list rather
            // than the fixed-size Arrays.asList view.
            List<String> imgUrls = new ArrayList<>(Arrays.asList(ss));
            CustomerListImgAdapter adapter = new CustomerListImgAdapter(imgUrls);
            rvImg.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The viewer receives the raw pictures string rather than imgUrls. It has to
                    // split the string the same way for position to point at the tapped entry.
                    statPhotoViewActivity(position, pictures);
                }
            });
        } else {
            rvImg.setAdapter(null);
        }

    }

    /**
     * Puts the pictures string under "dataBean" and the index under "currentPosition", then starts
     * the viewer from the adapter's context.
     */
    private void statPhotoViewActivity(int position, String s) {
        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dataBean", s);
        intent.putExtras(bundle);
        intent.putExtra("currentPosition", position);
        //开启查看大图
        getContext().startActivity(intent);

    }

}
