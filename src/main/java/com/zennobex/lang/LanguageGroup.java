/*
 * Wraps a list of language items together with a type constant for the added-languages list. A
 * group's title and its primary item both come from the first item, so every group needs at least
 * one item. getLanguages expands a multilingual group into one member group per language for the
 * nested list.
 */
package com.zennobex.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the added-languages list: a single language, several languages typed on the same
 * layout set (multilingual typing), or a language shown inside such a group.
 */
public class LanguageGroup {
    /** A single added language, shown with its layout set. */
    public static final int TYPE_LANGUAGE = 0;
    /** Several added languages that share one layout set. */
    public static final int TYPE_MULTI_LANGUAGE = 1;
    /** A language listed inside a {@link #TYPE_MULTI_LANGUAGE} group. */
    public static final int TYPE_GROUP_MEMBER = 2;

    private final int groupType;
    private final GroupInfo groupInfo;

    public LanguageGroup(int groupType, List<LanguageItem> items) {
        this.groupType = groupType;
        // The list is kept as given rather than copied, so later changes to it show in the group.
        this.groupInfo = new GroupInfo(items);
    }

    public int getGroupType() {
        return groupType;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public LanguageItem getPrimaryItem() {
        // An empty item list makes this method and getTitle throw, because both read index 0.
        return groupInfo.getItems().get(0);
    }

    /** The languages of a group and the name it is shown under. */
    public static class GroupInfo {
        private final List<LanguageItem> items;

        GroupInfo(List<LanguageItem> items) {
            this.items = items;
        }

        public List<LanguageItem> getItems() {
            return items;
        }

        /** The name of the layout set the languages share. */
        public CharSequence getTitle() {
            return items.get(0).getLayoutSetName();
        }

        /** Each language as a member entry, for the nested list. */
        public List<LanguageGroup> getLanguages() {
            List<LanguageGroup> languages = new ArrayList<>();
            for (LanguageItem item : items) {
                // Each member wraps a new one-item list, so its primary item and title belong to
                // that language.
                List<LanguageItem> one = new ArrayList<>();
                one.add(item);
                languages.add(new LanguageGroup(TYPE_GROUP_MEMBER, one));
            }
            return languages;
        }
    }
}
