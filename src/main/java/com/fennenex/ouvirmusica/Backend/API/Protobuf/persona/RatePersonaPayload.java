package com.fennenex.ouvirmusica.Backend.API.Protobuf.persona;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class RatePersonaPayload extends
        GeneratedMessageLite<RatePersonaPayload, RatePersonaPayload.Builder> implements
        RatePersonaPayloadOrBuilder {
    public static final int PLAYS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<GenrePlays> plays_ = emptyProtobufList();
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    @Override
    public List<GenrePlays> getPlaysList() {
        return plays_;
    }
    public List<? extends GenrePlaysOrBuilder> getPlaysOrBuilderList() {
        return plays_;
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    @Override
    public int getPlaysCount() {
        return plays_.size();
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    @Override
    public GenrePlays getPlays(int index) {
        return plays_.get(index);
    }
    public GenrePlaysOrBuilder getPlaysOrBuilder(
            int index) {
        return plays_.get(index);
    }
    private void ensurePlaysIsMutable() {
        if (!plays_.isModifiable()) {
            plays_ =
                    mutableCopy(plays_);
        }
    }

    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void setPlays(
            int index, GenrePlays value) {
        if (value == null) { throw null; }
        ensurePlaysIsMutable();
        plays_.set(index, value);
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void setPlays(
            int index, GenrePlays.Builder builderForValue) {
        ensurePlaysIsMutable();
        plays_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void addPlays(GenrePlays value) {
        if (value == null) { throw null; }
        ensurePlaysIsMutable();
        plays_.add(value);
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void addPlays(
            int index, GenrePlays value) {
        if (value == null) { throw null; }
        ensurePlaysIsMutable();
        plays_.add(index, value);
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void addPlays(
            GenrePlays.Builder builderForValue) {
        ensurePlaysIsMutable();
        plays_.add(builderForValue.build());
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void addPlays(
            int index, GenrePlays.Builder builderForValue) {
        ensurePlaysIsMutable();
        plays_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void addAllPlays(
            Iterable<? extends GenrePlays> values) {
        ensurePlaysIsMutable();
        AbstractMessageLite.addAll(
                values, plays_);
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void clearPlays() {
        plays_ = emptyProtobufList();
    }
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    private void removePlays(int index) {
        ensurePlaysIsMutable();
        plays_.remove(index);
    }

    public static RatePersonaPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RatePersonaPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RatePersonaPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RatePersonaPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RatePersonaPayload parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RatePersonaPayload parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RatePersonaPayload parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RatePersonaPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RatePersonaPayload parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RatePersonaPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RatePersonaPayload parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RatePersonaPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RatePersonaPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RatePersonaPayload}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RatePersonaPayload, Builder> implements
            RatePersonaPayloadOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.persona.RatePersonaPayload.newBuilder()
        public Builder() {
            super(RatePersonaPayload.DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        @Override
        public List<GenrePlays> getPlaysList() {
            return Collections.unmodifiableList(
                    instance.getPlaysList());
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        @Override
        public int getPlaysCount() {
            return instance.getPlaysCount();
        }/**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        @Override
        public GenrePlays getPlays(int index) {
            return instance.getPlays(index);
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder setPlays(
                int index, GenrePlays value) {
            copyOnWrite();
            instance.setPlays(index, value);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder setPlays(
                int index, GenrePlays.Builder builderForValue) {
            copyOnWrite();
            instance.setPlays(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder addPlays(GenrePlays value) {
            copyOnWrite();
            instance.addPlays(value);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder addPlays(
                int index, GenrePlays value) {
            copyOnWrite();
            instance.addPlays(index, value);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder addPlays(
                GenrePlays.Builder builderForValue) {
            copyOnWrite();
            instance.addPlays(builderForValue);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder addPlays(
                int index, GenrePlays.Builder builderForValue) {
            copyOnWrite();
            instance.addPlays(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder addAllPlays(
                Iterable<? extends GenrePlays> values) {
            copyOnWrite();
            instance.addAllPlays(values);
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder clearPlays() {
            copyOnWrite();
            instance.clearPlays();
            return this;
        }
        /**
         * <code>repeated .GenrePlays plays = 1;</code>
         */
        public Builder removePlays(int index) {
            copyOnWrite();
            instance.removePlays(index);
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
                return new RatePersonaPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names plus the encoded schema the runtime uses to parse and serialize
                Object[] objects = {"plays_", GenrePlays.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RatePersonaPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (RatePersonaPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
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



    public static final RatePersonaPayload DEFAULT_INSTANCE;
    static {

        DEFAULT_INSTANCE = new RatePersonaPayload();
        GeneratedMessageLite.registerDefaultInstance(
                RatePersonaPayload.class, DEFAULT_INSTANCE);
    }

    public static RatePersonaPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;    }

    public static volatile Parser<RatePersonaPayload> PARSER;

    public static Parser<RatePersonaPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
