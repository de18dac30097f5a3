package com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys;

import com.google.apps.framework.data.proto.MutateDataRequest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TransferAndDeleteUserRequest extends GeneratedMessageLite<TransferAndDeleteUserRequest, TransferAndDeleteUserRequest.Builder> implements TransferAndDeleteUserRequestOrBuilder {

  private TransferAndDeleteUserRequest() {
    fromUserId_ = GeneratedMessageLite.emptyProtobufList();
    toUserId_ = "";
    application_ = emptyProtobufList();
    deleteUser_ = true;
  }
  private int bitField0_;
  public static final int FROM_USER_ID_FIELD_NUMBER = 1;
  private Internal.ProtobufList<String> fromUserId_;
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @return A list containing the fromUserId.
   */
  @java.lang.Override
  public java.util.List<String>
      getFromUserIdList() {
    return fromUserId_;
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @return The count of fromUserId.
   */
  @java.lang.Override
  public int getFromUserIdCount() {
    return fromUserId_.size();
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @param index The index of the element to return.
   * @return The fromUserId at the given index.
   */
  @java.lang.Override
  public String getFromUserId(int index) {
    return fromUserId_.get(index);
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the fromUserId at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFromUserIdBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        fromUserId_.get(index));
  }
  private void ensureFromUserIdIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = fromUserId_;
    if (!tmp.isModifiable()) {
      fromUserId_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @param index The index to set the value at.
   * @param value The fromUserId to set.
   */
  private void setFromUserId(
      int index, String value) {
    value.getClass();
  ensureFromUserIdIsMutable();
    fromUserId_.set(index, value);
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @param value The fromUserId to add.
   */
  private void addFromUserId(
      String value) {
    value.getClass();
  ensureFromUserIdIsMutable();
    fromUserId_.add(value);
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @param values The fromUserId to add.
   */
  private void addAllFromUserId(
      Iterable<String> values) {
    ensureFromUserIdIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, fromUserId_);
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   */
  private void clearFromUserId() {
    fromUserId_ = GeneratedMessageLite.emptyProtobufList();
  }
  /**
   * <code>repeated string from_user_id = 1;</code>
   * @param value The bytes of the fromUserId to add.
   */
  private void addFromUserIdBytes(
      com.google.protobuf.ByteString value) {
    ensureFromUserIdIsMutable();
    fromUserId_.add(value.toStringUtf8());
  }

  public static final int TO_USER_ID_FIELD_NUMBER = 2;
  private String toUserId_;
  /**
   * <code>optional string to_user_id = 2;</code>
   * @return Whether the toUserId field is set.
   */
  @java.lang.Override
  public boolean hasToUserId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string to_user_id = 2;</code>
   * @return The toUserId.
   */
  @java.lang.Override
  public String getToUserId() {
    return toUserId_;
  }
  /**
   * <code>optional string to_user_id = 2;</code>
   * @return The bytes for toUserId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getToUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(toUserId_);
  }
  /**
   * <code>optional string to_user_id = 2;</code>
   * @param value The toUserId to set.
   */
  private void setToUserId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    toUserId_ = value;
  }
  /**
   * <code>optional string to_user_id = 2;</code>
   */
  private void clearToUserId() {
    bitField0_ = (bitField0_ & ~0x00000001);
    toUserId_ = getDefaultInstance().getToUserId();
  }
  /**
   * <code>optional string to_user_id = 2;</code>
   * @param value The bytes for toUserId to set.
   */
  private void setToUserIdBytes(
      com.google.protobuf.ByteString value) {
    toUserId_ = value.toStringUtf8();
     bitField0_ |= 0x00000001;
  }

  public static final int APPLICATION_FIELD_NUMBER = 3;
  private Internal.ProtobufList<Application> application_;
  /**
   * <code>repeated Application application = 3;</code>
   */
  @java.lang.Override
  public java.util.List<Application> getApplicationList() {
    return application_;
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  public java.util.List<? extends ApplicationOrBuilder>
      getApplicationOrBuilderList() {
    return application_;
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  @java.lang.Override
  public int getApplicationCount() {
    return application_.size();
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  @java.lang.Override
  public Application getApplication(int index) {
    return application_.get(index);
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  public ApplicationOrBuilder getApplicationOrBuilder(
      int index) {
    return application_.get(index);
  }
  private void ensureApplicationIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Application> tmp = application_;
    if (!tmp.isModifiable()) {
      application_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  private void setApplication(
      int index, Application value) {
    value.getClass();
  ensureApplicationIsMutable();
    application_.set(index, value);
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  private void addApplication(Application value) {
    value.getClass();
  ensureApplicationIsMutable();
    application_.add(value);
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  private void addApplication(
      int index, Application value) {
    value.getClass();
  ensureApplicationIsMutable();
    application_.add(index, value);
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  private void addAllApplication(
      Iterable<? extends Application> values) {
    ensureApplicationIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, application_);
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  private void clearApplication() {
    application_ = emptyProtobufList();
  }
  /**
   * <code>repeated Application application = 3;</code>
   */
  private void removeApplication(int index) {
    ensureApplicationIsMutable();
    application_.remove(index);
  }

  public static final int DELETE_USER_FIELD_NUMBER = 4;
  private boolean deleteUser_;
  /**
   * <code>optional bool delete_user = 4 [default = true];</code>
   * @return Whether the deleteUser field is set.
   */
  @java.lang.Override
  public boolean hasDeleteUser() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional bool delete_user = 4 [default = true];</code>
   * @return The deleteUser.
   */
  @java.lang.Override
  public boolean getDeleteUser() {
    return deleteUser_;
  }
  /**
   * <code>optional bool delete_user = 4 [default = true];</code>
   * @param value The deleteUser to set.
   */
  private void setDeleteUser(boolean value) {
    bitField0_ |= 0x00000002;
    deleteUser_ = value;
  }
  /**
   * <code>optional bool delete_user = 4 [default = true];</code>
   */
  private void clearDeleteUser() {
    bitField0_ = (bitField0_ & ~0x00000002);
    deleteUser_ = true;
  }

  public static TransferAndDeleteUserRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransferAndDeleteUserRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransferAndDeleteUserRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TransferAndDeleteUserRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TransferAndDeleteUserRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TransferAndDeleteUserRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TransferAndDeleteUserRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TransferAndDeleteUserRequest, Builder>
      implements
      TransferAndDeleteUserRequestOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated string from_user_id = 1;</code>
     * @return A list containing the fromUserId.
     */
    @java.lang.Override
    public java.util.List<String>
        getFromUserIdList() {
      return java.util.Collections.unmodifiableList(
          instance.getFromUserIdList());
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @return The count of fromUserId.
     */
    @java.lang.Override
    public int getFromUserIdCount() {
      return instance.getFromUserIdCount();
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @param index The index of the element to return.
     * @return The fromUserId at the given index.
     */
    @java.lang.Override
    public String getFromUserId(int index) {
      return instance.getFromUserId(index);
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the fromUserId at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFromUserIdBytes(int index) {
      return instance.getFromUserIdBytes(index);
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @param index The index to set the value at.
     * @param value The fromUserId to set.
     * @return This builder for chaining.
     */
    public Builder setFromUserId(
        int index, String value) {
      copyOnWrite();
      instance.setFromUserId(index, value);
      return this;
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @param value The fromUserId to add.
     * @return This builder for chaining.
     */
    public Builder addFromUserId(
        String value) {
      copyOnWrite();
      instance.addFromUserId(value);
      return this;
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @param values The fromUserId to add.
     * @return This builder for chaining.
     */
    public Builder addAllFromUserId(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllFromUserId(values);
      return this;
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearFromUserId() {
      copyOnWrite();
      instance.clearFromUserId();
      return this;
    }
    /**
     * <code>repeated string from_user_id = 1;</code>
     * @param value The bytes of the fromUserId to add.
     * @return This builder for chaining.
     */
    public Builder addFromUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addFromUserIdBytes(value);
      return this;
    }

    /**
     * <code>optional string to_user_id = 2;</code>
     * @return Whether the toUserId field is set.
     */
    @java.lang.Override
    public boolean hasToUserId() {
      return instance.hasToUserId();
    }
    /**
     * <code>optional string to_user_id = 2;</code>
     * @return The toUserId.
     */
    @java.lang.Override
    public String getToUserId() {
      return instance.getToUserId();
    }
    /**
     * <code>optional string to_user_id = 2;</code>
     * @return The bytes for toUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getToUserIdBytes() {
      return instance.getToUserIdBytes();
    }
    /**
     * <code>optional string to_user_id = 2;</code>
     * @param value The toUserId to set.
     * @return This builder for chaining.
     */
    public Builder setToUserId(
        String value) {
      copyOnWrite();
      instance.setToUserId(value);
      return this;
    }
    /**
     * <code>optional string to_user_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearToUserId() {
      copyOnWrite();
      instance.clearToUserId();
      return this;
    }
    /**
     * <code>optional string to_user_id = 2;</code>
     * @param value The bytes for toUserId to set.
     * @return This builder for chaining.
     */
    public Builder setToUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setToUserIdBytes(value);
      return this;
    }

    /**
     * <code>repeated Application application = 3;</code>
     */
    @java.lang.Override
    public java.util.List<Application> getApplicationList() {
      return java.util.Collections.unmodifiableList(
          instance.getApplicationList());
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    @java.lang.Override
    public int getApplicationCount() {
      return instance.getApplicationCount();
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    @java.lang.Override
    public Application getApplication(int index) {
      return instance.getApplication(index);
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder setApplication(
        int index, Application value) {
      copyOnWrite();
      instance.setApplication(index, value);
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder setApplication(
        int index, Application.Builder builderForValue) {
      copyOnWrite();
      instance.setApplication(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder addApplication(Application value) {
      copyOnWrite();
      instance.addApplication(value);
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder addApplication(
        int index, Application value) {
      copyOnWrite();
      instance.addApplication(index, value);
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder addApplication(
        Application.Builder builderForValue) {
      copyOnWrite();
      instance.addApplication(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder addApplication(
        int index, Application.Builder builderForValue) {
      copyOnWrite();
      instance.addApplication(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder addAllApplication(
        Iterable<? extends Application> values) {
      copyOnWrite();
      instance.addAllApplication(values);
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder clearApplication() {
      copyOnWrite();
      instance.clearApplication();
      return this;
    }
    /**
     * <code>repeated Application application = 3;</code>
     */
    public Builder removeApplication(int index) {
      copyOnWrite();
      instance.removeApplication(index);
      return this;
    }

    /**
     * <code>optional bool delete_user = 4 [default = true];</code>
     * @return Whether the deleteUser field is set.
     */
    @java.lang.Override
    public boolean hasDeleteUser() {
      return instance.hasDeleteUser();
    }
    /**
     * <code>optional bool delete_user = 4 [default = true];</code>
     * @return The deleteUser.
     */
    @java.lang.Override
    public boolean getDeleteUser() {
      return instance.getDeleteUser();
    }
    /**
     * <code>optional bool delete_user = 4 [default = true];</code>
     * @param value The deleteUser to set.
     * @return This builder for chaining.
     */
    public Builder setDeleteUser(boolean value) {
      copyOnWrite();
      instance.setDeleteUser(value);
      return this;
    }
    /**
     * <code>optional bool delete_user = 4 [default = true];</code>
     * @return This builder for chaining.
     */
    public Builder clearDeleteUser() {
      copyOnWrite();
      instance.clearDeleteUser();
      return this;
    }

  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TransferAndDeleteUserRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "fromUserId_",
            "toUserId_",
            "application_",
            Application.class,
            "deleteUser_",
          };
          String info =
              "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001a\u0002" +
              "\u1008\u0000\u0003\u001b\u0004\u1007\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TransferAndDeleteUserRequest> parser = PARSER;
        if (parser == null) {
          synchronized (TransferAndDeleteUserRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TransferAndDeleteUserRequest>(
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


  private static final TransferAndDeleteUserRequest DEFAULT_INSTANCE;
  static {
    TransferAndDeleteUserRequest defaultInstance = new TransferAndDeleteUserRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TransferAndDeleteUserRequest.class, defaultInstance);
  }

  public static TransferAndDeleteUserRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TransferAndDeleteUserRequest> PARSER;

  public static com.google.protobuf.Parser<TransferAndDeleteUserRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  /**
   * Extension of {@code MutateDataRequest} carrying this request, field number 127406515.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      MutateDataRequest,
      TransferAndDeleteUserRequest> transferAndDeleteUserRequest =
          GeneratedMessageLite.newSingularGeneratedExtension(
          MutateDataRequest.getDefaultInstance(),
        DEFAULT_INSTANCE,
        DEFAULT_INSTANCE,
        null,
        127406515,
        com.google.protobuf.WireFormat.FieldType.MESSAGE,
        TransferAndDeleteUserRequest.class);
  public interface ApplicationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional int64 id = 1;</code>
     * @return Whether the id field is set.
     */
    boolean hasId();
    /**
     * <code>optional int64 id = 1;</code>
     * @return The id.
     */
    long getId();

    /**
     * <code>optional PrivacyLevel privacy_level = 2;</code>
     * @return Whether the privacyLevel field is set.
     */
    boolean hasPrivacyLevel();
    /**
     * <code>optional PrivacyLevel privacy_level = 2;</code>
     * @return The privacyLevel.
     */
    PrivacyLevel getPrivacyLevel();

    /**
     * <code>optional bool release_resources = 3;</code>
     * @return Whether the releaseResources field is set.
     */
    boolean hasReleaseResources();
    /**
     * <code>optional bool release_resources = 3;</code>
     * @return The releaseResources.
     */
    boolean getReleaseResources();
  }
  public static final class Application extends
      GeneratedMessageLite<
          Application, Application.Builder> implements
      ApplicationOrBuilder {
    private Application() {
      privacyLevel_ = 0;
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>optional int64 id = 1;</code>
     * @return Whether the id field is set.
     */
    @java.lang.Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int64 id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public long getId() {
      return id_;
    }
    /**
     * <code>optional int64 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(long value) {
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    /**
     * <code>optional int64 id = 1;</code>
     */
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0L;
    }

    public static final int PRIVACY_LEVEL_FIELD_NUMBER = 2;
    private int privacyLevel_;
    /**
     * <code>optional PrivacyLevel privacy_level = 2;</code>
     * @return Whether the privacyLevel field is set.
     */
    @java.lang.Override
    public boolean hasPrivacyLevel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional PrivacyLevel privacy_level = 2;</code>
     * @return The privacyLevel.
     */
    @java.lang.Override
    public PrivacyLevel getPrivacyLevel() {
      PrivacyLevel result = PrivacyLevel.forNumber(privacyLevel_);
      return result == null ? PrivacyLevel.UNKNOWN : result;
    }
    /**
     * <code>optional PrivacyLevel privacy_level = 2;</code>
     * @param value The privacyLevel to set.
     */
    private void setPrivacyLevel(PrivacyLevel value) {
      privacyLevel_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional PrivacyLevel privacy_level = 2;</code>
     */
    private void clearPrivacyLevel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      privacyLevel_ = 0;
    }

    public static final int RELEASE_RESOURCES_FIELD_NUMBER = 3;
    private boolean releaseResources_;
    /**
     * <code>optional bool release_resources = 3;</code>
     * @return Whether the releaseResources field is set.
     */
    @java.lang.Override
    public boolean hasReleaseResources() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional bool release_resources = 3;</code>
     * @return The releaseResources.
     */
    @java.lang.Override
    public boolean getReleaseResources() {
      return releaseResources_;
    }
    /**
     * <code>optional bool release_resources = 3;</code>
     * @param value The releaseResources to set.
     */
    private void setReleaseResources(boolean value) {
      bitField0_ |= 0x00000004;
      releaseResources_ = value;
    }
    /**
     * <code>optional bool release_resources = 3;</code>
     */
    private void clearReleaseResources() {
      bitField0_ = (bitField0_ & ~0x00000004);
      releaseResources_ = false;
    }

    public static Application parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Application parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Application parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Application parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Application parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Application parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Application parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Application parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Application parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Application parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Application parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Application parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Application prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Application, Builder>
        implements
        ApplicationOrBuilder {
      // Construct using com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest.Application.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int64 id = 1;</code>
       * @return Whether the id field is set.
       */
      @java.lang.Override
      public boolean hasId() {
        return instance.hasId();
      }
      /**
       * <code>optional int64 id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public long getId() {
        return instance.getId();
      }
      /**
       * <code>optional int64 id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(long value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>optional int64 id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>optional PrivacyLevel privacy_level = 2;</code>
       * @return Whether the privacyLevel field is set.
       */
      @java.lang.Override
      public boolean hasPrivacyLevel() {
        return instance.hasPrivacyLevel();
      }
      /**
       * <code>optional PrivacyLevel privacy_level = 2;</code>
       * @return The privacyLevel.
       */
      @java.lang.Override
      public PrivacyLevel getPrivacyLevel() {
        return instance.getPrivacyLevel();
      }
      /**
       * <code>optional PrivacyLevel privacy_level = 2;</code>
       * @param value The privacyLevel to set.
       * @return This builder for chaining.
       */
      public Builder setPrivacyLevel(PrivacyLevel value) {
        copyOnWrite();
        instance.setPrivacyLevel(value);
        return this;
      }
      /**
       * <code>optional PrivacyLevel privacy_level = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrivacyLevel() {
        copyOnWrite();
        instance.clearPrivacyLevel();
        return this;
      }

      /**
       * <code>optional bool release_resources = 3;</code>
       * @return Whether the releaseResources field is set.
       */
      @java.lang.Override
      public boolean hasReleaseResources() {
        return instance.hasReleaseResources();
      }
      /**
       * <code>optional bool release_resources = 3;</code>
       * @return The releaseResources.
       */
      @java.lang.Override
      public boolean getReleaseResources() {
        return instance.getReleaseResources();
      }
      /**
       * <code>optional bool release_resources = 3;</code>
       * @param value The releaseResources to set.
       * @return This builder for chaining.
       */
      public Builder setReleaseResources(boolean value) {
        copyOnWrite();
        instance.setReleaseResources(value);
        return this;
      }
      /**
       * <code>optional bool release_resources = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearReleaseResources() {
        copyOnWrite();
        instance.clearReleaseResources();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Application();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "privacyLevel_",
              PrivacyLevel.internalGetVerifier(),
              "releaseResources_",
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                "\u100c\u0001\u0003\u1007\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Application> parser = PARSER;
          if (parser == null) {
            synchronized (Application.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Application>(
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

    private static final Application DEFAULT_INSTANCE;
    static {
      Application defaultInstance = new Application();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Application.class, defaultInstance);
    }

    public static Application getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Application> PARSER;

    public static com.google.protobuf.Parser<Application> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum PrivacyLevel
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>NOT_REQUIRED = 1;</code>
     */
    NOT_REQUIRED(1),
    /**
     * <code>SHARED = 2;</code>
     */
    SHARED(2),
    /**
     * <code>PRIVATE = 3;</code>
     */
    PRIVATE(3),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>NOT_REQUIRED = 1;</code>
     */
    public static final int NOT_REQUIRED_VALUE = 1;
    /**
     * <code>SHARED = 2;</code>
     */
    public static final int SHARED_VALUE = 2;
    /**
     * <code>PRIVATE = 3;</code>
     */
    public static final int PRIVATE_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    public static PrivacyLevel forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return NOT_REQUIRED;
        case 2: return SHARED;
        case 3: return PRIVATE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PrivacyLevel>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PrivacyLevel> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PrivacyLevel>() {
            @java.lang.Override
            public PrivacyLevel findValueByNumber(int number) {
              return PrivacyLevel.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return PrivacyLevelVerifier.INSTANCE;
    }

    private static final class PrivacyLevelVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
       static final com.google.protobuf.Internal.EnumVerifier
           INSTANCE = new PrivacyLevelVerifier();
       @java.lang.Override
       public boolean isInRange(int number) {
         return PrivacyLevel.forNumber(number) != null;
       }
     };

    @java.lang.Override
    public java.lang.String toString() {
       java.lang.StringBuilder result = new java.lang.StringBuilder("<");
       result.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(" number="); result.append(getNumber());
       result.append(" name=").append(name());
       result.append('>');
       return result.toString();
    }

    private final int value;

    private PrivacyLevel(int value) {
      this.value = value;
    }

  }


}
