package com.google.apps.jam.shared.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * PairedDeviceInfo holds the calendar and HMH ids paired with this device.
 */
public final class PairedDeviceInfo extends
    GeneratedMessageLite<
        PairedDeviceInfo, PairedDeviceInfo.Builder> implements
    PairedDeviceInfoOrBuilder {
  private PairedDeviceInfo() {
    pairedCalendarId_ = "";
    pairedHmhId_ = "";
  }
  private int bitField0_;
  public static final int PAIRED_CALENDAR_ID_FIELD_NUMBER = 1;
  private String pairedCalendarId_;
  /**
   * <pre>
   * Calendar id paired with this device.
   * </pre>
   *
   * <code>optional string paired_calendar_id = 1;</code>
   * @return Whether the pairedCalendarId field is set.
   */
  @Override
  public boolean hasPairedCalendarId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Calendar id paired with this device.
   * </pre>
   *
   * <code>optional string paired_calendar_id = 1;</code>
   * @return The pairedCalendarId.
   */
  @Override
  public String getPairedCalendarId() {
    return pairedCalendarId_;
  }
  /**
   * <pre>
   * Calendar id paired with this device.
   * </pre>
   *
   * <code>optional string paired_calendar_id = 1;</code>
   * @return The bytes for pairedCalendarId.
   */
  @Override
  public ByteString
      getPairedCalendarIdBytes() {
    return ByteString.copyFromUtf8(pairedCalendarId_);
  }
  /**
   * <pre>
   * Calendar id paired with this device.
   * </pre>
   *
   * <code>optional string paired_calendar_id = 1;</code>
   * @param value The pairedCalendarId to set.
   */
  private void setPairedCalendarId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    pairedCalendarId_ = value;
  }
  /**
   * <pre>
   * Calendar id paired with this device.
   * </pre>
   *
   * <code>optional string paired_calendar_id = 1;</code>
   */
  private void clearPairedCalendarId() {
    bitField0_ = (bitField0_ & ~0x00000001);
    pairedCalendarId_ = getDefaultInstance().getPairedCalendarId();
  }
  /**
   * <pre>
   * Calendar id paired with this device.
   * </pre>
   *
   * <code>optional string paired_calendar_id = 1;</code>
   * @param value The bytes for pairedCalendarId to set.
   */
  private void setPairedCalendarIdBytes(
      ByteString value) {
    pairedCalendarId_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int PAIRED_HMH_ID_FIELD_NUMBER = 2;
  private String pairedHmhId_;
  /**
   * <pre>
   * HMH id paired with this device.
   * </pre>
   *
   * <code>optional string paired_hmh_id = 2;</code>
   * @return Whether the pairedHmhId field is set.
   */
  @Override
  public boolean hasPairedHmhId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * HMH id paired with this device.
   * </pre>
   *
   * <code>optional string paired_hmh_id = 2;</code>
   * @return The pairedHmhId.
   */
  @Override
  public String getPairedHmhId() {
    return pairedHmhId_;
  }
  /**
   * <pre>
   * HMH id paired with this device.
   * </pre>
   *
   * <code>optional string paired_hmh_id = 2;</code>
   * @return The bytes for pairedHmhId.
   */
  @Override
  public ByteString
      getPairedHmhIdBytes() {
    return ByteString.copyFromUtf8(pairedHmhId_);
  }
  /**
   * <pre>
   * HMH id paired with this device.
   * </pre>
   *
   * <code>optional string paired_hmh_id = 2;</code>
   * @param value The pairedHmhId to set.
   */
  private void setPairedHmhId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    pairedHmhId_ = value;
  }
  /**
   * <pre>
   * HMH id paired with this device.
   * </pre>
   *
   * <code>optional string paired_hmh_id = 2;</code>
   */
  private void clearPairedHmhId() {
    bitField0_ = (bitField0_ & ~0x00000002);
    pairedHmhId_ = getDefaultInstance().getPairedHmhId();
  }
  /**
   * <pre>
   * HMH id paired with this device.
   * </pre>
   *
   * <code>optional string paired_hmh_id = 2;</code>
   * @param value The bytes for pairedHmhId to set.
   */
  private void setPairedHmhIdBytes(
      ByteString value) {
    pairedHmhId_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static PairedDeviceInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PairedDeviceInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PairedDeviceInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PairedDeviceInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PairedDeviceInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PairedDeviceInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PairedDeviceInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PairedDeviceInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PairedDeviceInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PairedDeviceInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PairedDeviceInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PairedDeviceInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PairedDeviceInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PairedDeviceInfo, Builder> implements
      PairedDeviceInfoOrBuilder {
    // Construct using PairedDeviceInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Calendar id paired with this device.
     * </pre>
     *
     * <code>optional string paired_calendar_id = 1;</code>
     * @return Whether the pairedCalendarId field is set.
     */
    @Override
    public boolean hasPairedCalendarId() {
      return instance.hasPairedCalendarId();
    }
    /**
     * <pre>
     * Calendar id paired with this device.
     * </pre>
     *
     * <code>optional string paired_calendar_id = 1;</code>
     * @return The pairedCalendarId.
     */
    @Override
    public String getPairedCalendarId() {
      return instance.getPairedCalendarId();
    }
    /**
     * <pre>
     * Calendar id paired with this device.
     * </pre>
     *
     * <code>optional string paired_calendar_id = 1;</code>
     * @return The bytes for pairedCalendarId.
     */
    @Override
    public ByteString
        getPairedCalendarIdBytes() {
      return instance.getPairedCalendarIdBytes();
    }
    /**
     * <pre>
     * Calendar id paired with this device.
     * </pre>
     *
     * <code>optional string paired_calendar_id = 1;</code>
     * @param value The pairedCalendarId to set.
     * @return This builder for chaining.
     */
    public Builder setPairedCalendarId(
        String value) {
      copyOnWrite();
      instance.setPairedCalendarId(value);
      return this;
    }
    /**
     * <pre>
     * Calendar id paired with this device.
     * </pre>
     *
     * <code>optional string paired_calendar_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPairedCalendarId() {
      copyOnWrite();
      instance.clearPairedCalendarId();
      return this;
    }
    /**
     * <pre>
     * Calendar id paired with this device.
     * </pre>
     *
     * <code>optional string paired_calendar_id = 1;</code>
     * @param value The bytes for pairedCalendarId to set.
     * @return This builder for chaining.
     */
    public Builder setPairedCalendarIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPairedCalendarIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * HMH id paired with this device.
     * </pre>
     *
     * <code>optional string paired_hmh_id = 2;</code>
     * @return Whether the pairedHmhId field is set.
     */
    @Override
    public boolean hasPairedHmhId() {
      return instance.hasPairedHmhId();
    }
    /**
     * <pre>
     * HMH id paired with this device.
     * </pre>
     *
     * <code>optional string paired_hmh_id = 2;</code>
     * @return The pairedHmhId.
     */
    @Override
    public String getPairedHmhId() {
      return instance.getPairedHmhId();
    }
    /**
     * <pre>
     * HMH id paired with this device.
     * </pre>
     *
     * <code>optional string paired_hmh_id = 2;</code>
     * @return The bytes for pairedHmhId.
     */
    @Override
    public ByteString
        getPairedHmhIdBytes() {
      return instance.getPairedHmhIdBytes();
    }
    /**
     * <pre>
     * HMH id paired with this device.
     * </pre>
     *
     * <code>optional string paired_hmh_id = 2;</code>
     * @param value The pairedHmhId to set.
     * @return This builder for chaining.
     */
    public Builder setPairedHmhId(
        String value) {
      copyOnWrite();
      instance.setPairedHmhId(value);
      return this;
    }
    /**
     * <pre>
     * HMH id paired with this device.
     * </pre>
     *
     * <code>optional string paired_hmh_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPairedHmhId() {
      copyOnWrite();
      instance.clearPairedHmhId();
      return this;
    }
    /**
     * <pre>
     * HMH id paired with this device.
     * </pre>
     *
     * <code>optional string paired_hmh_id = 2;</code>
     * @param value The bytes for pairedHmhId to set.
     * @return This builder for chaining.
     */
    public Builder setPairedHmhIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPairedHmhIdBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PairedDeviceInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "pairedCalendarId_",
            "pairedHmhId_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000" +
              "\u0002\u1008\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PairedDeviceInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PairedDeviceInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PairedDeviceInfo>(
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


  private static final PairedDeviceInfo DEFAULT_INSTANCE;
  static {
    PairedDeviceInfo defaultInstance = new PairedDeviceInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PairedDeviceInfo.class, defaultInstance);
  }

  public static PairedDeviceInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PairedDeviceInfo> PARSER;

  public static Parser<PairedDeviceInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
