package com.google.apps.jam.shared.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * <pre>
 * JamConfigurationInfo - Contains data used to configure the jamboard.
 * </pre>
 */
@Deprecated
public interface JamConfigurationInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @return Whether the gvcMacAddress field is set.
   */
  @Deprecated
  boolean hasGvcMacAddress();
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @return The gvcMacAddress.
   */
  @Deprecated
  String getGvcMacAddress();
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @return The bytes for gvcMacAddress.
   */
  @Deprecated
  com.google.protobuf.ByteString
      getGvcMacAddressBytes();

  /**
   * @return Whether the gvcRobotAccount field is set.
   */
  @Deprecated
  boolean hasGvcRobotAccount();
  /**
   * @return The gvcRobotAccount.
   */
  @Deprecated
  String getGvcRobotAccount();
  /**
   * @return The bytes for gvcRobotAccount.
   */
  @Deprecated
  com.google.protobuf.ByteString
      getGvcRobotAccountBytes();

  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  List<KarmaSettingEntry.SettingEntry> 
      getJamSettingList();
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  KarmaSettingEntry.SettingEntry getJamSetting(int index);
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  int getJamSettingCount();
}
