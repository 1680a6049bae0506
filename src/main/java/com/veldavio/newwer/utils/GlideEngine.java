/*
 * Implements PictureSelector's ImageEngine with Glide, with one method for each way the picker
 * shows a picture: plain, preview, album cover and grid cell. A single instance is created lazily
 * and shared, and it holds no state. The preview path decodes to a Bitmap so it can use the
 * picture's size to choose between a normal ImageView and a subsampling view for long images.
 * Along the way it reports loading start and end to the picker's callback.
 */
package com.veldavio.newwer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading done with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // This is a plain load with no size override and no placeholder, unlike the folder and
        // grid methods below.
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: a long image goes into longImageView, any other into imageView. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed so that setResource receives decoded pixels, whose width and height
        // decide which view shows the picture.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The loading indicator appears when Glide starts. It is hidden on failure here,
                // or on success in setResource.
                callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // ImageViewTarget also calls setResource with null when a load starts or is
                // cleared. Returning early leaves both views and the indicator unchanged.
                if (resource == null) {
                    return;
                }
                callback.onHideLoading();
                // Exactly one of the two views is left visible. A long image goes to the
                // subsampling view so it can be zoomed without decoding it all at full size.
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Album covers are decoded to at most 180 by 180 and centre-cropped. They show the picker
        // library's own placeholder until the load finishes.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells work the same way at 200 by 200.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }
}
