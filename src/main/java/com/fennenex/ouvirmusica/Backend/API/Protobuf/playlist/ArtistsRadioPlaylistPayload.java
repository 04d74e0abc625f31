package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class ArtistsRadioPlaylistPayload extends GeneratedMessageLite<ArtistsRadioPlaylistPayload, ArtistsRadioPlaylistPayload.Builder> implements ArtistsRadioPlaylistPayloadOrBuilder {
    public static final int DNSES_FIELD_NUMBER = 1;

    public static final ArtistsRadioPlaylistPayload DEFAULT_INSTANCE;
    public static volatile Parser<ArtistsRadioPlaylistPayload> PARSER;
    public Internal.ProtobufList<String> dnses_;

    public ArtistsRadioPlaylistPayload() {
        dnses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllDnses(Iterable<String> values) {
        this.ensureDnsesIsMutable();
        addAll(values, this.dnses_);
    }

    private void addDnses(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureDnsesIsMutable();
            this.dnses_.add(value);
        }
    }

    private void addDnsesBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            checkByteStringIsUtf8(value);
            this.ensureDnsesIsMutable();
            this.dnses_.add(value.toStringUtf8());
        }
    }

    private void clearDnses() {
        this.dnses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureDnsesIsMutable() {
        if (!this.dnses_.isModifiable()) {
            this.dnses_ = mutableCopy(this.dnses_);
        }

    }

    public static ArtistsRadioPlaylistPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ArtistsRadioPlaylistPayload.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ArtistsRadioPlaylistPayload.Builder newBuilder(ArtistsRadioPlaylistPayload payload) {
        return DEFAULT_INSTANCE.createBuilder(payload);
    }

    public static ArtistsRadioPlaylistPayload parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static ArtistsRadioPlaylistPayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ArtistsRadioPlaylistPayload parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<ArtistsRadioPlaylistPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDnses(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureDnsesIsMutable();
            this.dnses_.set(index, value);
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new ArtistsRadioPlaylistPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"dnses_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ArtistsRadioPlaylistPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getDnses(int index) {
        return (String)this.dnses_.get(index);
    }

    public ByteString getDnsesBytes(int index) {
        return ByteString.copyFromUtf8((String)this.dnses_.get(index));
    }

    public int getDnsesCount() {
        return this.dnses_.size();
    }

    public List<String> getDnsesList() {
        return this.dnses_;
    }

    static {
        ArtistsRadioPlaylistPayload defaultInstance = new ArtistsRadioPlaylistPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ArtistsRadioPlaylistPayload.class, defaultInstance);
    }

    /**
     * Protobuf type {@code ArtistsRadioPlaylistPayload}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ArtistsRadioPlaylistPayload, Builder> implements ArtistsRadioPlaylistPayloadOrBuilder {
        public Builder() {
            super(ArtistsRadioPlaylistPayload.DEFAULT_INSTANCE);
        }

        public Builder addAllDnses(Iterable<String> values) {
            this.copyOnWrite();
            ((ArtistsRadioPlaylistPayload)this.instance).addAllDnses(values);
            return this;
        }

        public Builder addDnses(String value) {
            this.copyOnWrite();
            ((ArtistsRadioPlaylistPayload)this.instance).addDnses(value);
            return this;
        }

        public Builder addDnsesBytes(ByteString value) {
            this.copyOnWrite();
            ((ArtistsRadioPlaylistPayload)this.instance).addDnsesBytes(value);
            return this;
        }

        public Builder clearDnses() {
            this.copyOnWrite();
            ((ArtistsRadioPlaylistPayload)this.instance).clearDnses();
            return this;
        }

        public String getDnses(int index) {
            return ((ArtistsRadioPlaylistPayload)this.instance).getDnses(index);
        }

        public ByteString getDnsesBytes(int index) {
            return ((ArtistsRadioPlaylistPayload)this.instance).getDnsesBytes(index);
        }

        public int getDnsesCount() {
            return ((ArtistsRadioPlaylistPayload)this.instance).getDnsesCount();
        }

        public List<String> getDnsesList() {
            return Collections.unmodifiableList(((ArtistsRadioPlaylistPayload)this.instance).getDnsesList());
        }

        public Builder setDnses(int index, String value) {
            this.copyOnWrite();
            ((ArtistsRadioPlaylistPayload)this.instance).setDnses(index, value);
            return this;
        }
    }
}
