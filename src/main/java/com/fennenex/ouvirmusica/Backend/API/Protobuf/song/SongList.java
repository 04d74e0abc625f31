package com.fennenex.ouvirmusica.Backend.API.Protobuf.song;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class SongList extends
        GeneratedMessageLite<SongList, SongList.Builder> implements
        SongListOrBuilder {
    public SongList() {
        songs_ = emptyProtobufList();
    }

    public static final int SONGS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Song> songs_;

    @Override
    public List<Song> getSongsList() {
        return songs_;
    }

    public List<? extends SongOrBuilder>
    getSongsOrBuilderList() {
        return songs_;
    }

    @Override
    public int getSongsCount() {
        return songs_.size();
    }

    @Override
    public Song getSongs(int index) {
        return songs_.get(index);
    }

    public SongOrBuilder getSongsOrBuilder(
            int index) {
        return songs_.get(index);
    }

    private void ensureSongsIsMutable() {
        Internal.ProtobufList<Song> tmp = songs_;
        if (!tmp.isModifiable()) {
            songs_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSongs(
            int index, Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.set(index, value);
    }
    private void addSongs(Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.add(value);
    }
    private void addSongs(
            int index, Song value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.add(index, value);
    }
    private void addAllSongs(
            Iterable<? extends Song> values) {
        ensureSongsIsMutable();
        AbstractMessageLite.addAll(
                values, songs_);
    }
    private void clearSongs() {
        songs_ = emptyProtobufList();
    }
    private void removeSongs(int index) {
        ensureSongsIsMutable();
        songs_.remove(index);
    }

    private void setSongs(
            int index, Song.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.set(index, builderForValue.build());
    }
    private void addSongs(Song.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.add(builderForValue.build());
    }
    private void addSongs(
            int index, Song.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.add(index, builderForValue.build());
    }

    public static SongList parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SongList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SongList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SongList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SongList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SongList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SongList parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SongList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SongList parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SongList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SongList parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SongList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SongList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SongList, Builder> implements
            SongListOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<Song> getSongsList() {
            return Collections.unmodifiableList(
                    instance.getSongsList());
        }

        @Override
        public int getSongsCount() {
            return instance.getSongsCount();
        }

        @Override
        public Song getSongs(int index) {
            return instance.getSongs(index);
        }

        public Builder setSongs(
                int index, Song value) {
            copyOnWrite();
            instance.setSongs(index, value);
            return this;
        }

        public Builder setSongs(
                int index, Song.Builder builderForValue) {
            copyOnWrite();
            instance.setSongs(index,
                    builderForValue);
            return this;
        }

        public Builder addSongs(Song value) {
            copyOnWrite();
            instance.addSongs(value);
            return this;
        }

        public Builder addSongs(
                int index, Song value) {
            copyOnWrite();
            instance.addSongs(index, value);
            return this;
        }

        public Builder addSongs(
                Song.Builder builderForValue) {
            copyOnWrite();
            instance.addSongs(builderForValue);
            return this;
        }

        public Builder addSongs(
                int index, Song.Builder builderForValue) {
            copyOnWrite();
            instance.addSongs(index,
                    builderForValue);
            return this;
        }

        public Builder addAllSongs(
                Iterable<? extends Song> values) {
            copyOnWrite();
            instance.addAllSongs(values);
            return this;
        }

        public Builder clearSongs() {
            copyOnWrite();
            instance.clearSongs();
            return this;
        }

        public Builder removeSongs(int index) {
            copyOnWrite();
            instance.removeSongs(index);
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
                return new SongList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "songs_",
                        Song.class,
                };
                // Encoded field layout for the lite runtime
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SongList> parser = PARSER;
                if (parser == null) {
                    synchronized (SongList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SongList>(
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


    public static final SongList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SongList();
        GeneratedMessageLite.registerDefaultInstance(
                SongList.class, DEFAULT_INSTANCE);
    }

    /**
     * @return the default instance.
     */
    public static SongList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<SongList> PARSER;

    /**
     * @return the parser.
     */
    public static Parser<SongList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
