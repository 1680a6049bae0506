/*
 * Binds team members into rows with avatar, nickname and an optional checkbox, and reports
 * checkbox toggles to an optional listener. Each bean's checked flag is the source of truth. A
 * click flips the flag, mirrors it on the checkbox, notifies the listener and rebinds every row.
 * Checkbox visibility comes from the stored "isShowCheck" flag on each bind. isShowCheck(int) can
 * also toggle every checkbox this adapter has bound.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.ManagerMemberBean;
import com.veldavio.newwer.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ManagerMemberAdapter extends BaseQuickAdapter<ManagerMemberBean, BaseViewHolder> {

    /**
     * Null when the single-argument constructor is used. In that mode the first row shows the
     * marker image and clicks are not reported.
     */
    private CheckItemListener mCheckListener;

    /**
     * Collects every checkbox view bound so far, without duplicates, so isShowCheck(int) can reach
     * the rows already on screen.
     */
    List<CheckBox> list = new ArrayList<>();

    public interface CheckItemListener {
        void itemChecked(ManagerMemberBean managerMemberBean, boolean isClick);
    }

    public ManagerMemberAdapter(List<ManagerMemberBean> lists, CheckItemListener checkItemListener) {
        super(R.layout.item_manager_member, lists);
        this.mCheckListener = checkItemListener;
    }

    public ManagerMemberAdapter(List<ManagerMemberBean> lists) {
        super(R.layout.item_manager_member, lists);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final ManagerMemberBean managerMemberBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvSceneName = baseViewHolder.getView(R.id.tvScene);
        final CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        RoundImageView headImg = baseViewHolder.getView(R.id.headImg);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        // The marker image appears only in listener-less mode, and only on the row at layout
        // position 0.
        if (mCheckListener == null && baseViewHolder.getLayoutPosition() == 0) {
            mImg.setVisibility(View.VISIBLE);
        } else {
            mImg.setVisibility(View.GONE);
        }
        String imgUrl = managerMemberBean.getAvatar();
        Glide.with(getContext()).load(imgUrl).apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon)).into(headImg);


        tvName.setText(managerMemberBean.getNickname());
        tvSceneName.setText(managerMemberBean.getSceneName());
        //是否显示辅选框
        boolean isShowCheck = App.application.mmkv.getBoolean("isShowCheck", false);
        if (isShowCheck) {
            checkbox.setVisibility(View.VISIBLE);

        } else {
            checkbox.setVisibility(View.GONE);
        }
        // The scene name label is hidden whether or not a listener is set.
        if (mCheckListener != null) {
            tvSceneName.setVisibility(View.GONE);
        } else {
            tvSceneName.setVisibility(View.GONE);
        }
        // Reset from the bean on every bind, because a recycled checkbox would otherwise keep the
        // checked state of another member.
        checkbox.setChecked(managerMemberBean.isChecked());
        if (!list.contains(checkbox)) {
            list.add(checkbox);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean is toggled first and the checkbox copies it, so the listener receives
                // the new state. For example, an unchecked member yields true.
                managerMemberBean.setChecked(!managerMemberBean.isChecked());
                checkbox.setChecked(managerMemberBean.isChecked());
                if (mCheckListener != null) {
                    mCheckListener.itemChecked(managerMemberBean, checkbox.isChecked());
                }
                notifyDataSetChanged();
            }
        });
    }
    /**
     * p == 0 hides all collected checkboxes and any other value shows them. The rebind that
     * follows re-reads the stored isShowCheck flag, so rebound rows keep this visibility only if
     * that flag agrees.
     */
    public void isShowCheck(int p) {
        if (p == 0) {
            for (CheckBox checkBox : list) {
                checkBox.setVisibility(View.GONE);
            }

        } else {
            for (CheckBox checkBox : list) {
                checkBox.setVisibility(View.VISIBLE);
            }
        }
        notifyDataSetChanged();
    }
}
