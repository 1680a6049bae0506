package com.veldavio.newwer.widget.autogridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of row x column equal cells filling the view's width (and its height when that is exact;
 * otherwise the cells are square). Cell i shows adapter item i in row-major order; items beyond
 * row x column are not shown.
 */
public class AutoGridView extends ViewGroup {
    private int column = 1;
    private int row = 1;
    private BaseAdapter adapter;

    public AutoGridView(Context context) {
        super(context);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumn(int column) {
        this.column = column;
        refresh();
    }

    public void setRow(int row) {
        this.row = row;
        refresh();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = Math.min(adapter.getCount(), row * column);
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = column > 0 ? width / column : 0;
        int cellHeight = cellWidth;
        int height = cellWidth * row;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            cellHeight = row > 0 ? height / row : 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i % column * child.getMeasuredWidth();
            int top = i / column * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
