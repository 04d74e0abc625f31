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

public final class FavoriteSongEvent extends GeneratedMessageLite<FavoriteSongEvent, FavoriteSongEvent.Builder> implements FavoriteSongEventOrBuilder {
    public static final int ARTISTDNS_FIELD_NUMBER = 4;
    public static final int ARTISTNAME_FIELD_NUMBER = 3;
    public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public static final FavoriteSongEvent DEFAULT_INSTANCE;
    public static volatile Parser<FavoriteSongEvent> PARSER;
    public static final int SONGNAME_FIELD_NUMBER = 5;
    public static final int SONGURL_FIELD_NUMBER = 6;
    public Event baseEvent_;
    public String artistThumb_ = "";
    public String artistName_ = "";
    public String artistDNS_ = "";
    public String songName_ = "";
    public String songURL_ = "";

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public boolean hasBaseEvent() {
        return this.baseEvent_ != null;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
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

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public String getArtistThumb() {
        return this.artistThumb_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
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

    private void clearArtistThumb() {
        this.artistThumb_ = getDefaultInstance().getArtistThumb();
    }

    private void setArtistThumbBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistThumb_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public String getArtistName() {
        return this.artistName_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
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

    private void clearArtistName() {
        this.artistName_ = getDefaultInstance().getArtistName();
    }

    private void setArtistNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public String getArtistDNS() {
        return this.artistDNS_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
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

    private void clearArtistDNS() {
        this.artistDNS_ = getDefaultInstance().getArtistDNS();
    }

    private void setArtistDNSBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.artistDNS_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public String getSongName() {
        return this.songName_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public ByteString getSongNameBytes() {
        return ByteString.copyFromUtf8(this.songName_);
    }

    private void setSongName(String value) {
        if (value != null) {
            this.songName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearSongName() {
        this.songName_ = getDefaultInstance().getSongName();
    }

    private void setSongNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.songName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public String getSongURL() {
        return this.songURL_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
    public ByteString getSongURLBytes() {
        return ByteString.copyFromUtf8(this.songURL_);
    }

    private void setSongURL(String value) {
        if (value != null) {
            this.songURL_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearSongURL() {
        this.songURL_ = getDefaultInstance().getSongURL();
    }

    private void setSongURLBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.songURL_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public static FavoriteSongEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteSongEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteSongEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteSongEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteSongEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FavoriteSongEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FavoriteSongEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteSongEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteSongEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteSongEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteSongEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FavoriteSongEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FavoriteSongEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FavoriteSongEvent, Builder> implements FavoriteSongEventOrBuilder {
        public Builder(Void favoriteSongEventMarker) {
            this();
        }

        public Builder() {
            super(FavoriteSongEvent.DEFAULT_INSTANCE);
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public boolean hasBaseEvent() {
            return ((FavoriteSongEvent) this.instance).hasBaseEvent();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public Event getBaseEvent() {
            return ((FavoriteSongEvent) this.instance).getBaseEvent();
        }

        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setBaseEvent(value);
            return this;
        }

        public Builder setBaseEvent(Event.Builder builderForValue) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setBaseEvent(builderForValue);
            return this;
        }

        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).mergeBaseEvent(value);
            return this;
        }

        public Builder clearBaseEvent() {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).clearBaseEvent();
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public String getArtistThumb() {
            return ((FavoriteSongEvent) this.instance).getArtistThumb();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public ByteString getArtistThumbBytes() {
            return ((FavoriteSongEvent) this.instance).getArtistThumbBytes();
        }

        public Builder setArtistThumb(String value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setArtistThumb(value);
            return this;
        }

        public Builder clearArtistThumb() {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).clearArtistThumb();
            return this;
        }

        public Builder setArtistThumbBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setArtistThumbBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public String getArtistName() {
            return ((FavoriteSongEvent) this.instance).getArtistName();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public ByteString getArtistNameBytes() {
            return ((FavoriteSongEvent) this.instance).getArtistNameBytes();
        }

        public Builder setArtistName(String value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setArtistName(value);
            return this;
        }

        public Builder clearArtistName() {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).clearArtistName();
            return this;
        }

        public Builder setArtistNameBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setArtistNameBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public String getArtistDNS() {
            return ((FavoriteSongEvent) this.instance).getArtistDNS();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public ByteString getArtistDNSBytes() {
            return ((FavoriteSongEvent) this.instance).getArtistDNSBytes();
        }

        public Builder setArtistDNS(String value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setArtistDNS(value);
            return this;
        }

        public Builder clearArtistDNS() {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).clearArtistDNS();
            return this;
        }

        public Builder setArtistDNSBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setArtistDNSBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public String getSongName() {
            return ((FavoriteSongEvent) this.instance).getSongName();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public ByteString getSongNameBytes() {
            return ((FavoriteSongEvent) this.instance).getSongNameBytes();
        }

        public Builder setSongName(String value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setSongName(value);
            return this;
        }

        public Builder clearSongName() {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).clearSongName();
            return this;
        }

        public Builder setSongNameBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setSongNameBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public String getSongURL() {
            return ((FavoriteSongEvent) this.instance).getSongURL();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.FavoriteSongEventOrBuilder
        public ByteString getSongURLBytes() {
            return ((FavoriteSongEvent) this.instance).getSongURLBytes();
        }

        public Builder setSongURL(String value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setSongURL(value);
            return this;
        }

        public Builder clearSongURL() {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).clearSongURL();
            return this;
        }

        public Builder setSongURLBytes(ByteString value) {
            copyOnWrite();
            ((FavoriteSongEvent) this.instance).setSongURLBytes(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FavoriteSongEvent();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"baseEvent_", "artistThumb_", "artistName_", "artistDNS_", "songName_", "songURL_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", objects);
            case NEW_BUILDER:
                return new Builder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FavoriteSongEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FavoriteSongEvent.class) {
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
        FavoriteSongEvent defaultInstance = new FavoriteSongEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FavoriteSongEvent.class, defaultInstance);
    }

    public static FavoriteSongEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FavoriteSongEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
