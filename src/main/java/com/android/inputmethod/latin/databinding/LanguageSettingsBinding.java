package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the language settings screen. Each field is final and assigned once.
 */
public abstract class LanguageSettingsBinding extends ViewDataBinding {
    public final RelativeLayout addLanguageButton;
    public final TextView chooseLanguage;
    public final CoordinatorLayout coordinator;
    public final RecyclerView languageList;
    public final FrameLayout nativeAdContainer;
    public final ImageView multilingualTypingIcon;
    public final RelativeLayout multilingualTypingRow;
    public final Switch multilingualTypingSwitch;

    /**
     * The arguments are addLanguageButton, chooseLanguage, multilingualTypingRow, icon, switch,
     * nativeAdContainer, languageList, coordinator. Subclasses must pass views in this order.
     */
    protected LanguageSettingsBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, ImageView imageView, Switch switchR, FrameLayout frameLayout, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, view, localFieldCount);
        this.addLanguageButton = relativeLayout;
        this.chooseLanguage = textView;
        this.multilingualTypingRow = relativeLayout2;
        this.multilingualTypingIcon = imageView;
        this.multilingualTypingSwitch = switchR;
        this.nativeAdContainer = frameLayout;
        this.languageList = recyclerView;
        this.coordinator = coordinatorLayout;
    }
}
