/*
 * A bottom sheet that lists strings, lets the user pick one and reports its index through
 * OnClickListener.onSure, optionally under a header text and a panel of lamp values. Callers set
 * the fields with the chained setters, and initPopupContent reads them when it builds the content,
 * so they must be set before then. With isShowConfirm on, a row tap only moves the highlight and
 * the confirm button sends clickPosition; with it off, a row tap sends the index and dismisses at
 * once. The nested DataAdapter colours the row whose position equals its thisPosition.
 */
package com.veldavio.newwer.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

/**
 * 普通的底部对话框
 */
public class CommonBottomListDialog extends BottomPopupView {
    /**
     * Gets the chosen index. Both tap paths call it directly, so it must be set before the user
     * can pick a row.
     */
    OnClickListener onClickListener;
    List<String> list;
    //是否显示确认按钮
    private boolean isShowConfirm;
    /**
     * When true, the llLight panel of lamp values is shown; isColorful and lightType then choose
     * which values and icons it uses.
     */
    private boolean isShowLightTips;
    //是否是彩色灯
    private boolean isColorful;

    /**
     * The light and colorTemp values fill the panel for non-colourful lamps; light also fills the
     * brightness slot of the colourful fallback layout.
     */
    private String light;
    private String colorTemp;
    private String params;
    /**
     * Used only when isColorful is set and lightType is 3 or 4, in place of light, hue, saturation
     * and colorTemp.
     */
    String params1;
    String params2;
    String params3;
    //色温，彩光灯类型：3,色温灯：4
    int lightType;
    /**
     * Shown only for colourful lamps whose lightType is neither 3 nor 4.
     */
    private String hue;
    private String saturation;

    public CommonBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        TextView tvParams = findViewById(R.id.tvParams);
        TextView tvLight = findViewById(R.id.tvLight);
        TextView tvColorTemp = findViewById(R.id.tvColorTemp);
        TextView tvHue = findViewById(R.id.tvHue);
        TextView tvSaturation = findViewById(R.id.tvSaturation);
        LinearLayout llColorTemp = findViewById(R.id.llColorTemp);
        LinearLayout llColorful = findViewById(R.id.llColorful);
        ImageView mImgBright = findViewById(R.id.mImgBright);
        ImageView mImgColorTemp = findViewById(R.id.mImgColorTemp);
        ImageView mImgHue = findViewById(R.id.mImgHue);
        ImageView mImgSaturation = findViewById(R.id.mImgSaturation);
        View line = findViewById(R.id.line);
        LinearLayout llLight = findViewById(R.id.llLight);

        // The adapter wraps the list from setListData directly, so that list must be set before
        // the content is built.
        DataAdapter dataAdapter = new DataAdapter(getListData());
        // A non-null header text replaces the separator line. A null header hides the text and
        // shows the line.
        if (params != null) {
            tvParams.setVisibility(View.VISIBLE);
            tvParams.setText(params);
            line.setVisibility(View.GONE);
        } else {
            tvParams.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
        if (isShowLightTips) {
            llLight.setVisibility(View.VISIBLE);
            if (isColorful) {
                // Type 3 shows the three-value row: params1, params2 and params3 go to the
                // brightness, hue and saturation slots with the cg icons.
                if (3 == lightType) {
                    llColorful.setVisibility(View.VISIBLE);
                    llColorTemp.setVisibility(View.GONE);
                    tvLight.setText(params1 == null ? "" : params1);
                    tvHue.setText(params2 == null ? "" : params2);
                    tvSaturation.setText(params3 == null ? "" : params3);
                    mImgBright.setImageResource(R.mipmap.dgxq_icon_cgr);
                    mImgHue.setImageResource(R.mipmap.dgxq_icon_cgg);
                    mImgSaturation.setImageResource(R.mipmap.dgxq_icon_cgb);
                } else if (4 == lightType) {
                    llColorful.setVisibility(View.GONE);
                    llColorTemp.setVisibility(View.VISIBLE);
                    tvLight.setText(params1 == null ? "" : params1);
                    tvColorTemp.setText(params2 == null ? "" : params2);
                    mImgBright.setImageResource(R.mipmap.dgxq_icon_xz);
                    mImgColorTemp.setImageResource(R.mipmap.dgxq_icon_yz);
                } else {
                    llColorful.setVisibility(View.VISIBLE);
                    llColorTemp.setVisibility(View.GONE);
                    tvLight.setText(light == null ? "" : light);
                    tvHue.setText(hue == null ? "" : hue);
                    tvSaturation.setText(saturation == null ? "" : saturation);
                    mImgBright.setImageResource(R.mipmap.liangdu_icon);
                    mImgHue.setImageResource(R.mipmap.sexiang_icon);
                    mImgSaturation.setImageResource(R.mipmap.baohe_icon);
                }
            } else {
                llColorful.setVisibility(View.GONE);
                llColorTemp.setVisibility(View.VISIBLE);
                tvLight.setText(light == null ? "" : light);
                tvColorTemp.setText(colorTemp == null ? "" : colorTemp);

                mImgBright.setImageResource(R.mipmap.liangdu_icon);
                mImgColorTemp.setImageResource(R.mipmap.sewen_icon);
            }
        } else {
            llLight.setVisibility(View.GONE);
        }

        // Confirm mode: taps only record and highlight, and the confirm button delivers the
        // result.
        if (isShowConfirm) {
            tvConfirm.setVisibility(View.VISIBLE);
            dataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // Stores the index for the confirm button. notifyDataSetChanged rebinds every
                    // row so the highlight moves from the old row to the new one.
                    clickPosition = position;
                    dataAdapter.setThisPosition(position);
                    dataAdapter.notifyDataSetChanged();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that isFastClick reports as too quick is ignored, so onSure is not
                    // sent twice.
                    if (StringUtils.isFastClick()) return;
                    // clickPosition starts at 0, so confirming without tapping a row reports index
                    // 0, the row that is already highlighted.
                    onClickListener.onSure(clickPosition);
                    dismiss();
                }
            });
        } else {
            tvConfirm.setVisibility(View.GONE);
            dataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // Direct mode: the highlight is updated, the index is sent, and the sheet
                    // closes in the same tap.
                    clickPosition = position;
                    dataAdapter.setThisPosition(position);
                    dataAdapter.notifyDataSetChanged();
                    onClickListener.onSure(position);
                    dismiss();
                }
            });
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);
    }

    /**
     * The last tapped index. It keeps its value if the same dialog instance is built again.
     */
    int clickPosition;

    public CommonBottomListDialog isShowConfirm(boolean isShowConfirm) {
        this.isShowConfirm = isShowConfirm;
        return this;
    }

    /**
     * Both flags are set together; isColorful only matters when isShowLightTips is true.
     */
    public CommonBottomListDialog isShowLightTips(boolean isShowLightTips, boolean isColorful) {
        this.isShowLightTips = isShowLightTips;
        this.isColorful = isColorful;
        return this;
    }

    public CommonBottomListDialog setLight(String light) {
        this.light = light;
        return this;
    }

    public CommonBottomListDialog setColorTemp(String colorTemp) {
        this.colorTemp = colorTemp;
        return this;
    }

    /**
     * Supplies the lamp values and the type that picks the 3 or 4 layout.
     */
    public CommonBottomListDialog setParams(String params1, String params2, String params3, int lightType) {
        this.params1 = params1;
        this.params2 = params2;
        this.params3 = params3;
        this.lightType = lightType;
        return this;
    }

    public CommonBottomListDialog setColorfulValue(String hue, String saturation) {
        this.hue = hue;
        this.saturation = saturation;
        return this;
    }

    /**
     * Header text above the list; null hides it and shows the separator line.
     */
    public CommonBottomListDialog setParams(String params) {
        this.params = params;
        return this;
    }

    public CommonBottomListDialog setListData(List<String> list) {
        this.list = list;
        return this;
    }

    public List<String> getListData() {
        return list;
    }

    public CommonBottomListDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    public interface OnClickListener {
        void onSure(int position);
    }

    /**
     * Binds each string to a row and marks one row as selected by colour.
     */
    public static class DataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DataAdapter(List<String> data) {
            super(R.layout.dialog_list_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tv_name);
            textView.setText(item);

            // The row at thisPosition gets main_color and every other row gets white. With the
            // default 0, the first row starts highlighted.
            if (helper.getLayoutPosition() == getthisPosition()) {
                textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }

        /**
         * The selected row's position. It starts at 0 and is changed only through setThisPosition.
         */
        private int thisPosition;

        public int getthisPosition() {
            return thisPosition;
        }

        public void setThisPosition(int position) {
            this.thisPosition = position;
        }
    }
}
