/*
 * Binds shared light presets to rows showing the effect name and a review status. The status text
 * and colour come from the check status string: waiting and revoked are grey, passed uses the main
 * colour, rejected is red.
 */
package com.veldavio.newwer.adapter.menu;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;

import java.util.List;

public class MenuLightPresetAdapter extends BaseQuickAdapter<RespShareList.RecordsBean, BaseViewHolder> {
    public MenuLightPresetAdapter(List<RespShareList.RecordsBean> data) {
        super(R.layout.item_menu_light_preset, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespShareList.RecordsBean listBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvStatus = baseViewHolder.getView(R.id.tvStatus);
        tvName.setText(listBean.getEffectName());
        //WAIT_CHECK ：待审核；PASS：已通过；REJECT：已拒绝；REVOKE：已撤销；
        switch (listBean.getCheckStatus()){
            // For any other status string no case matches, so a recycled row keeps the text and
            // colour from its previous bind.
            case "WAIT_CHECK":
                tvStatus.setText(R.string.menu_wait);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.gray_888));
                break;
            case "PASS":
                tvStatus.setText(R.string.menu_already_pass);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
                break;
            case "REJECT":
                tvStatus.setText(R.string.menu_no_pass);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.red_e55851));
                break;
            case "REVOKE":
                tvStatus.setText(R.string.menu_revoke);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.gray_888));
                break;
        }

    }

}
