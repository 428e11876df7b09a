package com.zennobex.core.ui;

import com.zennobex.lang.LanguageGroup;
import com.zennobex.lang.LanguageItem;

/**
 * Callbacks from the rows of the added-languages list and from its drag helper.
 */
public interface OnLanguageClickListener {

    /** A row was tapped: open the layout-set choice for this language. */
    void onLanguageSettingsRequested(LanguageItem item);

    /** A drag ended: the entry at fromPosition was dropped at toPosition. */
    void onItemMoved(int fromPosition, int toPosition);

    /** The remove button of an entry was tapped. */
    void onGroupChanged(LanguageGroup item);

    /** An entry was picked to be added. */
    void onGroupSelected(LanguageGroup item);
}
