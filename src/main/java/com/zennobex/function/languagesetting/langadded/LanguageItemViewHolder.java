/*
 * Binds a plain text row showing the display name of a group's primary language item.
 */
package com.zennobex.function.languagesetting.langadded;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.inputmethod.latin.databinding.TextViewBinding;
import com.zennobex.core.ui.BaseViewHolder;
import com.zennobex.lang.LanguageGroup;

public class LanguageItemViewHolder extends BaseViewHolder<LanguageGroup> {

    private TextViewBinding binding;
    public View rootView;

    public LanguageItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.rootView = itemView;
    }

    @Override
    public void bind(LanguageGroup item, int pos) {
        binding.textView.setText(item.getPrimaryItem().getDisplayName());
    }
}
