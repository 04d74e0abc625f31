package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class ListenPlaylistEvent extends
        com.google.protobuf.GeneratedMessageLite<
                ListenPlaylistEvent, ListenPlaylistEvent.Builder> implements
        ListenPlaylistEventOrBuilder {
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public Event baseEvent_;
    /**
     * <code>Event baseEvent = 1;</code>
     */
    public boolean hasBaseEvent() {
        return baseEvent_ != null;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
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
    private void setBaseEvent(
            Event.Builder builderForValue) {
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
    private void clearBaseEvent() {
        baseEvent_ = null;
    }


    public static final int PLAYLISTID_FIELD_NUMBER = 2;
    public int playlistID_;
    /**
     * <code>uint32 playlistID = 2;</code>
     */
    public int getPlaylistID() {
        return playlistID_;
    }
    /**
     * <code>uint32 playlistID = 2;</code>
     */
    private void setPlaylistID(int value) {

        playlistID_ = value;
    }
    /**
     * <code>uint32 playlistID = 2;</code>
     */
    private void clearPlaylistID() {

        playlistID_ = 0;
    }


    public static final int NAME_FIELD_NUMBER = 3;
    public String name_ = "";
    /**
     * <code>string name = 3;</code>
     */
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 3;</code>
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 3;</code>
     */
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <code>string name = 3;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 3;</code>
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }


    public static final int HASH_FIELD_NUMBER = 4;
    public String hash_ = "";
    /**
     * <code>string hash = 4;</code>
     */
    public String getHash() {
        return hash_;
    }
    /**
     * <code>string hash = 4;</code>
     */
    public com.google.protobuf.ByteString
    getHashBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(hash_);
    }
    /**
     * <code>string hash = 4;</code>
     */
    private void setHash(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        hash_ = value;
    }
    /**
     * <code>string hash = 4;</code>
     */
    private void clearHash() {

        hash_ = getDefaultInstance().getHash();
    }
    /**
     * <code>string hash = 4;</code>
     */
    private void setHashBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        hash_ = value.toStringUtf8();

    }


    public static final int IMAGE_FIELD_NUMBER = 5;
    public String image_ = "";
    /**
     * <code>string image = 5;</code>
     */
    public String getImage() {
        return image_;
    }
    /**
     * <code>string image = 5;</code>
     */
    public com.google.protobuf.ByteString
    getImageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(image_);
    }
    /**
     * <code>string image = 5;</code>
     */
    private void setImage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        image_ = value;
    }
    /**
     * <code>string image = 5;</code>
     */
    private void clearImage() {

        image_ = getDefaultInstance().getImage();
    }
    /**
     * <code>string image = 5;</code>
     */
    private void setImageBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        image_ = value.toStringUtf8();

    }


    public static final int ARTISTS_FIELD_NUMBER = 6;
    public String artists_ = "";
    /**
     * <code>string artists = 6;</code>
     */
    public String getArtists() {
        return artists_;
    }
    /**
     * <code>string artists = 6;</code>
     */
    public com.google.protobuf.ByteString
    getArtistsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(artists_);
    }
    /**
     * <code>string artists = 6;</code>
     */
    private void setArtists(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        artists_ = value;
    }
    /**
     * <code>string artists = 6;</code>
     */
    private void clearArtists() {

        artists_ = getDefaultInstance().getArtists();
    }
    /**
     * <code>string artists = 6;</code>
     */
    private void setArtistsBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        artists_ = value.toStringUtf8();

    }

    public static ListenPlaylistEvent parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListenPlaylistEvent parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenPlaylistEvent parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListenPlaylistEvent parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenPlaylistEvent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListenPlaylistEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenPlaylistEvent parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListenPlaylistEvent parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListenPlaylistEvent parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListenPlaylistEvent parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListenPlaylistEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListenPlaylistEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ListenPlaylistEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ListenPlaylistEvent, Builder> implements
            ListenPlaylistEventOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.ListenPlaylistEvent.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>Event baseEvent = 1;</code>
         */
        public boolean hasBaseEvent() {
            return instance.hasBaseEvent();
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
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
        public Builder clearBaseEvent() {  copyOnWrite();
            instance.clearBaseEvent();
            return this;
        }

        /**
         * <code>uint32 playlistID = 2;</code>
         */
        public int getPlaylistID() {
            return instance.getPlaylistID();
        }
        /**
         * <code>uint32 playlistID = 2;</code>
         */
        public Builder setPlaylistID(int value) {
            copyOnWrite();
            instance.setPlaylistID(value);
            return this;
        }
        /**
         * <code>uint32 playlistID = 2;</code>
         */
        public Builder clearPlaylistID() {  copyOnWrite();
            instance.clearPlaylistID();
            return this;
        }

        /**
         * <code>string name = 3;</code>
         */
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 3;</code>
         */
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 3;</code>
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 3;</code>
         */
        public Builder clearName() {  copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 3;</code>
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string hash = 4;</code>
         */
        public String getHash() {
            return instance.getHash();
        }
        /**
         * <code>string hash = 4;</code>
         */
        public com.google.protobuf.ByteString
        getHashBytes() {
            return instance.getHashBytes();
        }
        /**
         * <code>string hash = 4;</code>
         */
        public Builder setHash(
                String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }
        /**
         * <code>string hash = 4;</code>
         */
        public Builder clearHash() {  copyOnWrite();
            instance.clearHash();
            return this;
        }
        /**
         * <code>string hash = 4;</code>
         */
        public Builder setHashBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHashBytes(value);
            return this;
        }

        /**
         * <code>string image = 5;</code>
         */
        public String getImage() {
            return instance.getImage();
        }
        /**
         * <code>string image = 5;</code>
         */
        public com.google.protobuf.ByteString
        getImageBytes() {
            return instance.getImageBytes();
        }
        /**
         * <code>string image = 5;</code>
         */
        public Builder setImage(
                String value) {
            copyOnWrite();
            instance.setImage(value);
            return this;
        }
        /**
         * <code>string image = 5;</code>
         */
        public Builder clearImage() {  copyOnWrite();
            instance.clearImage();
            return this;
        }
        /**
         * <code>string image = 5;</code>
         */
        public Builder setImageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setImageBytes(value);
            return this;
        }

        /**
         * <code>string artists = 6;</code>
         */
        public String getArtists() {
            return instance.getArtists();
        }
        /**
         * <code>string artists = 6;</code>
         */
        public com.google.protobuf.ByteString
        getArtistsBytes() {
            return instance.getArtistsBytes();
        }
        /**
         * <code>string artists = 6;</code>
         */
        public Builder setArtists(
                String value) {
            copyOnWrite();
            instance.setArtists(value);
            return this;
        }
        /**
         * <code>string artists = 6;</code>
         */
        public Builder clearArtists() {  copyOnWrite();
            instance.clearArtists();
            return this;
        }
        /**
         * <code>string artists = 6;</code>
         */
        public Builder setArtistsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setArtistsBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListenPlaylistEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in the order the schema string describes them
                Object[] objects = new Object[] {
                        "baseEvent_", "playlistID_", "name_", "hash_", "image_", "artists_"};
                String info =
                        "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u000b\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (ListenPlaylistEvent.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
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


    public static final ListenPlaylistEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ListenPlaylistEvent();
        GeneratedMessageLite.registerDefaultInstance(ListenPlaylistEvent.class, DEFAULT_INSTANCE);
    }

    public static ListenPlaylistEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<ListenPlaylistEvent> PARSER;

    public static com.google.protobuf.Parser<ListenPlaylistEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
