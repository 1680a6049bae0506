/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a title, a left and a right
 * button, and a list of the items in dataList. The list's rows come from a caller-supplied
 * OnBuildView callback. Button clicks, item clicks and cancellation go to an optional
 * OnBottomSingleDialogListener. The constructor with arguments builds the adapter, onViewCreated
 * binds the views and wires the listeners, and onStart resizes the window. mSelectedPosition is
 * read by the adapter each time it builds a row, so changing the selection means refreshing the
 * list.
 */
package com.veldavio.newwer.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class BottomSingleDialog<T> extends DialogFragment {

    /**
     * Leaves every field at its default: no adapter, no texts, no data and no row builder.
     */
    public BottomSingleDialog() {
    }

    private OnBottomSingleDialogListener<T> mListener;
    private ConstraintLayout mRootLayout;

    private BottomSingleDialogAdapter<T> mAdapter;
    private String mTitleContent;
    private String mLeftContent;
    private String mRightContent;
    /**
     * Passed as the selected index for every row the adapter builds; it starts at 0 until
     * setSelectedItem changes it.
     */
    private int mSelectedPosition;

    private TextView mLeftBtn;
    private TextView mTitle;
    private TextView mRightBtn;
    private ListView mContentList;

    private List<T> dataList;
    private OnBuildView mOnBuildView;

    /**
     * 构造函数
     *
     * @param context
     * @param title       标题(可选)
     * @param leftBtn     左按钮(可选)
     * @param rightBtn    右按钮(可选)
     * @param layoutRes   Items 的自定义 Layout
     * @param dataList 数据集合
     * @param listener    Items 数据事件
     */
    public BottomSingleDialog(Context context, String title, String leftBtn, String rightBtn, int layoutRes, List<T> dataList, OnBuildView<T> listener) {
        this.mTitleContent = title;
        this.mLeftContent = leftBtn;
        this.mRightContent = rightBtn;
        this.mOnBuildView = listener;
        this.dataList = dataList;
        // The adapter holds the same list reference as dataList, so later edits to the caller's
        // list appear after listNotifyDataSetChanged.
        mAdapter = new BottomSingleDialogAdapter<T>(context, layoutRes, dataList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_single, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootLayout = view.findViewById(R.id.root_layout);
        mLeftBtn = view.findViewById(R.id.left_btn);
        mTitle = view.findViewById(R.id.title);
        mRightBtn = view.findViewById(R.id.right_btn);
        mContentList = view.findViewById(R.id.content_list);
        mContentList.setAdapter(mAdapter);
        // Null or empty texts leave whatever text the layout itself defines.
        if (!TextUtils.isEmpty(mTitleContent)) {
            mTitle.setText(mTitleContent);
        }
        if (!TextUtils.isEmpty(mLeftContent)) {
            mLeftBtn.setText(mLeftContent);
        }
        if (!TextUtils.isEmpty(mRightContent)) {
            mRightBtn.setText(mRightContent);
        }
        // Listeners are wired before the callback below runs, so mListener.onViewCreated sees
        // fully bound views and can replace any of these handlers.
        initListener();
        if (mListener != null) {
            mListener.onViewCreated(view, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width MATCH_PARENT plus BOTTOM gravity stretch the window across the bottom edge, and
        // the window background is replaced with the color resource.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.color_white_0)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ConstraintLayout getRootLayout() {
        return mRootLayout;
    }

    public TextView getLeftBtn() {
        return mLeftBtn;
    }

    public TextView getTitle() {
        return mTitle;
    }

    public TextView getRightBtn() {
        return mRightBtn;
    }


    public List<T> getDataList() {
        return dataList;
    }

    public void setOnBottomSingleDialogListener(OnBottomSingleDialogListener<T> listener) {
        this.mListener = listener;
    }

    /**
     * The stored index is picked up only when rows are rebuilt, which is why the adapter is
     * notified right after.
     */
    public void setSelectedItem(int mPosition) {
        mSelectedPosition = mPosition;
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void listNotifyDataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置显示行数(第1行的高度 X 要显示行数) X <= 全部行数
     * 必须在显示Dialog后使用
     *
     * @param item_count 数量
     */
    public void setItemCountHeight(final int item_count) {
        // Posting defers the work until the list has been laid out, so the first child has a real
        // height. Example: a 120 px row and item_count 3 give a list 360 px tall. With no laid-out
        // child, or fewer rows than item_count, the height is left unchanged.
        mContentList.post(new Runnable() {
            @Override
            public void run() {
                final View view = mContentList.getChildAt(0);
                if (view == null) {
                    return;
                }
                if (mContentList.getCount() >= item_count) {
                    ViewGroup.LayoutParams layoutParams = mContentList.getLayoutParams();
                    //总高度
                    layoutParams.height = view.getHeight() * item_count;
                    mContentList.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Before the dialog exists this call has no effect, so it must come after the dialog is
     * created.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    private void initListener() {
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When StringUtils.isFastClick() returns true, the tap is dropped before reaching
                // the listener.
                if (StringUtils.isFastClick()) {
                    return;
                }
                if (mListener == null) {
                    return;
                }
                mListener.onClickLeftBtn(BottomSingleDialog.this);
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isFastClick()) {
                    return;
                }
                if (mListener == null) {
                    return;
                }
                mListener.onClickRightBtn(BottomSingleDialog.this);
            }
        });
        // Fires only when the dialog is cancelled. The button handlers do not dismiss the dialog
        // themselves; that is left to the listener.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(BottomSingleDialog.this);
            }
        });
        // Item clicks skip the fast-click check, and position indexes directly into the adapter's
        // list.
        mContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener == null) {
                    return;
                }
                mListener.onClickItem(position, view, BottomSingleDialog.this);
            }
        });
    }

    /**
     * An inner, non-static class, so each getView call reads the enclosing dialog's current
     * mOnBuildView and mSelectedPosition.
     */
    public class BottomSingleDialogAdapter<T> extends ArrayAdapter<T> {

        private int layoutRes = 0;
        private List<T> list;

        public BottomSingleDialogAdapter(Context context, int textViewResourceId, List<T> objects) {
            super(context, textViewResourceId, objects);
            layoutRes = textViewResourceId;
            list = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // With a builder set, convertView is not passed on; the callback receives the row
            // layout id and the whole list and returns the row to show.
            if (mOnBuildView != null) {
                return mOnBuildView.onBuildView(position, mSelectedPosition, parent, layoutRes, list);
            }

            // The default ArrayAdapter path needs layoutRes to be a layout whose root is a
            // TextView.
            return super.getView(position, convertView, parent);
        }
    }

    /**
     * Builds one row: position is the row's index, selected is the dialog's current selection, and
     * layoutRes and list are the values given to the constructor.
     */
    public interface OnBuildView<T> {
        View onBuildView(int position, int selected, ViewGroup parent, int layoutRes, List<T> list);
    }

    /**
     * Every callback has an empty default, so a caller overrides only the events it cares about.
     */
    public abstract static class OnBottomSingleDialogListener<T> {

        public void onViewCreated(View view, BottomSingleDialog<T> dialog) {
        }

        public void onClickLeftBtn(BottomSingleDialog<T> dialog) {
        }

        public void onClickRightBtn(BottomSingleDialog<T> dialog) {
        }

        public void onClickItem(int position, View v, BottomSingleDialog<T> dialog) {

        }

        public void onCancel(BottomSingleDialog<T> dialog) {
        }
    }

}
