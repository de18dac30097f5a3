package com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys;

import com.google.apps.framework.data.proto.DataError;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Used as a custom {@link DataError}.
 */
public final class TransferAndDeleteUserError extends
    GeneratedMessageLite<
        TransferAndDeleteUserError, TransferAndDeleteUserError.Builder>
    implements TransferAndDeleteUserErrorOrBuilder {
  /**
   * Protobuf enum {@code TransferAndDeleteUserError.ErrorType}
   */
  public enum ErrorType
      implements Internal.EnumLite {
    /**
     * <code>ERROR_TYPE_UNSPECIFIED = 0;</code>
     */
    ERROR_TYPE_UNSPECIFIED(0),
    /**
     * <code>INVALID_TO_USER_EMAIL = 1;</code>
     */
    INVALID_TO_USER_EMAIL(1),
    /**
     * <code>PARTIAL_FAILURE = 2;</code>
     */
    PARTIAL_FAILURE(2),
    ;

    /**
     * <code>ERROR_TYPE_UNSPECIFIED = 0;</code>
     */
    public static final int ERROR_TYPE_UNSPECIFIED_VALUE = 0;
    /**
     * <code>INVALID_TO_USER_EMAIL = 1;</code>
     */
    public static final int INVALID_TO_USER_EMAIL_VALUE = 1;
    /**
     * <code>PARTIAL_FAILURE = 2;</code>
     */
    public static final int PARTIAL_FAILURE_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    public static ErrorType forNumber(int value) {
      switch (value) {
        case 0: return ERROR_TYPE_UNSPECIFIED;
        case 1: return INVALID_TO_USER_EMAIL;
        case 2: return PARTIAL_FAILURE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ErrorType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ErrorType> internalValueMap =
          new Internal.EnumLiteMap<ErrorType>() {
            @Override
            public ErrorType findValueByNumber(int number) {
              return ErrorType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return ErrorTypeVerifier.INSTANCE;
    }

    private static final class ErrorTypeVerifier implements 
         Internal.EnumVerifier { 
      static final Internal.EnumVerifier INSTANCE = new ErrorTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return ErrorType.forNumber(number) != null;
      }
    };

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder("<");
      result.append(getClass().getName()).append('@')
          .append(Integer.toHexString(System.identityHashCode(this)));
      result.append(" number=").append(getNumber());
      return result.append(" name=").append(name()).append('>').toString();
    }

    private final int value;

    private ErrorType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code TransferAndDeleteUserError.FailedUser}
   */
  public static final class FailedUser extends
      GeneratedMessageLite<
          FailedUser, FailedUser.Builder>
      implements FailedUserOrBuilder {
    /**
     * Protobuf enum {@code TransferAndDeleteUserError.FailedUser.Reason}
     */
    public enum Reason
        implements Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>USER_TRANSFER_IN_PROGRESS = 1;</code>
       */
      USER_TRANSFER_IN_PROGRESS(1),
      /**
       * <code>TO_USER_SAME_AS_FROM = 2;</code>
       */
      TO_USER_SAME_AS_FROM(2),
      /**
       * <code>SUSPEND_USER_FAILED = 3;</code>
       */
      SUSPEND_USER_FAILED(3),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>USER_TRANSFER_IN_PROGRESS = 1;</code>
       */
      public static final int USER_TRANSFER_IN_PROGRESS_VALUE = 1;
      /**
       * <code>TO_USER_SAME_AS_FROM = 2;</code>
       */
      public static final int TO_USER_SAME_AS_FROM_VALUE = 2;
      /**
       * <code>SUSPEND_USER_FAILED = 3;</code>
       */
      public static final int SUSPEND_USER_FAILED_VALUE = 3;


      @Override
      public final int getNumber() {
        return value;
      }

      public static Reason forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return USER_TRANSFER_IN_PROGRESS;
          case 2: return TO_USER_SAME_AS_FROM;
          case 3: return SUSPEND_USER_FAILED;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Reason>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Reason> internalValueMap =
            new Internal.EnumLiteMap<Reason>() {
              @Override
              public Reason findValueByNumber(int number) {
                return Reason.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return ReasonVerifier.INSTANCE;
      }

      private static final class ReasonVerifier implements 
           Internal.EnumVerifier { 
        static final Internal.EnumVerifier INSTANCE = new ReasonVerifier();
        @Override
        public boolean isInRange(int number) {
          return Reason.forNumber(number) != null;
        }
      };

      @Override
      public String toString() {
        StringBuilder result = new StringBuilder("<");
        result.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)));
        result.append(" number=").append(getNumber());
        return result.append(" name=").append(name()).append('>').toString();
      }

      private final int value;

      private Reason(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    /**
     * <code>optional string id = 1;</code>
     */
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * <code>optional string id = 1;</code>
     */
    @Override
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    private void setId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      id_ = value;
    }
    /**
     * <code>optional string id = 1;</code>
     */
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>optional string id = 1;</code>
     */
    private void setIdBytes(
        ByteString value) {
      id_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int REASON_FIELD_NUMBER = 2;
    private int reason_;
    /**
     * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
     * reason = 2;</code>
     */
    @Override
    public boolean hasReason() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
     * reason = 2;</code>
     */
    @Override
    public Reason getReason() {
      Reason result = Reason.forNumber(reason_);
      return result == null ? Reason.UNKNOWN : result;
    }
    /**
     * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
     * reason = 2;</code>
     */
    private void setReason(Reason value) {
      reason_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
     * reason = 2;</code>
     */
    private void clearReason() {
      bitField0_ = (bitField0_ & ~0x00000002);
      reason_ = 0;
    }

    public static FailedUser parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FailedUser parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FailedUser parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FailedUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FailedUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FailedUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FailedUser parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FailedUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FailedUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FailedUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FailedUser parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FailedUser parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FailedUser prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TransferAndDeleteUserError.FailedUser}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FailedUser, Builder>
        implements FailedUserOrBuilder {
      // Construct using com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError.FailedUser.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string id = 1;</code>
       */
      @Override
      public boolean hasId() {
        return instance.hasId();
      }
      /**
       * <code>optional string id = 1;</code>
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * <code>optional string id = 1;</code>
       */
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
       * reason = 2;</code>
       */
      @Override
      public boolean hasReason() {
        return instance.hasReason();
      }
      /**
       * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
       * reason = 2;</code>
       */
      @Override
      public Reason getReason() {
        return instance.getReason();
      }
      /**
       * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
       * reason = 2;</code>
       */
      public Builder setReason(Reason value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
       * reason = 2;</code>
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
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
          return new FailedUser();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] { 
              "bitField0_",
              "id_",
              "reason_",
              Reason.internalGetVerifier(),
            };
            String info = 
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000"+
                "\u0001\u1008\u0000\u0002\u100c\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FailedUser> parser = PARSER;
          if (parser == null) {
            synchronized (FailedUser.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FailedUser>(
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


    private static final FailedUser DEFAULT_INSTANCE;
    static {
      FailedUser defaultInstance = new FailedUser();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FailedUser.class, defaultInstance);
    }

    public static FailedUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FailedUser> PARSER;

    public static Parser<FailedUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FailedUserOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional string id = 1;</code>
     */
    String getId();
    /**
     * <code>optional string id = 1;</code>
     */
    ByteString
        getIdBytes();

    /**
     * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
     * reason = 2;</code>
     */
    boolean hasReason();
    /**
     * <code>optional .TransferAndDeleteUserError.FailedUser.Reason
     * reason = 2;</code>
     */
    FailedUser.Reason getReason();
  }

  /**
   * An extension to {@link DataError}, field number 127406515.
   */
  public static final GeneratedExtension<
      DataError, TransferAndDeleteUserError> transferAndDeleteUserError;
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;
  /**
   * <code>optional .TransferAndDeleteUserError.ErrorType
   * status = 1;</code>
   */
  @Override
  public boolean hasStatus() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .TransferAndDeleteUserError.ErrorType
   * status = 1;</code>
   */
  @Override
  public ErrorType getStatus() {
    ErrorType result = ErrorType.forNumber(status_);
    return result == null ? ErrorType.ERROR_TYPE_UNSPECIFIED : result;
  }
  /**
   * <code>optional .TransferAndDeleteUserError.ErrorType
   * status = 1;</code>
   */
  private void setStatus(ErrorType value) {
    status_ = value.getNumber();
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>optional .TransferAndDeleteUserError.ErrorType
   * status = 1;</code>
   */
  private void clearStatus() {
    bitField0_ = (bitField0_ & ~0x00000001);
    status_ = 0;
  }

  public static final int FAILED_USERS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<FailedUser> failedUsers_ = emptyProtobufList();
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  @Override
  public List<FailedUser> getFailedUsersList() {
    return failedUsers_;
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  public List<? extends FailedUserOrBuilder> 
      getFailedUsersOrBuilderList() {
    return failedUsers_;
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  @Override
  public int getFailedUsersCount() {
    return failedUsers_.size();
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  @Override
  public FailedUser getFailedUsers(int index) {
    return failedUsers_.get(index);
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  public FailedUserOrBuilder getFailedUsersOrBuilder(
      int index) {
    return failedUsers_.get(index);
  }
  private void ensureFailedUsersIsMutable() {
    Internal.ProtobufList<FailedUser> tmp = failedUsers_;
    if (!tmp.isModifiable()) {
      failedUsers_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  private void setFailedUsers(
      int index, FailedUser value) {
    value.getClass();
  ensureFailedUsersIsMutable();
    failedUsers_.set(index, value);
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  private void addFailedUsers(FailedUser value) {
    value.getClass();
  ensureFailedUsersIsMutable();
    failedUsers_.add(value);
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  private void addFailedUsers(
      int index, FailedUser value) {
    value.getClass();
  ensureFailedUsersIsMutable();
    failedUsers_.add(index, value);
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  private void addAllFailedUsers(
      Iterable<? extends FailedUser> values) {
    ensureFailedUsersIsMutable();
    AbstractMessageLite.addAll(
        values, failedUsers_);
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  private void clearFailedUsers() {
    failedUsers_ = emptyProtobufList();
  }
  /**
   * <code>repeated .TransferAndDeleteUserError.FailedUser
   * failed_users = 2;</code>
   */
  private void removeFailedUsers(int index) {
    ensureFailedUsersIsMutable();
    failedUsers_.remove(index);
  }

  public static TransferAndDeleteUserError parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TransferAndDeleteUserError parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransferAndDeleteUserError parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TransferAndDeleteUserError parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransferAndDeleteUserError parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TransferAndDeleteUserError parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TransferAndDeleteUserError parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TransferAndDeleteUserError parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TransferAndDeleteUserError parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TransferAndDeleteUserError parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TransferAndDeleteUserError parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TransferAndDeleteUserError parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TransferAndDeleteUserError prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Used as a custom {@link DataError}.
   *
   * Protobuf type {@code TransferAndDeleteUserError}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TransferAndDeleteUserError, Builder>
      implements TransferAndDeleteUserErrorOrBuilder {
    // Construct using com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional .TransferAndDeleteUserError.ErrorType
     * status = 1;</code>
     */
    @Override
    public boolean hasStatus() {
      return instance.hasStatus();
    }
    /**
     * <code>optional .TransferAndDeleteUserError.ErrorType
     * status = 1;</code>
     */
    @Override
    public ErrorType getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>optional .TransferAndDeleteUserError.ErrorType
     * status = 1;</code>
     */
    public Builder setStatus(ErrorType value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>optional .TransferAndDeleteUserError.ErrorType
     * status = 1;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    @Override
    public List<FailedUser> getFailedUsersList() {
      return Collections.unmodifiableList(
          instance.getFailedUsersList());
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    @Override
    public int getFailedUsersCount() {
      return instance.getFailedUsersCount();
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    @Override
    public FailedUser getFailedUsers(int index) {
      return instance.getFailedUsers(index);
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder setFailedUsers(
        int index, FailedUser value) {
      copyOnWrite();
      instance.setFailedUsers(index, value);
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder setFailedUsers(
        int index, FailedUser.Builder builderForValue) {
      copyOnWrite();
      instance.setFailedUsers(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder addFailedUsers(FailedUser value) {
      copyOnWrite();
      instance.addFailedUsers(value);
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder addFailedUsers(
        int index, FailedUser value) {
      copyOnWrite();
      instance.addFailedUsers(index, value);
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder addFailedUsers(
        FailedUser.Builder builderForValue) {
      copyOnWrite();
      instance.addFailedUsers(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder addFailedUsers(
        int index, FailedUser.Builder builderForValue) {
      copyOnWrite();
      instance.addFailedUsers(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder addAllFailedUsers(
        Iterable<? extends FailedUser> values) {
      copyOnWrite();
      instance.addAllFailedUsers(values);
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder clearFailedUsers() {
      copyOnWrite();
      instance.clearFailedUsers();
      return this;
    }
    /**
     * <code>repeated .TransferAndDeleteUserError.FailedUser
     * failed_users = 2;</code>
     */
    public Builder removeFailedUsers(int index) {
      copyOnWrite();
      instance.removeFailedUsers(index);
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
        return new TransferAndDeleteUserError();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { 
            "bitField0_",
            "status_",
            ErrorType.internalGetVerifier(),
            "failedUsers_",
            FailedUser.class,
          };
          String info = 
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000"+
              "\u0001\u100c\u0000\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TransferAndDeleteUserError> parser = PARSER;
        if (parser == null) {
          synchronized (TransferAndDeleteUserError.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TransferAndDeleteUserError>(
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


  private static final TransferAndDeleteUserError DEFAULT_INSTANCE;
  static {
    TransferAndDeleteUserError defaultInstance = new TransferAndDeleteUserError();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TransferAndDeleteUserError.class, defaultInstance);
    // The extension needs the default instance, so it is built after it.
    transferAndDeleteUserError =
        GeneratedMessageLite.newSingularGeneratedExtension(
              DataError.getDefaultInstance(),
              TransferAndDeleteUserError.getDefaultInstance(),
              TransferAndDeleteUserError.getDefaultInstance(),
              null,
              127406515,
              WireFormat.FieldType.MESSAGE,
              TransferAndDeleteUserError.class);
  }

  public static TransferAndDeleteUserError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<TransferAndDeleteUserError> PARSER;

  public static Parser<TransferAndDeleteUserError> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
