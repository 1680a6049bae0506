/*
 * Pages a pre-split list of device lists, one page per inner list, each page a four-column
 * vertical grid. Pages are built in instantiateItem and removed in destroyItem, and the page
 * object the pager tracks is the RecyclerView itself.
 */
package com.veldavio.newwer.adapter.scene;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.List;

public class SceneDeviceViewPageAdapter extends PagerAdapter {

    private Context context;
    private List<List<DevicesBean>> maps;
    /**
     * Only index 0 gives the grids a SceneDeviceViewPageItemAdapter; any other value leaves each
     * grid with no adapter, so its pages show no cells.
     */
    private int index;

    public SceneDeviceViewPageAdapter(Context context, List<List<DevicesBean>> maps, int index) {
        this.context = context;
        this.maps = maps;
        this.index = index;
    }


    @Override
    public int getCount() {
        return maps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView view = new RecyclerView(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
        view.setLayoutManager(gridLayoutManager);
        if(index == 0){
            SceneDeviceViewPageItemAdapter adapter = new SceneDeviceViewPageItemAdapter(maps.get(position));
            view.setAdapter(adapter);
        }
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check holds because instantiateItem returns the very view it adds to the
        // container.
        return view == object;
    }
}
