package com.google.android.apps.enterprise.cpanel.common;

import com.google.android.apps.enterprise.cpanel.net.TokenCallback;

/**
 * Hands out OAuth access tokens for the device's accounts. The environment picks the
 * implementation (Environment.getAuthService); GoogleAuthService is the one in use.
 */
public interface AuthService {

  /** Gets a token for the active account with the default API scopes. */
  void getToken(TokenCallback callback);

  /**
   * Gets a token for accountName with the default API scopes. With notifyAuthFailure, a consent
   * or sign-in screen may be shown in the current activity.
   */
  void getToken(String accountName, boolean notifyAuthFailure, TokenCallback callback);

  /** As above, for the given space-separated scopes. */
  void getToken(String accountName, boolean notifyAuthFailure, TokenCallback callback,
      String scopes);

  /** Gets a new token for the active account after the previous one was refused. */
  void refreshToken(TokenCallback callback);
}
