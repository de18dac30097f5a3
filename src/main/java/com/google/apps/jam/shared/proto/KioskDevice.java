package com.google.apps.jam.shared.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class KioskDevice {
  private KioskDevice() {}

  public static final class DeviceHardwareInformation extends
      GeneratedMessageLite<DeviceHardwareInformation, DeviceHardwareInformation.Builder> implements
      DeviceHardwareInformationOrBuilder {
    private DeviceHardwareInformation() {
      manufacturer_ = "";
      model_ = "";
      hardwareName_ = "";
      serialNumber_ = "";
    }
    private int bitField0_;
    public static final int MANUFACTURER_FIELD_NUMBER = 1;
    private String manufacturer_;
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    @Override
    public boolean hasManufacturer() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    @Override
    public String getManufacturer() {
      return manufacturer_;
    }
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getManufacturerBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(manufacturer_);
    }
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    private void setManufacturer(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      manufacturer_ = value;
    }
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    private void clearManufacturer() {
      bitField0_ = (bitField0_ & ~0x00000001);
      manufacturer_ = getDefaultInstance().getManufacturer();
    }
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    private void setManufacturerBytes(
        com.google.protobuf.ByteString value) {
      manufacturer_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MODEL_FIELD_NUMBER = 2;
    private String model_;
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    @Override
    public boolean hasModel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    @Override
    public String getModel() {
      return model_;
    }
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    private void setModel(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      model_ = value;
    }
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    private void clearModel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      model_ = getDefaultInstance().getModel();
    }
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    private void setModelBytes(
        com.google.protobuf.ByteString value) {
      model_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int HARDWARE_NAME_FIELD_NUMBER = 3;
    private String hardwareName_;
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    @Override
    public boolean hasHardwareName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    @Override
    public String getHardwareName() {
      return hardwareName_;
    }
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getHardwareNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hardwareName_);
    }
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    private void setHardwareName(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      hardwareName_ = value;
    }
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    private void clearHardwareName() {
      bitField0_ = (bitField0_ & ~0x00000004);
      hardwareName_ = getDefaultInstance().getHardwareName();
    }
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    private void setHardwareNameBytes(
        com.google.protobuf.ByteString value) {
      hardwareName_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int SERIAL_NUMBER_FIELD_NUMBER = 4;
    private String serialNumber_;
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    @Override
    public boolean hasSerialNumber() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    @Override
    public String getSerialNumber() {
      return serialNumber_;
    }
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getSerialNumberBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(serialNumber_);
    }
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    private void setSerialNumber(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      serialNumber_ = value;
    }
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    private void clearSerialNumber() {
      bitField0_ = (bitField0_ & ~0x00000008);
      serialNumber_ = getDefaultInstance().getSerialNumber();
    }
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    private void setSerialNumberBytes(
        com.google.protobuf.ByteString value) {
      serialNumber_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static DeviceHardwareInformation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceHardwareInformation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceHardwareInformation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceHardwareInformation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceHardwareInformation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceHardwareInformation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceHardwareInformation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceHardwareInformation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceHardwareInformation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceHardwareInformation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceHardwareInformation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceHardwareInformation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceHardwareInformation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceHardwareInformation, Builder> implements
        DeviceHardwareInformationOrBuilder {
      // Construct using com.google.apps.jam.shared.proto.KioskDevice.DeviceHardwareInformation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Manufacturer of the device.
       * </pre>
       *
       * <code>optional string manufacturer = 1;</code>
       */
      @Override
      public boolean hasManufacturer() {
        return instance.hasManufacturer();
      }
      /**
       * <pre>
       * Manufacturer of the device.
       * </pre>
       *
       * <code>optional string manufacturer = 1;</code>
       */
      @Override
      public String getManufacturer() {
        return instance.getManufacturer();
      }
      /**
       * <pre>
       * Manufacturer of the device.
       * </pre>
       *
       * <code>optional string manufacturer = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getManufacturerBytes() {
        return instance.getManufacturerBytes();
      }
      /**
       * <pre>
       * Manufacturer of the device.
       * </pre>
       *
       * <code>optional string manufacturer = 1;</code>
       */
      public Builder setManufacturer(
          String value) {
        copyOnWrite();
        instance.setManufacturer(value);
        return this;
      }
      /**
       * <pre>
       * Manufacturer of the device.
       * </pre>
       *
       * <code>optional string manufacturer = 1;</code>
       */
      public Builder clearManufacturer() {
        copyOnWrite();
        instance.clearManufacturer();
        return this;
      }
      /**
       * <pre>
       * Manufacturer of the device.
       * </pre>
       *
       * <code>optional string manufacturer = 1;</code>
       */
      public Builder setManufacturerBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setManufacturerBytes(value);
        return this;
      }

      /**
       * <pre>
       * Model name for the specific hardware device.
       * This field is optional.
       * </pre>
       *
       * <code>optional string model = 2;</code>
       */
      @Override
      public boolean hasModel() {
        return instance.hasModel();
      }
      /**
       * <pre>
       * Model name for the specific hardware device.
       * This field is optional.
       * </pre>
       *
       * <code>optional string model = 2;</code>
       */
      @Override
      public String getModel() {
        return instance.getModel();
      }
      /**
       * <pre>
       * Model name for the specific hardware device.
       * This field is optional.
       * </pre>
       *
       * <code>optional string model = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getModelBytes() {
        return instance.getModelBytes();
      }
      /**
       * <pre>
       * Model name for the specific hardware device.
       * This field is optional.
       * </pre>
       *
       * <code>optional string model = 2;</code>
       */
      public Builder setModel(
          String value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
      /**
       * <pre>
       * Model name for the specific hardware device.
       * This field is optional.
       * </pre>
       *
       * <code>optional string model = 2;</code>
       */
      public Builder clearModel() {
        copyOnWrite();
        instance.clearModel();
        return this;
      }
      /**
       * <pre>
       * Model name for the specific hardware device.
       * This field is optional.
       * </pre>
       *
       * <code>optional string model = 2;</code>
       */
      public Builder setModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModelBytes(value);
        return this;
      }

      /**
       * <pre>
       * Name for the underlying hardware.
       * </pre>
       *
       * <code>optional string hardware_name = 3;</code>
       */
      @Override
      public boolean hasHardwareName() {
        return instance.hasHardwareName();
      }
      /**
       * <pre>
       * Name for the underlying hardware.
       * </pre>
       *
       * <code>optional string hardware_name = 3;</code>
       */
      @Override
      public String getHardwareName() {
        return instance.getHardwareName();
      }
      /**
       * <pre>
       * Name for the underlying hardware.
       * </pre>
       *
       * <code>optional string hardware_name = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getHardwareNameBytes() {
        return instance.getHardwareNameBytes();
      }
      /**
       * <pre>
       * Name for the underlying hardware.
       * </pre>
       *
       * <code>optional string hardware_name = 3;</code>
       */
      public Builder setHardwareName(
          String value) {
        copyOnWrite();
        instance.setHardwareName(value);
        return this;
      }
      /**
       * <pre>
       * Name for the underlying hardware.
       * </pre>
       *
       * <code>optional string hardware_name = 3;</code>
       */
      public Builder clearHardwareName() {
        copyOnWrite();
        instance.clearHardwareName();
        return this;
      }
      /**
       * <pre>
       * Name for the underlying hardware.
       * </pre>
       *
       * <code>optional string hardware_name = 3;</code>
       */
      public Builder setHardwareNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHardwareNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * Serial number for the device.
       * </pre>
       *
       * <code>optional string serial_number = 4;</code>
       */
      @Override
      public boolean hasSerialNumber() {
        return instance.hasSerialNumber();
      }
      /**
       * <pre>
       * Serial number for the device.
       * </pre>
       *
       * <code>optional string serial_number = 4;</code>
       */
      @Override
      public String getSerialNumber() {
        return instance.getSerialNumber();
      }
      /**
       * <pre>
       * Serial number for the device.
       * </pre>
       *
       * <code>optional string serial_number = 4;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getSerialNumberBytes() {
        return instance.getSerialNumberBytes();
      }
      /**
       * <pre>
       * Serial number for the device.
       * </pre>
       *
       * <code>optional string serial_number = 4;</code>
       */
      public Builder setSerialNumber(
          String value) {
        copyOnWrite();
        instance.setSerialNumber(value);
        return this;
      }
      /**
       * <pre>
       * Serial number for the device.
       * </pre>
       *
       * <code>optional string serial_number = 4;</code>
       */
      public Builder clearSerialNumber() {
        copyOnWrite();
        instance.clearSerialNumber();
        return this;
      }
      /**
       * <pre>
       * Serial number for the device.
       * </pre>
       *
       * <code>optional string serial_number = 4;</code>
       */
      public Builder setSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSerialNumberBytes(value);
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
          return new DeviceHardwareInformation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "manufacturer_",
              "model_",
              "hardwareName_",
              "serialNumber_",
            };
            String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000" +
                "\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeviceHardwareInformation> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceHardwareInformation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final DeviceHardwareInformation DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceHardwareInformation();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceHardwareInformation.class, DEFAULT_INSTANCE);
    }

    public static DeviceHardwareInformation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceHardwareInformation> PARSER;

    public static com.google.protobuf.Parser<DeviceHardwareInformation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceHardwareInformationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    boolean hasManufacturer();
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    String getManufacturer();
    /**
     * <pre>
     * Manufacturer of the device.
     * </pre>
     *
     * <code>optional string manufacturer = 1;</code>
     */
    com.google.protobuf.ByteString
        getManufacturerBytes();

    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    boolean hasModel();
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    String getModel();
    /**
     * <pre>
     * Model name for the specific hardware device.
     * This field is optional.
     * </pre>
     *
     * <code>optional string model = 2;</code>
     */
    com.google.protobuf.ByteString
        getModelBytes();

    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    boolean hasHardwareName();
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    String getHardwareName();
    /**
     * <pre>
     * Name for the underlying hardware.
     * </pre>
     *
     * <code>optional string hardware_name = 3;</code>
     */
    com.google.protobuf.ByteString
        getHardwareNameBytes();

    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    boolean hasSerialNumber();
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    String getSerialNumber();
    /**
     * <pre>
     * Serial number for the device.
     * </pre>
     *
     * <code>optional string serial_number = 4;</code>
     */
    com.google.protobuf.ByteString
        getSerialNumberBytes();
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
