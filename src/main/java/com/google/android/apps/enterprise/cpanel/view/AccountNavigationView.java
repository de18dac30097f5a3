package com.google.android.apps.enterprise.cpanel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.android.gms.people.accountswitcherview.OwnersListAdapter;
import com.google.android.gms.people.model.Owner;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Class implements AccountSwitcherView (from core multilogin library) to
 *  display a list of admin/owner accounts's in the 'All Accounts' tab.
 * Implementation inserts data in each list item and also re-orders
 *  the list by admin status. Accounts known not to be Dasher accounts
 *  are left out of the list.
 */
public class AccountNavigationView extends AccountSwitcherView {
  // This is the ordering of the *failure* errors to uses. This is used
  //  to sort the non dashers in the order that they will be mostly useful
  //  to a user.
  private static final ImmutableList<ErrorCode> ORDERED_ERROR_CODES = ImmutableList.of(
      ErrorCode.NON_SUPER_ADMIN_ID,
      ErrorCode.ACCESS_FORBIDDEN,
      ErrorCode.APIS_NOT_ENABLED,
      ErrorCode.NETWORK_ERROR,
      ErrorCode.NETWORK_NOT_AVAILABLE,
      ErrorCode.UNKNOWN_ERROR);
  
  private List<Owner> orderedOwners;
  private boolean enableOrdering = false;

  public AccountNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAccountListLayout(
        R.layout.account_item_view,
        new AdminViewHolderItemCreator(),
        new AdminViewDecorator());
    // This is set after the superclass constructor, so any setAccounts call made from that
    // constructor sees false and keeps the given order.
    enableOrdering = true; 
  }
  
  /**
   * Returns the ordered list of owners.
   */
  public List<Owner> getAccounts() {
    return orderedOwners;
  }
  
  /**
   * Set accounts, drops the non-dasher accounts from the list, selects the
   * first account and sets the two most recent accounts below it.
   */
  @Override
  public void setAccounts(List<Owner> owners) {
    // orderedOwners holds the filtered, sorted list that getAccounts and updateRecents read.
    orderedOwners = orderAccounts(owners);
    super.setAccounts(orderedOwners);
    if (!orderedOwners.isEmpty()) {
      setSelectedAccount(orderedOwners.get(0));
    }

    setUseCustomOrdering(true);
    updateRecents();
  }
  
  @Override
  public void setSelectedAccount(Owner owner) {
    super.setSelectedAccount(owner);
    updateRecents();
  }

  /**
   * Updates recent owners, most recently used accounts that aren't the selected 
   * account with recent1 being most recent and recent2 being the second most
   * recent.
   */
  private void updateRecents() {
    // Picks the first two owners in orderedOwners whose account name differs from the selected
    // one. Either may be null when fewer remain.
    if (getSelectedAccount() == null) {
      return;
    }
    Owner firstOwner = null;
    Owner secondOwner = null;
    for (Owner o : orderedOwners) {
      if (o.getAccountName().equals(getSelectedAccount().getAccountName())) {
        continue;
      }
      if (firstOwner == null) {
        firstOwner = o;
      } else {
        secondOwner = o;
        break;
      }
    }
    setRecents(firstOwner, secondOwner);
  }
  
  /**
   * Orders the accounts. Drops accounts known not to be Dasher accounts and
   * moves "failed" accounts to the bottom of the list.
   *  
   *  If accounts are missing the admin status information (probably because 
   *   we have not queried for it yet), then these are moved to the 
   *   end of this list.
   */
  private ArrayList<Owner> orderAccounts(Iterable<Owner> owners) {
    if (owners == null) {
      return null;
    }
    ArrayList<Owner> owners2;
    // An ArrayList is used as is, but sorting happens on the new dasherAdmins list, so the
    // caller's list is never reordered.
    if (owners instanceof ArrayList<?>) {
      owners2 = (ArrayList<Owner>) owners;
    } else {
      owners2 = Lists.newArrayList(owners);
    }
    if (!enableOrdering) {
      return owners2;
    }
    ArrayList<Owner> dasherAdmins = new ArrayList<Owner>();
    for (Owner owner : owners2) {
      String accountName = owner.getAccountName();
      // Only accounts answered with 1 are dropped. Accounts without data yet (0) stay.
      if (isDasherAccount(accountName) != 1) {
        dasherAdmins.add(owner);
      }
    }
    
    // The resulting order is: accounts with data and no stored error, then accounts with errors
    // ranked by ORDERED_ERROR_CODES, then accounts with no ACCOUNT_NAME preference.
    // Collections.sort is stable, so ties keep their input order.
    Collections.sort(dasherAdmins, new Comparator<Owner>() {
      @Override
      public int compare(Owner lhs, Owner rhs) {
        if (!Preference.ACCOUNT_NAME.exists(lhs.getAccountName())) {
          return 1;
        } else if (!Preference.ACCOUNT_NAME.exists(rhs.getAccountName())) {
          return -1;
        } else {
          String lhsError = (String) Preference.ACTIVE_ACCOUNT_ERROR.get(lhs.getAccountName());
          String rhsError = (String) Preference.ACTIVE_ACCOUNT_ERROR.get(rhs.getAccountName());
          if (Objects.equal(lhsError, rhsError)) {
            return 0;
          }
          if (Strings.isNullOrEmpty(lhsError)) {
            return -1;
          }
          if (Strings.isNullOrEmpty(rhsError)) {
            return 1;
          }
          // ErrorCode.valueOf throws IllegalArgumentException if the stored name matches no
          // constant. NON_SUPER_ADMIN_ID has index 0 and NETWORK_ERROR has index 3, so an account
          // with the first error sorts ahead of one with the second.
          int lhsIndex = ORDERED_ERROR_CODES.indexOf(ErrorCode.valueOf(lhsError));
          int rhsIndex = ORDERED_ERROR_CODES.indexOf(ErrorCode.valueOf(rhsError));
          if (lhsIndex == rhsIndex) {
            return 0;
          } else if (lhsIndex < 0) {
            return 1;
          } else if (rhsIndex < 0) {
            return -1;
          } else {
            return (lhsIndex < rhsIndex) ?  -1 : 1;
          }
        }
      }
    });
    return dasherAdmins;
  }

  /** 
   * Determines whether the data is available and whether an account is a dasher account.
   * 
   * Note that a dasher account is an account that has passed every check before being shown 
   *  to the user. This may be because it is a super admin account, or because it received 
   *  a "Portal APIs are disabled" because the user may still be able to login as a regular 
   *  dasher account. 
   *  
   *  @Returns 0 if we do not have enough information to tell, 1 if this is not a dasher account
   *  and 2 if this is a dasher account.
   */
  private int isDasherAccount(String accountName) {
    // No stored ACCOUNT_NAME means there is no admin data for this account yet.
    if (!Preference.ACCOUNT_NAME.exists(accountName)) {
      return 0;
    }
    String errorName = (String) Preference.ACTIVE_ACCOUNT_ERROR.get(accountName);
    ErrorCode error;
    if (Strings.isNullOrEmpty(errorName)) {
      error = null;
    } else {
      error = ErrorCode.valueOf(errorName);
    }
    // Any other error, including APIS_NOT_ENABLED, still returns 2.
    if (error == ErrorCode.NON_ENTERPRISE_ACCOUNT
        || error == ErrorCode.ENTITY_NOT_FOUND) {
      return 1;
    }
    return 2;        
  }
  
  /**
   * The viewHolderItem Item creator interface from the multilogin library that 
   * creates status information for the list.
   */
  public static class AdminViewHolderItemCreator
      implements OwnersListAdapter.ViewHolderItemCreator {
    @Override
    public OwnersListAdapter.ViewHolderItem createViewHolderItem(
        View accountItemView, boolean showsReauthIcon) {
      AdminViewHolderItem item = new AdminViewHolderItem();
      item.avatar = (ImageView) accountItemView.findViewById(R.id.avatar);
      item.address = (TextView) accountItemView.findViewById(R.id.account_address);
      // The status view is inflated against the address's parent to get its layout params, then
      // appended as that parent's last child.
      ViewGroup parent = (ViewGroup) item.address.getParent();
      TextView accountStatus = (TextView) LayoutInflater.from(accountItemView.getContext())
                .inflate(R.layout.account_status, parent, false);
      item.accountStatus = accountStatus;
      parent.addView(accountStatus);
      return item;
    }
  }
  
  /**
   * The helper class that inherits from ViewHolderItem that is used to create the 
   * ViewHolderItemCreator interface which holds information about a list item.
   * 
   * It inherits from ViewHolderItem so that the view decoration calls can be
   *  inherited. It contains a reference to a TextView that will display
   *  how the admin is an admin (super vs. delegated). 
   */
  private static class AdminViewHolderItem extends OwnersListAdapter.ViewHolderItem {
    public TextView accountStatus;
  }
  
  /**
   * The view decorator implementation from the multilogin library that sets up the 
   * data for a list item.
   */
  public static class AdminViewDecorator implements OwnersListAdapter.ViewDecorator {
    @Override
    public void decorateView(OwnersListAdapter.ViewHolderItem viewHolderItem, 
        final Owner owner, boolean forceReauthenticate, int accountRowResourceId) {
      // The cast holds only for holders made by AdminViewHolderItemCreator.
      TextView accountStatus = ((AdminViewHolderItem) viewHolderItem).accountStatus;
      // Status is shown only for accounts with stored data and no stored error.
      if (!Preference.ACCOUNT_NAME.exists(owner.getAccountName())
          || Preference.ACTIVE_ACCOUNT_ERROR.exists(owner.getAccountName())) {
        accountStatus.setVisibility(View.GONE);
        return;
      }
      accountStatus.setVisibility(View.VISIBLE);
      // Super admin or admin text.
      if ((Boolean) Preference.IS_SUPER_ADMIN.get(owner.getAccountName())) {
        accountStatus.setText(R.string.super_admin);
      } else {
        accountStatus.setText(R.string.admin);
      }
    }
  }
}
