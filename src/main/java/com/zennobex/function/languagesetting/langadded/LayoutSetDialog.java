/*
 * Fragment dialog that shows suggested locales for one language as radio buttons and reports the
 * user's pick. The host sets the data through the setters and shows the dialog; onCreateDialog
 * builds the adapter from those values. A tap updates the dialog's selected locale, rebinds every
 * row so only the tapped radio stays checked, and calls the OnLayoutSetChangedListener with the
 * stored item. The dialog stays open after a pick, since nothing here dismisses it.
 */
package com.zennobex.function.languagesetting.langadded;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.zennobex.base.utils.DimensionUtils;
import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LocaleNameResolver;

import java.util.List;

/**
 * Radio list of suggested locales for one language. The title, selected locale, locales, item and
 * listener must be set before onCreateDialog() runs, because it reads them once when it builds
 * the list.
 */
public class LayoutSetDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Captured in onCreate, before onCreateDialog inflates with it.
     */
    protected Activity activity;
    protected AlertDialog dialog;

    private LayoutSetAdapter adapter;
    private OnLayoutSetChangedListener listener;
    private String title;
    /**
     * Read by every row bind to decide which radio is checked; updated on each tap.
     */
    private String selectedLocale;
    private List<String> locales;
    /**
     * Passed back unchanged with each selection so the host knows which language the locale
     * belongs to.
     */
    private LanguageItem languageItem;

    public static LayoutSetDialog newInstance() {
        return new LayoutSetDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the window background so only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setListener(OnLayoutSetChangedListener listener) {
        this.listener = listener;
    }

    public void setLanguageItem(LanguageItem item) {
        this.languageItem = item;
    }

    public void setLocales(List<String> locales) {
        this.locales = locales;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        // The dialog window's attributes are set to 290dp wide and wrap-content high.
        params.width = DimensionUtils.dpToPx(getActivity(), 290);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectedLocale(String selectedLocale) {
        this.selectedLocale = selectedLocale;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialogfg_select_layoutset, null, false);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        adapter = new LayoutSetAdapter(locales, selectedLocale, locale -> {
            // The dialog field is set before the rebind, because row binding reads this field to
            // decide which radio to check.
            selectedLocale = locale;
            // Triggers notifyDataSetChanged, so with locales A, B and C and B checked, a tap on C
            // rebinds all three rows and leaves only C checked.
            adapter.setSelectedLocale(selectedLocale);
            if (listener != null) {
                // The host commits the locale at once, on each tap, without waiting for the dialog
                // to close.
                listener.onLocaleSelected(languageItem, selectedLocale);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title passes through the AlertDialog builder rather than the inflated layout.
        builder.setTitle(title);
        builder.setView(root);

        dialog = builder.create();
        return dialog;
    }

    /**
     * Internal link from the rows to the dialog; the host only sees OnLayoutSetChangedListener.
     */
    private interface OnLocaleClickListener {
        void onLocaleClick(String locale);
    }

    private class LayoutSetAdapter extends RecyclerView.Adapter<LayoutSetViewHolder> {
        List<String> locales;
        String selectedLocale;
        OnLocaleClickListener listener;

        private LayoutSetAdapter(List<String> locales, String selectedLocale, OnLocaleClickListener listener) {
            this.locales = locales;
            this.selectedLocale = selectedLocale;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(LayoutSetViewHolder holder, int position) {
            holder.bind(locales.get(position));
        }

        @Override
        public int getItemCount() {
            // A null locale list shows no rows.
            return locales == null ? 0 : locales.size();
        }

        public void setSelectedLocale(String locale) {
            this.selectedLocale = locale;
            notifyDataSetChanged();
        }

        @Override
        public LayoutSetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(activity).inflate(R.layout.viewholder_select_layoutset_dialogfg_item, parent, false);
            // Every row shares the single click listener created in onCreateDialog.
            return new LayoutSetViewHolder(root, listener);
        }
    }

    private class LayoutSetViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        OnLocaleClickListener listener;

        LayoutSetViewHolder(View itemView, OnLocaleClickListener listener) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
            this.listener = listener;
        }

        void bind(String locale) {
            // selectedLocale here is the dialog's field, since this holder is an inner class of
            // the dialog, not of the adapter; a row is checked only when its locale string equals
            // it.
            radioButton.setChecked(selectedLocale.equals(locale));
            // The label is the display name from LocaleNameResolver, not the raw locale string.
            radioButton.setText(LocaleNameResolver.getInstance().getDisplayName(locale));
            // Set again on each bind so a recycled row reports the locale it now shows.
            radioButton.setOnClickListener(v -> {
                listener.onLocaleClick(locale);
            });
        }
    }

    /**
     * Implemented by the host; it is called once per tap with the language item and the chosen
     * locale.
     */
    public interface OnLayoutSetChangedListener {
        void onLocaleSelected(LanguageItem item, String locale);
    }
}
