/*
 * Shows a one-by-one grid of 25 cells labelled "0" to "24". Tapping a cell posts an
 * AddTimeLableEvent on the default EventBus with the cell position and whether its label is
 * non-empty. The adapter is built over the same list that the click handler reads.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import butterknife.BindView;

import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.event.AddTimeLableEvent;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.autogridview.AutoGridView;
import com.veldavio.newwer.widget.autogridview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllFragment extends BaseMvpFragment<EmptyPresenter> {

    @BindView(R.id.autoGridVi)
    AutoGridView autoGridVi;
    private List<String> list = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initData() {
        // Labels are the decimal strings of 0 through 24, so none is empty and every click posts
        // true with its position.
        for (int i = 0; i < 25; i++) {
            list.add(i + "");
        }
        mAdapter = new BaseAdapter(list);
        autoGridVi.setColumn(1);
        autoGridVi.setRow(1);
        autoGridVi.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void click(int pos) {
                EventBus.getDefault().post(new AddTimeLableEvent(!"".equals(list.get(pos)), pos));
            }
        });
        mAdapter.notifyDataSetChanged();
    }
}
