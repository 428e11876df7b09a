/*
 * Keeps final references to a root CoordinatorLayout and the RecyclerView inside it, set once by a
 * subclass constructor.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CoordinatorLayout rootLayout;

    protected RecyclerContentBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, CoordinatorLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
