package com.google.android.apps.enterprise.cpanel.common;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Provides necessary methods to add an action item and bind data for its views.
 */
public interface ActionFragment<T>{

  public boolean validateInput();

  /**
   * The result data may be null, so implementations must handle a missing payload.
   */
  public void onActionPerformed(@Nullable final T data);


  public HttpRequestBase getHttpRequest();


  public Action.ActionType getActionType();

}
