/*
 * Keeps a stack of shown screens in the input view's screen container, at most one per class.
 * Showing a screen closes any earlier one of its class, then hides or closes the old top, hides
 * the keyboard area and adds the new view. Closing one removes its view, reveals the next top or
 * hides the empty container, and shows the keyboard area again. Every call reaches the container
 * through LatinIME.getInstance, so the input method must be running.
 */
package com.zennobex.screen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.LatinIME;
import com.zennobex.inputmethod.latin.utils.LayoutUtils;
import com.zennobex.keyboardview.keyboard.KeyboardController;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the screens over the keyboard in the input view's screen container, hiding the keyboard
 * under them, and closes them.
 */
public class ScreenManager
{

    private static ScreenManager instance;

    // The shown screens, the top one last.
    private final List<BaseFragment> screens = new ArrayList<>();

    public static ScreenManager getInstance()
    {
        if (instance == null)
        {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * Shows a new screen of this class on top. The screen under it is closed, or only hidden when
     * it should keep alive.
     */
    public void showScreen(Class<? extends BaseFragment> screenClass)
    {
        // Closing first keeps one instance per class, so showing the same screen again replaces it
        // instead of stacking a copy.
        closeScreen(screenClass);
        if (!screens.isEmpty())
        {
            BaseFragment top = screens.get(screens.size() - 1);
            if (top.shouldKeepAlive())
            {
                // A kept screen stays in the list and in the container, only hidden; closeScreen
                // makes it visible again when the screen above it goes.
                top.getView().setVisibility(View.GONE);
            }
            else
            {
                closeScreen(top.getClass());
            }
        }
        BaseFragment screen;
        try
        {
            // Needs an accessible no-argument constructor; any reflective failure is rethrown with
            // the class name.
            screen = screenClass.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(screenClass.getName(), e);
        }
        LatinIME ime = LatinIME.getInstance();
        FrameLayout container = ime.getScreenContainer();
        // Comes after the closes above, because each close turns the keyboard area back on.
        ime.setKeyboardAreaVisible(false);
        screens.add(screen);
        container.addView(screen.create(ime, container));
        container.setVisibility(View.VISIBLE);
        // Runs last, once the view is attached and the container visible, so the screen's hooks
        // work on a view already in place; the Intent only names the screen class.
        screen.onLayoutReady(new Intent(ime, screenClass));
    }

    /** Closes the shown screen of this class, if any, and shows what was under it again. */
    public void closeScreen(Class<?> screenClass)
    {
        for (BaseFragment screen : screens)
        {
            if (screen.getClass() == screenClass)
            {
                FrameLayout container = LatinIME.getInstance().getScreenContainer();
                // Removing inside the for-each loop works only because the method returns right
                // after; going on with the loop would throw ConcurrentModificationException.
                screens.remove(screen);
                screen.onPause();
                // Does nothing when the view sits in an input view that has since been replaced.
                container.removeView(screen.getView());
                screen.onDestroyView();
                if (screens.isEmpty())
                {
                    container.setVisibility(View.GONE);
                }
                else
                {
                    screens.get(screens.size() - 1).getView().setVisibility(View.VISIBLE);
                }
                // Runs whether or not screens remain, which is why showScreen hides the keyboard
                // area again afterwards.
                LatinIME.getInstance().setKeyboardAreaVisible(true);
                return;
            }
        }
    }

    /** Height of the soft keyboard: the suggestion strip and the keys. */
    public int getSoftKeyboardHeight(Context context)
    {
        return context.getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height)
                + LayoutUtils.getKeyboardHeight(context, KeyboardController.getInstance().isResizeSupported());
    }

    /** Height of the keys without their top row, the one that holds the GIF button. */
    public int getKeyboardHeightWithoutGifButton(Context context)
    {
        boolean resizeSupported = KeyboardController.getInstance().isResizeSupported();
        // For example, keys 200 px high with a row height of 50 px give 150 px.
        return LayoutUtils.getKeyboardHeight(context, resizeSupported)
                - LayoutUtils.getKeyRowHeight(context, resizeSupported);
    }
}
