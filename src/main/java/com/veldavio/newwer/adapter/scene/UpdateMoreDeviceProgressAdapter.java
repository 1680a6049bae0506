/*
 * Binds devices to rows that show the device name and a round progress bar whose value comes from
 * the item. Items marked successful draw the ring and its text in blue and the rest in red, and
 * the text size is fixed at 26 for every row.
 */
package com.veldavio.newwer.adapter.scene;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.UpdateMoreDeviceBean;
import com.veldavio.newwer.widget.RoundProgressBar;

import java.util.List;

public class UpdateMoreDeviceProgressAdapter extends BaseQuickAdapter<UpdateMoreDeviceBean, BaseViewHolder> {
    private CheckItemListener mCheckListener;

    /**
     * The data list must be non-null, since its contents are logged here before anything else
     * runs.
     */
    public UpdateMoreDeviceProgressAdapter(List<UpdateMoreDeviceBean> data) {
        super(R.layout.item_update_more, data);
        Log.e("DeviceListAdapter", "data--->" + data.toString());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UpdateMoreDeviceBean item) {
        RoundProgressBar roundProgressBar = baseViewHolder.getView(R.id.id_progress_bar);
        TextView textName = baseViewHolder.getView(R.id.tvDeviceName);
        // Colours are set on every bind, not only when they change, because a recycled row would
        // otherwise keep the colour of the item it showed before.
        if (item.isSuccess()){
            roundProgressBar.setTextColor(Color.parseColor("#0082FF"));      //圆形进度条里的文字颜色;RoundProgressBar自定义里的
            roundProgressBar .setCricleProgressColor(Color.parseColor("#0082FF"));  //圆形进度条的颜色;RoundProgressBar自定义里的
            roundProgressBar.setCricleProgressColor(Color.parseColor("#0082FF"));
        }else {
            roundProgressBar.setCricleProgressColor(Color.parseColor("#FF5B5B"));  //圆形进度条的颜色;RoundProgressBar自定义里的
            roundProgressBar.setTextColor(Color.parseColor("#FF5B5B"));      //圆形进度条里的文字颜色;RoundProgressBar自定义里的
            roundProgressBar.setCricleProgressColor(Color.parseColor("#FF5B5B"));  //圆形进度条的颜色;RoundProgressBar自定义里的

        }

        roundProgressBar.setTextSize(26);
        // Progress is taken straight from the item with no clamping here, so its range is whatever
        // RoundProgressBar accepts.
        roundProgressBar .setProgress(item.getProgress());

        textName.setText(item.getDeviceName());


    }

    public interface CheckItemListener {
        void itemChecked(DevicesBean deviceBean, boolean isChecked, int pos);
        void itemNUmber(boolean isCheck);
    }


}
