/*
 * Keeps the searched keyword in LiveData and derives the paged results from it. Each new keyword
 * switches gifList to a fresh LivePagedListBuilder over a factory for that word. onQueryChanged
 * recomputes the completions synchronously from the catalogue. The state changes only through
 * setState and starts at 0. All writes use setValue, so they must be made on the main thread.
 */
package com.zennobex.function.gifsending.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.zennobex.function.gifsending.dataclass.GifItem;

import java.util.List;

/**
 * The GIF search screen's model: the paged results of the searched keyword, the keywords that
 * complete the typed query, and the screen state (0 idle, 3 results, 4 no result).
 */
public class GifSearchCallback extends AndroidViewModel {
    /**
     * The first load and each later page hold 10 items. The next page is fetched once the view is
     * within 5 items of the end.
     */
    static final int PAGE_SIZE = 10;

    private final GifCatalogue catalogue;
    private final MutableLiveData<String> keyword = new MutableLiveData<>();
    private final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();
    private final MutableLiveData<Integer> state = new MutableLiveData<>(0);
    private final LiveData<PagedList<GifItem>> gifList;

    public GifSearchCallback(@NonNull Application application) {
        super(application);
        catalogue = GifCatalogue.getInstance(application);
        // With placeholders off, the paged list holds only loaded items, so its size grows page by
        // page instead of showing the full count at once.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE / 2)
                .setEnablePlaceholders(false)
                .build();
        // The catalogue is in memory, so pages are cut on the main thread.
        gifList = Transformations.switchMap(keyword, word ->
                new LivePagedListBuilder<>(new GifDataSource.Factory(catalogue, word), config)
                        .setFetchExecutor(ContextCompat.getMainExecutor(application))
                        .build());
    }

    public LiveData<PagedList<GifItem>> getGifList() {
        return gifList;
    }

    public LiveData<List<String>> getSuggestions() {
        return suggestions;
    }

    public LiveData<Integer> getState() {
        return state;
    }

    public void search(String word) {
        keyword.setValue(word);
    }

    public String getKeyword() {
        // Null until the first search call.
        return keyword.getValue();
    }

    public void setState(int state) {
        this.state.setValue(state);
    }

    public void onQueryChanged(CharSequence query) {
        // Any CharSequence works, such as an editable from a text watcher, because the query is
        // converted to a String first.
        suggestions.setValue(catalogue.getKeywordsStartingWith(query.toString()));
    }
}
