/*
 * Collects the nine values of a ContactsConsentsConfig through chained setters and checks them in
 * build() before calling the config constructor. Each of the six boolean setters records its call
 * in one bit of set$0, because a primitive false cannot be told apart from a value that was never
 * set. googleAccounts counts as set when it is non-null, while initialAccount and
 * customChoiceHeader are optional and may stay null. Setters may be called in any order and
 * repeatedly, and the last value wins.
 */
package com.google.android.gms.people.consentprimitive;

import android.accounts.Account;

import java.util.List;

class AutoBuilder_ContactsConsentsConfig_Builder extends ContactsConsentsConfig.Builder {
  private boolean showDeviceLocalContactsSyncConsent;
  private boolean showDcConsent;
  private boolean showSimImport;
  private Account initialAccount;
  private boolean showAccountPicker;
  private boolean showDismissSpeedBump;
  private String customChoiceHeader;
  private List<Account> googleAccounts;
  private boolean usePreselectedOptions;
  /**
   * Bit 0 is showDeviceLocalContactsSyncConsent, bit 1 showDcConsent, bit 2 showSimImport, bit 3
   * showAccountPicker, bit 4 showDismissSpeedBump and bit 5 usePreselectedOptions, so all six set
   * gives 0b111111.
   */
  private byte set$0;

  @Override
  public ContactsConsentsConfig.Builder setShowDeviceLocalContactsSyncConsent(boolean showDeviceLocalContactsSyncConsent) {
    this.showDeviceLocalContactsSyncConsent = showDeviceLocalContactsSyncConsent;
    set$0 |= 1;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setShowDcConsent(boolean showDcConsent) {
    this.showDcConsent = showDcConsent;
    set$0 |= 1 << 1;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setShowSimImport(boolean showSimImport) {
    this.showSimImport = showSimImport;
    set$0 |= 1 << 2;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setInitialAccount(Account initialAccount) {
    this.initialAccount = initialAccount;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setShowAccountPicker(boolean showAccountPicker) {
    this.showAccountPicker = showAccountPicker;
    set$0 |= 1 << 3;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setShowDismissSpeedBump(boolean showDismissSpeedBump) {
    this.showDismissSpeedBump = showDismissSpeedBump;
    set$0 |= 1 << 4;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setCustomChoiceHeader(String customChoiceHeader) {
    this.customChoiceHeader = customChoiceHeader;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setGoogleAccounts(List<Account> googleAccounts) {
    // Rejecting null here means a null field in build() can only mean that this setter was never
    // called.
    if (googleAccounts == null) {
      throw new NullPointerException("Null googleAccounts");
    }
    this.googleAccounts = googleAccounts;
    return this;
  }

  @Override
  public ContactsConsentsConfig.Builder setUsePreselectedOptions(boolean usePreselectedOptions) {
    this.usePreselectedOptions = usePreselectedOptions;
    set$0 |= 1 << 5;
    return this;
  }

  @Override
  public ContactsConsentsConfig build() {
    // Any unset flag or a null list fails the build, and the message names each missing property
    // in constructor order. For example, set$0 = 0b111001 with googleAccounts set yields "Missing
    // required properties: showDcConsent showSimImport".
    if (set$0 != 0b111111 || googleAccounts == null) {
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" showDeviceLocalContactsSyncConsent");
      }
      if ((set$0 & 1 << 1) == 0) {
        missing.append(" showDcConsent");
      }
      if ((set$0 & 1 << 2) == 0) {
        missing.append(" showSimImport");
      }
      if ((set$0 & 1 << 3) == 0) {
        missing.append(" showAccountPicker");
      }
      if ((set$0 & 1 << 4) == 0) {
        missing.append(" showDismissSpeedBump");
      }
      if (googleAccounts == null) {
        missing.append(" googleAccounts");
      }
      if ((set$0 & 1 << 5) == 0) {
        missing.append(" usePreselectedOptions");
      }
      throw new IllegalStateException(
          "Missing required properties:".concat(String.valueOf(missing)));
    }
    // initialAccount and customChoiceHeader are passed through without any check, so they may be
    // null.
    return new ContactsConsentsConfig(
        this.showDeviceLocalContactsSyncConsent,
        this.showDcConsent,
        this.showSimImport,
        this.initialAccount,
        this.showAccountPicker,
        this.showDismissSpeedBump,
        this.customChoiceHeader,
        this.googleAccounts,
        this.usePreselectedOptions);
  }
}
