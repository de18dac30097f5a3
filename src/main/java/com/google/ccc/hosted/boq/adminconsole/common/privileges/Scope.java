package com.google.ccc.hosted.boq.adminconsole.common.privileges;

/** A scope represents a scope to which a role assignment is applicable. */
public final class Scope extends com.google.protobuf.GeneratedMessageLite<
    Scope, Scope.Builder> implements
    ScopeOrBuilder {
  private Scope() {
    roleAssignmentId_ = "";
  }
  /**
   * <pre>
   * A customer Scope.
   * </pre>
   */
  public static final class CustomerScope extends
      com.google.protobuf.GeneratedMessageLite<
          CustomerScope, CustomerScope.Builder> implements
      CustomerScopeOrBuilder {
    private CustomerScope() {
      customerId_ = "";
    }
    private int bitField0_;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private java.lang.String customerId_;
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    @java.lang.Override
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getCustomerId() {
      return customerId_;
    }
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(customerId_);
    }
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    private void setCustomerId(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      customerId_ = value;
    }
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    private void clearCustomerId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      customerId_ = getDefaultInstance().getCustomerId();
    }
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    private void setCustomerIdBytes(
        com.google.protobuf.ByteString value) {
      customerId_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static CustomerScope parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CustomerScope parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomerScope parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CustomerScope parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomerScope parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CustomerScope parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomerScope parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CustomerScope parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CustomerScope parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CustomerScope parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CustomerScope parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CustomerScope parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.Builder newBuilder() {
      return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.Builder newBuilder(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope prototype) {
      return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * A customer Scope.
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope, Builder> implements
        com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScopeOrBuilder {
      // Construct using com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * A customer id.
       * </pre>
       *
       * <code>optional string customer_id = 1;</code>
       */
      @java.lang.Override
      public boolean hasCustomerId() {
        return instance.hasCustomerId();
      }
      /**
       * <pre>
       * A customer id.
       * </pre>
       *
       * <code>optional string customer_id = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getCustomerId() {
        return instance.getCustomerId();
      }
      /**
       * <pre>
       * A customer id.
       * </pre>
       *
       * <code>optional string customer_id = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCustomerIdBytes() {
        return instance.getCustomerIdBytes();
      }
      /**
       * <pre>
       * A customer id.
       * </pre>
       *
       * <code>optional string customer_id = 1;</code>
       */
      public Builder setCustomerId(
          java.lang.String value) {
        copyOnWrite();
        instance.setCustomerId(value);
        return this;
      }
      /**
       * <pre>
       * A customer id.
       * </pre>
       *
       * <code>optional string customer_id = 1;</code>
       */
      public Builder clearCustomerId() {
        copyOnWrite();
        instance.clearCustomerId();
        return this;
      }
      /**
       * <pre>
       * A customer id.
       * </pre>
       *
       * <code>optional string customer_id = 1;</code>
       */
      public Builder setCustomerIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCustomerIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "customerId_",
            };
            java.lang.String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope>(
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


    private static final com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope DEFAULT_INSTANCE;
    static {
      CustomerScope defaultInstance = new CustomerScope();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CustomerScope.class, defaultInstance);
    }

    public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CustomerScope> PARSER;

    public static com.google.protobuf.Parser<CustomerScope> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CustomerScopeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    boolean hasCustomerId();
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    java.lang.String getCustomerId();
    /**
     * <pre>
     * A customer id.
     * </pre>
     *
     * <code>optional string customer_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getCustomerIdBytes();
  }
  public static final class OrgUnitScope extends
      com.google.protobuf.GeneratedMessageLite<
          OrgUnitScope, OrgUnitScope.Builder> implements
      OrgUnitScopeOrBuilder {
    private OrgUnitScope() {
      orgunitId_ = "";
      customerId_ = "";
    }
    private int bitField0_;
    public static final int ORGUNIT_ID_FIELD_NUMBER = 1;
    private java.lang.String orgunitId_;
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    @java.lang.Override
    public boolean hasOrgunitId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getOrgunitId() {
      return orgunitId_;
    }
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrgunitIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(orgunitId_);
    }
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    private void setOrgunitId(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      orgunitId_ = value;
    }
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    private void clearOrgunitId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      orgunitId_ = getDefaultInstance().getOrgunitId();
    }
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    private void setOrgunitIdBytes(
        com.google.protobuf.ByteString value) {
      orgunitId_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CUSTOMER_ID_FIELD_NUMBER = 2;
    private java.lang.String customerId_;
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    @java.lang.Override
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getCustomerId() {
      return customerId_;
    }
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(customerId_);
    }
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    private void setCustomerId(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      customerId_ = value;
    }
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    private void clearCustomerId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      customerId_ = getDefaultInstance().getCustomerId();
    }
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    private void setCustomerIdBytes(
        com.google.protobuf.ByteString value) {
      customerId_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static OrgUnitScope parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OrgUnitScope parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrgUnitScope parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OrgUnitScope parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrgUnitScope parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OrgUnitScope parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrgUnitScope parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OrgUnitScope parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrgUnitScope parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrgUnitScope parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrgUnitScope parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OrgUnitScope parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.Builder newBuilder() {
      return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.Builder newBuilder(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope prototype) {
      return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope, Builder> implements
        com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScopeOrBuilder {
      // Construct using com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * An orgunit id.
       * </pre>
       *
       * <code>optional string orgunit_id = 1;</code>
       */
      @java.lang.Override
      public boolean hasOrgunitId() {
        return instance.hasOrgunitId();
      }
      /**
       * <pre>
       * An orgunit id.
       * </pre>
       *
       * <code>optional string orgunit_id = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getOrgunitId() {
        return instance.getOrgunitId();
      }
      /**
       * <pre>
       * An orgunit id.
       * </pre>
       *
       * <code>optional string orgunit_id = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOrgunitIdBytes() {
        return instance.getOrgunitIdBytes();
      }
      /**
       * <pre>
       * An orgunit id.
       * </pre>
       *
       * <code>optional string orgunit_id = 1;</code>
       */
      public Builder setOrgunitId(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrgunitId(value);
        return this;
      }
      /**
       * <pre>
       * An orgunit id.
       * </pre>
       *
       * <code>optional string orgunit_id = 1;</code>
       */
      public Builder clearOrgunitId() {
        copyOnWrite();
        instance.clearOrgunitId();
        return this;
      }
      /**
       * <pre>
       * An orgunit id.
       * </pre>
       *
       * <code>optional string orgunit_id = 1;</code>
       */
      public Builder setOrgunitIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrgunitIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * The customer id the orgunit resides in.
       * </pre>
       *
       * <code>optional string customer_id = 2;</code>
       */
      @java.lang.Override
      public boolean hasCustomerId() {
        return instance.hasCustomerId();
      }
      /**
       * <pre>
       * The customer id the orgunit resides in.
       * </pre>
       *
       * <code>optional string customer_id = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getCustomerId() {
        return instance.getCustomerId();
      }
      /**
       * <pre>
       * The customer id the orgunit resides in.
       * </pre>
       *
       * <code>optional string customer_id = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCustomerIdBytes() {
        return instance.getCustomerIdBytes();
      }
      /**
       * <pre>
       * The customer id the orgunit resides in.
       * </pre>
       *
       * <code>optional string customer_id = 2;</code>
       */
      public Builder setCustomerId(
          java.lang.String value) {
        copyOnWrite();
        instance.setCustomerId(value);
        return this;
      }
      /**
       * <pre>
       * The customer id the orgunit resides in.
       * </pre>
       *
       * <code>optional string customer_id = 2;</code>
       */
      public Builder clearCustomerId() {
        copyOnWrite();
        instance.clearCustomerId();
        return this;
      }
      /**
       * <pre>
       * The customer id the orgunit resides in.
       * </pre>
       *
       * <code>optional string customer_id = 2;</code>
       */
      public Builder setCustomerIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCustomerIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "orgunitId_",
              "customerId_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008" +
                "\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope>(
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


    private static final com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope DEFAULT_INSTANCE;
    static {
      OrgUnitScope defaultInstance = new OrgUnitScope();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OrgUnitScope.class, defaultInstance);
    }

    public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrgUnitScope> PARSER;

    public static com.google.protobuf.Parser<OrgUnitScope> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OrgUnitScopeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    boolean hasOrgunitId();
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    java.lang.String getOrgunitId();
    /**
     * <pre>
     * An orgunit id.
     * </pre>
     *
     * <code>optional string orgunit_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getOrgunitIdBytes();

    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    boolean hasCustomerId();
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    java.lang.String getCustomerId();
    /**
     * <pre>
     * The customer id the orgunit resides in.
     * </pre>
     *
     * <code>optional string customer_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getCustomerIdBytes();
  }
  /**
   * <pre>
   * An enum describing the kind of Scope.
   * </pre>
   */
  public enum ScopeType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     * This is a customer-wide Scope.
     * </pre>
     *
     * <code>CUSTOMER = 1;</code>
     */
    CUSTOMER(1),
    /**
     * <pre>
     * This is an Orgunit-specific Scope.
     * </pre>
     *
     * <code>ORG_UNIT = 2;</code>
     */
    ORG_UNIT(2),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * This is a customer-wide Scope.
     * </pre>
     *
     * <code>CUSTOMER = 1;</code>
     */
    public static final int CUSTOMER_VALUE = 1;
    /**
     * <pre>
     * This is an Orgunit-specific Scope.
     * </pre>
     *
     * <code>ORG_UNIT = 2;</code>
     */
    public static final int ORG_UNIT_VALUE = 2;


    @java.lang.Override
    public final int getNumber() { return value; }

    public static ScopeType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CUSTOMER;
        case 2: return ORG_UNIT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ScopeType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ScopeType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ScopeType>() {
            @java.lang.Override
            public ScopeType findValueByNumber(int number) {
              return ScopeType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ScopeTypeVerifier.INSTANCE;
    }

    @java.lang.Override
    public java.lang.String toString() {
      java.lang.StringBuilder result = new java.lang.StringBuilder("<");
      result.append(getClass().getName()).append('@').append(java.lang.Integer.toHexString(java.lang.System.identityHashCode(this)));
      result.append(" number=").append(getNumber());
      return result.append(" name=").append(name()).append('>').toString();
    }

    private static final class ScopeTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ScopeTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ScopeType.forNumber(number) != null;
            }
          };

    private final int value;

    ScopeType(int value) {
      this.value = value;
    }
  }

  public enum ScopeDataCase {
    CUSTOMER_SCOPE(2),
    ORGUNIT_SCOPE(3),
    SCOPEDATA_NOT_SET(0);
    private final int value;
    private ScopeDataCase(int value) {
      this.value = value;
    }

    public static ScopeDataCase forNumber(int value) {
      switch (value) {
        case 2: return CUSTOMER_SCOPE;
        case 3: return ORGUNIT_SCOPE;
        case 0: return SCOPEDATA_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };
  private int scopeDataCase_ = 0;
  private java.lang.Object scopeData_;
  private int bitField0_;

  public ScopeDataCase
      getScopeDataCase() {
    return ScopeDataCase.forNumber(
        scopeDataCase_);
  }

  private void clearScopeData() {
    scopeDataCase_ = 0;
    scopeData_ = null;
  }

  public static final int SCOPE_TYPE_FIELD_NUMBER = 1;
  private int scopeType_;
  /**
   * <code>optional ScopeType scope_type = 1;</code>
   */
  @java.lang.Override
  public boolean hasScopeType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional ScopeType scope_type = 1;</code>
   */
  @java.lang.Override
  public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType getScopeType() {
    com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType result = com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType.forNumber(scopeType_);
    return result == null ? com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType.UNKNOWN : result;
  }
  /**
   * <code>optional ScopeType scope_type = 1;</code>
   */
  private void setScopeType(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType value) {
    scopeType_ = value.getNumber();
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>optional ScopeType scope_type = 1;</code>
   */
  private void clearScopeType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    scopeType_ = 0;
  }

  public static final int CUSTOMER_SCOPE_FIELD_NUMBER = 2;
  /**
   * <code>CustomerScope customer_scope = 2;</code>
   */
  @java.lang.Override
  public boolean hasCustomerScope() {
    return scopeDataCase_ == 2;
  }
  /**
   * <code>CustomerScope customer_scope = 2;</code>
   */
  @java.lang.Override
  public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope getCustomerScope() {
    if (scopeDataCase_ == 2) {
       return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope) scopeData_;
    }
    return com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.getDefaultInstance();
  }
  /**
   * <code>CustomerScope customer_scope = 2;</code>
   */
  private void setCustomerScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope value) {
    value.getClass();
  scopeData_ = value;
    scopeDataCase_ = 2;
  }
  /**
   * <code>CustomerScope customer_scope = 2;</code>
   */
  private void mergeCustomerScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope value) {
    value.getClass();
  if (scopeDataCase_ == 2
        && scopeData_ != com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.getDefaultInstance()) {
      scopeData_ = com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.newBuilder((com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope) scopeData_)
          .mergeFrom(value).buildPartial();
    } else {
      scopeData_ = value;
    }
    scopeDataCase_ = 2;
  }
  /**
   * <code>CustomerScope customer_scope = 2;</code>
   */
  private void clearCustomerScope() {
    if (scopeDataCase_ == 2) {
      scopeDataCase_ = 0;
      scopeData_ = null;
    }
  }

  public static final int ORGUNIT_SCOPE_FIELD_NUMBER = 3;
  /**
   * <code>OrgUnitScope orgunit_scope = 3;</code>
   */
  @java.lang.Override
  public boolean hasOrgunitScope() {
    return scopeDataCase_ == 3;
  }
  /**
   * <code>OrgUnitScope orgunit_scope = 3;</code>
   */
  @java.lang.Override
  public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope getOrgunitScope() {
    if (scopeDataCase_ == 3) {
       return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope) scopeData_;
    }
    return com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.getDefaultInstance();
  }
  /**
   * <code>OrgUnitScope orgunit_scope = 3;</code>
   */
  private void setOrgunitScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope value) {
    value.getClass();
  scopeData_ = value;
    scopeDataCase_ = 3;
  }
  /**
   * <code>OrgUnitScope orgunit_scope = 3;</code>
   */
  private void mergeOrgunitScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope value) {
    value.getClass();
  if (scopeDataCase_ == 3
        && scopeData_ != com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.getDefaultInstance()) {
      scopeData_ = com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.newBuilder((com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope) scopeData_)
          .mergeFrom(value).buildPartial();
    } else {
      scopeData_ = value;
    }
    scopeDataCase_ = 3;
  }
  /**
   * <code>OrgUnitScope orgunit_scope = 3;</code>
   */
  private void clearOrgunitScope() {
    if (scopeDataCase_ == 3) {
      scopeDataCase_ = 0;
      scopeData_ = null;
    }
  }

  public static final int ROLE_ASSIGNMENT_ID_FIELD_NUMBER = 4;
  private java.lang.String roleAssignmentId_;
  /**
   * <pre>
   * An id of a role assignment to which this scope belongs to.
   * </pre>
   *
   * <code>optional string role_assignment_id = 4;</code>
   */
  @java.lang.Override
  public boolean hasRoleAssignmentId() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <pre>
   * An id of a role assignment to which this scope belongs to.
   * </pre>
   *
   * <code>optional string role_assignment_id = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getRoleAssignmentId() {
    return roleAssignmentId_;
  }
  /**
   * <pre>
   * An id of a role assignment to which this scope belongs to.
   * </pre>
   *
   * <code>optional string role_assignment_id = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRoleAssignmentIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(roleAssignmentId_);
  }
  /**
   * <pre>
   * An id of a role assignment to which this scope belongs to.
   * </pre>
   *
   * <code>optional string role_assignment_id = 4;</code>
   */
  private void setRoleAssignmentId(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000008;
    roleAssignmentId_ = value;
  }
  /**
   * <pre>
   * An id of a role assignment to which this scope belongs to.
   * </pre>
   *
   * <code>optional string role_assignment_id = 4;</code>
   */
  private void clearRoleAssignmentId() {
    bitField0_ = (bitField0_ & ~0x00000008);
    roleAssignmentId_ = getDefaultInstance().getRoleAssignmentId();
  }
  /**
   * <pre>
   * An id of a role assignment to which this scope belongs to.
   * </pre>
   *
   * <code>optional string role_assignment_id = 4;</code>
   */
  private void setRoleAssignmentIdBytes(
      com.google.protobuf.ByteString value) {
    roleAssignmentId_ = value.toStringUtf8();
    bitField0_ |= 0x00000008;
  }

  public static final int ERROR_FIELD_NUMBER = 5;
  private com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error error_;
  /**
   * <pre>
   * An error associated with the scope.
   * </pre>
   *
   * <code>optional Error error = 5;</code>
   */
  @java.lang.Override
  public boolean hasError() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <pre>
   * An error associated with the scope.
   * </pre>
   *
   * <code>optional Error error = 5;</code>
   */
  @java.lang.Override
  public com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error getError() {
    return error_ == null ? com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error.getDefaultInstance() : error_;
  }
  /**
   * <pre>
   * An error associated with the scope.
   * </pre>
   *
   * <code>optional Error error = 5;</code>
   */
  private void setError(com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error value) {
    value.getClass();
  error_ = value;
    bitField0_ |= 0x00000010;
  }
  /**
   * <pre>
   * An error associated with the scope.
   * </pre>
   *
   * <code>optional Error error = 5;</code>
   */
  private void mergeError(com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error value) {
    value.getClass();
  if (error_ != null &&
        error_ != com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error.getDefaultInstance()) {
      error_ =
        com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }
    bitField0_ |= 0x00000010;
  }
  /**
   * <pre>
   * An error associated with the scope.
   * </pre>
   *
   * <code>optional Error error = 5;</code>
   */
  private void clearError() {  error_ = null;
    bitField0_ = (bitField0_ & ~0x00000010);
  }

  public static Scope parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Scope parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Scope parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Scope parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Scope parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Scope parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Scope parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Scope parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Scope parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Scope parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Scope parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Scope parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder newBuilder() {
    return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder newBuilder(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope prototype) {
    return (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope, Builder> implements
      com.google.ccc.hosted.boq.adminconsole.common.privileges.ScopeOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public ScopeDataCase
        getScopeDataCase() {
      return instance.getScopeDataCase();
    }

    public Builder clearScopeData() {
      copyOnWrite();
      instance.clearScopeData();
      return this;
    }


    /**
     * <code>optional ScopeType scope_type = 1;</code>
     */
    @java.lang.Override
    public boolean hasScopeType() {
      return instance.hasScopeType();
    }
    /**
     * <code>optional ScopeType scope_type = 1;</code>
     */
    @java.lang.Override
    public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType getScopeType() {
      return instance.getScopeType();
    }
    /**
     * <code>optional ScopeType scope_type = 1;</code>
     */
    public Builder setScopeType(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType value) {
      copyOnWrite();
      instance.setScopeType(value);
      return this;
    }
    /**
     * <code>optional ScopeType scope_type = 1;</code>
     */
    public Builder clearScopeType() {
      copyOnWrite();
      instance.clearScopeType();
      return this;
    }


    /**
     * <code>CustomerScope customer_scope = 2;</code>
     */
    @java.lang.Override
    public boolean hasCustomerScope() {
      return instance.hasCustomerScope();
    }
    /**
     * <code>CustomerScope customer_scope = 2;</code>
     */
    @java.lang.Override
    public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope getCustomerScope() {
      return instance.getCustomerScope();
    }
    /**
     * <code>CustomerScope customer_scope = 2;</code>
     */
    public Builder setCustomerScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope value) {
      copyOnWrite();
      instance.setCustomerScope(value);
      return this;
    }
    /**
     * <code>CustomerScope customer_scope = 2;</code>
     */
    public Builder setCustomerScope(
        com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.Builder builderForValue) {
      copyOnWrite();
      instance.setCustomerScope(builderForValue.build());
      return this;
    }
    /**
     * <code>CustomerScope customer_scope = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    public Builder mergeCustomerScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope value) {
      copyOnWrite();
      instance.mergeCustomerScope(value);
      return this;
    }
    /**
     * <code>CustomerScope customer_scope = 2;</code>
     */
    public Builder clearCustomerScope() {
      copyOnWrite();
      instance.clearCustomerScope();
      return this;
    }


    /**
     * <code>OrgUnitScope orgunit_scope = 3;</code>
     */
    @java.lang.Override
    public boolean hasOrgunitScope() {
      return instance.hasOrgunitScope();
    }
    /**
     * <code>OrgUnitScope orgunit_scope = 3;</code>
     */
    @java.lang.Override
    public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope getOrgunitScope() {
      return instance.getOrgunitScope();
    }
    /**
     * <code>OrgUnitScope orgunit_scope = 3;</code>
     */
    public Builder setOrgunitScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope value) {
      copyOnWrite();
      instance.setOrgunitScope(value);
      return this;
    }
    /**
     * <code>OrgUnitScope orgunit_scope = 3;</code>
     */
    public Builder setOrgunitScope(
        com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.Builder builderForValue) {
      copyOnWrite();
      instance.setOrgunitScope(builderForValue.build());
      return this;
    }
    /**
     * <code>OrgUnitScope orgunit_scope = 3;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    public Builder mergeOrgunitScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope value) {
      copyOnWrite();
      instance.mergeOrgunitScope(value);
      return this;
    }
    /**
     * <code>OrgUnitScope orgunit_scope = 3;</code>
     */
    public Builder clearOrgunitScope() {
      copyOnWrite();
      instance.clearOrgunitScope();
      return this;
    }


    /**
     * <pre>
     * An id of a role assignment to which this scope belongs to.
     * </pre>
     *
     * <code>optional string role_assignment_id = 4;</code>
     */
    @java.lang.Override
    public boolean hasRoleAssignmentId() {
      return instance.hasRoleAssignmentId();
    }
    /**
     * <pre>
     * An id of a role assignment to which this scope belongs to.
     * </pre>
     *
     * <code>optional string role_assignment_id = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getRoleAssignmentId() {
      return instance.getRoleAssignmentId();
    }
    /**
     * <pre>
     * An id of a role assignment to which this scope belongs to.
     * </pre>
     *
     * <code>optional string role_assignment_id = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRoleAssignmentIdBytes() {
      return instance.getRoleAssignmentIdBytes();
    }
    /**
     * <pre>
     * An id of a role assignment to which this scope belongs to.
     * </pre>
     *
     * <code>optional string role_assignment_id = 4;</code>
     */
    public Builder setRoleAssignmentId(
        java.lang.String value) {
      copyOnWrite();
      instance.setRoleAssignmentId(value);
      return this;
    }
    /**
     * <pre>
     * An id of a role assignment to which this scope belongs to.
     * </pre>
     *
     * <code>optional string role_assignment_id = 4;</code>
     */
    public Builder clearRoleAssignmentId() {
      copyOnWrite();
      instance.clearRoleAssignmentId();
      return this;
    }
    /**
     * <pre>
     * An id of a role assignment to which this scope belongs to.
     * </pre>
     *
     * <code>optional string role_assignment_id = 4;</code>
     */
    public Builder setRoleAssignmentIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRoleAssignmentIdBytes(value);
      return this;
    }


    /**
     * <pre>
     * An error associated with the scope.
     * </pre>
     *
     * <code>optional Error error = 5;</code>
     */
    @java.lang.Override
    public boolean hasError() {
      return instance.hasError();
    }
    /**
     * <pre>
     * An error associated with the scope.
     * </pre>
     *
     * <code>optional Error error = 5;</code>
     */
    @java.lang.Override
    public com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error getError() {
      return instance.getError();
    }
    /**
     * <pre>
     * An error associated with the scope.
     * </pre>
     *
     * <code>optional Error error = 5;</code>
     */
    public Builder setError(com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error value) {
      copyOnWrite();
      instance.setError(value);
      return this;
    }
    /**
     * <pre>
     * An error associated with the scope.
     * </pre>
     *
     * <code>optional Error error = 5;</code>
     */
    public Builder setError(
        com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * An error associated with the scope.
     * </pre>
     *
     * <code>optional Error error = 5;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    public Builder mergeError(com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Error value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <pre>
     * An error associated with the scope.
     * </pre>
     *
     * <code>optional Error error = 5;</code>
     */
    public Builder clearError() {  copyOnWrite();
    instance.clearError();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "scopeData_",
            "scopeDataCase_",
            "bitField0_",
            "scopeType_",
            com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.ScopeType.internalGetVerifier(),
            com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.CustomerScope.class,
            com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.OrgUnitScope.class,
            "roleAssignmentId_",
            "error_",
          };
          java.lang.String info =
              "\u0001\u0005\u0001\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u103c" +
              "\u0000\u0003\u103c\u0000\u0004\u1008\u0003\u0005\u1009\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope>(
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


  private static final com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope DEFAULT_INSTANCE;
  static {
    Scope defaultInstance = new Scope();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Scope.class, defaultInstance);
  }

  public static com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Scope> PARSER;

  public static com.google.protobuf.Parser<Scope> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
