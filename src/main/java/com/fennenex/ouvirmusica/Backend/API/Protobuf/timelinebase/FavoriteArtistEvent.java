package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FavoriteArtistEvent extends GeneratedMessageLite<FavoriteArtistEvent, FavoriteArtistEvent.Builder> implements FavoriteArtistEventOrBuilder {
    public static final int ARTISTDNS_FIELD_NUMBER = 4;
    public static final int ARTISTNAME_FIELD_NUMBER = 3;
    public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public static final FavoriteArtistEvent DEFAULT_INSTANCE = new FavoriteArtistEvent();
    public static volatile Parser<FavoriteArtistEvent> PARSER;
    public String artistDNS_ = "";
    public String artistName_ = "";
    public String artistThumb_ = "";
    public Event baseEvent_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteArtistEvent, Builder> implements FavoriteArtistEventOrBuilder {
        public Builder() {
            super(FavoriteArtistEvent.DEFAULT_INSTANCE);
        }

        public boolean hasBaseEvent() {
            return this.instance.hasBaseEvent();
        }

        public Event getBaseEvent() {
            return this.instance.getBaseEvent();
        }

        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setBaseEvent(value);
            return this;
        }

        public Builder setBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setBaseEvent(builderForValue);
            return this;
        }

        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).mergeBaseEvent(value);
            return this;
        }

        public Builder clearBaseEvent() {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).clearBaseEvent();
            return this;
        }

        public String getArtistThumb() {
            return this.instance.getArtistThumb();
        }

        public ByteString getArtistThumbBytes() {
            return this.instance.getArtistThumbBytes();
        }

        public Builder setArtistThumb(String value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setArtistThumb(value);
            return this;
        }

        public Builder setArtistThumbBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setArtistThumbBytes(value);
            return this;
        }

        public Builder clearArtistThumb() {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).clearArtistThumb();
            return this;
        }

        public String getArtistName() {
            return this.instance.getArtistName();
        }

        public ByteString getArtistNameBytes() {
            return this.instance.getArtistNameBytes();
        }

        public Builder setArtistName(String value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setArtistName(value);
            return this;
        }

        public Builder setArtistNameBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setArtistNameBytes(value);
            return this;
        }

        public Builder clearArtistName() {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).clearArtistName();
            return this;
        }

        public String getArtistDNS() {
            return this.instance.getArtistDNS();
        }

        public ByteString getArtistDNSBytes() {
            return this.instance.getArtistDNSBytes();
        }

        public Builder setArtistDNS(String value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setArtistDNS(value);
            return this;
        }

        public Builder setArtistDNSBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).setArtistDNSBytes(value);
            return this;
        }

        public Builder clearArtistDNS() {
            copyOnWrite();
            ((FavoriteArtistEvent) this.instance).clearArtistDNS();
            return this;
        }
    }

    public boolean hasBaseEvent() {
        return this.baseEvent_ != null;
    }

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

    private void setBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.Builder builderForValue) {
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

    public String getArtistThumb() {
        return this.artistThumb_;
    }

    public ByteString getArtistThumbBytes() {
        return ByteString.copyFromUtf8(this.artistThumb_);
    }

    private void setArtistThumb(String value) {
        if (value != null) {
            this.artistThumb_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setArtistThumbBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistThumb_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearArtistThumb() {
        this.artistThumb_ = getDefaultInstance().getArtistThumb();
    }

    public String getArtistName() {
        return this.artistName_;
    }

    public ByteString getArtistNameBytes() {
        return ByteString.copyFromUtf8(this.artistName_);
    }

    private void setArtistName(String value) {
        if (value != null) {
            this.artistName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setArtistNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearArtistName() {
        this.artistName_ = getDefaultInstance().getArtistName();
    }

    public String getArtistDNS() {
        return this.artistDNS_;
    }

    public ByteString getArtistDNSBytes() {
        return ByteString.copyFromUtf8(this.artistDNS_);
    }

    private void setArtistDNS(String value) {
        if (value != null) {
            this.artistDNS_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setArtistDNSBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistDNS_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearArtistDNS() {
        this.artistDNS_ = getDefaultInstance().getArtistDNS();
    }

    public static FavoriteArtistEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteArtistEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteArtistEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteArtistEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteArtistEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteArtistEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteArtistEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteArtistEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteArtistEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteArtistEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteArtistEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteArtistEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FavoriteArtistEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FavoriteArtistEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"baseEvent_", "artistThumb_", "artistName_", "artistDNS_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FavoriteArtistEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FavoriteArtistEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FavoriteArtistEvent>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FavoriteArtistEvent.class, DEFAULT_INSTANCE);
    }

    public static FavoriteArtistEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FavoriteArtistEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
