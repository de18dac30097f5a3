/*
 * Read-only accessors that both ServerConfigurationInfo and its Builder implement, covering two
 * optional submessages and the repeated board settings.
 */
package com.google.apps.jam.shared.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ServerConfigurationInfoOrBuilder
    extends MessageLiteOrBuilder {

  @java.lang.Deprecated boolean hasJamConfigurationInfo();
  @java.lang.Deprecated JamConfigurationInfo getJamConfigurationInfo();

  List<KarmaSettingEntry.SettingEntry> 
      getBoardSettingList();
  KarmaSettingEntry.SettingEntry getBoardSetting(int index);
  int getBoardSettingCount();

  /**
   * Check presence here, since the getter returns the default instance rather than null when
   * unset.
   */
  boolean hasPairedDeviceInfo();
  PairedDeviceInfo getPairedDeviceInfo();
}
