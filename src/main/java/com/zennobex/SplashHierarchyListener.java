/*
 * Hierarchy listener for Splash_pro that adjusts views as they are added to the ViewGroup it
 * watches. It is told only of direct children added after it is set, so views already present are
 * left as they are. Only ImageView children are changed, and removals are ignored.
 */
package com.zennobex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final Splash_pro splash;

    SplashHierarchyListener(Splash_pro splash) {
        this.splash = splash;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Image views added to the layout are always center-cropped.
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
