/*
 * Supplies grid cells that show each device's name and a round progress bar. The bar is coloured
 * by the device's success flag. setList swaps in a new list and redraws. getView reuses cells
 * through a tag-held ViewHolder.
 */
package com.veldavio.newwer.adapter.scene;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.UpdateMoreDeviceBean;
import com.veldavio.newwer.widget.RoundProgressBar;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private List<UpdateMoreDeviceBean> mUpdateMoreDeviceBeanList;
    private Context mContext;
    private LayoutInflater inflater;

    public MyGridViewAdapter(Context context, List<UpdateMoreDeviceBean> dataBeanList) {
        mContext = context;
        mUpdateMoreDeviceBeanList = dataBeanList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up on the next
     * redraw. The log line assumes the list is non-null.
     */
    public void setList(List<UpdateMoreDeviceBean> dataBeanList) {
        mUpdateMoreDeviceBeanList = dataBeanList;
        Log.e("TAG", "mUpdateMoreDeviceBeanList---->" + mUpdateMoreDeviceBeanList.toString());

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the cell count.
        return mUpdateMoreDeviceBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mUpdateMoreDeviceBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is offered. Its child views are cached
        // in a holder stored as the view's tag, and reused cells read the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_update_more, viewGroup, false);
            holder = new ViewHolder();
            holder.circleProgressView = convertView.findViewById(R.id.id_progress_bar);
            holder.tvDeviceName = convertView.findViewById(R.id.tvDeviceName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A successful device is drawn in blue (#0082FF); otherwise the bar and text are red
        // (#FF5B5B). Both colours are set on every bind, because cells are reused.
        if (mUpdateMoreDeviceBeanList.get(i).isSuccess() == true) {
            holder.circleProgressView.setTextColor(Color.parseColor("#0082FF"));
            holder.circleProgressView.setCricleProgressColor(Color.parseColor("#0082FF"));
        } else {
            holder.circleProgressView.setCricleProgressColor(Color.parseColor("#FF5B5B"));
            holder.circleProgressView.setTextColor(Color.parseColor("#FF5B5B"));
        }
        holder.circleProgressView.setTextSize(26);
        // Only progress above 1 is shown. For example, 50 shows 50, while 1 or 0 both show 0.
        if (mUpdateMoreDeviceBeanList.get(i).getProgress() > 1) {
            holder.circleProgressView.setProgress(mUpdateMoreDeviceBeanList.get(i).getProgress());
        } else {
            holder.circleProgressView.setProgress(0);
        }

        holder.tvDeviceName.setText(mUpdateMoreDeviceBeanList.get(i).getDeviceName());

        return convertView;
    }

    /**
     * Caches a cell's progress bar and name label so getView skips repeated findViewById lookups.
     */
    class ViewHolder {
        private RoundProgressBar circleProgressView;
        private TextView tvDeviceName;
    }
}
