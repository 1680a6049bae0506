package com.veldavio.newwer.widget.autogridview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavio.newwer.R;

import java.util.List;

/**
 * Cells of an AutoGridView, one per string of the list. A cell shows its text; a non-empty cell
 * also shows a refresh button when a refresh listener is set. The list is read again on every
 * notifyDataSetChanged.
 */
public class BaseAdapter {
    private final List<String> list;
    private AutoGridView gridView;
    private OnItemClickListener onItemClickListener;
    private OnItemRefreshClickListener onItemRefreshClickListener;

    public BaseAdapter(List<String> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    View getView(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_grid, parent, false);
        String text = list.get(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(text);
        ImageView refresh = view.findViewById(R.id.mImgRefresh);
        refresh.setVisibility(onItemRefreshClickListener == null || TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        refresh.setOnClickListener(v -> onItemRefreshClickListener.refresh(position));
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.click(position);
            }
        });
        return view;
    }

    void attach(AutoGridView gridView) {
        this.gridView = gridView;
    }

    public void notifyDataSetChanged() {
        if (gridView != null) {
            gridView.refresh();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemRefreshClickListener(OnItemRefreshClickListener onItemRefreshClickListener) {
        this.onItemRefreshClickListener = onItemRefreshClickListener;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void click(int pos);
    }

    public interface OnItemRefreshClickListener {
        void refresh(int pos);
    }
}
