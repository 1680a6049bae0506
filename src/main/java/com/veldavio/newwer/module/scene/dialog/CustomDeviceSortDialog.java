/*
 * Attach popup that lists option strings and, on a tap, passes the tapped index to its
 * OnClickListener and dismisses itself. The highlighted row comes from the int stored in MMKV
 * under "clickPos", read each time the content is built, and the dialog itself never writes that
 * value. setList and setOnClickListener must be called before the popup is shown, because the list
 * goes to the adapter during content setup and the listener is called without a null check on a
 * tap.
 */
package com.veldavio.newwer.module.scene.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;

import java.util.List;

/**
 * 设备排序
 */
public class CustomDeviceSortDialog extends AttachPopupView {

    List<String> list;

    /**
     * The initial 2 is overwritten in initPopupContent by the stored value.
     */
    int clickPos = 2;

    public CustomDeviceSortDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyAdapter myAdapter = new MyAdapter(list);
        // Falls back to 0, the first row, when the key has never been written.
        clickPos = App.application.mmkv.getInt("clickPos", 0);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                onClickListener.clickItem(position);
                // Updates only this instance; the stored value is left unchanged.
                clickPos = position;
                dismiss();
            }
        });
        // Set before notifyDataSetChanged so the rebind colours the selected row.
        myAdapter.setThisPosition(clickPos);
        myAdapter.notifyDataSetChanged();
    }

    CustomDeviceSortDialog.OnClickListener onClickListener;

    public void setList(List<String> list) {
        this.list = list;
    }

    public CustomDeviceSortDialog setOnClickListener(CustomDeviceSortDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_device_sort_dialog;
    }

    public interface OnClickListener {
        void clickItem(int pos);
    }

    public static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(@Nullable List<String> data) {
            super(R.layout.spiner_item_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            tv_name.setText(s);
            // Rows are compared by layout position, so the row at thisPosition gets main_color and
            // every other row gets white; thisPosition defaults to 0.
            if (baseViewHolder.getLayoutPosition() == getthisPosition()) {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.main_color));
            } else {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }

        private int thisPosition;

        public int getthisPosition() {
            return thisPosition;
        }

        public void setThisPosition(int thisPosition) {
            this.thisPosition = thisPosition;
        }
    }

}
