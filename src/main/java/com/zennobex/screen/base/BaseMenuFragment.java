/*
 * Splits a menu screen's startup into fixed steps. createContentView supplies the view, and the
 * container is not used. Once the screen is shown, the lifecycle is resumed, then handleIntent and
 * then setupViews run with the same intent. dismiss closes the screen by its class through
 * ScreenManager.
 */
package com.zennobex.screen.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennobex.screen.BaseFragment;
import com.zennobex.screen.ScreenManager;

/**
 * A menu screen over the keyboard: its content view is created, then the intent handled and the
 * views set up once it is in place.
 */
public abstract class BaseMenuFragment extends BaseFragment
{

    protected abstract View createContentView(LayoutInflater inflater);

    protected abstract boolean isFloatingLayout(Context context);

    public abstract boolean isSwipeDismissEnabled();

    public abstract boolean isScrolled();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        return createContentView(inflater);
    }

    @Override
    public void onLayoutReady(Intent intent)
    {
        super.onLayoutReady(intent);
        // Subclasses can rely on this order: the lifecycle is already RESUMED, then handleIntent
        // runs, then setupViews.
        handleIntent(intent);
        setupViews(intent);
    }

    /** Hook for the intent the screen was shown with; the base needs nothing from it. */
    public void handleIntent(Intent intent)
    {
    }

    /** Hook that sets up the content view's views; the base has none of its own. */
    public void setupViews(Intent intent)
    {
    }

    public View getRootView()
    {
        return getView();
    }

    public void dismiss()
    {
        // Closes whichever shown screen has this runtime class, which is this one, since
        // ScreenManager keeps one screen per class.
        ScreenManager.getInstance().closeScreen(getClass());
    }
}
