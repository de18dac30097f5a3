package com.google.android.apps.enterprise.cpanel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextWatcherUtil {

  /**
   * Interface for handling events that occur when the TextWatcher is called,
   * and for adding new text views to the screen when there is new text.
   */
  public interface TextWatcherHandler {
    /**
     * Fire an event when EditText is removed.
     */
    public void onEditTextRemoved();

    /**
     * Add a new EditText to the view.
     */
    public void addNewEditText();
  }

  /**
   * Simulates a dynamic list of EditTexts by using a TextWatcher. After every 
   * character added to an EditText the EditText's TextWatcher fires an event. 
   * This simulates a list of EditTexts by adding a new EditText to the screen and 
   * removing the last EditText when an EditText becomes empty. 
   */
  public static TextWatcher getTextWatcher(final TextWatcherHandler handler, 
      final ImageButton cross,
      final LinearLayout list) {
    return new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only edits that begin at index 0 are handled. Typing or deleting later in the text
        // changes nothing here.
        if (start != 0) {
          return;
        }
        // Nothing was replaced at index 0, as when the first character goes into an empty field.
        // Inserting at the start of existing text also lands here.
        if (before == 0) {
          // Adds a new EditText row when an empty EditText gets text.
          handler.addNewEditText();
          cross.setVisibility(View.VISIBLE);
        } else if (count == 0 && s.length() == 0) {
          // Removes an EditText from the screen when it is empty.
          cross.setVisibility(View.INVISIBLE);
          // Removes the list's last child, which need not be the EditText being edited.
          list.removeView(list.getChildAt(
              list.getChildCount() - 1));
          handler.onEditTextRemoved();
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not implemented, but required as part of the TextWatcher interface.
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Not implemented, but required as part of the TextWatcher interface.
      }
    };
  }
}
