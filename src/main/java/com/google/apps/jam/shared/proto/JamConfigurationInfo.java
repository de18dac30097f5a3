package com.google.apps.jam.shared.proto;

import com.google.protobuf.Internal;

import java.util.List;

/**
 * <pre>
 * JamConfigurationInfo - Contains data used to configure the jamboard.
 * </pre>
 */
@Deprecated
public final class JamConfigurationInfo extends
    com.google.protobuf.GeneratedMessageLite<
        JamConfigurationInfo, JamConfigurationInfo.Builder> implements
    JamConfigurationInfoOrBuilder {
  private JamConfigurationInfo() {
    gvcMacAddress_ = "";
    gvcRobotAccount_ = "";
    jamSetting_ = emptyProtobufList();
  }

  private int bitField0_;
  public static final int GVC_MAC_ADDRESS_FIELD_NUMBER = 1;
  private String gvcMacAddress_;
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @return Whether the gvcMacAddress field is set.
   */
  @Deprecated
  @Override
  public boolean hasGvcMacAddress() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @return The gvcMacAddress.
   */
  @Deprecated
  @Override
  public String getGvcMacAddress() {
    return gvcMacAddress_;
  }
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @return The bytes for gvcMacAddress.
   */
  @Deprecated
  @Override
  public com.google.protobuf.ByteString
      getGvcMacAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(gvcMacAddress_);
  }
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @param value The gvcMacAddress to set.
   */
  @SuppressWarnings("deprecation")
  private void setGvcMacAddress(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    gvcMacAddress_ = value;
  }
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void clearGvcMacAddress() {
    bitField0_ = (bitField0_ & ~0x00000001);
    gvcMacAddress_ = getDefaultInstance().getGvcMacAddress();
  }
  /**
   * <pre>
   * Contains the value of the GVC MAC address.
   * </pre>
   *
   * @param value The bytes for gvcMacAddress to set.
   */
  @SuppressWarnings("deprecation")
  private void setGvcMacAddressBytes(
      com.google.protobuf.ByteString value) {
    gvcMacAddress_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int GVC_ROBOT_ACCOUNT_FIELD_NUMBER = 2;
  private String gvcRobotAccount_;
  /**
   * @return Whether the gvcRobotAccount field is set.
   */
  @Deprecated
  @Override
  public boolean hasGvcRobotAccount() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The gvcRobotAccount.
   */
  @Deprecated
  @Override
  public String getGvcRobotAccount() {
    return gvcRobotAccount_;
  }
  /**
   * @return The bytes for gvcRobotAccount.
   */
  @Deprecated
  @Override
  public com.google.protobuf.ByteString
      getGvcRobotAccountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(gvcRobotAccount_);
  }
  /**
   * @param value The gvcRobotAccount to set.
   */
  @SuppressWarnings("deprecation")
  private void setGvcRobotAccount(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    gvcRobotAccount_ = value;
  }
  @SuppressWarnings("deprecation")
  private void clearGvcRobotAccount() {
    bitField0_ = (bitField0_ & ~0x00000002);
    gvcRobotAccount_ = getDefaultInstance().getGvcRobotAccount();
  }
  /**
   * @param value The bytes for gvcRobotAccount to set.
   */
  @SuppressWarnings("deprecation")
  private void setGvcRobotAccountBytes(
      com.google.protobuf.ByteString value) {
    gvcRobotAccount_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int JAM_SETTING_FIELD_NUMBER = 3;
  private Internal.ProtobufList<KarmaSettingEntry.SettingEntry> jamSetting_;
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  @Override
  public List<KarmaSettingEntry.SettingEntry> getJamSettingList() {
    return jamSetting_;
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  public List<? extends KarmaSettingEntry.SettingEntryOrBuilder>
      getJamSettingOrBuilderList() {
    return jamSetting_;
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  @Override
  public int getJamSettingCount() {
    return jamSetting_.size();
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  @Override
  public KarmaSettingEntry.SettingEntry getJamSetting(int index) {
    return jamSetting_.get(index);
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @Deprecated
  public KarmaSettingEntry.SettingEntryOrBuilder getJamSettingOrBuilder(
      int index) {
    return jamSetting_.get(index);
  }
  private void ensureJamSettingIsMutable() {
    Internal.ProtobufList<KarmaSettingEntry.SettingEntry> tmp = jamSetting_;
    if (!tmp.isModifiable()) {
      jamSetting_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void setJamSetting(
      int index, KarmaSettingEntry.SettingEntry value) {
    value.getClass();
    ensureJamSettingIsMutable();
    jamSetting_.set(index, value);
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void addJamSetting(KarmaSettingEntry.SettingEntry value) {
    value.getClass();
    ensureJamSettingIsMutable();
    jamSetting_.add(value);
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void addJamSetting(
      int index, KarmaSettingEntry.SettingEntry value) {
    value.getClass();
    ensureJamSettingIsMutable();
    jamSetting_.add(index, value);
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void addAllJamSetting(
      Iterable<? extends KarmaSettingEntry.SettingEntry> values) {
    ensureJamSettingIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, jamSetting_);
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void clearJamSetting() {
    jamSetting_ = emptyProtobufList();
  }
  /**
   * <pre>
   * All the setting field entries related to the jamboard.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void removeJamSetting(int index) {
    ensureJamSettingIsMutable();
    jamSetting_.remove(index);
  }

  public static JamConfigurationInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JamConfigurationInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JamConfigurationInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JamConfigurationInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JamConfigurationInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static JamConfigurationInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JamConfigurationInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static JamConfigurationInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JamConfigurationInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static JamConfigurationInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JamConfigurationInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static JamConfigurationInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @SuppressWarnings("deprecation")
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  @SuppressWarnings("deprecation")
  public static Builder newBuilder(JamConfigurationInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * JamConfigurationInfo - Contains data used to configure the jamboard.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        JamConfigurationInfo, Builder>
      implements
      JamConfigurationInfoOrBuilder {
    // Construct using com.google.apps.jam.shared.proto.JamConfigurationInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Contains the value of the GVC MAC address.
     * </pre>
     *
     * @return Whether the gvcMacAddress field is set.
     */
    @Deprecated
    @Override
    public boolean hasGvcMacAddress() {
      return instance.hasGvcMacAddress();
    }
    /**
     * <pre>
     * Contains the value of the GVC MAC address.
     * </pre>
     *
     * @return The gvcMacAddress.
     */
    @Deprecated
    @Override
    public String getGvcMacAddress() {
      return instance.getGvcMacAddress();
    }
    /**
     * <pre>
     * Contains the value of the GVC MAC address.
     * </pre>
     *
     * @return The bytes for gvcMacAddress.
     */
    @Deprecated
    @Override
    public com.google.protobuf.ByteString
        getGvcMacAddressBytes() {
      return instance.getGvcMacAddressBytes();
    }
    /**
     * <pre>
     * Contains the value of the GVC MAC address.
     * </pre>
     *
     * @param value The gvcMacAddress to set.
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder setGvcMacAddress(
        String value) {
      copyOnWrite();
      instance.setGvcMacAddress(value);
      return this;
    }
    /**
     * <pre>
     * Contains the value of the GVC MAC address.
     * </pre>
     *
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder clearGvcMacAddress() {
      copyOnWrite();
      instance.clearGvcMacAddress();
      return this;
    }
    /**
     * <pre>
     * Contains the value of the GVC MAC address.
     * </pre>
     *
     * @param value The bytes for gvcMacAddress to set.
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder setGvcMacAddressBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGvcMacAddressBytes(value);
      return this;
    }

    /**
     * @return Whether the gvcRobotAccount field is set.
     */
    @Deprecated
    @Override
    public boolean hasGvcRobotAccount() {
      return instance.hasGvcRobotAccount();
    }
    /**
     * @return The gvcRobotAccount.
     */
    @Deprecated
    @Override
    public String getGvcRobotAccount() {
      return instance.getGvcRobotAccount();
    }
    /**
     * @return The bytes for gvcRobotAccount.
     */
    @Deprecated
    @Override
    public com.google.protobuf.ByteString
        getGvcRobotAccountBytes() {
      return instance.getGvcRobotAccountBytes();
    }
    /**
     * @param value The gvcRobotAccount to set.
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder setGvcRobotAccount(
        String value) {
      copyOnWrite();
      instance.setGvcRobotAccount(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder clearGvcRobotAccount() {
      copyOnWrite();
      instance.clearGvcRobotAccount();
      return this;
    }
    /**
     * @param value The bytes for gvcRobotAccount to set.
     * @return This builder for chaining.
     */
    @Deprecated
    public Builder setGvcRobotAccountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGvcRobotAccountBytes(value);
      return this;
    }

    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    @Override
    public List<KarmaSettingEntry.SettingEntry> getJamSettingList() {
      return java.util.Collections.unmodifiableList(
          instance.getJamSettingList());
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    @Override
    public int getJamSettingCount() {
      return instance.getJamSettingCount();
    }/**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    @Override
    public KarmaSettingEntry.SettingEntry getJamSetting(int index) {
      return instance.getJamSetting(index);
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder setJamSetting(
        int index, KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.setJamSetting(index, value);
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder setJamSetting(
        int index, KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.setJamSetting(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder addJamSetting(KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.addJamSetting(value);
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder addJamSetting(
        int index, KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.addJamSetting(index, value);
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder addJamSetting(
        KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addJamSetting(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder addJamSetting(
        int index, KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addJamSetting(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder addAllJamSetting(
        Iterable<? extends KarmaSettingEntry.SettingEntry> values) {
      copyOnWrite();
      instance.addAllJamSetting(values);
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder clearJamSetting() {
      copyOnWrite();
      instance.clearJamSetting();
      return this;
    }
    /**
     * <pre>
     * All the setting field entries related to the jamboard.
     * </pre>
     */
    @Deprecated
    public Builder removeJamSetting(int index) {
      copyOnWrite();
      instance.removeJamSetting(index);
      return this;
    }
  }
  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JamConfigurationInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "gvcMacAddress_",
            "gvcRobotAccount_",
            "jamSetting_",
            KarmaSettingEntry.SettingEntry.class,
          };
          String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000" +
              "\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<JamConfigurationInfo> parser = PARSER;
        if (parser == null) {
          synchronized (JamConfigurationInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<JamConfigurationInfo>(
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


  private static final JamConfigurationInfo DEFAULT_INSTANCE;
  static {
    JamConfigurationInfo defaultInstance = new JamConfigurationInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      JamConfigurationInfo.class, defaultInstance);
  }

  public static JamConfigurationInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JamConfigurationInfo> PARSER;

  public static com.google.protobuf.Parser<JamConfigurationInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
