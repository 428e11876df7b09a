/*
 * Dialog listing the items of one multi-language group, each with a remove icon. A tap on an icon
 * takes the item out of the list given to setItems, refreshes the rows and tells the
 * OnItemRemovedListener. The dialog dismisses itself once that list becomes empty. The items and
 * listener must be set before the dialog is shown, since onCreateDialog reads them.
 */
package com.zennobex.function.languagesetting.langadded;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.zennobex.base.utils.DimensionUtils;
import com.zennobex.lang.LanguageItem;

import java.util.List;

public class LanguageRemoveDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Captured in onCreate and used for every inflation, both for the dialog and for the rows.
     */
    protected Activity activity;
    protected AlertDialog dialog;

    private RemoveItemAdapter adapter;
    /**
     * Stored as passed, not copied, so each removal also changes the caller's list.
     */
    private List<LanguageItem> items;
    private OnItemRemovedListener listener;

    public static LanguageRemoveDialog newInstance() {
        return new LanguageRemoveDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the window background so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setOnItemRemovedListener(OnItemRemovedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LanguageItem> items){
        this.items = items;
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialogfg_multi_locale_remove, null, false);

        TextView titleTextView = root.findViewById(R.id.title);

        // The title uses the layout set name of the first item.
        if (items != null && items.get(0) != null) {
            titleTextView.setText(items.get(0).getLayoutSetName());
        }

        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // Order on removal: drop the item from the shared list, refresh the rows, notify the
        // listener, then call dismiss() once the list is empty.
        adapter = new RemoveItemAdapter(items, v -> {
            // The list is mutated before the listener runs, so by the time the listener sees the
            // removed item, it is already gone from this list.
            items.remove(v);
            adapter.setItems(items);

            if (listener != null) {
                listener.onItemRemoved(v);
            }

            // Removing the last of two items, for example, leaves size 0 and closes the dialog
            // after that item's listener call.
            if (items.size() == 0) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(root);

        dialog = builder.create();
        return dialog;
    }

    /**
     * Internal hook between the rows and the dialog; the host only sees OnItemRemovedListener.
     */
    private interface OnRemoveListener {
        void onRemove(LanguageItem item);
    }

    private class RemoveItemAdapter extends RecyclerView.Adapter<RemoveItemViewHolder> {
        List<LanguageItem> items;
        OnRemoveListener listener;

        private RemoveItemAdapter(List<LanguageItem> items, OnRemoveListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(RemoveItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return items == null ? 0 : items.size();
        }

        public void setItems(List<LanguageItem> items) {
            this.items = items;
            // Every row is rebound after a removal, since the list object is the same one and only
            // its contents changed.
            notifyDataSetChanged();
        }

        @Override
        public RemoveItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(activity).inflate(R.layout.viewholder_multi_locale_remove_dialogfg_item, parent, false);
            return new RemoveItemViewHolder(root, listener);
        }
    }

    private class RemoveItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView removeIcon;
        OnRemoveListener listener;

        RemoveItemViewHolder(View itemView, OnRemoveListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.displayName);
            removeIcon = itemView.findViewById(R.id.remove_icon);
            this.listener = listener;
        }

        void bind(LanguageItem item) {
            nameView.setText(item.getDisplayName());
            // The click handler is replaced on every bind, so a recycled row always reports the
            // item it currently shows.
            removeIcon.setOnClickListener(v -> {
                listener.onRemove(item);
            });
        }
    }

    /**
     * Implemented by the host to apply each removal; it is called once per item removed.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved(LanguageItem item);
    }
}
