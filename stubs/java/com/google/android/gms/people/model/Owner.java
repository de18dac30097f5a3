// Stand-in for Google Play services' people.model.Owner: an account signed in on the device.
package com.google.android.gms.people.model;

/**
 * A device account that the account switcher can show and select.
 */
public class Owner {
  private final String accountName;

  public Owner(String accountName) {
    this.accountName = accountName;
  }

  /** The account's name, an e-mail address. */
  public String getAccountName() {
    return accountName;
  }

  @Override
  public String toString() {
    return accountName;
  }
}
