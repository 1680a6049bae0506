/*
 * Shows light options as tiles whose icon, background and clickability follow each bean's check
 * flag. Tapping an unchecked tile reports the bean, its flag and its position to a listener set
 * through the chaining setter, then rebinds all rows. The adapter never changes the flag itself,
 * so the selection moves only if the listener updates the beans.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.LightBean;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class LightAdapter extends BaseQuickAdapter<LightBean, BaseViewHolder> {

    private CheckItemListener mCheckListener;

    public LightAdapter(List<LightBean> data) {
        super(R.layout.item_light, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LightBean s) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView mImgLight = baseViewHolder.getView(R.id.mImgLight);
        RelativeLayout rlContainer = baseViewHolder.getView(R.id.rlContainer);
        tvName.setText(s.getName());

        // The listener is reattached on each bind; it captures this row's bean and reads the row
        // position at tap time.
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that StringUtils.isFastClick flags are ignored, with no callback and no
                // rebind.
                if (StringUtils.isFastClick()) {
                    return;
                }

                if (mCheckListener != null) {
                    mCheckListener.itemChecked(s, s.isCheck(), baseViewHolder.getLayoutPosition());
                }

                notifyDataSetChanged();
            }
        });

        // A checked tile is made non-clickable, so only unchecked tiles can fire the click.
        // Checked tiles use tab_btn_nor and unchecked ones tab_btn_sel.
        if (s.isCheck()) {
            mImgLight.setImageResource(R.mipmap.light_icon_eqm2);
            rlContainer.setBackgroundResource(R.mipmap.tab_btn_nor);
            rlContainer.setClickable(false);
        } else {
            mImgLight.setImageResource(R.mipmap.light_icon_eqm);
            rlContainer.setBackgroundResource(R.mipmap.tab_btn_sel);
            rlContainer.setClickable(true);
        }
    }


    public interface CheckItemListener {
        void itemChecked(LightBean data, boolean isChecked, int index);
    }

    /**
     * Returns this so the call can be chained after the constructor. Until it is called, a tap
     * only triggers a rebind.
     */
    public LightAdapter setOnItemCheckClickListener(CheckItemListener checkItemListener) {
        this.mCheckListener = checkItemListener;
        return this;
    }

}
