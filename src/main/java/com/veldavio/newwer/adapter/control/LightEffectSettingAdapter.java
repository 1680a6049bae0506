/*
 * Lists plain strings as item_light_effect_setting rows and draws the row whose layout position
 * equals thisPosition with the selected border, and every other row with the plain background.
 */
package com.veldavio.newwer.adapter.control;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;

import java.util.List;

public class LightEffectSettingAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until a caller sets one.
     */
    private int thisPosition = -1;
    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * convert reads this value when binding, so the caller must refresh the list before the
     * highlight moves.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }


    public LightEffectSettingAdapter(List<String> data) {
        super(R.layout.item_light_effect_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout mRlTitle = helper.getView(R.id.rlContainer);
        TextView mTvName = helper.getView(R.id.tvName);
        int position = helper.getLayoutPosition();
        int ThisPosition = getThisPosition();
        mTvName.setText(item);
        // The comparison uses layout position, so the highlight stays on an index, not on a
        // particular string.
        if(position == ThisPosition){
            mRlTitle.setBackgroundResource(R.drawable.light_effect_setting_select_border);
        }else {
            mRlTitle.setBackgroundResource(R.drawable.light_effect_setting_select_bg);
        }
    }
}
