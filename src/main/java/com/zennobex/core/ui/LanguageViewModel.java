/*
 * Publishes the enabled languages as grouped list entries plus the multilingual flag, both as
 * LiveData for a settings screen to observe. Every change (toggle, move, select, remove) is
 * written to the LanguageManager singleton, and then reload reads the manager again and publishes
 * both values. The view model keeps no state of its own beyond those last published values. The
 * constructor initializes LanguageManager, which every later getInstance call here relies on.
 * moveItem starts from the last published groups, so reload must have run before the first drag.
 */
package com.zennobex.core.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennobex.lang.LanguageGroup;
import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The added languages as list entries and the multilingual switch. Each change is stored through
 * LanguageManager, then the entries are rebuilt.
 */
public class LanguageViewModel extends AndroidViewModel {

    /**
     * Holds null until the first reload, because no initial value is given.
     */
    private final MutableLiveData<List<LanguageGroup>> groups = new MutableLiveData<>();
    private final MutableLiveData<Boolean> toggleState = new MutableLiveData<>();

    public LanguageViewModel(Application application) {
        super(application);
        LanguageManager.init(application);
    }

    public LiveData<List<LanguageGroup>> getGroups() {
        return groups;
    }

    public LiveData<Boolean> getToggleState() {
        return toggleState;
    }

    /**
     * Rebuilds the entries in the user's order. With multilingual typing on, the languages that
     * share a layout set form one group, placed where its first language is.
     */
    public void reload() {
        LanguageManager manager = LanguageManager.getInstance();
        boolean multilingual = manager.isMultilingual();
        // Insertion order decides group order. For example, with multilingual on, the enabled list
        // [A(fr), B(de), C(fr)] gives keys fr then de, which produces the groups [A, C] and [B].
        Map<String, List<LanguageItem>> byKey = new LinkedHashMap<>();
        for (LanguageItem item : manager.getEnabledLanguages()) {
            // With multilingual off the key is the id, so each language forms its own group.
            String key = multilingual ? item.getSelectedLocale() : item.getId();
            List<LanguageItem> items = byKey.get(key);
            if (items == null) {
                items = new ArrayList<>();
                byKey.put(key, items);
            }
            items.add(item);
        }
        List<LanguageGroup> list = new ArrayList<>();
        for (List<LanguageItem> items : byKey.values()) {
            // A key with two or more languages becomes a multi-language entry, and a key with one
            // language stays a plain entry.
            list.add(new LanguageGroup(items.size() > 1
                    ? LanguageGroup.TYPE_MULTI_LANGUAGE : LanguageGroup.TYPE_LANGUAGE, items));
        }
        // LiveData setValue dispatches at once, so setting the flag before the groups means group
        // observers already see the new flag.
        toggleState.setValue(multilingual);
        groups.setValue(list);
    }

    public void toggleMultilingual() {
        LanguageManager manager = LanguageManager.getInstance();
        manager.setMultilingual(!manager.isMultilingual());
        reload();
    }

    /** Moves the entry at from to to; the languages of a group move together. */
    public void moveItem(int from, int to) {
        // Works on a copy of the published list, so groups must already hold a value from reload.
        List<LanguageGroup> list = new ArrayList<>(groups.getValue());
        // Removing and then inserting shifts the entries in between. For example, moving from 0 to
        // 2 in [A, B, C] removes A to leave [B, C], and inserting A gives [B, C, A].
        list.add(to, list.remove(from));
        // Flattening the groups back into one language order keeps the members of a group next to
        // each other in the stored order.
        List<LanguageItem> order = new ArrayList<>();
        for (LanguageGroup group : list) {
            order.addAll(group.getGroupInfo().getItems());
        }
        LanguageManager.getInstance().setEnabledLanguages(order);
        reload();
    }

    /** Removes the group's languages when they are added, else adds them. */
    public void selectGroup(LanguageGroup group) {
        LanguageManager manager = LanguageManager.getInstance();
        // Only the primary item's state is checked, and every member of the group then follows it,
        // whatever that member's own state is.
        boolean added = manager.isEnabled(group.getPrimaryItem());
        for (LanguageItem item : group.getGroupInfo().getItems()) {
            if (added) {
                manager.removeLanguage(item);
            } else {
                manager.addLanguage(item);
            }
        }
        reload();
    }

    public void selectLanguage(LanguageItem item) {
        LanguageManager.getInstance().addLanguage(item);
        reload();
    }

    public void removeItem(LanguageItem item) {
        LanguageManager.getInstance().removeLanguage(item);
        reload();
    }
}
