/*
 * A plain RecyclerView adapter that renders chat messages from one layout holding both a received
 * and a sent bubble. For each message, type 0 shows the received side and any other type shows the
 * sent side. A non-null image URL is loaded into an image container with Glide, and the received
 * text is hidden. The list is held by reference, so changes to it appear after the caller notifies
 * the adapter.
 */
package com.veldavio.newwer.adapter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veldavio.base.widget.round.RoundRelativeLayout;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.ChatBean;
import com.veldavio.newwer.widget.RoundImageView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The message currently being bound. It is reassigned at the start of each onBindViewHolder
     * and read only within that call.
     */
    private ChatBean tb_chatContent;
    private List<ChatBean> tbChatContentList;

    public ChatAdapter(Context context, List<ChatBean> tb_chatContentList) {
        this.mContext = context;
        this.tbChatContentList = tb_chatContentList;
    }

    @NonNull
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row proper layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_content, parent, false);
        return new ChatAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        tb_chatContent = tbChatContentList.get(position);
        String url = tb_chatContent.getImgUrl();
        String content = tb_chatContent.getContent();
        // Type 0 is a received message. Every other value, e.g. 1, takes the sent branch.
        if (tb_chatContent.getType() == 0) {
            holder.lLayoutReceive.setVisibility(View.VISIBLE);
            holder.lLayoutSend.setVisibility(View.GONE);
            holder.tvReceive.setText(tb_chatContent.getContent());
        } else {
            holder.lLayoutReceive.setVisibility(View.GONE);
            holder.lLayoutSend.setVisibility(View.VISIBLE);
            holder.tvSend.setText(tb_chatContent.getContent());
        }
        // With an image, only tvReceive is hidden, so a sent message keeps its tvSend text. If the
        // load fails, the default head portrait icon is shown.
        if (url != null) {
            holder.rlContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(url).apply(new RequestOptions()
                    .error(R.mipmap.enter_head_portrait_icon)).into(holder.mImgContent);
            holder.tvReceive.setVisibility(View.GONE);
        } else {
            // Both branches set rlContainer and tvReceive, so a recycled row does not keep the
            // previous message's image state.
            holder.tvReceive.setVisibility(View.VISIBLE);
            holder.rlContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return tbChatContentList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lLayoutReceive;
        private RelativeLayout lLayoutSend;
        private RoundTextView tvReceive;
        private RoundTextView tvSend;
        private RoundRelativeLayout rlContainer;
        private ImageView mImgContent;
        /**
         * The adapter looks up these avatar views but never sets them, so their content comes from
         * the layout.
         */
        private RoundImageView mImgLeft, mImgRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lLayoutReceive = itemView.findViewById(R.id.Layout_Item_Content_lLayoutReceive);
            lLayoutSend = itemView.findViewById(R.id.Layout_Item_Content_lLayoutSend);
            tvReceive = itemView.findViewById(R.id.Layout_Item_Content_tvContentReceive);
            tvSend = itemView.findViewById(R.id.Layout_Item_Content_tvContentSend);
            rlContainer = itemView.findViewById(R.id.rlContainer);
            mImgContent = itemView.findViewById(R.id.mImgContent);
            mImgLeft = itemView.findViewById(R.id.mImgLeft);
            mImgRight = itemView.findViewById(R.id.mImgRight);
        }
    }
}
