/*
 * Serves as a base for actions started by a view click or a dialog button; both click callbacks
 * simply run the subclass's performAction. The constructor stores the context, HTTP request and
 * action type, and derives an analytics action string from the type. Success callbacks do nothing
 * by default, and a failure shows its message as a short toast.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import org.apache.http.client.methods.HttpRequestBase;

public abstract class AbstractAction<T> implements Action<T>, DialogInterface.OnClickListener,
    View.OnClickListener {

  protected final Context context;
  protected final HttpRequestBase request;
  protected final ActionType actionType;
  protected final String actionString;
  protected final CpanelInjector injector;

  public AbstractAction(final Context context,
      final HttpRequestBase request, final ActionType actionType) {
    this.context = context;
    this.request = request;
    this.actionType = actionType;
    this.injector = CpanelInjector.getInstance();
    // Derived once here, so actionString stays fixed for the action's lifetime.
    actionString = getActionString(this.actionType);
  }

  /**
   * Only CREATE, UPDATE, RESET_PASSWORD and DELETE map to analytics actions; every other type,
   * such as SEARCH or TRANSFER, yields null.
   */
  public static String getActionString(final ActionType type) {
    switch (type) {
      case CREATE:
        return AnalyticsUtil.Actions.ADD.getAction();
      case UPDATE:
        return AnalyticsUtil.Actions.EDIT.getAction();
      case RESET_PASSWORD:
        return AnalyticsUtil.Actions.RESET_PASSWORD.getAction();
      case DELETE:
        return AnalyticsUtil.Actions.DELETE.getAction();
      default:
        return null;
    }
  }
  
  protected abstract int getActionMessageResId();

  @Override
  public void onClick(View view) {
    performAction();
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    performAction();
  }

  @Override
  public void actionSuccessful() {
    // No-Op
  }

  @Override
  public void actionSuccessful(T data) {
    // No-Op

  }

  @Override
  public void actionFailed(String errorMessage) {
    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
  }

}
