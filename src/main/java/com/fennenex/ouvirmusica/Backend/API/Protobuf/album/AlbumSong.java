package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class AlbumSong extends GeneratedMessageLite<AlbumSong, AlbumSong.Builder>
        implements AlbumSongOrBuilder {
    public static final int CD_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ORDER_FIELD_NUMBER = 5;
    public static final AlbumSong DEFAULT_INSTANCE;
    public static final int SONG_FIELD_NUMBER = 3;
    public static volatile Parser<AlbumSong> PARSER;
    public int cd_;
    public int id_;
    public String name_ = "";
    public int order_;
    public Song song_;

    static {
        AlbumSong defaultInstance = new AlbumSong();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AlbumSong.class, defaultInstance);
    }

    public static AlbumSong getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AlbumSong prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AlbumSong parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AlbumSong parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AlbumSong parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AlbumSong parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AlbumSong parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AlbumSong parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AlbumSong parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AlbumSong parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AlbumSong parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AlbumSong parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AlbumSong parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AlbumSong parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<AlbumSong> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearCd() {
        cd_ = 0;
    }

    private void clearId() {
        id_ = 0;
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    private void clearOrder() {
        order_ = 0;
    }

    private void clearSong() {
        song_ = null;
    }

    private void mergeSong(Song song) {
        if (song == null) {
            throw null;
        }
        if ((song_ != null) && (song_ != Song.getDefaultInstance())) {
            song_ = Song.newBuilder(song_).mergeFrom(song).buildPartial();
            return;
        }
        song_ = song;
    }

    private void setCd(int value) {
        cd_ = value;
    }

    private void setId(int value) {
        id_ = value;
    }

    private void setName(String value) {
        if (value == null) {
            throw null;
        }
        name_ = value;
    }

    private void setNameBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        name_ = bytes.toStringUtf8();
    }

    private void setOrder(int value) {
        order_ = value;
    }

    private void setSong(Song song) {
        if (song == null) {
            throw null;
        }
        song_ = song;
    }

    private void setSong(Song.Builder builder) {
        song_ = builder.build();
    }

    public int getCd() {
        return cd_;
    }

    public int getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    public int getOrder() {
        return order_;
    }

    public Song getSong() {
        Song song = song_;
        if (song == null) {
            song = Song.getDefaultInstance();
        }
        return song;
    }

    public boolean hasSong() {
        return song_ != null;
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AlbumSong();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u000b\u0002\u0208\u0003\t\u0004\u000b\u0005\u000b", new Object[]{"id_", "name_", "song_", "cd_", "order_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AlbumSong> parser = PARSER;
                if (parser == null) {
                    synchronized (AlbumSong.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AlbumSong, Builder>
            implements AlbumSongOrBuilder {
        public Builder() {
            super(AlbumSong.DEFAULT_INSTANCE);
        }

        public Builder clearCd() {
            copyOnWrite();
            ((AlbumSong) instance).clearCd();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((AlbumSong) instance).clearId();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((AlbumSong) instance).clearName();
            return this;
        }

        public Builder clearOrder() {
            copyOnWrite();
            ((AlbumSong) instance).clearOrder();
            return this;
        }

        public Builder clearSong() {
            copyOnWrite();
            ((AlbumSong) instance).clearSong();
            return this;
        }

        public int getCd() {
            return instance.getCd();
        }

        public int getId() {
            return instance.getId();
        }

        public String getName() {
            return instance.getName();
        }

        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        public int getOrder() {
            return instance.getOrder();
        }

        public Song getSong() {
            return instance.getSong();
        }

        public boolean hasSong() {
            return instance.hasSong();
        }

        public Builder mergeSong(Song song) {
            copyOnWrite();
            ((AlbumSong) instance).mergeSong(song);
            return this;
        }

        public Builder setCd(int value) {
            copyOnWrite();
            ((AlbumSong) instance).setCd(value);
            return this;
        }

        public Builder setId(int value) {
            copyOnWrite();
            ((AlbumSong) instance).setId(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((AlbumSong) instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            ((AlbumSong) instance).setNameBytes(bytes);
            return this;
        }

        public Builder setOrder(int value) {
            copyOnWrite();
            ((AlbumSong) instance).setOrder(value);
            return this;
        }

        public Builder setSong(Song song) {
            copyOnWrite();
            ((AlbumSong) instance).setSong(song);
            return this;
        }

        public Builder setSong(Song.Builder builder) {
            copyOnWrite();
            ((AlbumSong) instance).setSong(builder);
            return this;
        }
    }
}
