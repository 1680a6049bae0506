/*
 * Generic RecyclerView adapter that inflates one item layout for every row and hands binding to
 * subclasses through onBindData. The click listener is attached once per holder at creation, and
 * the row's position is resolved only when the row is tapped.
 */
package com.veldavio.newwer.adapter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list with one item layout. Subclasses fill each row in onBindData; a tap on a row
 * goes to the item click listener with the row's current position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final Context context;
    protected final List<T> data;
    private final int itemLayout;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> data, @LayoutRes int itemLayout) {
        this.context = context;
        // The caller's list is held as given. getItemCount and binding read it live, so changes
        // show after the matching notify call.
        this.data = data;
        this.itemLayout = itemLayout;
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Reading the position at tap time gives the row's current index after moves.
            // NO_POSITION, which is reported while the row is being removed or updates are
            // pending, drops the tap.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // position always indexes data directly, so the item count and the list must stay in step.
        onBindData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }
}
