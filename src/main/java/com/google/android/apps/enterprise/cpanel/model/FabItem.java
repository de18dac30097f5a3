/*
 * Immutable description of one button on the floating action button: its label, icon resource,
 * whether to tint the icon, and a background color.
 */
package com.google.android.apps.enterprise.cpanel.model;

/**
 * An item that appears as a button on the FloatingActionButton.
 */
public class FabItem {
    public final int backgroundColor;
    public final String title;
    public final int iconId;
    public final boolean tintIcon;

    /**
     * This constructor leaves backgroundColor at 0.
     */
    public FabItem(String title, int iconId, boolean tintIcon) {
        this.backgroundColor = 0;
        this.title = title;
        this.iconId = iconId;
        this.tintIcon = tintIcon;
    }

    public FabItem(int backgroundColor, String title, int iconId, boolean tintIcon) {
        this.backgroundColor = backgroundColor;
        this.title = title;
        this.iconId = iconId;
        this.tintIcon = tintIcon;
    }
}
