/*
 * Shows keyword search results in a two-column grid backed by SelectColorPaperAdapter. initData
 * wires the adapter's child clicks and a text watcher. Each edit runs search synchronously inside
 * the watcher, which queries the colour DAO and replaces the adapter's whole list. tvCancel closes
 * the screen without posting anything.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.SelectColorPaperAdapter;
import com.veldavio.newwer.db.entity.ColorEntity;
import com.veldavio.newwer.event.CloseSelectColorActivityEvent;
import com.veldavio.newwer.event.SelectColorEvent;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Searches the colour papers of both series by colour code or name as the keyword is typed. A
 * picked paper is posted like a pick on SelectColorPaperFragment, and the paper screen is closed
 * together with this one.
 */
public class SelectColorSearchActivity extends BaseMvpActivity<EmptyPresenter> {
    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SelectColorPaperAdapter selectColorPaperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_color_search;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with an empty list, so the grid stays blank until a keyword is typed.
        selectColorPaperAdapter = new SelectColorPaperAdapter(new ArrayList<>());
        // Only taps on an item's llContainer child reach the listener below.
        selectColorPaperAdapter.addChildClickViewIds(R.id.llContainer);
        selectColorPaperAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection event is posted before the close event, and finish runs last.
            EventBus.getDefault().post(new SelectColorEvent(selectColorPaperAdapter.getItem(position)));
            EventBus.getDefault().post(new CloseSelectColorActivityEvent(true));
            finish();
        });
        recyclerView.setAdapter(selectColorPaperAdapter);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty and clear the grid; for
                // example, "  12 " searches for "12".
                search(s.toString().trim());
            }
        });
    }

    /**
     * An empty keyword clears the results instead of listing every paper.
     */
    private void search(String keyword) {
        // A new list is built on each call, so the adapter is handed a fresh list every time.
        List<ColorEntity> result = new ArrayList<>();
        if (!keyword.isEmpty()) {
            result.addAll(ColorDatabase.getInstance(this).getColorDao().getColorListSearch(keyword));
        }
        // Replaces the shown items outright, so a keyword with no matches leaves the grid empty.
        selectColorPaperAdapter.setList(result);
    }

    /**
     * Bound only to tvCancel, so leaving this way posts no selection event.
     */
    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancel) {
            finish();
        }
    }
}
