package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class ContribPhotoEvent extends GeneratedMessageLite<ContribPhotoEvent, ContribPhotoEvent.Builder> implements ContribPhotoEventOrBuilder {
    public static final int ARTISTDNS_FIELD_NUMBER = 4;
    public static final int ARTISTNAME_FIELD_NUMBER = 3;
    public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public static final ContribPhotoEvent DEFAULT_INSTANCE = new ContribPhotoEvent();
    public static volatile Parser<ContribPhotoEvent> PARSER = null;
    public static final int TOTALIMAGES_FIELD_NUMBER = 5;
    public String artistDNS_ = "";
    public String artistName_ = "";
    public String artistThumb_ = "";
    public Event baseEvent_;
    public int totalImages_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ContribPhotoEvent.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ContribPhotoEvent, Builder> implements ContribPhotoEventOrBuilder {
        public Builder() {
            super(ContribPhotoEvent.DEFAULT_INSTANCE);
        }

        public Builder clearBaseEvent() {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).clearBaseEvent();
            return this;
        }

        public Builder clearArtistThumb() {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).clearArtistThumb();
            return this;
        }

        public Builder clearArtistName() {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).clearArtistName();
            return this;
        }

        public Builder clearArtistDNS() {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).clearArtistDNS();
            return this;
        }

        public Builder clearTotalImages() {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).clearTotalImages();
            return this;
        }

        public boolean hasBaseEvent() {
            return this.instance.hasBaseEvent();
        }

        public Event getBaseEvent() {
            return this.instance.getBaseEvent();
        }

        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).setBaseEvent(value);
            return this;
        }

        public Builder setBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.Builder builderForValue) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).setBaseEvent(builderForValue);
            return this;
        }

        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).mergeBaseEvent(value);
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
            ((ContribPhotoEvent) this.instance).setArtistThumb(value);
            return this;
        }

        public Builder setArtistThumbBytes(ByteString value) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).setArtistThumbBytes(value);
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
            ((ContribPhotoEvent) this.instance).setArtistName(value);
            return this;
        }

        public Builder setArtistNameBytes(ByteString value) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).setArtistNameBytes(value);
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
            ((ContribPhotoEvent) this.instance).setArtistDNS(value);
            return this;
        }

        public Builder setArtistDNSBytes(ByteString value) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).setArtistDNSBytes(value);
            return this;
        }

        public int getTotalImages() {
            return this.instance.getTotalImages();
        }

        public Builder setTotalImages(int value) {
            copyOnWrite();
            ((ContribPhotoEvent) this.instance).setTotalImages(value);
            return this;
        }
    }

    private void clearBaseEvent() {
        this.baseEvent_ = null;
    }

    public boolean hasBaseEvent() {
        return this.baseEvent_ != null;
    }

    public Event getBaseEvent() {
        return this.baseEvent_ == null ? Event.getDefaultInstance() : this.baseEvent_;
    }

    private void setBaseEvent(Event value) {
        if (value == null) {
            throw null;
        }
        this.baseEvent_ = value;
    }

    private void setBaseEvent(com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.Event.Builder builderForValue) {
        this.baseEvent_ = builderForValue.build();
    }

    private void mergeBaseEvent(Event value) {
        if (value == null) {
            throw null;
        } else if (this.baseEvent_ == null || this.baseEvent_ == Event.getDefaultInstance()) {
            this.baseEvent_ = value;
        } else {
            this.baseEvent_ = Event.newBuilder(this.baseEvent_).mergeFrom(value).buildPartial();
        }
    }

    private void clearArtistThumb() {
        this.artistThumb_ = getDefaultInstance().getArtistThumb();
    }

    public String getArtistThumb() {
        return this.artistThumb_;
    }

    public ByteString getArtistThumbBytes() {
        return ByteString.copyFromUtf8(this.artistThumb_);
    }

    private void setArtistThumb(String value) {
        if (value == null) {
            throw null;
        }
        this.artistThumb_ = value;
    }

    private void setArtistThumbBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.artistThumb_ = value.toStringUtf8();
    }

    private void clearArtistName() {
        this.artistName_ = getDefaultInstance().getArtistName();
    }

    public String getArtistName() {
        return this.artistName_;
    }

    public ByteString getArtistNameBytes() {
        return ByteString.copyFromUtf8(this.artistName_);
    }

    private void setArtistName(String value) {
        if (value == null) {
            throw null;
        }
        this.artistName_ = value;
    }

    private void setArtistNameBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.artistName_ = value.toStringUtf8();
    }

    private void clearArtistDNS() {
        this.artistDNS_ = getDefaultInstance().getArtistDNS();
    }

    public String getArtistDNS() {
        return this.artistDNS_;
    }

    public ByteString getArtistDNSBytes() {
        return ByteString.copyFromUtf8(this.artistDNS_);
    }

    private void setArtistDNS(String value) {
        if (value == null) {
            throw null;
        }
        this.artistDNS_ = value;
    }

    private void setArtistDNSBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.artistDNS_ = value.toStringUtf8();
    }

    private void clearTotalImages() {
        this.totalImages_ = 0;
    }

    public int getTotalImages() {
        return this.totalImages_;
    }

    private void setTotalImages(int value) {
        this.totalImages_ = value;
    }

    public static ContribPhotoEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContribPhotoEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContribPhotoEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContribPhotoEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContribPhotoEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContribPhotoEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContribPhotoEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContribPhotoEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContribPhotoEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ContribPhotoEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContribPhotoEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContribPhotoEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ContribPhotoEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u000b", new Object[]{"baseEvent_", "artistThumb_", "artistName_", "artistDNS_", "totalImages_"});
            case NEW_MUTABLE_INSTANCE:
                return new ContribPhotoEvent();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContribPhotoEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ContribPhotoEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ContribPhotoEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContribPhotoEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
