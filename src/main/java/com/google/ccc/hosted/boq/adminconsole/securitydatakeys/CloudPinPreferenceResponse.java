package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Generated protocol messages.
 * Extend GeneratedMessageLite instead of GeneratedMessage to elide reflection.
 */
public final class CloudPinPreferenceResponse extends
    GeneratedMessageLite<
        CloudPinPreferenceResponse, CloudPinPreferenceResponse.Builder> implements
    CloudPinPreferenceResponseOrBuilder {
  private CloudPinPreferenceResponse() {
  }
  private int bitField0_;
  public static final int NEVER_ASK_FIELD_NUMBER = 1;
  private boolean neverAsk_;
  /**
   * <code>optional bool never_ask = 1;</code>
   */
  @java.lang.Override
  public boolean hasNeverAsk() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional bool never_ask = 1;</code>
   */
  @java.lang.Override
  public boolean getNeverAsk() {
    return neverAsk_;
  }
  /**
   * <code>optional bool never_ask = 1;</code>
   */
  private void setNeverAsk(boolean value) {
    bitField0_ |= 0x00000001;
    neverAsk_ = value;
  }
  /**
   * <code>optional bool never_ask = 1;</code>
   */
  private void clearNeverAsk() {
    bitField0_ = (bitField0_ & ~0x00000001);
    neverAsk_ = false;
  }

  public static final int CLOUD_PIN_PREFERENCE_RESPONSE_FIELD_NUMBER = 122132992;
  /**
   * <code>optional CloudPinPreferenceResponse cloud_pin_preference_response = 122132992;
   * </code>
   */
  
  public static final
      GeneratedMessageLite.GeneratedExtension<
        com.google.apps.framework.data.proto.DataResponse,
        CloudPinPreferenceResponse> cloudPinPreferenceResponse;

  public static CloudPinPreferenceResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CloudPinPreferenceResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudPinPreferenceResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CloudPinPreferenceResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudPinPreferenceResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CloudPinPreferenceResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudPinPreferenceResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CloudPinPreferenceResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CloudPinPreferenceResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CloudPinPreferenceResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CloudPinPreferenceResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CloudPinPreferenceResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CloudPinPreferenceResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code CloudPinPreferenceResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CloudPinPreferenceResponse, Builder> implements
      CloudPinPreferenceResponseOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>optional bool never_ask = 1;</code>
     */
    @java.lang.Override
    public boolean hasNeverAsk() {
      return instance.hasNeverAsk();
    }
    /**
     * <code>optional bool never_ask = 1;</code>
     */
    @java.lang.Override
    public boolean getNeverAsk() {
      return instance.getNeverAsk();
    }
    /**
     * <code>optional bool never_ask = 1;</code>
     */
    public Builder setNeverAsk(boolean value) {
      copyOnWrite();
      instance.setNeverAsk(value);
      return this;
      }
    /**
     * <code>optional bool never_ask = 1;</code>
     */
    public Builder clearNeverAsk() {
      copyOnWrite();
      instance.clearNeverAsk();
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CloudPinPreferenceResponse();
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
              "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1007\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CloudPinPreferenceResponse> parser = PARSER;
        if (parser == null) {
          synchronized (CloudPinPreferenceResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CloudPinPreferenceResponse>(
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


  private static final CloudPinPreferenceResponse DEFAULT_INSTANCE;
  static {
    CloudPinPreferenceResponse defaultInstance = new CloudPinPreferenceResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CloudPinPreferenceResponse.class, defaultInstance);
    // The extension needs the default instance, so it is created after it.
    cloudPinPreferenceResponse =
        GeneratedMessageLite.newSingularGeneratedExtension(
            com.google.apps.framework.data.proto.DataResponse.getDefaultInstance(),
            CloudPinPreferenceResponse.getDefaultInstance(),
            CloudPinPreferenceResponse.getDefaultInstance(),
            null,
            122132992,
            com.google.protobuf.WireFormat.FieldType.MESSAGE,
            CloudPinPreferenceResponse.class);
  }

  public static CloudPinPreferenceResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CloudPinPreferenceResponse> PARSER;

  public static com.google.protobuf.Parser<CloudPinPreferenceResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
