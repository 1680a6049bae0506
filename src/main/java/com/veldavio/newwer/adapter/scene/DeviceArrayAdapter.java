/*
 * Shows each device-array result as a row that sets only the bean's name; the more icon is looked
 * up but keeps whatever the layout defines.
 */
package com.veldavio.newwer.adapter.scene;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespGetDeviceArrayList;

import java.util.List;

public class DeviceArrayAdapter extends BaseQuickAdapter<RespGetDeviceArrayList.ResultDataBean, BaseViewHolder> {

    public DeviceArrayAdapter(List<RespGetDeviceArrayList.ResultDataBean> data){
        super(R.layout.item_light_effect,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespGetDeviceArrayList.ResultDataBean s) {
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        ImageView mImgMore = baseViewHolder.getView(R.id.mImgMore);
        tvName.setText(s.getName());
    }
}
