package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class AlbumDisc extends
        com.google.protobuf.GeneratedMessageLite<
                AlbumDisc, AlbumDisc.Builder> implements
        AlbumDiscOrBuilder {
    public static final int SONGS_FIELD_NUMBER = 1;
    public com.google.protobuf.Internal.ProtobufList<AlbumSong> songs_ = GeneratedMessageLite.emptyProtobufList();
    @Override
    public  List<AlbumSong> getSongsList() {
        return songs_;
    }
    public List<? extends AlbumSongOrBuilder>
    getSongsOrBuilderList() {
        return songs_;
    }
    @Override
    public int getSongsCount() {
        return songs_.size();
    }
    @Override
    public AlbumSong getSongs(int index) {
        return songs_.get(index);
    }
    public AlbumSongOrBuilder getSongsOrBuilder(
            int index) {
        return songs_.get(index);
    }
    private void ensureSongsIsMutable() {
        if (!songs_.isModifiable()) {
            songs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(songs_);
        }
    }

    private void setSongs(
            int index, AlbumSong value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.set(index, value);
    }
    @SuppressWarnings("unused")
    private void setSongs(
            int index, AlbumSong.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.set(index, builderForValue.build());
    }
    private void addSongs(AlbumSong value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.add(value);
    }
    private void addSongs(
            int index, AlbumSong value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSongsIsMutable();
        songs_.add(index, value);
    }
    @SuppressWarnings("unused")
    private void addSongs(
            AlbumSong.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.add(builderForValue.build());
    }
    @SuppressWarnings("unused")
    private void addSongs(
            int index, AlbumSong.Builder builderForValue) {
        ensureSongsIsMutable();
        songs_.add(index, builderForValue.build());
    }
    private void addAllSongs(
            Iterable<? extends AlbumSong> values) {
        ensureSongsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, songs_);
    }
    private void clearSongs() {
        songs_ = emptyProtobufList();
    }
    private void removeSongs(int index) {
        ensureSongsIsMutable();
        songs_.remove(index);
    }

    public static AlbumDisc parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AlbumDisc parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlbumDisc parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AlbumDisc parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlbumDisc parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AlbumDisc parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlbumDisc parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AlbumDisc parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AlbumDisc parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AlbumDisc parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AlbumDisc parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AlbumDisc parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AlbumDisc prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AlbumDisc, Builder> implements
            AlbumDiscOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<AlbumSong> getSongsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getSongsList());
        }
        @Override
        public int getSongsCount() {
            return instance.getSongsCount();
        }
        @Override
        public AlbumSong getSongs(int index) {
            return instance.getSongs(index);
        }
        public Builder setSongs(
                int index, AlbumSong value) {
            copyOnWrite();
            instance.setSongs(index, value);
            return this;
        }
        public Builder setSongs(
                int index, AlbumSong.Builder builderForValue) {
            copyOnWrite();
            instance.setSongs(index, builderForValue);
            return this;
        }
        public Builder addSongs(AlbumSong value) {
            copyOnWrite();
            instance.addSongs(value);
            return this;
        }
        public Builder addSongs(
                int index, AlbumSong value) {
            copyOnWrite();
            instance.addSongs(index, value);
            return this;
        }
        public Builder addSongs(
                AlbumSong.Builder builderForValue) {
            copyOnWrite();
            instance.addSongs(builderForValue);
            return this;
        }
        public Builder addSongs(
                int index, AlbumSong.Builder builderForValue) {
            copyOnWrite();
            instance.addSongs(index, builderForValue);
            return this;
        }
        public Builder addAllSongs(
                Iterable<? extends AlbumSong> values) {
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
                return new AlbumDisc();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "songs_",
                        AlbumSong.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                                "\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AlbumDisc> parser = PARSER;
                if (parser == null) {
                    synchronized (AlbumDisc.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<AlbumDisc>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final AlbumDisc DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AlbumDisc();
        GeneratedMessageLite.registerDefaultInstance(AlbumDisc.class, DEFAULT_INSTANCE);
    }

    public static AlbumDisc getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<AlbumDisc> PARSER;

    public static Parser<AlbumDisc> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
