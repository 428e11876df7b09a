package com.zennobex.function.languagesetting.langadded;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.inputmethod.latin.databinding.DraggableSetBinding;
import com.zennobex.core.ui.BaseViewHolder;
import com.zennobex.core.ui.LanguageGroupAdapter;
import com.zennobex.lang.LanguageGroup;
import com.zennobex.lang.LanguageItem;

import java.util.List;

/**
 * Binds a grouped row that holds a nested list of that group's languages.
 */
public class LanguageGroupViewHolder extends BaseViewHolder<LanguageGroup> {

    private LanguageGroupAdapter adapter;
    /**
     * Bound once in the constructor and reused on every bind.
     */
    private DraggableSetBinding binding;
    public View rootView;

    public LanguageGroupViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.rootView = itemView;
    }

    @Override
    public void bind( LanguageGroup item, final int pos) {
        // A new layout manager and a new nested adapter are created on each bind, so a recycled
        // holder never keeps the previous group's list.
        LinearLayoutManager layout = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layout);
        binding.layoutSetName.setText(item.getGroupInfo().getTitle());

        // The first two positions (0 and 1) never show a remove button.
        if (pos <= 1) {
            binding.removeButton.setVisibility(View.GONE);
        } else {
            binding.removeButton.setVisibility(View.VISIBLE);
        }

        adapter = new LanguageGroupAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setGroups(item.getGroupInfo().getLanguages());
        // listener is the field inherited from BaseViewHolder; taps are ignored while it is unset.
        binding.removeButton.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onGroupChanged(item);
        });

        // Touches on the nested list are handed to the row itself, which lets a tap inside the
        // list reach the row's click handler.
        binding.recyclerView.setOnTouchListener((view, e) -> rootView.onTouchEvent(e));

        rootView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            List<LanguageItem> items = item.getGroupInfo().getItems();
            // A row click asks for settings of the group's first item; an empty group does
            // nothing.
            if(items.size()>0){
                listener.onLanguageSettingsRequested(items.get(0));
            }
        });
    }
}
