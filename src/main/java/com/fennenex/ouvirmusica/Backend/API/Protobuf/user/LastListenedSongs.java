package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.SongOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class LastListenedSongs extends GeneratedMessageLite<LastListenedSongs, LastListenedSongs.Builder> implements LastListenedSongsOrBuilder {
    public static final LastListenedSongs DEFAULT_INSTANCE = new LastListenedSongs();
    public static volatile Parser<LastListenedSongs> PARSER;
    public static final int SONGS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Song> songs_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<LastListenedSongs, Builder> implements LastListenedSongsOrBuilder {
        public Builder() {
            super(LastListenedSongs.DEFAULT_INSTANCE);
        }

        public Builder addAllSongs(Iterable<? extends Song> iterable) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).addAllSongs(iterable);
            return this;
        }

        public Builder addSongs(Song song) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).addSongs(song);
            return this;
        }

        public Builder clearSongs() {
            copyOnWrite();
            ((LastListenedSongs) this.instance).clearSongs();
            return this;
        }

        public Song getSongs(int i) {
            return ((LastListenedSongs) this.instance).getSongs(i);
        }

        public int getSongsCount() {
            return ((LastListenedSongs) this.instance).getSongsCount();
        }

        public List<Song> getSongsList() {
            return Collections.unmodifiableList(((LastListenedSongs) this.instance).getSongsList());
        }

        public Builder removeSongs(int i) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).removeSongs(i);
            return this;
        }

        public Builder setSongs(int i, Song song) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).setSongs(i, song);
            return this;
        }

        public Builder addSongs(int i, Song song) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).addSongs(i, song);
            return this;
        }

        public Builder setSongs(int i, Song.Builder builder) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).setSongs(i, builder);
            return this;
        }

        public Builder addSongs(Song.Builder builder) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).addSongs(builder);
            return this;
        }

        public Builder addSongs(int i, Song.Builder builder) {
            copyOnWrite();
            ((LastListenedSongs) this.instance).addSongs(i, builder);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LastListenedSongs.class, DEFAULT_INSTANCE);
    }

    private void addAllSongs(Iterable<? extends Song> iterable) {
        ensureSongsIsMutable();
        AbstractMessageLite.addAll(iterable, this.songs_);
    }

    private void addSongs(Song song) {
        song.getClass();
        ensureSongsIsMutable();
        this.songs_.add(song);
    }

    private void clearSongs() {
        this.songs_ = emptyProtobufList();
    }

    private void ensureSongsIsMutable() {
        Internal.ProtobufList<Song> songs = this.songs_;
        if (!songs.isModifiable()) {
            this.songs_ = GeneratedMessageLite.mutableCopy(songs);
        }
    }

    public static LastListenedSongs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LastListenedSongs parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LastListenedSongs parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<LastListenedSongs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeSongs(int i) {
        ensureSongsIsMutable();
        this.songs_.remove(i);
    }

    private void setSongs(int i, Song song) {
        song.getClass();
        ensureSongsIsMutable();
        this.songs_.set(i, song);
    }

    // Dispatches the per-message operations requested by the protobuf runtime.
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LastListenedSongs();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"songs_", Song.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LastListenedSongs> parser = PARSER;
                if (parser == null) {
                    synchronized (LastListenedSongs.class) {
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

    public Song getSongs(int i) {
        return this.songs_.get(i);
    }

    public int getSongsCount() {
        return this.songs_.size();
    }

    public List<Song> getSongsList() {
        return this.songs_;
    }

    public SongOrBuilder getSongsOrBuilder(int i) {
        return this.songs_.get(i);
    }

    public List<? extends SongOrBuilder> getSongsOrBuilderList() {
        return this.songs_;
    }

    public static Builder newBuilder(LastListenedSongs lastListenedSongs) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(lastListenedSongs);
    }

    public static LastListenedSongs parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LastListenedSongs parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    private void addSongs(int i, Song song) {
        song.getClass();
        ensureSongsIsMutable();
        this.songs_.add(i, song);
    }

    private void setSongs(int i, Song.Builder builder) {
        ensureSongsIsMutable();
        this.songs_.set(i, builder.build());
    }

    public static LastListenedSongs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addSongs(Song.Builder builder) {
        ensureSongsIsMutable();
        this.songs_.add(builder.build());
    }

    public static LastListenedSongs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void addSongs(int i, Song.Builder builder) {
        ensureSongsIsMutable();
        this.songs_.add(i, builder.build());
    }

    public static LastListenedSongs parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LastListenedSongs parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LastListenedSongs parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LastListenedSongs parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LastListenedSongs parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LastListenedSongs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
