/*
 * Immutable pairing of an assigned theme id with the resource it came from; only classes in this
 * package can construct it.
 */
package com.zennobex.keyboardview.theme.external;

/**
 * A registered external theme: the theme id it was given and the resource it came from.
 */
public class ExternalTheme {
    private final int id;
    private final ThemeResource source;

    ExternalTheme(int id, ThemeResource source) {
        this.id = id;
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public ThemeResource getSource() {
        return source;
    }
}
