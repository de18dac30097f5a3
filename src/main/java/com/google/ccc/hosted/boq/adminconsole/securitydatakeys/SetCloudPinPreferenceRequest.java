package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

import com.google.protobuf.GeneratedMessageLite;

public final class SetCloudPinPreferenceRequest extends GeneratedMessageLite<SetCloudPinPreferenceRequest, SetCloudPinPreferenceRequest.Builder> implements SetCloudPinPreferenceRequestOrBuilder {

  private SetCloudPinPreferenceRequest() {}
  private int bitField0_;
  public static final int NEVER_ASK_FIELD_NUMBER = 1;
  private boolean neverAsk_;
  @Override
  public boolean hasNeverAsk() {
    return ((bitField0_ & 1) != 0);
  }
  @Override
  public boolean getNeverAsk() {
    return neverAsk_;
  }
  private void setNeverAsk(boolean value) {
    bitField0_ |= 0x00000001;
    neverAsk_ = value;
  }
  private void clearNeverAsk() {
    bitField0_ = (bitField0_ & ~0x00000001);
    neverAsk_ = false;
  }

  public static final int SET_CLOUD_PIN_PREFERENCE_REQUEST_FIELD_NUMBER = 122505843;
  public static final
  GeneratedMessageLite.GeneratedExtension<
      com.google.apps.framework.data.proto.MutateDataRequest,
      SetCloudPinPreferenceRequest> setCloudPinPreferenceRequest;

  public static SetCloudPinPreferenceRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetCloudPinPreferenceRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetCloudPinPreferenceRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetCloudPinPreferenceRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SetCloudPinPreferenceRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SetCloudPinPreferenceRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SetCloudPinPreferenceRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SetCloudPinPreferenceRequest, Builder> implements
      SetCloudPinPreferenceRequestOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * If the user doesn't want to be asked again for the Cloud PIN.
     * </pre>
     *
     * <code>optional bool never_ask = 1;</code>
     * @return Whether the neverAsk field is set.
     */
    @Override
    public boolean hasNeverAsk() {
      return instance.hasNeverAsk();
    }
    /**
     * <pre>
     * If the user doesn't want to be asked again for the Cloud PIN.
     * </pre>
     *
     * <code>optional bool never_ask = 1;</code>
     * @return The neverAsk.
     */
    @Override
    public boolean getNeverAsk() {
      return instance.getNeverAsk();
    }
    /**
     * <pre>
     * If the user doesn't want to be asked again for the Cloud PIN.
     * </pre>
     *
     * <code>optional bool never_ask = 1;</code>
     * @param value The neverAsk to set.
     * @return This builder for chaining.
     */
    public Builder setNeverAsk(boolean value) {
      copyOnWrite();
      instance.setNeverAsk(value);
      return this;
    }
    /**
     * <pre>
     * If the user doesn't want to be asked again for the Cloud PIN.
     * </pre>
     *
     * <code>optional bool never_ask = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNeverAsk() {
      copyOnWrite();
      instance.clearNeverAsk();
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
        return new SetCloudPinPreferenceRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "neverAsk_",
          };
          String info =
              "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SetCloudPinPreferenceRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SetCloudPinPreferenceRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SetCloudPinPreferenceRequest>(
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

  private static final SetCloudPinPreferenceRequest DEFAULT_INSTANCE;
  static {
    SetCloudPinPreferenceRequest defaultInstance = new SetCloudPinPreferenceRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SetCloudPinPreferenceRequest.class, defaultInstance);
    // The extension needs the default instance, so it is created after it.
    setCloudPinPreferenceRequest = GeneratedMessageLite.newSingularGeneratedExtension(
        com.google.apps.framework.data.proto.MutateDataRequest.getDefaultInstance(),
        SetCloudPinPreferenceRequest.getDefaultInstance(),
        SetCloudPinPreferenceRequest.getDefaultInstance(),
        null,
        122505843,
        com.google.protobuf.WireFormat.FieldType.MESSAGE,
        SetCloudPinPreferenceRequest.class);
  }

  public static SetCloudPinPreferenceRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SetCloudPinPreferenceRequest> PARSER;

  public static com.google.protobuf.Parser<SetCloudPinPreferenceRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
