/*
 * Binds message records to rows with time, content, an unread marker and a delete button. Delete
 * taps are passed to an outside listener with the row's position, which that listener uses to
 * change the data.
 */
package com.veldavio.newwer.adapter.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageList;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class MessageCenterAdapter extends BaseRecyclerViewAdapter<RespMessageList.ResultDataBean.RecordsBean> {

    private OnDeleteClickLister mDeleteClickListener;
    private Context mContext;

    public MessageCenterAdapter(Context context, List<RespMessageList.ResultDataBean.RecordsBean> dataLists) {
        super(context, dataLists, R.layout.item_message_center);
        mContext = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, RespMessageList.ResultDataBean.RecordsBean item, final int position) {
        //delete
        View view = holder.getView(R.id.tv_delete);
        // The position is refreshed in the tag on every bind, because the single click listener
        // reads it from the tag at tap time.
        view.setTag(position);
        // A recycled view keeps its listener, so the listener is attached once per view and never
        // stacked on rebind.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isFastClick()) {
                        return;
                    }
                    // With no delete listener set, the tap does nothing.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }

        ((TextView)holder.getView(R.id.tvTime)).setText(item.getCreateTime());
        ((TextView)holder.getView(R.id.tvContent)).setText(item.getContent());
        // Unread messages show the red dot. Read ones clear the image with resource 0, so a
        // recycled row does not keep an old dot.
        if(!item.isReadStatus())
            ((ImageView)holder.getView(R.id.mImgTips)).setImageResource(R.drawable.meassage_unread_red_circle);
        else
            ((ImageView)holder.getView(R.id.mImgTips)).setImageResource(0);

    }


    /**
     * Can be called at any time, since the listener is read when the button is tapped.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }
}
