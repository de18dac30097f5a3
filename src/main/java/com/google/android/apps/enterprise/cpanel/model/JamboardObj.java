/*
 * Builds a list-item model for one board from a Jamboard proto. The constructor requires an
 * account email. It merges three setting lists, two health-state values and an optional note into
 * one JamboardWritableFields proto. It also copies provisioning and network values into nullable
 * read-only fields, turning unset or empty values into null. The list-item overrides derive the
 * id, lookup key, title, subtitle and description from these values, and a click opens the details
 * fragment keyed by the account email. Every getter returns null rather than a proto default when
 * the value was never set.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.fragments.JamboardDetailsFragment;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.apps.jam.shared.proto.JamConfigurationInfo;
import com.google.apps.jam.shared.proto.Jamboard;
import com.google.apps.jam.shared.proto.KarmaSettingEntry;
import com.google.apps.jam.shared.proto.KioskHealthState;
import com.google.apps.jam.shared.proto.Network;
import com.google.apps.jam.shared.proto.ServerConfigurationInfo;
import com.google.apps.jam.shared.proto.mobilejpanel.Model;
import com.google.common.base.Strings;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Model object for a Jamboard, built from its Jamboard proto and the settings it carries.
 */
public class JamboardObj extends AbstractCpanelListItem {

  // Read-only fields.
  private final String accountEmail;
  /**
   * Epoch milliseconds, later wrapped in a Date for display; null when the proto has no heartbeat,
   * so "never" is distinct from 0.
   */
  private final Long lastHeartbeat;

  /**
   * Holds all setting-derived values plus Wi-Fi SSID, paired CFM and note; the getters below check
   * has*() so unset fields read as null.
   */
  private final Model.JamboardWritableFields writableFields;

  /**
   * Null when the health state has no serial number or it is empty.
   */
  private final String serialNumber;
  /**
   * Taken from the proto's authorization time, in milliseconds like the heartbeat.
   */
  private final Long dateProvisioned;
  private final Integer wifiSignalStrength;
  private final Integer wifiLinkSpeed;
  /**
   * The BSSID and address strings are null when the proto value is empty, never "".
   */
  private final String wifiAccessPointBssid;
  private final String wirelessIpAddress;
  private final String wirelessMacAddress;
  private final String wiredIpAddress;
  private final String wiredMacAddress;

  /**
   * Delegates with no note, so getNotes() returns null for boards built this way.
   */
  public JamboardObj(Jamboard protoData) {
    this(protoData, null /* Jamboard note */);
  }

  public JamboardObj(Jamboard protoData, String jamboardNote) {
    // The parent gets an empty JSONObject; every value here comes from the proto instead.
    super(new JSONObject());

    // Protobuf getters return default instances for unset sub-messages, so these reads and the
    // interface reads below yield empty strings rather than failing.
    ServerConfigurationInfo serverConfigurationInfo = protoData.getServerConfigurationInfo();
    JamConfigurationInfo jamConfigurationInfo = serverConfigurationInfo.getJamConfigurationInfo();
    KioskHealthState.ClientHealthState clientHealthState = protoData.getClientHealthState();
    Network.NetworkInterface wirelessInterface = clientHealthState.getWirelessInterface();
    Network.NetworkInterface wiredInterface = clientHealthState.getWiredInterface();

    // The email serves as id and lookup key, so a board without one is rejected with
    // IllegalArgumentException.
    if (!protoData.hasAccountEmail()) {
      throw new IllegalArgumentException("JamboardObj instantiated without board email");
    }
    this.accountEmail = protoData.getAccountEmail();

    this.lastHeartbeat = protoData.hasLastHeartbeat() ? protoData.getLastHeartbeat() : null;

    // Collect the writable fields from settings.
    Model.JamboardWritableFields.Builder writableFieldsBuilder =
        Model.JamboardWritableFields.newBuilder();

    // Settings are read from the board-level, Jam configuration and admin-level lists in turn;
    // later lists override earlier ones.
    updateSettingsFields(writableFieldsBuilder, serverConfigurationInfo.getBoardSettingList());
    // Example: board list sets display name "A" and the admin list sets "B", giving "B"; an empty
    // admin value would leave "A", because empty strings are skipped.
    updateSettingsFields(writableFieldsBuilder, jamConfigurationInfo.getJamSettingList());
    updateSettingsFields(writableFieldsBuilder, protoData.getAdminSettingsList());

    // These fields are not settings-based, so they are read directly from the proto.
    if (!Strings.isNullOrEmpty(clientHealthState.getWifiSsid())) {
      // An empty SSID leaves the field unset, so getWifiSsid() returns null.
      writableFieldsBuilder.setWifiSsid(clientHealthState.getWifiSsid());
    }
    if (!Strings.isNullOrEmpty(protoData.getPairedCfm())) {
      writableFieldsBuilder.setPairedCfm(protoData.getPairedCfm());
    }

    // Set the note as the write field, if it exists.
    if (jamboardNote != null) {
      // Unlike display name or location, an empty note string is still stored and reads back as
      // "".
      writableFieldsBuilder.setNotes(jamboardNote);
    }
    this.writableFields = writableFieldsBuilder.build();

    // Read-only fields.
    this.serialNumber = clientHealthState.hasDeviceSerialNumber()
        ? Strings.emptyToNull(clientHealthState.getDeviceSerialNumber())
        : null;
    this.dateProvisioned =
        protoData.hasAuthorizationTime() ? protoData.getAuthorizationTime() : null;
    this.wifiSignalStrength =
        clientHealthState.hasWifiSignalStrength()
            ? clientHealthState.getWifiSignalStrength()
            : null;
    this.wifiLinkSpeed =
        clientHealthState.hasWifiLinkSpeed() ? clientHealthState.getWifiLinkSpeed() : null;
    // emptyToNull maps the proto's "" default to null, so callers only need a null check.
    this.wifiAccessPointBssid = Strings.emptyToNull(clientHealthState.getWifiBssid());
    this.wirelessIpAddress = Strings.emptyToNull(wirelessInterface.getIpV4Address());
    this.wirelessMacAddress = Strings.emptyToNull(wirelessInterface.getMacAddress());
    this.wiredIpAddress = Strings.emptyToNull(wiredInterface.getIpV4Address());
    this.wiredMacAddress = Strings.emptyToNull(wiredInterface.getMacAddress());
  }

  /**
   * Updates the {@code JamboardWritableFields.Builder} with proto-type Setting values
   *
   * @param writableFieldsBuilder Partially built model object to be updated.
   * @param jsonSettings List of ProtoType Settings present in the Model Object.
   */
  private void updateSettingsFields(Model.JamboardWritableFields.Builder writableFieldsBuilder,
      List<KarmaSettingEntry.SettingEntry> jsonSettings) {
    // Entries are applied in list order, so a repeated name within one list also lets the later
    // entry win.
    for (KarmaSettingEntry.SettingEntry setting : jsonSettings) {
      // String switch matches names exactly and case-sensitively; any other spelling falls to the
      // default branch.
      switch (setting.getSettingName()) {
        case "jamboard_display_name":
          // Empty values are skipped.
          if (setting.getStringValue().length() > 0) {
            writableFieldsBuilder.setDisplayName(setting.getStringValue());
          }
          break;
        case "jamboard_location":
          if (setting.getStringValue().length() > 0) {
            writableFieldsBuilder.setLocation(setting.getStringValue());
          }
          break;
        case "jamboard_screensaver_timeout":
          // Numeric and boolean values are set even when they equal the proto default, so a 0
          // timeout reads as 0, not null. The value is in milliseconds, as JamboardFormattingUtil
          // divides it by 60000.
          writableFieldsBuilder.setScreensaverTimeout(setting.getIntValue());
          break;
        case "jamboard_cloud_logging":
          writableFieldsBuilder.setCloudLoggingEnabled(setting.getBoolValue());
          break;
        case "jamboard_finger_erase":
          writableFieldsBuilder.setFingerErasingOn(setting.getBoolValue());
          break;
        default:
            // Unrecognized settings are only logged at debug level and otherwise ignored.
            CpanelLogger.logd("Jamboard setting \"" + setting.getSettingName() + "\" present but not"
                + " utilized");
            break;
      }
    }
  }

  @Override
  public String getId() {
    // The account email is the id, and getLookupKey returns the same value.
    return getAccountEmail();
  }

  @Override
  public String getSortKey() {
    // A board without a display name sorts under the empty string.
    return getDisplayName() == null ? "" : getDisplayName();
  }

  @Override
  public String getLookupKey() {
    return getId();
  }

  @Override
  public String getTitle() {
    return getDisplayName() == null ? "" : getDisplayName();
  }

  @Override
  public String getSubtitle() {
    return getLocation() == null ? "" : getLocation();
  }

  @Override
  public String getDescription() {
    Resources resources = CpanelInjector.getInstance().getCurrentResources();
    // A missing heartbeat gets a fixed "no heartbeat" string instead of a date.
    if (getLastHeartbeat() == null) {
      return resources.getString(R.string.jamboard_no_heartbeat);
    }
    return resources.getString(R.string.jamboard_last_heartbeat_details,
        DateUtils.formatShortDateLikeGmail(new Date(getLastHeartbeat())).toString());
  }

  @Override
  public void onClick(ParentActivity activity) {
    Bundle args = new Bundle();
    // Only the email id is passed; the details fragment must look the board up again under
    // "param_jamboardId".
    args.putString("param_jamboardId", getId());
    activity.showFragment(JamboardDetailsFragment.class, args);
  }

  // START READ-ONLY ATTRIBUTES.

  public String getAccountEmail() {
    return accountEmail;
  }

  public Long getLastHeartbeat() {
    return lastHeartbeat;
  }

  // END READ-ONLY ATTRIBUTES.

  // START EDITABLE (SETTINGS) ATTRIBUTES.

  public String getDisplayName() {
    // Returning null for unset fields lets the title, sort key and formatting helpers substitute
    // their own defaults.
    return writableFields.hasDisplayName() ? writableFields.getDisplayName() : null;
  }

  public String getLocation() {
    return writableFields.hasLocation() ? writableFields.getLocation() : null;
  }

  public Integer getScreensaverTimeout() {
    return writableFields.hasScreensaverTimeout() ? writableFields.getScreensaverTimeout() : null;
  }

  /**
   * Boxed Boolean so three states exist: on, off, or never set (null).
   */
  public Boolean isFingerErasingOn() {
    return writableFields.hasFingerErasingOn() ? writableFields.getFingerErasingOn() : null;
  }

  public String getWifiSsid() {
    return writableFields.hasWifiSsid() ? writableFields.getWifiSsid() : null;
  }

  public String getPairedCfm() {
    return writableFields.hasPairedCfm() ? writableFields.getPairedCfm() : null;
  }

  public Boolean isCloudLoggingEnabled() {
    return writableFields.hasCloudLoggingEnabled() ? writableFields.getCloudLoggingEnabled() : null;
  }

  public String getNotes() {
    return writableFields.hasNotes() ? writableFields.getNotes() : null;
  }

  // END EDITABLE (SETTINGS) ATTRIBUTES.

  public String getSerialNumber() {
    return serialNumber;
  }

  public Long getDateProvisioned() {
    return dateProvisioned;
  }

  public Integer getWifiSignalStrength() {
    return wifiSignalStrength;
  }

  public Integer getWifiLinkSpeed() {
    return wifiLinkSpeed;
  }

  public String getWifiAccessPointBssid() {
    return wifiAccessPointBssid;
  }

  public String getWirelessIpAddress() {
    return wirelessIpAddress;
  }

  public String getWirelessMacAddress() {
    return wirelessMacAddress;
  }

  public String getWiredIpAddress() {
    return wiredIpAddress;
  }

  public String getWiredMacAddress() {
    return wiredMacAddress;
  }

  /**
   * Returns the un-abstracted, complete {@code JamboardWritableFields} object.
   *
   * @return JamboardWritableFields Complete object containing only writable fields.
   */
  Model.JamboardWritableFields getWritableFields() {
    // Package-private; exposes the whole merged proto, not the nullable view given by the getters.
    return writableFields;
  }
}
