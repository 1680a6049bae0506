/*
 * Lists scene presets by name and highlights at most one row: the one whose layout position equals
 * the stored thisPosition while isClick is true. Callers set the position and the flag through the
 * setters and then refresh the list, since the setters redraw nothing themselves.
 */
package com.veldavio.newwer.adapter.scene;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.ResultDataBean;

import java.util.List;

public class ScenePresetAdapter extends BaseQuickAdapter<ResultDataBean, BaseViewHolder> {


    private CheckItemListener mCheckListener;
    /**
     * Highlight switch; while it is false, every row uses the plain background.
     */
    private boolean isClick;

    private int thisPosition;

    public ScenePresetAdapter(List<ResultDataBean> data, CheckItemListener checkItemListener) {
        super(R.layout.item_scene_preset, data);
        this.mCheckListener = checkItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResultDataBean resultData) {
        TextView nameText = baseViewHolder.getView(R.id.tvName);
        ImageView moreImg = baseViewHolder.getView(R.id.mImgMore);
        RelativeLayout layout = baseViewHolder.getView(R.id.rlContainer);
        nameText.setText(resultData.getSceneName());
        // Example: with thisPosition 2 and isClick true, row 2 gets new_equipment_bg and every
        // other row new_equipment_bg2. thisPosition defaults to 0, so setClick(true) on its own
        // highlights row 0.
        if (getthisPosition() == baseViewHolder.getLayoutPosition() && isClick()) {
            layout.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg));
        } else {
            layout.setBackground(getContext().getDrawable(R.mipmap.new_equipment_bg2));
        }

    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }


    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * 修改选中状态回调接口
     */
    public interface CheckItemListener {
        /**
         * Carries a preset and its new checked state to the listener given to the constructor.
         */
        void itemChecked(ResultDataBean resultData, boolean isChecked);
    }

}
