/*
 * Carries the items, callback and floating button a dialog needs, plus at most one of two kinds of
 * action. Each four-argument constructor delegates to the three-argument one and then sets either
 * action or actionType, leaving the other null.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.view.View;

import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserActionDialog;

import java.util.List;

/**
 * Bundles parameters and callback object for a ActionDialog
 * This is a more convenient approach than passing all of these parameters as separate arguments.
 */
public class ActionDialogParameters<T extends CpanelListItem> {
  public final List<T> entities;
  public final BaseActionDialog.Callback callback;
  public final View fab;
  /**
   * Not final because the delegating constructors assign it after this(...) returns.
   */
  private UserActionDialog.Action action;
  private Action.ActionType actionType;

  public ActionDialogParameters(List<T> entities, UserActionDialog.Action action,
      BaseActionDialog.Callback callBack, View fab) {
    this(entities, callBack, fab);
    this.action = action;
  }

  /**
   * Leaves both action and actionType null, so callers of the getters must handle null when this
   * constructor was used.
   */
  public ActionDialogParameters(List<T> entities, BaseActionDialog.Callback callBack,
      View fab) {
    this.entities = entities;
    this.callback = callBack;
    this.fab = fab;
  }

  public ActionDialogParameters(List<T> entities, Action.ActionType actionType,
      BaseActionDialog.Callback callBack, View fab) {
    this(entities, callBack, fab);
    this.actionType = actionType;
  }

  public UserActionDialog.Action getAction() {
    return action;
  }

  public Action.ActionType getActionType() {
    return actionType;
  }
}
