/*
 * Shows a grid of picked photo or video thumbnails, with an optional trailing cell for adding
 * more. getItemCount adds one extra slot when showAdd is on and the list is below mMaxAlbum, and
 * getItemViewType marks the slot at index equal to the list size as that add cell. Binding loads
 * thumbnails with Glide and wires the delete, play and preview taps, and taps on a cell's root
 * view go to mOnItemClickListener. mStringList and selectList are kept aligned by index: delete
 * removes from both, and play and preview read selectList at the tapped cell's index.
 */
package com.veldavio.newwer.adapter.menu;

import android.app.Activity;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

/**
 * Function：  添加照片适配器
 */

public class FeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Paths shown in the media cells. The same list object the caller passed in, so deletes here
     * also change the caller's list.
     */
    private List<String> mStringList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * When false, no add cell is counted or shown.
     */
    private boolean showAdd;
    /**
     * Upper bound on cells. Only setMaxAlbum assigns it, so it stays 0 until then, and with 0
     * getItemCount never adds the add cell.
     */
    private int mMaxAlbum;
    /**
     * View type ids used by getItemViewType and onCreateViewHolder; the add cell is type 0.
     */
    private static int TYPE_COMMON = 1;
    private static int TYPE_ADD = 0;


    /**
     * When true, every media cell shows its play icon.
     */
    private boolean isVideo = false;


    /**
     * LocalMedia entries at the same indexes as mStringList, handed to PictureSelector for
     * playback and preview.
     */
    List<LocalMedia> selectList;


    /**
     * Both lists are stored as given, not copied.
     */
    public FeedBackAdapter(Context context, List<String> stringList, int mMaxAlbum, boolean showAdd,List<LocalMedia> selectList) {
        this.context = context;
        mStringList = stringList;
        this.showAdd = showAdd;
        this.selectList=selectList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item layout; the holder type decides which of its views
        // are driven.
        if (viewType == TYPE_ADD) {

            return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.item_recyclerview_add, parent, false));
        } else {
            return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.item_recyclerview_add, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View view = null;

        if (holder instanceof ItemViewHolderAdd) {

            ItemViewHolderAdd itemViewHolder = (ItemViewHolderAdd) holder;
            // The add cell sits at index size, so it is hidden once that index reaches the limit.
            // With mMaxAlbum 9 and 3 items, it sits at 3 and stays visible.
            if (position >= mMaxAlbum) {
                itemViewHolder.itemView.setVisibility(View.GONE);

            } else {
                if (showAdd) {
                    // Shows the upload icon and hides the play and delete overlays, which only
                    // media cells use.
                    Glide.with(context).load(context.getResources().getDrawable(R.mipmap.dengguang_shangchuan)).into(itemViewHolder.tvNum);
                    itemViewHolder.itemView.setVisibility(View.VISIBLE);
                    view = itemViewHolder.itemView;
                    itemViewHolder.ivPlay.setVisibility(View.GONE);
                    itemViewHolder.showDelete.setVisibility(View.GONE);
                } else {
                    itemViewHolder.itemView.setVisibility(View.GONE);
                }

            }
        } else if (holder instanceof ItemViewHolderCommon) {

            // Thumbnails are decoded at 300 by 300 pixels with corners rounded by 10.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .override(300, 300);

            String path = mStringList.get(position);

            Glide.with(context).load(path).apply(options)
                    .into(((ItemViewHolderCommon) holder).ivCommon);

            view = ((ItemViewHolderCommon) holder).itemView;

            if (getIsVideo()){
                ((ItemViewHolderCommon) holder).ivPlay.setVisibility(View.VISIBLE);
            }else {
                ((ItemViewHolderCommon) holder).ivPlay.setVisibility(View.GONE);
            }

            ((ItemViewHolderCommon) holder).showDelete.setVisibility(View.VISIBLE);
            ((ItemViewHolderCommon) holder).showDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isFastClick()) {
                        return;
                    }
                    // Removes from both lists to keep their indexes aligned. notifyDataSetChanged
                    // then rebinds every cell, so each listener is rebuilt with its new position.
                    mStringList.remove(position);
                    selectList.remove(position);
                    notifyDataSetChanged();
                }
            });

            ((ItemViewHolderCommon) holder).ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isFastClick()) {
                        return;
                    }
                    // Plays the media at this index through PictureSelector. context is cast to
                    // Activity, so the adapter needs an Activity context.
                    LocalMedia media = selectList.get(position);

                    PictureSelector.create((Activity) context).externalPictureVideo(media.getPath());
                }
            });

            ((ItemViewHolderCommon) holder).ivCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isFastClick()) {
                        return;
                    }

                    LocalMedia media = selectList.get(position);

                    // Opens the preview at this index, over the whole selectList.
                    PictureSelector.create((Activity) context).externalPicturePreview(position,media.getPath(), selectList,0);

                }
            });
        }

        //设置点击事件
        if (mOnItemClickListener != null && view != null) {
            // Set on the add cell's root and on each media cell's root. It reads getLayoutPosition
            // when tapped rather than the bound position. Taps on ivCommon go to its own preview
            // listener instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtils.isFastClick()) {
                        return;
                    }

                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the extra slot that getItemCount adds can have index equal to the size. With 4
        // paths, index 4 is the add cell and 0 to 3 are media.
        if (position == mStringList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_COMMON;
        }
    }


    @Override
    public int getItemCount() {
        if (showAdd) {
            // Example with mMaxAlbum 9: 4 paths give 5 cells, and 9 paths give 9 cells with no add
            // cell.
            return mStringList.size() < mMaxAlbum ? mStringList.size() + 1 : mStringList.size();
        } else {
            return mStringList.size();
        }
    }


    /**
     * Views of a media cell: thumbnail, play icon and delete overlay.
     */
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
     * Same view ids as a media cell, but the image shows the add icon and the overlays stay
     * hidden.
     */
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

    /**
     * Does not refresh the list by itself; counts change on the next layout pass or notify call.
     */
    public void setMaxAlbum(int maxAlbum) {
        this.mMaxAlbum = maxAlbum;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Like setMaxAlbum, this takes effect only when cells are next bound.
     */
    public void isVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public boolean getIsVideo() {
        return this.isVideo;
    }

}
