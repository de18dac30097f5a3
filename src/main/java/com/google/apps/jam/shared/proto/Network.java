package com.google.apps.jam.shared.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Network {
  private Network() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public interface NetworkInterfaceOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @return Whether the name field is set.
     */
    boolean hasName();
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @return The name.
     */
    String getName();
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @return The bytes for name.
     */
    ByteString getNameBytes();

    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @return Whether the macAddress field is set.
     */
    boolean hasMacAddress();
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @return The macAddress.
     */
    String getMacAddress();
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @return The bytes for macAddress.
     */
    ByteString getMacAddressBytes();

    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @return Whether the ipV4Address field is set.
     */
    boolean hasIpV4Address();
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @return The ipV4Address.
     */
    String getIpV4Address();
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @return The bytes for ipV4Address.
     */
    ByteString getIpV4AddressBytes();

    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @return A list containing the ipV6Addresses.
     */
    List<String>
        getIpV6AddressesList();
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @return The count of ipV6Addresses.
     */
    int getIpV6AddressesCount();
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param index The index of the element to return.
     * @return The ipV6Addresses at the given index.
     */
    String getIpV6Addresses(int index);
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the ipV6Addresses at the given index.
     */
    ByteString getIpV6AddressesBytes(int index);
  }
  public  static final class NetworkInterface extends
      GeneratedMessageLite<
          NetworkInterface, NetworkInterface.Builder> implements
      NetworkInterfaceOrBuilder {
    private NetworkInterface() {
      name_ = "";
      macAddress_ = "";
      ipV4Address_ = "";
      ipV6Addresses_ = GeneratedMessageLite.emptyProtobufList();
    }
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @return Whether the name field is set.
     */
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      name_ = value;
    }
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    private void clearName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     * Name of the network interface.
     * </pre>
     *
     * <code>optional string name = 1;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        ByteString value) {
      name_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MAC_ADDRESS_FIELD_NUMBER = 2;
    private String macAddress_;
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @return Whether the macAddress field is set.
     */
    @Override
    public boolean hasMacAddress() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @return The macAddress.
     */
    @Override
    public String getMacAddress() {
      return macAddress_;
    }
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @return The bytes for macAddress.
     */
    @Override
    public ByteString
        getMacAddressBytes() {
      return ByteString.copyFromUtf8(macAddress_);
    }
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @param value The macAddress to set.
     */
    private void setMacAddress(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      macAddress_ = value;
    }
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     */
    private void clearMacAddress() {
      bitField0_ = (bitField0_ & ~0x00000002);
      macAddress_ = getDefaultInstance().getMacAddress();
    }
    /**
     * <pre>
     * MAC address of the network interface.
     * </pre>
     *
     * <code>optional string mac_address = 2;</code>
     * @param value The bytes for macAddress to set.
     */
    private void setMacAddressBytes(
        ByteString value) {
      macAddress_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int IP_V4_ADDRESS_FIELD_NUMBER = 3;
    private String ipV4Address_;
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @return Whether the ipV4Address field is set.
     */
    @Override
    public boolean hasIpV4Address() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @return The ipV4Address.
     */
    @Override
    public String getIpV4Address() {
      return ipV4Address_;
    }
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @return The bytes for ipV4Address.
     */
    @Override
    public ByteString
        getIpV4AddressBytes() {
      return ByteString.copyFromUtf8(ipV4Address_);
    }
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @param value The ipV4Address to set.
     */
    private void setIpV4Address(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      ipV4Address_ = value;
    }
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     */
    private void clearIpV4Address() {
      bitField0_ = (bitField0_ & ~0x00000004);
      ipV4Address_ = getDefaultInstance().getIpV4Address();
    }
    /**
     * <pre>
     * IPv4 address of the network interface.
     * </pre>
     *
     * <code>optional string ip_v4_address = 3;</code>
     * @param value The bytes for ipV4Address to set.
     */
    private void setIpV4AddressBytes(
        ByteString value) {
      ipV4Address_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int IP_V6_ADDRESSES_FIELD_NUMBER = 4;
    private Internal.ProtobufList<String> ipV6Addresses_;
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @return A list containing the ipV6Addresses.
     */
    @Override
    public List<String>
        getIpV6AddressesList() {
      return ipV6Addresses_;
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @return The count of ipV6Addresses.
     */
    @Override
    public int getIpV6AddressesCount() {
      return ipV6Addresses_.size();
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param index The index of the element to return.
     * @return The ipV6Addresses at the given index.
     */
    @Override
    public String getIpV6Addresses(int index) {
      return ipV6Addresses_.get(index);
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the ipV6Addresses at the given index.
     */
    @Override
    public ByteString
        getIpV6AddressesBytes(int index) {
      return ByteString.copyFromUtf8(
          ipV6Addresses_.get(index));
    }
    private void ensureIpV6AddressesIsMutable() {
      Internal.ProtobufList<String> tmp = ipV6Addresses_;
      if (!tmp.isModifiable()) {
        ipV6Addresses_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param index The index to set the value at.
     * @param value The ipV6Addresses to set.
     */
    private void setIpV6Addresses(
        int index, String value) {
      value.getClass();
  ensureIpV6AddressesIsMutable();
      ipV6Addresses_.set(index, value);
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param value The ipV6Addresses to add.
     */
    private void addIpV6Addresses(
        String value) {
      value.getClass();
  ensureIpV6AddressesIsMutable();
      ipV6Addresses_.add(value);
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param values The ipV6Addresses to add.
     */
    private void addAllIpV6Addresses(
        Iterable<String> values) {
      ensureIpV6AddressesIsMutable();
      AbstractMessageLite.addAll(
          values, ipV6Addresses_);
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     */
    private void clearIpV6Addresses() {
      ipV6Addresses_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <pre>
     * IPv6 addresses of the network interface.
     * </pre>
     *
     * <code>repeated string ip_v6_addresses = 4;</code>
     * @param value The bytes of the ipV6Addresses to add.
     */
    private void addIpV6AddressesBytes(
        ByteString value) {
      ensureIpV6AddressesIsMutable();
      ipV6Addresses_.add(
          value.toStringUtf8());
    }

    public static NetworkInterface parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkInterface parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkInterface parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkInterface parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkInterface parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NetworkInterface parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NetworkInterface parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NetworkInterface parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkInterface parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NetworkInterface parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NetworkInterface parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NetworkInterface parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NetworkInterface prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NetworkInterface, Builder> implements
        NetworkInterfaceOrBuilder {
      // Construct using Network.NetworkInterface.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Name of the network interface.
       * </pre>
       *
       * <code>optional string name = 1;</code>
       * @return Whether the name field is set.
       */
      @Override
      public boolean hasName() {
        return instance.hasName();
      }
      /**
       * <pre>
       * Name of the network interface.
       * </pre>
       *
       * <code>optional string name = 1;</code>
       * @return The name.
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <pre>
       * Name of the network interface.
       * </pre>
       *
       * <code>optional string name = 1;</code>
       * @return The bytes for name.
       */
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       * Name of the network interface.
       * </pre>
       *
       * <code>optional string name = 1;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       * Name of the network interface.
       * </pre>
       *
       * <code>optional string name = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       * Name of the network interface.
       * </pre>
       *
       * <code>optional string name = 1;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * MAC address of the network interface.
       * </pre>
       *
       * <code>optional string mac_address = 2;</code>
       * @return Whether the macAddress field is set.
       */
      @Override
      public boolean hasMacAddress() {
        return instance.hasMacAddress();
      }
      /**
       * <pre>
       * MAC address of the network interface.
       * </pre>
       *
       * <code>optional string mac_address = 2;</code>
       * @return The macAddress.
       */
      @Override
      public String getMacAddress() {
        return instance.getMacAddress();
      }
      /**
       * <pre>
       * MAC address of the network interface.
       * </pre>
       *
       * <code>optional string mac_address = 2;</code>
       * @return The bytes for macAddress.
       */
      @Override
      public ByteString
          getMacAddressBytes() {
        return instance.getMacAddressBytes();
      }
      /**
       * <pre>
       * MAC address of the network interface.
       * </pre>
       *
       * <code>optional string mac_address = 2;</code>
       * @param value The macAddress to set.
       * @return This builder for chaining.
       */
      public Builder setMacAddress(
          String value) {
        copyOnWrite();
        instance.setMacAddress(value);
        return this;
      }
      /**
       * <pre>
       * MAC address of the network interface.
       * </pre>
       *
       * <code>optional string mac_address = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMacAddress() {
        copyOnWrite();
        instance.clearMacAddress();
        return this;
      }
      /**
       * <pre>
       * MAC address of the network interface.
       * </pre>
       *
       * <code>optional string mac_address = 2;</code>
       * @param value The bytes for macAddress to set.
       * @return This builder for chaining.
       */
      public Builder setMacAddressBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMacAddressBytes(value);
        return this;
      }

      /**
       * <pre>
       * IPv4 address of the network interface.
       * </pre>
       *
       * <code>optional string ip_v4_address = 3;</code>
       * @return Whether the ipV4Address field is set.
       */
      @Override
      public boolean hasIpV4Address() {
        return instance.hasIpV4Address();
      }
      /**
       * <pre>
       * IPv4 address of the network interface.
       * </pre>
       *
       * <code>optional string ip_v4_address = 3;</code>
       * @return The ipV4Address.
       */
      @Override
      public String getIpV4Address() {
        return instance.getIpV4Address();
      }
      /**
       * <pre>
       * IPv4 address of the network interface.
       * </pre>
       *
       * <code>optional string ip_v4_address = 3;</code>
       * @return The bytes for ipV4Address.
       */
      @Override
      public ByteString
          getIpV4AddressBytes() {
        return instance.getIpV4AddressBytes();
      }
      /**
       * <pre>
       * IPv4 address of the network interface.
       * </pre>
       *
       * <code>optional string ip_v4_address = 3;</code>
       * @param value The ipV4Address to set.
       * @return This builder for chaining.
       */
      public Builder setIpV4Address(
          String value) {
        copyOnWrite();
        instance.setIpV4Address(value);
        return this;
      }
      /**
       * <pre>
       * IPv4 address of the network interface.
       * </pre>
       *
       * <code>optional string ip_v4_address = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIpV4Address() {
        copyOnWrite();
        instance.clearIpV4Address();
        return this;
      }
      /**
       * <pre>
       * IPv4 address of the network interface.
       * </pre>
       *
       * <code>optional string ip_v4_address = 3;</code>
       * @param value The bytes for ipV4Address to set.
       * @return This builder for chaining.
       */
      public Builder setIpV4AddressBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIpV4AddressBytes(value);
        return this;
      }

      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @return A list containing the ipV6Addresses.
       */
      @Override
      public List<String>
          getIpV6AddressesList() {
        return Collections.unmodifiableList(
            instance.getIpV6AddressesList());
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @return The count of ipV6Addresses.
       */
      @Override
      public int getIpV6AddressesCount() {
        return instance.getIpV6AddressesCount();
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @param index The index of the element to return.
       * @return The ipV6Addresses at the given index.
       */
      @Override
      public String getIpV6Addresses(int index) {
        return instance.getIpV6Addresses(index);
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @param index The index of the value to return.
       * @return The bytes of the ipV6Addresses at the given index.
       */
      @Override
      public ByteString
          getIpV6AddressesBytes(int index) {
        return instance.getIpV6AddressesBytes(index);
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @param index The index to set the value at.
       * @param value The ipV6Addresses to set.
       * @return This builder for chaining.
       */
      public Builder setIpV6Addresses(
          int index, String value) {
        copyOnWrite();
        instance.setIpV6Addresses(index, value);
        return this;
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @param value The ipV6Addresses to add.
       * @return This builder for chaining.
       */
      public Builder addIpV6Addresses(
          String value) {
        copyOnWrite();
        instance.addIpV6Addresses(value);
        return this;
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @param values The ipV6Addresses to add.
       * @return This builder for chaining.
       */
      public Builder addAllIpV6Addresses(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllIpV6Addresses(values);
        return this;
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearIpV6Addresses() {
        copyOnWrite();
        instance.clearIpV6Addresses();
        return this;
      }
      /**
       * <pre>
       * IPv6 addresses of the network interface.
       * </pre>
       *
       * <code>repeated string ip_v6_addresses = 4;</code>
       * @param value The bytes of the ipV6Addresses to add.
       * @return This builder for chaining.
       */
      public Builder addIpV6AddressesBytes(
          ByteString value) {
        copyOnWrite();
        instance.addIpV6AddressesBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NetworkInterface();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "name_",
              "macAddress_",
              "ipV4Address_",
              "ipV6Addresses_",
            };
            String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1008\u0000" +
                "\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u001a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NetworkInterface> parser = PARSER;
          if (parser == null) {
            synchronized (NetworkInterface.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NetworkInterface>(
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


    private static final NetworkInterface DEFAULT_INSTANCE;
    static {
      NetworkInterface defaultInstance = new NetworkInterface();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        NetworkInterface.class, defaultInstance);
    }

    public static NetworkInterface getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NetworkInterface> PARSER;

    public static Parser<NetworkInterface> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
