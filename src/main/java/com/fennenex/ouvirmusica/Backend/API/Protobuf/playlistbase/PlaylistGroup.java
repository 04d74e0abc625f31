package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PlaylistGroup extends
        GeneratedMessageLite<PlaylistGroup, PlaylistGroup.Builder> implements
        PlaylistGroupOrBuilder {
    private PlaylistGroup() {
        title_ = "";
        start_ = "";
        end_ = "";
        playlists_ = emptyProtobufList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    public int id_;
    public int getId() {
        return id_;
    }
    private void setId(int value) {

        id_ = value;
    }
    private void clearId() {

        id_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    public String title_;
    public String getTitle() {
        return title_;
    }
    public ByteString
        getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        title_ = value;
    }
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        title_ = value.toStringUtf8();
    }

    public static final int START_FIELD_NUMBER = 3;
    public String start_;
    public String getStart() {
        return start_;
    }
    public ByteString
        getStartBytes() {
        return ByteString.copyFromUtf8(start_);
    }
    private void setStart(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        start_ = value;
    }
    private void clearStart() {

        start_ = getDefaultInstance().getStart();
    }
    private void setStartBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        start_ = value.toStringUtf8();
    }

    public static final int END_FIELD_NUMBER = 4;
    public String end_;
    public String getEnd() {
        return end_;
    }
    public ByteString
        getEndBytes() {
        return ByteString.copyFromUtf8(end_);
    }
    private void setEnd(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        end_ = value;
    }
    private void clearEnd() {

        end_ = getDefaultInstance().getEnd();
    }
    private void setEndBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        end_ = value.toStringUtf8();
    }

    public static final int FREQ_FIELD_NUMBER = 5;
    public int freq_;
    public int getFreq() {
        return freq_;
    }
    private void setFreq(int value) {

        freq_ = value;
    }
    private void clearFreq() {

        freq_ = 0;
    }

    public static final int PLAYLISTS_FIELD_NUMBER = 6;
    public Internal.ProtobufList<Playlist> playlists_;
    public List<Playlist> getPlaylistsList() {
        return playlists_;
    }
    public List<? extends PlaylistOrBuilder>
        getPlaylistsOrBuilderList() {
        return playlists_;
    }
    public int getPlaylistsCount() {
        return playlists_.size();
    }
    public Playlist getPlaylists(int index) {
        return playlists_.get(index);
    }
    public PlaylistOrBuilder getPlaylistsOrBuilder(
            int index) {
        return playlists_.get(index);
    }
    private void ensurePlaylistsIsMutable() {
        if (!playlists_.isModifiable()) {
            playlists_ =
                    GeneratedMessageLite.mutableCopy(playlists_);
        }
    }

    private void setPlaylists(
            int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePlaylistsIsMutable();
        playlists_.set(index, value);
    }
    private void setPlaylists(
            int index, Playlist.Builder builderForValue) {
        ensurePlaylistsIsMutable();
        playlists_.set(index, builderForValue.build());
    }
    private void addPlaylists(Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePlaylistsIsMutable();
        playlists_.add(value);
    }
    private void addPlaylists(
            int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePlaylistsIsMutable();
        playlists_.add(index, value);
    }
    private void addPlaylists(
            Playlist.Builder builderForValue) {
        ensurePlaylistsIsMutable();
        playlists_.add(builderForValue.build());
    }
    private void addPlaylists(
            int index, Playlist.Builder builderForValue) {
        ensurePlaylistsIsMutable();
        playlists_.add(index, builderForValue.build());
    }
    private void addAllPlaylists(
            Iterable<? extends Playlist> values) {
        ensurePlaylistsIsMutable();
        AbstractMessageLite.addAll(
                values, playlists_);
    }
    private void clearPlaylists() {
        playlists_ = emptyProtobufList();
    }
    private void removePlaylists(int index) {
        ensurePlaylistsIsMutable();
        playlists_.remove(index);
    }

    public static PlaylistGroup parseFrom(
            ByteBuffer data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlaylistGroup parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlaylistGroup parseFrom(
            ByteString data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlaylistGroup parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlaylistGroup parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlaylistGroup parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlaylistGroup parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PlaylistGroup parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlaylistGroup parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PlaylistGroup parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlaylistGroup parseFrom(
            CodedInputStream input)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PlaylistGroup parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PlaylistGroup prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                PlaylistGroup, Builder> implements
            PlaylistGroupOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getId() {
            return instance.getId();
        }
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        @Override
        public String getTitle() {
            return instance.getTitle();
        }
        @Override
        public ByteString
            getTitleBytes() {
            return instance.getTitleBytes();
        }
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }
        public Builder setTitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        @Override
        public String getStart() {
            return instance.getStart();
        }
        @Override
        public ByteString
            getStartBytes() {
            return instance.getStartBytes();
        }
        public Builder setStart(
                String value) {
            copyOnWrite();
            instance.setStart(value);
            return this;
        }
        public Builder clearStart() {
            copyOnWrite();
            instance.clearStart();
            return this;
        }
        public Builder setStartBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStartBytes(value);
            return this;
        }

        @Override
        public String getEnd() {
            return instance.getEnd();
        }
        @Override
        public ByteString
            getEndBytes() {
            return instance.getEndBytes();
        }
        public Builder setEnd(
                String value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }
        public Builder clearEnd() {
            copyOnWrite();
            instance.clearEnd();
            return this;
        }
        public Builder setEndBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEndBytes(value);
            return this;
        }

        @Override
        public int getFreq() {
            return instance.getFreq();
        }
        public Builder setFreq(int value) {
            copyOnWrite();
            instance.setFreq(value);
            return this;
        }
        public Builder clearFreq() {
            copyOnWrite();
            instance.clearFreq();
            return this;
        }

        @Override
        public List<Playlist> getPlaylistsList() {
            return Collections.unmodifiableList(
                    instance.getPlaylistsList());
        }
        @Override
        public int getPlaylistsCount() {
            return instance.getPlaylistsCount();
        }
        @Override
        public Playlist getPlaylists(int index) {
            return instance.getPlaylists(index);
        }
        public Builder setPlaylists(
                int index, Playlist value) {
            copyOnWrite();
            instance.setPlaylists(index, value);
            return this;
        }
        public Builder setPlaylists(
                int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.setPlaylists(index, builderForValue);
            return this;
        }
        public Builder addPlaylists(Playlist value) {
            copyOnWrite();
            instance.addPlaylists(value);
            return this;
        }
        public Builder addPlaylists(
                int index, Playlist value) {
            copyOnWrite();
            instance.addPlaylists(index, value);
            return this;
        }
        public Builder addPlaylists(
                Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addPlaylists(builderForValue);
            return this;
        }
        public Builder addPlaylists(
                int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addPlaylists(index, builderForValue);
            return this;
        }
        public Builder addAllPlaylists(
                Iterable<? extends Playlist> values) {
            copyOnWrite();
            instance.addAllPlaylists(values);
            return this;
        }
        public Builder clearPlaylists() {
            copyOnWrite();
            instance.clearPlaylists();
            return this;
        }
        public Builder removePlaylists(int index) {
            copyOnWrite();
            instance.removePlaylists(index);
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
                return new PlaylistGroup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                    "id_",
                    "title_",
                    "start_",
                    "end_",
                    "freq_",
                    "playlists_",
                    Playlist.class,
                };
                // Encoded layout of fields 1-6, matched in order to the objects above
                String info =
                    "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u000b\u0002"
                    + "\u0208\u0003\u0208\u0004\u0208\u0005\u000b\u0006\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PlaylistGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaylistGroup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<PlaylistGroup>(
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


    public static final PlaylistGroup DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PlaylistGroup();
        GeneratedMessageLite.registerDefaultInstance(
          PlaylistGroup.class, DEFAULT_INSTANCE);
    }

    public static PlaylistGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<PlaylistGroup> PARSER;

    public static Parser<PlaylistGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
