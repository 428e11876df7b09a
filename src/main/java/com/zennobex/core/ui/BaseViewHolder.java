/*
 * Base row for the language lists: the adapter binds it to one item and its position.
 */
package com.zennobex.core.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the languages list; the adapter hands it the listener that its clicks go to.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter just after the row is created; null when the adapter has no listener.
     */
    protected OnLanguageClickListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int pos);
}
