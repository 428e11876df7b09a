/*
 * Holds a replaceable list of ThemeItem and binds each one to a ThemeViewHolderBinding card. The
 * item, its position and the click listener go into binding variables, and the image background
 * takes the colour resolved from the theme's style. setItems swaps the whole list and redraws
 * every card.
 */
package com.zennobex.function.theme.theme_manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.databinding.ThemeViewHolderBinding;
import com.zennobex.themes.core.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the themes as cards (viewholder_theme); the card's image shows the theme's keyboard background colour.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    public interface OnThemeClickListener {
        void onItemClick(View view, ThemeItem theme, int position);
    }

    private final OnThemeClickListener listener;
    /**
     * Starts empty, so the count is 0 before setItems. The given list is stored, not copied, so
     * later changes need another setItems call.
     */
    private List<ThemeItem> items = new ArrayList<>();

    public ThemeAdapter(OnThemeClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ThemeItem> items) {
        this.items = items;
        // A full refresh with no per-item diff, so every visible card is bound again.
        notifyDataSetChanged();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(ThemeViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        ThemeItem item = items.get(position);
        ThemeViewHolderBinding binding = holder.binding;
        binding.setTheme(item);
        binding.setPosition(position);
        binding.setListener(listener);
        // Set directly on the view after the binding variables, using the kbBackgroundColor
        // attribute looked up in the theme's style id.
        binding.themeImage.setBackgroundColor(ThemeManager.getThemeColor(
                binding.getRoot().getContext(), item.getTheme().styleId, R.attr.kbBackgroundColor, 0));
        // Applies the binding variables now, so a recycled card shows the new theme at once.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {
        final ThemeViewHolderBinding binding;

        ThemeViewHolder(ThemeViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
