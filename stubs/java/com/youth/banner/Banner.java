// Stand-in for Banner v1 (com.youth.banner): shows its images one at a time, moving to the next
// every delay time while auto play is on.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks one ImageView per image and switches their visibility on a timer, so there is no swiping,
 * page animation or indicator as in Banner v1, and setBannerAnimation ignores its transformer.
 */
public class Banner extends FrameLayout {
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int current;
    private final Runnable next = this::showNext;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        removeAllViews();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), path, imageView);
            imageView.setVisibility(GONE);
            addView(imageView, new LayoutParams(-1, -1));
        }
        current = -1;
        showNext();
        return this;
    }

    private void showNext() {
        if (getChildCount() == 0) {
            return;
        }
        if (current >= 0) {
            getChildAt(current).setVisibility(GONE);
        }
        current = (current + 1) % getChildCount();
        getChildAt(current).setVisibility(VISIBLE);
        if (autoPlay && getChildCount() > 1) {
            postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
