/*
 * Base binding for a layout with a ViewPager, a RelativeLayout container and a TabLayout, each
 * held in a public final field set once by the constructor. GifPageBinding fills them from slots
 * 3, 1 and 2 of its binding array.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public final RelativeLayout container;

  public final TabLayout tabLayout;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, RelativeLayout container, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.container = container;
    this.tabLayout = tabLayout;
  }
}
