/*
 * Shows a bottom sheet that lists country-list entries by name and reports the chosen row index
 * through OnClickListener.onSure. Callers set the list, the listener and optional header, light
 * and confirm settings with the chained setters. initPopupContent then reads those fields once to
 * build the views. In confirm mode a tap only highlights a row and the confirm button reports it.
 * Otherwise a tap reports the row and closes the sheet at once.
 */
package com.veldavio.newwer.module.menu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespCountryList;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class BottomListDialog extends BottomPopupView {

    /**
     * Handed straight to the adapter, which renders each entry's name.
     */
    List<RespCountryList.ResultDataBean> list;
    BottomListDialog.OnClickListener onClickListener;
    /**
     * Starts at 0, so confirming without tapping a row reports index 0.
     */
    int clickPosition;

    private boolean isShowConfirm;

    private boolean isShowLightTips;

    private String light;
    private String colorTemp;

    /**
     * When non-null it is shown above the list and the divider line is hidden instead.
     */
    private String params;

    public BottomListDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void initPopupContent() {
        // The setters only assign fields, so they affect the sheet only if called before this
        // method builds the views.
        super.initPopupContent();

        RecyclerView recyclerView = findViewById(R.id.rv);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        TextView tvParams = findViewById(R.id.tvParams);
        TextView tvLight = findViewById(R.id.tvLight);
        TextView tvColorTemp = findViewById(R.id.tvColorTemp);
        View line = findViewById(R.id.line);
        LinearLayout llLight = findViewById(R.id.llLight);
        DataAdapter dataAdapter = new DataAdapter(getListData());

        // A null params hides the header text and shows the divider line instead.
        if(params != null){
            tvParams.setVisibility(VISIBLE);
            tvParams.setText(params);
            line.setVisibility(GONE);
        }else {
            tvParams.setVisibility(GONE);
            line.setVisibility(VISIBLE);
        }
        // light and colorTemp are shown only when the light-tips flag is on; otherwise that block
        // is hidden.
        if(isShowLightTips){
            llLight.setVisibility(VISIBLE);
            tvLight.setText(light);
            tvColorTemp.setText(colorTemp);
        }else {
            llLight.setVisibility(GONE);
        }

        // With a confirm button, a tap only highlights the item; otherwise it picks it at once
        if(isShowConfirm){
            tvConfirm.setVisibility(VISIBLE);
            dataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    clickPosition = position;
                    // The adapter colors rows by thisPosition, and the full refresh repaints the
                    // previously highlighted row back to white.
                    dataAdapter.setThisPosition(clickPosition);
                    dataAdapter.notifyDataSetChanged();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so onSure is not fired twice.
                    if (StringUtils.isFastClick())
                        return;

                    // With an empty list onSure is skipped, but the sheet is still dismissed.
                    if(!getListData().isEmpty())
                    onClickListener.onSure(clickPosition);
                    dismiss();
                }
            });
        }else {
            tvConfirm.setVisibility(GONE);
            dataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    clickPosition = position;
                    dataAdapter.setThisPosition(clickPosition);
                    dataAdapter.notifyDataSetChanged();
                    // Without a confirm button, the tap itself commits the choice and closes the
                    // sheet.
                    onClickListener.onSure(clickPosition);
                    dismiss();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(dataAdapter);
    }

    /**
     * Each setter returns this so the sheet can be configured in one chained expression.
     */
    public BottomListDialog isShowConfirm(boolean val){
        isShowConfirm = val;
        return this;
    }

    /**
     * val controls visibility; the two strings are shown as given in the light block.
     */
    public BottomListDialog isShowLightTips(boolean val, String light, String colorTemp){
        isShowLightTips = val;
        this.light = light;
        this.colorTemp = colorTemp;
        return this;
    }

    public BottomListDialog setParams(String params){
        this.params = params;
        return this;
    }

    public BottomListDialog setListData(List<RespCountryList.ResultDataBean> list) {
        this.list = list;
        return this;
    }

    public List<RespCountryList.ResultDataBean> getListData() {
        return list;
    }

    public BottomListDialog setOnClickListener(BottomListDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    /**
     * Receives the adapter position of the chosen row, not the entry itself.
     */
    public interface OnClickListener{
        void onSure(int position);
    }


    public static class DataAdapter extends BaseQuickAdapter<RespCountryList.ResultDataBean, BaseViewHolder> {

        /**
         * Defaults to 0, so the first row is drawn in the highlight color before any tap.
         */
        private int thisPosition;

        public DataAdapter(List<RespCountryList.ResultDataBean> data){
            super(R.layout.dialog_list_item_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, RespCountryList.ResultDataBean s) {
            TextView tvName = baseViewHolder.getView(R.id.tv_name);
            tvName.setText(s.getName());

            // Highlights exactly the row whose layout position equals thisPosition; every other
            // row is drawn white.
            if (baseViewHolder.getLayoutPosition() == getthisPosition()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.main_color));
            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }
        public int getthisPosition() {
            return thisPosition;
        }
        public void setThisPosition(int thisPosition) {
            this.thisPosition = thisPosition;
        }
    }

}
