/*
 * Holds one process-wide instance. init starts the language manager, getSuggestionProvider hands
 * out the shared provider, and attach records the current input method service.
 */
package com.zennobex.config;

import android.content.Context;
import android.inputmethodservice.InputMethodService;

import com.zennobex.lang.LanguageManager;
import com.zennobex.language.SuggestionProvider;

/**
 * Process-wide settings of the keyboard: the language state it starts, the suggestion provider, and
 * the service the keyboard is attached to.
 */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    private InputMethodService service;

    private AppSettings() {
    }

    public static void init(Context context) {
        // Passing the application context means LanguageManager never keeps the caller's own
        // context.
        LanguageManager.init(context.getApplicationContext());
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public SuggestionProvider getSuggestionProvider() {
        // Nothing is cached here; each call asks SuggestionProvider for its shared instance.
        return SuggestionProvider.getInstance();
    }

    /** Records the service the keyboard is shown by. */
    public void attach(InputMethodService service) {
        this.service = service;
    }
}
