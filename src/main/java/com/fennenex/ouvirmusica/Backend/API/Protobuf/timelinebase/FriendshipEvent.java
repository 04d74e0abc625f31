package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class FriendshipEvent extends GeneratedMessageLite<FriendshipEvent, FriendshipEvent.Builder> implements FriendshipEventOrBuilder {
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public static final FriendshipEvent DEFAULT_INSTANCE;
    public static volatile Parser<FriendshipEvent> PARSER;
    public Event baseEvent_;

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FriendshipEventOrBuilder
    public boolean hasBaseEvent() {
        return this.baseEvent_ != null;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FriendshipEventOrBuilder
    public Event getBaseEvent() {
        Event event = this.baseEvent_;
        return event == null ? Event.getDefaultInstance() : event;
    }

    private void setBaseEvent(Event value) {
        if (value != null) {
            this.baseEvent_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setBaseEvent(Event.Builder builderForValue) {
        this.baseEvent_ = builderForValue.build();
    }

    private void mergeBaseEvent(Event value) {
        if (value != null) {
            Event event = this.baseEvent_;
            if (event == null || event == Event.getDefaultInstance()) {
                this.baseEvent_ = value;
            } else {
                this.baseEvent_ = Event.newBuilder(this.baseEvent_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void clearBaseEvent() {
        this.baseEvent_ = null;
    }

    public static FriendshipEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendshipEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendshipEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendshipEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendshipEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendshipEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendshipEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendshipEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendshipEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendshipEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendshipEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendshipEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FriendshipEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FriendshipEvent, Builder> implements FriendshipEventOrBuilder {
        public Builder(Void friendshipEventMarker) {
            this();
        }

        public Builder() {
            super(FriendshipEvent.DEFAULT_INSTANCE);
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FriendshipEventOrBuilder
        public boolean hasBaseEvent() {
            return ((FriendshipEvent) this.instance).hasBaseEvent();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FriendshipEventOrBuilder
        public Event getBaseEvent() {
            return ((FriendshipEvent) this.instance).getBaseEvent();
        }

        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            ((FriendshipEvent) this.instance).setBaseEvent(value);
            return this;
        }

        public Builder setBaseEvent(Event.Builder builderForValue) {
            copyOnWrite();
            ((FriendshipEvent) this.instance).setBaseEvent(builderForValue);
            return this;
        }

        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            ((FriendshipEvent) this.instance).mergeBaseEvent(value);
            return this;
        }

        public Builder clearBaseEvent() {
            copyOnWrite();
            ((FriendshipEvent) this.instance).clearBaseEvent();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FriendshipEvent();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"baseEvent_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            case NEW_BUILDER:
                return new Builder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FriendshipEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendshipEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        FriendshipEvent defaultInstance = new FriendshipEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FriendshipEvent.class, defaultInstance);
    }

    public static FriendshipEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FriendshipEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
