/*
 * Binds the compact device row inside each scene card: the name, an icon chosen by device type, an
 * online or offline status line, and a "more" marker. The marker appears only on the last row, and
 * only when the scene's device count passed in from SceneListAdapter is above 5.
 */
package com.veldavio.newwer.adapter.scene;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.List;

public class SceneChildListAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {
    /**
     * Total device count of the scene, which can be larger than the number of rows in data.
     */
    int deviceNum;
    public SceneChildListAdapter(List<DevicesBean> data,int deviceNum) {
        super(R.layout.scene_child_list_item, data);
        this.deviceNum = deviceNum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean devicesBean) {
        ImageView deviceImg = baseViewHolder.getView(R.id.mImg);
        TextView nameText = baseViewHolder.getView(R.id.tvName);
        TextView descText = baseViewHolder.getView(R.id.tvDes);
        RelativeLayout moreLayout = baseViewHolder.getView(R.id.rlMore);
        LinearLayout llContainer = baseViewHolder.getView(R.id.ll);
        int layoutPosition = baseViewHolder.getLayoutPosition();//布局下标
        String deviceName = devicesBean.getDeviceName();
        String deviceType = devicesBean.getDeviceType();
        nameText.setText(deviceName);
        // A null or unlisted type leaves the icon as it already is in the layout or the recycled
        // view.
        if(deviceType != null){
            switch (deviceType) {
                case "RGB":
                    deviceImg.setImageResource(R.mipmap.pattern_icon3_button);
                    break;
                case "WHITE_LIGHT":
                    deviceImg.setImageResource(R.mipmap.pattern_icon1_button);
                    break;
                case "TWO_COLOR_TEMPERATURE":
                    deviceImg.setImageResource(R.mipmap.pattern_icon2_button);
                    break;
                case "OTHER":
                    deviceImg.setImageResource(R.mipmap.home_icon_4);
                    break;
            }
        }
        if (devicesBean.isOnline()) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.online_green_circle);
            // setCompoundDrawables draws the drawable within its own bounds, so those are set to
            // its minimum size first; without them the status dot would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            descText.setCompoundDrawables(drawable, null, null, null);
            // Online rows append the battery level after the online string, for example " 80%".
            descText.setText(getContext().getString(R.string.common_online) + " " + devicesBean.getBattery() + "%");
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.offline_red_circle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            descText.setCompoundDrawables(drawable, null, null, null);
            descText.setText(getContext().getString(R.string.common_offline));
        }
        // Example: deviceNum 8 with 5 rows bound marks only row 4, while deviceNum 5 hides the
        // marker on every row. Each branch sets visibility, so a recycled row never keeps a stale
        // marker.
        if (deviceNum > 5) {
            if (layoutPosition == getData().size() - 1) {
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }

}
