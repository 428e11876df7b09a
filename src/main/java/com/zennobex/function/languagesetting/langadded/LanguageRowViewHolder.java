/*
 * Binds a row for a single-language group, with its display name, its layout set name and a remove
 * button.
 */
package com.zennobex.function.languagesetting.langadded;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.inputmethod.latin.databinding.RemovableSetBinding;
import com.zennobex.core.ui.BaseViewHolder;
import com.zennobex.lang.LanguageGroup;

public class LanguageRowViewHolder extends BaseViewHolder<LanguageGroup> {

    private RemovableSetBinding binding;
    public View rootView;

    public LanguageRowViewHolder(View itemView) {
        super(itemView);
        // The binding is created once per holder and reused on rebinding.
        binding = DataBindingUtil.bind(itemView);
        this.rootView = itemView;
    }

    @Override
    public void bind(final LanguageGroup item, final int pos) {
        binding.displayName.setText(item.getPrimaryItem().getDisplayName());
        binding.layoutSetName.setText(item.getPrimaryItem().getLayoutSetName());

        // Only position 1 hides the remove button; every other position shows it.
        if (pos == 1) {
            binding.removeButton.setVisibility(View.GONE);
        } else {
            binding.removeButton.setVisibility(View.VISIBLE);
        }

        // Tapping remove hands the whole group to onGroupChanged, which in the activity selects it
        // and disables its primary language.
        binding.removeButton.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            listener.onGroupChanged(item);
        });

        // A row tap requests locale settings for the group's primary item.
        rootView.setOnClickListener(l -> listener.onLanguageSettingsRequested(item.getPrimaryItem()));
    }
}
