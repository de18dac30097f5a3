/*
 * Collects a menu option's label, icon, colors, size, layout and content description through
 * chained setters, each returning the builder, then build() inflates the layout and applies the
 * settings to the label TextView and FloatingActionButton found in it. Setters that take a
 * resource id resolve it at once through the context's Resources, so whichever variant of a
 * property is called last wins. Each build() call inflates a new view from the current settings,
 * so one builder can produce several options.
 */
package com.google.android.libraries.quantum.fabmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.quantum.fab.FloatingActionButton;

/**
 * Helper to build a default menu option view for {@link FloatingActionButtonMenu}.
 */
public class DefaultMenuOptionBuilder {
  /**
   * Sentinel for "no size chosen": build() leaves the button's own size alone while size still
   * equals it, so passing -1 to size() has the same effect.
   */
  private static final int DEFAULT_FAB_SIZE = -1;
  private final LayoutInflater inflater;
  private final Resources resources;

  private String label;
  private Drawable icon;

  private int layoutRes;
  /**
   * Never given a default, yet build() always passes it to setColor, so an unset color reaches the
   * button as 0.
   */
  private int fabColor;
  private int labelColor;
  private int size = DEFAULT_FAB_SIZE;
  private boolean labelAllCaps;
  private CharSequence contentDescription;

  public DefaultMenuOptionBuilder(Context context) {
    inflater = LayoutInflater.from(context);
    resources = context.getResources();
    layoutRes = R.layout.floating_action_button_menu_option;
    labelColor = resources.getColor(R.color.quantum_black_text);
  }

  public DefaultMenuOptionBuilder label(String label) {
    this.label = label;
    return this;
  }

  public DefaultMenuOptionBuilder label(int labelResId) {
    this.label = resources.getString(labelResId);
    return this;
  }

  public DefaultMenuOptionBuilder labelColor(int labelColor) {
    this.labelColor = labelColor;
    return this;
  }

  public DefaultMenuOptionBuilder labelColorResource(int labelColorResId) {
    this.labelColor = resources.getColor(labelColorResId);
    return this;
  }

  public DefaultMenuOptionBuilder labelAllCaps(boolean allCaps) {
    this.labelAllCaps = allCaps;
    return this;
  }

  public DefaultMenuOptionBuilder layout(int layoutRes) {
    this.layoutRes = layoutRes;
    return this;
  }

  public DefaultMenuOptionBuilder size(int size) {
    this.size = size;
    return this;
  }

  public DefaultMenuOptionBuilder icon(Drawable icon) {
    this.icon = icon;
    return this;
  }

  public DefaultMenuOptionBuilder icon(int iconResId) {
    this.icon = resources.getDrawable(iconResId);
    return this;
  }

  public DefaultMenuOptionBuilder color(int color) {
    this.fabColor = color;
    return this;
  }

  public DefaultMenuOptionBuilder colorResource(int colorResId) {
    this.fabColor = resources.getColor(colorResId);
    return this;
  }

  public DefaultMenuOptionBuilder contentDescription(CharSequence contentDescription) {
    this.contentDescription = contentDescription;
    return this;
  }

  public View build() {
    // Inflated without a parent, so the root's layout params are not applied here; the caller
    // attaches the view, for example through FloatingActionButtonMenu.addMenuOption.
    View menuOption = inflater.inflate(layoutRes, null, false);

    // Any layout passed to layout() must contain a TextView with id label and a
    // FloatingActionButton with id button, or these lookups and casts fail.
    TextView menuLabel = (TextView) menuOption.findViewById(R.id.label);
    // A null label hides the TextView entirely, and text color and caps are applied only when a
    // label exists.
    if (label == null) {
      menuLabel.setVisibility(View.GONE);
    } else {
      menuLabel.setText(label);
      menuLabel.setTextColor(labelColor);
      menuLabel.setAllCaps(labelAllCaps);
    }

    FloatingActionButton button = (FloatingActionButton) menuOption.findViewById(R.id.button);
    // Icon and content description are passed through even when never set, so they reach the
    // button as null.
    button.setImageDrawable(icon);
    button.setColor(fabColor);
    if (size != DEFAULT_FAB_SIZE) {
      button.setSize(size);
    }
    button.setContentDescription(contentDescription);

    return menuOption;
  }
}
