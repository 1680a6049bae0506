/*
 * Builds a configurable dialog from one layout, where a type code picks which sections show and
 * how the buttons look. Callers get the shared instance from init(), chain setters for type,
 * texts, button flags and listeners, then show it. When the view is built, getView inflates the
 * layout and initUI applies whatever the fields hold at that moment. A tap on a button runs every
 * listener that is set, in a fixed order, and then dismisses the dialog. Settings changed after
 * the view exists take no effect until it is built again.
 */
package com.veldavio.newwer.widget.dialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

//dialog生成器
public class CommonDialogFragment<T> extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Kept as fields because common() writes the content text and onClick reads the input box
     * after initUI has looked them up.
     */
    private TextView tv_dialog_fragment_content;
    private EditText et_dialog_fragment_content;
    private BaseQuickAdapter baseQuickAdapter;
    private List<T> listData;
    /**
     * Put into the input box when a TYPE_EDITEXT dialog is built.
     */
    private String editContent;
    //基础dialog
    public static final int TYPE_IMAGE = 0;
    //带确定按钮的dialog
    public static final int TYPE_SURE = 1;
    //带取消、确定按钮dialog
    public static final int TYPE_CANCLE = 2;
    //带输入框dialog
    public static final int TYPE_EDITEXT = 3;
    //加载dialog
    public static final int TYPE_LOADING = 4;
    public static final int TYPE_DELETE = 5;
    public static final int TYPE_CODE = 6;

    //dialog类型
    private int DialogType;
    private String title;
    private String content;
    private String groupCode;
    /**
     * Only the TYPE_SURE branch reads these flags. The String overloads of setShowYes and
     * setShowNo also set them to true.
     */
    private boolean isShowYes, isShowNo;
    private String btnOkContent;
    private String btnCancelContent;
    /**
     * Image resource for TYPE_IMAGE. The int default of 0 makes initUI fall back to the launcher
     * icon.
     */
    private int mipmap;

    /**
     * One shared instance until it is destroyed, so title, content, type, flags and listeners stay
     * set from the previous use unless overwritten.
     */
    private static CommonDialogFragment commonDialogFragment;
    private static final String TAG = "CustomDialogFragment";

    /**
     * Returns the same object until that dialog is destroyed. Set every field and listener the next
     * dialog relies on, because nothing here resets them.
     */
    public static CommonDialogFragment init() {
        if (commonDialogFragment == null) {
            commonDialogFragment = new CommonDialogFragment();
        }
        return commonDialogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it points at this object, so destroying an
        // instance created some other way leaves the shared one in place.
        if (commonDialogFragment == this) {
            commonDialogFragment = null;
        }
    }

    /**
     * Inflates without attaching to the container and builds the widgets right away, since initUI
     * needs the inflated views.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        //获取dialog布局
        View dialogView = inflater.inflate(R.layout.fragment_dialog_custom, container, false);
         /*
        初始化控件
         */
        initUI(dialogView);
        return dialogView;
    }


    private void initUI(View view) {
        ImageView iv_dialog_fragment = view.findViewById(R.id.iv_dialog_fragment);
        LinearLayout ll_dialog_fragment_img = view.findViewById(R.id.ll_dialog_img);
        TextView tv_img_tips_sure = view.findViewById(R.id.tv_img_tips_sure);
        tv_img_tips_sure.setOnClickListener(this);
        LinearLayout ll_dialog_fragment_sure = view.findViewById(R.id.ll_dialog_fragment_sure);
        TextView tv_dialog_fragment_title = view.findViewById(R.id.tv_dialog_fragment_title);
        tv_dialog_fragment_content = view.findViewById(R.id.tv_dialog_fragment_content);
        TextView tv_dialog_fragment_sure = view.findViewById(R.id.tv_dialog_fragment_sure);
        TextView tv_dialog_fragment_cancle = view.findViewById(R.id.tv_dialog_fragment_cancle);
        tv_dialog_fragment_sure.setOnClickListener(this);
        tv_dialog_fragment_cancle.setOnClickListener(this);
        et_dialog_fragment_content = view.findViewById(R.id.et_dialog_fragment_content);
        LinearLayout ll_dialog_fragment_loading = view.findViewById(R.id.ll_dialog_fragment_loading);
        // Only the sections of the matched type are made visible; every other view keeps the
        // visibility the layout gives it. Each branch calls setCancelable(false), so back presses
        // and outside touches do not close the dialog.
        switch (DialogType) {
            case TYPE_IMAGE://基础
                iv_dialog_fragment.setVisibility(View.VISIBLE);
                ll_dialog_fragment_img.setVisibility(View.VISIBLE);
                iv_dialog_fragment.setImageResource(mipmap == 0 ? R.mipmap.ic_launcher : mipmap);
                setGravity(Gravity.CENTER_HORIZONTAL);
                setCancelable(false);
                //按屏幕键返回是否接状事件
                break;
            case TYPE_SURE://带确定
                common(ll_dialog_fragment_sure, tv_dialog_fragment_title);
                if (isShowNo) {
                    tv_dialog_fragment_cancle.setVisibility(View.VISIBLE);
                } else {
                    tv_dialog_fragment_cancle.setVisibility(View.GONE);
                }
                if (isShowYes) {
                    tv_dialog_fragment_sure.setVisibility(View.VISIBLE);
                } else {
                    tv_dialog_fragment_sure.setVisibility(View.GONE);
                }
                // The confirm text turns red only when a cancel button is requested and no content
                // is set; for example, setShowNo("Cancel") without setContent gives a red confirm.
                // Any other combination uses the main color.
                tv_dialog_fragment_sure.setTextColor(isShowNo && content == null ? getResources().getColor(R.color.red_e55851) : getResources().getColor(R.color.main_color));
                // Labels come only from the String overloads. With just the boolean setters, the
                // text is whatever an earlier use of the shared instance left, or null, which
                // shows no text.
                tv_dialog_fragment_cancle.setText(btnCancelContent);
                tv_dialog_fragment_sure.setText(btnOkContent);
                setGravity(Gravity.CENTER);
                setCancelable(false);
                break;
            case TYPE_CANCLE://带取消、确定
                common(ll_dialog_fragment_sure, tv_dialog_fragment_title);
                // Forces the content visible even when it is null, overriding what common() chose.
                tv_dialog_fragment_content.setVisibility(View.VISIBLE);
                tv_dialog_fragment_cancle.setVisibility(View.VISIBLE);
                setGravity(Gravity.CENTER);
                setCancelable(false);
                break;
            case TYPE_EDITEXT://带输入框
                common(ll_dialog_fragment_sure, tv_dialog_fragment_title);
                tv_dialog_fragment_content.setVisibility(View.GONE);
                tv_dialog_fragment_cancle.setVisibility(View.VISIBLE);
                et_dialog_fragment_content.setVisibility(View.VISIBLE);
                Log.e(TAG, "initUI: " + editContent);
                // Prefills the box; this is the text onClick later hands to OnSureCancleListener
                // unless the user edits it.
                et_dialog_fragment_content.setText(editContent);
                setGravity(Gravity.CENTER);
                setCancelable(false);
                break;
            case TYPE_LOADING:
                ll_dialog_fragment_loading.setVisibility(View.VISIBLE);
                setGravity(Gravity.CENTER);
                //按屏幕键返回是否接状事件
                setCancelable(false);
                break;
        }
    }

    /**
     * Shared setup for the button-row types: shows the button row, shows the title only when it is
     * non-empty, and hides the content only when it is null. An empty title leaves the title view
     * as the layout has it.
     */
    private void common(LinearLayout ll_dialog_fragment_sure, TextView tv_dialog_fragment_title) {
        ll_dialog_fragment_sure.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_fragment_title.setVisibility(View.VISIBLE);
            tv_dialog_fragment_title.setText(title);
        }
        tv_dialog_fragment_content.setVisibility(content == null ? View.GONE : View.VISIBLE);
        tv_dialog_fragment_content.setText(content);
    }



    public CommonDialogFragment setImage(int mipmap) {
        this.mipmap = mipmap;
        return this;
    }

    public CommonDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogFragment setEdit(String editContent) {
        this.editContent = editContent;
        return this;
    }

    public CommonDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }


    /**
     * Must be called before the dialog is shown, because initUI reads the type once when the view
     * is built.
     */
    public CommonDialogFragment setType(int DialogType) {
        this.DialogType = DialogType;
        return this;
    }

    public CommonDialogFragment setAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    public CommonDialogFragment setShowYes(boolean isShowYes) {
        this.isShowYes = isShowYes;
        return this;
    }

    public CommonDialogFragment setShowNo(boolean isShowNo) {
        this.isShowNo = isShowNo;
        return this;
    }

    /**
     * Enables the button as well as labelling it. Only the boolean overload can turn it off again.
     */
    public CommonDialogFragment setShowYes(String btnOkContent) {
        isShowYes = true;
        this.btnOkContent = btnOkContent;
        return this;
    }

    public CommonDialogFragment setShowNo(String btnCancelContent) {
        isShowNo = true;
        this.btnCancelContent = btnCancelContent;
        return this;
    }

    public CommonDialogFragment setListData(List<T> listData) {
        this.listData = listData;
        return this;
    }


    /**
     * Each listener kind has its own field. On the shared instance, a listener from an earlier
     * dialog stays attached until it is replaced.
     */
    public OnSureListener onSureListener;
    public OnSureCancleListener onSureCancleListener;
    public OnSureIntentListener onSureIntentListener;
    public OnSureFinishListener onSureFinishListener;
    public OnYesOrNoListener onYesOrNoListener;

    @Override
    public void onClick(View v) {
        // A rapid repeat tap returns before dismiss(), so the dialog stays open.
        if (StringUtils.isFastClick())
            return;
        switch (v.getId()) {
            // Every listener that is set runs, in this order, so setting more than one kind makes
            // them all fire on confirm.
            case R.id.tv_dialog_fragment_sure:
                if (onSureListener != null)
                    onSureListener.clickSure();
                if (onSureCancleListener != null)
                    onSureCancleListener.clickSure(et_dialog_fragment_content.getText().toString());
                if (onYesOrNoListener != null)
                    onYesOrNoListener.clickYes();
                if (onSureIntentListener != null)
                    onSureIntentListener.clickIntent();
                if (onSureFinishListener != null)
                    onSureFinishListener.clickFinish();
                break;
            case R.id.tv_dialog_fragment_cancle:
                if (onSureCancleListener != null)
                    onSureCancleListener.clickCancle();
                if (onYesOrNoListener != null)
                    onYesOrNoListener.clickNo();
                break;
            case R.id.tv_img_tips_sure:
                if (onSureListener != null)
                    onSureListener.clickSure();
                break;
        }
        // Reached for every id after the fast-click check, so each handled tap closes the dialog
        // after its listeners run.
        dismiss();
    }

    //设置监听
    public interface OnSureListener {
        void clickSure();
    }

    /**
     * The setOnClickListener overloads are chosen by listener type. Each stores into its own
     * field, so setting one kind does not clear another.
     */
    public CommonDialogFragment setOnClickListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        return this;
    }

    //设置监听
    public interface OnSureCancleListener {
        void clickCancle();

        void clickSure(String content);
    }

    public CommonDialogFragment setOnClickListener(OnSureCancleListener onSureCancleListener) {
        this.onSureCancleListener = onSureCancleListener;
        return this;
    }

    public interface OnYesOrNoListener {
        void clickNo();

        void clickYes();
    }

    public CommonDialogFragment setOnClickListener(OnYesOrNoListener onYesOrNoListener) {
        this.onYesOrNoListener = onYesOrNoListener;
        return this;
    }

    //设置监听
    public interface OnSureIntentListener {
        void clickIntent();
    }

    public CommonDialogFragment setOnClickListener(OnSureIntentListener onSureIntentListener) {
        this.onSureIntentListener = onSureIntentListener;
        return this;
    }

    //设置监听
    public interface OnSureFinishListener {
        void clickFinish();
    }

    public CommonDialogFragment setOnClickListener(OnSureFinishListener onSureFinishListener) {
        this.onSureFinishListener = onSureFinishListener;
        return this;
    }

}
