/*
 * Wraps an optional Android Account and an optional data-set string as a value that can pass
 * through a Parcel in the safe-parcel format, with AccountWithDataSetCreator doing the writing and
 * reading. The static create methods normalize their input: an empty name and type become the null
 * account, and a half-filled name/type pair is rejected. Equality and hashing cover the account,
 * the data set and the isNullAccount flag together.
 */
package com.google.android.gms.people.contactssync.model;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.BuildConfig;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import org.checkerframework.checker.nullness.qual.Nullable;

public final class AccountWithDataSet extends AbstractSafeParcelable {

  public static AccountWithDataSet create(
      @Nullable String accountName,
      @Nullable String accountType,
      @Nullable String accountDataSet) {
    // Empty strings are treated like null, so create("", "", null) gives the same result as
    // createNullAccount().
    @Nullable String nameOrNull = Strings.emptyToNull(accountName);
    @Nullable String typeOrNull = Strings.emptyToNull(accountType);
    if (nameOrNull == null && typeOrNull == null) {
      // A data set without an account is refused, so create(null, null, "x") throws
      // IllegalArgumentException.
      Preconditions.checkArgument(
          accountDataSet == null, "dataSet must be null when accountName and accountType are null");
      return createNullAccount();
    }
    if (nameOrNull == null || typeOrNull == null) {
      throw new IllegalArgumentException(
          "accountName and accountType must both be null or both be non-null");
    }
    return new AccountWithDataSet(new Account(nameOrNull, typeOrNull), accountDataSet, false);
  }

  /**
   * Marks the result as not the null account whatever the argument is, and sets no data set.
   */
  public static AccountWithDataSet create(Account account) {
    return new AccountWithDataSet(account, null, false);
  }

  public static AccountWithDataSet createNullAccount() {
    return new AccountWithDataSet(null, null, true);
  }

  @Deprecated private final boolean isNullAccount;
  private final @Nullable Account account;
  private final @Nullable String accountDataSet;

  public AccountWithDataSet(
      @Nullable Account account, @Nullable String accountDataSet, boolean isNullAccount) {
    this.account = account;
    this.accountDataSet = accountDataSet;
    this.isNullAccount = isNullAccount;
  }

  public @Nullable Account getAccount() {
    return account;
  }

  @Nullable
  public String getAccountName() {
    // Null is returned when the flag is set or when no Account is held.
    return (isNullAccount || account == null) ? null : account.name;
  }

  @Nullable
  public String getAccountType() {
    return (isNullAccount || account == null) ? null : account.type;
  }

  public @Nullable String getAccountDataSet() {
    return accountDataSet;
  }

  @EnsuresNonNullIf(expression = "this.account", result = false)
  public boolean isNullAccount() {
    return account == null;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    AccountWithDataSetCreator.writeToParcel(this, out, flags);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AccountWithDataSet)) {
      return false;
    }
    AccountWithDataSet o = (AccountWithDataSet) obj;
    return (this.isNullAccount == o.isNullAccount)
        && Objects.equal(this.account, o.account)
        && Objects.equal(this.accountDataSet, o.accountDataSet);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(account, accountDataSet, isNullAccount);
  }

  @Override
  public String toString() {
    // Field values appear only in debug builds; otherwise the superclass string is returned.
    if (BuildConfig.DEBUG) {
      return MoreObjects.toStringHelper(this)
          .add("account", account)
          .add("accountDataSet", accountDataSet)
          .add("isNullAccount", isNullAccount)
          .toString();
    }
    return super.toString();
  }

  public static final Parcelable.Creator<AccountWithDataSet> CREATOR = new AccountWithDataSetCreator();
}
