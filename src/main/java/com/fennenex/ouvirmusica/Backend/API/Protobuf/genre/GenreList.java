package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.Collections;
import java.util.List;

public final class GenreList extends
        GeneratedMessageLite<GenreList, GenreList.Builder> implements
        GenreListOrBuilder {
    public GenreList() {
        genres_ = emptyProtobufList();
        tops_ = emptyProtobufList();
    }

    public static final int GENRES_FIELD_NUMBER = 1;
    public Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> genres_;

    @Override
    public List<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> getGenresList() {
        return genres_;
    }

    public List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder>
    getGenresOrBuilderList() {
        return genres_;
    }

    @Override
    public int getGenresCount() {
        return genres_.size();
    }

    @Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getGenres(int index) {
        return genres_.get(index);
    }

    public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder getGenresOrBuilder(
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
            int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureGenresIsMutable();
        genres_.set(index, value);
    }

    private void setGenres(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        ensureGenresIsMutable();
        genres_.set(index, builderForValue.build());
    }

    private void addGenres(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureGenresIsMutable();
        genres_.add(value);
    }

    private void addGenres(
            int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureGenresIsMutable();
        genres_.add(index, value);
    }

    private void addGenres(
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        ensureGenresIsMutable();
        genres_.add(builderForValue.build());
    }

    private void addGenres(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        ensureGenresIsMutable();
        genres_.add(index, builderForValue.build());
    }

    private void addAllGenres(
            Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> values) {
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

    public static final int TOPS_FIELD_NUMBER = 2;
    public Internal.ProtobufList<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> tops_;

    @Override
    public List<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> getTopsList() {
        return tops_;
    }

    public List<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder>
    getTopsOrBuilderList() {
        return tops_;
    }

    @Override
    public int getTopsCount() {
        return tops_.size();
    }

    @Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getTops(int index) {
        return tops_.get(index);
    }

    public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder getTopsOrBuilder(
            int index) {
        return tops_.get(index);
    }
    private void ensureTopsIsMutable() {
        if (!tops_.isModifiable()) {
            tops_ =
                    GeneratedMessageLite.mutableCopy(tops_);
        }
    }

    private void setTops(
            int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTopsIsMutable();
        tops_.set(index, value);
    }

    private void setTops(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        ensureTopsIsMutable();
        tops_.set(index, builderForValue.build());
    }

    private void addTops(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTopsIsMutable();
        tops_.add(value);
    }

    private void addTops(
            int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTopsIsMutable();
        tops_.add(index, value);
    }

    private void addTops(
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        ensureTopsIsMutable();
        tops_.add(builderForValue.build());
    }

    private void addTops(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        ensureTopsIsMutable();
        tops_.add(index, builderForValue.build());
    }

    private void addAllTops(
            Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> values) {
        ensureTopsIsMutable();
        AbstractMessageLite.addAll(
                values, tops_);
    }

    private void clearTops() {
        tops_ = emptyProtobufList();
    }

    private void removeTops(int index) {
        ensureTopsIsMutable();
        tops_.remove(index);
    }

    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList, Builder> implements
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreListOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> getGenresList() {
            return Collections.unmodifiableList(
                    instance.getGenresList());
        }

        @Override
        public int getGenresCount() {
            return instance.getGenresCount();
        }

        @Override
        public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getGenres(int index) {
            return instance.getGenres(index);
        }

        public Builder setGenres(
                int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.setGenres(index, value);
            return this;
        }

        public Builder setGenres(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.setGenres(index, builderForValue);
            return this;
        }

        public Builder addGenres(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.addGenres(value);
            return this;
        }

        public Builder addGenres(
                int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.addGenres(index, value);
            return this;
        }

        public Builder addGenres(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.addGenres(builderForValue);
            return this;
        }

        public Builder addGenres(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.addGenres(index, builderForValue);
            return this;
        }

        public Builder addAllGenres(
                Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> values) {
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

        @Override
        public List<com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> getTopsList() {
            return Collections.unmodifiableList(
                    instance.getTopsList());
        }

        @Override
        public int getTopsCount() {
            return instance.getTopsCount();
        }

        @Override
        public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getTops(int index) {
            return instance.getTops(index);
        }

        public Builder setTops(
                int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.setTops(index, value);
            return this;
        }

        public Builder setTops(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.setTops(index, builderForValue);
            return this;
        }

        public Builder addTops(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.addTops(value);
            return this;
        }

        public Builder addTops(
                int index, com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.addTops(index, value);
            return this;
        }

        public Builder addTops(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.addTops(builderForValue);
            return this;
        }

        public Builder addTops(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.addTops(index, builderForValue);
            return this;
        }

        public Builder addAllTops(
                Iterable<? extends com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre> values) {
            copyOnWrite();
            instance.addAllTops(values);
            return this;
        }

        public Builder clearTops() {
            copyOnWrite();
            instance.clearTops();
            return this;
        }

        public Builder removeTops(int index) {
            copyOnWrite();
            instance.removeTops(index);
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
                return new GenreList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "genres_",
                        com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.class,
                        "tops_",
                        com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                                "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GenreList> parser = PARSER;
                if (parser == null) {
                    synchronized (GenreList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<GenreList>(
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


    public static final com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList DEFAULT_INSTANCE;
    static {
        GenreList defaultInstance = new GenreList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GenreList.class, defaultInstance);
    }

    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<GenreList> PARSER;

    public static com.google.protobuf.Parser<GenreList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
