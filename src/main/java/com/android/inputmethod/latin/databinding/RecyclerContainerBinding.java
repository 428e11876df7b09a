/*
 * Base binding that holds a RelativeLayout container and a RecyclerView as public final fields,
 * set once in the constructor. GifRecyclerViewBinding supplies them from slots 1 and 2 of its
 * binding array.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  protected RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
