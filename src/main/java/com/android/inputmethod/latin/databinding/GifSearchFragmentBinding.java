/*
 * Holds typed references to the views of the GIF search layout so callers can reach each view
 * without looking it up by id. The protected constructor receives every view already resolved by a
 * concrete subclass and stores it in a final field, so the references never change for the life of
 * the binding. Instances come from inflate, which inflates R.layout.gif_search with no parent. The
 * callback is supplied afterwards through setViewModel.
 */
package com.android.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.zennobex.function.gifsending.search.GifSearchCallback;
import com.zennobex.ui.VtImeEditText;

/**
 * Every view field is public and final; the view model slot is the only mutable state.
 */
public abstract class GifSearchFragmentBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final LinearLayout categoryContainer;
    public final TextView categoryTitle;
    public final ImageView clearIcon;
    public final ImageButton closeButton;
    public final RelativeLayout gifSearchContainer;
    public final ImageButton micButton;
    public final ImageView poweredByIcon;
    public final RelativeLayout poweredByContainer;
    public final RelativeLayout resultsContainer;
    public final RelativeLayout resultsHeader;
    public final RecyclerView resultsList;
    public final RelativeLayout searchBar;
    public final RelativeLayout searchBarContainer;
    public final VtImeEditText searchEditText;
    public final ImageView searchIcon;
    public final TextView tabTitle;
    public final RelativeLayout tabLayout;
    public final ImageView tabIcon;
    public final LinearLayout tabsContainer;
    /**
     * The constructor does not assign this, so it starts as null.
     */
    protected GifSearchCallback mViewModel;

    /**
     * Arguments arrive in an order unlike the field order, and many share a type: seven
     * RelativeLayouts, five ImageViews and two ImageButtons. Swapping two same-typed arguments
     * still compiles but binds each field to the wrong view. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected GifSearchFragmentBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton, ImageButton closeButton, RelativeLayout searchBar, ImageView searchIcon, RelativeLayout gifSearchContainer, ImageButton micButton, VtImeEditText searchEditText, RelativeLayout searchBarContainer, ImageView clearIcon, LinearLayout tabsContainer, TextView tabTitle, RelativeLayout tabLayout, ImageView tabIcon, LinearLayout categoryContainer, TextView categoryTitle, RelativeLayout resultsHeader, RelativeLayout resultsContainer, RecyclerView resultsList, ImageView poweredByIcon, RelativeLayout poweredByContainer) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.searchBar = searchBar;
        this.searchIcon = searchIcon;
        this.gifSearchContainer = gifSearchContainer;
        this.micButton = micButton;
        this.searchEditText = searchEditText;
        this.searchBarContainer = searchBarContainer;
        this.clearIcon = clearIcon;
        this.tabsContainer = tabsContainer;
        this.tabTitle = tabTitle;
        this.tabLayout = tabLayout;
        this.tabIcon = tabIcon;
        this.categoryContainer = categoryContainer;
        this.categoryTitle = categoryTitle;
        this.resultsHeader = resultsHeader;
        this.resultsContainer = resultsContainer;
        this.resultsList = resultsList;
        this.poweredByIcon = poweredByIcon;
        this.poweredByContainer = poweredByContainer;
    }

    /**
     * Abstract, so the concrete binding decides how the callback is stored and whether a rebind
     * follows.
     */
    public abstract void setViewModel(GifSearchCallback viewModel);

    /**
     * Passes DataBindingUtil's process-wide default component, which is null unless one was
     * registered, to the two-argument overload.
     */
    public static GifSearchFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GifSearchFragmentBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and attachToParent false, the root comes back detached and without parent
        // layout params, so the caller must add it to a view. R.layout.gif_search must declare
        // this binding class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.gif_search, null, false, bindingComponent);
    }
}
