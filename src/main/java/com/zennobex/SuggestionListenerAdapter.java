/*
 * Relays a strip panel dismissal to its owner by reattaching the owner's suggestionEngine, which
 * setInputLogic must already have set.
 */
package com.zennobex;

import com.zennobex.keyboardview.suggestions.MoreSuggestionsStripView;

class SuggestionListenerAdapter implements MoreSuggestionsStripView.DismissListener {

    final BaseInputMethodService owner;

    SuggestionListenerAdapter(BaseInputMethodService owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.suggestionEngine.attach(owner);
    }

}
