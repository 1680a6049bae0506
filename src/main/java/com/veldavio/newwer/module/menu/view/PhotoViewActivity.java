/*
 * Reads picture URLs and a start index from the launching Intent and shows them in a ViewPager.
 * The adapter creates one ImageView per page on demand and uses that view as its own key. It adds
 * the view to the container in instantiateItem and removes it in destroyItem.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.http.common.EmptyPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * Full-screen pictures. "dataBean" holds the ";"-separated picture URLs and "currentPosition" the
 * one shown first; swiping pages through them and a tap closes the screen.
 */
public class PhotoViewActivity extends BaseMvpActivity<EmptyPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
        // split takes a regex, so ';' is wrapped in a character class. For example, "a.jpg;b.jpg"
        // gives two pages, and because split drops trailing empty parts, "a.jpg;" gives one. The
        // extra must be present, because getStringExtra returns null when it is absent.
        List<String> pictures = Arrays.asList(getIntent().getStringExtra("dataBean").split("[;]"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoViewActivity.this).load(pictures.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps the index to the page range, so a value past the end shows the last
        // picture.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentPosition", 0));
    }
}
