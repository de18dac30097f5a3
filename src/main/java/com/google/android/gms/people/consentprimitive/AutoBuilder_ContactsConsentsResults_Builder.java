/*
 * Gathers the five values of a ContactsConsentsResults and builds it only once all of them are
 * supplied. Each of the four primitive setters marks one bit of set$0: flowWasAbandoned bit 0,
 * deviceLocalContactsBackupAndSyncResult bit 1, dcResult bit 2 and simImportResult bit 3.
 * selectedAccount counts as set when it is non-null. build() is package-private, so only code in
 * this package can finish the object.
 */
package com.google.android.gms.people.consentprimitive;

import android.accounts.Account;

class AutoBuilder_ContactsConsentsResults_Builder
    extends ContactsConsentsResults.Builder {
  private Account selectedAccount;
  private boolean flowWasAbandoned;
  private int deviceLocalContactsBackupAndSyncResult;
  private int dcResult;
  private int simImportResult;
  private byte set$0;

  @Override
  public ContactsConsentsResults.Builder setSelectedAccount(Account selectedAccount) {
    // Null is refused up front so that a null field in build() can only mean the setter was never
    // called.
    if (selectedAccount == null) {
      throw new NullPointerException("Null selectedAccount");
    }
    this.selectedAccount = selectedAccount;
    return this;
  }

  @Override
  public ContactsConsentsResults.Builder setFlowWasAbandoned(boolean flowWasAbandoned) {
    this.flowWasAbandoned = flowWasAbandoned;
    set$0 |= 1;
    return this;
  }

  @Override
  public ContactsConsentsResults.Builder setDeviceLocalContactsBackupAndSyncResult(int deviceLocalContactsBackupAndSyncResult) {
    this.deviceLocalContactsBackupAndSyncResult = deviceLocalContactsBackupAndSyncResult;
    set$0 |= 1 << 1;
    return this;
  }

  @Override
  public ContactsConsentsResults.Builder setDcResult(int dcResult) {
    this.dcResult = dcResult;
    set$0 |= 1 << 2;
    return this;
  }

  @Override
  public ContactsConsentsResults.Builder setSimImportResult(int simImportResult) {
    this.simImportResult = simImportResult;
    set$0 |= 1 << 3;
    return this;
  }

  @Override
  ContactsConsentsResults build() {
    // For example, setting everything except dcResult leaves set$0 = 0b1011, so the message ends
    // with " dcResult". When several values are missing, they are listed space-separated in field
    // order.
    if (set$0 != 0b1111 || selectedAccount == null) {
      StringBuilder missing = new StringBuilder();
      if (selectedAccount == null) {
        missing.append(" selectedAccount");
      }
      if ((set$0 & 1) == 0) {
        missing.append(" flowWasAbandoned");
      }
      if ((set$0 & 1 << 1) == 0) {
        missing.append(" deviceLocalContactsBackupAndSyncResult");
      }
      if ((set$0 & 1 << 2) == 0) {
        missing.append(" dcResult");
      }
      if ((set$0 & 1 << 3) == 0) {
        missing.append(" simImportResult");
      }
      throw new IllegalStateException(
          "Missing required properties:".concat(String.valueOf(missing)));
    }
    return new ContactsConsentsResults(
        this.selectedAccount,
        this.flowWasAbandoned,
        this.deviceLocalContactsBackupAndSyncResult,
        this.dcResult,
        this.simImportResult);
  }
}
