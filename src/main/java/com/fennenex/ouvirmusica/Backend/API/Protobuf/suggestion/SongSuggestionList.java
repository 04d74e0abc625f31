package com.fennenex.ouvirmusica.Backend.API.Protobuf.suggestion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.SongOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SongSuggestionList extends GeneratedMessageLite<SongSuggestionList, SongSuggestionList.Builder> implements SongSuggestionListOrBuilder {
    public static final SongSuggestionList DEFAULT_INSTANCE = new SongSuggestionList();
    public static final int SONGS_FIELD_NUMBER = 1;
    public static volatile Parser<SongSuggestionList> PARSER;
    public Internal.ProtobufList<Song> songs_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<SongSuggestionList, Builder> implements SongSuggestionListOrBuilder {
        public Builder() {
            super(SongSuggestionList.DEFAULT_INSTANCE);
        }

        public Builder addAllSongs(Iterable<? extends Song> values) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).addAllSongs(values);
            return this;
        }

        public Builder addSongs(Song.Builder builderForValue) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).addSongs(builderForValue);
            return this;
        }

        public Builder addSongs(Song value) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).addSongs(value);
            return this;
        }

        public Builder addSongs(int index, Song.Builder builderForValue) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).addSongs(index, builderForValue);
            return this;
        }

        public Builder addSongs(int index, Song value) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).addSongs(index, value);
            return this;
        }

        public Builder clearSongs() {
            copyOnWrite();
            ((SongSuggestionList) this.instance).clearSongs();
            return this;
        }

        @Override
        public Song getSongs(int index) {
            return ((SongSuggestionList) this.instance).getSongs(index);
        }

        @Override
        public int getSongsCount() {
            return ((SongSuggestionList) this.instance).getSongsCount();
        }

        @Override
        public List<Song> getSongsList() {
            return Collections.unmodifiableList(((SongSuggestionList) this.instance).getSongsList());
        }

        public Builder removeSongs(int index) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).removeSongs(index);
            return this;
        }

        public Builder setSongs(int index, Song.Builder builderForValue) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).setSongs(index, builderForValue);
            return this;
        }

        public Builder setSongs(int index, Song value) {
            copyOnWrite();
            ((SongSuggestionList) this.instance).setSongs(index, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SongSuggestionList.class, DEFAULT_INSTANCE);
    }

    private void addAllSongs(Iterable<? extends Song> values) {
        ensureSongsIsMutable();
        AbstractMessageLite.addAll(values, this.songs_);
    }

    private void addSongs(Song.Builder builderForValue) {
        ensureSongsIsMutable();
        this.songs_.add(builderForValue.build());
    }

    private void addSongs(Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        this.songs_.add(value);
    }

    private void addSongs(int index, Song.Builder builderForValue) {
        ensureSongsIsMutable();
        this.songs_.add(index, builderForValue.build());
    }

    private void addSongs(int index, Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        this.songs_.add(index, value);
    }

    private void clearSongs() {
        this.songs_ = emptyProtobufList();
    }

    private void ensureSongsIsMutable() {
        if (!this.songs_.isModifiable()) {
            this.songs_ = GeneratedMessageLite.mutableCopy(this.songs_);
        }
    }

    public static SongSuggestionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SongSuggestionList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SongSuggestionList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SongSuggestionList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SongSuggestionList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SongSuggestionList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SongSuggestionList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SongSuggestionList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SongSuggestionList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SongSuggestionList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SongSuggestionList parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SongSuggestionList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SongSuggestionList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SongSuggestionList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SongSuggestionList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeSongs(int index) {
        ensureSongsIsMutable();
        this.songs_.remove(index);
    }

    private void setSongs(int index, Song.Builder builderForValue) {
        ensureSongsIsMutable();
        this.songs_.set(index, builderForValue.build());
    }

    private void setSongs(int index, Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        this.songs_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SongSuggestionList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"songs_", Song.class};
                // Encoded field layout read by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SongSuggestionList> parser = PARSER;
                if (parser == null) {
                    synchronized (SongSuggestionList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Song getSongs(int index) {
        return this.songs_.get(index);
    }

    @Override
    public int getSongsCount() {
        return this.songs_.size();
    }

    @Override
    public List<Song> getSongsList() {
        return this.songs_;
    }

    public SongOrBuilder getSongsOrBuilder(int index) {
        return this.songs_.get(index);
    }

    public List<? extends SongOrBuilder> getSongsOrBuilderList() {
        return this.songs_;
    }
}
