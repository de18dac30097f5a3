package com.google.wireless.enterprise.cpanel.tracking;

public final class CPanelEventLogProto {
  private CPanelEventLogProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public  static final class CPanelEvent extends
      com.google.protobuf.GeneratedMessageLite<
          CPanelEvent, CPanelEvent.Builder> implements
      CPanelEventOrBuilder {
    private CPanelEvent() {
    }
    public enum Type
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN_TYPE = 0;</code>
       */
      UNKNOWN_TYPE(0),
      /**
       * <code>TYPE_OPEN = 1;</code>
       */
      TYPE_OPEN(1),
      /**
       * <code>TYPE_CLOSE = 2;</code>
       */
      TYPE_CLOSE(2),
      ;

      /**
       * <code>UNKNOWN_TYPE = 0;</code>
       */
      public static final int UNKNOWN_TYPE_VALUE = 0;
      /**
       * <code>TYPE_OPEN = 1;</code>
       */
      public static final int TYPE_OPEN_VALUE = 1;
      /**
       * <code>TYPE_CLOSE = 2;</code>
       */
      public static final int TYPE_CLOSE_VALUE = 2;


      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Type forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_TYPE;
          case 1: return TYPE_OPEN;
          case 2: return TYPE_CLOSE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Type> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Type>() {
              public Type findValueByNumber(int number) {
                return Type.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return TypeVerifier.INSTANCE;
      }

      @java.lang.Override
      public String toString() {
        StringBuilder result = new StringBuilder("<");
        result.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)));
        result.append(" number=").append(getNumber());
        return result.append(" name=").append(name()).append('>').toString();
      }

      private static final class TypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TypeVerifier();
              public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
              }
            };

      private final int value;

      private Type(int value) {
        this.value = value;
      }
    }

    public enum View
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN_VIEW = 0;</code>
       */
      UNKNOWN_VIEW(0),
      /**
       * <code>ADD_USER = 1;</code>
       */
      ADD_USER(1),
      /**
       * <code>LIST_USER = 2;</code>
       */
      LIST_USER(2),
      /**
       * <code>DELETE_USER = 3;</code>
       */
      DELETE_USER(3),
      /**
       * <code>ADD_GROUP = 4;</code>
       */
      ADD_GROUP(4),
      /**
       * <code>LIST_GROUPS = 5;</code>
       */
      LIST_GROUPS(5),
      /**
       * <code>DELETE_GROUP = 6;</code>
       */
      DELETE_GROUP(6),
      /**
       * <code>ADD_USER_TO_GROUP = 7;</code>
       */
      ADD_USER_TO_GROUP(7),
      /**
       * <code>LIST_AUDIT_LOGS = 8;</code>
       */
      LIST_AUDIT_LOGS(8),
      /**
       * <code>LIST_NOTIFICATIONS = 9;</code>
       */
      LIST_NOTIFICATIONS(9),
      ;

      /**
       * <code>UNKNOWN_VIEW = 0;</code>
       */
      public static final int UNKNOWN_VIEW_VALUE = 0;
      /**
       * <code>ADD_USER = 1;</code>
       */
      public static final int ADD_USER_VALUE = 1;
      /**
       * <code>LIST_USER = 2;</code>
       */
      public static final int LIST_USER_VALUE = 2;
      /**
       * <code>DELETE_USER = 3;</code>
       */
      public static final int DELETE_USER_VALUE = 3;
      /**
       * <code>ADD_GROUP = 4;</code>
       */
      public static final int ADD_GROUP_VALUE = 4;
      /**
       * <code>LIST_GROUPS = 5;</code>
       */
      public static final int LIST_GROUPS_VALUE = 5;
      /**
       * <code>DELETE_GROUP = 6;</code>
       */
      public static final int DELETE_GROUP_VALUE = 6;
      /**
       * <code>ADD_USER_TO_GROUP = 7;</code>
       */
      public static final int ADD_USER_TO_GROUP_VALUE = 7;
      /**
       * <code>LIST_AUDIT_LOGS = 8;</code>
       */
      public static final int LIST_AUDIT_LOGS_VALUE = 8;
      /**
       * <code>LIST_NOTIFICATIONS = 9;</code>
       */
      public static final int LIST_NOTIFICATIONS_VALUE = 9;


      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static View forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_VIEW;
          case 1: return ADD_USER;
          case 2: return LIST_USER;
          case 3: return DELETE_USER;
          case 4: return ADD_GROUP;
          case 5: return LIST_GROUPS;
          case 6: return DELETE_GROUP;
          case 7: return ADD_USER_TO_GROUP;
          case 8: return LIST_AUDIT_LOGS;
          case 9: return LIST_NOTIFICATIONS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<View>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          View> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<View>() {
              public View findValueByNumber(int number) {
                return View.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ViewVerifier.INSTANCE;
      }

      @java.lang.Override
      public String toString() {
        StringBuilder result = new StringBuilder("<");
        result.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)));
        result.append(" number=").append(getNumber());
        return result.append(" name=").append(name()).append('>').toString();
      }

      private static final class ViewVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ViewVerifier();
              public boolean isInRange(int number) {
                return View.forNumber(number) != null;
              }
            };

      private final int value;

      private View(int value) {
        this.value = value;
      }
    }

    public enum Environment
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN_ENVIRONMENT = 0;</code>
       */
      UNKNOWN_ENVIRONMENT(0),
      /**
       * <code>PROD = 1;</code>
       */
      PROD(1),
      /**
       * <code>TEST = 2;</code>
       */
      TEST(2),
      ;

      /**
       * <code>UNKNOWN_ENVIRONMENT = 0;</code>
       */
      public static final int UNKNOWN_ENVIRONMENT_VALUE = 0;
      /**
       * <code>PROD = 1;</code>
       */
      public static final int PROD_VALUE = 1;
      /**
       * <code>TEST = 2;</code>
       */
      public static final int TEST_VALUE = 2;


      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Environment forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_ENVIRONMENT;
          case 1: return PROD;
          case 2: return TEST;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Environment>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Environment> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Environment>() {
              public Environment findValueByNumber(int number) {
                return Environment.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return EnvironmentVerifier.INSTANCE;
      }

      @java.lang.Override
      public String toString() {
        StringBuilder result = new StringBuilder("<");
        result.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)));
        result.append(" number=").append(getNumber());
        return result.append(" name=").append(name()).append('>').toString();
      }

      private static final class EnvironmentVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new EnvironmentVerifier();
              public boolean isInRange(int number) {
                return Environment.forNumber(number) != null;
              }
            };

      private final int value;

      private Environment(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
     */
    public Type getType() {
      Type result = Type.forNumber(type_);
      return result == null ? Type.UNKNOWN_TYPE : result;
    }
    /**
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
     */
    private void setType(Type value) {
      type_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
    }

    public static final int VIEW_FIELD_NUMBER = 2;
    private int view_;
    /**
     * <pre>
     * Name of view logging this event
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
     */
    public boolean hasView() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Name of view logging this event
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
     */
    public View getView() {
      View result = View.forNumber(view_);
      return result == null ? View.UNKNOWN_VIEW : result;
    }
    /**
     * <pre>
     * Name of view logging this event
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
     */
    private void setView(View value) {
      view_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * Name of view logging this event
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
     */
    private void clearView() {
      bitField0_ = (bitField0_ & ~0x00000002);
      view_ = 0;
    }

    public static final int TIMETAKEN_MILLIS_FIELD_NUMBER = 3;
    private long timetakenMillis_;
    /**
     * <pre>
     * Amount of time user spent in the workflow
     * </pre>
     *
     * <code>optional int64 timetaken_millis = 3;</code>
     */
    public boolean hasTimetakenMillis() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Amount of time user spent in the workflow
     * </pre>
     *
     * <code>optional int64 timetaken_millis = 3;</code>
     */
    public long getTimetakenMillis() {
      return timetakenMillis_;
    }
    /**
     * <pre>
     * Amount of time user spent in the workflow
     * </pre>
     *
     * <code>optional int64 timetaken_millis = 3;</code>
     */
    private void setTimetakenMillis(long value) {
      bitField0_ |= 0x00000004;
      timetakenMillis_ = value;
    }
    /**
     * <pre>
     * Amount of time user spent in the workflow
     * </pre>
     *
     * <code>optional int64 timetaken_millis = 3;</code>
     */
    private void clearTimetakenMillis() {
      bitField0_ = (bitField0_ & ~0x00000004);
      timetakenMillis_ = 0L;
    }

    public static final int ENTITY_COUNT_FIELD_NUMBER = 4;
    private long entityCount_;
    /**
     * <pre>
     * In case of interactions with lists
     * </pre>
     *
     * <code>optional int64 entity_count = 4;</code>
     */
    public boolean hasEntityCount() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * In case of interactions with lists
     * </pre>
     *
     * <code>optional int64 entity_count = 4;</code>
     */
    public long getEntityCount() {
      return entityCount_;
    }
    /**
     * <pre>
     * In case of interactions with lists
     * </pre>
     *
     * <code>optional int64 entity_count = 4;</code>
     */
    private void setEntityCount(long value) {
      bitField0_ |= 0x00000008;
      entityCount_ = value;
    }
    /**
     * <pre>
     * In case of interactions with lists
     * </pre>
     *
     * <code>optional int64 entity_count = 4;</code>
     */
    private void clearEntityCount() {
      bitField0_ = (bitField0_ & ~0x00000008);
      entityCount_ = 0L;
    }

    public static final int ENV_FIELD_NUMBER = 5;
    private int env_;
    /**
     * <pre>
     * Environment where service binary is executing
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
     */
    public boolean hasEnv() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * Environment where service binary is executing
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
     */
    public Environment getEnv() {
      Environment result = Environment.forNumber(env_);
      return result == null ? Environment.UNKNOWN_ENVIRONMENT : result;
    }
    /**
     * <pre>
     * Environment where service binary is executing
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
     */
    private void setEnv(Environment value) {
      env_ = value.getNumber();
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * Environment where service binary is executing
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
     */
    private void clearEnv() {
      bitField0_ = (bitField0_ & ~0x00000010);
      env_ = 0;
    }

    public static CPanelEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CPanelEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CPanelEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CPanelEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CPanelEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CPanelEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CPanelEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CPanelEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CPanelEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CPanelEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CPanelEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CPanelEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CPanelEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CPanelEvent, Builder> implements
        CPanelEventOrBuilder {
      // Construct using: CPanelEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
       */
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
       */
      public Type getType() {
        return instance.getType();
      }
      /**
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
       */
      public Builder setType(Type value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * Name of view logging this event
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
       */
      public boolean hasView() {
        return instance.hasView();
      }
      /**
       * <pre>
       * Name of view logging this event
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
       */
      public View getView() {
        return instance.getView();
      }
      /**
       * <pre>
       * Name of view logging this event
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
       */
      public Builder setView(View value) {
        copyOnWrite();
        instance.setView(value);
        return this;
      }
      /**
       * <pre>
       * Name of view logging this event
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
       */
      public Builder clearView() {
        copyOnWrite();
        instance.clearView();
        return this;
      }

      /**
       * <pre>
       * Amount of time user spent in the workflow
       * </pre>
       *
       * <code>optional int64 timetaken_millis = 3;</code>
       */
      public boolean hasTimetakenMillis() {
        return instance.hasTimetakenMillis();
      }
      /**
       * <pre>
       * Amount of time user spent in the workflow
       * </pre>
       *
       * <code>optional int64 timetaken_millis = 3;</code>
       */
      public long getTimetakenMillis() {
        return instance.getTimetakenMillis();
      }
      /**
       * <pre>
       * Amount of time user spent in the workflow
       * </pre>
       *
       * <code>optional int64 timetaken_millis = 3;</code>
       */
      public Builder setTimetakenMillis(long value) {
        copyOnWrite();
        instance.setTimetakenMillis(value);
        return this;
      }
      /**
       * <pre>
       * Amount of time user spent in the workflow
       * </pre>
       *
       * <code>optional int64 timetaken_millis = 3;</code>
       */
      public Builder clearTimetakenMillis() {
        copyOnWrite();
        instance.clearTimetakenMillis();
        return this;
      }

      /**
       * <pre>
       * In case of interactions with lists
       * </pre>
       *
       * <code>optional int64 entity_count = 4;</code>
       */
      public boolean hasEntityCount() {
        return instance.hasEntityCount();
      }
      /**
       * <pre>
       * In case of interactions with lists
       * </pre>
       *
       * <code>optional int64 entity_count = 4;</code>
       */
      public long getEntityCount() {
        return instance.getEntityCount();
      }
      /**
       * <pre>
       * In case of interactions with lists
       * </pre>
       *
       * <code>optional int64 entity_count = 4;</code>
       */
      public Builder setEntityCount(long value) {
        copyOnWrite();
        instance.setEntityCount(value);
        return this;
      }
      /**
       * <pre>
       * In case of interactions with lists
       * </pre>
       *
       * <code>optional int64 entity_count = 4;</code>
       */
      public Builder clearEntityCount() {
        copyOnWrite();
        instance.clearEntityCount();
        return this;
      }

      /**
       * <pre>
       * Environment where service binary is executing
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
       */
      public boolean hasEnv() {
        return instance.hasEnv();
      }
      /**
       * <pre>
       * Environment where service binary is executing
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
       */
      public Environment getEnv() {
        return instance.getEnv();
      }
      /**
       * <pre>
       * Environment where service binary is executing
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
       */
      public Builder setEnv(Environment value) {
        copyOnWrite();
        instance.setEnv(value);
        return this;
      }
      /**
       * <pre>
       * Environment where service binary is executing
       * </pre>
       *
       * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
       */
      public Builder clearEnv() {
        copyOnWrite();
        instance.clearEnv();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CPanelEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "type_",
              Type.internalGetVerifier(),
              "view_",
              View.internalGetVerifier(),
              "timetakenMillis_",
              "entityCount_",
              "env_",
              Environment.internalGetVerifier(),
            };
            String info =
                "\u0001\u0005\0\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100c\u0000\u0002" +
                "\u100c\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u100c\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CPanelEvent> parser = PARSER;
          if (parser == null) {
            synchronized (CPanelEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CPanelEvent>(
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


    private static final CPanelEvent DEFAULT_INSTANCE;
    static {
      CPanelEvent defaultInstance = new CPanelEvent();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          CPanelEvent.class, defaultInstance);
    }

    public static CPanelEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CPanelEvent> PARSER;

    public static com.google.protobuf.Parser<CPanelEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CPanelEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
     */
    boolean hasType();
    /**
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Type type = 1;</code>
     */
    CPanelEvent.Type getType();

    /**
     * <pre>
     * Name of view logging this event
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
     */
    boolean hasView();
    /**
     * <pre>
     * Name of view logging this event
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.View view = 2;</code>
     */
    CPanelEvent.View getView();

    /**
     * <pre>
     * Amount of time user spent in the workflow
     * </pre>
     *
     * <code>optional int64 timetaken_millis = 3;</code>
     */
    boolean hasTimetakenMillis();
    /**
     * <pre>
     * Amount of time user spent in the workflow
     * </pre>
     *
     * <code>optional int64 timetaken_millis = 3;</code>
     */
    long getTimetakenMillis();

    /**
     * <pre>
     * In case of interactions with lists
     * </pre>
     *
     * <code>optional int64 entity_count = 4;</code>
     */
    boolean hasEntityCount();
    /**
     * <pre>
     * In case of interactions with lists
     * </pre>
     *
     * <code>optional int64 entity_count = 4;</code>
     */
    long getEntityCount();

    /**
     * <pre>
     * Environment where service binary is executing
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
     */
    boolean hasEnv();
    /**
     * <pre>
     * Environment where service binary is executing
     * </pre>
     *
     * <code>optional .wireless.enterprise.cpanel.tracking.CPanelEvent.Environment env = 5;</code>
     */
    CPanelEvent.Environment getEnv();
  }
}
