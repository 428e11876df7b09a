/*
 * Shows a two-column grid of theme cards and a preview panel in one layout. loadThemes rebuilds
 * the cards from ThemeManager and marks the one whose id equals the current theme id. A tap stores
 * that item, shows the panel and has KeyboardFacade draw that theme's keyboard into it. Apply
 * saves the previewed theme through the default shared preferences, reloads the cards so the mark
 * moves, and closes the preview. closePreview hides and empties the panel and resets keyboard
 * state, and it also runs on destroy.
 */
package com.zennobex.function.theme.theme_manage;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.databinding.ThemeManageFragmentBinding;
import com.zennobex.KeyboardFacade;
import com.zennobex.themes.core.KeyboardTheme;
import com.zennobex.themes.core.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the keyboard themes as cards with the current one marked. Tapping a card opens the preview,
 * a keyboard drawn in that theme; Apply makes it the current theme, Close goes back to the list.
 */
public class ThemeManageActivity extends AppCompatActivity implements ThemeAdapter.OnThemeClickListener {

    private ThemeManageFragmentBinding binding;
    private ThemeAdapter adapter;
    /**
     * Null until a card is tapped. Apply reads it, so Apply must only be reachable while a preview
     * is open.
     */
    private ThemeItem previewTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_theme_manage);

        RecyclerView themeList = findViewById(R.id.fragment_theme_manage_theme_list);
        themeList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ThemeAdapter(this);
        themeList.setAdapter(adapter);

        binding.applyButton.setOnClickListener(view -> {
            ThemeManager.getInstance().applyTheme(previewTheme.getTheme().id,
                    PreferenceManager.getDefaultSharedPreferences(this));
            // Rebuilt so the selected mark moves to the theme just applied.
            loadThemes();
            closePreview();
        });
        binding.closeButton.setOnClickListener(view -> closePreview());
        loadThemes();
    }

    @Override
    protected void onDestroy() {
        // Runs before super so the preview keyboard is removed and its state reset even when the
        // activity closes with the preview open.
        closePreview();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, ThemeItem theme, int position) {
        previewTheme = theme;
        binding.showKeyboardText.setText(theme.getName());
        binding.previewContainer.setVisibility(View.VISIBLE);
        KeyboardFacade.getInstance().attachToView(binding.showKeyboardLayout, theme.getTheme().id);
    }

    private void loadThemes() {
        int currentThemeId = ThemeManager.getInstance().getCurrentThemeId(this);
        List<ThemeItem> items = new ArrayList<>();
        for (KeyboardTheme theme : ThemeManager.getInstance().getThemes(this)) {
            // Exactly the theme whose id matches the current id is marked as selected.
            items.add(new ThemeItem(theme, theme.id == currentThemeId));
        }
        adapter.setItems(items);
    }

    /**
     * Takes the preview keyboard out and lets the keyboard rebuild itself at its next use.
     */
    private void closePreview() {
        binding.previewContainer.setVisibility(View.GONE);
        // Removes the drawn preview keyboard before the state reset.
        binding.showKeyboardLayout.removeAllViews();
        KeyboardFacade.getInstance().resetKeyboardState();
    }
}
