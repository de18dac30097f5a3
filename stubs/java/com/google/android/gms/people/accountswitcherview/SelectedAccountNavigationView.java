// Stand-in for Google Play services' SelectedAccountNavigationView: here only its listener type.
package com.google.android.gms.people.accountswitcherview;

import com.google.android.gms.people.model.Owner;

/**
 * The selected-account header of the switcher. {@link AccountSwitcherView} draws its own header,
 * so only the listener type is left.
 */
public final class SelectedAccountNavigationView {

  private SelectedAccountNavigationView() {}

  /** Told when the user changes to another account. */
  public interface AccountChangeListener {
    void onAccountChange(Owner owner);
  }
}
