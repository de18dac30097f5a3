/*
 * An operation that runs through performAction, then reports success, optionally with data of type
 * T, or failure with a message.
 */
package com.google.android.apps.enterprise.cpanel.common;

public interface Action<T> {

  public enum ActionType {
    CREATE,
    UPDATE,
    RESET_PASSWORD,
    DELETE,
    SEARCH,
    FETCH,
    APPROVE,
    BLOCK,
    ACCOUNT_WIPE,
    DEVICE_WIPE,
    TRANSFER;
  }

  public void performAction();

  public void actionSuccessful();

  public void actionSuccessful(T data);

  public void actionFailed(String errorMessage);
}
