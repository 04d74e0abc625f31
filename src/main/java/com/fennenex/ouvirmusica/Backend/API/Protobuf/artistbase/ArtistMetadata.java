package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ArtistMetadata extends
        GeneratedMessageLite<ArtistMetadata, ArtistMetadata.Builder> implements ArtistMetadataOrBuilder {
    public static final int SONGLISTLENGTH_FIELD_NUMBER = 1;
    public int songListLength_;
    /**
     * <code>uint32 songListLength = 1;</code>
     */
    public int getSongListLength() {
        return songListLength_;
    }

    private void setSongListLength(int value) {

        songListLength_ = value;
    }

    private void clearSongListLength() {

        songListLength_ = 0;
    }

    public static final int ALBUMSLENGTH_FIELD_NUMBER = 2;
    public int albumsLength_;
    /**
     * <code>uint32 albumsLength = 2;</code>
     */
    public int getAlbumsLength() {
        return albumsLength_;
    }

    private void setAlbumsLength(int value) {

        albumsLength_ = value;
    }

    private void clearAlbumsLength() {

        albumsLength_ = 0;
    }

    public static final int PHOTOSLENGTH_FIELD_NUMBER = 3;
    public int photosLength_;
    /**
     * <code>uint32 photosLength = 3;</code>
     */
    public int getPhotosLength() {
        return photosLength_;
    }

    private void setPhotosLength(int value) {

        photosLength_ = value;
    }

    private void clearPhotosLength() {

        photosLength_ = 0;
    }

    public static final int HITS_FIELD_NUMBER = 4;
    public Hits hits_;
    /**
     * <code>Hits hits = 4;</code>
     */
    public boolean hasHits() {
        return hits_ != null;
    } 
    public Hits getHits() {
        return hits_ == null ? Hits.getDefaultInstance() : hits_;
    }
    private void setHits(Hits value) {
        if (value == null) {
            throw new NullPointerException();
        }
        hits_ = value;
        
    }
    private void setHits(
        Hits.Builder builderForValue) {
        hits_ = builderForValue.build();
    }
    private void mergeHits(Hits value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (hits_ != null &&
            hits_ != Hits.getDefaultInstance()) {
            hits_ = Hits.newBuilder(hits_).mergeFrom(value).buildPartial();
        } else {
            hits_ = value;
        }
        
    }
    private void clearHits() {  hits_ = null;
        
    }

    public static final int ISTOP1000_FIELD_NUMBER = 5;
    public boolean isTop1000_;
    /**
     * <code>bool isTop1000 = 5;</code>
     */
    public boolean getIsTop1000() {
        return isTop1000_;
    }

    private void setIsTop1000(boolean value) {

        isTop1000_ = value;
    }

    private void clearIsTop1000() {

        isTop1000_ = false;
    }

    public static ArtistMetadata parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistMetadata parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistMetadata parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistMetadata parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistMetadata parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistMetadata parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistMetadata parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistMetadata parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ArtistMetadata parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistMetadata parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ArtistMetadata parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistMetadata parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ArtistMetadata prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ArtistMetadata, Builder> implements
            ArtistMetadataOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistMetadata.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 songListLength = 1;</code>
         */
        public int getSongListLength() {
            return instance.getSongListLength();
        }
        /**
         * <code>uint32 songListLength = 1;</code>
         */
        public Builder setSongListLength(int value) {
            copyOnWrite();
            instance.setSongListLength(value);
            return this;
        }
        /**
         * <code>uint32 songListLength = 1;</code>
         */
        public Builder clearSongListLength() {
            copyOnWrite();
            instance.clearSongListLength();
            return this;
        }

        /**
         * <code>uint32 albumsLength = 2;</code>
         */
        public int getAlbumsLength() {
            return instance.getAlbumsLength();
        }
        /**
         * <code>uint32 albumsLength = 2;</code>
         */
        public Builder setAlbumsLength(int value) {
            copyOnWrite();
            instance.setAlbumsLength(value);
            return this;
        }
        /**
         * <code>uint32 albumsLength = 2;</code>
         */
        public Builder clearAlbumsLength() {
            copyOnWrite();
            instance.clearAlbumsLength();
            return this;
        }

        /**
         * <code>uint32 photosLength = 3;</code>
         */
        public int getPhotosLength() {
            return instance.getPhotosLength();
        }
        /**
         * <code>uint32 photosLength = 3;</code>
         */
        public Builder setPhotosLength(int value) {
            copyOnWrite();
            instance.setPhotosLength(value);
            return this;
        }
        /**
         * <code>uint32 photosLength = 3;</code>
         */
        public Builder clearPhotosLength() {
            copyOnWrite();
            instance.clearPhotosLength();
            return this;
        }

        /**
         * <code>Hits hits = 4;</code>
         */
        public boolean hasHits() {
            return instance.hasHits();
        }
        /**
         * <code>Hits hits = 4;</code>
         */
        public Hits getHits() {
            return instance.getHits();
        }
        /**
         * <code>Hits hits = 4;</code>
         */
        public Builder setHits(Hits value) {
            copyOnWrite();
            instance.setHits(value);
            return this;
        }
        /**
         * <code>Hits hits = 4;</code>
         */
        public Builder setHits(
                Hits.Builder builderForValue) {
            copyOnWrite();
            instance.setHits(builderForValue);
            return this;
        }
        /**
         * <code>Hits hits = 4;</code>
         */
        public Builder mergeHits(Hits value) {
            copyOnWrite();
            instance.mergeHits(value);
            return this;
        }
        /**
         * <code>Hits hits = 4;</code>
         */
        public Builder clearHits() {
            copyOnWrite();
            instance.clearHits();
            return this;
        }

        /**
         * <code>bool isTop1000 = 5;</code>
         */
        public boolean getIsTop1000() {
            return instance.getIsTop1000();
        }
        /**
         * <code>bool isTop1000 = 5;</code>
         */
        public Builder setIsTop1000(boolean value) {
            copyOnWrite();
            instance.setIsTop1000(value);
            return this;
        }
        /**
         * <code>bool isTop1000 = 5;</code>
         */
        public Builder clearIsTop1000() {
            copyOnWrite();
            instance.clearIsTop1000();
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
                return new ArtistMetadata();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "songListLength_",
                        "albumsLength_",
                        "photosLength_",
                        "hits_",
                        "isTop1000_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b" +
                                "\u0002\u000b\u0003\u000b\u0004\t\u0005\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ArtistMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (ArtistMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ArtistMetadata>(
                                            DEFAULT_INSTANCE);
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


    public static final ArtistMetadata DEFAULT_INSTANCE;
    static {
        ArtistMetadata defaultInstance = new ArtistMetadata();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ArtistMetadata.class, defaultInstance);
    }

    public static ArtistMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ArtistMetadata> PARSER;

    public static Parser<ArtistMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
