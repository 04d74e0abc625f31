package com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code Song}
 */
public final class Song extends
        GeneratedMessageLite<Song, Song.Builder> implements
        SongOrBuilder {

    public static final int ID_FIELD_NUMBER = 1;
    public int id_;

    /**
     * <code>uint32 id = 1;</code>
     */
    @Override
    public int getId() {
        return id_;
    }

    /**
     * <code>uint32 id = 1;</code>
     */
    private void setId(int value) {

        id_ = value;
    }

    /**
     * <code>uint32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 2;
    public String url_ = "";

    /**
     * <code>string url = 2;</code>
     */
    @Override
    public String getUrl() {
        return url_;
    }

    /**
     * <code>string url = 2;</code>
     */
    @Override
    public ByteString
    getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }

    /**
     * <code>string url = 2;</code>
     */
    private void setUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        url_ = value;
    }

    /**
     * <code>string url = 2;</code>
     */
    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
    }

    /**
     * <code>string url = 2;</code>
     */
    private void setUrlBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        url_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 3;
    public String name_ = "";

    /**
     * <code>string name = 3;</code>
     */
    @Override
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 3;</code>
     */
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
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
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    public static final int ALBUM_FIELD_NUMBER = 4;
    public Album album_;

    /**
     * <code>Album album = 4;</code>
     */
    @Override
    public boolean hasAlbum() {
        return album_ != null;
    }

    /**
     * <code>Album album = 4;</code>
     */
    @Override
    public Album getAlbum() {
        return album_ == null ? Album.getDefaultInstance() : album_;
    }

    /**
     * <code>Album album = 4;</code>
     */
    private void setAlbum(Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        album_ = value;

    }

    /**
     * <code>Album album = 4;</code>
     */
    private void setAlbum(
            Album.Builder builderForValue) {
        album_ = builderForValue.build();

    }

    /**
     * <code>Album album = 4;</code>
     */
    private void mergeAlbum(Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (album_ != null &&
                album_ != Album.getDefaultInstance()) {
            album_ =
                    Album.newBuilder(album_).mergeFrom(value).buildPartial();
        } else {
            album_ = value;
        }

    }

    /**
     * <code>Album album = 4;</code>
     */
    private void clearAlbum() {
        album_ = null;

    }

    public static final int LANGUAGE_FIELD_NUMBER = 5;
    public String language_ = "";

    /**
     * <code>string language = 5;</code>
     */
    @Override
    public String getLanguage() {
        return language_;
    }

    /**
     * <code>string language = 5;</code>
     */
    @Override
    public ByteString
    getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }

    /**
     * <code>string language = 5;</code>
     */
    private void setLanguage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        language_ = value;
    }

    /**
     * <code>string language = 5;</code>
     */
    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }

    /**
     * <code>string language = 5;</code>
     */
    private void setLanguageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        language_ = value.toStringUtf8();
    }

    public static final int COPYRIGHTSTRIKE_FIELD_NUMBER = 6;
    public boolean copyrightStrike_;

    /**
     * <code>bool copyrightStrike = 6;</code>
     */
    @Override
    public boolean getCopyrightStrike() {
        return copyrightStrike_;
    }

    /**
     * <code>bool copyrightStrike = 6;</code>
     */
    private void setCopyrightStrike(boolean value) {

        copyrightStrike_ = value;
    }

    /**
     * <code>bool copyrightStrike = 6;</code>
     */
    private void clearCopyrightStrike() {

        copyrightStrike_ = false;
    }

    public static final int HITS_FIELD_NUMBER = 7;
    public int hits_;

    /**
     * <code>uint32 hits = 7;</code>
     */
    @Override
    public int getHits() {
        return hits_;
    }

    /**
     * <code>uint32 hits = 7;</code>
     */
    private void setHits(int value) {

        hits_ = value;
    }

    /**
     * <code>uint32 hits = 7;</code>
     */
    private void clearHits() {

        hits_ = 0;
    }

    public static final int ARTIST_FIELD_NUMBER = 8;
    public Artist artist_;

    /**
     * <code>Artist artist = 8;</code>
     */
    @Override
    public boolean hasArtist() {
        return artist_ != null;
    }

    /**
     * <code>Artist artist = 8;</code>
     */
    @Override
    public Artist getArtist() {
        return artist_ == null ? Artist.getDefaultInstance() : artist_;
    }

    /**
     * <code>Artist artist = 8;</code>
     */
    private void setArtist(Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        artist_ = value;

    }

    /**
     * <code>Artist artist = 8;</code>
     */
    private void setArtist(
            Artist.Builder builderForValue) {
        artist_ = builderForValue.build();

    }

    /**
     * <code>Artist artist = 8;</code>
     */
    private void mergeArtist(Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (artist_ != null &&
                artist_ != Artist.getDefaultInstance()) {
            artist_ =
                    Artist.newBuilder(artist_).mergeFrom(value).buildPartial();
        } else {
            artist_ = value;
        }

    }

    /**
     * <code>Artist artist = 8;</code>
     */
    private void clearArtist() {
        artist_ = null;

    }

    public static Song parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Song parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Song parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Song parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Song parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Song parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Song parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Song parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Song parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Song parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Song parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Song parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Song prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Song}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Song, Builder> implements
            SongOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 id = 1;</code>
         */
        @Override
        public int getId() {
            return instance.getId();
        }

        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string url = 2;</code>
         */
        @Override
        public String getUrl() {
            return instance.getUrl();
        }

        /**
         * <code>string url = 2;</code>
         */
        @Override
        public ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }

        /**
         * <code>string url = 2;</code>
         */
        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        /**
         * <code>string url = 2;</code>
         */
        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }

        /**
         * <code>string url = 2;</code>
         */
        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        /**
         * <code>string name = 3;</code>
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 3;</code>
         */
        @Override
        public ByteString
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
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string name = 3;</code>
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>Album album = 4;</code>
         */
        @Override
        public boolean hasAlbum() {
            return instance.hasAlbum();
        }

        /**
         * <code>Album album = 4;</code>
         */
        @Override
        public Album getAlbum() {
            return instance.getAlbum();
        }

        /**
         * <code>Album album = 4;</code>
         */
        public Builder setAlbum(Album value) {
            copyOnWrite();
            instance.setAlbum(value);
            return this;
        }

        /**
         * <code>Album album = 4;</code>
         */
        public Builder setAlbum(
                Album.Builder builderForValue) {
            copyOnWrite();
            instance.setAlbum(builderForValue);
            return this;
        }

        /**
         * <code>Album album = 4;</code>
         */
        public Builder mergeAlbum(Album value) {
            copyOnWrite();
            instance.mergeAlbum(value);
            return this;
        }

        /**
         * <code>Album album = 4;</code>
         */
        public Builder clearAlbum() {
            copyOnWrite();
            instance.clearAlbum();
            return this;
        }

        /**
         * <code>string language = 5;</code>
         */
        @Override
        public String getLanguage() {
            return instance.getLanguage();
        }

        /**
         * <code>string language = 5;</code>
         */
        @Override
        public ByteString
        getLanguageBytes() {
            return instance.getLanguageBytes();
        }

        /**
         * <code>string language = 5;</code>
         */
        public Builder setLanguage(
                String value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }

        /**
         * <code>string language = 5;</code>
         */
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }

        /**
         * <code>string language = 5;</code>
         */
        public Builder setLanguageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLanguageBytes(value);
            return this;
        }

        /**
         * <code>bool copyrightStrike = 6;</code>
         */
        @Override
        public boolean getCopyrightStrike() {
            return instance.getCopyrightStrike();
        }

        /**
         * <code>bool copyrightStrike = 6;</code>
         */
        public Builder setCopyrightStrike(boolean value) {
            copyOnWrite();
            instance.setCopyrightStrike(value);
            return this;
        }

        /**
         * <code>bool copyrightStrike = 6;</code>
         */
        public Builder clearCopyrightStrike() {
            copyOnWrite();
            instance.clearCopyrightStrike();
            return this;
        }

        /**
         * <code>uint32 hits = 7;</code>
         */
        @Override
        public int getHits() {
            return instance.getHits();
        }

        /**
         * <code>uint32 hits = 7;</code>
         */
        public Builder setHits(int value) {
            copyOnWrite();
            instance.setHits(value);
            return this;
        }

        /**
         * <code>uint32 hits = 7;</code>
         */
        public Builder clearHits() {
            copyOnWrite();
            instance.clearHits();
            return this;
        }

        /**
         * <code>Artist artist = 8;</code>
         */
        @Override
        public boolean hasArtist() {
            return instance.hasArtist();
        }

        /**
         * <code>Artist artist = 8;</code>
         */
        @Override
        public Artist getArtist() {
            return instance.getArtist();
        }

        /**
         * <code>Artist artist = 8;</code>
         */
        public Builder setArtist(Artist value) {
            copyOnWrite();
            instance.setArtist(value);
            return this;
        }

        /**
         * <code>Artist artist = 8;</code>
         */
        public Builder setArtist(
                Artist.Builder builderForValue) {
            copyOnWrite();
            instance.setArtist(builderForValue);
            return this;
        }

        /**
         * <code>Artist artist = 8;</code>
         */
        public Builder mergeArtist(Artist value) {
            copyOnWrite();
            instance.mergeArtist(value);
            return this;
        }

        /**
         * <code>Artist artist = 8;</code>
         */
        public Builder clearArtist() {
            copyOnWrite();
            instance.clearArtist();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Song();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in declaration order, matched against the encoded schema below
                Object[] objects = {"id_", "url_", "name_", "album_", "language_", "copyrightStrike_", "hits_",
                        "artist_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\b\0\0\u0001\b\b\0\0\0\u0001\u000b\u0002\u0208\u0003\u0208\u0004\t\u0005\u0208\u0006\u0007\u0007\u000b\b\t",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Song> parser = PARSER;
                if (parser == null) {
                    synchronized (Song.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    public static final Song DEFAULT_INSTANCE;

    public static Song getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Song> PARSER;

    public static Parser<Song> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Song defaultInstance = new Song();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Song.class, defaultInstance);
    }
}
