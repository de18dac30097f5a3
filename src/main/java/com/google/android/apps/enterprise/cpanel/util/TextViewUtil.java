/*
 * Shows a TextView with the given content, or sets it to GONE when there is nothing to show, so
 * empty labels take no space in the layout.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Strings;

/**
 * Provides convenience methods for handling {@link TextView}s.
 */
public class TextViewUtil {
  public static void showHideText(TextView view, String text) {
    if (!Strings.isNullOrEmpty(text)) {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    } else {
      // The old text is left in place when the view is hidden.
      view.setVisibility(View.GONE);
    }
  }

  public static void showHideText(View parentView, int textViewId, String text) {
    showHideText((TextView) parentView.findViewById(textViewId), text);
  }

  public static void showHideUnscaptedHtml(View parentView, int textViewId, String htmlString) {
    TextView textView = (TextView) parentView.findViewById(textViewId);
    // Entities are unescaped before HTML parsing, so escaped tags are rendered as markup.
    Spanned spannedFromHtml = Html.fromHtml(FrameworkUtil.unescapeHtml(htmlString));
    // Input that parses to no visible text, such as only empty tags, clears the view and hides it.
    if (spannedFromHtml != null && spannedFromHtml.length() > 0) {
      textView.setText(spannedFromHtml, TextView.BufferType.SPANNABLE);
      textView.setVisibility(View.VISIBLE);
    } else {
      textView.setText("");
      textView.setVisibility(View.GONE);
    }
  }
}
