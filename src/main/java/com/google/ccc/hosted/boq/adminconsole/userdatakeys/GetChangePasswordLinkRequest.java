package com.google.ccc.hosted.boq.adminconsole.userdatakeys;

import com.google.apps.framework.data.proto.DataRequest;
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

public final class GetChangePasswordLinkRequest
    extends GeneratedMessageLite<GetChangePasswordLinkRequest, GetChangePasswordLinkRequest.Builder>
    implements GetChangePasswordLinkRequestOrBuilder {

  public static final int GET_CHANGE_PASSWORD_LINK_REQUEST_FIELD_NUMBER = 162216779;

  /** Initialized in the static block once the default instance exists. */
  public static final GeneratedMessageLite.GeneratedExtension<
          DataRequest, GetChangePasswordLinkRequest>
      getChangePasswordLinkRequest;

  private int bitField0_;

  public static final int USER_ID_FIELD_NUMBER = 1;
  private String userId_ = "";
  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @return Whether the userId field is set.
   */
  @Override
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @return The userId.
   */
  @Override
  public String getUserId() {
    return userId_;
  }

  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @return The bytes for userId.
   */
  @Override
  public ByteString getUserIdBytes() {
    return ByteString.copyFromUtf8(userId_);
  }

  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @param value The userId to set.
   */
  private void setUserId(String value) {
    value.getClass();
    bitField0_ |= 0x00000001;
    userId_ = value;
  }

  /** The user ID of the user for which the change password link should be generated. */
  private void clearUserId() {
    bitField0_ = (bitField0_ & ~0x00000001);
    userId_ = getDefaultInstance().getUserId();
  }

  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @param value The bytes for userId to set.
   */
  private void setUserIdBytes(ByteString value) {
    userId_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int CUSTOMER_ID_FIELD_NUMBER = 2;
  private String customerId_ = "";
  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @return Whether the customerId field is set.
   */
  @Override
  public boolean hasCustomerId() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @return The customerId.
   */
  @Override
  public String getCustomerId() {
    return customerId_;
  }

  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @return The bytes for customerId.
   */
  @Override
  public ByteString getCustomerIdBytes() {
    return ByteString.copyFromUtf8(customerId_);
  }

  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @param value The customerId to set.
   */
  private void setCustomerId(String value) {
    value.getClass();
    bitField0_ |= 0x00000002;
    customerId_ = value;
  }

  /** The customer ID of the account under which the change password link should be generated. */
  private void clearCustomerId() {
    bitField0_ = (bitField0_ & ~0x00000002);
    customerId_ = getDefaultInstance().getCustomerId();
  }

  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @param value The bytes for customerId to set.
   */
  private void setCustomerIdBytes(ByteString value) {
    customerId_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static GetChangePasswordLinkRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetChangePasswordLinkRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetChangePasswordLinkRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetChangePasswordLinkRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetChangePasswordLinkRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetChangePasswordLinkRequest parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetChangePasswordLinkRequest parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetChangePasswordLinkRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetChangePasswordLinkRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetChangePasswordLinkRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetChangePasswordLinkRequest parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetChangePasswordLinkRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetChangePasswordLinkRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Holder for static instance. */
  private static final GetChangePasswordLinkRequest DEFAULT_INSTANCE;

  private static volatile Parser<GetChangePasswordLinkRequest> PARSER;

  static {
    DEFAULT_INSTANCE = new GetChangePasswordLinkRequest();
    GeneratedMessageLite.registerDefaultInstance(
        GetChangePasswordLinkRequest.class, DEFAULT_INSTANCE);
    getChangePasswordLinkRequest =
        GeneratedMessageLite.newSingularGeneratedExtension(
            DataRequest.getDefaultInstance(),
            GetChangePasswordLinkRequest.getDefaultInstance(),
            GetChangePasswordLinkRequest.getDefaultInstance(),
            null,
            GET_CHANGE_PASSWORD_LINK_REQUEST_FIELD_NUMBER,
            WireFormat.FieldType.MESSAGE,
            GetChangePasswordLinkRequest.class);
  }

  private GetChangePasswordLinkRequest() {}

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new GetChangePasswordLinkRequest();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[]{
            "bitField0_",
            "userId_",
            "customerId_",
          };
          String info =
              "\u0001\u0002\u0000"
                  + "\u0001\u0001\u0002\u0002\u0000"
                  + "\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<GetChangePasswordLinkRequest> parser = PARSER;
          if (parser == null) {
            synchronized (GetChangePasswordLinkRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<GetChangePasswordLinkRequest>(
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

  public static com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetChangePasswordLinkRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /** Builder for {@link GetChangePasswordLinkRequest}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<
              GetChangePasswordLinkRequest, Builder>
          implements GetChangePasswordLinkRequestOrBuilder {
    // Construct using
    // com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * The user ID of the user for which the change password link should be generated.
     *
     * @return Whether the userId field is set.
     */    @Override
    public boolean hasUserId() {
      return instance.hasUserId();
    }
    /**
     * The user ID of the user for which the change password link should be generated.
     *
     * @return The userId.
     */    @Override
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * The user ID of the user for which the change password link should be generated.
     *
     * @return The bytes for userId.
     */    @Override
    public ByteString getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * The user ID of the user for which the change password link should be generated.
     *
     * @param value The userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserId(String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * The user ID of the user for which the change password link should be generated.
     *
     * @return This builder for chaining.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * The user ID of the user for which the change password link should be generated.
     *
     * @param value The bytes for userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserIdBytes(ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * The customer ID of the account under which the change password link should be generated.
     *
     * @return Whether the customerId field is set.
     */    @Override
    public boolean hasCustomerId() {
      return instance.hasCustomerId();
    }
    /**
     * The customer ID of the account under which the change password link should be generated.
     *
     * @return The customerId.
     */    @Override
    public String getCustomerId() {
      return instance.getCustomerId();
    }
    /**
     * The customer ID of the account under which the change password link should be generated.
     *
     * @return The bytes for customerId.
     */    @Override
    public ByteString getCustomerIdBytes() {
      return instance.getCustomerIdBytes();
    }
    /**
     * The customer ID of the account under which the change password link should be generated.
     *
     * @param value The customerId to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerId(String value) {
      copyOnWrite();
      instance.setCustomerId(value);
      return this;
    }
    /**
     * The customer ID of the account under which the change password link should be generated.
     *
     * @return This builder for chaining.
     */
    public Builder clearCustomerId() {
      copyOnWrite();
      instance.clearCustomerId();
      return this;
    }
    /**
     * The customer ID of the account under which the change password link should be generated.
     *
     * @param value The bytes for customerId to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerIdBytes(ByteString value) {
      copyOnWrite();
      instance.setCustomerIdBytes(value);
      return this;
    }
  }
}
