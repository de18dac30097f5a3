package com.google.ccc.hosted.boq.adminconsole.rolesdatakeys;

import com.google.protobuf.GeneratedMessageLite;

public final class Privilege extends
    GeneratedMessageLite<Privilege, Privilege.Builder> implements
    PrivilegeOrBuilder {
  private Privilege() {
    privilegeName_ = "";
    childPrivileges_ = emptyProtobufList();
    scope_ = emptyProtobufList();
    displayPrivilegeName_ = "";
    displayServiceName_ = "";
    privilegeDescription_ = "";
    isSelectable_ = true;
  }
  private int bitField0_;
  public static final int PRIVILEGE_NAME_FIELD_NUMBER = 1;
  private java.lang.String privilegeName_;
  /**
   * <code>optional string privilege_name = 1;</code>
   */
  @java.lang.Override
  public boolean hasPrivilegeName() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string privilege_name = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getPrivilegeName() {
    return privilegeName_;
  }
  /**
   * <code>optional string privilege_name = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPrivilegeNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(privilegeName_);
  }
  /**
   * <code>optional string privilege_name = 1;</code>
   * @param value The privilegeName to set.
   */
  private void setPrivilegeName(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    privilegeName_ = value;
  }
  /**
   * <code>optional string privilege_name = 1;</code>
   */
  private void clearPrivilegeName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    privilegeName_ = getDefaultInstance().getPrivilegeName();
  }
  /**
   * <code>optional string privilege_name = 1;</code>
   * @param value The bytes for privilegeName to set.
   */
  private void setPrivilegeNameBytes(
      com.google.protobuf.ByteString value) {
    privilegeName_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int SERVICE_ID_FIELD_NUMBER = 2;
  private long serviceId_;
  /**
   * <code>optional int64 service_id = 2;</code>
   */
  @java.lang.Override
  public boolean hasServiceId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int64 service_id = 2;</code>
   */
  @java.lang.Override
  public long getServiceId() {
    return serviceId_;
  }
  /**
   * <code>optional int64 service_id = 2;</code>
   * @param value The serviceId to set.
   */
  private void setServiceId(long value) {
    bitField0_ |= 0x00000002;
    serviceId_ = value;
  }
  /**
   * <code>optional int64 service_id = 2;</code>
   */
  private void clearServiceId() {
    bitField0_ = (bitField0_ & ~0x00000002);
    serviceId_ = 0L;
  }

  public static final int CHILD_PRIVILEGES_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.ProtobufList<Privilege> childPrivileges_;
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  @java.lang.Override
  public java.util.List<Privilege> getChildPrivilegesList() {
    return childPrivileges_;
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  public java.util.List<? extends PrivilegeOrBuilder>
      getChildPrivilegesOrBuilderList() {
    return childPrivileges_;
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  @java.lang.Override
  public int getChildPrivilegesCount() {
    return childPrivileges_.size();
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  @java.lang.Override
  public Privilege getChildPrivileges(int index) {
    return childPrivileges_.get(index);
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  public PrivilegeOrBuilder getChildPrivilegesOrBuilder(
      int index) {
    return childPrivileges_.get(index);
  }
  private void ensureChildPrivilegesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Privilege> tmp = childPrivileges_;
    if (!tmp.isModifiable()) {
      childPrivileges_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  private void setChildPrivileges(
      int index, Privilege value) {
    value.getClass();
    ensureChildPrivilegesIsMutable();
    childPrivileges_.set(index, value);
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  private void addChildPrivileges(Privilege value) {
    value.getClass();
    ensureChildPrivilegesIsMutable();
    childPrivileges_.add(value);
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  private void addChildPrivileges(
      int index, Privilege value) {
    value.getClass();
    ensureChildPrivilegesIsMutable();
    childPrivileges_.add(index, value);
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  private void addAllChildPrivileges(
      java.lang.Iterable<? extends Privilege> values) {
    ensureChildPrivilegesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, childPrivileges_);
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  private void clearChildPrivileges() {
    childPrivileges_ = emptyProtobufList();
  }
  /**
   * <code>repeated Privilege child_privileges = 3;</code>
   */
  private void removeChildPrivileges(int index) {
    ensureChildPrivilegesIsMutable();
    childPrivileges_.remove(index);
  }

  public static final int IS_OU_SCOPABLE_FIELD_NUMBER = 4;
  private boolean isOuScopable_;
  /**
   * <code>optional bool is_ou_scopable = 4;</code>
   */
  @java.lang.Override
  public boolean hasIsOuScopable() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional bool is_ou_scopable = 4;</code>
   */
  @java.lang.Override
  public boolean getIsOuScopable() {
    return isOuScopable_;
  }
  /**
   * <code>optional bool is_ou_scopable = 4;</code>
   * @param value The isOuScopable to set.
   */
  private void setIsOuScopable(boolean value) {
    bitField0_ |= 0x00000004;
    isOuScopable_ = value;
  }
  /**
   * <code>optional bool is_ou_scopable = 4;</code>
   */
  private void clearIsOuScopable() {
    bitField0_ = (bitField0_ & ~0x00000004);
    isOuScopable_ = false;
  }

  public static final int SCOPE_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.ProtobufList<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> scope_;
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  @java.lang.Override
  public java.util.List<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> getScopeList() {
    return scope_;
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  public java.util.List<? extends com.google.ccc.hosted.boq.adminconsole.common.privileges.ScopeOrBuilder>
      getScopeOrBuilderList() {
    return scope_;
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  @java.lang.Override
  public int getScopeCount() {
    return scope_.size();
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  @java.lang.Override
  public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope getScope(int index) {
    return scope_.get(index);
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  public com.google.ccc.hosted.boq.adminconsole.common.privileges.ScopeOrBuilder getScopeOrBuilder(
      int index) {
    return scope_.get(index);
  }
  private void ensureScopeIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> tmp = scope_;
    if (!tmp.isModifiable()) {
      scope_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  private void setScope(
      int index, com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope value) {
    value.getClass();
    ensureScopeIsMutable();
    scope_.set(index, value);
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  private void addScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope value) {
    value.getClass();
    ensureScopeIsMutable();
    scope_.add(value);
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  private void addScope(
      int index, com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope value) {
    value.getClass();
    ensureScopeIsMutable();
    scope_.add(index, value);
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  private void addAllScope(
      java.lang.Iterable<? extends com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> values) {
    ensureScopeIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, scope_);
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  private void clearScope() {
    scope_ = emptyProtobufList();
  }
  /**
   * <code>repeated Scope scope = 5;</code>
   */
  private void removeScope(int index) {
    ensureScopeIsMutable();
    scope_.remove(index);
  }

  public static final int DISPLAY_PRIVILEGE_NAME_FIELD_NUMBER = 6;
  private java.lang.String displayPrivilegeName_;
  /**
   * optional string display_privilege_name = 6;
   */
  @java.lang.Override
  public boolean hasDisplayPrivilegeName() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * optional string display_privilege_name = 6;
   */
  @java.lang.Override
  public java.lang.String getDisplayPrivilegeName() {
    return displayPrivilegeName_;
  }
  /**
   * optional string display_privilege_name = 6;
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayPrivilegeNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayPrivilegeName_);
  }
  /**
   * optional string display_privilege_name = 6;
   * @param value The displayPrivilegeName to set.
   */
  private void setDisplayPrivilegeName(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000008;
    displayPrivilegeName_ = value;
  }
  /**
   * optional string display_privilege_name = 6;
   */
  private void clearDisplayPrivilegeName() {
    bitField0_ = (bitField0_ & ~0x00000008);
    displayPrivilegeName_ = getDefaultInstance().getDisplayPrivilegeName();
  }
  /**
   * optional string display_privilege_name = 6;
   * @param value The bytes for displayPrivilegeName to set.
   */
  private void setDisplayPrivilegeNameBytes(
      com.google.protobuf.ByteString value) {
    displayPrivilegeName_ = value.toStringUtf8();
    bitField0_ |= 0x00000008;
  }

  public static final int DISPLAY_SERVICE_NAME_FIELD_NUMBER = 7;
  private java.lang.String displayServiceName_;
  /**
   * optional string display_service_name = 7;
   */
  @java.lang.Override
  public boolean hasDisplayServiceName() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * optional string display_service_name = 7;
   */
  @java.lang.Override
  public java.lang.String getDisplayServiceName() {
    return displayServiceName_;
  }
  /**
   * optional string display_service_name = 7;
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayServiceNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayServiceName_);
  }
  /**
   * optional string display_service_name = 7;
   * @param value The displayServiceName to set.
   */
  private void setDisplayServiceName(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000010;
    displayServiceName_ = value;
  }
  /**
   * optional string display_service_name = 7;
   */
  private void clearDisplayServiceName() {
    bitField0_ = (bitField0_ & ~0x00000010);
    displayServiceName_ = getDefaultInstance().getDisplayServiceName();
  }
  /**
   * optional string display_service_name = 7;
   * @param value The bytes for displayServiceName to set.
   */
  private void setDisplayServiceNameBytes(
      com.google.protobuf.ByteString value) {
    displayServiceName_ = value.toStringUtf8();
    bitField0_ |= 0x00000010;
  }

  public static final int PRIVILEGE_DESCRIPTION_FIELD_NUMBER = 8;
  private java.lang.String privilegeDescription_;
  /**
   * optional string privilege_description = 8;
   */
  @java.lang.Override
  public boolean hasPrivilegeDescription() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * optional string privilege_description = 8;
   */
  @java.lang.Override
  public java.lang.String getPrivilegeDescription() {
    return privilegeDescription_;
  }
  /**
   * optional string privilege_description = 8;
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPrivilegeDescriptionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(privilegeDescription_);
  }
  /**
   * optional string privilege_description = 8;
   * @param value The privilegeDescription to set.
   */
  private void setPrivilegeDescription(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000020;
    privilegeDescription_ = value;
  }
  /**
   * optional string privilege_description = 8;
   */
  private void clearPrivilegeDescription() {
    bitField0_ = (bitField0_ & ~0x00000020);
    privilegeDescription_ = getDefaultInstance().getPrivilegeDescription();
  }
  /**
   * optional string privilege_description = 8;
   * @param value The bytes for privilegeDescription to set.
   */
  private void setPrivilegeDescriptionBytes(
      com.google.protobuf.ByteString value) {
    privilegeDescription_ = value.toStringUtf8();
    bitField0_ |= 0x00000020;
  }

  public static final int IS_ASSIGNED_FIELD_NUMBER = 9;
  private boolean isAssigned_;
  /**
   * <code>optional bool is_assigned = 9;</code>
   * @return Whether the isAssigned field is set.
   */
  @java.lang.Override
  public boolean hasIsAssigned() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional bool is_assigned = 9;</code>
   * @return The isAssigned.
   */
  @java.lang.Override
  public boolean getIsAssigned() {
    return isAssigned_;
  }
  /**
   * <code>optional bool is_assigned = 9;</code>
   * @param value The isAssigned to set.
   */
  private void setIsAssigned(boolean value) {
    bitField0_ |= 0x00000040;
    isAssigned_ = value;
  }
  /**
   * <code>optional bool is_assigned = 9;</code>
   */
  private void clearIsAssigned() {
    bitField0_ = (bitField0_ & ~0x00000040);
    isAssigned_ = false;
  }

  public static final int IS_DELEGATABLE_FIELD_NUMBER = 10;
  private boolean isDelegatable_;
  /**
   * <code>optional bool is_delegatable = 10;</code>
   * @return Whether the isDelegatable field is set.
   */
  @java.lang.Override
  public boolean hasIsDelegatable() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>optional bool is_delegatable = 10;</code>
   * @return The isDelegatable.
   */
  @java.lang.Override
  public boolean getIsDelegatable() {
    return isDelegatable_;
  }
  /**
   * <code>optional bool is_delegatable = 10;</code>
   * @param value The isDelegatable to set.
   */
  private void setIsDelegatable(boolean value) {
    bitField0_ |= 0x00000080;
    isDelegatable_ = value;
  }
  /**
   * <code>optional bool is_delegatable = 10;</code>
   */
  private void clearIsDelegatable() {
    bitField0_ = (bitField0_ & ~0x00000080);
    isDelegatable_ = false;
  }

  public static final int IS_SELECTABLE_FIELD_NUMBER = 11;
  private boolean isSelectable_;
  /**
   * <pre>
   * Whether the privilege is selectable in Admin Console.
   * </pre>
   *
   * <code>optional bool is_selectable = 11 [default = true];</code>
   * @return Whether the isSelectable field is set.
   */
  @java.lang.Override
  public boolean hasIsSelectable() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * <pre>
   * Whether the privilege is selectable in Admin Console.
   * </pre>
   *
   * <code>optional bool is_selectable = 11 [default = true];</code>
   * @return The isSelectable.
   */
  @java.lang.Override
  public boolean getIsSelectable() {
    return isSelectable_;
  }
  /**
   * <pre>
   * Whether the privilege is selectable in Admin Console.
   * </pre>
   *
   * <code>optional bool is_selectable = 11 [default = true];</code>
   * @param value The isSelectable to set.
   */
  private void setIsSelectable(boolean value) {
    bitField0_ |= 0x00000100;
    isSelectable_ = value;
  }
  /**
   * <pre>
   * Whether the privilege is selectable in Admin Console.
   * </pre>
   *
   * <code>optional bool is_selectable = 11 [default = true];</code>
   */
  private void clearIsSelectable() {
    bitField0_ = (bitField0_ & ~0x00000100);
    isSelectable_ = true;
  }

  public static final int IS_EXPLICIT_CPANEL_PRIVILEGE_FIELD_NUMBER = 12;
  private boolean isExplicitCpanelPrivilege_;
  /**
   * <pre>
   * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
   * </pre>
   *
   * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
   * @return Whether the isExplicitCpanelPrivilege field is set.
   */
  @java.lang.Override
  public boolean hasIsExplicitCpanelPrivilege() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * <pre>
   * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
   * </pre>
   *
   * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
   * @return The isExplicitCpanelPrivilege.
   */
  @java.lang.Override
  public boolean getIsExplicitCpanelPrivilege() {
    return isExplicitCpanelPrivilege_;
  }
  /**
   * <pre>
   * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
   * </pre>
   *
   * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
   * @param value The isExplicitCpanelPrivilege to set.
   */
  private void setIsExplicitCpanelPrivilege(boolean value) {
    bitField0_ |= 0x00000200;
    isExplicitCpanelPrivilege_ = value;
  }
  /**
   * <pre>
   * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
   * </pre>
   *
   * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
   */
  private void clearIsExplicitCpanelPrivilege() {
    bitField0_ = (bitField0_ & ~0x00000200);
    isExplicitCpanelPrivilege_ = false;
  }

  public static Privilege parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Privilege parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Privilege parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Privilege parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Privilege parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Privilege parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Privilege parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Privilege parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Privilege parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Privilege parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Privilege parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Privilege parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Privilege prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Privilege, Builder> implements
      PrivilegeOrBuilder {
    // Construct using Privilege.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string privilege_name = 1;</code>
     */
    @java.lang.Override
    public boolean hasPrivilegeName() {
      return instance.hasPrivilegeName();
    }
    /**
     * <code>optional string privilege_name = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getPrivilegeName() {
      return instance.getPrivilegeName();
    }
    /**
     * <code>optional string privilege_name = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrivilegeNameBytes() {
      return instance.getPrivilegeNameBytes();
    }
    /**
     * <code>optional string privilege_name = 1;</code>
     * @param value The privilegeName to set.
     * @return This builder for chaining.
     */
    public Builder setPrivilegeName(
        java.lang.String value) {
      copyOnWrite();
      instance.setPrivilegeName(value);
      return this;
    }
    /**
     * <code>optional string privilege_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPrivilegeName() {
      copyOnWrite();
      instance.clearPrivilegeName();
      return this;
    }
    /**
     * <code>optional string privilege_name = 1;</code>
     * @param value The bytes for privilegeName to set.
     * @return This builder for chaining.
     */
    public Builder setPrivilegeNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPrivilegeNameBytes(value);
      return this;
    }

    /**
     * <code>optional int64 service_id = 2;</code>
     */
    @java.lang.Override
    public boolean hasServiceId() {
      return instance.hasServiceId();
    }
    /**
     * <code>optional int64 service_id = 2;</code>
     */
    @java.lang.Override
    public long getServiceId() {
      return instance.getServiceId();
    }
    /**
     * <code>optional int64 service_id = 2;</code>
     * @param value The serviceId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceId(long value) {
      copyOnWrite();
      instance.setServiceId(value);
      return this;
    }
    /**
     * <code>optional int64 service_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearServiceId() {
      copyOnWrite();
      instance.clearServiceId();
      return this;
    }

    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    @java.lang.Override
    public java.util.List<Privilege> getChildPrivilegesList() {
      return java.util.Collections.unmodifiableList(
          instance.getChildPrivilegesList());
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    @java.lang.Override
    public int getChildPrivilegesCount() {
      return instance.getChildPrivilegesCount();
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    @java.lang.Override
    public Privilege getChildPrivileges(int index) {
      return instance.getChildPrivileges(index);
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder setChildPrivileges(
        int index, Privilege value) {
      copyOnWrite();
      instance.setChildPrivileges(index, value);
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder setChildPrivileges(
        int index, Privilege.Builder builderForValue) {
      copyOnWrite();
      instance.setChildPrivileges(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder addChildPrivileges(Privilege value) {
      copyOnWrite();
      instance.addChildPrivileges(value);
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder addChildPrivileges(
        int index, Privilege value) {
      copyOnWrite();
      instance.addChildPrivileges(index, value);
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder addChildPrivileges(
        Privilege.Builder builderForValue) {
      copyOnWrite();
      instance.addChildPrivileges(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder addChildPrivileges(
        int index, Privilege.Builder builderForValue) {
      copyOnWrite();
      instance.addChildPrivileges(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder addAllChildPrivileges(
        java.lang.Iterable<? extends Privilege> values) {
      copyOnWrite();
      instance.addAllChildPrivileges(values);
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder clearChildPrivileges() {
      copyOnWrite();
      instance.clearChildPrivileges();
      return this;
    }
    /**
     * <code>repeated Privilege child_privileges = 3;</code>
     */
    public Builder removeChildPrivileges(int index) {
      copyOnWrite();
      instance.removeChildPrivileges(index);
      return this;
    }

    /**
     * <code>optional bool is_ou_scopable = 4;</code>
     */
    @java.lang.Override
    public boolean hasIsOuScopable() {
      return instance.hasIsOuScopable();
    }
    /**
     * <code>optional bool is_ou_scopable = 4;</code>
     */
    @java.lang.Override
    public boolean getIsOuScopable() {
      return instance.getIsOuScopable();
    }
    /**
     * <code>optional bool is_ou_scopable = 4;</code>
     * @param value The isOuScopable to set.
     * @return This builder for chaining.
     */
    public Builder setIsOuScopable(boolean value) {
      copyOnWrite();
      instance.setIsOuScopable(value);
      return this;
    }
    /**
     * <code>optional bool is_ou_scopable = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsOuScopable() {
      copyOnWrite();
      instance.clearIsOuScopable();
      return this;
    }

    /**
     * <code>repeated Scope scope = 5;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> getScopeList() {
      return java.util.Collections.unmodifiableList(
          instance.getScopeList());
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    @java.lang.Override
    public int getScopeCount() {
      return instance.getScopeCount();
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    @java.lang.Override
    public com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope getScope(int index) {
      return instance.getScope(index);
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder setScope(
        int index, com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope value) {
      copyOnWrite();
      instance.setScope(index, value);
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder setScope(
        int index, com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder builderForValue) {
      copyOnWrite();
      instance.setScope(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder addScope(com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope value) {
      copyOnWrite();
      instance.addScope(value);
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder addScope(
        int index, com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope value) {
      copyOnWrite();
      instance.addScope(index, value);
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder addScope(
        com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder builderForValue) {
      copyOnWrite();
      instance.addScope(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder addScope(
        int index, com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.Builder builderForValue) {
      copyOnWrite();
      instance.addScope(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder addAllScope(
        java.lang.Iterable<? extends com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope> values) {
      copyOnWrite();
      instance.addAllScope(values);
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder clearScope() {
      copyOnWrite();
      instance.clearScope();
      return this;
    }
    /**
     * <code>repeated Scope scope = 5;</code>
     */
    public Builder removeScope(int index) {
      copyOnWrite();
      instance.removeScope(index);
      return this;
    }

    /**
     * optional string display_privilege_name = 6;
     */
    @java.lang.Override
    public boolean hasDisplayPrivilegeName() {
      return instance.hasDisplayPrivilegeName();
    }
    /**
     * optional string display_privilege_name = 6;
     */
    @java.lang.Override
    public java.lang.String getDisplayPrivilegeName() {
      return instance.getDisplayPrivilegeName();
    }
    /**
     * optional string display_privilege_name = 6;
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDisplayPrivilegeNameBytes() {
      return instance.getDisplayPrivilegeNameBytes();
    }
    /**
     * optional string display_privilege_name = 6;
     * @param value The displayPrivilegeName to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayPrivilegeName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDisplayPrivilegeName(value);
      return this;
    }
    /**
     * optional string display_privilege_name = 6;
     * @return This builder for chaining.
     */
    public Builder clearDisplayPrivilegeName() {
      copyOnWrite();
      instance.clearDisplayPrivilegeName();
      return this;
    }
    /**
     * optional string display_privilege_name = 6;
     * @param value The bytes for displayPrivilegeName to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayPrivilegeNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDisplayPrivilegeNameBytes(value);
      return this;
    }

    /**
     * optional string display_service_name = 7;
     */
    @java.lang.Override
    public boolean hasDisplayServiceName() {
      return instance.hasDisplayServiceName();
    }
    /**
     * optional string display_service_name = 7;
     */
    @java.lang.Override
    public java.lang.String getDisplayServiceName() {
      return instance.getDisplayServiceName();
    }
    /**
     * optional string display_service_name = 7;
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDisplayServiceNameBytes() {
      return instance.getDisplayServiceNameBytes();
    }
    /**
     * optional string display_service_name = 7;
     * @param value The displayServiceName to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayServiceName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDisplayServiceName(value);
      return this;
    }
    /**
     * optional string display_service_name = 7;
     * @return This builder for chaining.
     */
    public Builder clearDisplayServiceName() {
      copyOnWrite();
      instance.clearDisplayServiceName();
      return this;
    }
    /**
     * optional string display_service_name = 7;
     * @param value The bytes for displayServiceName to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayServiceNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDisplayServiceNameBytes(value);
      return this;
    }

    /**
     * optional string privilege_description = 8;
     */
    @java.lang.Override
    public boolean hasPrivilegeDescription() {
      return instance.hasPrivilegeDescription();
    }
    /**
     * optional string privilege_description = 8;
     */
    @java.lang.Override
    public java.lang.String getPrivilegeDescription() {
      return instance.getPrivilegeDescription();
    }
    /**
     * optional string privilege_description = 8;
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrivilegeDescriptionBytes() {
      return instance.getPrivilegeDescriptionBytes();
    }
    /**
     * optional string privilege_description = 8;
     * @param value The privilegeDescription to set.
     * @return This builder for chaining.
     */
    public Builder setPrivilegeDescription(
        java.lang.String value) {
      copyOnWrite();
      instance.setPrivilegeDescription(value);
      return this;
    }
    /**
     * optional string privilege_description = 8;
     * @return This builder for chaining.
     */
    public Builder clearPrivilegeDescription() {
      copyOnWrite();
      instance.clearPrivilegeDescription();
      return this;
    }
    /**
     * optional string privilege_description = 8;
     * @param value The bytes for privilegeDescription to set.
     * @return This builder for chaining.
     */
    public Builder setPrivilegeDescriptionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPrivilegeDescriptionBytes(value);
      return this;
    }

    /**
     * <code>optional bool is_assigned = 9;</code>
     * @return Whether the isAssigned field is set.
     */
    @java.lang.Override
    public boolean hasIsAssigned() {
      return instance.hasIsAssigned();
    }
    /**
     * <code>optional bool is_assigned = 9;</code>
     * @return The isAssigned.
     */
    @java.lang.Override
    public boolean getIsAssigned() {
      return instance.getIsAssigned();
    }
    /**
     * <code>optional bool is_assigned = 9;</code>
     * @param value The isAssigned to set.
     * @return This builder for chaining.
     */
    public Builder setIsAssigned(boolean value) {
      copyOnWrite();
      instance.setIsAssigned(value);
      return this;
    }
    /**
     * <code>optional bool is_assigned = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsAssigned() {
      copyOnWrite();
      instance.clearIsAssigned();
      return this;
    }

    /**
     * <code>optional bool is_delegatable = 10;</code>
     * @return Whether the isDelegatable field is set.
     */
    @java.lang.Override
    public boolean hasIsDelegatable() {
      return instance.hasIsDelegatable();
    }
    /**
     * <code>optional bool is_delegatable = 10;</code>
     * @return The isDelegatable.
     */
    @java.lang.Override
    public boolean getIsDelegatable() {
      return instance.getIsDelegatable();
    }
    /**
     * <code>optional bool is_delegatable = 10;</code>
     * @param value The isDelegatable to set.
     * @return This builder for chaining.
     */
    public Builder setIsDelegatable(boolean value) {
      copyOnWrite();
      instance.setIsDelegatable(value);
      return this;
    }
    /**
     * <code>optional bool is_delegatable = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsDelegatable() {
      copyOnWrite();
      instance.clearIsDelegatable();
      return this;
    }

    /**
     * <pre>
     * Whether the privilege is selectable in Admin Console.
     * </pre>
     *
     * <code>optional bool is_selectable = 11 [default = true];</code>
     * @return Whether the isSelectable field is set.
     */
    @java.lang.Override
    public boolean hasIsSelectable() {
      return instance.hasIsSelectable();
    }
    /**
     * <pre>
     * Whether the privilege is selectable in Admin Console.
     * </pre>
     *
     * <code>optional bool is_selectable = 11 [default = true];</code>
     * @return The isSelectable.
     */
    @java.lang.Override
    public boolean getIsSelectable() {
      return instance.getIsSelectable();
    }
    /**
     * <pre>
     * Whether the privilege is selectable in Admin Console.
     * </pre>
     *
     * <code>optional bool is_selectable = 11 [default = true];</code>
     * @param value The isSelectable to set.
     * @return This builder for chaining.
     */
    public Builder setIsSelectable(boolean value) {
      copyOnWrite();
      instance.setIsSelectable(value);
      return this;
    }
    /**
     * <pre>
     * Whether the privilege is selectable in Admin Console.
     * </pre>
     *
     * <code>optional bool is_selectable = 11 [default = true];</code>
     * @return This builder for chaining.
     */
    public Builder clearIsSelectable() {
      copyOnWrite();
      instance.clearIsSelectable();
      return this;
    }

    /**
     * <pre>
     * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
     * </pre>
     *
     * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
     * @return Whether the isExplicitCpanelPrivilege field is set.
     */
    @java.lang.Override
    public boolean hasIsExplicitCpanelPrivilege() {
      return instance.hasIsExplicitCpanelPrivilege();
    }
    /**
     * <pre>
     * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
     * </pre>
     *
     * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
     * @return The isExplicitCpanelPrivilege.
     */
    @java.lang.Override
    public boolean getIsExplicitCpanelPrivilege() {
      return instance.getIsExplicitCpanelPrivilege();
    }
    /**
     * <pre>
     * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
     * </pre>
     *
     * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
     * @param value The isExplicitCpanelPrivilege to set.
     * @return This builder for chaining.
     */
    public Builder setIsExplicitCpanelPrivilege(boolean value) {
      copyOnWrite();
      instance.setIsExplicitCpanelPrivilege(value);
      return this;
    }
    /**
     * <pre>
     * Whether the privilege is explicitly flagged as being a Cpanel Privilege.
     * </pre>
     *
     * <code>optional bool is_explicit_cpanel_privilege = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsExplicitCpanelPrivilege() {
      copyOnWrite();
      instance.clearIsExplicitCpanelPrivilege();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"dynamicMethod", "unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Privilege();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "privilegeName_",
            "serviceId_",
            "childPrivileges_",
            Privilege.class,
            "isOuScopable_",
            "scope_",
            com.google.ccc.hosted.boq.adminconsole.common.privileges.Scope.class,
            "displayPrivilegeName_",
            "displayServiceName_",
            "privilegeDescription_",
            "isAssigned_",
            "isDelegatable_",
            "isSelectable_",
            "isExplicitCpanelPrivilege_",
          };
          java.lang.String info =
              "\u0001\u000c\u0000\u0001\u0001\f\f\u0000\u0002\u0000\u0001\u1008\u0000\u0002\u1002"
              + "\u0001\u0003\u001b\u0004\u1007\u0002\u0005\u001b\u0006\u1008\u0003\u0007\u1008"
              + "\u0004\b\u1008\u0005\t\u1007\u0006\n\u1007\u0007\u000b\u1007\b\f\u1007\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Privilege> parser = PARSER;
        if (parser == null) {
          synchronized (Privilege.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Privilege>(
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


  private static final Privilege DEFAULT_INSTANCE;
  static {
    Privilege defaultInstance = new Privilege();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Privilege.class, defaultInstance);
  }

  public static Privilege getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Privilege> PARSER;

  public static com.google.protobuf.Parser<Privilege> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
