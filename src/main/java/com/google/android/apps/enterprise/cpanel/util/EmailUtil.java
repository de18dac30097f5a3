/*
 * Reads a field's trimmed text and checks it against the platform's email pattern. The result is
 * shown both in an error view and in the tint of the field's background.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;

/**
 * Helpers for the email and user name fields of the edit screens.
 */
public final class EmailUtil {

  private EmailUtil() {}

  /**
   * @return the text of the field without surrounding spaces, such as the user name typed before
   *     the domain spinner.
   */
  public static String getUserName(EditText editText) {
    return editText.getText().toString().trim();
  }

  /**
   * Checks that the field holds an email address. If it does not (an empty field neither), the
   * error view shows why and the field turns red; otherwise the error is cleared.
   *
   * @return whether the address is valid
   */
  public static boolean validateEmail(Context context, EditText editText, TextView errorView) {
    boolean valid = Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    int color;
    if (valid) {
      errorView.setText("");
      errorView.setVisibility(View.GONE);
      // Only resource ids are chosen in the branches; the color is resolved once, below.
      color = R.color.app_primary_color;
    } else {
      errorView.setText(context.getString(R.string.user_name_invalid));
      errorView.setVisibility(View.VISIBLE);
      color = R.color.quantum_googred600;
    }
    // The filter tints the field's existing background with SRC_ATOP, so after an error a valid
    // field turns back to the primary color.
    editText.getBackground().setColorFilter(
        context.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    return valid;
  }
}
