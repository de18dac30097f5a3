package com.google.apps.jam.shared.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only accessors for a Jamboard record. No setters are declared, so this type alone gives no
 * way to change the data. Each singular field pairs a has-check with its getter, because the
 * getter alone cannot tell an unset field from one set to its default value. Each string field
 * also has a Bytes getter that returns its UTF-8 encoded form.
 */
public interface JamboardOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return Whether the deviceHardwareInformation field is set.
   */
  boolean hasDeviceHardwareInformation();
  /**
   * @return The deviceHardwareInformation.
   */
  KioskDevice.DeviceHardwareInformation getDeviceHardwareInformation();

  /**
   * @return Whether the accountEmail field is set.
   */
  boolean hasAccountEmail();
  /**
   * @return The accountEmail.
   */
  String getAccountEmail();
  /**
   * @return The bytes for accountEmail.
   */
  com.google.protobuf.ByteString
      getAccountEmailBytes();

  /**
   * @return Whether the deprecatedFactoryResetTimestamp field is set.
   */
  @Deprecated
  boolean hasDeprecatedFactoryResetTimestamp();
  /**
   * @return The deprecatedFactoryResetTimestamp.
   */
  @Deprecated
  long getDeprecatedFactoryResetTimestamp();

  /**
   * @return Whether the authorizationTime field is set.
   */
  boolean hasAuthorizationTime();
  /**
   * @return The authorizationTime.
   */
  long getAuthorizationTime();

  /**
   * @return Whether the lastHeartbeat field is set.
   */
  boolean hasLastHeartbeat();
  /**
   * @return The lastHeartbeat.
   */
  long getLastHeartbeat();

  /**
   * @return Whether the profileSetupComplete field is set.
   */
  boolean hasProfileSetupComplete();
  /**
   * @return The profileSetupComplete.
   */
  boolean getProfileSetupComplete();

  /**
   * @return Whether the pairedCfm field is set.
   */
  boolean hasPairedCfm();
  /**
   * @return The pairedCfm.
   */
  String getPairedCfm();
  /**
   * @return The bytes for pairedCfm.
   */
  com.google.protobuf.ByteString
      getPairedCfmBytes();

  /**
   * @return Whether the serverConfigurationInfo field is set.
   */
  boolean hasServerConfigurationInfo();
  /**
   * @return The serverConfigurationInfo.
   */
  ServerConfigurationInfo getServerConfigurationInfo();

  /**
   * @return Whether the activationCode field is set.
   */
  boolean hasActivationCode();
  /**
   * @return The activationCode.
   */
  String getActivationCode();
  /**
   * @return The bytes for activationCode.
   */
  com.google.protobuf.ByteString
      getActivationCodeBytes();

  /**
   * @return Whether the activationCodeTimestamp field is set.
   */
  boolean hasActivationCodeTimestamp();
  /**
   * @return The activationCodeTimestamp.
   */
  long getActivationCodeTimestamp();

  /**
   * @return Whether the clientHealthState field is set.
   */
  boolean hasClientHealthState();
  /**
   * @return The clientHealthState.
   */
  KioskHealthState.ClientHealthState getClientHealthState();

  /**
   * @return Whether the serialNumber field is set.
   */
  boolean hasSerialNumber();
  /**
   * @return The serialNumber.
   */
  String getSerialNumber();
  /**
   * @return The bytes for serialNumber.
   */
  com.google.protobuf.ByteString
      getSerialNumberBytes();

  /**
   * @return Whether the activationState field is set.
   */
  boolean hasActivationState();
  /**
   * @return The activationState.
   */
  Jamboard.ProvisionState getActivationState();

  /**
   * @return Whether the deprecatedFactoryResetReason field is set.
   */
  @Deprecated
  boolean hasDeprecatedFactoryResetReason();
  /**
   * @return The deprecatedFactoryResetReason.
   */
  @Deprecated
  String getDeprecatedFactoryResetReason();
  /**
   * @return The bytes for deprecatedFactoryResetReason.
   */
  @Deprecated
  com.google.protobuf.ByteString
      getDeprecatedFactoryResetReasonBytes();

  /**
   * @return Whether the licensingState field is set.
   */
  boolean hasLicensingState();
  /**
   * @return The licensingState.
   */
  Jamboard.LicensingState getLicensingState();

  /**
   * @return Whether the hardwareFirstContactTime field is set.
   */
  boolean hasHardwareFirstContactTime();
  /**
   * @return The hardwareFirstContactTime.
   */
  long getHardwareFirstContactTime();

  /**
   * @return Whether the fdrResetId field is set.
   */
  boolean hasFdrResetId();
  /**
   * @return The fdrResetId.
   */
  String getFdrResetId();
  /**
   * @return The bytes for fdrResetId.
   */
  com.google.protobuf.ByteString
      getFdrResetIdBytes();

  /**
   * @return Whether the deprovisionRequestTimestamp field is set.
   */
  boolean hasDeprovisionRequestTimestamp();
  /**
   * @return The deprovisionRequestTimestamp.
   */
  long getDeprovisionRequestTimestamp();

  /**
   * @return Whether the customerId field is set.
   */
  boolean hasCustomerId();
  /**
   * @return The customerId.
   */
  long getCustomerId();

  /**
   * Admin settings are a repeated field with no has-check. An empty list means no settings were
   * given, and entries keep the order in which they were added.
   */
  List<KarmaSettingEntry.SettingEntry> 
      getAdminSettingsList();
  /**
   * Valid indexes run from 0 to getAdminSettingsCount() minus one. For example, a list of three
   * entries accepts 0, 1 and 2.
   */
  KarmaSettingEntry.SettingEntry getAdminSettings(int index);
  /**
   * Matches the number of entries in getAdminSettingsList(), so it is zero when no settings are
   * present.
   */
  int getAdminSettingsCount();

  /**
   * @return Whether the pairedCalendar field is set.
   */
  boolean hasPairedCalendar();
  /**
   * @return The pairedCalendar.
   */
  String getPairedCalendar();
  /**
   * @return The bytes for pairedCalendar.
   */
  com.google.protobuf.ByteString
      getPairedCalendarBytes();

  /**
   * @return Whether the accountGaiaId field is set.
   */
  boolean hasAccountGaiaId();
  /**
   * @return The accountGaiaId.
   */
  long getAccountGaiaId();
}
