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

public final class RevisionTranslationEvent extends GeneratedMessageLite<RevisionTranslationEvent, RevisionTranslationEvent.Builder> implements RevisionTranslationEventOrBuilder {
    public static final int ARTISTDNS_FIELD_NUMBER = 4;
    public static final int ARTISTNAME_FIELD_NUMBER = 3;
    public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public static final RevisionTranslationEvent DEFAULT_INSTANCE = new RevisionTranslationEvent();
    public static volatile Parser<RevisionTranslationEvent> PARSER = null;
    public static final int SONGNAME_FIELD_NUMBER = 5;
    public static final int SONGURL_FIELD_NUMBER = 6;
    public String artistDNS_ = "";
    public String artistName_ = "";
    public String artistThumb_ = "";
    public Event baseEvent_;
    public String songName_ = "";
    public String songURL_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<RevisionTranslationEvent, RevisionTranslationEvent.Builder> implements RevisionTranslationEventOrBuilder {
        public /* synthetic */ Builder(Void unused) {
            this();
        }

        public Builder clearArtistDNS() {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).clearArtistDNS();
            return this;
        }

        public Builder clearArtistName() {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).clearArtistName();
            return this;
        }

        public Builder clearArtistThumb() {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).clearArtistThumb();
            return this;
        }

        public Builder clearBaseEvent() {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).clearBaseEvent();
            return this;
        }

        public Builder clearSongName() {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).clearSongName();
            return this;
        }

        public Builder clearSongURL() {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).clearSongURL();
            return this;
        }

        public String getArtistDNS() {
            return this.instance.getArtistDNS();
        }

        public ByteString getArtistDNSBytes() {
            return this.instance.getArtistDNSBytes();
        }

        public String getArtistName() {
            return this.instance.getArtistName();
        }

        public ByteString getArtistNameBytes() {
            return this.instance.getArtistNameBytes();
        }

        public String getArtistThumb() {
            return this.instance.getArtistThumb();
        }

        public ByteString getArtistThumbBytes() {
            return this.instance.getArtistThumbBytes();
        }

        public Event getBaseEvent() {
            return this.instance.getBaseEvent();
        }

        public String getSongName() {
            return this.instance.getSongName();
        }

        public ByteString getSongNameBytes() {
            return this.instance.getSongNameBytes();
        }

        public String getSongURL() {
            return this.instance.getSongURL();
        }

        public ByteString getSongURLBytes() {
            return this.instance.getSongURLBytes();
        }

        public boolean hasBaseEvent() {
            return this.instance.hasBaseEvent();
        }

        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).mergeBaseEvent(value);
            return this;
        }

        public Builder setArtistDNS(String value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setArtistDNS(value);
            return this;
        }

        public Builder setArtistDNSBytes(ByteString value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setArtistDNSBytes(value);
            return this;
        }

        public Builder setArtistName(String value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setArtistName(value);
            return this;
        }

        public Builder setArtistNameBytes(ByteString value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setArtistNameBytes(value);
            return this;
        }

        public Builder setArtistThumb(String value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setArtistThumb(value);
            return this;
        }

        public Builder setArtistThumbBytes(ByteString value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setArtistThumbBytes(value);
            return this;
        }

        public Builder setBaseEvent(Event.Builder builderForValue) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setBaseEvent(builderForValue);
            return this;
        }

        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setBaseEvent(value);
            return this;
        }

        public Builder setSongName(String value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setSongName(value);
            return this;
        }

        public Builder setSongNameBytes(ByteString value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setSongNameBytes(value);
            return this;
        }

        public Builder setSongURL(String value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setSongURL(value);
            return this;
        }

        public Builder setSongURLBytes(ByteString value) {
            copyOnWrite();
            ((RevisionTranslationEvent) this.instance).setSongURLBytes(value);
            return this;
        }

        public Builder() {
            super(RevisionTranslationEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(RevisionTranslationEvent.class, DEFAULT_INSTANCE);
    }

    private void clearArtistDNS() {
        this.artistDNS_ = getDefaultInstance().getArtistDNS();
    }

    private void clearArtistName() {
        this.artistName_ = getDefaultInstance().getArtistName();
    }

    private void clearArtistThumb() {
        this.artistThumb_ = getDefaultInstance().getArtistThumb();
    }

    private void clearBaseEvent() {
        this.baseEvent_ = null;
    }

    private void clearSongName() {
        this.songName_ = getDefaultInstance().getSongName();
    }

    private void clearSongURL() {
        this.songURL_ = getDefaultInstance().getSongURL();
    }

    public static RevisionTranslationEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBaseEvent(Event value) {
        if (value != null) {
            Event event = this.baseEvent_;
            if (event == null || event == Event.getDefaultInstance()) {
                this.baseEvent_ = value;
                return;
            } else {
                this.baseEvent_ = Event.newBuilder(this.baseEvent_).mergeFrom(value).buildPartial();
                return;
            }
        }
        throw null;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RevisionTranslationEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RevisionTranslationEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<RevisionTranslationEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setArtistDNS(String value) {
        if (value != null) {
            this.artistDNS_ = value;
            return;
        }
        throw null;
    }

    private void setArtistDNSBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistDNS_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setArtistName(String value) {
        if (value != null) {
            this.artistName_ = value;
            return;
        }
        throw null;
    }

    private void setArtistNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistName_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setArtistThumb(String value) {
        if (value != null) {
            this.artistThumb_ = value;
            return;
        }
        throw null;
    }

    private void setArtistThumbBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistThumb_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setBaseEvent(Event value) {
        if (value != null) {
            this.baseEvent_ = value;
            return;
        }
        throw null;
    }

    private void setSongName(String value) {
        if (value != null) {
            this.songName_ = value;
            return;
        }
        throw null;
    }

    private void setSongNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.songName_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setSongURL(String value) {
        if (value != null) {
            this.songURL_ = value;
            return;
        }
        throw null;
    }

    private void setSongURLBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.songURL_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RevisionTranslationEvent();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"baseEvent_", "artistThumb_", "artistName_", "artistDNS_", "songName_", "songURL_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RevisionTranslationEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (RevisionTranslationEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getArtistDNS() {
        return this.artistDNS_;
    }

    public ByteString getArtistDNSBytes() {
        return ByteString.copyFromUtf8(this.artistDNS_);
    }

    public String getArtistName() {
        return this.artistName_;
    }

    public ByteString getArtistNameBytes() {
        return ByteString.copyFromUtf8(this.artistName_);
    }

    public String getArtistThumb() {
        return this.artistThumb_;
    }

    public ByteString getArtistThumbBytes() {
        return ByteString.copyFromUtf8(this.artistThumb_);
    }

    public Event getBaseEvent() {
        Event event = this.baseEvent_;
        return event == null ? Event.getDefaultInstance() : event;
    }

    public String getSongName() {
        return this.songName_;
    }

    public ByteString getSongNameBytes() {
        return ByteString.copyFromUtf8(this.songName_);
    }

    public String getSongURL() {
        return this.songURL_;
    }

    public ByteString getSongURLBytes() {
        return ByteString.copyFromUtf8(this.songURL_);
    }

    public boolean hasBaseEvent() {
        return this.baseEvent_ != null;
    }

    public static Builder newBuilder(RevisionTranslationEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RevisionTranslationEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RevisionTranslationEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RevisionTranslationEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setBaseEvent(Event.Builder builderForValue) {
        this.baseEvent_ = builderForValue.build();
    }

    public static RevisionTranslationEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RevisionTranslationEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RevisionTranslationEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RevisionTranslationEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RevisionTranslationEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RevisionTranslationEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RevisionTranslationEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
