/*
 * Binds team scenes into rows showing the scene name with its member count and a horizontal strip
 * of member avatars. Each row's container takes the shared drag listener and carries its scene
 * bean as a tag, so a drag event on that view can be traced back to the scene.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.ManagerMemberBean;
import com.veldavio.newwer.module.scene.bean.resp.RespTeamDetail;
import com.veldavio.newwer.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MySceneAdapter extends BaseQuickAdapter<RespTeamDetail.ResultDataBean.ScenesBean, BaseViewHolder> {

    /**
     * Holds only the adapter created by the most recent bind; every row gets its own instance.
     */
    private AvatarAdapter avatarAdapter;
    private View.OnDragListener onDragListener;
    public MySceneAdapter(List<RespTeamDetail.ResultDataBean.ScenesBean> lists,  View.OnDragListener onDragListener) {
        super(R.layout.item_my_scene, lists);

        this.onDragListener = onDragListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespTeamDetail.ResultDataBean.ScenesBean scenesBean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);//icon
        TextView tvSceneName = baseViewHolder.getView(R.id.tvSceneName);
        TextView tvPeoNum = baseViewHolder.getView(R.id.tvPeoNum);
        LinearLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
        // Every row shares the one drag listener passed to the constructor. The tag set next is
        // how that listener can tell which scene a view belongs to.
        rlContainer.setOnDragListener(onDragListener);
        rlContainer.setTag(scenesBean);

        String sceneName = scenesBean.getSceneName();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Stacking from the end keeps the avatar strip anchored to the row's trailing side.
        manager.setStackFromEnd(true);
        List<String> mListIcon = new ArrayList<>();
        if (scenesBean.getMembers() != null) {
            List<ManagerMemberBean> members = scenesBean.getMembers();
            // Zero members gives an empty count label, and three members gives "3人". With null
            // members, neither label is set, so a recycled row keeps the previous scene's texts.
            tvPeoNum.setText(members.size() == 0 ? "" : members.size() + "人");
            tvSceneName.setText(sceneName + "(" + members.size() + ")");
            for (int i = 0; i < members.size(); i++) {
                mListIcon.add(members.get(i).getAvatar());
            }
        }
        // Lists of five or fewer avatars are shown whole. Longer lists are cut through
        // ListUtils.getSubList with bounds 0 and 6.
        if (mListIcon.size() > 5) {

            avatarAdapter = new AvatarAdapter(ListUtils.getSubList(mListIcon, 0, 6));
        } else {
            avatarAdapter = new AvatarAdapter(mListIcon);
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(avatarAdapter);
    }
}
