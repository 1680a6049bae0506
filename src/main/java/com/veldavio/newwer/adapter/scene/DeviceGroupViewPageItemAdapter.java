/*
 * Binds each scene group as a page card with its name, its device count and a three-column grid
 * previewing its devices. The card's container gets the drag listener passed in and carries the
 * group bean as its tag. A drop handler can therefore read which group a view belongs to. A new
 * DeviceGroupAdapter is built for the inner grid on every bind that has a device list.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;

import java.util.List;

public class DeviceGroupViewPageItemAdapter extends BaseQuickAdapter<RespSceneDetail.GroupsBean, BaseViewHolder> {

    private View.OnDragListener onDragListener;

    public DeviceGroupViewPageItemAdapter(List<RespSceneDetail.GroupsBean> data, View.OnDragListener onDragListener) {
        super(R.layout.item_device_viewpager, data);
        this.onDragListener = onDragListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespSceneDetail.GroupsBean groupsBeans) {
        int index = baseViewHolder.getLayoutPosition();
        RecyclerView rv = baseViewHolder.getView(R.id.rv);
        RelativeLayout rlGroup = baseViewHolder.getView(R.id.rlGroup);
        rlGroup.setOnDragListener(onDragListener);
        // The tag is the group bean itself, so the shared drag listener can recover the target
        // group from the view it receives.
        rlGroup.setTag(groupsBeans);
        TextView tvDeviceName = baseViewHolder.getView(R.id.tvDeviceName);
        // The count appears only when the group has devices: a group "Hall" with 4 devices shows
        // "Hall(4)", and one with none shows "Hall". A null device list leaves the text unchanged.
        if (groupsBeans != null && groupsBeans.getDevices() != null) {
            if (groupsBeans.getDevices().size() > 0) {
                tvDeviceName.setText(groupsBeans.getGroupName() + "(" + groupsBeans.getDevices().size() + ")");
            } else {
                tvDeviceName.setText(groupsBeans.getGroupName());
            }
        }

        // Three columns combine with the nine-item cap below to give a 3x3 preview.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (groupsBeans.getDevices() != null) {
            List<DevicesBean> devices = groupsBeans.getDevices();
            // the 3x3 preview grid shows at most nine devices
            if (devices.size() > 9) {
                // subList returns a view of the first nine entries; the bean's own list is not
                // shortened.
                devices = devices.subList(0, 9);
            }
            DeviceGroupAdapter deviceGroupAdapter = new DeviceGroupAdapter(devices);
            rv.setAdapter(deviceGroupAdapter);
        }

        // Blocks further layout and scroll calls on the inner grid so it acts as a fixed preview
        // inside the card.
        rv.suppressLayout(true);
    }
}
