package com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Highlight extends GeneratedMessageLite<Highlight, Highlight.Builder> implements HighlightOrBuilder {
    public static final int ALBUM_FIELD_NUMBER = 12;
    public static final int BEGINSAT_FIELD_NUMBER = 8;
    public static final int CREATEDAT_FIELD_NUMBER = 10;
    public static final Highlight DEFAULT_INSTANCE = new Highlight();
    public static final int ENDSAT_FIELD_NUMBER = 9;
    public static final int FREQUENCY_FIELD_NUMBER = 7;
    public static final int GENRES_FIELD_NUMBER = 3;
    public static final int IMAGEAPP_FIELD_NUMBER = 17;
    public static final int IMAGE_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NEWTAB_FIELD_NUMBER = 6;
    public static volatile Parser<Highlight> PARSER;
    public static final int PLAYLIST_FIELD_NUMBER = 15;
    public static final int RADIOARTISTS_FIELD_NUMBER = 16;
    public static final int SONGVIDEOID_FIELD_NUMBER = 14;
    public static final int SONG_FIELD_NUMBER = 13;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 11;
    public static final int URL_FIELD_NUMBER = 5;
    public Album album_;
    public int frequency_;
    public int id_;
    public HighlightImage imageapp_;
    public boolean newTab_;
    public Playlist playlist_;
    public Song song_;
    public String image_ = "";
    public Internal.ProtobufList<Genre> genres_ = GeneratedMessageLite.emptyProtobufList();
    public String title_ = "";
    public String url_ = "";
    public String beginsAt_ = "";
    public String endsAt_ = "";
    public String createdAt_ = "";
    public String type_ = "";
    public String songVideoID_ = "";
    public Internal.ProtobufList<String> radioArtists_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<Highlight, Builder> implements HighlightOrBuilder {
        public Builder() {
            super(Highlight.DEFAULT_INSTANCE);
        }

        public Builder addAllGenres(Iterable<? extends Genre> iterable) {
            copyOnWrite();
            ((Highlight) this.instance).addAllGenres(iterable);
            return this;
        }

        public Builder addAllRadioArtists(Iterable<String> iterable) {
            copyOnWrite();
            ((Highlight) this.instance).addAllRadioArtists(iterable);
            return this;
        }

        public Builder addGenres(int i, Genre.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).addGenres(i, builder);
            return this;
        }

        public Builder addGenres(int i, Genre genre) {
            copyOnWrite();
            ((Highlight) this.instance).addGenres(i, genre);
            return this;
        }

        public Builder addGenres(Genre.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).addGenres(builder);
            return this;
        }

        public Builder addGenres(Genre genre) {
            copyOnWrite();
            ((Highlight) this.instance).addGenres(genre);
            return this;
        }

        public Builder addRadioArtists(String str) {
            copyOnWrite();
            ((Highlight) this.instance).addRadioArtists(str);
            return this;
        }

        public Builder addRadioArtistsBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).addRadioArtistsBytes(bytes);
            return this;
        }

        public Builder clearAlbum() {
            copyOnWrite();
            ((Highlight) this.instance).clearAlbum();
            return this;
        }

        public Builder clearBeginsAt() {
            copyOnWrite();
            ((Highlight) this.instance).clearBeginsAt();
            return this;
        }

        public Builder clearCreatedAt() {
            copyOnWrite();
            ((Highlight) this.instance).clearCreatedAt();
            return this;
        }

        public Builder clearEndsAt() {
            copyOnWrite();
            ((Highlight) this.instance).clearEndsAt();
            return this;
        }

        public Builder clearFrequency() {
            copyOnWrite();
            ((Highlight) this.instance).clearFrequency();
            return this;
        }

        public Builder clearGenres() {
            copyOnWrite();
            ((Highlight) this.instance).clearGenres();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((Highlight) this.instance).clearId();
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((Highlight) this.instance).clearImage();
            return this;
        }

        public Builder clearImageapp() {
            copyOnWrite();
            ((Highlight) this.instance).clearImageapp();
            return this;
        }

        public Builder clearNewTab() {
            copyOnWrite();
            ((Highlight) this.instance).clearNewTab();
            return this;
        }

        public Builder clearPlaylist() {
            copyOnWrite();
            ((Highlight) this.instance).clearPlaylist();
            return this;
        }

        public Builder clearRadioArtists() {
            copyOnWrite();
            ((Highlight) this.instance).clearRadioArtists();
            return this;
        }

        public Builder clearSong() {
            copyOnWrite();
            ((Highlight) this.instance).clearSong();
            return this;
        }

        public Builder clearSongVideoID() {
            copyOnWrite();
            ((Highlight) this.instance).clearSongVideoID();
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((Highlight) this.instance).clearTitle();
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((Highlight) this.instance).clearType();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((Highlight) this.instance).clearUrl();
            return this;
        }

        @Override
        public Album getAlbum() {
            return ((Highlight) this.instance).getAlbum();
        }

        @Override
        public String getBeginsAt() {
            return ((Highlight) this.instance).getBeginsAt();
        }

        @Override
        public ByteString getBeginsAtBytes() {
            return ((Highlight) this.instance).getBeginsAtBytes();
        }

        @Override
        public String getCreatedAt() {
            return ((Highlight) this.instance).getCreatedAt();
        }

        @Override
        public ByteString getCreatedAtBytes() {
            return ((Highlight) this.instance).getCreatedAtBytes();
        }

        @Override
        public String getEndsAt() {
            return ((Highlight) this.instance).getEndsAt();
        }

        @Override
        public ByteString getEndsAtBytes() {
            return ((Highlight) this.instance).getEndsAtBytes();
        }

        @Override
        public int getFrequency() {
            return ((Highlight) this.instance).getFrequency();
        }

        @Override
        public Genre getGenres(int i) {
            return ((Highlight) this.instance).getGenres(i);
        }

        @Override
        public int getGenresCount() {
            return ((Highlight) this.instance).getGenresCount();
        }

        @Override
        public List<Genre> getGenresList() {
            return Collections.unmodifiableList(((Highlight) this.instance).getGenresList());
        }

        @Override
        public int getId() {
            return ((Highlight) this.instance).getId();
        }

        @Override
        public String getImage() {
            return ((Highlight) this.instance).getImage();
        }

        @Override
        public ByteString getImageBytes() {
            return ((Highlight) this.instance).getImageBytes();
        }

        @Override
        public HighlightImage getImageapp() {
            return ((Highlight) this.instance).getImageapp();
        }

        @Override
        public boolean getNewTab() {
            return ((Highlight) this.instance).getNewTab();
        }

        @Override
        public Playlist getPlaylist() {
            return ((Highlight) this.instance).getPlaylist();
        }

        @Override
        public String getRadioArtists(int i) {
            return ((Highlight) this.instance).getRadioArtists(i);
        }

        @Override
        public ByteString getRadioArtistsBytes(int i) {
            return ((Highlight) this.instance).getRadioArtistsBytes(i);
        }

        @Override
        public int getRadioArtistsCount() {
            return ((Highlight) this.instance).getRadioArtistsCount();
        }

        @Override
        public List<String> getRadioArtistsList() {
            return Collections.unmodifiableList(((Highlight) this.instance).getRadioArtistsList());
        }

        @Override
        public Song getSong() {
            return ((Highlight) this.instance).getSong();
        }

        @Override
        public String getSongVideoID() {
            return ((Highlight) this.instance).getSongVideoID();
        }

        @Override
        public ByteString getSongVideoIDBytes() {
            return ((Highlight) this.instance).getSongVideoIDBytes();
        }

        @Override
        public String getTitle() {
            return ((Highlight) this.instance).getTitle();
        }

        @Override
        public ByteString getTitleBytes() {
            return ((Highlight) this.instance).getTitleBytes();
        }

        @Override
        public String getType() {
            return ((Highlight) this.instance).getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return ((Highlight) this.instance).getTypeBytes();
        }

        @Override
        public String getUrl() {
            return ((Highlight) this.instance).getUrl();
        }

        @Override
        public ByteString getUrlBytes() {
            return ((Highlight) this.instance).getUrlBytes();
        }

        @Override
        public boolean hasAlbum() {
            return ((Highlight) this.instance).hasAlbum();
        }

        @Override
        public boolean hasImageapp() {
            return ((Highlight) this.instance).hasImageapp();
        }

        @Override
        public boolean hasPlaylist() {
            return ((Highlight) this.instance).hasPlaylist();
        }

        @Override
        public boolean hasSong() {
            return ((Highlight) this.instance).hasSong();
        }

        public Builder mergeAlbum(Album album) {
            copyOnWrite();
            ((Highlight) this.instance).mergeAlbum(album);
            return this;
        }

        public Builder mergeImageapp(HighlightImage highlightImage) {
            copyOnWrite();
            ((Highlight) this.instance).mergeImageapp(highlightImage);
            return this;
        }

        public Builder mergePlaylist(Playlist playlist) {
            copyOnWrite();
            ((Highlight) this.instance).mergePlaylist(playlist);
            return this;
        }

        public Builder mergeSong(Song song) {
            copyOnWrite();
            ((Highlight) this.instance).mergeSong(song);
            return this;
        }

        public Builder removeGenres(int i) {
            copyOnWrite();
            ((Highlight) this.instance).removeGenres(i);
            return this;
        }

        public Builder setAlbum(Album.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).setAlbum(builder);
            return this;
        }

        public Builder setAlbum(Album album) {
            copyOnWrite();
            ((Highlight) this.instance).setAlbum(album);
            return this;
        }

        public Builder setBeginsAt(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setBeginsAt(str);
            return this;
        }

        public Builder setBeginsAtBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setBeginsAtBytes(bytes);
            return this;
        }

        public Builder setCreatedAt(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setCreatedAt(str);
            return this;
        }

        public Builder setCreatedAtBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setCreatedAtBytes(bytes);
            return this;
        }

        public Builder setEndsAt(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setEndsAt(str);
            return this;
        }

        public Builder setEndsAtBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setEndsAtBytes(bytes);
            return this;
        }

        public Builder setFrequency(int i) {
            copyOnWrite();
            ((Highlight) this.instance).setFrequency(i);
            return this;
        }

        public Builder setGenres(int i, Genre.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).setGenres(i, builder);
            return this;
        }

        public Builder setGenres(int i, Genre genre) {
            copyOnWrite();
            ((Highlight) this.instance).setGenres(i, genre);
            return this;
        }

        public Builder setId(int i) {
            copyOnWrite();
            ((Highlight) this.instance).setId(i);
            return this;
        }

        public Builder setImage(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setImage(str);
            return this;
        }

        public Builder setImageBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setImageBytes(bytes);
            return this;
        }

        public Builder setImageapp(HighlightImage.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).setImageapp(builder);
            return this;
        }

        public Builder setImageapp(HighlightImage highlightImage) {
            copyOnWrite();
            ((Highlight) this.instance).setImageapp(highlightImage);
            return this;
        }

        public Builder setNewTab(boolean z) {
            copyOnWrite();
            ((Highlight) this.instance).setNewTab(z);
            return this;
        }

        public Builder setPlaylist(Playlist.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).setPlaylist(builder);
            return this;
        }

        public Builder setPlaylist(Playlist playlist) {
            copyOnWrite();
            ((Highlight) this.instance).setPlaylist(playlist);
            return this;
        }

        public Builder setRadioArtists(int i, String str) {
            copyOnWrite();
            ((Highlight) this.instance).setRadioArtists(i, str);
            return this;
        }

        public Builder setSong(Song.Builder builder) {
            copyOnWrite();
            ((Highlight) this.instance).setSong(builder);
            return this;
        }

        public Builder setSong(Song song) {
            copyOnWrite();
            ((Highlight) this.instance).setSong(song);
            return this;
        }

        public Builder setSongVideoID(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setSongVideoID(str);
            return this;
        }

        public Builder setSongVideoIDBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setSongVideoIDBytes(bytes);
            return this;
        }

        public Builder setTitle(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setTitle(str);
            return this;
        }

        public Builder setTitleBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setTitleBytes(bytes);
            return this;
        }

        public Builder setType(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setType(str);
            return this;
        }

        public Builder setTypeBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setTypeBytes(bytes);
            return this;
        }

        public Builder setUrl(String str) {
            copyOnWrite();
            ((Highlight) this.instance).setUrl(str);
            return this;
        }

        public Builder setUrlBytes(ByteString bytes) {
            copyOnWrite();
            ((Highlight) this.instance).setUrlBytes(bytes);
            return this;
        }
    }

    private void addAllGenres(Iterable<? extends Genre> iterable) {
        ensureGenresIsMutable();
        AbstractMessageLite.addAll(iterable, this.genres_);
    }

    private void addAllRadioArtists(Iterable<String> iterable) {
        ensureRadioArtistsIsMutable();
        AbstractMessageLite.addAll(iterable, this.radioArtists_);
    }

    private void addGenres(Genre genre) {
        if (genre == null) {
            throw null;
        }
        ensureGenresIsMutable();
        this.genres_.add(genre);
    }

    private void addRadioArtists(String str) {
        if (str == null) {
            throw null;
        }
        ensureRadioArtistsIsMutable();
        this.radioArtists_.add(str);
    }

    private void addRadioArtistsBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        ensureRadioArtistsIsMutable();
        this.radioArtists_.add(bytes.toStringUtf8());
    }

    private void clearAlbum() {
        this.album_ = null;
    }

    private void clearBeginsAt() {
        this.beginsAt_ = getDefaultInstance().getBeginsAt();
    }

    private void clearCreatedAt() {
        this.createdAt_ = getDefaultInstance().getCreatedAt();
    }

    private void clearEndsAt() {
        this.endsAt_ = getDefaultInstance().getEndsAt();
    }

    private void clearFrequency() {
        this.frequency_ = 0;
    }

    private void clearGenres() {
        this.genres_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearImage() {
        this.image_ = getDefaultInstance().getImage();
    }

    private void clearImageapp() {
        this.imageapp_ = null;
    }

    private void clearNewTab() {
        this.newTab_ = false;
    }

    private void clearPlaylist() {
        this.playlist_ = null;
    }

    private void clearRadioArtists() {
        this.radioArtists_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearSong() {
        this.song_ = null;
    }

    private void clearSongVideoID() {
        this.songVideoID_ = getDefaultInstance().getSongVideoID();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void ensureGenresIsMutable() {
        if (!this.genres_.isModifiable()) {
            this.genres_ = GeneratedMessageLite.mutableCopy(this.genres_);
        }
    }

    private void ensureRadioArtistsIsMutable() {
        if (!this.radioArtists_.isModifiable()) {
            this.radioArtists_ = GeneratedMessageLite.mutableCopy(this.radioArtists_);
        }
    }

    public static Highlight getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAlbum(Album album) {
        if (album == null) {
            throw null;
        } else if (this.album_ == null || this.album_ == Album.getDefaultInstance()) {
            this.album_ = album;
        } else {
            this.album_ = Album.newBuilder(this.album_).mergeFrom(album).buildPartial();
        }
    }

    private void mergeImageapp(HighlightImage highlightImage) {
        if (highlightImage == null) {
            throw null;
        } else if (this.imageapp_ == null || this.imageapp_ == HighlightImage.getDefaultInstance()) {
            this.imageapp_ = highlightImage;
        } else {
            this.imageapp_ = HighlightImage.newBuilder(this.imageapp_).mergeFrom(highlightImage).buildPartial();
        }
    }

    private void mergePlaylist(Playlist playlist) {
        if (playlist == null) {
            throw null;
        } else if (this.playlist_ == null || this.playlist_ == Playlist.getDefaultInstance()) {
            this.playlist_ = playlist;
        } else {
            this.playlist_ = Playlist.newBuilder(this.playlist_).mergeFrom(playlist).buildPartial();
        }
    }

    private void mergeSong(Song song) {
        if (song == null) {
            throw null;
        } else if (this.song_ == null || this.song_ == Song.getDefaultInstance()) {
            this.song_ = song;
        } else {
            this.song_ = Song.newBuilder(this.song_).mergeFrom(song).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Highlight highlight) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(highlight);
    }

    public static Highlight parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Highlight parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Highlight parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Highlight parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Highlight parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Highlight parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Highlight parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Highlight parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Highlight parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Highlight parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Highlight parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Highlight parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Highlight> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeGenres(int i) {
        ensureGenresIsMutable();
        this.genres_.remove(i);
    }

    private void setAlbum(Album album) {
        if (album == null) {
            throw null;
        }
        this.album_ = album;
    }

    private void setBeginsAt(String str) {
        if (str == null) {
            throw null;
        }
        this.beginsAt_ = str;
    }

    private void setBeginsAtBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.beginsAt_ = bytes.toStringUtf8();
    }

    private void setCreatedAt(String str) {
        if (str == null) {
            throw null;
        }
        this.createdAt_ = str;
    }

    private void setCreatedAtBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.createdAt_ = bytes.toStringUtf8();
    }

    private void setEndsAt(String str) {
        if (str == null) {
            throw null;
        }
        this.endsAt_ = str;
    }

    private void setEndsAtBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.endsAt_ = bytes.toStringUtf8();
    }

    private void setFrequency(int i) {
        this.frequency_ = i;
    }

    private void setGenres(int i, Genre genre) {
        if (genre == null) {
            throw null;
        }
        ensureGenresIsMutable();
        this.genres_.set(i, genre);
    }

    private void setId(int i) {
        this.id_ = i;
    }

    private void setImage(String str) {
        if (str == null) {
            throw null;
        }
        this.image_ = str;
    }

    private void setImageBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.image_ = bytes.toStringUtf8();
    }

    private void setImageapp(HighlightImage highlightImage) {
        if (highlightImage == null) {
            throw null;
        }
        this.imageapp_ = highlightImage;
    }

    private void setNewTab(boolean z) {
        this.newTab_ = z;
    }

    private void setPlaylist(Playlist playlist) {
        if (playlist == null) {
            throw null;
        }
        this.playlist_ = playlist;
    }

    private void setRadioArtists(int i, String str) {
        if (str == null) {
            throw null;
        }
        ensureRadioArtistsIsMutable();
        this.radioArtists_.set(i, str);
    }

    private void setSong(Song song) {
        if (song == null) {
            throw null;
        }
        this.song_ = song;
    }

    private void setSongVideoID(String str) {
        if (str == null) {
            throw null;
        }
        this.songVideoID_ = str;
    }

    private void setSongVideoIDBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.songVideoID_ = bytes.toStringUtf8();
    }

    private void setTitle(String str) {
        if (str == null) {
            throw null;
        }
        this.title_ = str;
    }

    private void setTitleBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.title_ = bytes.toStringUtf8();
    }

    private void setType(String str) {
        if (str == null) {
            throw null;
        }
        this.type_ = str;
    }

    private void setTypeBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.type_ = bytes.toStringUtf8();
    }

    private void setUrl(String str) {
        if (str == null) {
            throw null;
        }
        this.url_ = str;
    }

    private void setUrlBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.url_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Highlight();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0002\u0000\u0001\u000b\u0002\u0208\u0003\u001b\u0004\u0208\u0005\u0208\u0006\u0007\u0007\u000b\b\u0208\t\u0208\n\u0208\u000b\u0208\f\t\r\t\u000e\u0208\u000f\t\u0010\u021a\u0011\t", new Object[]{"id_", "image_", "genres_", Genre.class, "title_", "url_", "newTab_", "frequency_", "beginsAt_", "endsAt_", "createdAt_", "type_", "album_", "song_", "songVideoID_", "playlist_", "radioArtists_", "imageapp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Highlight.class) {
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
    public Album getAlbum() {
        return this.album_ == null ? Album.getDefaultInstance() : this.album_;
    }

    @Override
    public String getBeginsAt() {
        return this.beginsAt_;
    }

    @Override
    public ByteString getBeginsAtBytes() {
        return ByteString.copyFromUtf8(this.beginsAt_);
    }

    @Override
    public String getCreatedAt() {
        return this.createdAt_;
    }

    @Override
    public ByteString getCreatedAtBytes() {
        return ByteString.copyFromUtf8(this.createdAt_);
    }

    @Override
    public String getEndsAt() {
        return this.endsAt_;
    }

    @Override
    public ByteString getEndsAtBytes() {
        return ByteString.copyFromUtf8(this.endsAt_);
    }

    @Override
    public int getFrequency() {
        return this.frequency_;
    }

    @Override
    public Genre getGenres(int i) {
        return this.genres_.get(i);
    }

    @Override
    public int getGenresCount() {
        return this.genres_.size();
    }

    @Override
    public List<Genre> getGenresList() {
        return this.genres_;
    }

    public GenreOrBuilder getGenresOrBuilder(int i) {
        return this.genres_.get(i);
    }

    public List<? extends GenreOrBuilder> getGenresOrBuilderList() {
        return this.genres_;
    }

    @Override
    public int getId() {
        return this.id_;
    }

    @Override
    public String getImage() {
        return this.image_;
    }

    @Override
    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    @Override
    public HighlightImage getImageapp() {
        return this.imageapp_ == null ? HighlightImage.getDefaultInstance() : this.imageapp_;
    }

    @Override
    public boolean getNewTab() {
        return this.newTab_;
    }

    @Override
    public Playlist getPlaylist() {
        return this.playlist_ == null ? Playlist.getDefaultInstance() : this.playlist_;
    }

    @Override
    public String getRadioArtists(int i) {
        return this.radioArtists_.get(i);
    }

    @Override
    public ByteString getRadioArtistsBytes(int i) {
        return ByteString.copyFromUtf8(this.radioArtists_.get(i));
    }

    @Override
    public int getRadioArtistsCount() {
        return this.radioArtists_.size();
    }

    @Override
    public List<String> getRadioArtistsList() {
        return this.radioArtists_;
    }

    @Override
    public Song getSong() {
        return this.song_ == null ? Song.getDefaultInstance() : this.song_;
    }

    @Override
    public String getSongVideoID() {
        return this.songVideoID_;
    }

    @Override
    public ByteString getSongVideoIDBytes() {
        return ByteString.copyFromUtf8(this.songVideoID_);
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    @Override
    public boolean hasAlbum() {
        return this.album_ != null;
    }

    @Override
    public boolean hasImageapp() {
        return this.imageapp_ != null;
    }

    @Override
    public boolean hasPlaylist() {
        return this.playlist_ != null;
    }

    @Override
    public boolean hasSong() {
        return this.song_ != null;
    }

    private void setAlbum(Album.Builder builder) {
        this.album_ = builder.build();
    }

    private void setImageapp(HighlightImage.Builder builder) {
        this.imageapp_ = builder.build();
    }

    private void setPlaylist(Playlist.Builder builder) {
        this.playlist_ = builder.build();
    }

    private void setSong(Song.Builder builder) {
        this.song_ = builder.build();
    }

    private void addGenres(int i, Genre genre) {
        if (genre == null) {
            throw null;
        }
        ensureGenresIsMutable();
        this.genres_.add(i, genre);
    }

    private void setGenres(int i, Genre.Builder builder) {
        ensureGenresIsMutable();
        this.genres_.set(i, builder.build());
    }

    private void addGenres(Genre.Builder builder) {
        ensureGenresIsMutable();
        this.genres_.add(builder.build());
    }

    private void addGenres(int i, Genre.Builder builder) {
        ensureGenresIsMutable();
        this.genres_.add(i, builder.build());
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Highlight.class, DEFAULT_INSTANCE);
    }
}
