/*
 * Shows a row of overlapping avatars from image URL strings. Each item except the last gets a -30
 * px right margin, so the next avatar overlaps it. The first five positions load their URL with
 * Glide and show a default head icon on error, the sixth shows a "more" icon, and later positions
 * are given no image here.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.RoundImageView;

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same list handed to the base adapter; convert uses its size to find the last item.
     */
    List<String> data;

    public AvatarAdapter(List<String> data) {
        super(R.layout.item_avatar, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        RoundImageView headImg = holder.getView(R.id.headImg);
        RelativeLayout rlAvatar = holder.getView(R.id.rlAvatar);

        int position = holder.getLayoutPosition();
        // A lone item, like the last one, gets zero margins.
        if(position == 0 && data.size() == 1){
            setMargins(rlAvatar,0,0,0,0);
        }else if (position == data.size() - 1) {
            setMargins(rlAvatar,0,0,0,0);
        } else {
            setMargins(rlAvatar,0,0,-30,0);
        }

        // The position decides the image: below 5 it loads the URL, at 5 it shows the "more" icon.
        if (position < 5){
            Glide.with(getContext()).load(item)
                    .apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon))
                    .into(headImg);
        }else if (position == 5){
            headImg.setImageResource(R.mipmap.peo_icon_more);
        }

    }

    //改变View的margin值。
    public void setMargins (View v, int l, int t, int r, int b) {
        // Margins change only when the view's layout params support them; otherwise the call does
        // nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();

        }
    }

}
