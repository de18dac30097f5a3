package com.google.apps.jam.shared.proto;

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

public final class KarmaSettingEntry {
    private KarmaSettingEntry() {}
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    public static final class SettingEntry extends GeneratedMessageLite<SettingEntry, SettingEntry.Builder> implements SettingEntryOrBuilder {
        private SettingEntry() {
            settingName_ = "";
            stringValue_ = "";
        }
        public enum ValueType implements Internal.EnumLite {
            EMPTY(0),
            STRING(1),
            INT(2),
            BOOL(3),
            ;

            public static final int EMPTY_VALUE = 0;
            public static final int STRING_VALUE = 1;
            public static final int INT_VALUE = 2;
            public static final int BOOL_VALUE = 3;


            public final int getNumber() {
                return this.value;
            }

            public static ValueType forNumber(int value) {
                switch (value) {
                    case 0: return EMPTY;
                    case 1: return STRING;
                    case 2: return INT;
                    case 3: return BOOL;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ValueType> internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<SettingEntry.ValueType> internalValueMap =
                    new Internal.EnumLiteMap<SettingEntry.ValueType>() {
                        public SettingEntry.ValueType findValueByNumber(int number) {
                            return SettingEntry.ValueType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return ValueTypeVerifier.INSTANCE;
            }

            @Override
            public String toString() {
                StringBuilder result = new StringBuilder("<");
                result.append(getClass().getName()).append('@')
                        .append(Integer.toHexString(System.identityHashCode(this)));
                result.append(" number=").append(getNumber());
                return result.append(" name=").append(name()).append('>').toString();
            }

            private static final class ValueTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ValueTypeVerifier();

                public boolean isInRange(int number) {
                    return SettingEntry.ValueType.forNumber(number) != null;
                }
            }

            private final int value;
            ValueType(int value) {
                this.value = value;
            }
        }
        private int bitField0_;
        public static final int SETTING_NAME_FIELD_NUMBER = 1;

        public boolean hasSettingName() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public String getSettingName() {
            return settingName_;
        }

        public ByteString getSettingNameBytes() {
            return ByteString.copyFromUtf8(settingName_);
        }
        private void setSettingName(String settingName) {
            settingName.getClass();
            bitField0_ |= 0x00000001;
            settingName_ = settingName;
        }
        private void clearSettingName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            settingName_ = getDefaultInstance().getSettingName();
        }
        private void setSettingNameBytes(ByteString value) {
            settingName_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }
        private String settingName_;
        public static final int VALUE_TYPE_FIELD_NUMBER = 3;

        public boolean hasValueType() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public SettingEntry.ValueType getValueType() {
            SettingEntry.ValueType result = SettingEntry.ValueType.forNumber(valueType_);
            return result == null ? SettingEntry.ValueType.EMPTY : result;
        }
        private void setValueType(SettingEntry.ValueType value) {
            valueType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        private void clearValueType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            valueType_ = 0;
        }
        private int valueType_;
        public static final int STRING_VALUE_FIELD_NUMBER = 4;

        public boolean hasStringValue() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public String getStringValue() {
            return stringValue_;
        }

        public ByteString getStringValueBytes() {
            return ByteString.copyFromUtf8(stringValue_);
        }
        private void setStringValue(String stringValue) {
            stringValue.getClass();
            bitField0_ |= 0x00000004;
            stringValue_ = stringValue;
        }
        private void clearStringValue() {
            bitField0_ = (bitField0_ & ~0x00000004);
            stringValue_ = getDefaultInstance().getStringValue();
        }
        private void setStringValueBytes(ByteString value) {
            stringValue_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }
        private String stringValue_;
        public static final int INT_VALUE_FIELD_NUMBER = 5;

        public boolean hasIntValue() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public int getIntValue() {
            return intValue_;
        }
        private void setIntValue(int value) {
            bitField0_ |= 0x00000008;
            intValue_ = value;
        }
        private void clearIntValue() {
            bitField0_ = (bitField0_ & ~0x00000008);
            intValue_ = 0;
        }
        private int intValue_;
        public static final int BOOL_VALUE_FIELD_NUMBER = 6;

        public boolean hasBoolValue() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public boolean getBoolValue() {
            return boolValue_;
        }
        private void setBoolValue(boolean value) {
            bitField0_ |= 0x00000010;
            boolValue_ = value;
        }
        private void clearBoolValue() {
            bitField0_ = (bitField0_ & ~0x00000010);
            boolValue_ = false;
        }
        private boolean boolValue_;
        public static final int SYSTEM_PROPERTY_FIELD_NUMBER = 7;

        public boolean hasSystemProperty() {
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * <code>optional bool system_property = 7;</code>
         * @return Flag indicating if this is a system property
         */
        public boolean getSystemProperty() {
            return systemProperty_;
        }
        private void setSystemProperty(boolean value) {
            bitField0_ |= 0x00000020;
            systemProperty_ = value;
        }
        private void clearSystemProperty() {
            bitField0_ = (bitField0_ & ~0x00000020);
            systemProperty_ = false;
        }
        private boolean systemProperty_;

        public static SettingEntry parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SettingEntry parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SettingEntry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SettingEntry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SettingEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static SettingEntry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SettingEntry parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SettingEntry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SettingEntry parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SettingEntry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SettingEntry parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SettingEntry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SettingEntry.Builder newBuilder() {
            return (SettingEntry.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static SettingEntry.Builder newBuilder(SettingEntry prototype) {
            return (SettingEntry.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SettingEntry, SettingEntry.Builder> implements
                SettingEntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasSettingName() {
                return instance.hasSettingName();
            }

            public String getSettingName() {
                return instance.getSettingName();
            }

            public ByteString getSettingNameBytes() {
                return instance.getSettingNameBytes();
            }

            public Builder setSettingName(String value) {
                copyOnWrite();
                instance.setSettingName(value);
                return this;
            }

            public Builder clearSettingName() {
                copyOnWrite();
                instance.clearSettingName();
                return this;
            }

            public Builder setSettingNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSettingNameBytes(value);
                return this;
            }
            public boolean hasValueType() {
                return instance.hasValueType();
            }

            public SettingEntry.ValueType getValueType() {
                return instance.getValueType();
            }

            public Builder setValueType(SettingEntry.ValueType value) {
                copyOnWrite();
                instance.setValueType(value);
                return this;
            }

            public Builder clearValueType() {
                copyOnWrite();
                instance.clearValueType();
                return this;
            }
            public boolean hasStringValue() {
                return instance.hasStringValue();
            }

            public String getStringValue() {
                return instance.getStringValue();
            }

            public ByteString getStringValueBytes() {
                return instance.getStringValueBytes();
            }

            public Builder setStringValue(String value) {
                copyOnWrite();
                instance.setStringValue(value);
                return this;
            }

            public Builder clearStringValue() {
                copyOnWrite();
                instance.clearStringValue();
                return this;
            }

            public Builder setStringValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStringValueBytes(value);
                return this;
            }
            public boolean hasIntValue() {
                return instance.hasIntValue();
            }

            public int getIntValue() {
                return instance.getIntValue();
            }

            public Builder setIntValue(int value) {
                copyOnWrite();
                instance.setIntValue(value);
                return this;
            }

            public Builder clearIntValue() {
                copyOnWrite();
                instance.clearIntValue();
                return this;
            }
            public boolean hasBoolValue() {
                return instance.hasBoolValue();
            }

            public boolean getBoolValue() {
                return instance.getBoolValue();
            }

            public Builder setBoolValue(boolean value) {
                copyOnWrite();
                instance.setBoolValue(value);
                return this;
            }

            public Builder clearBoolValue() {
                copyOnWrite();
                instance.clearBoolValue();
                return this;
            }
            public boolean hasSystemProperty() {
                return instance.hasSystemProperty();
            }

            /**
             * <code>optional bool system_property = 7;</code>
             * @return Flag indicating if this is a system property
             */
            public boolean getSystemProperty() {
                return instance.getSystemProperty();
            }

            /**
             * <code>optional bool system_property = 7;</code>
             * @return Instance of the builder for fluent method call chaining.
             */
            public Builder setSystemProperty(boolean value) {
                copyOnWrite();
                instance.setSystemProperty(value);
                return this;
            }

            /**
             * <code>optional bool system_property = 7;</code>
             * @return Instance of the builder for fluent method call chaining.
             */
            public Builder clearSystemProperty() {
                copyOnWrite();
                instance.clearSystemProperty();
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
                    return new SettingEntry();
                }
                case NEW_BUILDER: {
                    return new SettingEntry.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "bitField0_",
                            "settingName_",
                            "valueType_",
                            SettingEntry.ValueType.internalGetVerifier(),
                            "stringValue_",
                            "intValue_",
                            "boolValue_",
                            "systemProperty_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0007\u0006\u0000\u0000\u0000\u0001\u1008"
                                    + "\u0000\u0003\u100c\u0001\u0004\u1008\u0002\u0005\u1004\u0003\u0006"
                                    + "\u1007\u0004\u0007\u1007\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    
                    Parser<SettingEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (SettingEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<SettingEntry>(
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

        private static final SettingEntry DEFAULT_INSTANCE;
        static {
            SettingEntry defaultInstance = new SettingEntry();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SettingEntry.class, defaultInstance);
        }

        public static SettingEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SettingEntry> PARSER;

        public static Parser<SettingEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SettingEntryOrBuilder extends MessageLiteOrBuilder {
        boolean hasSettingName();
        String getSettingName();
        ByteString getSettingNameBytes();
        boolean hasValueType();
        SettingEntry.ValueType getValueType();
        boolean hasStringValue();
        String getStringValue();
        ByteString getStringValueBytes();
        boolean hasIntValue();
        int getIntValue();
        boolean hasBoolValue();
        boolean getBoolValue();
        boolean hasSystemProperty();

        /**
         * <code>optional bool system_property = 7;</code>
         * @return Flag indicating if this is a system property
         */
        boolean getSystemProperty();
    }

}
