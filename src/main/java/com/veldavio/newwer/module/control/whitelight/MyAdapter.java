/*
 * Shows a strip of light-source entries in a RecyclerView that scrolls without end. getItemCount
 * reports Integer.MAX_VALUE, and onBindViewHolder maps each adapter position back onto the list by
 * modulo when the list holds five or ten entries. The selected index is held in thisPosition,
 * which callers set through setThisPosition. Binding compares each mapped index with it to choose
 * white text and the selected icon, or half-white text and the default icon. A tap passes the
 * mapped index to the listener set with setOnClickListener, after StringUtils.isFastClick has
 * filtered repeated taps.
 */
package com.veldavio.newwer.module.control.whitelight;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.control.bean.LightSourceLibBean;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {
    /**
     * item监听
     */
    OnClickListener onClickListener;

    /**
     * 标题描述数据
     */
    List<LightSourceLibBean> lightSourceLibBeanList;
    List<LightSourceLibBean> data;
    /**
     * 上下文
     */
    Context context;

    /**
     * The constructor keeps the caller's list by reference. It calls toString on the list for the
     * log line, so the list must not be null.
     */
    public MyAdapter(List<LightSourceLibBean> ls1, Context context) {
        this.lightSourceLibBeanList = ls1;
        Log.e("MyAdapter", "lightSourceLibBeanList--->ls" + lightSourceLibBeanList.toString());
        this.context = context;
    }

    /**
     * adapter接口，将View装载到RecycleView中
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_light_source_lib, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 为item中的控件赋值
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean is_rgb1= App.application.mmkv.getBoolean("is_rgb1",false);
        int position = i;
            // Example: with ten entries, adapter position 23 becomes 3. A list of any other size
            // is not wrapped, so positions past its end keep whatever text and icon the recycled
            // view already had.
            if (lightSourceLibBeanList.size()==5){
                position = position%5;
            }else if (lightSourceLibBeanList.size()==10){
                position = position%10;
            }
            if (position <lightSourceLibBeanList.size()) {
                ((MyViewHolder) holder).tvName.setText(lightSourceLibBeanList.get(position).getName());
            }
            // This copy is effectively final, so the anonymous click listener can capture it. The
            // listener reports the wrapped list index, not the adapter position.
            int finalPosition = position;
            ((MyViewHolder) holder).ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When isFastClick returns true the tap is dropped. setOnClickListener must be
                    // called before any tap arrives, because the listener is invoked directly.
                    if(StringUtils.isFastClick()) {
                        return;
                    }
                    onClickListener.itemClick(finalPosition);
                }
            });
            // thisPosition is compared with the wrapped index, so it should be a list index from 0
            // to size-1. Every repeat of that entry around the loop is drawn as selected.
            // setThisPosition does not refresh the view by itself.
            if (position == getthisPosition()) {//点击的item
                if(position <lightSourceLibBeanList.size()) {
                    ((MyViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.white));
                    ((MyViewHolder) holder).stvType.setImageResource(lightSourceLibBeanList.get(position).getSelRes());  //item来自选中
                }
            } else {
                if(position <lightSourceLibBeanList.size()) {
                    ((MyViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.color_white_50));
                    ((MyViewHolder) holder).stvType.setImageResource(lightSourceLibBeanList.get(position).getRes());  //默认icon
                }
            }

    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * 返回数据的位置
     */
    private int thisPosition;

    /**
     * 设置被点击的View位置
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * Returns the adapter so this call can be chained onto the constructor.
     */
    public MyAdapter setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
    /**
     * 实现item被点击的接口
     */
    public interface OnClickListener{
        void itemClick(int position);
    }

    /**
     * Integer.MAX_VALUE only makes the strip scroll practically forever. Which entry is shown at
     * each position is decided by the modulo in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        //将集合大小返回设为无限大，以达到无限轮播的效果
        return Integer.MAX_VALUE;
    }

    /**
     * viewHolder 持有的View，对View类型的控件进行实例化
     */

        public class MyViewHolder extends  RecyclerView.ViewHolder {
            /**
             * 标题
             */
            TextView tvName;
            /**
             * 图片
             */
            ImageView stvType;
            /**
             * 线性布局
             */
            LinearLayout ll;
            /**
             * Looks up the icon, the title and the clickable row once for each holder, so binding
             * does not search the view tree again.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                //实例化控件
                stvType =  itemView.findViewById(R.id.stvType);//实例化图片ID
                tvName =  itemView.findViewById(R.id.tvName);//实例化标题ID
                ll =  itemView.findViewById(R.id.ll);
            }
        }

}
