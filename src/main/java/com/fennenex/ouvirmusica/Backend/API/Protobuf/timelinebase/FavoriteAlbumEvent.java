package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code FavoriteAlbumEvent}
 */
public final class FavoriteAlbumEvent extends
        GeneratedMessageLite<FavoriteAlbumEvent, FavoriteAlbumEvent.Builder> implements FavoriteAlbumEventOrBuilder {
    public FavoriteAlbumEvent() {
        artistName_ = "";
        artistDNS_ = "";
        albumName_ = "";
        albumURL_ = "";
        albumThumb_ = "";
    }
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public Event baseEvent_;
    /**
     * <code>Event baseEvent = 1;</code>
     */
    @Override
    public boolean hasBaseEvent() {
        return baseEvent_ != null;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    @Override
    public Event getBaseEvent() {
        return baseEvent_ == null ? Event.getDefaultInstance() : baseEvent_;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void setBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        baseEvent_ = value;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void setBaseEvent(Event.Builder builderForValue) {
        baseEvent_ = builderForValue.build();
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void mergeBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (baseEvent_ != null &&
                baseEvent_ != Event.getDefaultInstance()) {
            baseEvent_ =
                    Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
        } else {
            baseEvent_ = value;
        }
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void clearBaseEvent() {  baseEvent_ = null;
    }

    public static final int ARTISTNAME_FIELD_NUMBER = 2;
    public String artistName_;
    /**
     * <code>string artistName = 2;</code>
     */
    @Override
    public String getArtistName() {
        return artistName_;
    }
    /**
     * <code>string artistName = 2;</code>
     */
    @Override
    public ByteString
    getArtistNameBytes() {
        return ByteString.copyFromUtf8(artistName_);
    }
    /**
     * <code>string artistName = 2;</code>
     */
    private void setArtistName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        artistName_ = value;
    }
    /**
     * <code>string artistName = 2;</code>
     */
    private void clearArtistName() {

        artistName_ = getDefaultInstance().getArtistName();
    }
    /**
     * <code>string artistName = 2;</code>
     */
    private void setArtistNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        artistName_ = value.toStringUtf8();
    }

    public static final int ARTISTDNS_FIELD_NUMBER = 3;
    public String artistDNS_;
    /**
     * <code>string artistDNS = 3;</code>
     */
    @Override
    public String getArtistDNS() {
        return artistDNS_;
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    @Override
    public ByteString
    getArtistDNSBytes() {
        return ByteString.copyFromUtf8(artistDNS_);
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    private void setArtistDNS(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        artistDNS_ = value;
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    private void clearArtistDNS() {

        artistDNS_ = getDefaultInstance().getArtistDNS();
    }
    /**
     * <code>string artistDNS = 3;</code>
     */
    private void setArtistDNSBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        artistDNS_ = value.toStringUtf8();
    }

    public static final int ALBUMNAME_FIELD_NUMBER = 4;
    public String albumName_;
    /**
     * <code>string albumName = 4;</code>
     */
    @Override
    public String getAlbumName() {
        return albumName_;
    }
    /**
     * <code>string albumName = 4;</code>
     */
    @Override
    public ByteString
    getAlbumNameBytes() {
        return ByteString.copyFromUtf8(albumName_);
    }
    /**
     * <code>string albumName = 4;</code>
     */
    private void setAlbumName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        albumName_ = value;
    }
    /**
     * <code>string albumName = 4;</code>
     */
    private void clearAlbumName() {

        albumName_ = getDefaultInstance().getAlbumName();
    }
    /**
     * <code>string albumName = 4;</code>
     */
    private void setAlbumNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        albumName_ = value.toStringUtf8();
    }

    public static final int ALBUMURL_FIELD_NUMBER = 5;
    public String albumURL_;
    /**
     * <code>string albumURL = 5;</code>
     */
    @Override
    public String getAlbumURL() {
        return albumURL_;
    }
    /**
     * <code>string albumURL = 5;</code>
     */
    @Override
    public ByteString
    getAlbumURLBytes() {
        return ByteString.copyFromUtf8(albumURL_);
    }
    /**
     * <code>string albumURL = 5;</code>
     */
    private void setAlbumURL(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        albumURL_ = value;
    }
    /**
     * <code>string albumURL = 5;</code>
     */
    private void clearAlbumURL() {

        albumURL_ = getDefaultInstance().getAlbumURL();
    }
    /**
     * <code>string albumURL = 5;</code>
     */
    private void setAlbumURLBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        albumURL_ = value.toStringUtf8();
    }

    public static final int ALBUMTHUMB_FIELD_NUMBER = 6;
    public String albumThumb_;
    /**
     * <code>string albumThumb = 6;</code>
     */
    @Override
    public String getAlbumThumb() {
        return albumThumb_;
    }
    /**
     * <code>string albumThumb = 6;</code>
     */
    @Override
    public ByteString
    getAlbumThumbBytes() {
        return ByteString.copyFromUtf8(albumThumb_);
    }
    /**
     * <code>string albumThumb = 6;</code>
     */
    private void setAlbumThumb(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        albumThumb_ = value;
    }
    /**
     * <code>string albumThumb = 6;</code>
     */
    private void clearAlbumThumb() {

        albumThumb_ = getDefaultInstance().getAlbumThumb();
    }
    /**
     * <code>string albumThumb = 6;</code>
     */
    private void setAlbumThumbBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        albumThumb_ = value.toStringUtf8();
    }

    public static FavoriteAlbumEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FavoriteAlbumEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteAlbumEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FavoriteAlbumEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteAlbumEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FavoriteAlbumEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteAlbumEvent parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteAlbumEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteAlbumEvent parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteAlbumEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteAlbumEvent parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteAlbumEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FavoriteAlbumEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FavoriteAlbumEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FavoriteAlbumEvent, Builder>
            implements FavoriteAlbumEventOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>Event baseEvent = 1;</code>
         */
        @Override
        public boolean hasBaseEvent() {
            return instance.hasBaseEvent();
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        @Override
        public Event getBaseEvent() {
            return instance.getBaseEvent();
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            instance.setBaseEvent(value);
            return this;
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder setBaseEvent(
                Event.Builder builderForValue) {
            copyOnWrite();
            instance.setBaseEvent(builderForValue);
            return this;
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            instance.mergeBaseEvent(value);
            return this;
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder clearBaseEvent() {
            copyOnWrite();
            instance.clearBaseEvent();
            return this;
        }

        /**
         * <code>string artistName = 2;</code>
         */
        @Override
        public String getArtistName() {
            return instance.getArtistName();
        }
        /**
         * <code>string artistName = 2;</code>
         */
        @Override
        public ByteString
        getArtistNameBytes() {
            return instance.getArtistNameBytes();
        }
        /**
         * <code>string artistName = 2;</code>
         */
        public Builder setArtistName(
                String value) {
            copyOnWrite();
            instance.setArtistName(value);
            return this;
        }
        /**
         * <code>string artistName = 2;</code>
         */
        public Builder clearArtistName() {
            copyOnWrite();
            instance.clearArtistName();
            return this;
        }
        /**
         * <code>string artistName = 2;</code>
         */
        public Builder setArtistNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setArtistNameBytes(value);
            return this;
        }

        /**
         * <code>string artistDNS = 3;</code>
         */
        @Override
        public String getArtistDNS() {
            return instance.getArtistDNS();
        }
        /**
         * <code>string artistDNS = 3;</code>
         */
        @Override
        public ByteString
        getArtistDNSBytes() {
            return instance.getArtistDNSBytes();
        }
        /**
         * <code>string artistDNS = 3;</code>
         */
        public Builder setArtistDNS(
                String value) {
            copyOnWrite();
            instance.setArtistDNS(value);
            return this;
        }
        /**
         * <code>string artistDNS = 3;</code>
         */
        public Builder clearArtistDNS() {
            copyOnWrite();
            instance.clearArtistDNS();
            return this;
        }
        /**
         * <code>string artistDNS = 3;</code>
         */
        public Builder setArtistDNSBytes(
                ByteString value) {
            copyOnWrite();
            instance.setArtistDNSBytes(value);
            return this;
        }

        /**
         * <code>string albumName = 4;</code>
         */
        @Override
        public String getAlbumName() {
            return instance.getAlbumName();
        }
        /**
         * <code>string albumName = 4;</code>
         */
        @Override
        public ByteString
        getAlbumNameBytes() {
            return instance.getAlbumNameBytes();
        }
        /**
         * <code>string albumName = 4;</code>
         */
        public Builder setAlbumName(
                String value) {
            copyOnWrite();
            instance.setAlbumName(value);
            return this;
        }
        /**
         * <code>string albumName = 4;</code>
         */
        public Builder clearAlbumName() {
            copyOnWrite();
            instance.clearAlbumName();
            return this;
        }
        /**
         * <code>string albumName = 4;</code>
         */
        public Builder setAlbumNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAlbumNameBytes(value);
            return this;
        }

        /**
         * <code>string albumURL = 5;</code>
         */
        @Override
        public String getAlbumURL() {
            return instance.getAlbumURL();
        }
        /**
         * <code>string albumURL = 5;</code>
         */
        @Override
        public ByteString
        getAlbumURLBytes() {
            return instance.getAlbumURLBytes();
        }
        /**
         * <code>string albumURL = 5;</code>
         */
        public Builder setAlbumURL(
                String value) {
            copyOnWrite();
            instance.setAlbumURL(value);
            return this;
        }
        /**
         * <code>string albumURL = 5;</code>
         */
        public Builder clearAlbumURL() {
            copyOnWrite();
            instance.clearAlbumURL();
            return this;
        }
        /**
         * <code>string albumURL = 5;</code>
         */
        public Builder setAlbumURLBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAlbumURLBytes(value);
            return this;
        }

        /**
         * <code>string albumThumb = 6;</code>
         */
        @Override
        public String getAlbumThumb() {
            return instance.getAlbumThumb();
        }
        /**
         * <code>string albumThumb = 6;</code>
         */
        @Override
        public ByteString
        getAlbumThumbBytes() {
            return instance.getAlbumThumbBytes();
        }
        /**
         * <code>string albumThumb = 6;</code>
         */
        public Builder setAlbumThumb(
                String value) {
            copyOnWrite();
            instance.setAlbumThumb(value);
            return this;
        }
        /**
         * <code>string albumThumb = 6;</code>
         */
        public Builder clearAlbumThumb() {
            copyOnWrite();
            instance.clearAlbumThumb();
            return this;
        }
        /**
         * <code>string albumThumb = 6;</code>
         */
        public Builder setAlbumThumbBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAlbumThumbBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FavoriteAlbumEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "baseEvent_",
                        "artistName_",
                        "artistDNS_",
                        "albumName_",
                        "albumURL_",
                        "albumThumb_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FavoriteAlbumEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FavoriteAlbumEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<FavoriteAlbumEvent>(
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


    public static final FavoriteAlbumEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FavoriteAlbumEvent();
        GeneratedMessageLite.registerDefaultInstance(
                FavoriteAlbumEvent.class, DEFAULT_INSTANCE);
    }

    public static FavoriteAlbumEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<FavoriteAlbumEvent> PARSER;

    public static Parser<FavoriteAlbumEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
