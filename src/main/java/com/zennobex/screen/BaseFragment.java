/*
 * The screen's lifecycle is driven by hand rather than by an activity: create moves it to CREATED
 * and builds the view, onLayoutReady resumes it, onPause drops it back to CREATED, and
 * onDestroyView ends it at DESTROYED. Observers registered on getLifecycle therefore follow what
 * ScreenManager does with the screen.
 */
package com.zennobex.screen;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A screen shown over the keyboard by {@link ScreenManager}; it is resumed while shown and
 * destroyed when closed.
 */
public abstract class BaseFragment implements LifecycleOwner
{

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Both are null until create runs, so getResources, getContext and getView are only usable
     * after it.
     */
    private Context context;
    private View view;

    /** Creates the screen's view; it is added to {@code container} afterwards. */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /** The view is in place: the screen starts. */
    public void onLayoutReady(Intent intent)
    {
        // Subclasses that override this must call super, or the lifecycle never reaches RESUMED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    /** Whether the screen stays, hidden, under another screen shown over it. */
    public boolean shouldKeepAlive()
    {
        return false;
    }

    public void onPause()
    {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public void onDestroyView()
    {
        // ScreenManager builds a fresh instance for every show, so a destroyed screen is never
        // shown again.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /** Creates the view for {@code container}; the screen is created but not started yet. */
    View create(Context context, ViewGroup container)
    {
        this.context = context;
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        view = onCreateView(LayoutInflater.from(context), container);
        return view;
    }

    public View getView()
    {
        return view;
    }

    public Context getContext()
    {
        return context;
    }

    public Resources getResources()
    {
        return context.getResources();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle()
    {
        return lifecycleRegistry;
    }
}
