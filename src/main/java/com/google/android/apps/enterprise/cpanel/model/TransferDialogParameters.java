/*
 * Carries in final fields what a data transfer dialog needs: the receiving user, the users whose
 * data moves, the dialog action, the googlePlus, drive and privateData flags, the application
 * list, the callback and a View named fab.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.view.View;

import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserActionDialog;

import java.util.List;

/**
 * Holds the parameters for a data transfer dialog.
 */
public class TransferDialogParameters {

  public final UserObj transferReceiver;
  public final List<UserObj> transferUsers;
  public final UserActionDialog.Action action;
  public final boolean googlePlus;
  public final boolean drive;
  public final boolean privateData;
  public final List<Applications> applications;
  public final BaseActionDialog.Callback callback;
  public final View fab;

  /**
   * The destination and callBack parameters are stored as transferReceiver and callback.
   */
  public TransferDialogParameters(UserObj destination, List<UserObj> users,
                                  UserActionDialog.Action action, boolean googlePlus, boolean drive, boolean privateData,
                                  List<Applications> applications, BaseActionDialog.Callback callBack, View fab) {
    this.transferReceiver = destination;
    this.transferUsers = users;
    this.action = action;
    this.googlePlus = googlePlus;
    this.drive = drive;
    this.privateData = privateData;
    this.applications = applications;
    this.callback = callBack;
    this.fab = fab;
  }
}
