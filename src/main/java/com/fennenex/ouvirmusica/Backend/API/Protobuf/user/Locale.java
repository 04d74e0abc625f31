package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Locale extends
        GeneratedMessageLite<Locale, Locale.Builder> implements
        LocaleOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public int iD_;
    @java.lang.Override
    public int getID() {
        return iD_;
    }
    private void setID(int value) {

        iD_ = value;
    }
    private void clearID() {

        iD_ = 0;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 2;
    public java.lang.String language_ = "";
    @java.lang.Override
    public java.lang.String getLanguage() {
        return language_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
    getLanguageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
            java.lang.String value) {
        if (value == null) {
            throw null;
        }

        language_ = value;
    }
    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();

    }

    public static final int LOCALE_FIELD_NUMBER = 3;
    public java.lang.String locale_ = "";
    @java.lang.Override
    public java.lang.String getLocale() {
        return locale_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
    getLocaleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(locale_);
    }
    private void setLocale(
            java.lang.String value) {
        if (value == null) {
            throw null;
        }

        locale_ = value;
    }
    private void clearLocale() {

        locale_ = getDefaultInstance().getLocale();
    }
    private void setLocaleBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        locale_ = value.toStringUtf8();

    }

    public static Locale parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Locale parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Locale parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Locale parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Locale parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Locale parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Locale parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Locale parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Locale parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Locale parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Locale parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Locale parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Locale prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Locale, Builder> implements
            LocaleOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.user.Locale.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getID() {
            return instance.getID();
        }
        public Builder setID(int value) {
            copyOnWrite();
            instance.setID(value);
            return this;
        }
        public Builder clearID() {
            copyOnWrite();
            instance.clearID();
            return this;
        }

        @java.lang.Override
        public java.lang.String getLanguage() {
            return instance.getLanguage();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLanguageBytes() {
            return instance.getLanguageBytes();
        }
        public Builder setLanguage(
                java.lang.String value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }
        public Builder setLanguageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLanguageBytes(value);
            return this;
        }

        @java.lang.Override
        public java.lang.String getLocale() {
            return instance.getLocale();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLocaleBytes() {
            return instance.getLocaleBytes();
        }
        public Builder setLocale(
                java.lang.String value) {
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }
        public Builder clearLocale() {
            copyOnWrite();
            instance.clearLocale();
            return this;
        }
        public Builder setLocaleBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLocaleBytes(value);
            return this;
        }

    }
    // Lite runtime hook: creates instances and builders, describes the fields and supplies the parser
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Locale();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "iD_",
                        "language_",
                        "locale_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u0208" +
                                "\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Locale> parser = PARSER;
                if (parser == null) {
                    synchronized (Locale.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Locale>(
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


    public static final Locale DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Locale();
        GeneratedMessageLite.registerDefaultInstance(Locale.class, DEFAULT_INSTANCE);
    }

    public static Locale getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Locale> PARSER;

    public static com.google.protobuf.Parser<Locale> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
