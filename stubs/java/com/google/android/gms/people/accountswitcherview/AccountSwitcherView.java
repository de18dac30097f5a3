// Stand-in for Google Play services' AccountSwitcherView: a plain list of the device accounts
// that lets the user pick one, add one or manage them.
package com.google.android.gms.people.accountswitcherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.people.model.Owner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Vertical list of plain views: a header with the selected account and up to two recent
 * accounts, then (while the header is expanded) a row per other account and the "Add account"
 * and "Manage accounts" rows. Tapping the header expands or collapses it; tapping an account
 * calls the {@link AccountSelectedListener}, which decides whether to select it.
 */
public class AccountSwitcherView extends LinearLayout {
  /** Navigation mode with only the header shown. */
  private static final int NAVIGATION_MODE_DEFAULT = 0;
  /** Navigation mode with the account list and its action rows shown. */
  private static final int NAVIGATION_MODE_ACCOUNTS = 1;

  /** Told when the user taps an account. */
  public interface AccountSelectedListener {
    void onAccountSelected(Owner owner);
  }

  /** Told when the user taps "Add account". */
  public interface AddAccountListener {
    void onAddAccountSelected();
  }

  /** Told when the user taps "Manage accounts". */
  public interface ManageAccountsListener {
    void onManageAccountsSelected();
  }

  private final TextView selectedAccountView;
  private final LinearLayout recentsView;
  private final LinearLayout accountsView;
  private final TextView addAccountView;
  private final TextView manageAccountsView;
  private OwnersListAdapter adapter;
  private AccountSelectedListener accountSelectedListener;
  private AddAccountListener addAccountListener;
  private ManageAccountsListener manageAccountsListener;
  private List<Owner> accounts = new ArrayList<>();
  private Owner selectedAccount;
  private Owner recent1;
  private Owner recent2;
  private boolean useCustomOrdering;
  private boolean showAddAccount;
  private boolean showManageAccounts;
  private int navigationMode = NAVIGATION_MODE_DEFAULT;

  public AccountSwitcherView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    adapter = new OwnersListAdapter(context, 0, null, null);
    selectedAccountView = addTextRow();
    selectedAccountView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        setNavigationMode(navigationMode == NAVIGATION_MODE_DEFAULT
            ? NAVIGATION_MODE_ACCOUNTS : NAVIGATION_MODE_DEFAULT);
      }
    });
    recentsView = new LinearLayout(context);
    recentsView.setOrientation(VERTICAL);
    addView(recentsView);
    accountsView = new LinearLayout(context);
    accountsView.setOrientation(VERTICAL);
    addView(accountsView);
    addAccountView = addTextRow();
    addAccountView.setText("Add account");
    addAccountView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (addAccountListener != null) {
          addAccountListener.onAddAccountSelected();
        }
      }
    });
    manageAccountsView = addTextRow();
    manageAccountsView.setText("Manage accounts");
    manageAccountsView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (manageAccountsListener != null) {
          manageAccountsListener.onManageAccountsSelected();
        }
      }
    });
    render();
  }

  /**
   * Rows of the account list are inflated from {@code layoutResId}; {@code creator} finds their
   * views and {@code decorator} fills in what the address line does not show.
   */
  public void setAccountListLayout(int layoutResId,
      OwnersListAdapter.ViewHolderItemCreator creator, OwnersListAdapter.ViewDecorator decorator) {
    adapter = new OwnersListAdapter(getContext(), layoutResId, creator, decorator);
    render();
  }

  /** Shows {@code owners}, in the given order once custom ordering is on, else by name. */
  public void setAccounts(List<Owner> owners) {
    accounts = owners == null ? new ArrayList<Owner>() : new ArrayList<>(owners);
    render();
  }

  public void setSelectedAccount(Owner owner) {
    selectedAccount = owner;
    render();
  }

  public Owner getSelectedAccount() {
    return selectedAccount;
  }

  /** The two accounts the header offers for a quick switch; either may be null. */
  public void setRecents(Owner recent1, Owner recent2) {
    this.recent1 = recent1;
    this.recent2 = recent2;
    render();
  }

  /** True keeps the order given to {@link #setAccounts}; false sorts the accounts by name. */
  public void setUseCustomOrdering(boolean useCustomOrdering) {
    this.useCustomOrdering = useCustomOrdering;
    render();
  }

  /** The switcher draws no avatars, so it needs nothing from the client. */
  public void setClient(GoogleApiClient client) {}

  public void setAccountSelectedListener(AccountSelectedListener listener) {
    accountSelectedListener = listener;
  }

  public void setAddAccountListener(AddAccountListener listener) {
    addAccountListener = listener;
  }

  public void setManageAccountsListener(ManageAccountsListener listener) {
    manageAccountsListener = listener;
  }

  public void showAddAccount(boolean show) {
    showAddAccount = show;
    render();
  }

  public void showManageAccounts(boolean show) {
    showManageAccounts = show;
    render();
  }

  /** The header of this plain list does not scroll away, so there is nothing to enable. */
  public void setScrollingHeaderEnabled(boolean enabled) {}

  /** The plain list does not draw into the drawer's insets, so it needs no drawer. */
  public void setDrawer(View drawer) {}

  /** The plain list draws no scrim, in the top padding or elsewhere. */
  public void setDrawScrimInTopPadding(boolean drawScrim) {}

  /** 0 shows only the header; 1 also shows the account list and the action rows. */
  public void setNavigationMode(int mode) {
    navigationMode = mode;
    render();
  }

  private TextView addTextRow() {
    TextView row = (TextView) LayoutInflater.from(getContext())
        .inflate(android.R.layout.simple_list_item_1, this, false);
    addView(row);
    return row;
  }

  /** Rebuilds the header and the rows from the current state. */
  private void render() {
    selectedAccountView.setText(selectedAccount == null ? "" : selectedAccount.getAccountName());

    recentsView.removeAllViews();
    for (Owner recent : new Owner[] {recent1, recent2}) {
      if (recent != null) {
        TextView row = (TextView) LayoutInflater.from(getContext())
            .inflate(android.R.layout.simple_list_item_1, recentsView, false);
        row.setText(recent.getAccountName());
        row.setOnClickListener(selectOnClick(recent));
        recentsView.addView(row);
      }
    }

    List<Owner> shown = new ArrayList<>();
    for (Owner owner : accounts) {
      if (selectedAccount == null
          || !owner.getAccountName().equals(selectedAccount.getAccountName())) {
        shown.add(owner);
      }
    }
    if (!useCustomOrdering) {
      Collections.sort(shown, new Comparator<Owner>() {
        @Override
        public int compare(Owner lhs, Owner rhs) {
          return lhs.getAccountName().compareToIgnoreCase(rhs.getAccountName());
        }
      });
    }
    adapter.setOwners(shown);
    accountsView.removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      View row = adapter.getView(i, null, accountsView);
      row.setOnClickListener(selectOnClick(adapter.getItem(i)));
      accountsView.addView(row);
    }

    boolean expanded = navigationMode == NAVIGATION_MODE_ACCOUNTS;
    accountsView.setVisibility(expanded ? VISIBLE : GONE);
    addAccountView.setVisibility(expanded && showAddAccount ? VISIBLE : GONE);
    manageAccountsView.setVisibility(expanded && showManageAccounts ? VISIBLE : GONE);
  }

  /** Collapses the list and reports {@code owner} to the listener. */
  private OnClickListener selectOnClick(final Owner owner) {
    return new OnClickListener() {
      @Override
      public void onClick(View view) {
        setNavigationMode(NAVIGATION_MODE_DEFAULT);
        if (accountSelectedListener != null) {
          accountSelectedListener.onAccountSelected(owner);
        }
      }
    };
  }
}
