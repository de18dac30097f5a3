// Stand-in for the material speed-dial library's DefaultFloatingSheetSpeedDialViewHolder: one
// speed-dial item as an icon in a circle and a label, built in code.
package com.google.android.libraries.material.speeddial;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A speed-dial item row: a round icon and a label, the whole row clickable.
 *
 * @param <T> the type of the adapter's items
 */
public class DefaultFloatingSheetSpeedDialViewHolder<T> extends FloatingSheetSpeedDialViewHolder {

  private static final int ICON_DP = 40;
  private static final int ROW_PADDING_DP = 16;

  private final ImageView icon;
  private final TextView label;

  /**
   * Builds the row for the parent list; a call-to-action row has a bold label.
   */
  DefaultFloatingSheetSpeedDialViewHolder(ViewGroup parent, boolean callToAction) {
    super(new LinearLayout(parent.getContext()));
    LinearLayout row = (LinearLayout) itemView;
    row.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);
    int padding = dp(parent, ROW_PADDING_DP);
    row.setPadding(padding, padding / 2, padding, padding / 2);
    TypedValue ripple = new TypedValue();
    parent.getContext().getTheme()
        .resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
    row.setBackgroundResource(ripple.resourceId);

    icon = new ImageView(parent.getContext());
    icon.setScaleType(ImageView.ScaleType.CENTER);
    row.addView(icon, new LinearLayout.LayoutParams(dp(parent, ICON_DP), dp(parent, ICON_DP)));

    label = new TextView(parent.getContext());
    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    label.setTypeface(callToAction ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    LinearLayout.LayoutParams labelParams =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    labelParams.setMarginStart(padding);
    row.addView(label, labelParams);
  }

  /**
   * Shows an item: its icon on a circle of the background colour (none for colour 0), tinted white
   * if asked, and its title.
   */
  public void bind(int backgroundColor, CharSequence title, Drawable iconDrawable,
      boolean tintIcon) {
    GradientDrawable circle = null;
    if (backgroundColor != 0) {
      circle = new GradientDrawable();
      circle.setShape(GradientDrawable.OVAL);
      circle.setColor(backgroundColor);
    }
    icon.setBackground(circle);
    Drawable drawable = iconDrawable;
    if (tintIcon) {
      drawable = iconDrawable.mutate();
      drawable.setTint(Color.WHITE);
    }
    icon.setImageDrawable(drawable);
    label.setText(title);
  }

  private static int dp(ViewGroup parent, int dp) {
    return Math.round(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, parent.getResources().getDisplayMetrics()));
  }
}
