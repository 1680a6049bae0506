/*
 * Lists tutorials by name as item_use_tutorial rows and hides the divider line under the last row.
 */
package com.veldavio.newwer.adapter.control;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;

import java.util.List;

public class UseTutorialAdapter extends BaseQuickAdapter<RespGetTutorialList.ResultDataBean,BaseViewHolder> {
    /**
     * Keeps the same list reference given to BaseQuickAdapter so convert can compare a row against
     * its size.
     */
    List<RespGetTutorialList.ResultDataBean> data;
    public UseTutorialAdapter(List<RespGetTutorialList.ResultDataBean> data) {
        super(R.layout.item_use_tutorial, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGetTutorialList.ResultDataBean item) {
        TextView mTvName = helper.getView(R.id.tvName);
        View vLine = helper.getView(R.id.vLine);
        mTvName.setText(item.getTutorialName());
        // Example: with 5 tutorials only position 4 hides vLine, and the else branch restores it
        // on recycled views.
        if(helper.getLayoutPosition() == data.size() -1){
            vLine.setVisibility(View.GONE);
        }else {
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
