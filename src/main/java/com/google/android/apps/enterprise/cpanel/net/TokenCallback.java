package com.google.android.apps.enterprise.cpanel.net;

/**
 * An interface which allows the caller to retrieve a newly created token.
 * If something goes wrong the error message is passed back.
 * 
 */
public interface TokenCallback
{
  public void onTokenReceived(String token);

  /**
   * Reports a failure as an ErrorCode instead of a token.
   */
  public void onError(ErrorCode errorCode);
}
