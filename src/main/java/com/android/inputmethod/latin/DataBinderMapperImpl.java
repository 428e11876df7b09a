/*
 * Keeps a static registry, filled once in the static block, that maps each layout resource id to a
 * binding factory and each root tag to its layout id. getDataBinder looks up the factory for the
 * requested layout and checks that the inflated root's tag points back to that same layout before
 * it builds the binding. getLayoutId uses the same tag table in the other direction. Both tables
 * are filled together by add, so their entries always match.
 */
package com.android.inputmethod.latin;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

import java.util.HashMap;

/**
 * Hand-written counterpart of the mapper the data binding compiler generates: maps each binding
 * layout (root tag {@code layout/<name>_0}) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Takes the same arguments as the binding classes' constructors, so each registration can be a
     * constructor reference.
     */
    private interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Keyed by layout resource id; getDataBinder returns null for any id missing here.
     */
    private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();
    /**
     * Keyed by root tag. Example: add(R.layout.gif_search, "gif_search", …) stores
     * "layout/gif_search_0" → R.layout.gif_search.
     */
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();

    /**
     * Registering a layout twice replaces both of its entries; the later factory wins.
     */
    private static void add(int layoutId, String layoutName, BindingFactory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_TAGS.put("layout/" + layoutName + "_0", layoutId);
    }

    static {
        // one line per binding layout: add(R.layout.<name>, "<name>", <BindingClass>::new);
        add(R.layout.gif_search, "gif_search", com.android.inputmethod.latin.databinding.GifSearchBinding::new);
        add(R.layout.viewholder_gif_search, "viewholder_gif_search", com.android.inputmethod.latin.databinding.GifSearchItemViewBinding::new);
        add(R.layout.viewholder_theme, "viewholder_theme", com.android.inputmethod.latin.databinding.ThemeViewHolderBindingImpl::new);
        add(R.layout.fragment_theme_manage, "fragment_theme_manage", com.android.inputmethod.latin.databinding.ThemeManageFragmentBindingImpl::new);
        add(R.layout.activity_language_added, "activity_language_added", com.android.inputmethod.latin.databinding.LanguageSettingsBindingImpl::new);
        add(R.layout.removable_set_item, "removable_set_item", com.android.inputmethod.latin.databinding.RemovableSetItemBinding::new);
        add(R.layout.draggable_set_item, "draggable_set_item", com.android.inputmethod.latin.databinding.DraggableSetItemBinding::new);
        add(R.layout.display_name_item, "display_name_item", com.android.inputmethod.latin.databinding.DisplayNameItemBinding::new);
        add(R.layout.locale_item, "locale_item", com.android.inputmethod.latin.databinding.LocaleItemBindingImpl::new);
        add(R.layout.activity_language_chooser, "activity_language_chooser", com.android.inputmethod.latin.databinding.RecyclerContentBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout is not an error: null tells the merged mapper that another mapper
        // may handle it.
        BindingFactory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // A missing (null) or unknown tag finds no entry here, so it fails the check below in the
        // same way as a tag that belongs to another layout.
        Integer tagged = LAYOUT_TAGS.get(tag);
        // tagged is unboxed for the comparison, and the null test before it keeps the unboxing
        // from throwing.
        if (tagged == null || tagged != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: no layout here is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown tag gives 0, which is never a valid resource id.
        Integer layoutId = LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id has a name registered here, so every id gives null.
        return null;
    }
}
