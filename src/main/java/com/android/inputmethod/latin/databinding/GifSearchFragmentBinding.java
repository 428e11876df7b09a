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
 * Holds the views of the GIF search screen and a viewModel variable, which is set through
 * setViewModel.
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
    protected GifSearchCallback mViewModel;

    /**
     * Arguments run backButton, closeButton, searchBar, searchIcon, gifSearchContainer and so on
     * to poweredByContainer, which is not the field order. Subclasses must match this order
     * exactly.
     */
    protected GifSearchFragmentBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, ImageButton imageButton, RelativeLayout relativeLayout, ImageView imageView2, RelativeLayout relativeLayout2, ImageButton imageButton2, VtImeEditText vtImeEditText, RelativeLayout relativeLayout3, ImageView imageView3, LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout4, ImageView imageView4, LinearLayout linearLayout2, TextView textView2, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RecyclerView recyclerView, ImageView imageView5, RelativeLayout relativeLayout8) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = imageView;
        this.closeButton = imageButton;
        this.searchBar = relativeLayout;
        this.searchIcon = imageView2;
        this.gifSearchContainer = relativeLayout2;
        this.micButton = imageButton2;
        this.searchEditText = vtImeEditText;
        this.searchBarContainer = relativeLayout3;
        this.clearIcon = imageView3;
        this.tabsContainer = linearLayout;
        this.tabTitle = textView;
        this.tabLayout = relativeLayout4;
        this.tabIcon = imageView4;
        this.categoryContainer = linearLayout2;
        this.categoryTitle = textView2;
        this.resultsHeader = relativeLayout6;
        this.resultsContainer = relativeLayout7;
        this.resultsList = recyclerView;
        this.poweredByIcon = imageView5;
        this.poweredByContainer = relativeLayout8;
    }

    public abstract void setViewModel(GifSearchCallback iGifSearchCallback);

    /**
     * Uses the default binding component.
     */
    public static GifSearchFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GifSearchFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToParent false, the root comes back detached and without parent
        // layout params, so the caller must add it to a view. The cast assumes R.layout.gif_search
        // declares this binding class.
        return (GifSearchFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gif_search, null, false, obj);
    }
}
