/*
 * Shows a square grid whose side comes from the stored "MatrixNum" value, with one cell for each
 * entry of the JSON list stored under "light_matrix", labelled with that entry's name. Tapping a
 * cell posts an AddTimeLableEvent with the position and whether that name is non-empty.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.event.AddTimeLableEvent;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.scene.bean.LightMatrixBean;
import com.veldavio.newwer.widget.autogridview.AutoGridView;
import com.veldavio.newwer.widget.autogridview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LightDeviceFragment extends BaseMvpFragment<EmptyPresenter> {
    @BindView(R.id.autoGridVi)
    AutoGridView autoGridVi;
    private List<String> list = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_device;
    }

    @Override
    protected void initData() {
        // With no stored value the grid is given 0 rows and 0 columns.
        int num = App.application.mmkv.getInt("MatrixNum", 0);//根据规格判断需要展示宫格的行列数
        String light_matrix = App.application.mmkv.getString("light_matrix", null);
        // Gson returns null for a null string, so the loop below requires "light_matrix" to have
        // been saved beforehand.
        List<LightMatrixBean> list1 = new Gson().fromJson(light_matrix, new TypeToken<List<LightMatrixBean>>() {}.getType());
        for (int i = 0; i < list1.size(); i++) {
            String lightId = list1.get(i).getName();
            list.add(lightId);
        }
        mAdapter = new BaseAdapter(list);
        autoGridVi.setColumn(num);
        autoGridVi.setRow(num);
        autoGridVi.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void click(int pos) {
                // An entry with an empty name posts false, and any other name posts true.
                EventBus.getDefault().post(new AddTimeLableEvent(!"".equals(list.get(pos)), pos));
            }
        });
        mAdapter.notifyDataSetChanged();
    }
}
