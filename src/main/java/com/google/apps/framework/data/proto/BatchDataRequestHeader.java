package com.google.apps.framework.data.proto;

public final class BatchDataRequestHeader
    extends com.google.protobuf.GeneratedMessageLite<
        BatchDataRequestHeader, BatchDataRequestHeader.Builder>
    implements BatchDataRequestHeaderOrBuilder {
  private BatchDataRequestHeader() {
    effectiveUser_ = "";
    consistencyTokenJar_ = "";
    experimentOverride_ = "";
    socialClientBytes_ = com.google.protobuf.ByteString.EMPTY;
    consistencyTokenJars_ =
        emptyProtobufList();
  }
  private int bitField0_;
  private byte memoizedIsInitialized = 2;
  public static final int EFFECTIVE_USER_FIELD_NUMBER = 1;
  private java.lang.String effectiveUser_;
  /**
   * <code>optional string effective_user = 1;</code>
   * @return Whether the effectiveUser field is set.
   */
  @java.lang.Override
  public boolean hasEffectiveUser() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string effective_user = 1;</code>
   * @return The effectiveUser.
   */
  @java.lang.Override
  public java.lang.String getEffectiveUser() {
    return effectiveUser_;
  }
  /**
   * <code>optional string effective_user = 1;</code>
   * @return The bytes for effectiveUser.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEffectiveUserBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(effectiveUser_);
  }
  /**
   * <code>optional string effective_user = 1;</code>
   * @param value The effectiveUser to set.
   */
  private void setEffectiveUser(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    effectiveUser_ = value;
  }
  /**
   * <code>optional string effective_user = 1;</code>
   */
  private void clearEffectiveUser() {
    bitField0_ = (bitField0_ & ~0x00000001);
    effectiveUser_ = getDefaultInstance().getEffectiveUser();
  }
  /**
   * <code>optional string effective_user = 1;</code>
   * @param value The bytes for effectiveUser to set.
   */
  private void setEffectiveUserBytes(
      com.google.protobuf.ByteString value) {
    effectiveUser_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int CONSISTENCY_TOKEN_JAR_FIELD_NUMBER = 2;
  private java.lang.String consistencyTokenJar_;
  /**
   * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
   * @return Whether the consistencyTokenJar field is set.
   */
  @java.lang.Override
  @java.lang.Deprecated public boolean hasConsistencyTokenJar() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
   * @return The consistencyTokenJar.
   */
  @java.lang.Override
  @java.lang.Deprecated public java.lang.String getConsistencyTokenJar() {
    return consistencyTokenJar_;
  }
  /**
   * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
   * @return The bytes for consistencyTokenJar.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public com.google.protobuf.ByteString
      getConsistencyTokenJarBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(consistencyTokenJar_);
  }
  /**
   * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
   * @param value The consistencyTokenJar to set.
   */
  private void setConsistencyTokenJar(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    consistencyTokenJar_ = value;
  }
  /**
   * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
   */
  private void clearConsistencyTokenJar() {
    bitField0_ = (bitField0_ & ~0x00000002);
    consistencyTokenJar_ = getDefaultInstance().getConsistencyTokenJar();
  }
  /**
   * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
   * @param value The bytes for consistencyTokenJar to set.
   */
  private void setConsistencyTokenJarBytes(
      com.google.protobuf.ByteString value) {
    consistencyTokenJar_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int EXPERIMENT_OVERRIDE_FIELD_NUMBER = 4;
  private java.lang.String experimentOverride_;
  /**
   * <code>optional string experiment_override = 4;</code>
   * @return Whether the experimentOverride field is set.
   */
  @java.lang.Override
  public boolean hasExperimentOverride() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string experiment_override = 4;</code>
   * @return The experimentOverride.
   */
  @java.lang.Override
  public java.lang.String getExperimentOverride() {
    return experimentOverride_;
  }
  /**
   * <code>optional string experiment_override = 4;</code>
   * @return The bytes for experimentOverride.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getExperimentOverrideBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(experimentOverride_);
  }
  /**
   * <code>optional string experiment_override = 4;</code>
   * @param value The experimentOverride to set.
   */
  private void setExperimentOverride(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000004;
    experimentOverride_ = value;
  }
  /**
   * <code>optional string experiment_override = 4;</code>
   */
  private void clearExperimentOverride() {
    bitField0_ = (bitField0_ & ~0x00000004);
    experimentOverride_ = getDefaultInstance().getExperimentOverride();
  }
  /**
   * <code>optional string experiment_override = 4;</code>
   * @param value The bytes for experimentOverride to set.
   */
  private void setExperimentOverrideBytes(
      com.google.protobuf.ByteString value) {
    experimentOverride_ = value.toStringUtf8();
    bitField0_ |= 0x00000004;
  }

  public static final int REQUEST_QOS_FIELD_NUMBER = 6;
  private com.google.net.loadshedding.QoS.RequestQoS requestQos_;
  /**
   * @return Whether the requestQos field is set.
   */
  @java.lang.Override
  public boolean hasRequestQos() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * @return The requestQos.
   */
  @java.lang.Override
  public com.google.net.loadshedding.QoS.RequestQoS getRequestQos() {
    return requestQos_ == null
        ? com.google.net.loadshedding.QoS.RequestQoS.getDefaultInstance()
        : requestQos_;
  }
  private void setRequestQos(com.google.net.loadshedding.QoS.RequestQoS value) {
    value.getClass();
    requestQos_ = value;
    bitField0_ |= 0x00000008;
  }
  private void mergeRequestQos(com.google.net.loadshedding.QoS.RequestQoS value) {
    value.getClass();
    if (requestQos_ != null &&
        requestQos_ != com.google.net.loadshedding.QoS.RequestQoS.getDefaultInstance()) {
      requestQos_ =
        com.google.net.loadshedding.QoS.RequestQoS.newBuilder(requestQos_).mergeFrom(value).buildPartial();
    } else {
      requestQos_ = value;
    }
    bitField0_ |= 0x00000008;
  }
  private void clearRequestQos() {
    requestQos_ = null;
    bitField0_ = (bitField0_ & ~0x00000008);
  }

  public static final int SOCIAL_CLIENT_BYTES_FIELD_NUMBER = 7;
  private com.google.protobuf.ByteString socialClientBytes_;
  /**
   * <code>optional bytes social_client_bytes = 7;</code>
   * @return Whether the socialClientBytes field is set.
   */
  @java.lang.Override
  public boolean hasSocialClientBytes() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional bytes social_client_bytes = 7;</code>
   * @return The socialClientBytes.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getSocialClientBytes() {
    return socialClientBytes_;
  }
  /**
   * <code>optional bytes social_client_bytes = 7;</code>
   * @param value The socialClientBytes to set.
   */
  private void setSocialClientBytes(com.google.protobuf.ByteString value) {
    value.getClass();
  bitField0_ |= 0x00000010;
    socialClientBytes_ = value;
  }
  /**
   * <code>optional bytes social_client_bytes = 7;</code>
   */
  private void clearSocialClientBytes() {
    bitField0_ = (bitField0_ & ~0x00000010);
    socialClientBytes_ = getDefaultInstance().getSocialClientBytes();
  }

  public static final int ENCRYPTED_SELECTED_EXPERIMENTS_FIELD_NUMBER = 8;
  private com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments encryptedSelectedExperiments_;
  /**
   * @return Whether the encryptedSelectedExperiments field is set.
   */
  @java.lang.Override
  public boolean hasEncryptedSelectedExperiments() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * @return The encryptedSelectedExperiments.
   */
  @java.lang.Override
  public com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments getEncryptedSelectedExperiments() {
    return encryptedSelectedExperiments_ == null
        ? com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments.getDefaultInstance()
        : encryptedSelectedExperiments_;
  }
  private void setEncryptedSelectedExperiments(com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments value) {
    value.getClass();
    encryptedSelectedExperiments_ = value;
    bitField0_ |= 0x00000020;
  }
  private void mergeEncryptedSelectedExperiments(com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments value) {
    value.getClass();
    if (encryptedSelectedExperiments_ != null &&
        encryptedSelectedExperiments_ != com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments.getDefaultInstance()) {
      encryptedSelectedExperiments_ =
        com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments.newBuilder(encryptedSelectedExperiments_).mergeFrom(value).buildPartial();
    } else {
      encryptedSelectedExperiments_ = value;
    }
    bitField0_ |= 0x00000020;
  }
  private void clearEncryptedSelectedExperiments() {
    encryptedSelectedExperiments_ = null;
    bitField0_ = (bitField0_ & ~0x00000020);
  }

  public static final int CONSISTENCY_TOKEN_JARS_FIELD_NUMBER = 9;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> consistencyTokenJars_;
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @return A list containing the consistencyTokenJars.
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getConsistencyTokenJarsList() {
    return consistencyTokenJars_;
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @return The count of consistencyTokenJars.
   */
  @java.lang.Override
  public int getConsistencyTokenJarsCount() {
    return consistencyTokenJars_.size();
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @param index The index of the element to return.
   * @return The consistencyTokenJars at the given index.
   */
  @java.lang.Override
  public java.lang.String getConsistencyTokenJars(int index) {
    return consistencyTokenJars_.get(index);
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @param index The index of the value to return.
   * @return The bytes of the consistencyTokenJars at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getConsistencyTokenJarsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        consistencyTokenJars_.get(index));
  }
  private void ensureConsistencyTokenJarsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
        consistencyTokenJars_;
    if (!tmp.isModifiable()) {
      consistencyTokenJars_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @param index The index to set the value at.
   * @param value The consistencyTokenJars to set.
   */
  private void setConsistencyTokenJars(
      int index, java.lang.String value) {
    value.getClass();
    ensureConsistencyTokenJarsIsMutable();
    consistencyTokenJars_.set(index, value);
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @param value The consistencyTokenJars to add.
   */
  private void addConsistencyTokenJars(
      java.lang.String value) {
    value.getClass();
    ensureConsistencyTokenJarsIsMutable();
    consistencyTokenJars_.add(value);
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @param values The consistencyTokenJars to add.
   */
  private void addAllConsistencyTokenJars(
      java.lang.Iterable<java.lang.String> values) {
    ensureConsistencyTokenJarsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, consistencyTokenJars_);
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   */
  private void clearConsistencyTokenJars() {
    consistencyTokenJars_ = emptyProtobufList();
  }
  /**
   * <code>repeated string consistency_token_jars = 9;</code>
   * @param value The bytes of the consistencyTokenJars to add.
   */
  private void addConsistencyTokenJarsBytes(
      com.google.protobuf.ByteString value) {
    ensureConsistencyTokenJarsIsMutable();
    consistencyTokenJars_.add(value.toStringUtf8());
  }

  public static final int CUSTOM_EXTENSIONS_FIELD_NUMBER = 10;
  private com.google.protos.proto2.bridge.MessageSet customExtensions_;
  /**
   * @return Whether the customExtensions field is set.
   */
  @java.lang.Override
  public boolean hasCustomExtensions() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * @return The customExtensions.
   */
  @java.lang.Override
  public com.google.protos.proto2.bridge.MessageSet getCustomExtensions() {
    return customExtensions_ == null ? com.google.protos.proto2.bridge.MessageSet.getDefaultInstance() : customExtensions_;
  }
  private void setCustomExtensions(com.google.protos.proto2.bridge.MessageSet value) {
    value.getClass();
    customExtensions_ = value;
    bitField0_ |= 0x00000040;
  }
  private void mergeCustomExtensions(com.google.protos.proto2.bridge.MessageSet value) {
    value.getClass();
    if (customExtensions_ != null &&
        customExtensions_ != com.google.protos.proto2.bridge.MessageSet.getDefaultInstance()) {
      customExtensions_ =
        com.google.protos.proto2.bridge.MessageSet.newBuilder(customExtensions_).mergeFrom(value).buildPartial();
    } else {
      customExtensions_ = value;
    }
    bitField0_ |= 0x00000040;
  }
  private void clearCustomExtensions() {
    customExtensions_ = null;
    bitField0_ = (bitField0_ & ~0x00000040);
  }

  public static final int CLIENT_INFO_FIELD_NUMBER = 11;
  private com.google.apps.framework.data.proto.ClientInfo clientInfo_;
  /**
   * @return Whether the clientInfo field is set.
   */
  @java.lang.Override
  public boolean hasClientInfo() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * @return The clientInfo.
   */
  @java.lang.Override
  public com.google.apps.framework.data.proto.ClientInfo getClientInfo() {
    return clientInfo_ == null
        ? com.google.apps.framework.data.proto.ClientInfo.getDefaultInstance()
        : clientInfo_;
  }
  private void setClientInfo(com.google.apps.framework.data.proto.ClientInfo value) {
    value.getClass();
    clientInfo_ = value;
    bitField0_ |= 0x00000080;
  }
  private void mergeClientInfo(com.google.apps.framework.data.proto.ClientInfo value) {
    value.getClass();
    if (clientInfo_ != null &&
        clientInfo_ != com.google.apps.framework.data.proto.ClientInfo.getDefaultInstance()) {
      clientInfo_ =
        com.google.apps.framework.data.proto.ClientInfo.newBuilder(clientInfo_).mergeFrom(value).buildPartial();
    } else {
      clientInfo_ = value;
    }
    bitField0_ |= 0x00000080;
  }
  private void clearClientInfo() {
    clientInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000080);
  }

  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.apps.framework.data.proto.BatchDataRequestHeader parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.google.apps.framework.data.proto.BatchDataRequestHeader prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.apps.framework.data.proto.BatchDataRequestHeader, Builder> implements
      com.google.apps.framework.data.proto.BatchDataRequestHeaderOrBuilder {
    // Construct using com.google.apps.framework.data.proto.BatchDataRequestHeader.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string effective_user = 1;</code>
     * @return Whether the effectiveUser field is set.
     */
    @java.lang.Override
    public boolean hasEffectiveUser() {
      return instance.hasEffectiveUser();
    }
    /**
     * <code>optional string effective_user = 1;</code>
     * @return The effectiveUser.
     */
    @java.lang.Override
    public java.lang.String getEffectiveUser() {
      return instance.getEffectiveUser();
    }
    /**
     * <code>optional string effective_user = 1;</code>
     * @return The bytes for effectiveUser.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEffectiveUserBytes() {
      return instance.getEffectiveUserBytes();
    }
    /**
     * <code>optional string effective_user = 1;</code>
     * @param value The effectiveUser to set.
     * @return This builder for chaining.
     */
    public Builder setEffectiveUser(
        java.lang.String value) {
      copyOnWrite();
      instance.setEffectiveUser(value);
      return this;
    }
    /**
     * <code>optional string effective_user = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEffectiveUser() {
      copyOnWrite();
      instance.clearEffectiveUser();
      return this;
    }
    /**
     * <code>optional string effective_user = 1;</code>
     * @param value The bytes for effectiveUser to set.
     * @return This builder for chaining.
     */
    public Builder setEffectiveUserBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEffectiveUserBytes(value);
      return this;
    }

    /**
     * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
     * @return Whether the consistencyTokenJar field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasConsistencyTokenJar() {
      return instance.hasConsistencyTokenJar();
    }
    /**
     * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
     * @return The consistencyTokenJar.
     */
    @java.lang.Override
    @java.lang.Deprecated public java.lang.String getConsistencyTokenJar() {
      return instance.getConsistencyTokenJar();
    }
    /**
     * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
     * @return The bytes for consistencyTokenJar.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public com.google.protobuf.ByteString
        getConsistencyTokenJarBytes() {
      return instance.getConsistencyTokenJarBytes();
    }
    /**
     * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
     * @param value The consistencyTokenJar to set.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder setConsistencyTokenJar(
        java.lang.String value) {
      copyOnWrite();
      instance.setConsistencyTokenJar(value);
      return this;
    }
    /**
     * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder clearConsistencyTokenJar() {
      copyOnWrite();
      instance.clearConsistencyTokenJar();
      return this;
    }
    /**
     * <code>optional string consistency_token_jar = 2 [deprecated = true];</code>
     * @param value The bytes for consistencyTokenJar to set.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder setConsistencyTokenJarBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setConsistencyTokenJarBytes(value);
      return this;
    }

    /**
     * <code>optional string experiment_override = 4;</code>
     * @return Whether the experimentOverride field is set.
     */
    @java.lang.Override
    public boolean hasExperimentOverride() {
      return instance.hasExperimentOverride();
    }
    /**
     * <code>optional string experiment_override = 4;</code>
     * @return The experimentOverride.
     */
    @java.lang.Override
    public java.lang.String getExperimentOverride() {
      return instance.getExperimentOverride();
    }
    /**
     * <code>optional string experiment_override = 4;</code>
     * @return The bytes for experimentOverride.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExperimentOverrideBytes() {
      return instance.getExperimentOverrideBytes();
    }
    /**
     * <code>optional string experiment_override = 4;</code>
     * @param value The experimentOverride to set.
     * @return This builder for chaining.
     */
    public Builder setExperimentOverride(
        java.lang.String value) {
      copyOnWrite();
      instance.setExperimentOverride(value);
      return this;
    }
    /**
     * <code>optional string experiment_override = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearExperimentOverride() {
      copyOnWrite();
      instance.clearExperimentOverride();
      return this;
    }
    /**
     * <code>optional string experiment_override = 4;</code>
     * @param value The bytes for experimentOverride to set.
     * @return This builder for chaining.
     */
    public Builder setExperimentOverrideBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExperimentOverrideBytes(value);
      return this;
    }

    /**
     * @return Whether the requestQos field is set.
     */
    @java.lang.Override
    public boolean hasRequestQos() {
      return instance.hasRequestQos();
    }
    /**
     * @return The requestQos.
     */
    @java.lang.Override
    public com.google.net.loadshedding.QoS.RequestQoS getRequestQos() {
      return instance.getRequestQos();
    }
    public Builder setRequestQos(com.google.net.loadshedding.QoS.RequestQoS value) {
      copyOnWrite();
      instance.setRequestQos(value);
      return this;
      }
    public Builder setRequestQos(
        com.google.net.loadshedding.QoS.RequestQoS.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestQos(builderForValue.build());
      return this;
    }
    public Builder mergeRequestQos(com.google.net.loadshedding.QoS.RequestQoS value) {
      copyOnWrite();
      instance.mergeRequestQos(value);
      return this;
    }
    public Builder clearRequestQos() {
      copyOnWrite();
      instance.clearRequestQos();
      return this;
    }

    /**
     * <code>optional bytes social_client_bytes = 7;</code>
     * @return Whether the socialClientBytes field is set.
     */
    @java.lang.Override
    public boolean hasSocialClientBytes() {
      return instance.hasSocialClientBytes();
    }
    /**
     * <code>optional bytes social_client_bytes = 7;</code>
     * @return The socialClientBytes.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSocialClientBytes() {
      return instance.getSocialClientBytes();
    }
    /**
     * <code>optional bytes social_client_bytes = 7;</code>
     * @param value The socialClientBytes to set.
     * @return This builder for chaining.
     */
    public Builder setSocialClientBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSocialClientBytes(value);
      return this;
    }
    /**
     * <code>optional bytes social_client_bytes = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSocialClientBytes() {
      copyOnWrite();
      instance.clearSocialClientBytes();
      return this;
    }

    /**
     * @return Whether the encryptedSelectedExperiments field is set.
     */
    @java.lang.Override
    public boolean hasEncryptedSelectedExperiments() {
      return instance.hasEncryptedSelectedExperiments();
    }
    /**
     * @return The encryptedSelectedExperiments.
     */
    @java.lang.Override
    public com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments getEncryptedSelectedExperiments() {
      return instance.getEncryptedSelectedExperiments();
    }
    public Builder setEncryptedSelectedExperiments(com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments value) {
      copyOnWrite();
      instance.setEncryptedSelectedExperiments(value);
      return this;
      }
    public Builder setEncryptedSelectedExperiments(
        com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments.Builder builderForValue) {
      copyOnWrite();
      instance.setEncryptedSelectedExperiments(builderForValue.build());
      return this;
    }
    public Builder mergeEncryptedSelectedExperiments(com.google.apps.framework.experiments.proto.EncryptedSelectedExperiments value) {
      copyOnWrite();
      instance.mergeEncryptedSelectedExperiments(value);
      return this;
    }
    public Builder clearEncryptedSelectedExperiments() {
      copyOnWrite();
      instance.clearEncryptedSelectedExperiments();
      return this;
    }

    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @return A list containing the consistencyTokenJars.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getConsistencyTokenJarsList() {
      return java.util.Collections.unmodifiableList(
          instance.getConsistencyTokenJarsList());
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @return The count of consistencyTokenJars.
     */
    @java.lang.Override
    public int getConsistencyTokenJarsCount() {
      return instance.getConsistencyTokenJarsCount();
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @param index The index of the element to return.
     * @return The consistencyTokenJars at the given index.
     */
    @java.lang.Override
    public java.lang.String getConsistencyTokenJars(int index) {
      return instance.getConsistencyTokenJars(index);
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the consistencyTokenJars at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getConsistencyTokenJarsBytes(int index) {
      return instance.getConsistencyTokenJarsBytes(index);
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @param index The index to set the value at.
     * @param value The consistencyTokenJars to set.
     * @return This builder for chaining.
     */
    public Builder setConsistencyTokenJars(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setConsistencyTokenJars(index, value);
      return this;
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @param value The consistencyTokenJars to add.
     * @return This builder for chaining.
     */
    public Builder addConsistencyTokenJars(
        java.lang.String value) {
      copyOnWrite();
      instance.addConsistencyTokenJars(value);
      return this;
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @param values The consistencyTokenJars to add.
     * @return This builder for chaining.
     */
    public Builder addAllConsistencyTokenJars(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllConsistencyTokenJars(values);
      return this;
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearConsistencyTokenJars() {
      copyOnWrite();
      instance.clearConsistencyTokenJars();
      return this;
    }
    /**
     * <code>repeated string consistency_token_jars = 9;</code>
     * @param value The bytes of the consistencyTokenJars to add.
     * @return This builder for chaining.
     */
    public Builder addConsistencyTokenJarsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addConsistencyTokenJarsBytes(value);
      return this;
    }

    /**
     * @return Whether the customExtensions field is set.
     */
    @java.lang.Override
    public boolean hasCustomExtensions() {
      return instance.hasCustomExtensions();
    }
    /**
     * @return The customExtensions.
     */
    @java.lang.Override
    public com.google.protos.proto2.bridge.MessageSet getCustomExtensions() {
      return instance.getCustomExtensions();
    }
    public Builder setCustomExtensions(com.google.protos.proto2.bridge.MessageSet value) {
      copyOnWrite();
      instance.setCustomExtensions(value);
      return this;
      }
    public Builder setCustomExtensions(
        com.google.protos.proto2.bridge.MessageSet.Builder builderForValue) {
      copyOnWrite();
      instance.setCustomExtensions(builderForValue.build());
      return this;
    }
    public Builder mergeCustomExtensions(com.google.protos.proto2.bridge.MessageSet value) {
      copyOnWrite();
      instance.mergeCustomExtensions(value);
      return this;
    }
    public Builder clearCustomExtensions() {
      copyOnWrite();
      instance.clearCustomExtensions();
      return this;
    }

    /**
     * @return Whether the clientInfo field is set.
     */
    @java.lang.Override
    public boolean hasClientInfo() {
      return instance.hasClientInfo();
    }
    /**
     * @return The clientInfo.
     */
    @java.lang.Override
    public com.google.apps.framework.data.proto.ClientInfo getClientInfo() {
      return instance.getClientInfo();
    }
    public Builder setClientInfo(com.google.apps.framework.data.proto.ClientInfo value) {
      copyOnWrite();
      instance.setClientInfo(value);
      return this;
      }
    public Builder setClientInfo(
        com.google.apps.framework.data.proto.ClientInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setClientInfo(builderForValue.build());
      return this;
    }
    public Builder mergeClientInfo(com.google.apps.framework.data.proto.ClientInfo value) {
      copyOnWrite();
      instance.mergeClientInfo(value);
      return this;
    }
    public Builder clearClientInfo() {
      copyOnWrite();
      instance.clearClientInfo();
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
        return new com.google.apps.framework.data.proto.BatchDataRequestHeader();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "effectiveUser_",
            "consistencyTokenJar_",
            "experimentOverride_",
            "requestQos_",
            "socialClientBytes_",
            "encryptedSelectedExperiments_",
            "consistencyTokenJars_",
            "customExtensions_",
            "clientInfo_",
          };
          java.lang.String info =
              "\u0001\t\u0000\u0001\u0001\u000b\t\u0000\u0001\u0001\u0001\u1008\u0000\u0002" +
              "\u1008\u0001\u0004\u1008\u0002\u0006\u1009\u0003\u0007\u100a\u0004\b\u1009" +
              "\u0005\t\u001a\n\u1409\u0006\u000b\u1009\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.apps.framework.data.proto.BatchDataRequestHeader> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.apps.framework.data.proto.BatchDataRequestHeader.class) {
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
      return memoizedIsInitialized;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.google.apps.framework.data.proto.BatchDataRequestHeader DEFAULT_INSTANCE;
  static {
    BatchDataRequestHeader defaultInstance = new BatchDataRequestHeader();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BatchDataRequestHeader.class, defaultInstance);
  }

  public static com.google.apps.framework.data.proto.BatchDataRequestHeader getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BatchDataRequestHeader> PARSER;

  public static com.google.protobuf.Parser<BatchDataRequestHeader> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
