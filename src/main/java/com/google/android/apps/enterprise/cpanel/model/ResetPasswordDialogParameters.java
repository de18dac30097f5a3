/*
 * Holds in final fields what a reset password dialog needs: the target user, the callback to
 * notify, the two password text entries, and the changePass and forcePassChange flags, all set
 * once by the constructor.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;

/**
 * Holds the parameters for a reset password dialog.
 */
public class ResetPasswordDialogParameters {

  public final UserObj user;
  public final BaseActionDialog.Callback callback;
  public final boolean changePass;
  public final String passText1;
  public final String passText2;
  public final boolean forcePassChange;

  public ResetPasswordDialogParameters(UserObj user, BaseActionDialog.Callback callback, boolean changePass,
                                       String passText1, String passText2, boolean forcePassChange) {
    this.user = user;
    this.callback = callback;
    this.changePass = changePass;
    this.passText1 = passText1;
    this.passText2 = passText2;
    this.forcePassChange = forcePassChange;
  }
}
