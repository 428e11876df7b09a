/*
 * Binds each paged GifItem to a GifSearchItemBinding card. The item, its position and the shared
 * listener go into binding variables, the image view takes the GIF's height-to-width ratio, and
 * Glide loads the file straight from the app's assets. DIFF lets the paged list tell which cards
 * changed.
 */
package com.zennobex.function.gifsending.search;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.databinding.GifSearchItemBinding;
import com.bumptech.glide.Glide;
import com.zennobex.function.gifsending.dataclass.GifItem;

/**
 * Shows the paged GIF results, one card each, and reports taps to the listener.
 */
public class GifResultAdapter extends PagedListAdapter<GifItem, GifResultAdapter.GifViewHolder> {
    /**
     * Both checks compare only the file name, so items that differ only in width or height count
     * as unchanged.
     */
    private static final DiffUtil.ItemCallback<GifItem> DIFF = new DiffUtil.ItemCallback<GifItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GifItem oldItem, @NonNull GifItem newItem) {
            return oldItem.getFile().equals(newItem.getFile());
        }

        @Override
        public boolean areContentsTheSame(@NonNull GifItem oldItem, @NonNull GifItem newItem) {
            return oldItem.getFile().equals(newItem.getFile());
        }
    };

    private final LayoutInflater inflater;
    private final GifItemSelectListener listener;

    public GifResultAdapter(Context context, GifItemSelectListener listener) {
        super(DIFF);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifViewHolder(GifSearchItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, int position) {
        // The view model turns placeholders off, so every bound position is already loaded and
        // getItem returns an item.
        GifItem item = getItem(position);
        holder.binding.setItem(item);
        holder.binding.setPosition(position);
        holder.binding.setListener(listener);
        // The float cast avoids integer division. For example, a 200 by 100 GIF gives 0.5 rather
        // than 0.
        holder.binding.gifImage.setRatio(item.getHeight() / (float) item.getWidth());
        Glide.with(holder.binding.gifImage)
                .load(Uri.parse("file:///android_asset/" + GifCatalogue.ASSET_DIR + item.getFile()))
                .into(holder.binding.gifImage);
        // Applies the binding variables now rather than on the next frame, so a recycled card
        // doesn't briefly show the previous result.
        holder.binding.executePendingBindings();
    }

    /** Holds the binding of one result card. */
    static class GifViewHolder extends RecyclerView.ViewHolder {
        final GifSearchItemBinding binding;

        GifViewHolder(GifSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Told when a result is tapped. */
    public interface GifItemSelectListener {
        void onItemClick(View view, GifItem gifItem, int position);
    }
}
