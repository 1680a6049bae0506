/*
 * Binds scene beans into list rows showing a name, a status-and-value line with a green dot, and
 * an icon chosen by row position. Rows after the fifth hide the main content and show a "more"
 * layout instead.
 */
package com.veldavio.newwer.adapter.scene;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DemoSceneBean;

import java.util.List;

public class DemoSceneAdapter extends BaseQuickAdapter<DemoSceneBean, BaseViewHolder> {

    public DemoSceneAdapter(List<DemoSceneBean> data) {
        super(R.layout.scene_child_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DemoSceneBean s) {
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvDes = baseViewHolder.getView(R.id.tvDes);
        RelativeLayout rlMore = baseViewHolder.getView(R.id.rlMore);
        LinearLayout ll = baseViewHolder.getView(R.id.ll);
        // Layout position drives both the icon cycle and the more-row switch, so these depend on
        // where the bean sits in the list, not on its data.
        int index = baseViewHolder.getLayoutPosition();
        tvName.setText(s.getName());
        tvDes.setText(s.getStatus()+" "+s.getEle());
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.online_green_circle);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the dot
        // has zero size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvDes.setCompoundDrawables(drawable, null, null, null);

        // Icons cycle in threes. Position 0 gives (0+1)%3=1 and icon 1, position 1 gives icon 2,
        // position 2 gives 0 and icon 3, and position 3 starts again at icon 1.
        switch ((index+1) % 3) {
            case 1:
                mImg.setImageResource(R.mipmap.pattern_icon1_button);
                break;
            case 2:
                mImg.setImageResource(R.mipmap.pattern_icon2_button);
                break;
            case 0:
                mImg.setImageResource(R.mipmap.pattern_icon3_button);
                break;
            default:
                break;
        }

        // Positions 5 and up (the sixth row onward) show rlMore and hide ll, while positions 0 to
        // 4 do the reverse.
        if (index > 4) {
            rlMore.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }

}
