package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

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

public final class Playlist extends GeneratedMessageLite<Playlist, Playlist.Builder> implements PlaylistOrBuilder {
    public static final Playlist DEFAULT_INSTANCE = new Playlist();
    public static final int PLAYLISTSONGS_FIELD_NUMBER = 3;
    public static final int PLAYLIST_FIELD_NUMBER = 1;
    public static final int SONGS_FIELD_NUMBER = 2;
    public static volatile Parser<Playlist> PARSER;
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist playlist_;
    public Internal.ProtobufList<Song> songs_ = emptyProtobufList();
    public Internal.ProtobufList<PlaylistSong> playlistSongs_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<Playlist, Builder> implements PlaylistOrBuilder {

        public Builder addAllPlaylistSongs(Iterable<? extends PlaylistSong> iterable) {
            copyOnWrite();
            ((Playlist) this.instance).addAllPlaylistSongs(iterable);
            return this;
        }

        public Builder addAllSongs(Iterable<? extends Song> iterable) {
            copyOnWrite();
            ((Playlist) this.instance).addAllSongs(iterable);
            return this;
        }

        public Builder addPlaylistSongs(int i, PlaylistSong playlistSong) {
            copyOnWrite();
            ((Playlist) this.instance).addPlaylistSongs(i, playlistSong);
            return this;
        }

        public Builder addPlaylistSongs(int i, PlaylistSong.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).addPlaylistSongs(i, builder);
            return this;
        }

        public Builder addPlaylistSongs(PlaylistSong playlistSong) {
            copyOnWrite();
            ((Playlist) this.instance).addPlaylistSongs(playlistSong);
            return this;
        }

        public Builder addPlaylistSongs(PlaylistSong.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).addPlaylistSongs(builder);
            return this;
        }

        public Builder addSongs(int i, Song song) {
            copyOnWrite();
            ((Playlist) this.instance).addSongs(i, song);
            return this;
        }

        public Builder addSongs(int i, Song.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).addSongs(i, builder);
            return this;
        }

        public Builder addSongs(Song song) {
            copyOnWrite();
            ((Playlist) this.instance).addSongs(song);
            return this;
        }

        public Builder addSongs(Song.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).addSongs(builder);
            return this;
        }

        public Builder clearPlaylist() {
            copyOnWrite();
            ((Playlist) this.instance).clearPlaylist();
            return this;
        }

        public Builder clearPlaylistSongs() {
            copyOnWrite();
            ((Playlist) this.instance).clearPlaylistSongs();
            return this;
        }

        public Builder clearSongs() {
            copyOnWrite();
            ((Playlist) this.instance).clearSongs();
            return this;
        }

        @Override
        public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getPlaylist() {
            return this.instance.getPlaylist();
        }

        @Override
        public PlaylistSong getPlaylistSongs(int i) {
            return this.instance.getPlaylistSongs(i);
        }

        @Override
        public int getPlaylistSongsCount() {
            return this.instance.getPlaylistSongsCount();
        }

        @Override
        public List<PlaylistSong> getPlaylistSongsList() {
            return Collections.unmodifiableList(((Playlist) this.instance).getPlaylistSongsList());
        }

        @Override
        public Song getSongs(int i) {
            return this.instance.getSongs(i);
        }

        @Override
        public int getSongsCount() {
            return this.instance.getSongsCount();
        }

        @Override
        public List<Song> getSongsList() {
            return Collections.unmodifiableList(((Playlist) this.instance).getSongsList());
        }

        @Override
        public boolean hasPlaylist() {
            return this.instance.hasPlaylist();
        }

        public Builder mergePlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist playlist) {
            copyOnWrite();
            ((Playlist) this.instance).mergePlaylist(playlist);
            return this;
        }

        public Builder removePlaylistSongs(int i) {
            copyOnWrite();
            ((Playlist) this.instance).removePlaylistSongs(i);
            return this;
        }

        public Builder removeSongs(int i) {
            copyOnWrite();
            ((Playlist) this.instance).removeSongs(i);
            return this;
        }

        public Builder setPlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist playlist) {
            copyOnWrite();
            ((Playlist) this.instance).setPlaylist(playlist);
            return this;
        }

        public Builder setPlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).setPlaylist(builder);
            return this;
        }

        public Builder setPlaylistSongs(int i, PlaylistSong playlistSong) {
            copyOnWrite();
            ((Playlist) this.instance).setPlaylistSongs(i, playlistSong);
            return this;
        }

        public Builder setPlaylistSongs(int i, PlaylistSong.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).setPlaylistSongs(i, builder);
            return this;
        }

        public Builder setSongs(int i, Song song) {
            copyOnWrite();
            ((Playlist) this.instance).setSongs(i, song);
            return this;
        }

        public Builder setSongs(int i, Song.Builder builder) {
            copyOnWrite();
            ((Playlist) this.instance).setSongs(i, builder);
            return this;
        }

        public Builder() {
            super(Playlist.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Playlist.class, DEFAULT_INSTANCE);
    }

    private void ensureSongsIsMutable() {
        if (!this.songs_.isModifiable()) {
            this.songs_ = GeneratedMessageLite.mutableCopy(this.songs_);
        }
    }

    private void addAllPlaylistSongs(Iterable<? extends PlaylistSong> iterable) {
        ensurePlaylistSongsIsMutable();
        AbstractMessageLite.addAll(iterable, this.playlistSongs_);
    }

    private void addAllSongs(Iterable<? extends Song> iterable) {
        ensureSongsIsMutable();
        AbstractMessageLite.addAll(iterable, this.songs_);
    }

    private void clearPlaylist() {
        this.playlist_ = null;
    }

    private void clearPlaylistSongs() {
        this.playlistSongs_ = emptyProtobufList();
    }

    private void clearSongs() {
        this.songs_ = emptyProtobufList();
    }

    private void ensurePlaylistSongsIsMutable() {
        if (!this.playlistSongs_.isModifiable()) {
            this.playlistSongs_ = GeneratedMessageLite.mutableCopy(this.playlistSongs_);
        }
    }

    public static Playlist getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist playlist) {
        if (playlist != null) {
            com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist current = this.playlist_;
            if (current == null || current == com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.getDefaultInstance()) {
                this.playlist_ = playlist;
            } else {
                this.playlist_ = com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.newBuilder(this.playlist_).mergeFrom(playlist).buildPartial();
            }
        } else {
            throw null;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Playlist parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Playlist parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Playlist> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePlaylistSongs(int i) {
        ensurePlaylistSongsIsMutable();
        this.playlistSongs_.remove(i);
    }

    private void removeSongs(int i) {
        ensureSongsIsMutable();
        this.songs_.remove(i);
    }

    private void setPlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist playlist) {
        if (playlist != null) {
            this.playlist_ = playlist;
            return;
        }
        throw null;
    }

    private void setPlaylistSongs(int i, PlaylistSong playlistSong) {
        if (playlistSong != null) {
            ensurePlaylistSongsIsMutable();
            this.playlistSongs_.set(i, playlistSong);
            return;
        }
        throw null;
    }

    private void setSongs(int i, Song song) {
        if (song != null) {
            ensureSongsIsMutable();
            this.songs_.set(i, song);
            return;
        }
        throw null;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Playlist();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\t\u0002\u001b\u0003\u001b", new Object[]{"playlist_", "songs_", Song.class, "playlistSongs_", PlaylistSong.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Playlist> parser = PARSER;
                if (parser == null) {
                    synchronized (Playlist.class) {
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

    @Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist getPlaylist() {
        com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist playlist = this.playlist_;
        return playlist == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.getDefaultInstance() : playlist;
    }

    @Override
    public PlaylistSong getPlaylistSongs(int i) {
        return this.playlistSongs_.get(i);
    }

    @Override
    public int getPlaylistSongsCount() {
        return this.playlistSongs_.size();
    }

    @Override
    public List<PlaylistSong> getPlaylistSongsList() {
        return this.playlistSongs_;
    }

    public PlaylistSongOrBuilder getPlaylistSongsOrBuilder(int i) {
        return this.playlistSongs_.get(i);
    }

    public List<? extends PlaylistSongOrBuilder> getPlaylistSongsOrBuilderList() {
        return this.playlistSongs_;
    }

    @Override
    public Song getSongs(int i) {
        return this.songs_.get(i);
    }

    @Override
    public int getSongsCount() {
        return this.songs_.size();
    }

    @Override
    public List<Song> getSongsList() {
        return this.songs_;
    }

    public SongOrBuilder getSongsOrBuilder(int i) {
        return this.songs_.get(i);
    }

    public List<? extends SongOrBuilder> getSongsOrBuilderList() {
        return this.songs_;
    }

    @Override
    public boolean hasPlaylist() {
        return this.playlist_ != null;
    }

    public static Builder newBuilder(Playlist playlist) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playlist);
    }

    public static Playlist parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Playlist parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Playlist parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void setPlaylist(com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist.Builder builder) {
        this.playlist_ = builder.build();
    }

    private void setPlaylistSongs(int i, PlaylistSong.Builder builder) {
        ensurePlaylistSongsIsMutable();
        this.playlistSongs_.set(i, builder.build());
    }

    private void setSongs(int i, Song.Builder builder) {
        ensureSongsIsMutable();
        this.songs_.set(i, builder.build());
    }

    private void addPlaylistSongs(int i, PlaylistSong playlistSong) {
        if (playlistSong != null) {
            ensurePlaylistSongsIsMutable();
            this.playlistSongs_.add(i, playlistSong);
            return;
        }
        throw null;
    }

    private void addSongs(int i, Song song) {
        if (song != null) {
            ensureSongsIsMutable();
            this.songs_.add(i, song);
            return;
        }
        throw null;
    }

    public static Playlist parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void addPlaylistSongs(PlaylistSong.Builder builder) {
        ensurePlaylistSongsIsMutable();
        this.playlistSongs_.add(builder.build());
    }

    private void addSongs(Song.Builder builder) {
        ensureSongsIsMutable();
        this.songs_.add(builder.build());
    }

    private void addPlaylistSongs(int i, PlaylistSong.Builder builder) {
        ensurePlaylistSongsIsMutable();
        this.playlistSongs_.add(i, builder.build());
    }

    private void addSongs(int i, Song.Builder builder) {
        ensureSongsIsMutable();
        this.songs_.add(i, builder.build());
    }

    private void addPlaylistSongs(PlaylistSong playlistSong) {
        if (playlistSong != null) {
            ensurePlaylistSongsIsMutable();
            this.playlistSongs_.add(playlistSong);
            return;
        }
        throw null;
    }

    private void addSongs(Song song) {
        if (song != null) {
            ensureSongsIsMutable();
            this.songs_.add(song);
            return;
        }
        throw null;
    }

    public static Playlist parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Playlist parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Playlist parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Playlist parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Playlist parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Playlist parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
