package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

import com.google.protobuf.GeneratedMessageLite;

public final class SetCloudPinPreferenceResponse extends GeneratedMessageLite<SetCloudPinPreferenceResponse, SetCloudPinPreferenceResponse.Builder> implements SetCloudPinPreferenceResponseOrBuilder {

  private SetCloudPinPreferenceResponse() {
  }

  public static final int SET_CLOUD_PIN_PREFERENCE_RESPONSE_FIELD_NUMBER = 122505843;
  public static final
  GeneratedMessageLite.GeneratedExtension<
      com.google.apps.framework.data.proto.MutateDataResponse,
      SetCloudPinPreferenceResponse> setCloudPinPreferenceResponse;

  public static SetCloudPinPreferenceResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetCloudPinPreferenceResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetCloudPinPreferenceResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetCloudPinPreferenceResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SetCloudPinPreferenceResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SetCloudPinPreferenceResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SetCloudPinPreferenceResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SetCloudPinPreferenceResponse, Builder> implements
      SetCloudPinPreferenceResponseOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SetCloudPinPreferenceResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0001\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SetCloudPinPreferenceResponse> parser = PARSER;
        if (parser == null) {
          synchronized (SetCloudPinPreferenceResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SetCloudPinPreferenceResponse>(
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

  private static final SetCloudPinPreferenceResponse DEFAULT_INSTANCE;
  static {
    SetCloudPinPreferenceResponse defaultInstance = new SetCloudPinPreferenceResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SetCloudPinPreferenceResponse.class, defaultInstance);
    // The extension needs the default instance, so it is created after it.
    setCloudPinPreferenceResponse = GeneratedMessageLite.newSingularGeneratedExtension(
        com.google.apps.framework.data.proto.MutateDataResponse.getDefaultInstance(),
        SetCloudPinPreferenceResponse.getDefaultInstance(),
        SetCloudPinPreferenceResponse.getDefaultInstance(),
        null,
        122505843,
        com.google.protobuf.WireFormat.FieldType.MESSAGE,
        SetCloudPinPreferenceResponse.class);
  }

  public static SetCloudPinPreferenceResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SetCloudPinPreferenceResponse> PARSER;

  public static com.google.protobuf.Parser<SetCloudPinPreferenceResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
