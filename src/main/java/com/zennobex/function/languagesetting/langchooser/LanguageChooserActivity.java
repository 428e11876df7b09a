/*
 * Builds a vertical list with dividers from LanguageManager's available languages. Each row shows
 * the language name and the display names of its layout sets. A row tap adds the language to
 * LanguageManager, enables it in LanguageSyncManager, pushes the sync state under the manager's
 * sync key, and finishes. The list is read once in onCreate and does not refresh while the
 * activity is open.
 */
package com.zennobex.function.languagesetting.langchooser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.databinding.LocaleItemBinding;
import com.android.inputmethod.latin.databinding.RecyclerContentBinding;
import com.zennobex.core.sync.LanguageSyncManager;
import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;
import com.zennobex.lang.LocaleNameResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the languages that can still be added; tapping one adds it and goes back to the list of
 * added languages.
 */
public class LanguageChooserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerContentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_language_chooser);
        // Must run before the getInstance call that supplies the adapter's list.
        LanguageManager.init(this);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter keeps this list as given and never changes it.
        recyclerView.setAdapter(new LocaleAdapter(LanguageManager.getInstance().getAvailableLanguages()));
    }

    private void addLanguage(LanguageItem item) {
        LanguageManager.getInstance().addLanguage(item);
        LanguageSyncManager.getInstance().enableLanguage(item.getId());
        // The sync key is read after addLanguage has run, so it comes from the manager that
        // already includes the new language.
        LanguageSyncManager.getInstance().pushSyncState(LanguageManager.getInstance().getSyncKey());
        // Finishing right away means one tap adds exactly one language before returning to the
        // calling screen.
        finish();
    }

    private class LocaleAdapter extends RecyclerView.Adapter<LocaleViewHolder> {
        private final List<LanguageItem> items;

        LocaleAdapter(List<LanguageItem> items) {
            this.items = items;
        }

        @Override
        public LocaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LocaleItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.locale_item, parent, false);
            return new LocaleViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(LocaleViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class LocaleViewHolder extends RecyclerView.ViewHolder {
        final LocaleItemBinding binding;

        LocaleViewHolder(LocaleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(LanguageItem item) {
            // Collects one display name per layout set. For example, a language with two sets
            // shows "X, Y", joined by a comma and a space.
            List<CharSequence> layoutNames = new ArrayList<>();
            for (String layoutSet : item.getLayoutSets()) {
                layoutNames.add(LocaleNameResolver.getInstance().getDisplayName(layoutSet));
            }
            binding.displayName.setText(item.getDisplayName());
            binding.localeOrLayoutName.setText(TextUtils.join(", ", layoutNames));
            // The listener is set on every bind, replacing the one from the row's previous item,
            // so a tap on a recycled row adds the language it currently shows.
            binding.container.setOnClickListener(v -> addLanguage(item));
        }
    }
}
