package com.zennobex.core.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.zennobex.function.languagesetting.langadded.LanguageGroupViewHolder;
import com.zennobex.function.languagesetting.langadded.LanguageItemViewHolder;
import com.zennobex.function.languagesetting.langadded.LanguageRowViewHolder;
import com.zennobex.lang.LanguageGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows language groups: a single language as a removable row, a multi-language group as a row
 * with its languages nested, and a group member as its name. Rows of the list that has a
 * listener can be dragged; a drag is previewed step by step and reported once when it ends.
 */
public class LanguageGroupAdapter extends RecyclerView.Adapter<BaseViewHolder<LanguageGroup>> {

    /**
     * May be null; a null listener turns dragging off.
     */
    private final OnLanguageClickListener listener;
    /**
     * The adapter's own copy, reordered in place while a drag is in progress.
     */
    private final List<LanguageGroup> groups = new ArrayList<>();

    public LanguageGroupAdapter() {
        this(null);
    }

    public LanguageGroupAdapter(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<LanguageGroup> groups) {
        this.groups.clear();
        // The rows are copied, so later changes to the caller's list do not reach the adapter.
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    public boolean isDragEnabled() {
        return listener != null;
    }

    /** Rows are never swiped away; removal goes through the remove button. */
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Example: previewMove(0, 2) on [A, B, C] removes A to give [B, C], then inserts it at 2,
     * giving [B, C, A].
     */
    public void previewMove(int from, int to) {
        groups.add(to, groups.remove(from));
        notifyItemMoved(from, to);
    }

    public void commitMove(int from, int to) {
        // Only reports the finished drag; the list already shows the move from the previewMove
        // steps.
        listener.onItemMoved(from, to);
    }

    @Override
    public int getItemViewType(int position) {
        // Each group's type becomes the row's view type, which decides the holder class below.
        return groups.get(position).getGroupType();
    }

    @Override
    public BaseViewHolder<LanguageGroup> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder<LanguageGroup> holder;
        if (viewType == LanguageGroup.TYPE_MULTI_LANGUAGE) {
            holder = new LanguageGroupViewHolder(inflater.inflate(R.layout.draggable_set_item, parent, false));
        } else if (viewType == LanguageGroup.TYPE_GROUP_MEMBER) {
            holder = new LanguageItemViewHolder(inflater.inflate(R.layout.display_name_item, parent, false));
        } else {
            // Any type other than the two above gets a removable single-language row.
            holder = new LanguageRowViewHolder(inflater.inflate(R.layout.removable_set_item, parent, false));
        }
        // Every holder gets the same listener, which is null when the adapter has none.
        holder.listener = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<LanguageGroup> holder, int position) {
        holder.bind(groups.get(position), position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
