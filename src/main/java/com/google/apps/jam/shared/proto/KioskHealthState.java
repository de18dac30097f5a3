package com.google.apps.jam.shared.proto;

/**
 * Health state of the kiosk client and its configured devices.
 */
public final class KioskHealthState {
  private KioskHealthState() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface DeviceAppVersionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasPackageName();
    java.lang.String getPackageName();
    com.google.protobuf.ByteString getPackageNameBytes();

    boolean hasVersionName();
    java.lang.String getVersionName();
    com.google.protobuf.ByteString getVersionNameBytes();

    boolean hasVersionCode();
    int getVersionCode();
  }

  /**
   * <pre>
   * Holds mapping of package name to version name
   * </pre>
   */
  public static final class DeviceAppVersion extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceAppVersion, DeviceAppVersion.Builder> implements
      DeviceAppVersionOrBuilder {
    private DeviceAppVersion() {
      packageName_ = "";
      versionName_ = "";
    }
    private int bitField0_;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private java.lang.String packageName_ = "";
    /**
     * <code>optional string package_name = 1;</code>
     * @return Whether the packageName field is set.
     */
    @java.lang.Override
    public boolean hasPackageName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string package_name = 1;</code>
     * @return The packageName.
     */
    @java.lang.Override
    public java.lang.String getPackageName() {
      return packageName_;
    }
    /**
     * <code>optional string package_name = 1;</code>
     * @return The bytes for packageName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPackageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
    }
    /**
     * <code>optional string package_name = 1;</code>
     * @param value The packageName to set.
     */
    private void setPackageName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      packageName_ = value;
    }
    /**
     * <code>optional string package_name = 1;</code>
     */
    private void clearPackageName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      packageName_ = getDefaultInstance().getPackageName();
    }
    /**
     * <code>optional string package_name = 1;</code>
     * @param value The bytes for packageName to set.
     */
    private void setPackageNameBytes(
        com.google.protobuf.ByteString value) {
      packageName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int VERSION_NAME_FIELD_NUMBER = 2;
    private java.lang.String versionName_ = "";
    /**
     * <code>optional string version_name = 2;</code>
     * @return Whether the versionName field is set.
     */
    @java.lang.Override
    public boolean hasVersionName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string version_name = 2;</code>
     * @return The versionName.
     */
    @java.lang.Override
    public java.lang.String getVersionName() {
      return versionName_;
    }
    /**
     * <code>optional string version_name = 2;</code>
     * @return The bytes for versionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(versionName_);
    }
    /**
     * <code>optional string version_name = 2;</code>
     * @param value The versionName to set.
     */
    private void setVersionName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      versionName_ = value;
    }
    /**
     * <code>optional string version_name = 2;</code>
     */
    private void clearVersionName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      versionName_ = getDefaultInstance().getVersionName();
    }
    /**
     * <code>optional string version_name = 2;</code>
     * @param value The bytes for versionName to set.
     */
    private void setVersionNameBytes(
        com.google.protobuf.ByteString value) {
      versionName_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int VERSION_CODE_FIELD_NUMBER = 3;
    private int versionCode_;
    /**
     * <code>optional int32 version_code = 3;</code>
     * @return Whether the versionCode field is set.
     */
    @java.lang.Override
    public boolean hasVersionCode() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 version_code = 3;</code>
     * @return The versionCode.
     */
    @java.lang.Override
    public int getVersionCode() {
      return versionCode_;
    }
    /**
     * <code>optional int32 version_code = 3;</code>
     * @param value The versionCode to set.
     */
    private void setVersionCode(int value) {
      bitField0_ |= 0x00000004;
      versionCode_ = value;
    }
    /**
     * <code>optional int32 version_code = 3;</code>
     */
    private void clearVersionCode() {
      bitField0_ = (bitField0_ & ~0x00000004);
      versionCode_ = 0;
    }

    public static DeviceAppVersion parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceAppVersion parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceAppVersion parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceAppVersion parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceAppVersion parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceAppVersion parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceAppVersion parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceAppVersion parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceAppVersion parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceAppVersion parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceAppVersion parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceAppVersion parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceAppVersion prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Holds mapping of package name to version name
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceAppVersion, Builder> implements
        DeviceAppVersionOrBuilder {
      // Construct using com.google.apps.jam.shared.proto.KioskHealthState.DeviceAppVersion.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string package_name = 1;</code>
       * @return Whether the packageName field is set.
       */
      @java.lang.Override
      public boolean hasPackageName() {
        return instance.hasPackageName();
      }
      /**
       * <code>optional string package_name = 1;</code>
       * @return The packageName.
       */
      @java.lang.Override
      public java.lang.String getPackageName() {
        return instance.getPackageName();
      }
      /**
       * <code>optional string package_name = 1;</code>
       * @return The bytes for packageName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPackageNameBytes() {
        return instance.getPackageNameBytes();
      }
      /**
       * <code>optional string package_name = 1;</code>
       * @param value The packageName to set.
       */
      public Builder setPackageName(
          java.lang.String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }
      /**
       * <code>optional string package_name = 1;</code>
       */
      public Builder clearPackageName() {
        copyOnWrite();
        instance.clearPackageName();
        return this;
      }
      /**
       * <code>optional string package_name = 1;</code>
       * @param value The bytes for packageName to set.
       */
      public Builder setPackageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPackageNameBytes(value);
        return this;
      }

      /**
       * <code>optional string version_name = 2;</code>
       * @return Whether the versionName field is set.
       */
      @java.lang.Override
      public boolean hasVersionName() {
        return instance.hasVersionName();
      }
      /**
       * <code>optional string version_name = 2;</code>
       * @return The versionName.
       */
      @java.lang.Override
      public java.lang.String getVersionName() {
        return instance.getVersionName();
      }
      /**
       * <code>optional string version_name = 2;</code>
       * @return The bytes for versionName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionNameBytes() {
        return instance.getVersionNameBytes();
      }
      /**
       * <code>optional string version_name = 2;</code>
       * @param value The versionName to set.
       */
      public Builder setVersionName(
          java.lang.String value) {
        copyOnWrite();
        instance.setVersionName(value);
        return this;
      }
      /**
       * <code>optional string version_name = 2;</code>
       */
      public Builder clearVersionName() {
        copyOnWrite();
        instance.clearVersionName();
        return this;
      }
      /**
       * <code>optional string version_name = 2;</code>
       * @param value The bytes for versionName to set.
       */
      public Builder setVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionNameBytes(value);
        return this;
      }

      /**
       * <code>optional int32 version_code = 3;</code>
       * @return Whether the versionCode field is set.
       */
      @java.lang.Override
      public boolean hasVersionCode() {
        return instance.hasVersionCode();
      }
      /**
       * <code>optional int32 version_code = 3;</code>
       * @return The versionCode.
       */
      @java.lang.Override
      public int getVersionCode() {
        return instance.getVersionCode();
      }
      /**
       * <code>optional int32 version_code = 3;</code>
       * @param value The versionCode to set.
       */
      public Builder setVersionCode(int value) {
        copyOnWrite();
        instance.setVersionCode(value);
        return this;
      }
      /**
       * <code>optional int32 version_code = 3;</code>
       */
      public Builder clearVersionCode() {
        copyOnWrite();
        instance.clearVersionCode();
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
          return new DeviceAppVersion();
        }
        case NEW_BUILDER: {
          return new DeviceAppVersion.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "packageName_",
              "versionName_",
              "versionCode_",
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000" +
                "\u0002\u1008\u0001\u0003\u1004\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeviceAppVersion> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceAppVersion.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceAppVersion>(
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


    private static final DeviceAppVersion DEFAULT_INSTANCE;
    static {
      DeviceAppVersion defaultInstance = new DeviceAppVersion();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceAppVersion.class, defaultInstance);
    }

    public static DeviceAppVersion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceAppVersion> PARSER;

    public static com.google.protobuf.Parser<DeviceAppVersion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface JamClientHealthStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAppVersionName();
    java.lang.String getAppVersionName();
    com.google.protobuf.ByteString getAppVersionNameBytes();

    boolean hasAppVersionCode();
    int getAppVersionCode();

    boolean hasLastGlRender();
    long getLastGlRender();
  }

  /**
   * <pre>
   * Client health state coming from Jam apps instead of the Jam kiosk app.
   * Next Index: 4
   * </pre>
   */
  public static final class JamClientHealthState extends
      com.google.protobuf.GeneratedMessageLite<
          JamClientHealthState, JamClientHealthState.Builder> implements
      JamClientHealthStateOrBuilder {
    private JamClientHealthState() {
      appVersionName_ = "";
    }
    private int bitField0_;
    public static final int APP_VERSION_NAME_FIELD_NUMBER = 1;
    private java.lang.String appVersionName_ = "";
    /**
     * <pre>
     * Version name of Jam client
     * </pre>
     *
     * <code>optional string app_version_name = 1;</code>
     * @return Whether the appVersionName field is set.
     */
    @java.lang.Override
    public boolean hasAppVersionName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Version name of Jam client
     * </pre>
     *
     * <code>optional string app_version_name = 1;</code>
     * @return The appVersionName.
     */
    @java.lang.Override
    public java.lang.String getAppVersionName() {
      return appVersionName_;
    }
    /**
     * <pre>
     * Version name of Jam client
     * </pre>
     *
     * <code>optional string app_version_name = 1;</code>
     * @return The bytes for appVersionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersionName_);
    }
    /**
     * <pre>
     * Version name of Jam client
     * </pre>
     *
     * <code>optional string app_version_name = 1;</code>
     * @param value The appVersionName to set.
     */
    private void setAppVersionName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      appVersionName_ = value;
    }
    /**
     * <pre>
     * Version name of Jam client
     * </pre>
     *
     * <code>optional string app_version_name = 1;</code>
     */
    private void clearAppVersionName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      appVersionName_ = getDefaultInstance().getAppVersionName();
    }
    /**
     * <pre>
     * Version name of Jam client
     * </pre>
     *
     * <code>optional string app_version_name = 1;</code>
     * @param value The bytes for appVersionName to set.
     */
    private void setAppVersionNameBytes(
        com.google.protobuf.ByteString value) {
      appVersionName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int APP_VERSION_CODE_FIELD_NUMBER = 2;
    private int appVersionCode_;
    /**
     * <pre>
     * Version code of Jam client
     * </pre>
     *
     * <code>optional int32 app_version_code = 2;</code>
     * @return Whether the appVersionCode field is set.
     */
    @java.lang.Override
    public boolean hasAppVersionCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Version code of Jam client
     * </pre>
     *
     * <code>optional int32 app_version_code = 2;</code>
     * @return The appVersionCode.
     */
    @java.lang.Override
    public int getAppVersionCode() {
      return appVersionCode_;
    }
    /**
     * <pre>
     * Version code of Jam client
     * </pre>
     *
     * <code>optional int32 app_version_code = 2;</code>
     * @param value The appVersionCode to set.
     */
    private void setAppVersionCode(int value) {
      bitField0_ |= 0x00000002;
      appVersionCode_ = value;
    }
    /**
     * <pre>
     * Version code of Jam client
     * </pre>
     *
     * <code>optional int32 app_version_code = 2;</code>
     */
    private void clearAppVersionCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      appVersionCode_ = 0;
    }

    public static final int LAST_GL_RENDER_FIELD_NUMBER = 3;
    private long lastGlRender_;
    /**
     * <pre>
     * The last time when the client rendered graphics.
     * </pre>
     *
     * <code>optional int64 last_gl_render = 3;</code>
     * @return Whether the lastGlRender field is set.
     */
    @java.lang.Override
    public boolean hasLastGlRender() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * The last time when the client rendered graphics.
     * </pre>
     *
     * <code>optional int64 last_gl_render = 3;</code>
     * @return The lastGlRender.
     */
    @java.lang.Override
    public long getLastGlRender() {
      return lastGlRender_;
    }
    /**
     * <pre>
     * The last time when the client rendered graphics.
     * </pre>
     *
     * <code>optional int64 last_gl_render = 3;</code>
     * @param value The lastGlRender to set.
     */
    private void setLastGlRender(long value) {
      bitField0_ |= 0x00000004;
      lastGlRender_ = value;
    }
    /**
     * <pre>
     * The last time when the client rendered graphics.
     * </pre>
     *
     * <code>optional int64 last_gl_render = 3;</code>
     */
    private void clearLastGlRender() {
      bitField0_ = (bitField0_ & ~0x00000004);
      lastGlRender_ = 0L;
    }

    public static JamClientHealthState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JamClientHealthState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JamClientHealthState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JamClientHealthState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JamClientHealthState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JamClientHealthState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JamClientHealthState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JamClientHealthState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JamClientHealthState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JamClientHealthState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JamClientHealthState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JamClientHealthState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(JamClientHealthState prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Client health state coming from Jam apps instead of the Jam kiosk app.
     * Next Index: 4
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          JamClientHealthState, Builder> implements
        JamClientHealthStateOrBuilder {
      // Construct using com.google.apps.jam.shared.proto.KioskHealthState.JamClientHealthState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Version name of Jam client
       * </pre>
       *
       * <code>optional string app_version_name = 1;</code>
       * @return Whether the appVersionName field is set.
       */
      @java.lang.Override
      public boolean hasAppVersionName() {
        return instance.hasAppVersionName();
      }
      /**
       * <pre>
       * Version name of Jam client
       * </pre>
       *
       * <code>optional string app_version_name = 1;</code>
       * @return The appVersionName.
       */
      @java.lang.Override
      public java.lang.String getAppVersionName() {
        return instance.getAppVersionName();
      }
      /**
       * <pre>
       * Version name of Jam client
       * </pre>
       *
       * <code>optional string app_version_name = 1;</code>
       * @return The bytes for appVersionName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppVersionNameBytes() {
        return instance.getAppVersionNameBytes();
      }
      /**
       * <pre>
       * Version name of Jam client
       * </pre>
       *
       * <code>optional string app_version_name = 1;</code>
       * @param value The appVersionName to set.
       */
      public Builder setAppVersionName(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppVersionName(value);
        return this;
      }
      /**
       * <pre>
       * Version name of Jam client
       * </pre>
       *
       * <code>optional string app_version_name = 1;</code>
       */
      public Builder clearAppVersionName() {
        copyOnWrite();
        instance.clearAppVersionName();
        return this;
      }
      /**
       * <pre>
       * Version name of Jam client
       * </pre>
       *
       * <code>optional string app_version_name = 1;</code>
       * @param value The bytes for appVersionName to set.
       */
      public Builder setAppVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * Version code of Jam client
       * </pre>
       *
       * <code>optional int32 app_version_code = 2;</code>
       * @return Whether the appVersionCode field is set.
       */
      @java.lang.Override
      public boolean hasAppVersionCode() {
        return instance.hasAppVersionCode();
      }
      /**
       * <pre>
       * Version code of Jam client
       * </pre>
       *
       * <code>optional int32 app_version_code = 2;</code>
       * @return The appVersionCode.
       */
      @java.lang.Override
      public int getAppVersionCode() {
        return instance.getAppVersionCode();
      }
      /**
       * <pre>
       * Version code of Jam client
       * </pre>
       *
       * <code>optional int32 app_version_code = 2;</code>
       * @param value The appVersionCode to set.
       */
      public Builder setAppVersionCode(int value) {
        copyOnWrite();
        instance.setAppVersionCode(value);
        return this;
      }
      /**
       * <pre>
       * Version code of Jam client
       * </pre>
       *
       * <code>optional int32 app_version_code = 2;</code>
       */
      public Builder clearAppVersionCode() {
        copyOnWrite();
        instance.clearAppVersionCode();
        return this;
      }

      /**
       * <pre>
       * The last time when the client rendered graphics.
       * </pre>
       *
       * <code>optional int64 last_gl_render = 3;</code>
       * @return Whether the lastGlRender field is set.
       */
      @java.lang.Override
      public boolean hasLastGlRender() {
        return instance.hasLastGlRender();
      }
      /**
       * <pre>
       * The last time when the client rendered graphics.
       * </pre>
       *
       * <code>optional int64 last_gl_render = 3;</code>
       * @return The lastGlRender.
       */
      @java.lang.Override
      public long getLastGlRender() {
        return instance.getLastGlRender();
      }
      /**
       * <pre>
       * The last time when the client rendered graphics.
       * </pre>
       *
       * <code>optional int64 last_gl_render = 3;</code>
       * @param value The lastGlRender to set.
       */
      public Builder setLastGlRender(long value) {
        copyOnWrite();
        instance.setLastGlRender(value);
        return this;
      }
      /**
       * <pre>
       * The last time when the client rendered graphics.
       * </pre>
       *
       * <code>optional int64 last_gl_render = 3;</code>
       */
      public Builder clearLastGlRender() {
        copyOnWrite();
        instance.clearLastGlRender();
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
          return new JamClientHealthState();
        }
        case NEW_BUILDER: {
          return new JamClientHealthState.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "appVersionName_",
              "appVersionCode_",
              "lastGlRender_",
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000" +
                "\u0002\u1004\u0001\u0003\u1002\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<JamClientHealthState> parser = PARSER;
          if (parser == null) {
            synchronized (JamClientHealthState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<JamClientHealthState>(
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


    private static final JamClientHealthState DEFAULT_INSTANCE;
    static {
      JamClientHealthState defaultInstance = new JamClientHealthState();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        JamClientHealthState.class, defaultInstance);
    }

    public static JamClientHealthState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<JamClientHealthState> PARSER;

    public static com.google.protobuf.Parser<JamClientHealthState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ClientHealthStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Deprecated boolean hasCameraConnected();
    @java.lang.Deprecated boolean getCameraConnected();

    @java.lang.Deprecated boolean hasTouchConnected();
    @java.lang.Deprecated boolean getTouchConnected();

    boolean hasBtEnabled();
    boolean getBtEnabled();

    @java.lang.Deprecated boolean hasBadgeReaderConnected();
    @java.lang.Deprecated boolean getBadgeReaderConnected();

    boolean hasSystemTime();
    long getSystemTime();

    boolean hasGmsVersionName();
    java.lang.String getGmsVersionName();
    com.google.protobuf.ByteString getGmsVersionNameBytes();

    boolean hasGmsVersionCode();
    int getGmsVersionCode();

    boolean hasKioskServiceVersionName();
    java.lang.String getKioskServiceVersionName();
    com.google.protobuf.ByteString getKioskServiceVersionNameBytes();

    boolean hasKioskServiceVersionCode();
    int getKioskServiceVersionCode();

    @java.lang.Deprecated boolean hasJamClientHealthState();
    @java.lang.Deprecated JamClientHealthState getJamClientHealthState();

    @java.lang.Deprecated boolean hasDeviceSerialNumber();
    @java.lang.Deprecated java.lang.String getDeviceSerialNumber();
    @java.lang.Deprecated com.google.protobuf.ByteString getDeviceSerialNumberBytes();

    boolean hasBuildFingerprint();
    java.lang.String getBuildFingerprint();
    com.google.protobuf.ByteString getBuildFingerprintBytes();

    boolean hasWifiSsid();
    java.lang.String getWifiSsid();
    com.google.protobuf.ByteString getWifiSsidBytes();

    boolean hasNetworkConnectionType();
    ClientHealthState.NetworkConnectionType getNetworkConnectionType();

    boolean hasFcmToken();
    java.lang.String getFcmToken();
    com.google.protobuf.ByteString getFcmTokenBytes();

    boolean hasWirelessInterface();
    Network.NetworkInterface getWirelessInterface();

    boolean hasWiredInterface();
    Network.NetworkInterface getWiredInterface();

    boolean hasWifiSignalStrength();
    int getWifiSignalStrength();

    boolean hasWifiLinkSpeed();
    int getWifiLinkSpeed();

    boolean hasWifiBssid();
    java.lang.String getWifiBssid();
    com.google.protobuf.ByteString getWifiBssidBytes();

    java.util.List<DeviceAppVersion> getDeviceAppVersionsList();
    DeviceAppVersion getDeviceAppVersions(int index);
    int getDeviceAppVersionsCount();

    boolean hasMeetVersionName();
    java.lang.String getMeetVersionName();
    com.google.protobuf.ByteString getMeetVersionNameBytes();

    boolean hasMeetVersionCode();
    int getMeetVersionCode();

    boolean hasScreenContaminated();
    boolean getScreenContaminated();
  }

  /**
   * <pre>
   * Next Index: 34
   * </pre>
   */
  public static final class ClientHealthState extends
      com.google.protobuf.GeneratedMessageLite<
          ClientHealthState, ClientHealthState.Builder> implements
      ClientHealthStateOrBuilder {
    private ClientHealthState() {
      gmsVersionName_ = "";
      kioskServiceVersionName_ = "";
      meetVersionName_ = "";
      deviceSerialNumber_ = "";
      buildFingerprint_ = "";
      wifiSsid_ = "";
      networkConnectionType_ = 0;
      fcmToken_ = "";
      wifiBssid_ = "";
      deviceAppVersions_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Which network is being used for this client.
     * </pre>
     */
    public enum NetworkConnectionType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>WIFI = 1;</code>
       */
      WIFI(1),
      /**
       * <code>ETHERNET = 2;</code>
       */
      ETHERNET(2),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>WIFI = 1;</code>
       */
      public static final int WIFI_VALUE = 1;
      /**
       * <code>ETHERNET = 2;</code>
       */
      public static final int ETHERNET_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      public static NetworkConnectionType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return WIFI;
          case 2: return ETHERNET;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<NetworkConnectionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          NetworkConnectionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<NetworkConnectionType>() {
              @java.lang.Override
              public NetworkConnectionType findValueByNumber(int number) {
                return NetworkConnectionType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return NetworkConnectionTypeVerifier.INSTANCE;
      }

      private static final class NetworkConnectionTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new NetworkConnectionTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return NetworkConnectionType.forNumber(number) != null;
              }
            };

      @java.lang.Override
      public java.lang.String toString() {
        java.lang.StringBuilder result = new java.lang.StringBuilder("<");
        result.append(getClass().getName()).append('@')
            .append(java.lang.Integer.toHexString(java.lang.System.identityHashCode(this)));
        result.append(" number=").append(getNumber());
        return result.append(" name=").append(name()).append('>').toString();
      }

      private final int value;

      private NetworkConnectionType(int value) {
        this.value = value;
      }

    }

    private int bitField0_;
    public static final int CAMERA_CONNECTED_FIELD_NUMBER = 1;
    private boolean cameraConnected_;
    /**
     * @deprecated ClientHealthState.camera_connected is deprecated.
     * @return Whether the cameraConnected field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasCameraConnected() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @deprecated ClientHealthState.camera_connected is deprecated.
     * @return The cameraConnected.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean getCameraConnected() {
      return cameraConnected_;
    }
    /**
     * @param value The cameraConnected to set.
     */
    private void setCameraConnected(boolean value) {
      bitField0_ |= 0x00000001;
      cameraConnected_ = value;
    }
    private void clearCameraConnected() {
      bitField0_ = (bitField0_ & ~0x00000001);
      cameraConnected_ = false;
    }

    public static final int TOUCH_CONNECTED_FIELD_NUMBER = 3;
    private boolean touchConnected_;
    /**
     * @deprecated ClientHealthState.touch_connected is deprecated.
     * @return Whether the touchConnected field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasTouchConnected() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @deprecated ClientHealthState.touch_connected is deprecated.
     * @return The touchConnected.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean getTouchConnected() {
      return touchConnected_;
    }
    /**
     * @param value The touchConnected to set.
     */
    private void setTouchConnected(boolean value) {
      bitField0_ |= 0x00000002;
      touchConnected_ = value;
    }
    private void clearTouchConnected() {
      bitField0_ = (bitField0_ & ~0x00000002);
      touchConnected_ = false;
    }

    public static final int BT_ENABLED_FIELD_NUMBER = 6;
    private boolean btEnabled_;
    /**
     * <pre>
     * Whether Bluetooth is enabled
     * </pre>
     *
     * <code>optional bool bt_enabled = 6;</code>
     * @return Whether the btEnabled field is set.
     */
    @java.lang.Override
    public boolean hasBtEnabled() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Whether Bluetooth is enabled
     * </pre>
     *
     * <code>optional bool bt_enabled = 6;</code>
     * @return The btEnabled.
     */
    @java.lang.Override
    public boolean getBtEnabled() {
      return btEnabled_;
    }
    /**
     * <pre>
     * Whether Bluetooth is enabled
     * </pre>
     *
     * <code>optional bool bt_enabled = 6;</code>
     * @param value The btEnabled to set.
     */
    private void setBtEnabled(boolean value) {
      bitField0_ |= 0x00000004;
      btEnabled_ = value;
    }
    /**
     * <pre>
     * Whether Bluetooth is enabled
     * </pre>
     *
     * <code>optional bool bt_enabled = 6;</code>
     */
    private void clearBtEnabled() {
      bitField0_ = (bitField0_ & ~0x00000004);
      btEnabled_ = false;
    }

    public static final int BADGE_READER_CONNECTED_FIELD_NUMBER = 9;
    private boolean badgeReaderConnected_;
    /**
     * <pre>
     * Whether there is a connection to the badge reader controller
     * </pre>
     *
     * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
     * @return Whether the badgeReaderConnected field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasBadgeReaderConnected() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * Whether there is a connection to the badge reader controller
     * </pre>
     *
     * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
     * @return The badgeReaderConnected.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean getBadgeReaderConnected() {
      return badgeReaderConnected_;
    }
    /**
     * <pre>
     * Whether there is a connection to the badge reader controller
     * </pre>
     *
     * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
     * @param value The badgeReaderConnected to set.
     */
    private void setBadgeReaderConnected(boolean value) {
      bitField0_ |= 0x00000008;
      badgeReaderConnected_ = value;
    }
    /**
     * <pre>
     * Whether there is a connection to the badge reader controller
     * </pre>
     *
     * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
     */
    private void clearBadgeReaderConnected() {
      bitField0_ = (bitField0_ & ~0x00000008);
      badgeReaderConnected_ = false;
    }

    public static final int SYSTEM_TIME_FIELD_NUMBER = 10;
    private long systemTime_;
    /**
     * <pre>
     * The client's system time.
     * </pre>
     *
     * <code>optional int64 system_time = 10;</code>
     * @return Whether the systemTime field is set.
     */
    @java.lang.Override
    public boolean hasSystemTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * The client's system time.
     * </pre>
     *
     * <code>optional int64 system_time = 10;</code>
     * @return The systemTime.
     */
    @java.lang.Override
    public long getSystemTime() {
      return systemTime_;
    }
    /**
     * <pre>
     * The client's system time.
     * </pre>
     *
     * <code>optional int64 system_time = 10;</code>
     * @param value The systemTime to set.
     */
    private void setSystemTime(long value) {
      bitField0_ |= 0x00000010;
      systemTime_ = value;
    }
    /**
     * <pre>
     * The client's system time.
     * </pre>
     *
     * <code>optional int64 system_time = 10;</code>
     */
    private void clearSystemTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      systemTime_ = 0L;
    }

    public static final int GMS_VERSION_NAME_FIELD_NUMBER = 12;
    private java.lang.String gmsVersionName_ = "";
    /**
     * <pre>
     * Version name and code of Google Play Services.
     * </pre>
     *
     * <code>optional string gms_version_name = 12;</code>
     * @return Whether the gmsVersionName field is set.
     */
    @java.lang.Override
    public boolean hasGmsVersionName() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * Version name and code of Google Play Services.
     * </pre>
     *
     * <code>optional string gms_version_name = 12;</code>
     * @return The gmsVersionName.
     */
    @java.lang.Override
    public java.lang.String getGmsVersionName() {
      return gmsVersionName_;
    }
    /**
     * <pre>
     * Version name and code of Google Play Services.
     * </pre>
     *
     * <code>optional string gms_version_name = 12;</code>
     * @return The bytes for gmsVersionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGmsVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(gmsVersionName_);
    }
    /**
     * <pre>
     * Version name and code of Google Play Services.
     * </pre>
     *
     * <code>optional string gms_version_name = 12;</code>
     * @param value The gmsVersionName to set.
     */
    private void setGmsVersionName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      gmsVersionName_ = value;
    }
    /**
     * <pre>
     * Version name and code of Google Play Services.
     * </pre>
     *
     * <code>optional string gms_version_name = 12;</code>
     */
    private void clearGmsVersionName() {
      bitField0_ = (bitField0_ & ~0x00000020);
      gmsVersionName_ = getDefaultInstance().getGmsVersionName();
    }
    /**
     * <pre>
     * Version name and code of Google Play Services.
     * </pre>
     *
     * <code>optional string gms_version_name = 12;</code>
     * @param value The bytes for gmsVersionName to set.
     */
    private void setGmsVersionNameBytes(
        com.google.protobuf.ByteString value) {
      gmsVersionName_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int GMS_VERSION_CODE_FIELD_NUMBER = 13;
    private int gmsVersionCode_;
    /**
     * <code>optional int32 gms_version_code = 13;</code>
     * @return Whether the gmsVersionCode field is set.
     */
    @java.lang.Override
    public boolean hasGmsVersionCode() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional int32 gms_version_code = 13;</code>
     * @return The gmsVersionCode.
     */
    @java.lang.Override
    public int getGmsVersionCode() {
      return gmsVersionCode_;
    }
    /**
     * <code>optional int32 gms_version_code = 13;</code>
     * @param value The gmsVersionCode to set.
     */
    private void setGmsVersionCode(int value) {
      bitField0_ |= 0x00000040;
      gmsVersionCode_ = value;
    }
    /**
     * <code>optional int32 gms_version_code = 13;</code>
     */
    private void clearGmsVersionCode() {
      bitField0_ = (bitField0_ & ~0x00000040);
      gmsVersionCode_ = 0;
    }

    public static final int KIOSK_SERVICE_VERSION_NAME_FIELD_NUMBER = 14;
    private java.lang.String kioskServiceVersionName_ = "";
    /**
     * <code>optional string kiosk_service_version_name = 14;</code>
     * @return Whether the kioskServiceVersionName field is set.
     */
    @java.lang.Override
    public boolean hasKioskServiceVersionName() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string kiosk_service_version_name = 14;</code>
     * @return The kioskServiceVersionName.
     */
    @java.lang.Override
    public java.lang.String getKioskServiceVersionName() {
      return kioskServiceVersionName_;
    }
    /**
     * <code>optional string kiosk_service_version_name = 14;</code>
     * @return The bytes for kioskServiceVersionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKioskServiceVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(kioskServiceVersionName_);
    }
    /**
     * <code>optional string kiosk_service_version_name = 14;</code>
     * @param value The kioskServiceVersionName to set.
     */
    private void setKioskServiceVersionName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      kioskServiceVersionName_ = value;
    }
    /**
     * <code>optional string kiosk_service_version_name = 14;</code>
     */
    private void clearKioskServiceVersionName() {
      bitField0_ = (bitField0_ & ~0x00000080);
      kioskServiceVersionName_ = getDefaultInstance().getKioskServiceVersionName();
    }
    /**
     * <code>optional string kiosk_service_version_name = 14;</code>
     * @param value The bytes for kioskServiceVersionName to set.
     */
    private void setKioskServiceVersionNameBytes(
        com.google.protobuf.ByteString value) {
      kioskServiceVersionName_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int KIOSK_SERVICE_VERSION_CODE_FIELD_NUMBER = 15;
    private int kioskServiceVersionCode_;
    /**
     * <code>optional int32 kiosk_service_version_code = 15;</code>
     * @return Whether the kioskServiceVersionCode field is set.
     */
    @java.lang.Override
    public boolean hasKioskServiceVersionCode() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional int32 kiosk_service_version_code = 15;</code>
     * @return The kioskServiceVersionCode.
     */
    @java.lang.Override
    public int getKioskServiceVersionCode() {
      return kioskServiceVersionCode_;
    }
    /**
     * <code>optional int32 kiosk_service_version_code = 15;</code>
     * @param value The kioskServiceVersionCode to set.
     */
    private void setKioskServiceVersionCode(int value) {
      bitField0_ |= 0x00000100;
      kioskServiceVersionCode_ = value;
    }
    /**
     * <code>optional int32 kiosk_service_version_code = 15;</code>
     */
    private void clearKioskServiceVersionCode() {
      bitField0_ = (bitField0_ & ~0x00000100);
      kioskServiceVersionCode_ = 0;
    }

    public static final int JAM_CLIENT_HEALTH_STATE_FIELD_NUMBER = 16;
    private JamClientHealthState jamClientHealthState_;
    /**
     * <pre>
     * Health state from Jam apps, rather than from the kiosk app.
     * </pre>
     *
     * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasJamClientHealthState() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <pre>
     * Health state from Jam apps, rather than from the kiosk app.
     * </pre>
     *
     * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public JamClientHealthState getJamClientHealthState() {
      return jamClientHealthState_ == null ? JamClientHealthState.getDefaultInstance() : jamClientHealthState_;
    }
    /**
     * <pre>
     * Health state from Jam apps, rather than from the kiosk app.
     * </pre>
     *
     * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
     */
    private void setJamClientHealthState(JamClientHealthState value) {
      value.getClass();
    jamClientHealthState_ = value;
      bitField0_ |= 0x00000800;
      }
    /**
     * <pre>
     * Health state from Jam apps, rather than from the kiosk app.
     * </pre>
     *
     * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeJamClientHealthState(JamClientHealthState value) {
      value.getClass();
    if (jamClientHealthState_ != null &&
        jamClientHealthState_ != JamClientHealthState.getDefaultInstance()) {
      jamClientHealthState_ =
        JamClientHealthState.newBuilder(jamClientHealthState_).mergeFrom(value).buildPartial();
    } else {
      jamClientHealthState_ = value;
    }
      bitField0_ |= 0x00000800;
    }
    /**
     * <pre>
     * Health state from Jam apps, rather than from the kiosk app.
     * </pre>
     *
     * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
     */
    private void clearJamClientHealthState() {  jamClientHealthState_ = null;
      bitField0_ = (bitField0_ & ~0x00000800);
    }

    public static final int DEVICE_SERIAL_NUMBER_FIELD_NUMBER = 17;
    private java.lang.String deviceSerialNumber_ = "";
    /**
     * <code>optional string device_serial_number = 17 [deprecated = true];</code>
     * @return Whether the deviceSerialNumber field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasDeviceSerialNumber() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional string device_serial_number = 17 [deprecated = true];</code>
     * @return The deviceSerialNumber.
     */
    @java.lang.Override
    @java.lang.Deprecated public java.lang.String getDeviceSerialNumber() {
      return deviceSerialNumber_;
    }
    /**
     * <code>optional string device_serial_number = 17 [deprecated = true];</code>
     * @return The bytes for deviceSerialNumber.
     */
    @java.lang.Override
    @java.lang.Deprecated public com.google.protobuf.ByteString
        getDeviceSerialNumberBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceSerialNumber_);
    }
    /**
     * <code>optional string device_serial_number = 17 [deprecated = true];</code>
     * @param value The deviceSerialNumber to set.
     */
    private void setDeviceSerialNumber(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00001000;
      deviceSerialNumber_ = value;
    }
    /**
     * <code>optional string device_serial_number = 17 [deprecated = true];</code>
     */
    private void clearDeviceSerialNumber() {
      bitField0_ = (bitField0_ & ~0x00001000);
      deviceSerialNumber_ = getDefaultInstance().getDeviceSerialNumber();
    }
    /**
     * <code>optional string device_serial_number = 17 [deprecated = true];</code>
     * @param value The bytes for deviceSerialNumber to set.
     */
    private void setDeviceSerialNumberBytes(
        com.google.protobuf.ByteString value) {
      deviceSerialNumber_ = value.toStringUtf8();
      bitField0_ |= 0x00001000;
    }

    public static final int BUILD_FINGERPRINT_FIELD_NUMBER = 18;
    private java.lang.String buildFingerprint_ = "";
    /**
     * <pre>
     * Android build fingerprint for the device.
     * </pre>
     *
     * <code>optional string build_fingerprint = 18;</code>
     * @return Whether the buildFingerprint field is set.
     */
    @java.lang.Override
    public boolean hasBuildFingerprint() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <pre>
     * Android build fingerprint for the device.
     * </pre>
     *
     * <code>optional string build_fingerprint = 18;</code>
     * @return The buildFingerprint.
     */
    @java.lang.Override
    public java.lang.String getBuildFingerprint() {
      return buildFingerprint_;
    }
    /**
     * <pre>
     * Android build fingerprint for the device.
     * </pre>
     *
     * <code>optional string build_fingerprint = 18;</code>
     * @return The bytes for buildFingerprint.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBuildFingerprintBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(buildFingerprint_);
    }
    /**
     * <pre>
     * Android build fingerprint for the device.
     * </pre>
     *
     * <code>optional string build_fingerprint = 18;</code>
     * @param value The buildFingerprint to set.
     */
    private void setBuildFingerprint(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00002000;
      buildFingerprint_ = value;
    }
    /**
     * <pre>
     * Android build fingerprint for the device.
     * </pre>
     *
     * <code>optional string build_fingerprint = 18;</code>
     */
    private void clearBuildFingerprint() {
      bitField0_ = (bitField0_ & ~0x00002000);
      buildFingerprint_ = getDefaultInstance().getBuildFingerprint();
    }
    /**
     * <pre>
     * Android build fingerprint for the device.
     * </pre>
     *
     * <code>optional string build_fingerprint = 18;</code>
     * @param value The bytes for buildFingerprint to set.
     */
    private void setBuildFingerprintBytes(
        com.google.protobuf.ByteString value) {
      buildFingerprint_ = value.toStringUtf8();
      bitField0_ |= 0x00002000;
    }

    public static final int WIFI_SSID_FIELD_NUMBER = 19;
    private java.lang.String wifiSsid_ = "";
    /**
     * <pre>
     * The SSID of the WiFi network.
     * </pre>
     *
     * <code>optional string wifi_ssid = 19;</code>
     * @return Whether the wifiSsid field is set.
     */
    @java.lang.Override
    public boolean hasWifiSsid() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <pre>
     * The SSID of the WiFi network.
     * </pre>
     *
     * <code>optional string wifi_ssid = 19;</code>
     * @return The wifiSsid.
     */
    @java.lang.Override
    public java.lang.String getWifiSsid() {
      return wifiSsid_;
    }
    /**
     * <pre>
     * The SSID of the WiFi network.
     * </pre>
     *
     * <code>optional string wifi_ssid = 19;</code>
     * @return The bytes for wifiSsid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWifiSsidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(wifiSsid_);
    }
    /**
     * <pre>
     * The SSID of the WiFi network.
     * </pre>
     *
     * <code>optional string wifi_ssid = 19;</code>
     * @param value The wifiSsid to set.
     */
    private void setWifiSsid(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00004000;
      wifiSsid_ = value;
    }
    /**
     * <pre>
     * The SSID of the WiFi network.
     * </pre>
     *
     * <code>optional string wifi_ssid = 19;</code>
     */
    private void clearWifiSsid() {
      bitField0_ = (bitField0_ & ~0x00004000);
      wifiSsid_ = getDefaultInstance().getWifiSsid();
    }
    /**
     * <pre>
     * The SSID of the WiFi network.
     * </pre>
     *
     * <code>optional string wifi_ssid = 19;</code>
     * @param value The bytes for wifiSsid to set.
     */
    private void setWifiSsidBytes(
        com.google.protobuf.ByteString value) {
      wifiSsid_ = value.toStringUtf8();
      bitField0_ |= 0x00004000;
    }

    public static final int NETWORK_CONNECTION_TYPE_FIELD_NUMBER = 20;
    private int networkConnectionType_;
    /**
     * <pre>
     * What network connection type is being used?
     * </pre>
     *
     * <code>optional NetworkConnectionType network_connection_type = 20;</code>
     * @return Whether the networkConnectionType field is set.
     */
    @java.lang.Override
    public boolean hasNetworkConnectionType() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <pre>
     * What network connection type is being used?
     * </pre>
     *
     * <code>optional NetworkConnectionType network_connection_type = 20;</code>
     * @return The networkConnectionType.
     */
    @java.lang.Override
    public NetworkConnectionType getNetworkConnectionType() {
      NetworkConnectionType result = NetworkConnectionType.forNumber(networkConnectionType_);
      return result == null ? NetworkConnectionType.UNKNOWN : result;
    }
    /**
     * <pre>
     * What network connection type is being used?
     * </pre>
     *
     * <code>optional NetworkConnectionType network_connection_type = 20;</code>
     * @param value The networkConnectionType to set.
     */
    private void setNetworkConnectionType(NetworkConnectionType value) {
    networkConnectionType_ = value.getNumber();
      bitField0_ |= 0x00008000;
      }
    /**
     * <pre>
     * What network connection type is being used?
     * </pre>
     *
     * <code>optional NetworkConnectionType network_connection_type = 20;</code>
     */
    private void clearNetworkConnectionType() {  bitField0_ = (bitField0_ & ~0x00008000);
      networkConnectionType_ = 0;
    }

    public static final int FCM_TOKEN_FIELD_NUMBER = 21;
    private java.lang.String fcmToken_ = "";
    /**
     * <pre>
     * Firebase Cloud Messaging Token for the Jam client.
     * </pre>
     *
     * <code>optional string fcm_token = 21;</code>
     * @return Whether the fcmToken field is set.
     */
    @java.lang.Override
    public boolean hasFcmToken() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <pre>
     * Firebase Cloud Messaging Token for the Jam client.
     * </pre>
     *
     * <code>optional string fcm_token = 21;</code>
     * @return The fcmToken.
     */
    @java.lang.Override
    public java.lang.String getFcmToken() {
      return fcmToken_;
    }
    /**
     * <pre>
     * Firebase Cloud Messaging Token for the Jam client.
     * </pre>
     *
     * <code>optional string fcm_token = 21;</code>
     * @return The bytes for fcmToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFcmTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fcmToken_);
    }
    /**
     * <pre>
     * Firebase Cloud Messaging Token for the Jam client.
     * </pre>
     *
     * <code>optional string fcm_token = 21;</code>
     * @param value The fcmToken to set.
     */
    private void setFcmToken(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00010000;
      fcmToken_ = value;
    }
    /**
     * <pre>
     * Firebase Cloud Messaging Token for the Jam client.
     * </pre>
     *
     * <code>optional string fcm_token = 21;</code>
     */
    private void clearFcmToken() {
      bitField0_ = (bitField0_ & ~0x00010000);
      fcmToken_ = getDefaultInstance().getFcmToken();
    }
    /**
     * <pre>
     * Firebase Cloud Messaging Token for the Jam client.
     * </pre>
     *
     * <code>optional string fcm_token = 21;</code>
     * @param value The bytes for fcmToken to set.
     */
    private void setFcmTokenBytes(
        com.google.protobuf.ByteString value) {
      fcmToken_ = value.toStringUtf8();
      bitField0_ |= 0x00010000;
    }

    public static final int WIRELESS_INTERFACE_FIELD_NUMBER = 25;
    private Network.NetworkInterface wirelessInterface_;
    /**
     * <pre>
     * Wireless network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wireless_interface = 25;</code>
     */
    @java.lang.Override
    public boolean hasWirelessInterface() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <pre>
     * Wireless network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wireless_interface = 25;</code>
     */
    @java.lang.Override
    public Network.NetworkInterface getWirelessInterface() {
      return wirelessInterface_ == null ? Network.NetworkInterface.getDefaultInstance() : wirelessInterface_;
    }
    /**
     * <pre>
     * Wireless network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wireless_interface = 25;</code>
     */
    private void setWirelessInterface(Network.NetworkInterface value) {
      value.getClass();
    wirelessInterface_ = value;
      bitField0_ |= 0x00020000;
      }
    /**
     * <pre>
     * Wireless network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wireless_interface = 25;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeWirelessInterface(Network.NetworkInterface value) {
      value.getClass();
    if (wirelessInterface_ != null &&
        wirelessInterface_ != Network.NetworkInterface.getDefaultInstance()) {
      wirelessInterface_ =
        Network.NetworkInterface.newBuilder(wirelessInterface_).mergeFrom(value).buildPartial();
    } else {
      wirelessInterface_ = value;
    }
      bitField0_ |= 0x00020000;
    }
    /**
     * <pre>
     * Wireless network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wireless_interface = 25;</code>
     */
    private void clearWirelessInterface() {  wirelessInterface_ = null;
      bitField0_ = (bitField0_ & ~0x00020000);
    }

    public static final int WIRED_INTERFACE_FIELD_NUMBER = 26;
    private Network.NetworkInterface wiredInterface_;
    /**
     * <pre>
     * Wired network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wired_interface = 26;</code>
     */
    @java.lang.Override
    public boolean hasWiredInterface() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <pre>
     * Wired network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wired_interface = 26;</code>
     */
    @java.lang.Override
    public Network.NetworkInterface getWiredInterface() {
      return wiredInterface_ == null ? Network.NetworkInterface.getDefaultInstance() : wiredInterface_;
    }
    /**
     * <pre>
     * Wired network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wired_interface = 26;</code>
     */
    private void setWiredInterface(Network.NetworkInterface value) {
      value.getClass();
    wiredInterface_ = value;
      bitField0_ |= 0x00040000;
      }
    /**
     * <pre>
     * Wired network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wired_interface = 26;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeWiredInterface(Network.NetworkInterface value) {
      value.getClass();
    if (wiredInterface_ != null &&
        wiredInterface_ != Network.NetworkInterface.getDefaultInstance()) {
      wiredInterface_ =
        Network.NetworkInterface.newBuilder(wiredInterface_).mergeFrom(value).buildPartial();
    } else {
      wiredInterface_ = value;
    }
      bitField0_ |= 0x00040000;
    }
    /**
     * <pre>
     * Wired network interface information.
     * </pre>
     *
     * <code>optional NetworkInterface wired_interface = 26;</code>
     */
    private void clearWiredInterface() {  wiredInterface_ = null;
      bitField0_ = (bitField0_ & ~0x00040000);
    }

    public static final int WIFI_SIGNAL_STRENGTH_FIELD_NUMBER = 27;
    private int wifiSignalStrength_;
    /**
     * <pre>
     * WiFi signal strength information.
     * </pre>
     *
     * <code>optional int32 wifi_signal_strength = 27;</code>
     * @return Whether the wifiSignalStrength field is set.
     */
    @java.lang.Override
    public boolean hasWifiSignalStrength() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <pre>
     * WiFi signal strength information.
     * </pre>
     *
     * <code>optional int32 wifi_signal_strength = 27;</code>
     * @return The wifiSignalStrength.
     */
    @java.lang.Override
    public int getWifiSignalStrength() {
      return wifiSignalStrength_;
    }
    /**
     * <pre>
     * WiFi signal strength information.
     * </pre>
     *
     * <code>optional int32 wifi_signal_strength = 27;</code>
     * @param value The wifiSignalStrength to set.
     */
    private void setWifiSignalStrength(int value) {
      bitField0_ |= 0x00080000;
      wifiSignalStrength_ = value;
    }
    /**
     * <pre>
     * WiFi signal strength information.
     * </pre>
     *
     * <code>optional int32 wifi_signal_strength = 27;</code>
     */
    private void clearWifiSignalStrength() {
      bitField0_ = (bitField0_ & ~0x00080000);
      wifiSignalStrength_ = 0;
    }

    public static final int WIFI_LINK_SPEED_FIELD_NUMBER = 28;
    private int wifiLinkSpeed_;
    /**
     * <pre>
     * WiFi link speed.
     * </pre>
     *
     * <code>optional int32 wifi_link_speed = 28;</code>
     * @return Whether the wifiLinkSpeed field is set.
     */
    @java.lang.Override
    public boolean hasWifiLinkSpeed() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <pre>
     * WiFi link speed.
     * </pre>
     *
     * <code>optional int32 wifi_link_speed = 28;</code>
     * @return The wifiLinkSpeed.
     */
    @java.lang.Override
    public int getWifiLinkSpeed() {
      return wifiLinkSpeed_;
    }
    /**
     * <pre>
     * WiFi link speed.
     * </pre>
     *
     * <code>optional int32 wifi_link_speed = 28;</code>
     * @param value The wifiLinkSpeed to set.
     */
    private void setWifiLinkSpeed(int value) {
      bitField0_ |= 0x00100000;
      wifiLinkSpeed_ = value;
    }
    /**
     * <pre>
     * WiFi link speed.
     * </pre>
     *
     * <code>optional int32 wifi_link_speed = 28;</code>
     */
    private void clearWifiLinkSpeed() {
      bitField0_ = (bitField0_ & ~0x00100000);
      wifiLinkSpeed_ = 0;
    }

    public static final int WIFI_BSSID_FIELD_NUMBER = 29;
    private java.lang.String wifiBssid_ = "";
    /**
     * <pre>
     * The BSSID of the WiFi access point that we're connected to.
     * </pre>
     *
     * <code>optional string wifi_bssid = 29;</code>
     * @return Whether the wifiBssid field is set.
     */
    @java.lang.Override
    public boolean hasWifiBssid() {
      return ((bitField0_ & 0x00200000) != 0);
    }
    /**
     * <pre>
     * The BSSID of the WiFi access point that we're connected to.
     * </pre>
     *
     * <code>optional string wifi_bssid = 29;</code>
     * @return The wifiBssid.
     */
    @java.lang.Override
    public java.lang.String getWifiBssid() {
      return wifiBssid_;
    }
    /**
     * <pre>
     * The BSSID of the WiFi access point that we're connected to.
     * </pre>
     *
     * <code>optional string wifi_bssid = 29;</code>
     * @return The bytes for wifiBssid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWifiBssidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(wifiBssid_);
    }
    /**
     * <pre>
     * The BSSID of the WiFi access point that we're connected to.
     * </pre>
     *
     * <code>optional string wifi_bssid = 29;</code>
     * @param value The wifiBssid to set.
     */
    private void setWifiBssid(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00200000;
      wifiBssid_ = value;
    }
    /**
     * <pre>
     * The BSSID of the WiFi access point that we're connected to.
     * </pre>
     *
     * <code>optional string wifi_bssid = 29;</code>
     */
    private void clearWifiBssid() {
      bitField0_ = (bitField0_ & ~0x00200000);
      wifiBssid_ = getDefaultInstance().getWifiBssid();
    }
    /**
     * <pre>
     * The BSSID of the WiFi access point that we're connected to.
     * </pre>
     *
     * <code>optional string wifi_bssid = 29;</code>
     * @param value The bytes for wifiBssid to set.
     */
    private void setWifiBssidBytes(
        com.google.protobuf.ByteString value) {
      wifiBssid_ = value.toStringUtf8();
      bitField0_ |= 0x00200000;
    }

    public static final int DEVICE_APP_VERSIONS_FIELD_NUMBER = 30;
    private com.google.protobuf.Internal.ProtobufList<DeviceAppVersion> deviceAppVersions_;
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    @java.lang.Override
    public java.util.List<DeviceAppVersion> getDeviceAppVersionsList() {
      return deviceAppVersions_;
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    public java.util.List<? extends DeviceAppVersionOrBuilder>
        getDeviceAppVersionsOrBuilderList() {
      return deviceAppVersions_;
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    @java.lang.Override
    public int getDeviceAppVersionsCount() {
      return deviceAppVersions_.size();
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    @java.lang.Override
    public DeviceAppVersion getDeviceAppVersions(int index) {
      return deviceAppVersions_.get(index);
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    public DeviceAppVersionOrBuilder getDeviceAppVersionsOrBuilder(
        int index) {
      return deviceAppVersions_.get(index);
    }
    private void ensureDeviceAppVersionsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<DeviceAppVersion> tmp = deviceAppVersions_;
      if (!tmp.isModifiable()) {
        deviceAppVersions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);

       }
    }

    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    private void setDeviceAppVersions(
        int index, DeviceAppVersion value) {
      value.getClass();
      ensureDeviceAppVersionsIsMutable();
      deviceAppVersions_.set(index, value);
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    private void addDeviceAppVersions(DeviceAppVersion value) {
      value.getClass();
      ensureDeviceAppVersionsIsMutable();
      deviceAppVersions_.add(value);
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    private void addDeviceAppVersions(
        int index, DeviceAppVersion value) {
      value.getClass();
      ensureDeviceAppVersionsIsMutable();
      deviceAppVersions_.add(index, value);
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    private void addAllDeviceAppVersions(
        java.lang.Iterable<? extends DeviceAppVersion> values) {
      ensureDeviceAppVersionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, deviceAppVersions_);
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    private void clearDeviceAppVersions() {
      deviceAppVersions_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Versions of installed watched apps per package
     * </pre>
     *
     * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
     */
    private void removeDeviceAppVersions(int index) {
      ensureDeviceAppVersionsIsMutable();
      deviceAppVersions_.remove(index);
    }

    public static final int MEET_VERSION_NAME_FIELD_NUMBER = 31;
    private java.lang.String meetVersionName_ = "";
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional string meet_version_name = 31;</code>
     * @return Whether the meetVersionName field is set.
     */
    @java.lang.Override
    public boolean hasMeetVersionName() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional string meet_version_name = 31;</code>
     * @return The meetVersionName.
     */
    @java.lang.Override
    public java.lang.String getMeetVersionName() {
      return meetVersionName_;
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional string meet_version_name = 31;</code>
     * @return The bytes for meetVersionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMeetVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(meetVersionName_);
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional string meet_version_name = 31;</code>
     * @param value The meetVersionName to set.
     */
    private void setMeetVersionName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000200;
      meetVersionName_ = value;
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional string meet_version_name = 31;</code>
     */
    private void clearMeetVersionName() {
      bitField0_ = (bitField0_ & ~0x00000200);
      meetVersionName_ = getDefaultInstance().getMeetVersionName();
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional string meet_version_name = 31;</code>
     * @param value The bytes for meetVersionName to set.
     */
    private void setMeetVersionNameBytes(
        com.google.protobuf.ByteString value) {
      meetVersionName_ = value.toStringUtf8();
      bitField0_ |= 0x00000200;
    }

    public static final int MEET_VERSION_CODE_FIELD_NUMBER = 32;
    private int meetVersionCode_;
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional int32 meet_version_code = 32;</code>
     * @return Whether the meetVersionCode field is set.
     */
    @java.lang.Override
    public boolean hasMeetVersionCode() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional int32 meet_version_code = 32;</code>
     * @return The meetVersionCode.
     */
    @java.lang.Override
    public int getMeetVersionCode() {
      return meetVersionCode_;
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional int32 meet_version_code = 32;</code>
     * @param value The meetVersionCode to set.
     */
    private void setMeetVersionCode(int value) {
      bitField0_ |= 0x00000400;
      meetVersionCode_ = value;
    }
    /**
     * <pre>
     * Version name and code of Google Meet
     * </pre>
     *
     * <code>optional int32 meet_version_code = 32;</code>
     */
    private void clearMeetVersionCode() {
      bitField0_ = (bitField0_ & ~0x00000400);
      meetVersionCode_ = 0;
    }

    public static final int SCREEN_CONTAMINATED_FIELD_NUMBER = 33;
    private boolean screenContaminated_;
    /**
     * <pre>
     * Whether the screen is reported as contaminated.
     * </pre>
     *
     * <code>optional bool screen_contaminated = 33;</code>
     * @return Whether the screenContaminated field is set.
     */
    @java.lang.Override
    public boolean hasScreenContaminated() {
      return ((bitField0_ & 0x00400000) != 0);
    }
    /**
     * <pre>
     * Whether the screen is reported as contaminated.
     * </pre>
     *
     * <code>optional bool screen_contaminated = 33;</code>
     * @return The screenContaminated.
     */
    @java.lang.Override
    public boolean getScreenContaminated() {
      return screenContaminated_;
    }
    /**
     * <pre>
     * Whether the screen is reported as contaminated.
     * </pre>
     *
     * <code>optional bool screen_contaminated = 33;</code>
     * @param value The screenContaminated to set.
     */
    private void setScreenContaminated(boolean value) {
      bitField0_ |= 0x00400000;
      screenContaminated_ = value;
    }
    /**
     * <pre>
     * Whether the screen is reported as contaminated.
     * </pre>
     *
     * <code>optional bool screen_contaminated = 33;</code>
     */
    private void clearScreenContaminated() {
      bitField0_ = (bitField0_ & ~0x00400000);
      screenContaminated_ = false;
    }

    public static ClientHealthState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ClientHealthState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientHealthState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ClientHealthState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientHealthState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ClientHealthState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientHealthState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ClientHealthState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientHealthState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientHealthState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientHealthState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ClientHealthState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClientHealthState prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Next Index: 34
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ClientHealthState, Builder> implements
        ClientHealthStateOrBuilder {
      // Construct using com.google.apps.jam.shared.proto.KioskHealthState.ClientHealthState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @deprecated ClientHealthState.camera_connected is deprecated.
       * @return Whether the cameraConnected field is set.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean hasCameraConnected() {
        return instance.hasCameraConnected();
      }
      /**
       * @deprecated ClientHealthState.camera_connected is deprecated.
       * @return The cameraConnected.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean getCameraConnected() {
        return instance.getCameraConnected();
      }
      /**
       * @deprecated ClientHealthState.camera_connected is deprecated.
       * @param value The cameraConnected to set.
       */
      @java.lang.Deprecated
      public Builder setCameraConnected(boolean value) {
        copyOnWrite();
        instance.setCameraConnected(value);
        return this;
      }
      /**
       * @deprecated ClientHealthState.camera_connected is deprecated.
       */
      @java.lang.Deprecated public Builder clearCameraConnected() {
        copyOnWrite();
        instance.clearCameraConnected();
        return this;
      }

      /**
       * @deprecated ClientHealthState.touch_connected is deprecated.
       * @return Whether the touchConnected field is set.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean hasTouchConnected() {
        return instance.hasTouchConnected();
      }
      /**
       * @deprecated ClientHealthState.touch_connected is deprecated.
       * @return The touchConnected.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean getTouchConnected() {
        return instance.getTouchConnected();
      }
      /**
       * @deprecated ClientHealthState.touch_connected is deprecated.
       * @param value The touchConnected to set.
       */
      @java.lang.Deprecated
      public Builder setTouchConnected(boolean value) {
        copyOnWrite();
        instance.setTouchConnected(value);
        return this;
      }
      /**
       * @deprecated ClientHealthState.touch_connected is deprecated.
       */
      @java.lang.Deprecated public Builder clearTouchConnected() {
        copyOnWrite();
        instance.clearTouchConnected();
        return this;
      }

      /**
       * <pre>
       * Whether Bluetooth is enabled
       * </pre>
       *
       * <code>optional bool bt_enabled = 6;</code>
       * @return Whether the btEnabled field is set.
       */
      @java.lang.Override
      public boolean hasBtEnabled() {
        return instance.hasBtEnabled();
      }
      /**
       * <pre>
       * Whether Bluetooth is enabled
       * </pre>
       *
       * <code>optional bool bt_enabled = 6;</code>
       * @return The btEnabled.
       */
      @java.lang.Override
      public boolean getBtEnabled() {
        return instance.getBtEnabled();
      }
      /**
       * <pre>
       * Whether Bluetooth is enabled
       * </pre>
       *
       * <code>optional bool bt_enabled = 6;</code>
       * @param value The btEnabled to set.
       */
      public Builder setBtEnabled(boolean value) {
        copyOnWrite();
        instance.setBtEnabled(value);
        return this;
      }
      /**
       * <pre>
       * Whether Bluetooth is enabled
       * </pre>
       *
       * <code>optional bool bt_enabled = 6;</code>
       */
      public Builder clearBtEnabled() {
        copyOnWrite();
        instance.clearBtEnabled();
        return this;
      }

      /**
       * <pre>
       * Whether there is a connection to the badge reader controller
       * </pre>
       *
       * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
       * @return Whether the badgeReaderConnected field is set.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean hasBadgeReaderConnected() {
        return instance.hasBadgeReaderConnected();
      }
      /**
       * <pre>
       * Whether there is a connection to the badge reader controller
       * </pre>
       *
       * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
       * @return The badgeReaderConnected.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean getBadgeReaderConnected() {
        return instance.getBadgeReaderConnected();
      }
      /**
       * <pre>
       * Whether there is a connection to the badge reader controller
       * </pre>
       *
       * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
       * @param value The badgeReaderConnected to set.
       */
      @java.lang.Deprecated
      public Builder setBadgeReaderConnected(boolean value) {
        copyOnWrite();
        instance.setBadgeReaderConnected(value);
        return this;
      }
      /**
       * <pre>
       * Whether there is a connection to the badge reader controller
       * </pre>
       *
       * <code>optional bool badge_reader_connected = 9 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder clearBadgeReaderConnected() {
        copyOnWrite();
        instance.clearBadgeReaderConnected();
        return this;
      }

      /**
       * <pre>
       * The client's system time.
       * </pre>
       *
       * <code>optional int64 system_time = 10;</code>
       * @return Whether the systemTime field is set.
       */
      @java.lang.Override
      public boolean hasSystemTime() {
        return instance.hasSystemTime();
      }
      /**
       * <pre>
       * The client's system time.
       * </pre>
       *
       * <code>optional int64 system_time = 10;</code>
       * @return The systemTime.
       */
      @java.lang.Override
      public long getSystemTime() {
        return instance.getSystemTime();
      }
      /**
       * <pre>
       * The client's system time.
       * </pre>
       *
       * <code>optional int64 system_time = 10;</code>
       * @param value The systemTime to set.
       */
      public Builder setSystemTime(long value) {
        copyOnWrite();
        instance.setSystemTime(value);
        return this;
      }
      /**
       * <pre>
       * The client's system time.
       * </pre>
       *
       * <code>optional int64 system_time = 10;</code>
       */
      public Builder clearSystemTime() {
        copyOnWrite();
        instance.clearSystemTime();
        return this;
      }

      /**
       * <pre>
       * Version name and code of Google Play Services.
       * </pre>
       *
       * <code>optional string gms_version_name = 12;</code>
       * @return Whether the gmsVersionName field is set.
       */
      @java.lang.Override
      public boolean hasGmsVersionName() {
        return instance.hasGmsVersionName();
      }
      /**
       * <pre>
       * Version name and code of Google Play Services.
       * </pre>
       *
       * <code>optional string gms_version_name = 12;</code>
       * @return The gmsVersionName.
       */
      @java.lang.Override
      public java.lang.String getGmsVersionName() {
        return instance.getGmsVersionName();
      }
      /**
       * <pre>
       * Version name and code of Google Play Services.
       * </pre>
       *
       * <code>optional string gms_version_name = 12;</code>
       * @return The bytes for gmsVersionName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGmsVersionNameBytes() {
        return instance.getGmsVersionNameBytes();
      }
      /**
       * <pre>
       * Version name and code of Google Play Services.
       * </pre>
       *
       * <code>optional string gms_version_name = 12;</code>
       * @param value The gmsVersionName to set.
       */
      public Builder setGmsVersionName(
          java.lang.String value) {
        copyOnWrite();
        instance.setGmsVersionName(value);
        return this;
      }
      /**
       * <pre>
       * Version name and code of Google Play Services.
       * </pre>
       *
       * <code>optional string gms_version_name = 12;</code>
       */
      public Builder clearGmsVersionName() {
        copyOnWrite();
        instance.clearGmsVersionName();
        return this;
      }
      /**
       * <pre>
       * Version name and code of Google Play Services.
       * </pre>
       *
       * <code>optional string gms_version_name = 12;</code>
       * @param value The bytes for gmsVersionName to set.
       */
      public Builder setGmsVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGmsVersionNameBytes(value);
        return this;
      }

      /**
       * <code>optional int32 gms_version_code = 13;</code>
       * @return Whether the gmsVersionCode field is set.
       */
      @java.lang.Override
      public boolean hasGmsVersionCode() {
        return instance.hasGmsVersionCode();
      }
      /**
       * <code>optional int32 gms_version_code = 13;</code>
       * @return The gmsVersionCode.
       */
      @java.lang.Override
      public int getGmsVersionCode() {
        return instance.getGmsVersionCode();
      }
      /**
       * <code>optional int32 gms_version_code = 13;</code>
       * @param value The gmsVersionCode to set.
       */
      public Builder setGmsVersionCode(int value) {
        copyOnWrite();
        instance.setGmsVersionCode(value);
        return this;
      }
      /**
       * <code>optional int32 gms_version_code = 13;</code>
       */
      public Builder clearGmsVersionCode() {
        copyOnWrite();
        instance.clearGmsVersionCode();
        return this;
      }

      /**
       * <code>optional string kiosk_service_version_name = 14;</code>
       * @return Whether the kioskServiceVersionName field is set.
       */
      @java.lang.Override
      public boolean hasKioskServiceVersionName() {
        return instance.hasKioskServiceVersionName();
      }
      /**
       * <code>optional string kiosk_service_version_name = 14;</code>
       * @return The kioskServiceVersionName.
       */
      @java.lang.Override
      public java.lang.String getKioskServiceVersionName() {
        return instance.getKioskServiceVersionName();
      }
      /**
       * <code>optional string kiosk_service_version_name = 14;</code>
       * @return The bytes for kioskServiceVersionName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getKioskServiceVersionNameBytes() {
        return instance.getKioskServiceVersionNameBytes();
      }
      /**
       * <code>optional string kiosk_service_version_name = 14;</code>
       * @param value The kioskServiceVersionName to set.
       */
      public Builder setKioskServiceVersionName(
          java.lang.String value) {
        copyOnWrite();
        instance.setKioskServiceVersionName(value);
        return this;
      }
      /**
       * <code>optional string kiosk_service_version_name = 14;</code>
       */
      public Builder clearKioskServiceVersionName() {
        copyOnWrite();
        instance.clearKioskServiceVersionName();
        return this;
      }
      /**
       * <code>optional string kiosk_service_version_name = 14;</code>
       * @param value The bytes for kioskServiceVersionName to set.
       */
      public Builder setKioskServiceVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKioskServiceVersionNameBytes(value);
        return this;
      }

      /**
       * <code>optional int32 kiosk_service_version_code = 15;</code>
       * @return Whether the kioskServiceVersionCode field is set.
       */
      @java.lang.Override
      public boolean hasKioskServiceVersionCode() {
        return instance.hasKioskServiceVersionCode();
      }
      /**
       * <code>optional int32 kiosk_service_version_code = 15;</code>
       * @return The kioskServiceVersionCode.
       */
      @java.lang.Override
      public int getKioskServiceVersionCode() {
        return instance.getKioskServiceVersionCode();
      }
      /**
       * <code>optional int32 kiosk_service_version_code = 15;</code>
       * @param value The kioskServiceVersionCode to set.
       */
      public Builder setKioskServiceVersionCode(int value) {
        copyOnWrite();
        instance.setKioskServiceVersionCode(value);
        return this;
      }
      /**
       * <code>optional int32 kiosk_service_version_code = 15;</code>
       */
      public Builder clearKioskServiceVersionCode() {
        copyOnWrite();
        instance.clearKioskServiceVersionCode();
        return this;
      }

      /**
       * <pre>
       * Health state from Jam apps, rather than from the kiosk app.
       * </pre>
       *
       * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean hasJamClientHealthState() {
        return instance.hasJamClientHealthState();
      }
      /**
       * <pre>
       * Health state from Jam apps, rather than from the kiosk app.
       * </pre>
       *
       * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
       */
      @java.lang.Override
      @java.lang.Deprecated public JamClientHealthState getJamClientHealthState() {
        return instance.getJamClientHealthState();
      }
      /**
       * <pre>
       * Health state from Jam apps, rather than from the kiosk app.
       * </pre>
       *
       * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
       */
      @java.lang.Deprecated
      public Builder setJamClientHealthState(JamClientHealthState value) {
        copyOnWrite();
        instance.setJamClientHealthState(value);
        return this;
        }
      /**
       * <pre>
       * Health state from Jam apps, rather than from the kiosk app.
       * </pre>
       *
       * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
       */
      @java.lang.Deprecated
      public Builder setJamClientHealthState(
          JamClientHealthState.Builder builderForValue) {
        copyOnWrite();
        instance.setJamClientHealthState(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Health state from Jam apps, rather than from the kiosk app.
       * </pre>
       *
       * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
       */
      @java.lang.Deprecated
      public Builder mergeJamClientHealthState(JamClientHealthState value) {
        copyOnWrite();
        instance.mergeJamClientHealthState(value);
        return this;
      }
      /**
       * <pre>
       * Health state from Jam apps, rather than from the kiosk app.
       * </pre>
       *
       * <code>optional JamClientHealthState jam_client_health_state = 16 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder clearJamClientHealthState() {  copyOnWrite();
        instance.clearJamClientHealthState();
        return this;
      }

      /**
       * <code>optional string device_serial_number = 17 [deprecated = true];</code>
       * @return Whether the deviceSerialNumber field is set.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean hasDeviceSerialNumber() {
        return instance.hasDeviceSerialNumber();
      }
      /**
       * <code>optional string device_serial_number = 17 [deprecated = true];</code>
       * @return The deviceSerialNumber.
       */
      @java.lang.Override
      @java.lang.Deprecated public java.lang.String getDeviceSerialNumber() {
        return instance.getDeviceSerialNumber();
      }
      /**
       * <code>optional string device_serial_number = 17 [deprecated = true];</code>
       * @return The bytes for deviceSerialNumber.
       */
      @java.lang.Override
      @java.lang.Deprecated public com.google.protobuf.ByteString
          getDeviceSerialNumberBytes() {
        return instance.getDeviceSerialNumberBytes();
      }
      /**
       * <code>optional string device_serial_number = 17 [deprecated = true];</code>
       * @param value The deviceSerialNumber to set.
       */
      @java.lang.Deprecated public Builder setDeviceSerialNumber(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceSerialNumber(value);
        return this;
      }
      /**
       * <code>optional string device_serial_number = 17 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder clearDeviceSerialNumber() {
        copyOnWrite();
        instance.clearDeviceSerialNumber();
        return this;
      }
      /**
       * <code>optional string device_serial_number = 17 [deprecated = true];</code>
       * @param value The bytes for deviceSerialNumber to set.
       */
      @java.lang.Deprecated public Builder setDeviceSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceSerialNumberBytes(value);
        return this;
      }

      /**
       * <pre>
       * Android build fingerprint for the device.
       * </pre>
       *
       * <code>optional string build_fingerprint = 18;</code>
       * @return Whether the buildFingerprint field is set.
       */
      @java.lang.Override
      public boolean hasBuildFingerprint() {
        return instance.hasBuildFingerprint();
      }
      /**
       * <pre>
       * Android build fingerprint for the device.
       * </pre>
       *
       * <code>optional string build_fingerprint = 18;</code>
       * @return The buildFingerprint.
       */
      @java.lang.Override
      public java.lang.String getBuildFingerprint() {
        return instance.getBuildFingerprint();
      }
      /**
       * <pre>
       * Android build fingerprint for the device.
       * </pre>
       *
       * <code>optional string build_fingerprint = 18;</code>
       * @return The bytes for buildFingerprint.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBuildFingerprintBytes() {
        return instance.getBuildFingerprintBytes();
      }
      /**
       * <pre>
       * Android build fingerprint for the device.
       * </pre>
       *
       * <code>optional string build_fingerprint = 18;</code>
       * @param value The buildFingerprint to set.
       */
      public Builder setBuildFingerprint(
          java.lang.String value) {
        copyOnWrite();
        instance.setBuildFingerprint(value);
        return this;
      }
      /**
       * <pre>
       * Android build fingerprint for the device.
       * </pre>
       *
       * <code>optional string build_fingerprint = 18;</code>
       */
      public Builder clearBuildFingerprint() {
        copyOnWrite();
        instance.clearBuildFingerprint();
        return this;
      }
      /**
       * <pre>
       * Android build fingerprint for the device.
       * </pre>
       *
       * <code>optional string build_fingerprint = 18;</code>
       * @param value The bytes for buildFingerprint to set.
       */
      public Builder setBuildFingerprintBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBuildFingerprintBytes(value);
        return this;
      }

      /**
       * <pre>
       * The SSID of the WiFi network.
       * </pre>
       *
       * <code>optional string wifi_ssid = 19;</code>
       * @return Whether the wifiSsid field is set.
       */
      @java.lang.Override
      public boolean hasWifiSsid() {
        return instance.hasWifiSsid();
      }
      /**
       * <pre>
       * The SSID of the WiFi network.
       * </pre>
       *
       * <code>optional string wifi_ssid = 19;</code>
       * @return The wifiSsid.
       */
      @java.lang.Override
      public java.lang.String getWifiSsid() {
        return instance.getWifiSsid();
      }
      /**
       * <pre>
       * The SSID of the WiFi network.
       * </pre>
       *
       * <code>optional string wifi_ssid = 19;</code>
       * @return The bytes for wifiSsid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWifiSsidBytes() {
        return instance.getWifiSsidBytes();
      }
      /**
       * <pre>
       * The SSID of the WiFi network.
       * </pre>
       *
       * <code>optional string wifi_ssid = 19;</code>
       * @param value The wifiSsid to set.
       */
      public Builder setWifiSsid(
          java.lang.String value) {
        copyOnWrite();
        instance.setWifiSsid(value);
        return this;
      }
      /**
       * <pre>
       * The SSID of the WiFi network.
       * </pre>
       *
       * <code>optional string wifi_ssid = 19;</code>
       */
      public Builder clearWifiSsid() {
        copyOnWrite();
        instance.clearWifiSsid();
        return this;
      }
      /**
       * <pre>
       * The SSID of the WiFi network.
       * </pre>
       *
       * <code>optional string wifi_ssid = 19;</code>
       * @param value The bytes for wifiSsid to set.
       */
      public Builder setWifiSsidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiSsidBytes(value);
        return this;
      }

      /**
       * <pre>
       * What network connection type is being used?
       * </pre>
       *
       * <code>optional NetworkConnectionType network_connection_type = 20;</code>
       * @return Whether the networkConnectionType field is set.
       */
      @java.lang.Override
      public boolean hasNetworkConnectionType() {
        return instance.hasNetworkConnectionType();
      }
      /**
       * <pre>
       * What network connection type is being used?
       * </pre>
       *
       * <code>optional NetworkConnectionType network_connection_type = 20;</code>
       * @return The networkConnectionType.
       */
      @java.lang.Override
      public NetworkConnectionType getNetworkConnectionType() {
        return instance.getNetworkConnectionType();
      }
      /**
       * <pre>
       * What network connection type is being used?
       * </pre>
       *
       * <code>optional NetworkConnectionType network_connection_type = 20;</code>
       * @param value The networkConnectionType to set.
       */
      public Builder setNetworkConnectionType(NetworkConnectionType value) {
        copyOnWrite();
        instance.setNetworkConnectionType(value);
        return this;
      }
      /**
       * <pre>
       * What network connection type is being used?
       * </pre>
       *
       * <code>optional NetworkConnectionType network_connection_type = 20;</code>
       */
      public Builder clearNetworkConnectionType() {
        copyOnWrite();
        instance.clearNetworkConnectionType();
        return this;
      }

      /**
       * <pre>
       * Firebase Cloud Messaging Token for the Jam client.
       * </pre>
       *
       * <code>optional string fcm_token = 21;</code>
       * @return Whether the fcmToken field is set.
       */
      @java.lang.Override
      public boolean hasFcmToken() {
        return instance.hasFcmToken();
      }
      /**
       * <pre>
       * Firebase Cloud Messaging Token for the Jam client.
       * </pre>
       *
       * <code>optional string fcm_token = 21;</code>
       * @return The fcmToken.
       */
      @java.lang.Override
      public java.lang.String getFcmToken() {
        return instance.getFcmToken();
      }
      /**
       * <pre>
       * Firebase Cloud Messaging Token for the Jam client.
       * </pre>
       *
       * <code>optional string fcm_token = 21;</code>
       * @return The bytes for fcmToken.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFcmTokenBytes() {
        return instance.getFcmTokenBytes();
      }
      /**
       * <pre>
       * Firebase Cloud Messaging Token for the Jam client.
       * </pre>
       *
       * <code>optional string fcm_token = 21;</code>
       * @param value The fcmToken to set.
       */
      public Builder setFcmToken(
          java.lang.String value) {
        copyOnWrite();
        instance.setFcmToken(value);
        return this;
      }
      /**
       * <pre>
       * Firebase Cloud Messaging Token for the Jam client.
       * </pre>
       *
       * <code>optional string fcm_token = 21;</code>
       */
      public Builder clearFcmToken() {
        copyOnWrite();
        instance.clearFcmToken();
        return this;
      }
      /**
       * <pre>
       * Firebase Cloud Messaging Token for the Jam client.
       * </pre>
       *
       * <code>optional string fcm_token = 21;</code>
       * @param value The bytes for fcmToken to set.
       */
      public Builder setFcmTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFcmTokenBytes(value);
        return this;
      }

      /**
       * <pre>
       * Wireless network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wireless_interface = 25;</code>
       */
      @java.lang.Override
      public boolean hasWirelessInterface() {
        return instance.hasWirelessInterface();
      }
      /**
       * <pre>
       * Wireless network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wireless_interface = 25;</code>
       */
      @java.lang.Override
      public Network.NetworkInterface getWirelessInterface() {
        return instance.getWirelessInterface();
      }
      /**
       * <pre>
       * Wireless network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wireless_interface = 25;</code>
       */
      public Builder setWirelessInterface(Network.NetworkInterface value) {
        copyOnWrite();
        instance.setWirelessInterface(value);
        return this;
        }
      /**
       * <pre>
       * Wireless network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wireless_interface = 25;</code>
       */
      public Builder setWirelessInterface(
          Network.NetworkInterface.Builder builderForValue) {
        copyOnWrite();
        instance.setWirelessInterface(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Wireless network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wireless_interface = 25;</code>
       */
      public Builder mergeWirelessInterface(Network.NetworkInterface value) {
        copyOnWrite();
        instance.mergeWirelessInterface(value);
        return this;
      }
      /**
       * <pre>
       * Wireless network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wireless_interface = 25;</code>
       */
      public Builder clearWirelessInterface() {  copyOnWrite();
        instance.clearWirelessInterface();
        return this;
      }

      /**
       * <pre>
       * Wired network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wired_interface = 26;</code>
       */
      @java.lang.Override
      public boolean hasWiredInterface() {
        return instance.hasWiredInterface();
      }
      /**
       * <pre>
       * Wired network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wired_interface = 26;</code>
       */
      @java.lang.Override
      public Network.NetworkInterface getWiredInterface() {
        return instance.getWiredInterface();
      }
      /**
       * <pre>
       * Wired network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wired_interface = 26;</code>
       */
      public Builder setWiredInterface(Network.NetworkInterface value) {
        copyOnWrite();
        instance.setWiredInterface(value);
        return this;
        }
      /**
       * <pre>
       * Wired network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wired_interface = 26;</code>
       */
      public Builder setWiredInterface(
          Network.NetworkInterface.Builder builderForValue) {
        copyOnWrite();
        instance.setWiredInterface(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Wired network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wired_interface = 26;</code>
       */
      public Builder mergeWiredInterface(Network.NetworkInterface value) {
        copyOnWrite();
        instance.mergeWiredInterface(value);
        return this;
      }
      /**
       * <pre>
       * Wired network interface information.
       * </pre>
       *
       * <code>optional NetworkInterface wired_interface = 26;</code>
       */
      public Builder clearWiredInterface() {  copyOnWrite();
        instance.clearWiredInterface();
        return this;
      }

      /**
       * <pre>
       * WiFi signal strength information.
       * </pre>
       *
       * <code>optional int32 wifi_signal_strength = 27;</code>
       * @return Whether the wifiSignalStrength field is set.
       */
      @java.lang.Override
      public boolean hasWifiSignalStrength() {
        return instance.hasWifiSignalStrength();
      }
      /**
       * <pre>
       * WiFi signal strength information.
       * </pre>
       *
       * <code>optional int32 wifi_signal_strength = 27;</code>
       * @return The wifiSignalStrength.
       */
      @java.lang.Override
      public int getWifiSignalStrength() {
        return instance.getWifiSignalStrength();
      }
      /**
       * <pre>
       * WiFi signal strength information.
       * </pre>
       *
       * <code>optional int32 wifi_signal_strength = 27;</code>
       * @param value The wifiSignalStrength to set.
       */
      public Builder setWifiSignalStrength(int value) {
        copyOnWrite();
        instance.setWifiSignalStrength(value);
        return this;
      }
      /**
       * <pre>
       * WiFi signal strength information.
       * </pre>
       *
       * <code>optional int32 wifi_signal_strength = 27;</code>
       */
      public Builder clearWifiSignalStrength() {
        copyOnWrite();
        instance.clearWifiSignalStrength();
        return this;
      }

      /**
       * <pre>
       * WiFi link speed.
       * </pre>
       *
       * <code>optional int32 wifi_link_speed = 28;</code>
       * @return Whether the wifiLinkSpeed field is set.
       */
      @java.lang.Override
      public boolean hasWifiLinkSpeed() {
        return instance.hasWifiLinkSpeed();
      }
      /**
       * <pre>
       * WiFi link speed.
       * </pre>
       *
       * <code>optional int32 wifi_link_speed = 28;</code>
       * @return The wifiLinkSpeed.
       */
      @java.lang.Override
      public int getWifiLinkSpeed() {
        return instance.getWifiLinkSpeed();
      }
      /**
       * <pre>
       * WiFi link speed.
       * </pre>
       *
       * <code>optional int32 wifi_link_speed = 28;</code>
       * @param value The wifiLinkSpeed to set.
       */
      public Builder setWifiLinkSpeed(int value) {
        copyOnWrite();
        instance.setWifiLinkSpeed(value);
        return this;
      }
      /**
       * <pre>
       * WiFi link speed.
       * </pre>
       *
       * <code>optional int32 wifi_link_speed = 28;</code>
       */
      public Builder clearWifiLinkSpeed() {
        copyOnWrite();
        instance.clearWifiLinkSpeed();
        return this;
      }

      /**
       * <pre>
       * The BSSID of the WiFi access point that we're connected to.
       * </pre>
       *
       * <code>optional string wifi_bssid = 29;</code>
       * @return Whether the wifiBssid field is set.
       */
      @java.lang.Override
      public boolean hasWifiBssid() {
        return instance.hasWifiBssid();
      }
      /**
       * <pre>
       * The BSSID of the WiFi access point that we're connected to.
       * </pre>
       *
       * <code>optional string wifi_bssid = 29;</code>
       * @return The wifiBssid.
       */
      @java.lang.Override
      public java.lang.String getWifiBssid() {
        return instance.getWifiBssid();
      }
      /**
       * <pre>
       * The BSSID of the WiFi access point that we're connected to.
       * </pre>
       *
       * <code>optional string wifi_bssid = 29;</code>
       * @return The bytes for wifiBssid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWifiBssidBytes() {
        return instance.getWifiBssidBytes();
      }
      /**
       * <pre>
       * The BSSID of the WiFi access point that we're connected to.
       * </pre>
       *
       * <code>optional string wifi_bssid = 29;</code>
       * @param value The wifiBssid to set.
       */
      public Builder setWifiBssid(
          java.lang.String value) {
        copyOnWrite();
        instance.setWifiBssid(value);
        return this;
      }
      /**
       * <pre>
       * The BSSID of the WiFi access point that we're connected to.
       * </pre>
       *
       * <code>optional string wifi_bssid = 29;</code>
       */
      public Builder clearWifiBssid() {
        copyOnWrite();
        instance.clearWifiBssid();
        return this;
      }
      /**
       * <pre>
       * The BSSID of the WiFi access point that we're connected to.
       * </pre>
       *
       * <code>optional string wifi_bssid = 29;</code>
       * @param value The bytes for wifiBssid to set.
       */
      public Builder setWifiBssidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiBssidBytes(value);
        return this;
      }

      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      @java.lang.Override
      public java.util.List<DeviceAppVersion> getDeviceAppVersionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getDeviceAppVersionsList());
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      @java.lang.Override
      public int getDeviceAppVersionsCount() {
        return instance.getDeviceAppVersionsCount();
      }/**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      @java.lang.Override
      public DeviceAppVersion getDeviceAppVersions(int index) {
        return instance.getDeviceAppVersions(index);
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder setDeviceAppVersions(
          int index, DeviceAppVersion value) {
        copyOnWrite();
        instance.setDeviceAppVersions(index, value);
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder setDeviceAppVersions(
          int index, DeviceAppVersion.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceAppVersions(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder addDeviceAppVersions(DeviceAppVersion value) {
        copyOnWrite();
        instance.addDeviceAppVersions(value);
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder addDeviceAppVersions(
          int index, DeviceAppVersion value) {
        copyOnWrite();
        instance.addDeviceAppVersions(index, value);
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder addDeviceAppVersions(
          DeviceAppVersion.Builder builderForValue) {
        copyOnWrite();
        instance.addDeviceAppVersions(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder addDeviceAppVersions(
          int index, DeviceAppVersion.Builder builderForValue) {
        copyOnWrite();
        instance.addDeviceAppVersions(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder addAllDeviceAppVersions(
          java.lang.Iterable<? extends DeviceAppVersion> values) {
        copyOnWrite();
        instance.addAllDeviceAppVersions(values);
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder clearDeviceAppVersions() {
        copyOnWrite();
        instance.clearDeviceAppVersions();
        return this;
      }
      /**
       * <pre>
       * Versions of installed watched apps per package
       * </pre>
       *
       * <code>repeated DeviceAppVersion device_app_versions = 30;</code>
       */
      public Builder removeDeviceAppVersions(int index) {
        copyOnWrite();
        instance.removeDeviceAppVersions(index);
        return this;
      }

      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional string meet_version_name = 31;</code>
       * @return Whether the meetVersionName field is set.
       */
      @java.lang.Override
      public boolean hasMeetVersionName() {
        return instance.hasMeetVersionName();
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional string meet_version_name = 31;</code>
       * @return The meetVersionName.
       */
      @java.lang.Override
      public java.lang.String getMeetVersionName() {
        return instance.getMeetVersionName();
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional string meet_version_name = 31;</code>
       * @return The bytes for meetVersionName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMeetVersionNameBytes() {
        return instance.getMeetVersionNameBytes();
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional string meet_version_name = 31;</code>
       * @param value The meetVersionName to set.
       */
      public Builder setMeetVersionName(
          java.lang.String value) {
        copyOnWrite();
        instance.setMeetVersionName(value);
        return this;
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional string meet_version_name = 31;</code>
       */
      public Builder clearMeetVersionName() {
        copyOnWrite();
        instance.clearMeetVersionName();
        return this;
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional string meet_version_name = 31;</code>
       * @param value The bytes for meetVersionName to set.
       */
      public Builder setMeetVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMeetVersionNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional int32 meet_version_code = 32;</code>
       * @return Whether the meetVersionCode field is set.
       */
      @java.lang.Override
      public boolean hasMeetVersionCode() {
        return instance.hasMeetVersionCode();
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional int32 meet_version_code = 32;</code>
       * @return The meetVersionCode.
       */
      @java.lang.Override
      public int getMeetVersionCode() {
        return instance.getMeetVersionCode();
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional int32 meet_version_code = 32;</code>
       * @param value The meetVersionCode to set.
       */
      public Builder setMeetVersionCode(int value) {
        copyOnWrite();
        instance.setMeetVersionCode(value);
        return this;
      }
      /**
       * <pre>
       * Version name and code of Google Meet
       * </pre>
       *
       * <code>optional int32 meet_version_code = 32;</code>
       */
      public Builder clearMeetVersionCode() {
        copyOnWrite();
        instance.clearMeetVersionCode();
        return this;
      }

      /**
       * <pre>
       * Whether the screen is reported as contaminated.
       * </pre>
       *
       * <code>optional bool screen_contaminated = 33;</code>
       * @return Whether the screenContaminated field is set.
       */
      @java.lang.Override
      public boolean hasScreenContaminated() {
        return instance.hasScreenContaminated();
      }
      /**
       * <pre>
       * Whether the screen is reported as contaminated.
       * </pre>
       *
       * <code>optional bool screen_contaminated = 33;</code>
       * @return The screenContaminated.
       */
      @java.lang.Override
      public boolean getScreenContaminated() {
        return instance.getScreenContaminated();
      }
      /**
       * <pre>
       * Whether the screen is reported as contaminated.
       * </pre>
       *
       * <code>optional bool screen_contaminated = 33;</code>
       * @param value The screenContaminated to set.
       */
      public Builder setScreenContaminated(boolean value) {
        copyOnWrite();
        instance.setScreenContaminated(value);
        return this;
      }
      /**
       * <pre>
       * Whether the screen is reported as contaminated.
       * </pre>
       *
       * <code>optional bool screen_contaminated = 33;</code>
       */
      public Builder clearScreenContaminated() {
        copyOnWrite();
        instance.clearScreenContaminated();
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
          return new ClientHealthState();
        }
        case NEW_BUILDER: {
          return new ClientHealthState.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "cameraConnected_",
              "touchConnected_",
              "btEnabled_",
              "badgeReaderConnected_",
              "systemTime_",
              "gmsVersionName_",
              "gmsVersionCode_",
              "kioskServiceVersionName_",
              "kioskServiceVersionCode_",
              "jamClientHealthState_",
              "deviceSerialNumber_",
              "buildFingerprint_",
              "wifiSsid_",
              "networkConnectionType_",
              NetworkConnectionType.internalGetVerifier(),
              "fcmToken_",
              "wirelessInterface_",
              "wiredInterface_",
              "wifiSignalStrength_",
              "wifiLinkSpeed_",
              "wifiBssid_",
              "deviceAppVersions_",
              DeviceAppVersion.class,
              "meetVersionName_",
              "meetVersionCode_",
              "screenContaminated_",
            };
            java.lang.String info =
                "\u0001\u0018\u0000\u0001\u0001!\u0018\u0000\u0001\u0000\u0001\u1007\u0000\u0003" +
                "\u1007\u0001\u0006\u1007\u0002\t\u1007\u0003\n\u1002\u0004\f\u1008\u0005\r\u1004" +
                "\u0006\u000e\u1008\u0007\u000f\u1004\b\u0010\u1009\u000b\u0011\u1008\f\u0012\u1008" +
                "\r\u0013\u1008\u000e\u0014\u100c\u000f\u0015\u1008\u0010\u0019\u1009\u0011\u001a" +
                "\u1009\u0012\u001b\u1004\u0013\u001c\u1004\u0014\u001d\u1008\u0015\u001e\u001b" +
                "\u001f\u1008\t \u1004\n!\u1007\u0016";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ClientHealthState> parser = PARSER;
          if (parser == null) {
            synchronized (ClientHealthState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ClientHealthState>(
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


    private static final ClientHealthState DEFAULT_INSTANCE;
    static {
      ClientHealthState defaultInstance = new ClientHealthState();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ClientHealthState.class, defaultInstance);
    }

    public static ClientHealthState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClientHealthState> PARSER;

    public static com.google.protobuf.Parser<ClientHealthState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
