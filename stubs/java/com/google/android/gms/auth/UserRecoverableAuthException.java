// Stand-in for Google Play services' UserRecoverableAuthException: a token that needs the user.
package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Thrown when the account's authenticator needs the user (for example to sign in again or to
 * consent) before it hands out the token; {@link #getIntent} starts that screen.
 */
public class UserRecoverableAuthException extends GoogleAuthException {
  private final Intent intent;

  public UserRecoverableAuthException(String message, Intent intent) {
    super(message);
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }
}
