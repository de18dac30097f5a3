package com.google.android.apps.enterprise.cpanel.common;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.common.base.Strings;

/**
 * Managing the fields in the device details dialog
 */
public class PopulateDeviceDetailsView extends PopulateDeviceDetailsDialog {

  /**
   * The fragment must be attached when this is built, because its activity is read here.
   */
  public PopulateDeviceDetailsView(View v, Fragment frag) {
    super(frag.getActivity(), v);
  }

  /**
   * Populates extra details section of dialog
   *
   * @param d the DeviceObj that is being displayed
   */
  public void populateView(final DeviceObj d) {
    if (d == null) {
      return;
    }
    // Appends to the primary container without clearing it, and shows every non-empty name rather
    // than just the first.
    addNameEntries(d, false);
    addExtraDeviceDetails(d);
    // The progress bar is hidden only after all entries have been added.
    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Populates the device details section containing OS, WiFi MAC Address, Compromised status, Device
   * ID, First Sync, User Agent.
   *
   * @param d the device object of the device this fragment is representing.
   */
  private void addExtraDeviceDetails(final DeviceObj d) {
    // -1, -1 means no section icon and no content description.
    ViewGroup extraDeviceSection = addSectionToPrimaryView(-1, -1);
    // The section itself does not react to taps, and its entries get no listeners.
    extraDeviceSection.setClickable(false);
    addExtraDeviceEntriesToSection(extraDeviceSection, d);
  }

  /**
   * Adds a device detail entry to the device details section.
   *
   * @param extraDeviceSection the section the entry will be added to.
   * @param primaryLine the line on the text view to display.
   * @param secondaryLine the detailed line under the primary line.
   */
  private void addDeviceEntry(ViewGroup extraDeviceSection, String primaryLine,
      String secondaryLine) {
    // Plain entry: no icon, no click handlers, user-style entry layout.
    addEntryToSection(extraDeviceSection, primaryLine, secondaryLine, -1, -1, null, null, false);
  }

  /**
   * Add specific device detail entries (i.e. OS, WiFi MAC Address, etc.) to the device details
   * section.
   *
   * @param extraDeviceSection the section the entry will be added to.
   * @param d the device object of the device that this dialog is representing.
   */
  protected void addExtraDeviceEntriesToSection(ViewGroup extraDeviceSection, DeviceObj d) {
    // This section's divider is hidden.
    extraDeviceSection.findViewById(R.id.divider).setVisibility(View.GONE);

    // OS, MAC address, device ID, serial number and default language are shown only when
    // non-empty. Compromised status, first sync, user agent, developer options and managed account
    // are always added, even when empty.
    if (!Strings.isNullOrEmpty(d.getOS())) {
      addDeviceEntry(extraDeviceSection, d.getOS(), activity.getString(R.string.device_os));
    }

    if (!Strings.isNullOrEmpty(d.getMacAddress())) {
      addDeviceEntry(extraDeviceSection, d.getMacAddress(), "WiFi MAC Address");
    }
    //Compromised
    addDeviceEntry(extraDeviceSection, d.getCompromisedStatus(),
        activity.getString(R.string.device_compromised_status));
    //Device ID
    if (!Strings.isNullOrEmpty(d.getDeviceId())) {
      addDeviceEntry(extraDeviceSection, d.getDeviceId(),
          activity.getString(R.string.device_id));
    }
    // First Sync Date
    String temp = DateUtils.formatShortDateLikeGmail(d.getFirstSync()).toString();
    addDeviceEntry(extraDeviceSection, temp,
        activity.getString(R.string.device_first_sync));
    //User Agent
    addDeviceEntry(extraDeviceSection, d.getUserAgent(),
        activity.getString(R.string.device_user_agent));

    // Serial Number
    if (!Strings.isNullOrEmpty(d.getSerialNumber())) {
      addDeviceEntry(extraDeviceSection, d.getSerialNumber(), activity.getString(R.string.device_serial_number));
    }

    // Default Language
    if (!Strings.isNullOrEmpty(d.getDefaultLanguage())) {
      addDeviceEntry(extraDeviceSection, d.getDefaultLanguage(), activity.getString(R.string.device_default_language));
    }

    // Developer Settings
    addDeviceEntry(extraDeviceSection, d.getDeveloperOptions(), activity.getString(R.string.device_developer_options));

    // Managed Account on Owner Profile
    addDeviceEntry(extraDeviceSection, d.getManagedAccountOnOwnerProfile(), activity.getString(R.string.device_managed_account_owner));
  }
}
