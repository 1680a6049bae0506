/*
 * Shows a square grid of 25 numbered cells, with the row and column count both taken from the
 * stored MatrixNum value. Tapping a cell does nothing, while the refresh action on a cell blanks
 * its label and redraws the grid.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import butterknife.BindView;

import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.autogridview.AutoGridView;
import com.veldavio.newwer.widget.autogridview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatrixFragment extends BaseMvpFragment<EmptyPresenter> {

    @BindView(R.id.autoGridVi)
    AutoGridView autoGridVi;
    private List<String> list = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matrix;
    }

    @Override
    protected void initData() {
        int num = App.application.mmkv.getInt("MatrixNum", 0);
        // The list always holds the 25 labels "0" to "24", whatever MatrixNum is; a value of 3
        // still builds 25 entries.
        for (int i = 0; i < 25; i++) {
            list.add("" + i);
        }
        mAdapter = new BaseAdapter(list);
        autoGridVi.setColumn(num);
        autoGridVi.setRow(num);
        autoGridVi.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {

            }
        });
        mAdapter.setOnItemRefreshClickListener(new BaseAdapter.OnItemRefreshClickListener() {
            @Override
            public void refresh(int position) {
                // Only the label is blanked; the entry stays in place, so the positions of later
                // cells do not change.
                list.set(position, "");
                mAdapter.notifyDataSetChanged();
            }
        });
    }


}
