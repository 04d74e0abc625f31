package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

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

public final class PlaylistSong extends GeneratedMessageLite<PlaylistSong, PlaylistSong.Builder> implements PlaylistSongOrBuilder {
    public static final PlaylistSong DEFAULT_INSTANCE = new PlaylistSong();
    public static volatile Parser<PlaylistSong> PARSER = null;
    public static final int PLAYLISTSONGID_FIELD_NUMBER = 1;
    public static final int SONG_FIELD_NUMBER = 2;
    public static final int YOUTUBEID_FIELD_NUMBER = 3;
    public int playlistSongID_;
    public Song song_;
    public String youtubeID_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaylistSong.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaylistSong, Builder> implements PlaylistSongOrBuilder {
        public Builder() {
            super(PlaylistSong.DEFAULT_INSTANCE);
        }

        public Builder clearPlaylistSongID() {
            copyOnWrite();
            ((PlaylistSong) this.instance).clearPlaylistSongID();
            return this;
        }

        public Builder clearSong() {
            copyOnWrite();
            ((PlaylistSong) this.instance).clearSong();
            return this;
        }

        public Builder clearYoutubeID() {
            copyOnWrite();
            ((PlaylistSong) this.instance).clearYoutubeID();
            return this;
        }

        @Override
        public int getPlaylistSongID() {
            return this.instance.getPlaylistSongID();
        }

        @Override
        public Song getSong() {
            return this.instance.getSong();
        }

        @Override
        public String getYoutubeID() {
            return this.instance.getYoutubeID();
        }

        @Override
        public ByteString getYoutubeIDBytes() {
            return this.instance.getYoutubeIDBytes();
        }

        @Override
        public boolean hasSong() {
            return this.instance.hasSong();
        }

        public Builder mergeSong(Song song) {
            copyOnWrite();
            ((PlaylistSong) this.instance).mergeSong(song);
            return this;
        }

        public Builder setPlaylistSongID(int value) {
            copyOnWrite();
            ((PlaylistSong) this.instance).setPlaylistSongID(value);
            return this;
        }

        public Builder setSong(Song song) {
            copyOnWrite();
            ((PlaylistSong) this.instance).setSong(song);
            return this;
        }

        public Builder setYoutubeID(String value) {
            copyOnWrite();
            ((PlaylistSong) this.instance).setYoutubeID(value);
            return this;
        }

        public Builder setYoutubeIDBytes(ByteString bytes) {
            copyOnWrite();
            ((PlaylistSong) this.instance).setYoutubeIDBytes(bytes);
            return this;
        }

        public Builder setSong(Song.Builder builder) {
            copyOnWrite();
            ((PlaylistSong) this.instance).setSong(builder);
            return this;
        }
    }

    private void clearPlaylistSongID() {
        this.playlistSongID_ = 0;
    }

    private void clearSong() {
        this.song_ = null;
    }

    private void clearYoutubeID() {
        this.youtubeID_ = getDefaultInstance().getYoutubeID();
    }

    public static PlaylistSong getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSong(Song song) {
        if (song != null) {
            Song song2 = this.song_;
            if (song2 == null || song2 == Song.getDefaultInstance()) {
                this.song_ = song;
            } else {
                this.song_ = Song.newBuilder(this.song_).mergeFrom(song).buildPartial();
            }
        } else {
            throw null;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaylistSong parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistSong parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PlaylistSong> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPlaylistSongID(int value) {
        this.playlistSongID_ = value;
    }

    private void setSong(Song song) {
        if (song != null) {
            this.song_ = song;
            return;
        }
        throw null;
    }

    private void setYoutubeID(String value) {
        if (value != null) {
            this.youtubeID_ = value;
            return;
        }
        throw null;
    }

    private void setYoutubeIDBytes(ByteString bytes) {
        if (bytes != null) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.youtubeID_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaylistSong();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout used by the lite runtime schema.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\u0208", new Object[]{"playlistSongID_", "song_", "youtubeID_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaylistSong> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaylistSong.class) {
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

    @Override
    public int getPlaylistSongID() {
        return this.playlistSongID_;
    }

    @Override
    public Song getSong() {
        Song song = this.song_;
        return song == null ? Song.getDefaultInstance() : song;
    }

    @Override
    public String getYoutubeID() {
        return this.youtubeID_;
    }

    @Override
    public ByteString getYoutubeIDBytes() {
        return ByteString.copyFromUtf8(this.youtubeID_);
    }

    @Override
    public boolean hasSong() {
        return this.song_ != null;
    }

    public static Builder newBuilder(PlaylistSong playlistSong) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playlistSong);
    }

    public static PlaylistSong parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PlaylistSong parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PlaylistSong parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PlaylistSong parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    private void setSong(Song.Builder builder) {
        this.song_ = builder.build();
    }

    public static PlaylistSong parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaylistSong parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlaylistSong parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistSong parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PlaylistSong parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlaylistSong parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
