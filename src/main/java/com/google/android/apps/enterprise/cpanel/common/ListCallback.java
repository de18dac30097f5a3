package com.google.android.apps.enterprise.cpanel.common;

import com.google.android.apps.enterprise.cpanel.net.ErrorCode;

/** General callback interface for {@link com.google.android.apps.enterprise.cpanel.DataProvider}s */
public interface ListCallback {
  /**
   * Called when data provider attempts to fetch a page of data (list has not been provided yet).
   */
  void onFetchStarted();

  /** Indicates that we are done fetching a page of data, regardless of success or failure. */
  void onFetchStopped();

  /** Called when data provider finished fetching list data and it contains at least one item. */
  void notifyFilled();

  /**
   * Called when data provider finished fetching list data and it contains no items.
   */
  void notifyEmpty();

  /**
   * Called when data provider encounters an initial (i.e. last request completely failed
   * because of a connection issue) error.
   */
  void notifyInitialError(String errorLabel, ErrorCode errorCode);

  /**
   * Called when data provider encounters a continuous (i.e. last request failed after we've
   * already been fetching data successfully for a period of time) error.
   */
  void notifyContinuousError(String quotaDeadline, ErrorCode errorCode);
}
