/*
 * Binds a team's members into rows showing nickname and avatar. The row at layout position 0 also
 * shows a marker image.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;
import com.veldavio.newwer.widget.RoundImageView;

import java.util.List;

public class MyCreateGroupMemberAdapter extends BaseQuickAdapter<RespMyTeamList.ResultDataBean.TeamsBean.MembersBean, BaseViewHolder> {
    public MyCreateGroupMemberAdapter(List<RespMyTeamList.ResultDataBean.TeamsBean.MembersBean> lists) {
        super(R.layout.item_my_create_group_member, lists);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespMyTeamList.ResultDataBean.TeamsBean.MembersBean membersBean) {

        TextView tvName = baseViewHolder.getView(R.id.tvName);
        RoundImageView headImg = baseViewHolder.getView(R.id.headImg);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        String avatar = membersBean.getAvatar();
        String nickname = membersBean.getNickname();
        // A null nickname becomes an empty label, so a recycled row never keeps another member's
        // name.
        tvName.setText(nickname == null ? "" : nickname);
        // A null avatar shows the layout's default portrait. The error image applies only when a
        // non-null URL fails.
        if (avatar != null)
            Glide.with(getContext()).load(avatar).apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon)).into(headImg);
        else {
            // Cancels any Glide request still pending on this recycled view. Otherwise a late load
            // could overwrite the default portrait set next.
            Glide.with(getContext()).clear(headImg);
            headImg.setImageResource(R.mipmap.center_head_portrait_icon);
        }

        // Only the first row shows the marker image. Every other row hides it explicitly, because
        // views are recycled.
        if (baseViewHolder.getLayoutPosition() == 0) {
            mImg.setVisibility(View.VISIBLE);
        } else {
            mImg.setVisibility(View.GONE);
        }
    }
}
