/*
 * Immutable value holding what is needed to locate another package's theme: the package name,
 * display name and style resource id, all set once in the constructor.
 */
package com.zennobex.keyboardview.theme.external;

/**
 * A theme another package offers: its package, its name and the keyboard style it uses.
 */
public class ThemeResource {
    private final String packageName;
    private final String name;
    private final int styleId;

    public ThemeResource(String packageName, String name, int styleId) {
        this.packageName = packageName;
        this.name = name;
        this.styleId = styleId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public int getStyleId() {
        return styleId;
    }
}
