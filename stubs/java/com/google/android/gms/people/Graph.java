// Stand-in for Google Play services' people Graph API: loads the owners, that is the Google
// accounts on the device, from AccountManager.
package com.google.android.gms.people;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.model.Owner;
import com.google.android.gms.people.model.OwnerBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Owner graph; reached through {@link People#GraphApi}.
 */
public final class Graph {

  Graph() {}

  /** Options of {@link #loadOwners}. */
  public static final class LoadOwnersOptions {
    /**
     * Device accounts are never pages, so the owners are the same either way.
     */
    public LoadOwnersOptions setIncludePlusPages(boolean includePlusPages) {
      return this;
    }
  }

  /** What {@link #loadOwners} delivers. */
  public interface LoadOwnersResult extends Result {
    OwnerBuffer getOwners();
  }

  /**
   * Reads the device's Google accounts from AccountManager, in its order, and delivers them
   * through the returned result.
   *
   * @throws IllegalStateException if the client is not connected or lacks {@link People#API_1P}
   */
  public PendingResult<LoadOwnersResult> loadOwners(GoogleApiClient client,
      LoadOwnersOptions options) {
    if (!client.hasApi(People.API_1P)) {
      throw new IllegalStateException("GoogleApiClient was built without People.API_1P");
    }
    if (!client.isConnected()) {
      throw new IllegalStateException("GoogleApiClient is not connected");
    }
    // The accounts are read now, on the calling thread, not when the callback runs. Each Owner is
    // built from the account name alone.
    List<Owner> owners = new ArrayList<>();
    for (Account account : AccountManager.get(client.getContext())
        .getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE)) {
      owners.add(new Owner(account.name));
    }
    final OwnerBuffer buffer = new OwnerBuffer(owners);
    return new PendingResult<LoadOwnersResult>(client, new LoadOwnersResult() {
      @Override
      public Status getStatus() {
        return Status.RESULT_SUCCESS;
      }

      @Override
      public OwnerBuffer getOwners() {
        return buffer;
      }
    });
  }
}
