/*
 * Base for bindings of a row with a check icon, a progress bar and two TextViews, displayName and
 * layoutSetName. The constructor stores each view in a public final field, and
 * LoadingSetItemBinding supplies them from its binding array.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBinding extends ViewDataBinding {
  public final ImageView checkIcon;

  public final TextView displayName;

  public final TextView layoutSetName;

  public final ProgressBar loadingProgressBar;

  protected LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, TextView displayName, TextView layoutSetName,
      ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.displayName = displayName;
    this.layoutSetName = layoutSetName;
    this.loadingProgressBar = loadingProgressBar;
  }
}
