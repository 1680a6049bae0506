/*
 * Lists team invites, each with the team name and a line built from the inviter's nickname
 * followed by a localized tip. The agree and reject containers are looked up, but no listeners are
 * attached to them.
 */
package com.veldavio.newwer.adapter.scene;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<RespMyTeamList.ResultDataBean.InvitesBean, BaseViewHolder> {

    public InviteAdapter(List<RespMyTeamList.ResultDataBean.InvitesBean> data) {
        super(R.layout.item_invite, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespMyTeamList.ResultDataBean.InvitesBean s) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        LinearLayout llAgree = baseViewHolder.getView(R.id.llAgree);
        LinearLayout llReject = baseViewHolder.getView(R.id.llReject);

        // A null team name becomes empty text.
        tvName.setText(s.getTeamName() != null ? s.getTeamName() : "");
        // Built by plain concatenation, so a null nickname appears as the text "null" before the
        // tip.
        tvContent.setText(s.getInviteNickname()+getContext().getString(R.string.scene_invite_tips));

    }
}
