/*
 * Base for requests that need an auth token: execute asks the shared AuthTokenFactory, or the
 * AuthService directly for a named account, and the answer returns through onTokenReceived or
 * onError, which subclasses extend. The token kept in authToken is what retry hands the factory as
 * the stale one, so the factory can return a newer cached token instead of refreshing.
 */
package com.google.android.apps.enterprise.cpanel.net;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.AuthService;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.Notifiable;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

public abstract class AbstractHttpRequestExecutor implements TokenCallback {
  private static final int MAX_RETRY_ATTEMPTS = 3;

  private final Context context;
  protected String authToken;
  /**
   * Never reset, so one executor asks for at most three refreshes over its life.
   */
  private int numberOfRetries = 0;

  public AbstractHttpRequestExecutor(Context context) {
    this.context = context;
  }

  @Override
  public void onTokenReceived(String token) {
    CpanelLogger.logd("onTokenReceived");
    authToken = token;
  }

  @Override
  public void onError(final ErrorCode code) {
    CpanelLogger.loge("onError: " + code.name());
    if (context instanceof Notifiable) {
      ((Notifiable) context).onError(code);
    }
  }

  public boolean retry() {
    final String errorCodeStr = (String) Preference.ACTIVE_ACCOUNT_ERROR.get();
    if(!Strings.isNullOrEmpty(errorCodeStr)) {
      // Compared with the enum name, so after a cancel nothing is retried.
      if(errorCodeStr.equals(ErrorCode.OPERATION_CANCELED.toString())) {
        return false;
      }
    }
    if (numberOfRetries >= MAX_RETRY_ATTEMPTS) {
      return false;
    }
    ++numberOfRetries;
    AuthTokenFactory.get().refreshAuthToken(this, authToken);
    return true;
  }

  public void execute() {
    getAuthToken();
  }

  public void execute(String accountName, boolean notifyAuthFailure) {
    AuthService authService = CPanelApplication.getEnvironment().getAuthService();
    authService.getToken(accountName, notifyAuthFailure, this);
  }

  private void getAuthToken() {
    AuthTokenFactory.get().getAuthToken(this);
  }
}
