/*
 * Lists the comments of a tutorial detail as item_use_tutorial_detail rows, each with the
 * commenter's avatar loaded by Glide, their nickname, the creation time and the comment text.
 */
package com.veldavio.newwer.adapter.control;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;
import com.veldavio.newwer.widget.RoundImageView;

import java.util.List;

public class UseTutorialDetailAdapter extends BaseQuickAdapter<RespTutorialDetail.ResultDataBean.CommentsBean,BaseViewHolder> {

    public UseTutorialDetailAdapter(List<RespTutorialDetail.ResultDataBean.CommentsBean> data) {
        super(R.layout.item_use_tutorial_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTutorialDetail.ResultDataBean.CommentsBean item) {
        TextView mTvName = helper.getView(R.id.tvName);
        RoundImageView mHeadImg = helper.getView(R.id.headImg);
        TextView mTvTime = helper.getView(R.id.tvTime);
        TextView mTvContent = helper.getView(R.id.tvContent);
        String content = item.getCommentContent();
        mTvContent.setText(content);
        String avatar = item.getAvatar();
        // Glide loads the avatar string into the RoundImageView, tied to the adapter's context.
        Glide.with(getContext()).load(avatar).into(mHeadImg);
        mTvName.setText(item.getNickname());
        // The creation time is shown exactly as received, with no formatting.
        mTvTime.setText(item.getCreateTime());
    }
}
