/*
 * Shows one page of colour entries read from ColorDatabase in a two-column grid. The query uses
 * the page index from the fragment's arguments and the shared static tag. Tapping an entry's
 * llContainer posts a SelectColorEvent carrying that entry and finishes the host activity. An
 * OrderByEvent reloads the list with the chosen order and swaps in a new adapter that keeps the
 * same click handling. The fragment is registered on the default EventBus from onCreate to
 * onDestroy.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.veldavio.base.ui.fragment.LazyLoadFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.SelectColorPaperAdapter;
import com.veldavio.newwer.db.entity.ColorEntity;
import com.veldavio.newwer.event.OrderByEvent;
import com.veldavio.newwer.event.SelectColorEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectColorPaperFragment extends LazyLoadFragment {
    /**
     * These static fields are shared by every instance. newInstans overwrites them on each call,
     * so tag holds the value from the most recent call, and initData and orderBy read that value.
     */
    private static String title;
    private static int index;
    private static int tag;
    private SelectColorPaperAdapter selectColorPaperAdapter;

    /**
     * The page index taken from the arguments. It stays 0 when no arguments are present.
     */
    private int index1;

    private Bundle arguments;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<ColorEntity> tabColorList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_color_paper;
    }

    @Override
    protected void requestData() {

    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onHide() {

    }

    @Override
    protected void initData() {
        // Of the bundle values, only the index is kept. The tag used in the query below comes from
        // the static field.
        arguments = getArguments();
        if (arguments != null) {
            tabColorList.clear();
            arguments.getString("title");
            index1 = arguments.getInt("index");
            arguments.getInt("tag");
        }
        // Only indexes 0 to 3 trigger a query. With any other index the list stays empty, because
        // it was cleared above when arguments were present.
        if (index1 == 0 || index1 == 1 || index1 == 2 || index1 == 3) {
            tabColorList = ColorDatabase.getInstance(getContext()).getList(index1, tag, 10001);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        selectColorPaperAdapter = new SelectColorPaperAdapter(tabColorList);
        selectColorPaperAdapter.addChildClickViewIds(R.id.llContainer);
        // The handler reads tabColorList when the click happens. orderBy replaces the list and the
        // adapter together, so position always indexes the list the grid is showing.
        selectColorPaperAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainer) {
                    EventBus.getDefault().post(new SelectColorEvent(tabColorList.get(position)));
                    // Posting first and then finishing the host activity hands the chosen entry to
                    // subscribers before this screen closes.
                    getActivity().finish();
                }
            }
        });
        recyclerView.setAdapter(selectColorPaperAdapter);
    }

    /**
     * pos is the dialog choice, 0 to 2, and takes the place of the order argument used in
     * initData. A new adapter is built over the reloaded list, and the old adapter's child-click
     * listener is carried over so taps keep working.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderBy(OrderByEvent event) {
        int pos = event.getPos();
        if (index1 == 0 || index1 == 1 || index1 == 2 || index1 == 3) {
            tabColorList = ColorDatabase.getInstance(getContext()).getList(index1, tag, pos);
        }
        SelectColorPaperAdapter oldAdapter = selectColorPaperAdapter;
        selectColorPaperAdapter = new SelectColorPaperAdapter(tabColorList);
        selectColorPaperAdapter.addChildClickViewIds(R.id.llContainer);
        selectColorPaperAdapter.setOnItemChildClickListener(oldAdapter.getOnItemChildClickListener());
        recyclerView.setAdapter(selectColorPaperAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, paired with unregistering in onDestroy, lets orderBy receive
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //对fragment要传递的数据进行设置
    public static Fragment newInstans(String title1, int index1, int tag1) {
        // The values are written both to the shared static fields and to this instance's bundle.
        // initData later takes only the index from the bundle.
        tag = tag1;
        title = title1;
        index = index1;
        SelectColorPaperFragment fragment = new SelectColorPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title1);
        bundle.putInt("index", index1);
        bundle.putInt("tag", tag1);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This override only logs the visibility flag.
        Log.e(getTag(), "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
    }

    @Override
    public void onShow() {
        Log.e("scpf", "isVisibleToUser--------onShow------->");
    }
}
