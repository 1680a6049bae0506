/*
 * Binds help entries to rows that show each entry's title after a one-based number taken from the
 * row's position.
 */
package com.veldavio.newwer.adapter.menu;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<RespHelpList.ResultDataBean, BaseViewHolder> {
    public HelpListAdapter(List<RespHelpList.ResultDataBean> data) {
        super(R.layout.item_help_list, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespHelpList.ResultDataBean itemBean) {
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        TextView tvNum = baseViewHolder.getView(R.id.tvNum);

        // Layout position plus one, so the row at position 0 shows "1." and the row at position 4
        // shows "5.".
        int position=baseViewHolder.getLayoutPosition();
        tvContent.setText(itemBean.getTitle());
        tvNum.setText((position+1)+".");
    }

}
