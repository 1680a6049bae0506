/*
 * ViewHolder that caches child views by id in a SparseArray, so repeated binds skip findViewById.
 */
package com.veldavio.newwer.adapter.menu;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that looks each child up once and then serves it from a cache.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        // A missing id is stored as null, so it is searched for again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a wrong T surfaces as a ClassCastException where the result is assigned.
        return (T) view;
    }
}
