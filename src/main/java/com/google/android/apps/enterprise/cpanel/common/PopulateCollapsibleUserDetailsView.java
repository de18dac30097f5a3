package com.google.android.apps.enterprise.cpanel.common;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.Address;
import com.google.android.apps.enterprise.cpanel.model.Phone;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.util.PopulateCollapsibleDetailsViewUtil;

import java.util.List;

/**
 * An implementation of {@link PopulateUserDetailsView} that creates UI elements with the ability
 * to collapse.
 */
public class PopulateCollapsibleUserDetailsView extends PopulateUserDetailsView {

  /**
   * Field initializers run after super(view, activity) returns, so the inherited view and activity
   * are already set here.
   */
  private PopulateCollapsibleDetailsViewUtil populateCollapsibleDetailsViewUtil =
      new PopulateCollapsibleDetailsViewUtil(view, activity);

  public PopulateCollapsibleUserDetailsView(View view, Fragment activity) {
    super(view, activity);
  }

  /**
   * The info container is shown at once. The group and device containers are shown only when their
   * load callbacks fire.
   */
  @Override
  public void populateView(final UserObj candidate, boolean showLoaderIfData) {
    // First container that is shown is the user name, email, aliases, phones, and addresses.
    CollapsibleContainerLayout infoContainer =
        populateCollapsibleDetailsViewUtil.addContainerToPrimaryView();

    addEmailsAndAliases(candidate, false, infoContainer);
    addPhones(candidate, false, infoContainer);
    addAddresses(candidate, infoContainer);

    populateCollapsibleDetailsViewUtil.showContainer(infoContainer);

    // The second container that is shown is the group memberships.
    CollapsibleContainerLayout groupContainer =
        populateCollapsibleDetailsViewUtil.addContainerToPrimaryView();
    // showLoaderIfData is the third argument here but the last one in addDeviceEntries; keep each
    // order when editing.
    addGroups(candidate, showLoaderIfData, groupContainer);

    // The third container that is shown is the device details.
    CollapsibleContainerLayout deviceContainer =
        populateCollapsibleDetailsViewUtil.addContainerToPrimaryView();
    addDevices(candidate, deviceContainer, showLoaderIfData);
  }

  /**
   * Add emails and aliases to the given container.
   *
   * @param onlyPrimary indicates if this view will contain only the primary email (additional
   *        aliases will only be visible per tap on aliases)
   * @param infoContainer the container to add the section to
   */
  private void addEmailsAndAliases(
      UserObj candidate, boolean onlyPrimary, CollapsibleContainerLayout infoContainer) {
    // Remove all previous views before appending.
    LinearLayout section = (LinearLayout) view.findViewById(R.id.section);
    // R.id.section must exist in view and is emptied before any section is added.
    section.removeAllViews();

    // The email section is always added, unlike phones and addresses, which are skipped when
    // empty.
    CollapsibleSectionLayout emailAddressSection =
        populateCollapsibleDetailsViewUtil.addSectionToContainer(infoContainer,
            R.drawable.quantum_ic_mail_grey600_48, R.string.cd_email_address);
    addEmailAndAliasEntries(emailAddressSection, candidate, onlyPrimary);
  }

  /** Add phones to the given container. */
  private void addPhones(
      UserObj candidate, boolean onlyPrimary, CollapsibleContainerLayout infoContainer) {
    // Add all phone numbers this user has
    List<Phone> candidatePhones = candidate.getPhones();
    // No phones means no phone section at all.
    if (!candidatePhones.isEmpty()) {
      CollapsibleSectionLayout phoneSection =
          populateCollapsibleDetailsViewUtil.addSectionToContainer(infoContainer,
              R.drawable.quantum_ic_call_grey600_48, R.string.cd_user_phone);

      addPhoneEntries(phoneSection, candidate, onlyPrimary);
    }
  }

  /** Add addresses to the given container. */
  private void addAddresses(UserObj candidate, CollapsibleContainerLayout infoContainer) {
    // Add all addresses this user has
    List<Address> candidateAddresses = candidate.getAddresses();
    if (!candidateAddresses.isEmpty()) {
      CollapsibleSectionLayout addressesSection =
          populateCollapsibleDetailsViewUtil.addSectionToContainer(infoContainer,
              R.drawable.quantum_ic_location_on_grey600_48, R.string.cd_user_address);
      addAddressEntries(addressesSection, candidate);
    }
  }

  /** Add user groups to the given container. */
  private void addGroups(
      UserObj candidate, boolean showLoaderIfData, CollapsibleContainerLayout groupContainer) {
    // Add user groups
    CollapsibleSectionLayout groupSection =
        populateCollapsibleDetailsViewUtil.addSectionToContainer(groupContainer,
            R.drawable.logo_group_grey, R.string.cd_icon_group);
    // Starts hidden; only addGroupEntries and its callback decide what becomes visible.
    groupSection.setVisibility(View.GONE);

    addGroupEntries(
        groupSection, candidate, showLoaderIfData, createCallback(groupContainer));
  }

  /** Add user devices to the given container. */
  private void addDevices(
      UserObj candidate, CollapsibleContainerLayout deviceContainer, boolean showLoaderIfData) {
    // Add user devices
    CollapsibleSectionLayout deviceSection =
        populateCollapsibleDetailsViewUtil.addSectionToContainer(
            deviceContainer, R.drawable.quantum_ic_devices_grey600_48, R.string.cd_user_device);
    // Starts hidden, like the group section.
    deviceSection.setVisibility(View.GONE);

    addDeviceEntries(deviceSection, candidate, createCallback(deviceContainer), showLoaderIfData);
  }

  /** @return a limited onLoadCallback which just shows the specified container once it is ready */
  private OnLoadCallback createCallback(final CollapsibleContainerLayout containerLayout) {
    // Shows only the container; the section's own visibility is left untouched.
    return new OnLoadCallback() {
      @Override
      public void onLoaded() {
        populateCollapsibleDetailsViewUtil.showContainer(containerLayout);
      }
    };
  }

  /**
   * The section must be a CollapsibleSectionLayout, since entries go through addEntry; any other
   * ViewGroup throws ClassCastException.
   */
  @Override
  protected LinearLayout addEntryToSection(
      ViewGroup section, String primary, String secondary, int entryAction,
      int entryActionDescription, View.OnClickListener clickListener,
      View.OnClickListener actionClickListener, boolean breakWordsOnEntry) {
    // creates an entry and adds it to its parent section.
    LinearLayout newEntry = createEntry(primary, secondary, entryAction, entryActionDescription,
        clickListener, actionClickListener, breakWordsOnEntry);
    ((CollapsibleSectionLayout)section).addEntry(newEntry);
    return newEntry;
  }
}
