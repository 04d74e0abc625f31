package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase.FavoriteRadio;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase.FavoriteRadioOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.scrobblebase.SongAudition;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.scrobblebase.SongAuditionOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.WrappedEvent;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.WrappedEventOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class User extends GeneratedMessageLite<User, User.Builder> implements UserOrBuilder {
    public static final int FAVORITEALBUMS_FIELD_NUMBER = 4;
    public static final int FAVORITEARTISTS_FIELD_NUMBER = 6;
    public static final int FAVORITEGENRES_FIELD_NUMBER = 3;
    public static final int FAVORITERADIOS_FIELD_NUMBER = 5;
    public static volatile Parser<User> PARSER;
    public static final int PLAYLISTS_FIELD_NUMBER = 8;
    public static final int TIMELINE_FIELD_NUMBER = 2;
    public static final int TOPSONGS_FIELD_NUMBER = 7;
    public static final int USER_FIELD_NUMBER = 1;
    public static final User DEFAULT_INSTANCE = new User();
    public Internal.ProtobufList<Album> favoriteAlbums_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<Artist> favoriteArtists_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<Genre> favoriteGenres_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<FavoriteRadio> favoriteRadios_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<Playlist> playlists_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<WrappedEvent> timeline_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<SongAudition> topSongs_ = GeneratedMessageLite.emptyProtobufList();
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user_;

    static {
        GeneratedMessageLite.registerDefaultInstance(User.class, DEFAULT_INSTANCE);
    }

    private void addAllFavoriteAlbums(Iterable<? extends Album> iterable) {
        ensureFavoriteAlbumsIsMutable();
        AbstractMessageLite.addAll(iterable, this.favoriteAlbums_);
    }

    private void addAllFavoriteArtists(Iterable<? extends Artist> iterable) {
        ensureFavoriteArtistsIsMutable();
        AbstractMessageLite.addAll(iterable, this.favoriteArtists_);
    }

    private void addAllFavoriteGenres(Iterable<? extends Genre> iterable) {
        ensureFavoriteGenresIsMutable();
        AbstractMessageLite.addAll(iterable, this.favoriteGenres_);
    }

    private void addAllFavoriteRadios(Iterable<? extends FavoriteRadio> iterable) {
        ensureFavoriteRadiosIsMutable();
        AbstractMessageLite.addAll(iterable, this.favoriteRadios_);
    }

    private void addAllPlaylists(Iterable<? extends Playlist> iterable) {
        ensurePlaylistsIsMutable();
        AbstractMessageLite.addAll(iterable, this.playlists_);
    }

    private void addAllTimeline(Iterable<? extends WrappedEvent> iterable) {
        ensureTimelineIsMutable();
        AbstractMessageLite.addAll(iterable, this.timeline_);
    }

    private void addAllTopSongs(Iterable<? extends SongAudition> iterable) {
        ensureTopSongsIsMutable();
        AbstractMessageLite.addAll(iterable, this.topSongs_);
    }

    private void addFavoriteAlbums(int i, Album.Builder builder) {
        ensureFavoriteAlbumsIsMutable();
        this.favoriteAlbums_.add(i, builder.build());
    }

    private void addFavoriteAlbums(int i, Album album) {
        if (album != null) {
            ensureFavoriteAlbumsIsMutable();
            this.favoriteAlbums_.add(i, album);
            return;
        }
        throw null;
    }

    private void addFavoriteAlbums(Album.Builder builder) {
        ensureFavoriteAlbumsIsMutable();
        this.favoriteAlbums_.add(builder.build());
    }

    private void addFavoriteAlbums(Album album) {
        if (album != null) {
            ensureFavoriteAlbumsIsMutable();
            this.favoriteAlbums_.add(album);
            return;
        }
        throw null;
    }

    private void addFavoriteArtists(int i, Artist.Builder builder) {
        ensureFavoriteArtistsIsMutable();
        this.favoriteArtists_.add(i, builder.build());
    }

    private void addFavoriteArtists(int i, Artist artist) {
        if (artist != null) {
            ensureFavoriteArtistsIsMutable();
            this.favoriteArtists_.add(i, artist);
            return;
        }
        throw null;
    }

    private void addFavoriteArtists(Artist.Builder builder) {
        ensureFavoriteArtistsIsMutable();
        this.favoriteArtists_.add(builder.build());
    }

    private void addFavoriteArtists(Artist artist) {
        if (artist != null) {
            ensureFavoriteArtistsIsMutable();
            this.favoriteArtists_.add(artist);
            return;
        }
        throw null;
    }

    private void addFavoriteGenres(int i, Genre.Builder builder) {
        ensureFavoriteGenresIsMutable();
        this.favoriteGenres_.add(i, builder.build());
    }

    private void addFavoriteGenres(int i, Genre genre) {
        if (genre != null) {
            ensureFavoriteGenresIsMutable();
            this.favoriteGenres_.add(i, genre);
            return;
        }
        throw null;
    }

    private void addFavoriteGenres(Genre.Builder builder) {
        ensureFavoriteGenresIsMutable();
        this.favoriteGenres_.add(builder.build());
    }

    private void addFavoriteGenres(Genre genre) {
        if (genre != null) {
            ensureFavoriteGenresIsMutable();
            this.favoriteGenres_.add(genre);
            return;
        }
        throw null;
    }

    private void addFavoriteRadios(int i, FavoriteRadio.Builder builder) {
        ensureFavoriteRadiosIsMutable();
        this.favoriteRadios_.add(i, builder.build());
    }

    private void addFavoriteRadios(int i, FavoriteRadio favoriteRadio) {
        if (favoriteRadio != null) {
            ensureFavoriteRadiosIsMutable();
            this.favoriteRadios_.add(i, favoriteRadio);
            return;
        }
        throw null;
    }

    private void addFavoriteRadios(FavoriteRadio.Builder builder) {
        ensureFavoriteRadiosIsMutable();
        this.favoriteRadios_.add(builder.build());
    }

    private void addFavoriteRadios(FavoriteRadio favoriteRadio) {
        if (favoriteRadio != null) {
            ensureFavoriteRadiosIsMutable();
            this.favoriteRadios_.add(favoriteRadio);
            return;
        }
        throw null;
    }

    private void addPlaylists(int i, Playlist.Builder builder) {
        ensurePlaylistsIsMutable();
        this.playlists_.add(i, builder.build());
    }

    private void addPlaylists(int i, Playlist playlist) {
        if (playlist != null) {
            ensurePlaylistsIsMutable();
            this.playlists_.add(i, playlist);
            return;
        }
        throw null;
    }

    private void addPlaylists(Playlist.Builder builder) {
        ensurePlaylistsIsMutable();
        this.playlists_.add(builder.build());
    }

    private void addPlaylists(Playlist playlist) {
        if (playlist != null) {
            ensurePlaylistsIsMutable();
            this.playlists_.add(playlist);
            return;
        }
        throw null;
    }

    private void addTimeline(int i, WrappedEvent.Builder builder) {
        ensureTimelineIsMutable();
        this.timeline_.add(i, builder.build());
    }

    private void addTimeline(int i, WrappedEvent wrappedEvent) {
        if (wrappedEvent != null) {
            ensureTimelineIsMutable();
            this.timeline_.add(i, wrappedEvent);
            return;
        }
        throw null;
    }

    private void addTimeline(WrappedEvent.Builder builder) {
        ensureTimelineIsMutable();
        this.timeline_.add(builder.build());
    }

    private void addTimeline(WrappedEvent wrappedEvent) {
        if (wrappedEvent != null) {
            ensureTimelineIsMutable();
            this.timeline_.add(wrappedEvent);
            return;
        }
        throw null;
    }

    private void addTopSongs(int i, SongAudition.Builder builder) {
        ensureTopSongsIsMutable();
        this.topSongs_.add(i, builder.build());
    }

    private void addTopSongs(int i, SongAudition songAudition) {
        if (songAudition != null) {
            ensureTopSongsIsMutable();
            this.topSongs_.add(i, songAudition);
            return;
        }
        throw null;
    }

    private void addTopSongs(SongAudition.Builder builder) {
        ensureTopSongsIsMutable();
        this.topSongs_.add(builder.build());
    }

    private void addTopSongs(SongAudition songAudition) {
        if (songAudition != null) {
            ensureTopSongsIsMutable();
            this.topSongs_.add(songAudition);
            return;
        }
        throw null;
    }

    private void clearFavoriteAlbums() {
        this.favoriteAlbums_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearFavoriteArtists() {
        this.favoriteArtists_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearFavoriteGenres() {
        this.favoriteGenres_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearFavoriteRadios() {
        this.favoriteRadios_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearPlaylists() {
        this.playlists_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearTimeline() {
        this.timeline_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearTopSongs() {
        this.topSongs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearUser() {
        this.user_ = null;
    }

    private void ensureFavoriteAlbumsIsMutable() {
        if (!this.favoriteAlbums_.isModifiable()) {
            this.favoriteAlbums_ = GeneratedMessageLite.mutableCopy(this.favoriteAlbums_);
        }
    }

    private void ensureFavoriteArtistsIsMutable() {
        if (!this.favoriteArtists_.isModifiable()) {
            this.favoriteArtists_ = GeneratedMessageLite.mutableCopy(this.favoriteArtists_);
        }
    }

    private void ensureFavoriteGenresIsMutable() {
        if (!this.favoriteGenres_.isModifiable()) {
            this.favoriteGenres_ = GeneratedMessageLite.mutableCopy(this.favoriteGenres_);
        }
    }

    private void ensureFavoriteRadiosIsMutable() {
        if (!this.favoriteRadios_.isModifiable()) {
            this.favoriteRadios_ = GeneratedMessageLite.mutableCopy(this.favoriteRadios_);
        }
    }

    private void ensurePlaylistsIsMutable() {
        if (!this.playlists_.isModifiable()) {
            this.playlists_ = GeneratedMessageLite.mutableCopy(this.playlists_);
        }
    }

    private void ensureTimelineIsMutable() {
        if (!this.timeline_.isModifiable()) {
            this.timeline_ = GeneratedMessageLite.mutableCopy(this.timeline_);
        }
    }

    private void ensureTopSongsIsMutable() {
        if (!this.topSongs_.isModifiable()) {
            this.topSongs_ = GeneratedMessageLite.mutableCopy(this.topSongs_);
        }
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeUser(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user) {
        if (user != null) {
            com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user2 = this.user_;
            if (user2 == null || user2 == com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.getDefaultInstance()) {
                this.user_ = user;
            } else {
                this.user_ = com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.newBuilder(this.user_).mergeFrom(user).buildPartial();
            }
        } else {
            throw null;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(User user) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(user);
    }

    public static User parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static User parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static User parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static User parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static User parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static User parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static User parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static User parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static User parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static User parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static User parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Parser<User> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeFavoriteAlbums(int i) {
        ensureFavoriteAlbumsIsMutable();
        this.favoriteAlbums_.remove(i);
    }

    private void removeFavoriteArtists(int i) {
        ensureFavoriteArtistsIsMutable();
        this.favoriteArtists_.remove(i);
    }

    private void removeFavoriteGenres(int i) {
        ensureFavoriteGenresIsMutable();
        this.favoriteGenres_.remove(i);
    }

    private void removeFavoriteRadios(int i) {
        ensureFavoriteRadiosIsMutable();
        this.favoriteRadios_.remove(i);
    }

    private void removePlaylists(int i) {
        ensurePlaylistsIsMutable();
        this.playlists_.remove(i);
    }

    private void removeTimeline(int i) {
        ensureTimelineIsMutable();
        this.timeline_.remove(i);
    }

    private void removeTopSongs(int i) {
        ensureTopSongsIsMutable();
        this.topSongs_.remove(i);
    }

    private void setFavoriteAlbums(int i, Album.Builder builder) {
        ensureFavoriteAlbumsIsMutable();
        this.favoriteAlbums_.set(i, builder.build());
    }

    private void setFavoriteAlbums(int i, Album album) {
        if (album != null) {
            ensureFavoriteAlbumsIsMutable();
            this.favoriteAlbums_.set(i, album);
            return;
        }
        throw null;
    }

    private void setFavoriteArtists(int i, Artist.Builder builder) {
        ensureFavoriteArtistsIsMutable();
        this.favoriteArtists_.set(i, builder.build());
    }

    private void setFavoriteArtists(int i, Artist artist) {
        if (artist != null) {
            ensureFavoriteArtistsIsMutable();
            this.favoriteArtists_.set(i, artist);
            return;
        }
        throw null;
    }

    private void setFavoriteGenres(int i, Genre.Builder builder) {
        ensureFavoriteGenresIsMutable();
        this.favoriteGenres_.set(i, builder.build());
    }

    private void setFavoriteGenres(int i, Genre genre) {
        if (genre != null) {
            ensureFavoriteGenresIsMutable();
            this.favoriteGenres_.set(i, genre);
            return;
        }
        throw null;
    }

    private void setFavoriteRadios(int i, FavoriteRadio.Builder builder) {
        ensureFavoriteRadiosIsMutable();
        this.favoriteRadios_.set(i, builder.build());
    }

    private void setFavoriteRadios(int i, FavoriteRadio favoriteRadio) {
        if (favoriteRadio != null) {
            ensureFavoriteRadiosIsMutable();
            this.favoriteRadios_.set(i, favoriteRadio);
            return;
        }
        throw null;
    }

    private void setPlaylists(int i, Playlist.Builder builder) {
        ensurePlaylistsIsMutable();
        this.playlists_.set(i, builder.build());
    }

    private void setPlaylists(int i, Playlist playlist) {
        if (playlist != null) {
            ensurePlaylistsIsMutable();
            this.playlists_.set(i, playlist);
            return;
        }
        throw null;
    }

    private void setTimeline(int i, WrappedEvent.Builder builder) {
        ensureTimelineIsMutable();
        this.timeline_.set(i, builder.build());
    }

    private void setTimeline(int i, WrappedEvent wrappedEvent) {
        if (wrappedEvent != null) {
            ensureTimelineIsMutable();
            this.timeline_.set(i, wrappedEvent);
            return;
        }
        throw null;
    }

    private void setTopSongs(int i, SongAudition.Builder builder) {
        ensureTopSongsIsMutable();
        this.topSongs_.set(i, builder.build());
    }

    private void setTopSongs(int i, SongAudition songAudition) {
        if (songAudition != null) {
            ensureTopSongsIsMutable();
            this.topSongs_.set(i, songAudition);
            return;
        }
        throw null;
    }

    private void setUser(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builder) {
        this.user_ = builder.build();
    }

    private void setUser(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user) {
        if (user != null) {
            this.user_ = user;
            return;
        }
        throw null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new User();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"user_", "timeline_", WrappedEvent.class, "favoriteGenres_", Genre.class, "favoriteAlbums_", Album.class, "favoriteRadios_", FavoriteRadio.class, "favoriteArtists_", Artist.class, "topSongs_", SongAudition.class, "playlists_", Playlist.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0007\u0000\u0001\t\u0002\u001b\u0003\u001b\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b\b\u001b", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<User> parser = PARSER;
                if (parser == null) {
                    synchronized (User.class) {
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

    public Album getFavoriteAlbums(int i) {
        return this.favoriteAlbums_.get(i);
    }

    public int getFavoriteAlbumsCount() {
        return this.favoriteAlbums_.size();
    }

    public List<Album> getFavoriteAlbumsList() {
        return this.favoriteAlbums_;
    }

    public AlbumOrBuilder getFavoriteAlbumsOrBuilder(int i) {
        return this.favoriteAlbums_.get(i);
    }

    public List<? extends AlbumOrBuilder> getFavoriteAlbumsOrBuilderList() {
        return this.favoriteAlbums_;
    }

    public Artist getFavoriteArtists(int i) {
        return this.favoriteArtists_.get(i);
    }

    public int getFavoriteArtistsCount() {
        return this.favoriteArtists_.size();
    }

    public List<Artist> getFavoriteArtistsList() {
        return this.favoriteArtists_;
    }

    public ArtistOrBuilder getFavoriteArtistsOrBuilder(int i) {
        return this.favoriteArtists_.get(i);
    }

    public List<? extends ArtistOrBuilder> getFavoriteArtistsOrBuilderList() {
        return this.favoriteArtists_;
    }

    public Genre getFavoriteGenres(int i) {
        return this.favoriteGenres_.get(i);
    }

    public int getFavoriteGenresCount() {
        return this.favoriteGenres_.size();
    }

    public List<Genre> getFavoriteGenresList() {
        return this.favoriteGenres_;
    }

    public GenreOrBuilder getFavoriteGenresOrBuilder(int i) {
        return this.favoriteGenres_.get(i);
    }

    public List<? extends GenreOrBuilder> getFavoriteGenresOrBuilderList() {
        return this.favoriteGenres_;
    }

    public FavoriteRadio getFavoriteRadios(int i) {
        return this.favoriteRadios_.get(i);
    }

    public int getFavoriteRadiosCount() {
        return this.favoriteRadios_.size();
    }

    public List<FavoriteRadio> getFavoriteRadiosList() {
        return this.favoriteRadios_;
    }

    public FavoriteRadioOrBuilder getFavoriteRadiosOrBuilder(int i) {
        return this.favoriteRadios_.get(i);
    }

    public List<? extends FavoriteRadioOrBuilder> getFavoriteRadiosOrBuilderList() {
        return this.favoriteRadios_;
    }

    public Playlist getPlaylists(int i) {
        return this.playlists_.get(i);
    }

    public int getPlaylistsCount() {
        return this.playlists_.size();
    }

    public List<Playlist> getPlaylistsList() {
        return this.playlists_;
    }

    public PlaylistOrBuilder getPlaylistsOrBuilder(int i) {
        return this.playlists_.get(i);
    }

    public List<? extends PlaylistOrBuilder> getPlaylistsOrBuilderList() {
        return this.playlists_;
    }

    public WrappedEvent getTimeline(int i) {
        return this.timeline_.get(i);
    }

    public int getTimelineCount() {
        return this.timeline_.size();
    }

    public List<WrappedEvent> getTimelineList() {
        return this.timeline_;
    }

    public WrappedEventOrBuilder getTimelineOrBuilder(int i) {
        return this.timeline_.get(i);
    }

    public List<? extends WrappedEventOrBuilder> getTimelineOrBuilderList() {
        return this.timeline_;
    }

    public SongAudition getTopSongs(int i) {
        return this.topSongs_.get(i);
    }

    public int getTopSongsCount() {
        return this.topSongs_.size();
    }

    public List<SongAudition> getTopSongsList() {
        return this.topSongs_;
    }

    public SongAuditionOrBuilder getTopSongsOrBuilder(int i) {
        return this.topSongs_.get(i);
    }

    public List<? extends SongAuditionOrBuilder> getTopSongsOrBuilderList() {
        return this.topSongs_;
    }

    public com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User getUser() {
        com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user = this.user_;
        return user == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.getDefaultInstance() : user;
    }

    public boolean hasUser() {
        return this.user_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<User, Builder> implements UserOrBuilder {
        public Builder() {
            super(User.DEFAULT_INSTANCE);
        }

        public Builder addAllFavoriteAlbums(Iterable<? extends Album> iterable) {
            copyOnWrite();
            ((User) instance).addAllFavoriteAlbums(iterable);
            return this;
        }

        public Builder addAllFavoriteArtists(Iterable<? extends Artist> iterable) {
            copyOnWrite();
            ((User) instance).addAllFavoriteArtists(iterable);
            return this;
        }

        public Builder addAllFavoriteGenres(Iterable<? extends Genre> iterable) {
            copyOnWrite();
            ((User) instance).addAllFavoriteGenres(iterable);
            return this;
        }

        public Builder addAllFavoriteRadios(Iterable<? extends FavoriteRadio> iterable) {
            copyOnWrite();
            ((User) instance).addAllFavoriteRadios(iterable);
            return this;
        }

        public Builder addAllPlaylists(Iterable<? extends Playlist> iterable) {
            copyOnWrite();
            ((User) instance).addAllPlaylists(iterable);
            return this;
        }

        public Builder addAllTimeline(Iterable<? extends WrappedEvent> iterable) {
            copyOnWrite();
            ((User) instance).addAllTimeline(iterable);
            return this;
        }

        public Builder addAllTopSongs(Iterable<? extends SongAudition> iterable) {
            copyOnWrite();
            ((User) instance).addAllTopSongs(iterable);
            return this;
        }

        public Builder addFavoriteAlbums(int i, Album.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteAlbums(i, builder);
            return this;
        }

        public Builder addFavoriteAlbums(int i, Album album) {
            copyOnWrite();
            ((User) instance).addFavoriteAlbums(i, album);
            return this;
        }

        public Builder addFavoriteAlbums(Album.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteAlbums(builder);
            return this;
        }

        public Builder addFavoriteAlbums(Album album) {
            copyOnWrite();
            ((User) instance).addFavoriteAlbums(album);
            return this;
        }

        public Builder addFavoriteArtists(int i, Artist.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteArtists(i, builder);
            return this;
        }

        public Builder addFavoriteArtists(int i, Artist artist) {
            copyOnWrite();
            ((User) instance).addFavoriteArtists(i, artist);
            return this;
        }

        public Builder addFavoriteArtists(Artist.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteArtists(builder);
            return this;
        }

        public Builder addFavoriteArtists(Artist artist) {
            copyOnWrite();
            ((User) instance).addFavoriteArtists(artist);
            return this;
        }

        public Builder addFavoriteGenres(int i, Genre.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteGenres(i, builder);
            return this;
        }

        public Builder addFavoriteGenres(int i, Genre genre) {
            copyOnWrite();
            ((User) instance).addFavoriteGenres(i, genre);
            return this;
        }

        public Builder addFavoriteGenres(Genre.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteGenres(builder);
            return this;
        }

        public Builder addFavoriteGenres(Genre genre) {
            copyOnWrite();
            ((User) instance).addFavoriteGenres(genre);
            return this;
        }

        public Builder addFavoriteRadios(int i, FavoriteRadio.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteRadios(i, builder);
            return this;
        }

        public Builder addFavoriteRadios(int i, FavoriteRadio favoriteRadio) {
            copyOnWrite();
            ((User) instance).addFavoriteRadios(i, favoriteRadio);
            return this;
        }

        public Builder addFavoriteRadios(FavoriteRadio.Builder builder) {
            copyOnWrite();
            ((User) instance).addFavoriteRadios(builder);
            return this;
        }

        public Builder addFavoriteRadios(FavoriteRadio favoriteRadio) {
            copyOnWrite();
            ((User) instance).addFavoriteRadios(favoriteRadio);
            return this;
        }

        public Builder addPlaylists(int i, Playlist.Builder builder) {
            copyOnWrite();
            ((User) instance).addPlaylists(i, builder);
            return this;
        }

        public Builder addPlaylists(int i, Playlist playlist) {
            copyOnWrite();
            ((User) instance).addPlaylists(i, playlist);
            return this;
        }

        public Builder addPlaylists(Playlist.Builder builder) {
            copyOnWrite();
            ((User) instance).addPlaylists(builder);
            return this;
        }

        public Builder addPlaylists(Playlist playlist) {
            copyOnWrite();
            ((User) instance).addPlaylists(playlist);
            return this;
        }

        public Builder addTimeline(int i, WrappedEvent.Builder builder) {
            copyOnWrite();
            ((User) instance).addTimeline(i, builder);
            return this;
        }

        public Builder addTimeline(int i, WrappedEvent wrappedEvent) {
            copyOnWrite();
            ((User) instance).addTimeline(i, wrappedEvent);
            return this;
        }

        public Builder addTimeline(WrappedEvent.Builder builder) {
            copyOnWrite();
            ((User) instance).addTimeline(builder);
            return this;
        }

        public Builder addTimeline(WrappedEvent wrappedEvent) {
            copyOnWrite();
            ((User) instance).addTimeline(wrappedEvent);
            return this;
        }

        public Builder addTopSongs(int i, SongAudition.Builder builder) {
            copyOnWrite();
            ((User) instance).addTopSongs(i, builder);
            return this;
        }

        public Builder addTopSongs(int i, SongAudition songAudition) {
            copyOnWrite();
            ((User) instance).addTopSongs(i, songAudition);
            return this;
        }

        public Builder addTopSongs(SongAudition.Builder builder) {
            copyOnWrite();
            ((User) instance).addTopSongs(builder);
            return this;
        }

        public Builder addTopSongs(SongAudition songAudition) {
            copyOnWrite();
            ((User) instance).addTopSongs(songAudition);
            return this;
        }

        public Builder clearFavoriteAlbums() {
            copyOnWrite();
            ((User) instance).clearFavoriteAlbums();
            return this;
        }

        public Builder clearFavoriteArtists() {
            copyOnWrite();
            ((User) instance).clearFavoriteArtists();
            return this;
        }

        public Builder clearFavoriteGenres() {
            copyOnWrite();
            ((User) instance).clearFavoriteGenres();
            return this;
        }

        public Builder clearFavoriteRadios() {
            copyOnWrite();
            ((User) instance).clearFavoriteRadios();
            return this;
        }

        public Builder clearPlaylists() {
            copyOnWrite();
            ((User) instance).clearPlaylists();
            return this;
        }

        public Builder clearTimeline() {
            copyOnWrite();
            ((User) instance).clearTimeline();
            return this;
        }

        public Builder clearTopSongs() {
            copyOnWrite();
            ((User) instance).clearTopSongs();
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            ((User) instance).clearUser();
            return this;
        }

        public Album getFavoriteAlbums(int i) {
            return instance.getFavoriteAlbums(i);
        }

        public int getFavoriteAlbumsCount() {
            return instance.getFavoriteAlbumsCount();
        }

        public List<Album> getFavoriteAlbumsList() {
            return Collections.unmodifiableList(instance.getFavoriteAlbumsList());
        }

        public Artist getFavoriteArtists(int i) {
            return instance.getFavoriteArtists(i);
        }

        public int getFavoriteArtistsCount() {
            return instance.getFavoriteArtistsCount();
        }

        public List<Artist> getFavoriteArtistsList() {
            return Collections.unmodifiableList(instance.getFavoriteArtistsList());
        }

        public Genre getFavoriteGenres(int i) {
            return instance.getFavoriteGenres(i);
        }

        public int getFavoriteGenresCount() {
            return instance.getFavoriteGenresCount();
        }

        public List<Genre> getFavoriteGenresList() {
            return Collections.unmodifiableList(instance.getFavoriteGenresList());
        }

        public FavoriteRadio getFavoriteRadios(int i) {
            return instance.getFavoriteRadios(i);
        }

        public int getFavoriteRadiosCount() {
            return instance.getFavoriteRadiosCount();
        }

        public List<FavoriteRadio> getFavoriteRadiosList() {
            return Collections.unmodifiableList(instance.getFavoriteRadiosList());
        }

        public Playlist getPlaylists(int i) {
            return instance.getPlaylists(i);
        }

        public int getPlaylistsCount() {
            return instance.getPlaylistsCount();
        }

        public List<Playlist> getPlaylistsList() {
            return Collections.unmodifiableList(instance.getPlaylistsList());
        }

        public WrappedEvent getTimeline(int i) {
            return instance.getTimeline(i);
        }

        public int getTimelineCount() {
            return instance.getTimelineCount();
        }

        public List<WrappedEvent> getTimelineList() {
            return Collections.unmodifiableList(instance.getTimelineList());
        }

        public SongAudition getTopSongs(int i) {
            return instance.getTopSongs(i);
        }

        public int getTopSongsCount() {
            return instance.getTopSongsCount();
        }

        public List<SongAudition> getTopSongsList() {
            return Collections.unmodifiableList(instance.getTopSongsList());
        }

        public com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User getUser() {
            return instance.getUser();
        }

        public boolean hasUser() {
            return instance.hasUser();
        }

        public Builder mergeUser(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user) {
            copyOnWrite();
            ((User) instance).mergeUser(user);
            return this;
        }

        public Builder removeFavoriteAlbums(int i) {
            copyOnWrite();
            ((User) instance).removeFavoriteAlbums(i);
            return this;
        }

        public Builder removeFavoriteArtists(int i) {
            copyOnWrite();
            ((User) instance).removeFavoriteArtists(i);
            return this;
        }

        public Builder removeFavoriteGenres(int i) {
            copyOnWrite();
            ((User) instance).removeFavoriteGenres(i);
            return this;
        }

        public Builder removeFavoriteRadios(int i) {
            copyOnWrite();
            ((User) instance).removeFavoriteRadios(i);
            return this;
        }

        public Builder removePlaylists(int i) {
            copyOnWrite();
            ((User) instance).removePlaylists(i);
            return this;
        }

        public Builder removeTimeline(int i) {
            copyOnWrite();
            ((User) instance).removeTimeline(i);
            return this;
        }

        public Builder removeTopSongs(int i) {
            copyOnWrite();
            ((User) instance).removeTopSongs(i);
            return this;
        }

        public Builder setFavoriteAlbums(int i, Album.Builder builder) {
            copyOnWrite();
            ((User) instance).setFavoriteAlbums(i, builder);
            return this;
        }

        public Builder setFavoriteAlbums(int i, Album album) {
            copyOnWrite();
            ((User) instance).setFavoriteAlbums(i, album);
            return this;
        }

        public Builder setFavoriteArtists(int i, Artist.Builder builder) {
            copyOnWrite();
            ((User) instance).setFavoriteArtists(i, builder);
            return this;
        }

        public Builder setFavoriteArtists(int i, Artist artist) {
            copyOnWrite();
            ((User) instance).setFavoriteArtists(i, artist);
            return this;
        }

        public Builder setFavoriteGenres(int i, Genre.Builder builder) {
            copyOnWrite();
            ((User) instance).setFavoriteGenres(i, builder);
            return this;
        }

        public Builder setFavoriteGenres(int i, Genre genre) {
            copyOnWrite();
            ((User) instance).setFavoriteGenres(i, genre);
            return this;
        }

        public Builder setFavoriteRadios(int i, FavoriteRadio.Builder builder) {
            copyOnWrite();
            ((User) instance).setFavoriteRadios(i, builder);
            return this;
        }

        public Builder setFavoriteRadios(int i, FavoriteRadio favoriteRadio) {
            copyOnWrite();
            ((User) instance).setFavoriteRadios(i, favoriteRadio);
            return this;
        }

        public Builder setPlaylists(int i, Playlist.Builder builder) {
            copyOnWrite();
            ((User) instance).setPlaylists(i, builder);
            return this;
        }

        public Builder setPlaylists(int i, Playlist playlist) {
            copyOnWrite();
            ((User) instance).setPlaylists(i, playlist);
            return this;
        }

        public Builder setTimeline(int i, WrappedEvent.Builder builder) {
            copyOnWrite();
            ((User) instance).setTimeline(i, builder);
            return this;
        }

        public Builder setTimeline(int i, WrappedEvent wrappedEvent) {
            copyOnWrite();
            ((User) instance).setTimeline(i, wrappedEvent);
            return this;
        }

        public Builder setTopSongs(int i, SongAudition.Builder builder) {
            copyOnWrite();
            ((User) instance).setTopSongs(i, builder);
            return this;
        }

        public Builder setTopSongs(int i, SongAudition songAudition) {
            copyOnWrite();
            ((User) instance).setTopSongs(i, songAudition);
            return this;
        }

        public Builder setUser(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.Builder builder) {
            copyOnWrite();
            ((User) instance).setUser(builder);
            return this;
        }

        public Builder setUser(com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User user) {
            copyOnWrite();
            ((User) instance).setUser(user);
            return this;
        }
    }
}
