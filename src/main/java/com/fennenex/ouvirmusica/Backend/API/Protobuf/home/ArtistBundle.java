package com.fennenex.ouvirmusica.Backend.API.Protobuf.home;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ArtistBundle extends
        GeneratedMessageLite<
                ArtistBundle, ArtistBundle.Builder> implements
        ArtistBundleOrBuilder {
    public ArtistBundle() {
        title_ = "";
        text_ = "";
        link_ = "";
        image_ = "";
        artists_ = emptyProtobufList();
        genres_ = emptyProtobufList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    public int id_;

    @Override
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
    @Override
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

    public static final int TEXT_FIELD_NUMBER = 3;
    public String text_;
    @Override
    public String getText() {
        return text_;
    }
    public ByteString
    getTextBytes() {
        return ByteString.copyFromUtf8(text_);
    }
    private void setText(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        text_ = value;
    }
    private void clearText() {

        text_ = getDefaultInstance().getText();
    }
    private void setTextBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        text_ = value.toStringUtf8();
    }

    public static final int LINK_FIELD_NUMBER = 4;
    public String link_;
    @Override
    public String getLink() {
        return link_;
    }
    public ByteString
    getLinkBytes() {
        return ByteString.copyFromUtf8(link_);
    }
    private void setLink(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        link_ = value;
    }
    private void clearLink() {

        link_ = getDefaultInstance().getLink();
    }
    private void setLinkBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        link_ = value.toStringUtf8();
    }

    public static final int DISPLAYFREQUENCY_FIELD_NUMBER = 5;
    public int displayFrequency_;

    @Override
    public int getDisplayFrequency() {
        return displayFrequency_;
    }
    private void setDisplayFrequency(int value) {

        displayFrequency_ = value;
    }
    private void clearDisplayFrequency() {

        displayFrequency_ = 0;
    }

    public static final int IMAGE_FIELD_NUMBER = 6;
    public String image_;
    @Override
    public String getImage() {
        return image_;
    }
    public ByteString
    getImageBytes() {
        return ByteString.copyFromUtf8(image_);
    }
    private void setImage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        image_ = value;
    }
    private void clearImage() {

        image_ = getDefaultInstance().getImage();
    }
    private void setImageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        image_ = value.toStringUtf8();
    }

    public static final int ARTISTS_FIELD_NUMBER = 7;
    public Internal.ProtobufList<Artist> artists_;
    @Override
    public List<Artist> getArtistsList() {
        return artists_;
    }
    public List<? extends ArtistOrBuilder>
    getArtistsOrBuilderList() {
        return artists_;
    }
    @Override
    public int getArtistsCount() {
        return artists_.size();
    }
    @Override
    public Artist getArtists(int index) {
        return artists_.get(index);
    }
    public ArtistOrBuilder getArtistsOrBuilder(
            int index) {
        return artists_.get(index);
    }
    private void ensureArtistsIsMutable() {
        if (!artists_.isModifiable()) {
            artists_ =
                    GeneratedMessageLite.mutableCopy(artists_);
        }
    }

    private void setArtists(
            int index, Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsIsMutable();
        artists_.set(index, value);
    }
    private void setArtists(
            int index, Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        artists_.set(index, builderForValue.build());
    }
    private void addArtists(Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsIsMutable();
        artists_.add(value);
    }
    private void addArtists(
            int index, Artist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArtistsIsMutable();
        artists_.add(index, value);
    }
    private void addArtists(
            Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        artists_.add(builderForValue.build());
    }
    private void addArtists(
            int index, Artist.Builder builderForValue) {
        ensureArtistsIsMutable();
        artists_.add(index, builderForValue.build());
    }
    private void addAllArtists(
            Iterable<? extends Artist> values) {
        ensureArtistsIsMutable();
        AbstractMessageLite.addAll(
                values, artists_);
    }
    private void clearArtists() {
        artists_ = emptyProtobufList();
    }
    private void removeArtists(int index) {
        ensureArtistsIsMutable();
        artists_.remove(index);
    }

    public static final int GENRES_FIELD_NUMBER = 8;
    public Internal.ProtobufList<Genre> genres_;
    @Override
    public List<Genre> getGenresList() {
        return genres_;
    }
    public List<? extends GenreOrBuilder>
    getGenresOrBuilderList() {
        return genres_;
    }
    @Override
    public int getGenresCount() {
        return genres_.size();
    }
    @Override
    public Genre getGenres(int index) {
        return genres_.get(index);
    }
    public GenreOrBuilder getGenresOrBuilder(
            int index) {
        return genres_.get(index);
    }
    private void ensureGenresIsMutable() {
        if (!genres_.isModifiable()) {
            genres_ =
                    GeneratedMessageLite.mutableCopy(genres_);
        }
    }

    private void setGenres(
            int index, Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureGenresIsMutable();
        genres_.set(index, value);
    }
    private void setGenres(
            int index, Genre.Builder builderForValue) {
        ensureGenresIsMutable();
        genres_.set(index, builderForValue.build());
    }
    private void addGenres(Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureGenresIsMutable();
        genres_.add(value);
    }
    private void addGenres(
            int index, Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureGenresIsMutable();
        genres_.add(index, value);
    }
    private void addGenres(
            Genre.Builder builderForValue) {
        ensureGenresIsMutable();
        genres_.add(builderForValue.build());
    }
    private void addGenres(
            int index, Genre.Builder builderForValue) {
        ensureGenresIsMutable();
        genres_.add(index, builderForValue.build());
    }
    private void addAllGenres(
            Iterable<? extends Genre> values) {
        ensureGenresIsMutable();
        AbstractMessageLite.addAll(
                values, genres_);
    }
    private void clearGenres() {
        genres_ = emptyProtobufList();
    }
    private void removeGenres(int index) {
        ensureGenresIsMutable();
        genres_.remove(index);
    }

    public static ArtistBundle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistBundle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistBundle parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistBundle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistBundle parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistBundle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistBundle parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistBundle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ArtistBundle parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistBundle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ArtistBundle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistBundle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ArtistBundle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ArtistBundle, Builder> implements
            ArtistBundleOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.home.ArtistBundle.newBuilder()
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
        public String getText() {
            return instance.getText();
        }
        public ByteString
        getTextBytes() {
            return instance.getTextBytes();
        }
        public Builder setText(
                String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }
        public Builder setTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        @Override
        public String getLink() {
            return instance.getLink();
        }
        public ByteString
        getLinkBytes() {
            return instance.getLinkBytes();
        }
        public Builder setLink(
                String value) {
            copyOnWrite();
            instance.setLink(value);
            return this;
        }
        public Builder clearLink() {
            copyOnWrite();
            instance.clearLink();
            return this;
        }
        public Builder setLinkBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLinkBytes(value);
            return this;
        }

        @Override
        public int getDisplayFrequency() {
            return instance.getDisplayFrequency();
        }
        public Builder setDisplayFrequency(int value) {
            copyOnWrite();
            instance.setDisplayFrequency(value);
            return this;
        }
        public Builder clearDisplayFrequency() {
            copyOnWrite();
            instance.clearDisplayFrequency();
            return this;
        }

        @Override
        public String getImage() {
            return instance.getImage();
        }
        public ByteString
        getImageBytes() {
            return instance.getImageBytes();
        }
        public Builder setImage(
                String value) {
            copyOnWrite();
            instance.setImage(value);
            return this;
        }
        public Builder clearImage() {
            copyOnWrite();
            instance.clearImage();
            return this;
        }
        public Builder setImageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImageBytes(value);
            return this;
        }

        @Override
        public List<Artist> getArtistsList() {
            return Collections.unmodifiableList(
                    instance.getArtistsList());
        }
        @Override
        public int getArtistsCount() {
            return instance.getArtistsCount();
        }
        @Override
        public Artist getArtists(int index) {
            return instance.getArtists(index);
        }
        public Builder setArtists(
                int index, Artist value) {
            copyOnWrite();
            instance.setArtists(index, value);
            return this;
        }
        public Builder setArtists(
                int index, Artist.Builder builderForValue) {
            copyOnWrite();
            instance.setArtists(index,
                    builderForValue);
            return this;
        }
        public Builder addArtists(Artist value) {
            copyOnWrite();
            instance.addArtists(value);
            return this;
        }
        public Builder addArtists(
                int index, Artist value) {
            copyOnWrite();
            instance.addArtists(index, value);
            return this;
        }
        public Builder addArtists(
                Artist.Builder builderForValue) {
            copyOnWrite();
            instance.addArtists(builderForValue);
            return this;
        }
        public Builder addArtists(
                int index, Artist.Builder builderForValue) {
            copyOnWrite();
            instance.addArtists(index, builderForValue);
            return this;
        }
        public Builder addAllArtists(
                Iterable<? extends Artist> values) {
            copyOnWrite();
            instance.addAllArtists(values);
            return this;
        }
        public Builder clearArtists() {
            copyOnWrite();
            instance.clearArtists();
            return this;
        }
        public Builder removeArtists(int index) {
            copyOnWrite();
            instance.removeArtists(index);
            return this;
        }

        public List<Genre> getGenresList() {
            return Collections.unmodifiableList(
                    instance.getGenresList());
        }
        public int getGenresCount() {
            return instance.getGenresCount();
        }
        public Genre getGenres(int index) {
            return instance.getGenres(index);
        }
        public Builder setGenres(
                int index, Genre value) {
            copyOnWrite();
            instance.setGenres(index, value);
            return this;
        }
        public Builder setGenres(
                int index, Genre.Builder builderForValue) {
            copyOnWrite();
            instance.setGenres(index,
                    builderForValue);
            return this;
        }
        public Builder addGenres(Genre value) {
            copyOnWrite();
            instance.addGenres(value);
            return this;
        }
        public Builder addGenres(
                int index, Genre value) {
            copyOnWrite();
            instance.addGenres(index, value);
            return this;
        }
        public Builder addGenres(
                Genre.Builder builderForValue) {
            copyOnWrite();
            instance.addGenres(builderForValue);
            return this;
        }
        public Builder addGenres(
                int index, Genre.Builder builderForValue) {
            copyOnWrite();
            instance.addGenres(index, builderForValue);
            return this;
        }
        public Builder addAllGenres(
                Iterable<? extends Genre> values) {
            copyOnWrite();
            instance.addAllGenres(values);
            return this;
        }
        public Builder clearGenres() {
            copyOnWrite();
            instance.clearGenres();
            return this;
        }
        public Builder removeGenres(int index) {
            copyOnWrite();
            instance.removeGenres(index);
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
                return new ArtistBundle();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "title_",
                        "text_",
                        "link_",
                        "displayFrequency_",
                        "image_",
                        "artists_",
                        Artist.class,
                        "genres_",
                        Genre.class,
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0002\u0000\u0001\u000b\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u001b\b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ArtistBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (ArtistBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ArtistBundle>(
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


    public static final ArtistBundle DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ArtistBundle();
        GeneratedMessageLite.registerDefaultInstance(
                ArtistBundle.class, DEFAULT_INSTANCE);
    }

    public static ArtistBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ArtistBundle> PARSER;

    public static Parser<ArtistBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
