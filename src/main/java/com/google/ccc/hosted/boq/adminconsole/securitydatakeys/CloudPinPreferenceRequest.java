package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Generated protocol messages.
 * Extend GeneratedMessageLite instead of GeneratedMessage to elide reflection.
 */
public final class CloudPinPreferenceRequest extends
    GeneratedMessageLite<
        CloudPinPreferenceRequest, CloudPinPreferenceRequest.Builder> implements
    CloudPinPreferenceRequestOrBuilder {
  private CloudPinPreferenceRequest() {
  }
  public static final int CLOUD_PIN_PREFERENCE_REQUEST_FIELD_NUMBER = 122132992;
  /**
   * <code>optional CloudPinPreferenceRequest cloud_pin_preference_request = 122132992;
   * </code>
   */
  
  public static final
      GeneratedMessageLite.GeneratedExtension<
        com.google.apps.framework.data.proto.DataRequest,
        CloudPinPreferenceRequest> cloudPinPreferenceRequest;

  public static CloudPinPreferenceRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CloudPinPreferenceRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudPinPreferenceRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CloudPinPreferenceRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudPinPreferenceRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CloudPinPreferenceRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CloudPinPreferenceRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CloudPinPreferenceRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CloudPinPreferenceRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CloudPinPreferenceRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CloudPinPreferenceRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CloudPinPreferenceRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CloudPinPreferenceRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code CloudPinPreferenceRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CloudPinPreferenceRequest, Builder> implements
      CloudPinPreferenceRequestOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CloudPinPreferenceRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0001\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CloudPinPreferenceRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CloudPinPreferenceRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CloudPinPreferenceRequest>(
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


  private static final CloudPinPreferenceRequest DEFAULT_INSTANCE;
  static {
    CloudPinPreferenceRequest defaultInstance = new CloudPinPreferenceRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CloudPinPreferenceRequest.class, defaultInstance);
    // The extension needs the default instance, so it is created after it.
    cloudPinPreferenceRequest =
        GeneratedMessageLite.newSingularGeneratedExtension(
            com.google.apps.framework.data.proto.DataRequest.getDefaultInstance(),
            CloudPinPreferenceRequest.getDefaultInstance(),
            CloudPinPreferenceRequest.getDefaultInstance(),
            null,
            122132992,
            com.google.protobuf.WireFormat.FieldType.MESSAGE,
            CloudPinPreferenceRequest.class);
  }

  public static CloudPinPreferenceRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CloudPinPreferenceRequest> PARSER;

  public static com.google.protobuf.Parser<CloudPinPreferenceRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
