package com.google.android.apps.enterprise.cpanel.common;

import com.google.android.apps.enterprise.cpanel.net.ErrorCode;

/** Allows clients to be notified of their results. */
public interface Notifiable {
  /**
   * Single failure hook that carries an ErrorCode rather than an exception.
   */
  void onError(ErrorCode errorCode);
}
