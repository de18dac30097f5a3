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

public final class ServerConfigurationInfo extends
    GeneratedMessageLite<
        ServerConfigurationInfo, ServerConfigurationInfo.Builder> implements
    ServerConfigurationInfoOrBuilder {
  private ServerConfigurationInfo() {
    boardSetting_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int JAM_CONFIGURATION_INFO_FIELD_NUMBER = 1;
  private JamConfigurationInfo jamConfigurationInfo_;
  @java.lang.Override
  @java.lang.Deprecated
  public boolean hasJamConfigurationInfo() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  @java.lang.Deprecated
  public JamConfigurationInfo getJamConfigurationInfo() {
    return jamConfigurationInfo_ == null ? JamConfigurationInfo.getDefaultInstance() : jamConfigurationInfo_;
  }
  @SuppressWarnings("unchecked")
  private void setJamConfigurationInfo(JamConfigurationInfo value) {
    value.getClass();
    jamConfigurationInfo_ = value;
    bitField0_ |= 0x00000001;
    }
  @SuppressWarnings("unchecked")
  private void mergeJamConfigurationInfo(JamConfigurationInfo value) {
    value.getClass();
    if (jamConfigurationInfo_ != null &&
        jamConfigurationInfo_ != JamConfigurationInfo.getDefaultInstance()) {
      jamConfigurationInfo_ =
        JamConfigurationInfo.newBuilder(jamConfigurationInfo_).mergeFrom(value).buildPartial();
    } else {
      jamConfigurationInfo_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearJamConfigurationInfo() {  jamConfigurationInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int BOARD_SETTING_FIELD_NUMBER = 2;
  private Internal.ProtobufList<KarmaSettingEntry.SettingEntry> boardSetting_;
  @java.lang.Override
  public List<KarmaSettingEntry.SettingEntry> getBoardSettingList() {
    return boardSetting_;
  }
  public List<? extends KarmaSettingEntry.SettingEntryOrBuilder>
      getBoardSettingOrBuilderList() {
    return boardSetting_;
  }
  @java.lang.Override
  public int getBoardSettingCount() {
    return boardSetting_.size();
  }
  @java.lang.Override
  public KarmaSettingEntry.SettingEntry getBoardSetting(int index) {
    return boardSetting_.get(index);
  }
  public KarmaSettingEntry.SettingEntryOrBuilder getBoardSettingOrBuilder(
      int index) {
    return boardSetting_.get(index);
  }
  private void ensureBoardSettingIsMutable() {
    Internal.ProtobufList<KarmaSettingEntry.SettingEntry> tmp = boardSetting_;
    if (!tmp.isModifiable()) {
      boardSetting_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setBoardSetting(
      int index, KarmaSettingEntry.SettingEntry value) {
    value.getClass();
  ensureBoardSettingIsMutable();
    boardSetting_.set(index, value);
  }
  @SuppressWarnings("unchecked")
  private void addBoardSetting(KarmaSettingEntry.SettingEntry value) {
    value.getClass();
  ensureBoardSettingIsMutable();
    boardSetting_.add(value);
  }
  private void addBoardSetting(
      int index, KarmaSettingEntry.SettingEntry value) {
    value.getClass();
  ensureBoardSettingIsMutable();
    boardSetting_.add(index, value);
  }
  private void addAllBoardSetting(
      Iterable<? extends KarmaSettingEntry.SettingEntry> values) {
    ensureBoardSettingIsMutable();
    AbstractMessageLite.addAll(
        values, boardSetting_);
  }
  private void clearBoardSetting() {
    boardSetting_ = emptyProtobufList();
  }
  private void removeBoardSetting(int index) {
    ensureBoardSettingIsMutable();
    boardSetting_.remove(index);
  }

  public static final int PAIRED_DEVICE_INFO_FIELD_NUMBER = 3;
  private PairedDeviceInfo pairedDeviceInfo_;
  @java.lang.Override
  public boolean hasPairedDeviceInfo() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public PairedDeviceInfo getPairedDeviceInfo() {
    return pairedDeviceInfo_ == null ? PairedDeviceInfo.getDefaultInstance() : pairedDeviceInfo_;
  }
  @SuppressWarnings("unchecked")
  private void setPairedDeviceInfo(PairedDeviceInfo value) {
    value.getClass();
    pairedDeviceInfo_ = value;
    bitField0_ |= 0x00000002;
    }
  @SuppressWarnings("unchecked")
  private void mergePairedDeviceInfo(PairedDeviceInfo value) {
    value.getClass();
    if (pairedDeviceInfo_ != null &&
        pairedDeviceInfo_ != PairedDeviceInfo.getDefaultInstance()) {
      pairedDeviceInfo_ =
        PairedDeviceInfo.newBuilder(pairedDeviceInfo_).mergeFrom(value).buildPartial();
    } else {
      pairedDeviceInfo_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void clearPairedDeviceInfo() {  pairedDeviceInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static ServerConfigurationInfo parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServerConfigurationInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerConfigurationInfo parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServerConfigurationInfo parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerConfigurationInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServerConfigurationInfo parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerConfigurationInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ServerConfigurationInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ServerConfigurationInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ServerConfigurationInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServerConfigurationInfo parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ServerConfigurationInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ServerConfigurationInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ServerConfigurationInfo, Builder> implements
      ServerConfigurationInfoOrBuilder {
    // Construct using com.google.apps.jam.shared.proto.ServerConfigurationInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    @java.lang.Deprecated
    public boolean hasJamConfigurationInfo() {
      return instance.hasJamConfigurationInfo();
    }
    @java.lang.Override
    @java.lang.Deprecated
    public JamConfigurationInfo getJamConfigurationInfo() {
      return instance.getJamConfigurationInfo();
    }
    @java.lang.Deprecated
    public Builder setJamConfigurationInfo(JamConfigurationInfo value) {
      copyOnWrite();
      instance.setJamConfigurationInfo(value);
      return this;
      }
    @java.lang.Deprecated
    public Builder setJamConfigurationInfo(
JamConfigurationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setJamConfigurationInfo(builderForValue.build());
      return this;
    }
    @java.lang.Deprecated
    public Builder mergeJamConfigurationInfo(JamConfigurationInfo value) {
      copyOnWrite();
      instance.mergeJamConfigurationInfo(value);
      return this;
    }
    @java.lang.Deprecated
    public Builder clearJamConfigurationInfo() {  copyOnWrite();
      instance.clearJamConfigurationInfo();
      return this;
    }

    @java.lang.Override
    public List<KarmaSettingEntry.SettingEntry> getBoardSettingList() {
      return Collections.unmodifiableList(
          instance.getBoardSettingList());
    }
    @java.lang.Override
    public int getBoardSettingCount() {
      return instance.getBoardSettingCount();
    }
    @java.lang.Override
    public KarmaSettingEntry.SettingEntry getBoardSetting(int index) {
      return instance.getBoardSetting(index);
    }
    public Builder setBoardSetting(
        int index, KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.setBoardSetting(index, value);
      return this;
    }
    public Builder setBoardSetting(
        int index, KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.setBoardSetting(index,
          builderForValue.build());
      return this;
    }
    public Builder addBoardSetting(KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.addBoardSetting(value);
      return this;
    }
    public Builder addBoardSetting(
        int index, KarmaSettingEntry.SettingEntry value) {
      copyOnWrite();
      instance.addBoardSetting(index, value);
      return this;
    }
    public Builder addBoardSetting(
        KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addBoardSetting(builderForValue.build());
      return this;
    }
    public Builder addBoardSetting(
        int index, KarmaSettingEntry.SettingEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addBoardSetting(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllBoardSetting(
        Iterable<? extends KarmaSettingEntry.SettingEntry> values) {
      copyOnWrite();
      instance.addAllBoardSetting(values);
      return this;
    }
    public Builder clearBoardSetting() {
      copyOnWrite();
      instance.clearBoardSetting();
      return this;
    }
    public Builder removeBoardSetting(int index) {
      copyOnWrite();
      instance.removeBoardSetting(index);
      return this;
    }

    @java.lang.Override
    public boolean hasPairedDeviceInfo() {
      return instance.hasPairedDeviceInfo();
    }
    @java.lang.Override
    public PairedDeviceInfo getPairedDeviceInfo() {
      return instance.getPairedDeviceInfo();
    }
    public Builder setPairedDeviceInfo(PairedDeviceInfo value) {
      copyOnWrite();
      instance.setPairedDeviceInfo(value);
      return this;
      }
    public Builder setPairedDeviceInfo(
        PairedDeviceInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setPairedDeviceInfo(builderForValue.build());
      return this;
    }
    public Builder mergePairedDeviceInfo(PairedDeviceInfo value) {
      copyOnWrite();
      instance.mergePairedDeviceInfo(value);
      return this;
    }
    public Builder clearPairedDeviceInfo() {  copyOnWrite();
      instance.clearPairedDeviceInfo();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServerConfigurationInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "jamConfigurationInfo_",
            "boardSetting_",
            KarmaSettingEntry.SettingEntry.class,
            "pairedDeviceInfo_",
          };
          // Encoded schema describing the fields listed above.
          String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009\u0000\u0002" +
              "\u001b\u0003\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ServerConfigurationInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ServerConfigurationInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ServerConfigurationInfo>(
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


  private static final ServerConfigurationInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ServerConfigurationInfo();
    GeneratedMessageLite.registerDefaultInstance(
      ServerConfigurationInfo.class, DEFAULT_INSTANCE);
  }

  public static ServerConfigurationInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ServerConfigurationInfo> PARSER;

  public static Parser<ServerConfigurationInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
