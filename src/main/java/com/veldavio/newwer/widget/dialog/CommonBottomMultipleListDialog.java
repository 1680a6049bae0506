/*
 * A bottom sheet of SquareSortBean rows that the user toggles on and off, then confirms to receive
 * the selected types joined with semicolons. DataAdapter flips each bean's own checked flag on a
 * row tap and reports the new state through CheckItemListener. The dialog uses those reports to
 * keep checkedBeanList up to date, and the confirm image walks that list. The data and the
 * listener must be set through the chained setters before the content is built.
 */
package com.veldavio.newwer.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.control.bean.SquareSortBean;
import com.veldavio.newwer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通的底部对话框
 */
public class CommonBottomMultipleListDialog extends BottomPopupView {
    OnClickListener onClickListener;
    List<SquareSortBean> list;

    /**
     * Beans the user has toggled on while this dialog is open. Items removed on uncheck drop out,
     * so it tracks the current selection.
     */
    private List<SquareSortBean> checkedBeanList = new ArrayList<>();

    public CommonBottomMultipleListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ImageView ivConfirm = findViewById(R.id.ivConfirm);
        TextView tvParams = findViewById(R.id.tvParams);


        DataAdapter dataAdapter = new DataAdapter(getListData(), new DataAdapter.CheckItemListener() {
            @Override
            public void itemChecked(SquareSortBean dataBean, boolean isChecked) {
                // The contains check keeps each bean in the list at most once, however often it is
                // toggled.
                if (isChecked) {
                    if (!checkedBeanList.contains(dataBean)) {
                        checkedBeanList.add(dataBean);
                    }
                } else {
                    if (checkedBeanList.contains(dataBean)) {
                        checkedBeanList.remove(dataBean);
                    }
                }
            }
        });


        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick reports as too quick is ignored.
                if (StringUtils.isFastClick()) return;
                idList.clear();
                // 选中项的类型以分号拼接
                StringBuilder stringBuilder = new StringBuilder();
                // Only beans still checked are joined; for example, checked types 2 and 5 give
                // "2;5;".
                for (int i = 0; i < checkedBeanList.size(); i++) {
                    if (checkedBeanList.get(i).isChecked()) {
                        stringBuilder.append(checkedBeanList.get(i).getType() + ";");
                    }
                }
                if (dataAdapter != null) {
                    dataAdapter.notifyDataSetChanged();
                }
                String string = stringBuilder.toString();
                // The trailing semicolon is cut, so "2;5;" is sent as "2;5". With nothing
                // selected, an empty string is sent.
                boolean endsWith = string.endsWith(";");
                onClickListener.onSure(endsWith ? string.substring(0, string.length() - 1) : string);
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);
    }

    List<SquareSortBean> idList = new ArrayList<>();

    public CommonBottomMultipleListDialog setListData(List<SquareSortBean> list) {
        this.list = list;
        return this;
    }

    public List<SquareSortBean> getListData() {
        return list;
    }

    public CommonBottomMultipleListDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_multiple_list;
    }

    public interface OnClickListener {
        void onSure(String string);
    }

    /**
     * Binds each bean's name and checked state to a row and reports row toggles to the dialog.
     */
    public static class DataAdapter extends BaseQuickAdapter<SquareSortBean, BaseViewHolder> {
        private CheckItemListener mCheckListener;

        public DataAdapter(List<SquareSortBean> data, CheckItemListener checkListener) {
            super(R.layout.dialog_multiplt_list_item_layout, data);
            this.mCheckListener = checkListener;
        }

        List<CheckBox> list = new ArrayList<>();

        @Override
        protected void convert(BaseViewHolder helper, SquareSortBean item) {
            CheckBox checkbox = helper.getView(R.id.checkbox);
            TextView textView = helper.getView(R.id.tvName);
            RelativeLayout rlContainer = helper.getView(R.id.rlContainer);
            textView.setText(item.getName());
            checkbox.setChecked(item.isChecked());
            // The checkbox ignores taps, so every toggle goes through the row container and the
            // bean and checkbox stay in step.
            checkbox.setClickable(false);
            list.add(checkbox);
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean's flag changes first, then the checkbox copies it, so the listener
                    // receives the new state. notifyDataSetChanged then redraws the row
                    // backgrounds.
                    item.setChecked(!item.isChecked());
                    checkbox.setChecked(item.isChecked());
                    if (mCheckListener != null) {
                        mCheckListener.itemChecked(item, checkbox.isChecked());
                    }
                    notifyDataSetChanged();
                }
            });

            // The background follows the checkbox state just set from the bean: highlighted when
            // checked, plain when not.
            if (checkbox.isChecked()) {
                rlContainer.setBackground(getContext().getDrawable(R.mipmap.shaixuan_bg_click));
            } else {
                rlContainer.setBackground(getContext().getDrawable(R.mipmap.shaixuan_bg));
            }

        }

        public interface CheckItemListener {
            void itemChecked(SquareSortBean dataBean, boolean isChecked);
        }
    }
}
