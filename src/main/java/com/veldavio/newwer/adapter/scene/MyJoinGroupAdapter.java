/*
 * Binds the teams the user has joined into rows showing the team name. Each row holds a horizontal
 * nested list of members rendered by MyCreateGroupMemberAdapter.
 */
package com.veldavio.newwer.adapter.scene;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;

import java.util.List;

/**
 * 我加入的组
 */
public class MyJoinGroupAdapter extends BaseQuickAdapter<RespMyTeamList.ResultDataBean.TeamsBean, BaseViewHolder> {
    public MyJoinGroupAdapter(List<RespMyTeamList.ResultDataBean.TeamsBean> lists) {
        super(R.layout.item_my_join_group, lists);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespMyTeamList.ResultDataBean.TeamsBean teamsBean) {
        TextView mTvGroupName = baseViewHolder.getView(R.id.tvGroupName);
        LinearLayout mLlMore = baseViewHolder.getView(R.id.llMore);
        RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recyclerView);

        // A new horizontal layout manager is created on every bind, replacing the one from any
        // earlier binding of this recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mTvGroupName.setText(teamsBean.getTeamName());
        // When members is null no adapter is set, so a recycled row keeps the member list of the
        // team it showed before.
        if (teamsBean.getMembers() != null) {
            List<RespMyTeamList.ResultDataBean.TeamsBean.MembersBean> members = teamsBean.getMembers();
            // A fresh member adapter is built per bind. Its first member shows the marker image.
            mRecyclerView.setAdapter(new MyCreateGroupMemberAdapter(members));
        }
    }
}
