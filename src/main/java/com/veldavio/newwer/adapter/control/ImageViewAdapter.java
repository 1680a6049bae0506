/*
 * Shows a RecyclerView grid of image paths from mStringList, with an optional trailing "add" tile.
 * getItemCount adds one slot for that tile while showAdd is set and there are fewer paths than
 * mMaxAlbum, and getItemViewType gives the add type to the slot whose index equals the path count.
 * onBindViewHolder loads each path with Glide and wires a delete button that removes the path.
 * When isUpdate is false it also removes the same index from selectList, so both lists must stay
 * index-aligned. Clicks on image tiles and on the visible add tile go to the OnItemClickListener
 * with the row's current layout position.
 */
package com.veldavio.newwer.adapter.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class ImageViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Limit on the number of paths; once it is reached, no add slot is counted.
     */
    private int mMaxAlbum;
    private List<String> mStringList;

    /**
     * View type codes; TYPE_ADD is returned only for the position equal to mStringList.size().
     */
    private static int TYPE_ADD = 0;
    private static int TYPE_COMMON = 1;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private boolean showAdd;
    /**
     * When isUpdate is false, must hold one entry per path in the same order, because a delete
     * removes the same index from both lists.
     */
    List<LocalMedia> selectList;
    /**
     * When true, image tiles hide their ivPlay overlay; otherwise it is shown.
     */
    boolean isLightPreset;
    /**
     * When true, a delete changes only mStringList and leaves selectList as it is.
     */
    boolean isUpdate;

    public ImageViewAdapter(Context context, List<String> stringList, int maxAlbum, boolean showAdd, List<LocalMedia> selectList, boolean isLightPreset, boolean isUpdate) {
        this.context = context;
        mStringList = stringList;
        mMaxAlbum = maxAlbum;
        this.showAdd = showAdd;
        this.selectList = selectList;
        this.isLightPreset = isLightPreset;
        this.isUpdate = isUpdate;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            // Both view types inflate the same layout; they differ only in how onBindViewHolder
            // uses its views.
            return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.item_recyclerview_add, parent, false));
        }
        return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.item_recyclerview_add, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        View itemView = null;
        if (holder instanceof ItemViewHolderAdd) {
            ItemViewHolderAdd holderAdd = (ItemViewHolderAdd) holder;
            // A second check against the limit: the add tile is hidden if its position has reached
            // mMaxAlbum.
            if (position >= mMaxAlbum) {
                holderAdd.itemView.setVisibility(View.GONE);
            } else if (showAdd) {
                // The add tile shows the upload drawable and hides the play and delete overlays
                // that the shared layout also contains.
                Glide.with(context)
                        .load(context.getResources().getDrawable(R.mipmap.dengguang_shangchuan))
                        .into((holderAdd).tvNum);
                holderAdd.itemView.setVisibility(View.VISIBLE);
                // itemView is set only for a visible add tile, so a hidden add tile never gets a
                // click listener.
                itemView = holderAdd.itemView;
                holderAdd.ivPlay.setVisibility(View.GONE);
                holderAdd.showDelete.setVisibility(View.GONE);
            } else {
                holderAdd.itemView.setVisibility(View.GONE);

            }
        } else if (holder instanceof ItemViewHolderCommon) {
            // Images get 10 px rounded corners and are requested at 300x300 to limit decode size.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(300, 300);
            String path = mStringList.get(position);
            Glide.with(context).load(path).apply(options).into(((ItemViewHolderCommon) holder).ivCommon);
            itemView = ((ItemViewHolderCommon) holder).itemView;
            if (!isLightPreset) {
                ((ItemViewHolderCommon) holder).ivPlay.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolderCommon) holder).ivPlay.setVisibility(View.GONE);
            }
            ((ItemViewHolderCommon) holder).showDelete.setVisibility(View.VISIBLE);
            ((ItemViewHolderCommon) holder).showDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when StringUtils.isFastClick reports a rapid repeat, so one
                    // tap cannot delete twice.
                    if (StringUtils.isFastClick()) {
                        return;
                    }
                    // position is the index captured at bind time. notifyDataSetChanged rebinds
                    // every row so each listener captures its new index; for example, after
                    // deleting index 1 of [a, b, c], c rebinds at index 1.
                    mStringList.remove(position);
                    if (!isUpdate) {
                        selectList.remove(position);
                    }
                    notifyDataSetChanged();
                }
            });
            ((ItemViewHolderCommon) holder).ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // No listener is attached when none is registered or when the add tile is hidden.
        if (mOnItemClickListener != null && itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isFastClick()) {
                        return;
                    }
                    // The position is read at click time instead of using the bind-time value, so
                    // it follows later moves of the row.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This slot exists only when getItemCount has added the extra add position.
        if (position == mStringList.size()) {
            return TYPE_ADD;
        }
        return TYPE_COMMON;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add button while below the album limit
        if (showAdd && mStringList.size() < mMaxAlbum) {
            // Example: mMaxAlbum 9, three paths and showAdd true gives 4 items, and index 3 is the
            // add tile.
            return mStringList.size() + 1;
        }
        return mStringList.size();
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private ImageView tvNum;
        private ImageView ivPlay;
        private FrameLayout showDelete;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.gvtemImagev);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            showDelete = itemView.findViewById(R.id.showDelete);
        }
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        private ImageView ivCommon;
        private ImageView ivPlay;
        private FrameLayout showDelete;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            ivCommon = itemView.findViewById(R.id.gvtemImagev);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            showDelete = itemView.findViewById(R.id.showDelete);
        }
    }

    /**
     * The listener is attached in onBindViewHolder, so rows bound earlier only get it after they
     * are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
