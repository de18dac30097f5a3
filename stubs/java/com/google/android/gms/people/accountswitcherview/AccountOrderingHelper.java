// Stand-in for Google Play services' AccountOrderingHelper: orders owners as the device lists
// its accounts.
package com.google.android.gms.people.accountswitcherview;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.people.model.Owner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts owners into the order of the device's Google accounts in AccountManager; owners without a
 * device account go last, in their given order.
 */
public class AccountOrderingHelper {

  /** Receives the ordered owners. */
  public interface AccountsOrderedListener {
    void onAccountsOrdered(List<Owner> owners);
  }

  private final Context context;
  private final AccountsOrderedListener listener;

  public AccountOrderingHelper(Context context, AccountsOrderedListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** Hands a new, ordered list to the listener; {@code owners} itself is left as it is. */
  public void getAccountOrder(List<Owner> owners) {
    final Map<String, Integer> positions = new HashMap<>();
    Account[] accounts =
        AccountManager.get(context).getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
    for (int i = 0; i < accounts.length; i++) {
      positions.put(accounts[i].name, i);
    }
    List<Owner> ordered = new ArrayList<>(owners);
    Collections.sort(ordered, new Comparator<Owner>() {
      @Override
      public int compare(Owner lhs, Owner rhs) {
        return Integer.compare(position(lhs), position(rhs));
      }

      private int position(Owner owner) {
        Integer position = positions.get(owner.getAccountName());
        return position == null ? Integer.MAX_VALUE : position;
      }
    });
    listener.onAccountsOrdered(ordered);
  }
}
