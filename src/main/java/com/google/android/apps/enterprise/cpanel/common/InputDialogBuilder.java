package com.google.android.apps.enterprise.cpanel.common;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Dialog builder for any dialog which requires user input. Can be subclassed or used directly with
 * inline implementations of onOkClicked and showError.
 */

public abstract class InputDialogBuilder extends AlertDialog.Builder
    implements DialogInterface.OnClickListener {
  private Context context;

  /**
   * Both buttons route to onClick below.
   */
  public InputDialogBuilder(Context context) {
    super(context);
    this.context = context;
    setPositiveButton(android.R.string.ok, this);
    setNegativeButton(android.R.string.cancel, this);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Any button other than negative is handled as OK.
    if (which == DialogInterface.BUTTON_NEGATIVE) {
      onCancelClicked();
    } else if (verifyInput()) {
      onOkClicked();
      dialog.dismiss();
    } else {
      // Receives the context the builder was created with.
      showError(context);
    }
  }

  /**
   * Other actions that should be performed when cancel is clicked.
   */
  public void onCancelClicked() {}

  /**
   * Function used to validate input.
   *
   * @return true if input is valid, in which case the dialog will be dismissed and onOkClicked will
   *     be called. False if input is invalid, in which case the dialog will not be dismissed and
   *     showError will be called. This function should be overridden if input needs to be
   *     validated, the default implementation simply returns true.
   */
  public boolean verifyInput() {
    return true;
  }

  /** Subclass should add whatever actions should be performed when "Ok" is clicked. */
  public abstract boolean onOkClicked();

  /** Subclass should show an error when input is invalid. */
  public abstract void showError(Context context);
}
