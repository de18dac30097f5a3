package com.google.apps.jam.shared.proto.mobilejpanel;

import com.google.protobuf.ExtensionRegistryLite;

public final class Model {
  private Model() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class JamboardWritableFields extends
      com.google.protobuf.GeneratedMessageLite<
          JamboardWritableFields, JamboardWritableFields.Builder> implements
      JamboardWritableFieldsOrBuilder {
    private JamboardWritableFields() {
      displayName_ = "";
      location_ = "";
      wifiSsid_ = "";
      pairedCfm_ = "";
      notes_ = "";
    }
    private int bitField0_;
    public static final int DISPLAY_NAME_FIELD_NUMBER = 1;
    private java.lang.String displayName_;
    /**
     * <code>optional string display_name = 1;</code>
     */
    @java.lang.Override
    public boolean hasDisplayName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string display_name = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getDisplayName() {
      return displayName_;
    }
    /**
     * <code>optional string display_name = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDisplayNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(displayName_);
    }
    /**
     * <code>optional string display_name = 1;</code>
     */
    private void setDisplayName(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      displayName_ = value;
    }
    /**
     * <code>optional string display_name = 1;</code>
     */
    private void clearDisplayName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      displayName_ = getDefaultInstance().getDisplayName();
    }
    /**
     * <code>optional string display_name = 1;</code>
     */
    private void setDisplayNameBytes(
        com.google.protobuf.ByteString value) {
      displayName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int DISPLAY_NAME_MODIFIABLE_FIELD_NUMBER = 2;
    private boolean displayNameModifiable_;
    /**
     * <code>optional bool display_name_modifiable = 2;</code>
     */
    @java.lang.Override
    public boolean hasDisplayNameModifiable() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional bool display_name_modifiable = 2;</code>
     */
    @java.lang.Override
    public boolean getDisplayNameModifiable() {
      return displayNameModifiable_;
    }
    /**
     * <code>optional bool display_name_modifiable = 2;</code>
     */
    private void setDisplayNameModifiable(boolean value) {
      bitField0_ |= 0x00000002;
      displayNameModifiable_ = value;
    }
    /**
     * <code>optional bool display_name_modifiable = 2;</code>
     */
    private void clearDisplayNameModifiable() {
      bitField0_ = (bitField0_ & ~0x00000002);
      displayNameModifiable_ = false;
    }

    public static final int LOCATION_FIELD_NUMBER = 3;
    private java.lang.String location_;
    /**
     * <code>optional string location = 3;</code>
     */
    @java.lang.Override
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string location = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getLocation() {
      return location_;
    }
    /**
     * <code>optional string location = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLocationBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(location_);
    }
    /**
     * <code>optional string location = 3;</code>
     */
    private void setLocation(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      location_ = value;
    }
    /**
     * <code>optional string location = 3;</code>
     */
    private void clearLocation() {
      bitField0_ = (bitField0_ & ~0x00000004);
      location_ = getDefaultInstance().getLocation();
    }
    /**
     * <code>optional string location = 3;</code>
     */
    private void setLocationBytes(
        com.google.protobuf.ByteString value) {
      location_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int LOCATION_MODIFIABLE_FIELD_NUMBER = 4;
    private boolean locationModifiable_;
    /**
     * <code>optional bool location_modifiable = 4;</code>
     */
    @java.lang.Override
    public boolean hasLocationModifiable() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional bool location_modifiable = 4;</code>
     */
    @java.lang.Override
    public boolean getLocationModifiable() {
      return locationModifiable_;
    }
    /**
     * <code>optional bool location_modifiable = 4;</code>
     */
    private void setLocationModifiable(boolean value) {
      bitField0_ |= 0x00000008;
      locationModifiable_ = value;
    }
    /**
     * <code>optional bool location_modifiable = 4;</code>
     */
    private void clearLocationModifiable() {
      bitField0_ = (bitField0_ & ~0x00000008);
      locationModifiable_ = false;
    }

    public static final int SCREENSAVER_TIMEOUT_FIELD_NUMBER = 5;
    private int screensaverTimeout_;
    /**
     * <code>optional int32 screensaver_timeout = 5;</code>
     */
    @java.lang.Override
    public boolean hasScreensaverTimeout() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional int32 screensaver_timeout = 5;</code>
     */
    @java.lang.Override
    public int getScreensaverTimeout() {
      return screensaverTimeout_;
    }
    /**
     * <code>optional int32 screensaver_timeout = 5;</code>
     */
    private void setScreensaverTimeout(int value) {
      bitField0_ |= 0x00000010;
      screensaverTimeout_ = value;
    }
    /**
     * <code>optional int32 screensaver_timeout = 5;</code>
     */
    private void clearScreensaverTimeout() {
      bitField0_ = (bitField0_ & ~0x00000010);
      screensaverTimeout_ = 0;
    }

    public static final int SCREENSAVER_TIMEOUT_MODIFIABLE_FIELD_NUMBER = 6;
    private boolean screensaverTimeoutModifiable_;
    /**
     * <code>optional bool screensaver_timeout_modifiable = 6;</code>
     */
    @java.lang.Override
    public boolean hasScreensaverTimeoutModifiable() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional bool screensaver_timeout_modifiable = 6;</code>
     */
    @java.lang.Override
    public boolean getScreensaverTimeoutModifiable() {
      return screensaverTimeoutModifiable_;
    }
    /**
     * <code>optional bool screensaver_timeout_modifiable = 6;</code>
     */
    private void setScreensaverTimeoutModifiable(boolean value) {
      bitField0_ |= 0x00000020;
      screensaverTimeoutModifiable_ = value;
    }
    /**
     * <code>optional bool screensaver_timeout_modifiable = 6;</code>
     */
    private void clearScreensaverTimeoutModifiable() {
      bitField0_ = (bitField0_ & ~0x00000020);
      screensaverTimeoutModifiable_ = false;
    }

    public static final int FINGER_ERASING_ON_FIELD_NUMBER = 7;
    private boolean fingerErasingOn_;
    /**
     * <code>optional bool finger_erasing_on = 7;</code>
     */
    @java.lang.Override
    public boolean hasFingerErasingOn() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional bool finger_erasing_on = 7;</code>
     */
    @java.lang.Override
    public boolean getFingerErasingOn() {
      return fingerErasingOn_;
    }
    /**
     * <code>optional bool finger_erasing_on = 7;</code>
     */
    private void setFingerErasingOn(boolean value) {
      bitField0_ |= 0x00000040;
      fingerErasingOn_ = value;
    }
    /**
     * <code>optional bool finger_erasing_on = 7;</code>
     */
    private void clearFingerErasingOn() {
      bitField0_ = (bitField0_ & ~0x00000040);
      fingerErasingOn_ = false;
    }

    public static final int FINGER_ERASING_ON_MODIFIABLE_FIELD_NUMBER = 8;
    private boolean fingerErasingOnModifiable_;
    /**
     * <code>optional bool finger_erasing_on_modifiable = 8;</code>
     */
    @java.lang.Override
    public boolean hasFingerErasingOnModifiable() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional bool finger_erasing_on_modifiable = 8;</code>
     */
    @java.lang.Override
    public boolean getFingerErasingOnModifiable() {
      return fingerErasingOnModifiable_;
    }
    /**
     * <code>optional bool finger_erasing_on_modifiable = 8;</code>
     */
    private void setFingerErasingOnModifiable(boolean value) {
      bitField0_ |= 0x00000080;
      fingerErasingOnModifiable_ = value;
    }
    /**
     * <code>optional bool finger_erasing_on_modifiable = 8;</code>
     */
    private void clearFingerErasingOnModifiable() {
      bitField0_ = (bitField0_ & ~0x00000080);
      fingerErasingOnModifiable_ = false;
    }

    public static final int WIFI_SSID_FIELD_NUMBER = 9;
    private java.lang.String wifiSsid_;
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    @java.lang.Override
    public boolean hasWifiSsid() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getWifiSsid() {
      return wifiSsid_;
    }
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWifiSsidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(wifiSsid_);
    }
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    private void setWifiSsid(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000100;
      wifiSsid_ = value;
    }
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    private void clearWifiSsid() {
      bitField0_ = (bitField0_ & ~0x00000100);
      wifiSsid_ = getDefaultInstance().getWifiSsid();
    }
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    private void setWifiSsidBytes(
        com.google.protobuf.ByteString value) {
      wifiSsid_ = value.toStringUtf8();
      bitField0_ |= 0x00000100;
    }

    public static final int PAIRED_CFM_FIELD_NUMBER = 10;
    private java.lang.String pairedCfm_;
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    @java.lang.Override
    public boolean hasPairedCfm() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    @java.lang.Override
    public java.lang.String getPairedCfm() {
      return pairedCfm_;
    }
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPairedCfmBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pairedCfm_);
    }
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    private void setPairedCfm(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000200;
      pairedCfm_ = value;
    }
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    private void clearPairedCfm() {
      bitField0_ = (bitField0_ & ~0x00000200);
      pairedCfm_ = getDefaultInstance().getPairedCfm();
    }
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    private void setPairedCfmBytes(
        com.google.protobuf.ByteString value) {
      pairedCfm_ = value.toStringUtf8();
      bitField0_ |= 0x00000200;
    }

    public static final int CLOUD_LOGGING_ENABLED_FIELD_NUMBER = 11;
    private boolean cloudLoggingEnabled_;
    /**
     * <code>optional bool cloud_logging_enabled = 11;</code>
     */
    @java.lang.Override
    public boolean hasCloudLoggingEnabled() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional bool cloud_logging_enabled = 11;</code>
     */
    @java.lang.Override
    public boolean getCloudLoggingEnabled() {
      return cloudLoggingEnabled_;
    }
    /**
     * <code>optional bool cloud_logging_enabled = 11;</code>
     */
    private void setCloudLoggingEnabled(boolean value) {
      bitField0_ |= 0x00000400;
      cloudLoggingEnabled_ = value;
    }
    /**
     * <code>optional bool cloud_logging_enabled = 11;</code>
     */
    private void clearCloudLoggingEnabled() {
      bitField0_ = (bitField0_ & ~0x00000400);
      cloudLoggingEnabled_ = false;
    }

    public static final int NOTES_FIELD_NUMBER = 12;
    private java.lang.String notes_;
    /**
     * <code>optional string notes = 12;</code>
     */
    @java.lang.Override
    public boolean hasNotes() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional string notes = 12;</code>
     */
    @java.lang.Override
    public java.lang.String getNotes() {
      return notes_;
    }
    /**
     * <code>optional string notes = 12;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNotesBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(notes_);
    }
    /**
     * <code>optional string notes = 12;</code>
     */
    private void setNotes(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000800;
      notes_ = value;
    }
    /**
     * <code>optional string notes = 12;</code>
     */
    private void clearNotes() {
      bitField0_ = (bitField0_ & ~0x00000800);
      notes_ = getDefaultInstance().getNotes();
    }
    /**
     * <code>optional string notes = 12;</code>
     */
    private void setNotesBytes(
        com.google.protobuf.ByteString value) {
      notes_ = value.toStringUtf8();
      bitField0_ |= 0x00000800;
    }

    public static JamboardWritableFields parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JamboardWritableFields parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JamboardWritableFields parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JamboardWritableFields parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JamboardWritableFields parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JamboardWritableFields parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JamboardWritableFields parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JamboardWritableFields parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JamboardWritableFields parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JamboardWritableFields parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JamboardWritableFields parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JamboardWritableFields parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(JamboardWritableFields prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          JamboardWritableFields, Builder> implements
        JamboardWritableFieldsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string display_name = 1;</code>
       */
      @java.lang.Override
      public boolean hasDisplayName() {
        return instance.hasDisplayName();
      }
      /**
       * <code>optional string display_name = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getDisplayName() {
        return instance.getDisplayName();
      }
      /**
       * <code>optional string display_name = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDisplayNameBytes() {
        return instance.getDisplayNameBytes();
      }
      /**
       * <code>optional string display_name = 1;</code>
       */
      public Builder setDisplayName(
          java.lang.String value) {
        copyOnWrite();
        instance.setDisplayName(value);
        return this;
      }
      /**
       * <code>optional string display_name = 1;</code>
       */
      public Builder clearDisplayName() {
        copyOnWrite();
        instance.clearDisplayName();
        return this;
      }
      /**
       * <code>optional string display_name = 1;</code>
       */
      public Builder setDisplayNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDisplayNameBytes(value);
        return this;
      }

      /**
       * <code>optional bool display_name_modifiable = 2;</code>
       */
      @java.lang.Override
      public boolean hasDisplayNameModifiable() {
        return instance.hasDisplayNameModifiable();
      }
      /**
       * <code>optional bool display_name_modifiable = 2;</code>
       */
      @java.lang.Override
      public boolean getDisplayNameModifiable() {
        return instance.getDisplayNameModifiable();
      }
      /**
       * <code>optional bool display_name_modifiable = 2;</code>
       */
      public Builder setDisplayNameModifiable(boolean value) {
        copyOnWrite();
        instance.setDisplayNameModifiable(value);
        return this;
      }
      /**
       * <code>optional bool display_name_modifiable = 2;</code>
       */
      public Builder clearDisplayNameModifiable() {
        copyOnWrite();
        instance.clearDisplayNameModifiable();
        return this;
      }

      /**
       * <code>optional string location = 3;</code>
       */
      @java.lang.Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      /**
       * <code>optional string location = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getLocation() {
        return instance.getLocation();
      }
      /**
       * <code>optional string location = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLocationBytes() {
        return instance.getLocationBytes();
      }
      /**
       * <code>optional string location = 3;</code>
       */
      public Builder setLocation(
          java.lang.String value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      /**
       * <code>optional string location = 3;</code>
       */
      public Builder clearLocation() {
        copyOnWrite();
        instance.clearLocation();
        return this;
      }
      /**
       * <code>optional string location = 3;</code>
       */
      public Builder setLocationBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationBytes(value);
        return this;
      }

      /**
       * <code>optional bool location_modifiable = 4;</code>
       */
      @java.lang.Override
      public boolean hasLocationModifiable() {
        return instance.hasLocationModifiable();
      }
      /**
       * <code>optional bool location_modifiable = 4;</code>
       */
      @java.lang.Override
      public boolean getLocationModifiable() {
        return instance.getLocationModifiable();
      }
      /**
       * <code>optional bool location_modifiable = 4;</code>
       */
      public Builder setLocationModifiable(boolean value) {
        copyOnWrite();
        instance.setLocationModifiable(value);
        return this;
      }
      /**
       * <code>optional bool location_modifiable = 4;</code>
       */
      public Builder clearLocationModifiable() {
        copyOnWrite();
        instance.clearLocationModifiable();
        return this;
      }

      /**
       * <code>optional int32 screensaver_timeout = 5;</code>
       */
      @java.lang.Override
      public boolean hasScreensaverTimeout() {
        return instance.hasScreensaverTimeout();
      }
      /**
       * <code>optional int32 screensaver_timeout = 5;</code>
       */
      @java.lang.Override
      public int getScreensaverTimeout() {
        return instance.getScreensaverTimeout();
      }
      /**
       * <code>optional int32 screensaver_timeout = 5;</code>
       */
      public Builder setScreensaverTimeout(int value) {
        copyOnWrite();
        instance.setScreensaverTimeout(value);
        return this;
      }
      /**
       * <code>optional int32 screensaver_timeout = 5;</code>
       */
      public Builder clearScreensaverTimeout() {
        copyOnWrite();
        instance.clearScreensaverTimeout();
        return this;
      }

      /**
       * <code>optional bool screensaver_timeout_modifiable = 6;</code>
       */
      @java.lang.Override
      public boolean hasScreensaverTimeoutModifiable() {
        return instance.hasScreensaverTimeoutModifiable();
      }
      /**
       * <code>optional bool screensaver_timeout_modifiable = 6;</code>
       */
      @java.lang.Override
      public boolean getScreensaverTimeoutModifiable() {
        return instance.getScreensaverTimeoutModifiable();
      }
      /**
       * <code>optional bool screensaver_timeout_modifiable = 6;</code>
       */
      public Builder setScreensaverTimeoutModifiable(boolean value) {
        copyOnWrite();
        instance.setScreensaverTimeoutModifiable(value);
        return this;
      }
      /**
       * <code>optional bool screensaver_timeout_modifiable = 6;</code>
       */
      public Builder clearScreensaverTimeoutModifiable() {
        copyOnWrite();
        instance.clearScreensaverTimeoutModifiable();
        return this;
      }

      /**
       * <code>optional bool finger_erasing_on = 7;</code>
       */
      @java.lang.Override
      public boolean hasFingerErasingOn() {
        return instance.hasFingerErasingOn();
      }
      /**
       * <code>optional bool finger_erasing_on = 7;</code>
       */
      @java.lang.Override
      public boolean getFingerErasingOn() {
        return instance.getFingerErasingOn();
      }
      /**
       * <code>optional bool finger_erasing_on = 7;</code>
       */
      public Builder setFingerErasingOn(boolean value) {
        copyOnWrite();
        instance.setFingerErasingOn(value);
        return this;
      }
      /**
       * <code>optional bool finger_erasing_on = 7;</code>
       */
      public Builder clearFingerErasingOn() {
        copyOnWrite();
        instance.clearFingerErasingOn();
        return this;
      }

      /**
       * <code>optional bool finger_erasing_on_modifiable = 8;</code>
       */
      @java.lang.Override
      public boolean hasFingerErasingOnModifiable() {
        return instance.hasFingerErasingOnModifiable();
      }
      /**
       * <code>optional bool finger_erasing_on_modifiable = 8;</code>
       */
      @java.lang.Override
      public boolean getFingerErasingOnModifiable() {
        return instance.getFingerErasingOnModifiable();
      }
      /**
       * <code>optional bool finger_erasing_on_modifiable = 8;</code>
       */
      public Builder setFingerErasingOnModifiable(boolean value) {
        copyOnWrite();
        instance.setFingerErasingOnModifiable(value);
        return this;
      }
      /**
       * <code>optional bool finger_erasing_on_modifiable = 8;</code>
       */
      public Builder clearFingerErasingOnModifiable() {
        copyOnWrite();
        instance.clearFingerErasingOnModifiable();
        return this;
      }

      /**
       * <code>optional string wifi_ssid = 9;</code>
       */
      @java.lang.Override
      public boolean hasWifiSsid() {
        return instance.hasWifiSsid();
      }
      /**
       * <code>optional string wifi_ssid = 9;</code>
       */
      @java.lang.Override
      public java.lang.String getWifiSsid() {
        return instance.getWifiSsid();
      }
      /**
       * <code>optional string wifi_ssid = 9;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWifiSsidBytes() {
        return instance.getWifiSsidBytes();
      }
      /**
       * <code>optional string wifi_ssid = 9;</code>
       */
      public Builder setWifiSsid(
          java.lang.String value) {
        copyOnWrite();
        instance.setWifiSsid(value);
        return this;
      }
      /**
       * <code>optional string wifi_ssid = 9;</code>
       */
      public Builder clearWifiSsid() {
        copyOnWrite();
        instance.clearWifiSsid();
        return this;
      }
      /**
       * <code>optional string wifi_ssid = 9;</code>
       */
      public Builder setWifiSsidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWifiSsidBytes(value);
        return this;
      }

      /**
       * <code>optional string paired_cfm = 10;</code>
       */
      @java.lang.Override
      public boolean hasPairedCfm() {
        return instance.hasPairedCfm();
      }
      /**
       * <code>optional string paired_cfm = 10;</code>
       */
      @java.lang.Override
      public java.lang.String getPairedCfm() {
        return instance.getPairedCfm();
      }
      /**
       * <code>optional string paired_cfm = 10;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPairedCfmBytes() {
        return instance.getPairedCfmBytes();
      }
      /**
       * <code>optional string paired_cfm = 10;</code>
       */
      public Builder setPairedCfm(
          java.lang.String value) {
        copyOnWrite();
        instance.setPairedCfm(value);
        return this;
      }
      /**
       * <code>optional string paired_cfm = 10;</code>
       */
      public Builder clearPairedCfm() {
        copyOnWrite();
        instance.clearPairedCfm();
        return this;
      }
      /**
       * <code>optional string paired_cfm = 10;</code>
       */
      public Builder setPairedCfmBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPairedCfmBytes(value);
        return this;
      }

      /**
       * <code>optional bool cloud_logging_enabled = 11;</code>
       */
      @java.lang.Override
      public boolean hasCloudLoggingEnabled() {
        return instance.hasCloudLoggingEnabled();
      }
      /**
       * <code>optional bool cloud_logging_enabled = 11;</code>
       */
      @java.lang.Override
      public boolean getCloudLoggingEnabled() {
        return instance.getCloudLoggingEnabled();
      }
      /**
       * <code>optional bool cloud_logging_enabled = 11;</code>
       */
      public Builder setCloudLoggingEnabled(boolean value) {
        copyOnWrite();
        instance.setCloudLoggingEnabled(value);
        return this;
      }
      /**
       * <code>optional bool cloud_logging_enabled = 11;</code>
       */
      public Builder clearCloudLoggingEnabled() {
        copyOnWrite();
        instance.clearCloudLoggingEnabled();
        return this;
      }

      /**
       * <code>optional string notes = 12;</code>
       */
      @java.lang.Override
      public boolean hasNotes() {
        return instance.hasNotes();
      }
      /**
       * <code>optional string notes = 12;</code>
       */
      @java.lang.Override
      public java.lang.String getNotes() {
        return instance.getNotes();
      }
      /**
       * <code>optional string notes = 12;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNotesBytes() {
        return instance.getNotesBytes();
      }
      /**
       * <code>optional string notes = 12;</code>
       */
      public Builder setNotes(
          java.lang.String value) {
        copyOnWrite();
        instance.setNotes(value);
        return this;
      }
      /**
       * <code>optional string notes = 12;</code>
       */
      public Builder clearNotes() {
        copyOnWrite();
        instance.clearNotes();
        return this;
      }
      /**
       * <code>optional string notes = 12;</code>
       */
      public Builder setNotesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNotesBytes(value);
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
          return new JamboardWritableFields();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "displayName_",
              "displayNameModifiable_",
              "location_",
              "locationModifiable_",
              "screensaverTimeout_",
              "screensaverTimeoutModifiable_",
              "fingerErasingOn_",
              "fingerErasingOnModifiable_",
              "wifiSsid_",
              "pairedCfm_",
              "cloudLoggingEnabled_",
              "notes_",
            };
            java.lang.String info =
                "\u0001\f\u0000\u0001\u0001\f\f\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1007\u0001" +
                "\u0003\u1008\u0002\u0004\u1007\u0003\u0005\u1004\u0004\u0006\u1007\u0005\u0007" +
                "\u1007\u0006\b\u1007\u0007\t\u1008\b\n\u1008\t\u000b\u1007\n\f\u1008\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<JamboardWritableFields> parser = PARSER;
          if (parser == null) {
            synchronized (JamboardWritableFields.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<JamboardWritableFields>(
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


    private static final JamboardWritableFields DEFAULT_INSTANCE;
    static {
      JamboardWritableFields defaultInstance = new JamboardWritableFields();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        JamboardWritableFields.class, defaultInstance);
    }

    public static JamboardWritableFields getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<JamboardWritableFields> PARSER;

    public static com.google.protobuf.Parser<JamboardWritableFields> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface JamboardWritableFieldsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string display_name = 1;</code>
     */
    boolean hasDisplayName();
    /**
     * <code>optional string display_name = 1;</code>
     */
    java.lang.String getDisplayName();
    /**
     * <code>optional string display_name = 1;</code>
     */
    com.google.protobuf.ByteString
        getDisplayNameBytes();

    /**
     * <code>optional bool display_name_modifiable = 2;</code>
     */
    boolean hasDisplayNameModifiable();
    /**
     * <code>optional bool display_name_modifiable = 2;</code>
     */
    boolean getDisplayNameModifiable();

    /**
     * <code>optional string location = 3;</code>
     */
    boolean hasLocation();
    /**
     * <code>optional string location = 3;</code>
     */
    java.lang.String getLocation();
    /**
     * <code>optional string location = 3;</code>
     */
    com.google.protobuf.ByteString
        getLocationBytes();

    /**
     * <code>optional bool location_modifiable = 4;</code>
     */
    boolean hasLocationModifiable();
    /**
     * <code>optional bool location_modifiable = 4;</code>
     */
    boolean getLocationModifiable();

    /**
     * <code>optional int32 screensaver_timeout = 5;</code>
     */
    boolean hasScreensaverTimeout();
    /**
     * <code>optional int32 screensaver_timeout = 5;</code>
     */
    int getScreensaverTimeout();

    /**
     * <code>optional bool screensaver_timeout_modifiable = 6;</code>
     */
    boolean hasScreensaverTimeoutModifiable();
    /**
     * <code>optional bool screensaver_timeout_modifiable = 6;</code>
     */
    boolean getScreensaverTimeoutModifiable();

    /**
     * <code>optional bool finger_erasing_on = 7;</code>
     */
    boolean hasFingerErasingOn();
    /**
     * <code>optional bool finger_erasing_on = 7;</code>
     */
    boolean getFingerErasingOn();

    /**
     * <code>optional bool finger_erasing_on_modifiable = 8;</code>
     */
    boolean hasFingerErasingOnModifiable();
    /**
     * <code>optional bool finger_erasing_on_modifiable = 8;</code>
     */
    boolean getFingerErasingOnModifiable();

    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    boolean hasWifiSsid();
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    java.lang.String getWifiSsid();
    /**
     * <code>optional string wifi_ssid = 9;</code>
     */
    com.google.protobuf.ByteString
        getWifiSsidBytes();

    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    boolean hasPairedCfm();
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    java.lang.String getPairedCfm();
    /**
     * <code>optional string paired_cfm = 10;</code>
     */
    com.google.protobuf.ByteString
        getPairedCfmBytes();

    /**
     * <code>optional bool cloud_logging_enabled = 11;</code>
     */
    boolean hasCloudLoggingEnabled();
    /**
     * <code>optional bool cloud_logging_enabled = 11;</code>
     */
    boolean getCloudLoggingEnabled();

    /**
     * <code>optional string notes = 12;</code>
     */
    boolean hasNotes();
    /**
     * <code>optional string notes = 12;</code>
     */
    java.lang.String getNotes();
    /**
     * <code>optional string notes = 12;</code>
     */
    com.google.protobuf.ByteString
        getNotesBytes();
  }
}
