package com.google.ccc.hosted.boq.adminconsole.userdatakeys;

import com.google.apps.framework.data.proto.DataResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetChangePasswordLinkResponse
    extends GeneratedMessageLite<
        GetChangePasswordLinkResponse, GetChangePasswordLinkResponse.Builder>
    implements GetChangePasswordLinkResponseOrBuilder {

  public static final int GET_CHANGE_PASSWORD_LINK_RESPONSE_FIELD_NUMBER = 162216779;

  /** Initialized in the static block once the default instance exists. */
  public static final GeneratedMessageLite.GeneratedExtension<
          DataResponse, GetChangePasswordLinkResponse>
      getChangePasswordLinkResponse;

  private int bitField0_;

  public static final int CHANGE_PASSWORD_LINK_FIELD_NUMBER = 1;
  private String changePasswordLink_ = "";
  /**
   * Change password link for the user.
   *
   * @return Whether the changePasswordLink field is set.
   */
  @Override
  public boolean hasChangePasswordLink() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  /**
   * Change password link for the user.
   *
   * @return The changePasswordLink.
   */
  @Override
  public String getChangePasswordLink() {
    return changePasswordLink_;
  }

  /**
   * Change password link for the user.
   *
   * @return The bytes for changePasswordLink.
   */
  @Override
  public ByteString getChangePasswordLinkBytes() {
    return ByteString.copyFromUtf8(changePasswordLink_);
  }

  /**
   * Change password link for the user.
   *
   * @param value The changePasswordLink to set.
   */
  private void setChangePasswordLink(String value) {
    value.getClass();
    bitField0_ |= 0x00000001;
    changePasswordLink_ = value;
  }

  /** Change password link for the user. */
  private void clearChangePasswordLink() {
    bitField0_ = (bitField0_ & ~0x00000001);
    changePasswordLink_ = getDefaultInstance().getChangePasswordLink();
  }

  /**
   * Change password link for the user.
   *
   * @param value The bytes for changePasswordLink to set.
   */
  private void setChangePasswordLinkBytes(ByteString value) {
    changePasswordLink_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static GetChangePasswordLinkResponse parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetChangePasswordLinkResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetChangePasswordLinkResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetChangePasswordLinkResponse parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetChangePasswordLinkResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetChangePasswordLinkResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetChangePasswordLinkResponse parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetChangePasswordLinkResponse parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetChangePasswordLinkResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetChangePasswordLinkResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetChangePasswordLinkResponse parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetChangePasswordLinkResponse parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetChangePasswordLinkResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Holder for static instance. */
  private static final GetChangePasswordLinkResponse DEFAULT_INSTANCE;

  private static volatile Parser<GetChangePasswordLinkResponse> PARSER;

  static {
    DEFAULT_INSTANCE = new GetChangePasswordLinkResponse();
    GeneratedMessageLite.registerDefaultInstance(
        GetChangePasswordLinkResponse.class, DEFAULT_INSTANCE);
    getChangePasswordLinkResponse =
        GeneratedMessageLite.newSingularGeneratedExtension(
            DataResponse.getDefaultInstance(),
            GetChangePasswordLinkResponse.getDefaultInstance(),
            GetChangePasswordLinkResponse.getDefaultInstance(),
            null,
            GET_CHANGE_PASSWORD_LINK_RESPONSE_FIELD_NUMBER,
            WireFormat.FieldType.MESSAGE,
            GetChangePasswordLinkResponse.class);
  }

  private GetChangePasswordLinkResponse() {}

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new GetChangePasswordLinkResponse();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[]{
            "bitField0_",
            "changePasswordLink_",
          };
          String info =
              "\u0001\u0001\u0000"
                  + "\u0001\u0001\u0001\u0001\u0000"
                  + "\u0000\u0000\u0001\u1008\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<GetChangePasswordLinkResponse> parser = PARSER;
          if (parser == null) {
            synchronized (GetChangePasswordLinkResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<GetChangePasswordLinkResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  public static com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetChangePasswordLinkResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /** Builder for {@link GetChangePasswordLinkResponse}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<
              GetChangePasswordLinkResponse, Builder>
          implements GetChangePasswordLinkResponseOrBuilder {
    // Construct using
    // com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Change password link for the user.
     *
     * @return Whether the changePasswordLink field is set.
     */    @Override
    public boolean hasChangePasswordLink() {
      return instance.hasChangePasswordLink();
    }
    /**
     * Change password link for the user.
     *
     * @return The changePasswordLink.
     */    @Override
    public String getChangePasswordLink() {
      return instance.getChangePasswordLink();
    }
    /**
     * Change password link for the user.
     *
     * @return The bytes for changePasswordLink.
     */    @Override
    public ByteString getChangePasswordLinkBytes() {
      return instance.getChangePasswordLinkBytes();
    }
    /**
     * Change password link for the user.
     *
     * @param value The changePasswordLink to set.
     * @return This builder for chaining.
     */
    public Builder setChangePasswordLink(String value) {
      copyOnWrite();
      instance.setChangePasswordLink(value);
      return this;
    }
    /**
     * Change password link for the user.
     *
     * @return This builder for chaining.
     */
    public Builder clearChangePasswordLink() {
      copyOnWrite();
      instance.clearChangePasswordLink();
      return this;
    }
    /**
     * Change password link for the user.
     *
     * @param value The bytes for changePasswordLink to set.
     * @return This builder for chaining.
     */
    public Builder setChangePasswordLinkBytes(ByteString value) {
      copyOnWrite();
      instance.setChangePasswordLinkBytes(value);
      return this;
    }
  }
}
