package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public  final class Region extends
        GeneratedMessageLite<Region, Region.Builder> implements
        RegionOrBuilder {
    public Region() {
        locales_ = emptyProtobufList();
    }
    public static final int ID_FIELD_NUMBER = 1;
    public int iD_;
    @Override
    public int getID() {
        return iD_;
    }
    private void setID(int value) {

        iD_ = value;
    }
    private void clearID() {

        iD_ = 0;
    }

    public static final int SID_FIELD_NUMBER = 2;
    public String sID_ = "";
    @Override
    public String getSID() {
        return sID_;
    }
    @Override
    public ByteString
    getSIDBytes() {
        return ByteString.copyFromUtf8(sID_);
    }
    private void setSID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sID_ = value;
    }
    private void clearSID() {

        sID_ = getDefaultInstance().getSID();
    }
    private void setSIDBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        sID_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 3;
    public String name_ = "";
    @Override
    public String getName() {
        return name_;
    }
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int LOCALES_FIELD_NUMBER = 4;
    public Internal.ProtobufList<String> locales_;
    @Override
    public List<String>
    getLocalesList() {
        return locales_;
    }
    @Override
    public int getLocalesCount() {
        return locales_.size();
    }
    @Override
    public String getLocales(int index) {
        return locales_.get(index);
    }
    @Override
    public ByteString
    getLocalesBytes(int index) {
        return ByteString.copyFromUtf8(locales_.get(index));
    }
    private void ensureLocalesIsMutable() {
        if (!locales_.isModifiable()) {
            locales_ =
                    GeneratedMessageLite.mutableCopy(locales_);
        }
    }
    private void setLocales(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLocalesIsMutable();
        locales_.set(index, value);
    }
    private void addLocales(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLocalesIsMutable();
        locales_.add(value);
    }
    private void addAllLocales(
            Iterable<String> values) {
        ensureLocalesIsMutable();
        AbstractMessageLite.addAll(
                values, locales_);
    }
    private void clearLocales() {
        locales_ = emptyProtobufList();
    }
    private void addLocalesBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensureLocalesIsMutable();
        locales_.add(value.toStringUtf8());
    }

    public static Region parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Region parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Region parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Region parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Region parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Region parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Region parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Region parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Region parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Region parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Region parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Region parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Region prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Region, Builder> implements
            RegionOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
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

        @Override
        public String getSID() {
            return instance.getSID();
        }
        @Override
        public ByteString
        getSIDBytes() {
            return instance.getSIDBytes();
        }
        public Builder setSID(
                String value) {
            copyOnWrite();
            instance.setSID(value);
            return this;
        }
        public Builder clearSID() {
            copyOnWrite();
            instance.clearSID();
            return this;
        }
        public Builder setSIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSIDBytes(value);
            return this;
        }

        @Override
        public String getName() {
            return instance.getName();
        }
        @Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        @Override
        public List<String>
        getLocalesList() {
            return Collections.unmodifiableList(
                    instance.getLocalesList());
        }
        @Override
        public int getLocalesCount() {
            return instance.getLocalesCount();
        }
        @Override
        public String getLocales(int index) {
            return instance.getLocales(index);
        }
        @Override
        public ByteString
        getLocalesBytes(int index) {
            return instance.getLocalesBytes(index);
        }
        public Builder setLocales(
                int index, String value) {
            copyOnWrite();
            instance.setLocales(index, value);
            return this;
        }
        public Builder addLocales(
                String value) {
            copyOnWrite();
            instance.addLocales(value);
            return this;
        }
        public Builder addAllLocales(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllLocales(values);
            return this;
        }
        public Builder clearLocales() {
            copyOnWrite();
            instance.clearLocales();
            return this;
        }
        public Builder addLocalesBytes(
                ByteString value) {
            copyOnWrite();
            instance.addLocalesBytes(value);
            return this;
        }

    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Region();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are looked up reflectively by the runtime schema
                Object[] objects = new Object[] {
                        "iD_",
                        "sID_",
                        "name_",
                        "locales_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u000b" +
                                "\u0002\u0208\u0003\u0208\u0004\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking
                Parser<Region> parser = PARSER;
                if (parser == null) {
                    synchronized (Region.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Region>(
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

    public static final Region DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Region();
        GeneratedMessageLite.registerDefaultInstance(
                Region.class, DEFAULT_INSTANCE);
    }

    public static Region getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Region> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static volatile Parser<Region> PARSER;
}
