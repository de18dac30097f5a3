package com.google.android.apps.enterprise.cpanel.net;

import com.google.android.apps.enterprise.cpanel.common.AuthService;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Obtains, caches and refreshes the auth token shared by requests.
 */
public class AuthTokenFactory implements TokenCallback {

  /**
   * Callers queued while a fetch or refresh is under way. They are all answered together, and then
   * the list is cleared.
   */
  private final List<TokenCallback> waitingTokenCallbacks;
  static AuthTokenFactory defaultFactory = null;
  private boolean isInProgress;
  static final int MAX_REFRESH_ATTEMPTS = 3;

  private final AuthService authService;

  /**
   * Cached oauth token, used cross classes.
   */
  private static String oauthToken = "";
  /**
   * holds the number of times a refresh token was attempted.
   */
  private static int refreshTokenAttempts = 0;

  /**
   * Returns the default token factory.
   */
  public static AuthTokenFactory get() {
    if (defaultFactory == null) {
      defaultFactory = new AuthTokenFactory();
    }
    return defaultFactory;
  }

  /**
   * Cleanup token state.
   */
  public static void close() {
    // In a device test environment the token survives close, and only the factory instance is
    // dropped.
    if (!CPanelApplication.getEnvironment().isDeviceTestEnvironment()) {
      oauthToken = "";
    }
    reset();
  }
  
  /**
   * Forces the class AuthTokenFactory to get instantiated again on
   * calling AuthTokenFactory.get();
   */
  public static void reset() {
    defaultFactory = null;
  }

  AuthTokenFactory() {
    this.authService = getAuthService();
    waitingTokenCallbacks = new ArrayList<TokenCallback>();
  }

  /*
   * When the call is made to this method, check if there is another call going on to get
   * a token. If so, just post the client callback, so that it gets notified when received.
   * In case, nobody else is trying to use the service find out if we already know the token
   * or not. If we know, give the token without making the IO. If not, go and get the
   * token. and put client callback in the waiting lists. That way whenever we all be
   * ready to let them know..
   *
   * @param client Callback implementation to get the auth token.
   */
  public synchronized void getAuthToken(TokenCallback client) {
    if (isInProgress) {
      waitingTokenCallbacks.add(client);
    } else if (Strings.isNullOrEmpty(oauthToken)) {
      waitingTokenCallbacks.add(client);
      initiateAuthSequence();
    } else {
      client.onTokenReceived(oauthToken);
    }
  }

  /**
   * Requests a token for the active account and the given scopes; the result goes
   * directly to the client.
   */
  public synchronized void getAuthTokenForScopes(TokenCallback client, String scopes) {
    authService.getToken((String) Preference.ACTIVE_ACCOUNT.get(), true, client, scopes);
  }

  private void initiateAuthSequence() {
    setIsInProgress(true);
    // After this, getAuthToken treats the token as unknown until onTokenReceived stores a new one.
    oauthToken = ""; // clear token
    authService.getToken(this);
  }

  private void initateRefreshSequence() {
    setIsInProgress(true);
    incrementRefreshTokenAttempts();
    authService.refreshToken(this);
  }

  /**
   * Increments the number of refresh attempts.
   */
  private synchronized static void incrementRefreshTokenAttempts() {
    // The counter is static, so the limit of three is shared by every request and every factory
    // instance, and it survives reset().
    refreshTokenAttempts++;
  }

  /**
   * Resets the number of refresh attempts to zero.
   */
  public synchronized static void resetRefreshTokenAttempts() {
    refreshTokenAttempts = 0;
  }

  /**
   * A call to this method is only meant to refresh the authToken, The authToken is typically
   * refreshed at an expiry, the auth token can be obtained using one of the get methods.
   *
   * @param tokenCallback        the callback which will receive the result
   * @param previousRequestToken the token from the previous request
   */
  public synchronized void refreshAuthToken(TokenCallback tokenCallback,
      String previousRequestToken) {
    // If a fetch is running, the caller waits. If the cached token differs from the one the
    // request used, it is handed over without a refresh. Otherwise a refresh starts while fewer
    // than three attempts have been made since the last success. Past that limit, the caller gets
    // AUTH_TOKEN_ERROR.
    if (isInProgress) {
      waitingTokenCallbacks.add(tokenCallback);
    } else if (!oauthToken.equals(previousRequestToken)) {
      tokenCallback.onTokenReceived(oauthToken);
    } else if (refreshTokenAttempts < MAX_REFRESH_ATTEMPTS) {
      waitingTokenCallbacks.add(tokenCallback);
      initateRefreshSequence();
    } else {
      tokenCallback.onError(ErrorCode.AUTH_TOKEN_ERROR);
    }
  }

  List<TokenCallback> getWaitingTokenCallbacks() {
    return waitingTokenCallbacks;
  }

  @Override
  public void onTokenReceived(String newToken) {
    setIsInProgress(false);
    // Cached for later requests and compared by refreshAuthToken; null is kept as "".
    oauthToken = Strings.nullToEmpty(newToken);
    // Only a received token resets the attempt count. onError leaves it unchanged, so repeated
    // failures reach the limit.
    resetRefreshTokenAttempts();
    CpanelLogger.logd("onTokenReceived");
    for (TokenCallback tokenCallback : waitingTokenCallbacks) {
      tokenCallback.onTokenReceived(newToken);
    }
    waitingTokenCallbacks.clear();
  }

  @Override
  public void onError(ErrorCode code) {
    setIsInProgress(false);
    for (TokenCallback tokenCallback : waitingTokenCallbacks) {
      tokenCallback.onError(code);
    }
    waitingTokenCallbacks.clear();
  }

  private synchronized void setIsInProgress(boolean isInProgress) {
    this.isInProgress = isInProgress;
  }

  protected AuthService getAuthService() {
    return CPanelApplication.getEnvironment().getAuthService();
  }

  public static String getOauthToken() {
    return oauthToken;
  }

  public static void setOauthToken(String token) {
    oauthToken = token;
  }
}
