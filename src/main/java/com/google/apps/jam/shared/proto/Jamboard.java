package com.google.apps.jam.shared.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Proto representation of the Jamboard device.
 */
public final class Jamboard extends GeneratedMessageLite<
    Jamboard, Jamboard.Builder> implements
    JamboardOrBuilder {
  private Jamboard() {
  }
  private int bitField0_;
  public static final int SERIAL_NUMBER_FIELD_NUMBER = 1;
  private String serialNumber_ = "";
  /**
   * @return Whether the serialNumber field is set.
   */
  @Override
  public boolean hasSerialNumber() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The serialNumber.
   */
  @Override
  public String getSerialNumber() {
    return serialNumber_;
  }
  /**
   * @return The bytes for serialNumber.
   */
  @Override
  public ByteString
      getSerialNumberBytes() {
    return ByteString.copyFromUtf8(serialNumber_);
  }
  /**
   * @param value The serialNumber to set.
   */
  private void setSerialNumber(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    serialNumber_ = value;
  }
  private void clearSerialNumber() {
    bitField0_ = (bitField0_ & ~0x00000001);
    serialNumber_ = getDefaultInstance().getSerialNumber();
  }
  /**
   * @param value The bytes for serialNumber to set.
   */
  private void setSerialNumberBytes(
      ByteString value) {
    serialNumber_ = value.toStringUtf8();
     bitField0_ |= 0x00000001;
  }

  public static final int ACCOUNT_GAIA_ID_FIELD_NUMBER = 2;
  private long accountGaiaId_;
  /**
   * @return Whether the accountGaiaId field is set.
   */
  @Override
  public boolean hasAccountGaiaId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The accountGaiaId.
   */
  @Override
  public long getAccountGaiaId() {
    return accountGaiaId_;
  }
  /**
   * @param value The accountGaiaId to set.
   */
  private void setAccountGaiaId(long value) {
    bitField0_ |= 0x00000002;
    accountGaiaId_ = value;
  }
  private void clearAccountGaiaId() {
    bitField0_ = (bitField0_ & ~0x00000002);
    accountGaiaId_ = 0L;
  }

  public static final int ACCOUNT_EMAIL_FIELD_NUMBER = 3;
  private String accountEmail_ = "";
  /**
   * @return Whether the accountEmail field is set.
   */
  @Override
  public boolean hasAccountEmail() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The accountEmail.
   */
  @Override
  public String getAccountEmail() {
    return accountEmail_;
  }
  /**
   * @return The bytes for accountEmail.
   */
  @Override
  public ByteString
      getAccountEmailBytes() {
    return ByteString.copyFromUtf8(accountEmail_);
  }
  /**
   * @param value The accountEmail to set.
   */
  private void setAccountEmail(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000004;
    accountEmail_ = value;
  }
  private void clearAccountEmail() {
    bitField0_ = (bitField0_ & ~0x00000004);
    accountEmail_ = getDefaultInstance().getAccountEmail();
  }
  /**
   * @param value The bytes for accountEmail to set.
   */
  private void setAccountEmailBytes(
      ByteString value) {
    accountEmail_ = value.toStringUtf8();
     bitField0_ |= 0x00000004;
  }

  public static final int CUSTOMER_ID_FIELD_NUMBER = 6;
  private long customerId_;
  /**
   * @return Whether the customerId field is set.
   */
  @Override
  public boolean hasCustomerId() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * @return The customerId.
   */
  @Override
  public long getCustomerId() {
    return customerId_;
  }
  /**
   * @param value The customerId to set.
   */
  private void setCustomerId(long value) {
    bitField0_ |= 0x00000008;
    customerId_ = value;
  }
  private void clearCustomerId() {
    bitField0_ = (bitField0_ & ~0x00000008);
    customerId_ = 0L;
  }

  public static final int LICENSING_STATE_FIELD_NUMBER = 24;
  private int licensingState_;
  /**
   * @return Whether the licensingState field is set.
   */
  @Override
  public boolean hasLicensingState() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * @return The licensingState.
   */
  @Override
  public LicensingState getLicensingState() {
    LicensingState result = LicensingState.forNumber(licensingState_);
    return result == null ? LicensingState.LICENSING_STATE_UNSPECIFIED : result;
  }
  /**
   * @param value The licensingState to set.
   */
  private void setLicensingState(LicensingState value) {
    licensingState_ = value.getNumber();
    bitField0_ |= 0x00000010;
  }
  private void clearLicensingState() {
    bitField0_ = (bitField0_ & ~0x00000010);
    licensingState_ = 0;
  }

  public static final int FDR_RESET_ID_FIELD_NUMBER = 7;
  private String fdrResetId_ = "";
  /**
   * @return Whether the fdrResetId field is set.
   */
  @Override
  public boolean hasFdrResetId() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * @return The fdrResetId.
   */
  @Override
  public String getFdrResetId() {
    return fdrResetId_;
  }
  /**
   * @return The bytes for fdrResetId.
   */
  @Override
  public ByteString
      getFdrResetIdBytes() {
    return ByteString.copyFromUtf8(fdrResetId_);
  }
  /**
   * @param value The fdrResetId to set.
   */
  private void setFdrResetId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000020;
    fdrResetId_ = value;
  }
  private void clearFdrResetId() {
    bitField0_ = (bitField0_ & ~0x00000020);
    fdrResetId_ = getDefaultInstance().getFdrResetId();
  }
  /**
   * @param value The bytes for fdrResetId to set.
   */
  private void setFdrResetIdBytes(
      ByteString value) {
    fdrResetId_ = value.toStringUtf8();
     bitField0_ |= 0x00000020;
  }

  public static final int LAST_HEARTBEAT_FIELD_NUMBER = 8;
  private long lastHeartbeat_;
  /**
   * @return Whether the lastHeartbeat field is set.
   */
  @Override
  public boolean hasLastHeartbeat() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * @return The lastHeartbeat.
   */
  @Override
  public long getLastHeartbeat() {
    return lastHeartbeat_;
  }
  /**
   * @param value The lastHeartbeat to set.
   */
  private void setLastHeartbeat(long value) {
    bitField0_ |= 0x00000040;
    lastHeartbeat_ = value;
  }
  private void clearLastHeartbeat() {
    bitField0_ = (bitField0_ & ~0x00000040);
    lastHeartbeat_ = 0L;
  }

  public static final int DEVICE_HARDWARE_INFORMATION_FIELD_NUMBER = 9;
  private KioskDevice.DeviceHardwareInformation deviceHardwareInformation_;
  /**
   * @return Whether the deviceHardwareInformation field is set.
   */
  @Override
  public boolean hasDeviceHardwareInformation() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * @return The deviceHardwareInformation.
   */
  @Override
  public KioskDevice.DeviceHardwareInformation getDeviceHardwareInformation() {
    return deviceHardwareInformation_ == null ? KioskDevice.DeviceHardwareInformation.getDefaultInstance() : deviceHardwareInformation_;
  }
  /**
   * @param value The deviceHardwareInformation to set.
   */
  private void setDeviceHardwareInformation(KioskDevice.DeviceHardwareInformation value) {
    value.getClass();
  deviceHardwareInformation_ = value;
    bitField0_ |= 0x00000080;
    }
  /**
   * @param value The deviceHardwareInformation to merge.
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeDeviceHardwareInformation(KioskDevice.DeviceHardwareInformation value) {
    value.getClass();
  if (deviceHardwareInformation_ != null &&
        deviceHardwareInformation_ != KioskDevice.DeviceHardwareInformation.getDefaultInstance()) {
      deviceHardwareInformation_ =
        KioskDevice.DeviceHardwareInformation.newBuilder(deviceHardwareInformation_).mergeFrom(value).buildPartial();
    } else {
      deviceHardwareInformation_ = value;
    }
    bitField0_ |= 0x00000080;
  }
  private void clearDeviceHardwareInformation() {  deviceHardwareInformation_ = null;
    bitField0_ = (bitField0_ & ~0x00000080);
  }

  public static final int CLIENT_HEALTH_STATE_FIELD_NUMBER = 10;
  private KioskHealthState.ClientHealthState clientHealthState_;
  /**
   * @return Whether the clientHealthState field is set.
   */
  @Override
  public boolean hasClientHealthState() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * @return The clientHealthState.
   */
  @Override
  public KioskHealthState.ClientHealthState getClientHealthState() {
    return clientHealthState_ == null ? KioskHealthState.ClientHealthState.getDefaultInstance() : clientHealthState_;
  }
  /**
   * @param value The clientHealthState to set.
   */
  private void setClientHealthState(KioskHealthState.ClientHealthState value) {
    value.getClass();
  clientHealthState_ = value;
    bitField0_ |= 0x00000100;
    }
  /**
   * @param value The clientHealthState to merge.
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeClientHealthState(KioskHealthState.ClientHealthState value) {
    value.getClass();
  if (clientHealthState_ != null &&
        clientHealthState_ != KioskHealthState.ClientHealthState.getDefaultInstance()) {
      clientHealthState_ =
        KioskHealthState.ClientHealthState.newBuilder(clientHealthState_).mergeFrom(value).buildPartial();
    } else {
      clientHealthState_ = value;
    }
    bitField0_ |= 0x00000100;
  }
  private void clearClientHealthState() {  clientHealthState_ = null;
    bitField0_ = (bitField0_ & ~0x00000100);
  }

  public static final int SERVER_CONFIGURATION_INFO_FIELD_NUMBER = 11;
  private ServerConfigurationInfo serverConfigurationInfo_;
  /**
   * @return Whether the serverConfigurationInfo field is set.
   */
  @Override
  public boolean hasServerConfigurationInfo() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * @return The serverConfigurationInfo.
   */
  @Override
  public ServerConfigurationInfo getServerConfigurationInfo() {
    return serverConfigurationInfo_ == null ? ServerConfigurationInfo.getDefaultInstance() : serverConfigurationInfo_;
  }
  /**
   * @param value The serverConfigurationInfo to set.
   */
  private void setServerConfigurationInfo(ServerConfigurationInfo value) {
    value.getClass();
  serverConfigurationInfo_ = value;
    bitField0_ |= 0x00000200;
    }
  /**
   * @param value The serverConfigurationInfo to merge.
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeServerConfigurationInfo(ServerConfigurationInfo value) {
    value.getClass();
  if (serverConfigurationInfo_ != null &&
        serverConfigurationInfo_ != ServerConfigurationInfo.getDefaultInstance()) {
      serverConfigurationInfo_ =
        ServerConfigurationInfo.newBuilder(serverConfigurationInfo_).mergeFrom(value).buildPartial();
    } else {
      serverConfigurationInfo_ = value;
    }
    bitField0_ |= 0x00000200;
  }
  private void clearServerConfigurationInfo() {  serverConfigurationInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000200);
  }

  public static final int ADMIN_SETTINGS_FIELD_NUMBER = 13;
  private Internal.ProtobufList<KarmaSettingEntry.SettingEntry> adminSettings_ = emptyProtobufList();
  @Override
  public List<KarmaSettingEntry.SettingEntry> getAdminSettingsList() {
    return adminSettings_;
  }
  public List<? extends KarmaSettingEntry.SettingEntryOrBuilder> 
      getAdminSettingsOrBuilderList() {
    return adminSettings_;
  }
  @Override
  public int getAdminSettingsCount() {
    return adminSettings_.size();
  }
  @Override
  public KarmaSettingEntry.SettingEntry getAdminSettings(int index) {
    return adminSettings_.get(index);
  }
  public KarmaSettingEntry.SettingEntryOrBuilder getAdminSettingsOrBuilder(
      int index) {
    return adminSettings_.get(index);
  }
  private void ensureAdminSettingsIsMutable() {
    Internal.ProtobufList<KarmaSettingEntry.SettingEntry> tmp = adminSettings_;
    if (!tmp.isModifiable()) {
      adminSettings_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setAdminSettings(
      int index, KarmaSettingEntry.SettingEntry value) {
    value.getClass();
  ensureAdminSettingsIsMutable();
    adminSettings_.set(index, value);
  }
  private void addAdminSettings(KarmaSettingEntry.SettingEntry value) {
    value.getClass();
  ensureAdminSettingsIsMutable();
    adminSettings_.add(value);
  }
  private void addAdminSettings(
      int index, KarmaSettingEntry.SettingEntry value) {
    value.getClass();
  ensureAdminSettingsIsMutable();
    adminSettings_.add(index, value);
  }
  private void addAllAdminSettings(
      Iterable<? extends KarmaSettingEntry.SettingEntry> values) {
    ensureAdminSettingsIsMutable();
    AbstractMessageLite.addAll(
        values, adminSettings_);
  }
  private void clearAdminSettings() {
    adminSettings_ = emptyProtobufList();
  }
  private void removeAdminSettings(int index) {
    ensureAdminSettingsIsMutable();
    adminSettings_.remove(index);
  }

  public static final int PAIRED_CFM_FIELD_NUMBER = 14;
  private String pairedCfm_ = "";
  /**
   * @return Whether the pairedCfm field is set.
   */
  @Override
  public boolean hasPairedCfm() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  /**
   * @return The pairedCfm.
   */
  @Override
  public String getPairedCfm() {
    return pairedCfm_;
  }
  /**
   * @return The bytes for pairedCfm.
   */
  @Override
  public ByteString
      getPairedCfmBytes() {
    return ByteString.copyFromUtf8(pairedCfm_);
  }
  /**
   * @param value The pairedCfm to set.
   */
  private void setPairedCfm(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000400;
    pairedCfm_ = value;
  }
  private void clearPairedCfm() {
    bitField0_ = (bitField0_ & ~0x00000400);
    pairedCfm_ = getDefaultInstance().getPairedCfm();
  }
  /**
   * @param value The bytes for pairedCfm to set.
   */
  private void setPairedCfmBytes(
      ByteString value) {
    pairedCfm_ = value.toStringUtf8();
     bitField0_ |= 0x00000400;
  }

  public static final int ACTIVATION_STATE_FIELD_NUMBER = 15;
  private int activationState_;
  /**
   * @return Whether the activationState field is set.
   */
  @Override
  public boolean hasActivationState() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  /**
   * @return The activationState.
   */
  @Override
  public ProvisionState getActivationState() {
    ProvisionState result = ProvisionState.forNumber(activationState_);
    return result == null ? ProvisionState.UNSPECIFIED : result;
  }
  /**
   * @param value The activationState to set.
   */
  private void setActivationState(ProvisionState value) {
    activationState_ = value.getNumber();
    bitField0_ |= 0x00000800;
  }
  private void clearActivationState() {
    bitField0_ = (bitField0_ & ~0x00000800);
    activationState_ = 0;
  }

  public static final int ACTIVATION_CODE_FIELD_NUMBER = 16;
  private String activationCode_ = "";
  /**
   * @return Whether the activationCode field is set.
   */
  @Override
  public boolean hasActivationCode() {
    return ((bitField0_ & 0x00001000) != 0);
  }
  /**
   * @return The activationCode.
   */
  @Override
  public String getActivationCode() {
    return activationCode_;
  }
  /**
   * @return The bytes for activationCode.
   */
  @Override
  public ByteString
      getActivationCodeBytes() {
    return ByteString.copyFromUtf8(activationCode_);
  }
  /**
   * @param value The activationCode to set.
   */
  private void setActivationCode(
      String value) {
    value.getClass();
  bitField0_ |= 0x00001000;
    activationCode_ = value;
  }
  private void clearActivationCode() {
    bitField0_ = (bitField0_ & ~0x00001000);
    activationCode_ = getDefaultInstance().getActivationCode();
  }
  /**
   * @param value The bytes for activationCode to set.
   */
  private void setActivationCodeBytes(
      ByteString value) {
    activationCode_ = value.toStringUtf8();
     bitField0_ |= 0x00001000;
  }

  public static final int ACTIVATION_CODE_TIMESTAMP_FIELD_NUMBER = 17;
  private long activationCodeTimestamp_;
  /**
   * @return Whether the activationCodeTimestamp field is set.
   */
  @Override
  public boolean hasActivationCodeTimestamp() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  /**
   * @return The activationCodeTimestamp.
   */
  @Override
  public long getActivationCodeTimestamp() {
    return activationCodeTimestamp_;
  }
  /**
   * @param value The activationCodeTimestamp to set.
   */
  private void setActivationCodeTimestamp(long value) {
    bitField0_ |= 0x00002000;
    activationCodeTimestamp_ = value;
  }
  private void clearActivationCodeTimestamp() {
    bitField0_ = (bitField0_ & ~0x00002000);
    activationCodeTimestamp_ = 0L;
  }

  public static final int HARDWARE_FIRST_CONTACT_TIME_FIELD_NUMBER = 18;
  private long hardwareFirstContactTime_;
  /**
   * @return Whether the hardwareFirstContactTime field is set.
   */
  @Override
  public boolean hasHardwareFirstContactTime() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  /**
   * @return The hardwareFirstContactTime.
   */
  @Override
  public long getHardwareFirstContactTime() {
    return hardwareFirstContactTime_;
  }
  /**
   * @param value The hardwareFirstContactTime to set.
   */
  private void setHardwareFirstContactTime(long value) {
    bitField0_ |= 0x00004000;
    hardwareFirstContactTime_ = value;
  }
  private void clearHardwareFirstContactTime() {
    bitField0_ = (bitField0_ & ~0x00004000);
    hardwareFirstContactTime_ = 0L;
  }

  public static final int AUTHORIZATION_TIME_FIELD_NUMBER = 19;
  private long authorizationTime_;
  /**
   * @return Whether the authorizationTime field is set.
   */
  @Override
  public boolean hasAuthorizationTime() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  /**
   * @return The authorizationTime.
   */
  @Override
  public long getAuthorizationTime() {
    return authorizationTime_;
  }
  /**
   * @param value The authorizationTime to set.
   */
  private void setAuthorizationTime(long value) {
    bitField0_ |= 0x00008000;
    authorizationTime_ = value;
  }
  private void clearAuthorizationTime() {
    bitField0_ = (bitField0_ & ~0x00008000);
    authorizationTime_ = 0L;
  }

  public static final int PROFILE_SETUP_COMPLETE_FIELD_NUMBER = 20;
  private boolean profileSetupComplete_;
  /**
   * @return Whether the profileSetupComplete field is set.
   */
  @Override
  public boolean hasProfileSetupComplete() {
    return ((bitField0_ & 0x00010000) != 0);
  }
  /**
   * @return The profileSetupComplete.
   */
  @Override
  public boolean getProfileSetupComplete() {
    return profileSetupComplete_;
  }
  /**
   * @param value The profileSetupComplete to set.
   */
  private void setProfileSetupComplete(boolean value) {
    bitField0_ |= 0x00010000;
    profileSetupComplete_ = value;
  }
  private void clearProfileSetupComplete() {
    bitField0_ = (bitField0_ & ~0x00010000);
    profileSetupComplete_ = false;
  }

  public static final int DEPROVISION_REQUEST_TIMESTAMP_FIELD_NUMBER = 21;
  private long deprovisionRequestTimestamp_;
  /**
   * @return Whether the deprovisionRequestTimestamp field is set.
   */
  @Override
  public boolean hasDeprovisionRequestTimestamp() {
    return ((bitField0_ & 0x00020000) != 0);
  }
  /**
   * @return The deprovisionRequestTimestamp.
   */
  @Override
  public long getDeprovisionRequestTimestamp() {
    return deprovisionRequestTimestamp_;
  }
  /**
   * @param value The deprovisionRequestTimestamp to set.
   */
  private void setDeprovisionRequestTimestamp(long value) {
    bitField0_ |= 0x00020000;
    deprovisionRequestTimestamp_ = value;
  }
  private void clearDeprovisionRequestTimestamp() {
    bitField0_ = (bitField0_ & ~0x00020000);
    deprovisionRequestTimestamp_ = 0L;
  }

  public static final int DEPRECATED_FACTORY_RESET_TIMESTAMP_FIELD_NUMBER = 22;
  private long deprecatedFactoryResetTimestamp_;
  /**
   * @return Whether the deprecatedFactoryResetTimestamp field is set.
   */
  @Override
  @Deprecated public boolean hasDeprecatedFactoryResetTimestamp() {
    return ((bitField0_ & 0x00040000) != 0);
  }
  /**
   * @return The deprecatedFactoryResetTimestamp.
   */
  @Override
  @Deprecated public long getDeprecatedFactoryResetTimestamp() {
    return deprecatedFactoryResetTimestamp_;
  }
  /**
   * @param value The deprecatedFactoryResetTimestamp to set.
   */
  @Deprecated private void setDeprecatedFactoryResetTimestamp(long value) {
    bitField0_ |= 0x00040000;
    deprecatedFactoryResetTimestamp_ = value;
  }
  @Deprecated private void clearDeprecatedFactoryResetTimestamp() {
    bitField0_ = (bitField0_ & ~0x00040000);
    deprecatedFactoryResetTimestamp_ = 0L;
  }

  public static final int DEPRECATED_FACTORY_RESET_REASON_FIELD_NUMBER = 23;
  private String deprecatedFactoryResetReason_ = "";
  /**
   * @return Whether the deprecatedFactoryResetReason field is set.
   */
  @Override
  @Deprecated public boolean hasDeprecatedFactoryResetReason() {
    return ((bitField0_ & 0x00080000) != 0);
  }
  /**
   * @return The deprecatedFactoryResetReason.
   */
  @Override
  @Deprecated public String getDeprecatedFactoryResetReason() {
    return deprecatedFactoryResetReason_;
  }
  /**
   * @return The bytes for deprecatedFactoryResetReason.
   */
  @Override
  @Deprecated public ByteString
      getDeprecatedFactoryResetReasonBytes() {
    return ByteString.copyFromUtf8(deprecatedFactoryResetReason_);
  }
  /**
   * @param value The deprecatedFactoryResetReason to set.
   */
  @Deprecated private void setDeprecatedFactoryResetReason(
      String value) {
    value.getClass();
  bitField0_ |= 0x00080000;
    deprecatedFactoryResetReason_ = value;
  }
  @Deprecated private void clearDeprecatedFactoryResetReason() {
    bitField0_ = (bitField0_ & ~0x00080000);
    deprecatedFactoryResetReason_ = getDefaultInstance().getDeprecatedFactoryResetReason();
  }
  /**
   * @param value The bytes for deprecatedFactoryResetReason to set.
   */
  @Deprecated private void setDeprecatedFactoryResetReasonBytes(
      ByteString value) {
    deprecatedFactoryResetReason_ = value.toStringUtf8();
     bitField0_ |= 0x00080000;
  }

  public static final int PAIRED_CALENDAR_FIELD_NUMBER = 25;
  private String pairedCalendar_ = "";
  /**
   * @return Whether the pairedCalendar field is set.
   */
  @Override
  public boolean hasPairedCalendar() {
    return ((bitField0_ & 0x00100000) != 0);
  }
  /**
   * @return The pairedCalendar.
   */
  @Override
  public String getPairedCalendar() {
    return pairedCalendar_;
  }
  /**
   * @return The bytes for pairedCalendar.
   */
  @Override
  public ByteString
      getPairedCalendarBytes() {
    return ByteString.copyFromUtf8(pairedCalendar_);
  }
  /**
   * @param value The pairedCalendar to set.
   */
  private void setPairedCalendar(
      String value) {
    value.getClass();
  bitField0_ |= 0x00100000;
    pairedCalendar_ = value;
  }
  private void clearPairedCalendar() {
    bitField0_ = (bitField0_ & ~0x00100000);
    pairedCalendar_ = getDefaultInstance().getPairedCalendar();
  }
  /**
   * @param value The bytes for pairedCalendar to set.
   */
  private void setPairedCalendarBytes(
      ByteString value) {
    pairedCalendar_ = value.toStringUtf8();
     bitField0_ |= 0x00100000;
  }

  public static Jamboard parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Jamboard parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Jamboard parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Jamboard parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Jamboard parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Jamboard parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Jamboard parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Jamboard parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Jamboard parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Jamboard parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Jamboard parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Jamboard parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Jamboard prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Jamboard, Builder> implements
      JamboardOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasSerialNumber() {
      return instance.hasSerialNumber();
    }
    /**
     * @return The serialNumber.
     */
    @Override
    public String getSerialNumber() {
      return instance.getSerialNumber();
    }
    /**
     * @return The bytes for serialNumber.
     */
    @Override
    public ByteString
        getSerialNumberBytes() {
      return instance.getSerialNumberBytes();
    }
    /**
     * @param value The serialNumber to set.
     * @return This builder for chaining.
     */
    public Builder setSerialNumber(
        String value) {
      copyOnWrite();
      instance.setSerialNumber(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSerialNumber() {
      copyOnWrite();
      instance.clearSerialNumber();
      return this;
    }
    /**
     * @param value The bytes for serialNumber to set.
     * @return This builder for chaining.
     */
    public Builder setSerialNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSerialNumberBytes(value);
      return this;
    }

    @Override
    public boolean hasAccountGaiaId() {
      return instance.hasAccountGaiaId();
    }
    /**
     * @return The accountGaiaId.
     */
    @Override
    public long getAccountGaiaId() {
      return instance.getAccountGaiaId();
    }
    /**
     * @param value The accountGaiaId to set.
     * @return This builder for chaining.
     */
    public Builder setAccountGaiaId(long value) {
      copyOnWrite();
      instance.setAccountGaiaId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAccountGaiaId() {
      copyOnWrite();
      instance.clearAccountGaiaId();
      return this;
    }

    @Override
    public boolean hasAccountEmail() {
      return instance.hasAccountEmail();
    }
    /**
     * @return The accountEmail.
     */
    @Override
    public String getAccountEmail() {
      return instance.getAccountEmail();
    }
    /**
     * @return The bytes for accountEmail.
     */
    @Override
    public ByteString
        getAccountEmailBytes() {
      return instance.getAccountEmailBytes();
    }
    /**
     * @param value The accountEmail to set.
     * @return This builder for chaining.
     */
    public Builder setAccountEmail(
        String value) {
      copyOnWrite();
      instance.setAccountEmail(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAccountEmail() {
      copyOnWrite();
      instance.clearAccountEmail();
      return this;
    }
    /**
     * @param value The bytes for accountEmail to set.
     * @return This builder for chaining.
     */
    public Builder setAccountEmailBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAccountEmailBytes(value);
      return this;
    }

    @Override
    public boolean hasCustomerId() {
      return instance.hasCustomerId();
    }
    /**
     * @return The customerId.
     */
    @Override
    public long getCustomerId() {
      return instance.getCustomerId();
    }
    /**
     * @param value The customerId to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerId(long value) {
      copyOnWrite();
      instance.setCustomerId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCustomerId() {
      copyOnWrite();
      instance.clearCustomerId();
      return this;
    }

    @Override
    public boolean hasLicensingState() {
      return instance.hasLicensingState();
    }
    /**
     * @return The licensingState.
     */
    @Override
    public LicensingState getLicensingState() {
      return instance.getLicensingState();
    }
    /**
     * @param value The licensingState to set.
     * @return This builder for chaining.
     */
    public Builder setLicensingState(LicensingState value) {
      copyOnWrite();
      instance.setLicensingState(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLicensingState() {
      copyOnWrite();
      instance.clearLicensingState();
      return this;
    }

    @Override
    public boolean hasFdrResetId() {
      return instance.hasFdrResetId();
    }
    /**
     * @return The fdrResetId.
     */
    @Override
    public String getFdrResetId() {
      return instance.getFdrResetId();
    }
    /**
     * @return The bytes for fdrResetId.
     */
    @Override
    public ByteString
        getFdrResetIdBytes() {
      return instance.getFdrResetIdBytes();
    }
    /**
     * @param value The fdrResetId to set.
     * @return This builder for chaining.
     */
    public Builder setFdrResetId(
        String value) {
      copyOnWrite();
      instance.setFdrResetId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearFdrResetId() {
      copyOnWrite();
      instance.clearFdrResetId();
      return this;
    }
    /**
     * @param value The bytes for fdrResetId to set.
     * @return This builder for chaining.
     */
    public Builder setFdrResetIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFdrResetIdBytes(value);
      return this;
    }

    @Override
    public boolean hasLastHeartbeat() {
      return instance.hasLastHeartbeat();
    }
    /**
     * @return The lastHeartbeat.
     */
    @Override
    public long getLastHeartbeat() {
      return instance.getLastHeartbeat();
    }
    /**
     * @param value The lastHeartbeat to set.
     * @return This builder for chaining.
     */
    public Builder setLastHeartbeat(long value) {
      copyOnWrite();
      instance.setLastHeartbeat(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLastHeartbeat() {
      copyOnWrite();
      instance.clearLastHeartbeat();
      return this;
    }

    @Override
    public boolean hasDeviceHardwareInformation() {
      return instance.hasDeviceHardwareInformation();
    }
    /**
     * @return The deviceHardwareInformation.
     */
    @Override
    public KioskDevice.DeviceHardwareInformation getDeviceHardwareInformation() {
      return instance.getDeviceHardwareInformation();
    }
    /**
     * @param value The deviceHardwareInformation to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceHardwareInformation(KioskDevice.DeviceHardwareInformation value) {
      copyOnWrite();
      instance.setDeviceHardwareInformation(value);
      return this;
    }
    /**
     * @param builderForValue The builder of the deviceHardwareInformation to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceHardwareInformation(
        KioskDevice.DeviceHardwareInformation.Builder builderForValue) {
      copyOnWrite();
      instance.setDeviceHardwareInformation(builderForValue.build());
      return this;
    }
    /**
     * @param value The deviceHardwareInformation to merge.
     * @return This builder for chaining.
     */
    public Builder mergeDeviceHardwareInformation(KioskDevice.DeviceHardwareInformation value) {
      copyOnWrite();
      instance.mergeDeviceHardwareInformation(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearDeviceHardwareInformation() {
      copyOnWrite();
      instance.clearDeviceHardwareInformation();
      return this;
    }

    @Override
    public boolean hasClientHealthState() {
      return instance.hasClientHealthState();
    }
    /**
     * @return The clientHealthState.
     */
    @Override
    public KioskHealthState.ClientHealthState getClientHealthState() {
      return instance.getClientHealthState();
    }
    /**
     * @param value The clientHealthState to set.
     * @return This builder for chaining.
     */
    public Builder setClientHealthState(KioskHealthState.ClientHealthState value) {
      copyOnWrite();
      instance.setClientHealthState(value);
      return this;
    }
    /**
     * @param builderForValue The builder of the clientHealthState to set.
     * @return This builder for chaining.
     */
    public Builder setClientHealthState(
        KioskHealthState.ClientHealthState.Builder builderForValue) {
      copyOnWrite();
      instance.setClientHealthState(builderForValue.build());
      return this;
    }
    /**
     * @param value The clientHealthState to merge.
     * @return This builder for chaining.
     */
    public Builder mergeClientHealthState(KioskHealthState.ClientHealthState value) {
      copyOnWrite();
      instance.mergeClientHealthState(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearClientHealthState() {
      copyOnWrite();
      instance.clearClientHealthState();
      return this;
    }

    @Override
    public boolean hasServerConfigurationInfo() {
      return instance.hasServerConfigurationInfo();
    }
    /**
     * @return The serverConfigurationInfo.
     */
    @Override
    public ServerConfigurationInfo getServerConfigurationInfo() {
      return instance.getServerConfigurationInfo();
    }
    /**
     * @param value The serverConfigurationInfo to set.
     * @return This builder for chaining.
     */
    public Builder setServerConfigurationInfo(ServerConfigurationInfo value) {
      copyOnWrite();
      instance.setServerConfigurationInfo(value);
      return this;
    }
    /**
     * @param builderForValue The builder of the serverConfigurationInfo to set.
     * @return This builder for chaining.
     */
    public Builder setServerConfigurationInfo(
        ServerConfigurationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setServerConfigurationInfo(builderForValue.build());
      return this;
    }
    /**
     * @param value The serverConfigurationInfo to merge.
     * @return This builder for chaining.
     */
    public Builder mergeServerConfigurationInfo(ServerConfigurationInfo value) {
      copyOnWrite();
      instance.mergeServerConfigurationInfo(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearServerConfigurationInfo() {
      copyOnWrite();
      instance.clearServerConfigurationInfo();
      return this;
    }

    @Override
    public List<KarmaSettingEntry.SettingEntry> getAdminSettingsList() {
      return Collections.unmodifiableList(
          instance.getAdminSettingsList());
    }
    @Override
    public int getAdminSettingsCount() {
      return instance.getAdminSettingsCount();
    }
    @Override
    public KarmaSettingEntry.SettingEntry getAdminSettings(int index) {
      return instance.getAdminSettings(index);
    }
    public Builder setAdminSettings(
        int index, KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.setAdminSettings(index, value);
      return this;
    }
    public Builder setAdminSettings(
        int index, KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.setAdminSettings(index, builderForValue.build());
      return this;
    }
    public Builder addAdminSettings(KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.addAdminSettings(value);
      return this;
    }
    public Builder addAdminSettings(
        int index, KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.addAdminSettings(index, value);
      return this;
    }
    public Builder addAdminSettings(
        KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addAdminSettings(builderForValue.build());
      return this;
    }
    public Builder addAdminSettings(
        int index, KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addAdminSettings(index, builderForValue.build());
      return this;
    }
    public Builder addAllAdminSettings(
        Iterable<? extends KarmaSettingEntry.SettingEntry> values) {
      copyOnWrite();
      instance.addAllAdminSettings(values);
      return this;
    }
    public Builder clearAdminSettings() {
      copyOnWrite();
      instance.clearAdminSettings();
      return this;
    }
    public Builder removeAdminSettings(int index) {
      copyOnWrite();
      instance.removeAdminSettings(index);
      return this;
    }

    @Override
    public boolean hasPairedCfm() {
      return instance.hasPairedCfm();
    }
    /**
     * @return The pairedCfm.
     */
    @Override
    public String getPairedCfm() {
      return instance.getPairedCfm();
    }
    /**
     * @return The bytes for pairedCfm.
     */
    @Override
    public ByteString
        getPairedCfmBytes() {
      return instance.getPairedCfmBytes();
    }
    /**
     * @param value The pairedCfm to set.
     * @return This builder for chaining.
     */
    public Builder setPairedCfm(
        String value) {
      copyOnWrite();
      instance.setPairedCfm(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPairedCfm() {
      copyOnWrite();
      instance.clearPairedCfm();
      return this;
    }
    /**
     * @param value The bytes for pairedCfm to set.
     * @return This builder for chaining.
     */
    public Builder setPairedCfmBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPairedCfmBytes(value);
      return this;
    }

    @Override
    public boolean hasActivationState() {
      return instance.hasActivationState();
    }
    /**
     * @return The activationState.
     */
    @Override
    public ProvisionState getActivationState() {
      return instance.getActivationState();
    }
    /**
     * @param value The activationState to set.
     * @return This builder for chaining.
     */
    public Builder setActivationState(ProvisionState value) {
      copyOnWrite();
      instance.setActivationState(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearActivationState() {
      copyOnWrite();
      instance.clearActivationState();
      return this;
    }

    @Override
    public boolean hasActivationCode() {
      return instance.hasActivationCode();
    }
    /**
     * @return The activationCode.
     */
    @Override
    public String getActivationCode() {
      return instance.getActivationCode();
    }
    /**
     * @return The bytes for activationCode.
     */
    @Override
    public ByteString
        getActivationCodeBytes() {
      return instance.getActivationCodeBytes();
    }
    /**
     * @param value The activationCode to set.
     * @return This builder for chaining.
     */
    public Builder setActivationCode(
        String value) {
      copyOnWrite();
      instance.setActivationCode(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearActivationCode() {
      copyOnWrite();
      instance.clearActivationCode();
      return this;
    }
    /**
     * @param value The bytes for activationCode to set.
     * @return This builder for chaining.
     */
    public Builder setActivationCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setActivationCodeBytes(value);
      return this;
    }

    @Override
    public boolean hasActivationCodeTimestamp() {
      return instance.hasActivationCodeTimestamp();
    }
    /**
     * @return The activationCodeTimestamp.
     */
    @Override
    public long getActivationCodeTimestamp() {
      return instance.getActivationCodeTimestamp();
    }
    /**
     * @param value The activationCodeTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setActivationCodeTimestamp(long value) {
      copyOnWrite();
      instance.setActivationCodeTimestamp(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearActivationCodeTimestamp() {
      copyOnWrite();
      instance.clearActivationCodeTimestamp();
      return this;
    }

    @Override
    public boolean hasHardwareFirstContactTime() {
      return instance.hasHardwareFirstContactTime();
    }
    /**
     * @return The hardwareFirstContactTime.
     */
    @Override
    public long getHardwareFirstContactTime() {
      return instance.getHardwareFirstContactTime();
    }
    /**
     * @param value The hardwareFirstContactTime to set.
     * @return This builder for chaining.
     */
    public Builder setHardwareFirstContactTime(long value) {
      copyOnWrite();
      instance.setHardwareFirstContactTime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearHardwareFirstContactTime() {
      copyOnWrite();
      instance.clearHardwareFirstContactTime();
      return this;
    }

    @Override
    public boolean hasAuthorizationTime() {
      return instance.hasAuthorizationTime();
    }
    /**
     * @return The authorizationTime.
     */
    @Override
    public long getAuthorizationTime() {
      return instance.getAuthorizationTime();
    }
    /**
     * @param value The authorizationTime to set.
     * @return This builder for chaining.
     */
    public Builder setAuthorizationTime(long value) {
      copyOnWrite();
      instance.setAuthorizationTime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAuthorizationTime() {
      copyOnWrite();
      instance.clearAuthorizationTime();
      return this;
    }

    @Override
    public boolean hasProfileSetupComplete() {
      return instance.hasProfileSetupComplete();
    }
    /**
     * @return The profileSetupComplete.
     */
    @Override
    public boolean getProfileSetupComplete() {
      return instance.getProfileSetupComplete();
    }
    /**
     * @param value The profileSetupComplete to set.
     * @return This builder for chaining.
     */
    public Builder setProfileSetupComplete(boolean value) {
      copyOnWrite();
      instance.setProfileSetupComplete(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearProfileSetupComplete() {
      copyOnWrite();
      instance.clearProfileSetupComplete();
      return this;
    }

    @Override
    public boolean hasDeprovisionRequestTimestamp() {
      return instance.hasDeprovisionRequestTimestamp();
    }
    /**
     * @return The deprovisionRequestTimestamp.
     */
    @Override
    public long getDeprovisionRequestTimestamp() {
      return instance.getDeprovisionRequestTimestamp();
    }
    /**
     * @param value The deprovisionRequestTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setDeprovisionRequestTimestamp(long value) {
      copyOnWrite();
      instance.setDeprovisionRequestTimestamp(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearDeprovisionRequestTimestamp() {
      copyOnWrite();
      instance.clearDeprovisionRequestTimestamp();
      return this;
    }

    @Override
    @Deprecated public boolean hasDeprecatedFactoryResetTimestamp() {
      return instance.hasDeprecatedFactoryResetTimestamp();
    }
    /**
     * @return The deprecatedFactoryResetTimestamp.
     */
    @Override
    @Deprecated public long getDeprecatedFactoryResetTimestamp() {
      return instance.getDeprecatedFactoryResetTimestamp();
    }
    /**
     * @param value The deprecatedFactoryResetTimestamp to set.
     * @return This builder for chaining.
     */
    @Deprecated public Builder setDeprecatedFactoryResetTimestamp(long value) {
      copyOnWrite();
      instance.setDeprecatedFactoryResetTimestamp(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    @Deprecated public Builder clearDeprecatedFactoryResetTimestamp() {
      copyOnWrite();
      instance.clearDeprecatedFactoryResetTimestamp();
      return this;
    }

    @Override
    @Deprecated public boolean hasDeprecatedFactoryResetReason() {
      return instance.hasDeprecatedFactoryResetReason();
    }
    /**
     * @return The deprecatedFactoryResetReason.
     */
    @Override
    @Deprecated public String getDeprecatedFactoryResetReason() {
      return instance.getDeprecatedFactoryResetReason();
    }
    /**
     * @return The bytes for deprecatedFactoryResetReason.
     */
    @Override
    @Deprecated public ByteString
        getDeprecatedFactoryResetReasonBytes() {
      return instance.getDeprecatedFactoryResetReasonBytes();
    }
    /**
     * @param value The deprecatedFactoryResetReason to set.
     * @return This builder for chaining.
     */
    @Deprecated public Builder setDeprecatedFactoryResetReason(
        String value) {
      copyOnWrite();
      instance.setDeprecatedFactoryResetReason(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    @Deprecated public Builder clearDeprecatedFactoryResetReason() {
      copyOnWrite();
      instance.clearDeprecatedFactoryResetReason();
      return this;
    }
    /**
     * @param value The bytes for deprecatedFactoryResetReason to set.
     * @return This builder for chaining.
     */
    @Deprecated public Builder setDeprecatedFactoryResetReasonBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDeprecatedFactoryResetReasonBytes(value);
      return this;
    }

    @Override
    public boolean hasPairedCalendar() {
      return instance.hasPairedCalendar();
    }
    /**
     * @return The pairedCalendar.
     */
    @Override
    public String getPairedCalendar() {
      return instance.getPairedCalendar();
    }
    /**
     * @return The bytes for pairedCalendar.
     */
    @Override
    public ByteString
        getPairedCalendarBytes() {
      return instance.getPairedCalendarBytes();
    }
    /**
     * @param value The pairedCalendar to set.
     * @return This builder for chaining.
     */
    public Builder setPairedCalendar(
        String value) {
      copyOnWrite();
      instance.setPairedCalendar(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPairedCalendar() {
      copyOnWrite();
      instance.clearPairedCalendar();
      return this;
    }
    /**
     * @param value The bytes for pairedCalendar to set.
     * @return This builder for chaining.
     */
    public Builder setPairedCalendarBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPairedCalendarBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Jamboard();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "serialNumber_",
            "accountGaiaId_",
            "accountEmail_",
            "customerId_",
            "fdrResetId_",
            "lastHeartbeat_",
            "deviceHardwareInformation_",
            "clientHealthState_",
            "serverConfigurationInfo_",
            "adminSettings_",
            KarmaSettingEntry.SettingEntry.class,
            "pairedCfm_",
            "activationState_",
            ProvisionState.internalGetVerifier(),
            "activationCode_",
            "activationCodeTimestamp_",
            "hardwareFirstContactTime_",
            "authorizationTime_",
            "profileSetupComplete_",
            "deprovisionRequestTimestamp_",
            "deprecatedFactoryResetTimestamp_",
            "deprecatedFactoryResetReason_",
            "licensingState_",
            LicensingState.internalGetVerifier(),
            "pairedCalendar_",
          };
          String info =
              "\u0001\u0016\u0000\u0001\u0001\u0019\u0016\u0000\u0001\u0000\u0001\u1008\u0000" +
              "\u0002\u1002\u0001\u0003\u1008\u0002\u0006\u1002\u0003\u0007\u1008\u0005\b\u1002" +
              "\u0006\t\u1009\u0007\n\u1009\b\u000b\u1009\t\r\u001b\u000e\u1008\n\u000f\u100c" +
              "\u000b\u0010\u1008\f\u0011\u1002\r\u0012\u1002\u000e\u0013\u1002\u000f\u0014\u1007" +
              "\u0010\u0015\u1002\u0011\u0016\u1002\u0012\u0017\u1008\u0013\u0018\u100c\u0004" +
              "\u0019\u1008\u0014";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Jamboard> parser = PARSER;
        if (parser == null) {
          synchronized (Jamboard.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Jamboard>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Jamboard DEFAULT_INSTANCE;
  static {
    Jamboard defaultInstance = new Jamboard();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Jamboard.class, defaultInstance);
  }

  public static Jamboard getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Jamboard> PARSER;

  public static Parser<Jamboard> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public enum LicensingState
      implements Internal.EnumLite {
    LICENSING_STATE_UNSPECIFIED(0),
    LICENSE_ENROLLED(1),
    LICENSE_SUSPENDED(3),
    LICENSE_NOT_ENROLLED(2),
    ;

    public static final int LICENSING_STATE_UNSPECIFIED_VALUE = 0;
    public static final int LICENSE_ENROLLED_VALUE = 1;
    public static final int LICENSE_SUSPENDED_VALUE = 3;
    public static final int LICENSE_NOT_ENROLLED_VALUE = 2;

    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if unknown.
     */
    public static LicensingState forNumber(int value) {
      switch (value) {
        case 0: return LICENSING_STATE_UNSPECIFIED;
        case 1: return LICENSE_ENROLLED;
        case 2: return LICENSE_NOT_ENROLLED;
        case 3: return LICENSE_SUSPENDED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<LicensingState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        LicensingState> internalValueMap =
          new Internal.EnumLiteMap<LicensingState>() {
            @Override
            public LicensingState findValueByNumber(int number) {
              return LicensingState.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return LicensingStateVerifier.INSTANCE;
    }

    private static final class LicensingStateVerifier implements
         Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new LicensingStateVerifier();
            @Override
            public boolean isInRange(int number) {
              return LicensingState.forNumber(number) != null;
            }
          };

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder("<");
      result.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      result.append(" number=").append(getNumber());
      return result.append(" name=").append(name()).append('>').toString();
    }

    private final int value;

    LicensingState(int value) {
      this.value = value;
    }
  }

  public enum ProvisionState
      implements Internal.EnumLite {
    UNSPECIFIED(0),
    PENDING(1),
    PROVISION_REQUESTED(6),
    AUTHORIZED(4),
    ACTIVE(2),
    DEPROVISION_REQUESTED(7),
    DEPROVISIONED(3),
    ;

    public static final int UNSPECIFIED_VALUE = 0;
    public static final int PENDING_VALUE = 1;
    public static final int PROVISION_REQUESTED_VALUE = 6;
    public static final int AUTHORIZED_VALUE = 4;
    public static final int ACTIVE_VALUE = 2;
    public static final int DEPROVISION_REQUESTED_VALUE = 7;
    public static final int DEPROVISIONED_VALUE = 3;

    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if unknown.
     */
    public static ProvisionState forNumber(int value) {
      switch (value) {
        case 0: return UNSPECIFIED;
        case 1: return PENDING;
        case 2: return ACTIVE;
        case 3: return DEPROVISIONED;
        case 4: return AUTHORIZED;
        case 6: return PROVISION_REQUESTED;
        case 7: return DEPROVISION_REQUESTED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ProvisionState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ProvisionState> internalValueMap =
          new Internal.EnumLiteMap<ProvisionState>() {
            @Override
            public ProvisionState findValueByNumber(int number) {
              return ProvisionState.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return ProvisionStateVerifier.INSTANCE;
    }

    private static final class ProvisionStateVerifier implements
         Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ProvisionStateVerifier();
            @Override
            public boolean isInRange(int number) {
              return ProvisionState.forNumber(number) != null;
            }
          };

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder("<");
      result.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      result.append(" number=").append(getNumber());
      return result.append(" name=").append(name()).append('>').toString();
    }

    private final int value;

    ProvisionState(int value) {
      this.value = value;
    }
  }
}
