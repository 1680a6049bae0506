/*
 * Pages a pre-split list of scene groups as four-column grids and turns taps into messages for the
 * hosting screen. A tap or an allowed long press writes the chosen group and its page and item
 * indices into static fields of MyDeviceActivity. It then sends message 10006 through the handler
 * given to the constructor. In a shared scene, a long press shows a toast instead.
 */
package com.veldavio.newwer.adapter.scene;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;

import java.util.List;

import timber.log.Timber;

public class SceneGroupViewPageAdapter extends PagerAdapter {

    private static final String TAG = "SceneGroupAdapter";
    private Context context;
    private List<List<RespSceneDetail.GroupsBean>> maps;
    /**
     * Passed to every page's item adapter, so all pages share one drag handler.
     */
    private View.OnDragListener onDragListener;
    private int networkNo;
    private String mainMac;
    private boolean isShare = false;
    /**
     * Gets an empty message 10006 after each accepted tap or long press. The static fields set
     * just before are the only data that goes with it.
     */
    private Handler mHandler;

    public SceneGroupViewPageAdapter(Context context, int networkNo, List<List<RespSceneDetail.GroupsBean>> maps, View.OnDragListener onDragListener, String mainMac, boolean isShare,Handler mHandler) {
        this.mHandler = mHandler;
        this.context = context;
        this.maps = maps;
        this.onDragListener = onDragListener;
        this.networkNo = networkNo;
        this.mainMac = mainMac;
        this.isShare = isShare;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView view = new RecyclerView(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        view.setLayoutManager(gridLayoutManager);
        DeviceGroupViewPageItemAdapter adapter = new DeviceGroupViewPageItemAdapter(maps.get(position), onDragListener);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                Timber.e("SceneGroupViewPageAdapter onItemClick");
                // position is the page index captured when this page was built, and pos is the
                // index within that page. For example, page 1, item 2 selects maps.get(1).get(2).
                MyDeviceActivity.GROUP_BEAN = maps.get(position).get(pos);
                // Type 1 marks a plain tap; the long-press path writes 3.
                MyDeviceActivity.ONCLICK_TYPE = 1;
                MyDeviceActivity.ONCLICK_POSION = position;
                MyDeviceActivity.ONCLICK_POS = pos;
                mHandler.sendEmptyMessage(10006);
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int pos) {
                Timber.e("SceneGroupViewPageAdapter onItemLongClick");
                // Shared scenes cannot use the long-press action; only the tap path stays open to
                // them.
                if(!isShare){
                    MyDeviceActivity.GROUP_BEAN = maps.get(position).get(pos);
                    MyDeviceActivity.ONCLICK_TYPE = 3;
                    MyDeviceActivity.ONCLICK_POSION = position;
                    MyDeviceActivity.ONCLICK_POS = pos;
                    mHandler.sendEmptyMessage(10006);
                }else{
                    Toast.makeText(context,context.getResources().getString(R.string.neewer_master_code_100106),Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the long press, so no click is delivered when the finger
                // lifts.
                return true;
            }
        });
        // Layout and scroll requests on this grid are suppressed from the start, so it keeps the
        // layout it gets when first attached to the pager.
        view.suppressLayout(true);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check holds because instantiateItem returns the view it adds.
        return view == object;
    }

}
