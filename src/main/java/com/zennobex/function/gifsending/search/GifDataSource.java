/*
 * Adapts a fixed in-memory result list to the Paging library. loadInitial and loadRange return
 * sublists of it, and the initial load also reports the total size, so the paged list knows where
 * the results end. Factory.create runs the catalogue search, so each data source it builds
 * searches again.
 */
package com.zennobex.function.gifsending.search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.zennobex.function.gifsending.dataclass.GifItem;

import java.util.List;

/**
 * Serves the catalogue's GIFs for one keyword page by page.
 */
public class GifDataSource extends PositionalDataSource<GifItem> {
    private final List<GifItem> items;

    public GifDataSource(List<GifItem> items) {
        this.items = items;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<GifItem> callback) {
        // The library helpers keep start and start + size inside the list. For example, with 25
        // items and an initial size of 10 from position 0, the load covers items 0 to 9.
        int start = computeInitialLoadPosition(params, items.size());
        int size = computeInitialLoadSize(params, start, items.size());
        callback.onResult(items.subList(start, start + size), start, items.size());
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<GifItem> callback) {
        // The end is clamped to the list size. For example, start 20 with load size 10 over 25
        // items returns items 20 to 24, five items in all.
        int end = Math.min(params.startPosition + params.loadSize, items.size());
        callback.onResult(items.subList(params.startPosition, end));
    }

    /** Makes the data source of one search. */
    public static class Factory extends DataSource.Factory<Integer, GifItem> {
        private final GifCatalogue catalogue;
        private final String keyword;

        public Factory(GifCatalogue catalogue, String keyword) {
            this.catalogue = catalogue;
            this.keyword = keyword;
        }

        @NonNull
        @Override
        public DataSource<Integer, GifItem> create() {
            // Each new data source repeats the search for the factory's keyword.
            return new GifDataSource(catalogue.search(keyword));
        }
    }
}
