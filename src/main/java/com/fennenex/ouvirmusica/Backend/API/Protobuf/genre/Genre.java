package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.GeneratedMessageLite;

public final class Genre extends
        GeneratedMessageLite<Genre, Genre.Builder> implements
        GenreOrBuilder {
    public Genre() {
    }

    public static final int GENRE_FIELD_NUMBER = 1;
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre genre_;

    @Override
    public boolean hasGenre() {
        return genre_ != null;
    }

    @Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getGenre() {
        return genre_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.getDefaultInstance() : genre_;
    }

    private void setGenre(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        genre_ = value;

    }

    private void setGenre(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
        genre_ = builderForValue.build();

    }

    private void mergeGenre(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (genre_ != null &&
                genre_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.getDefaultInstance()) {
            genre_ =
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.newBuilder(genre_).mergeFrom(value).buildPartial();
        } else {
            genre_ = value;
        }

    }

    private void clearGenre() {  genre_ = null;

    }

    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre, Builder> implements
            com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasGenre() {
            return instance.hasGenre();
        }

        @Override
        public com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre getGenre() {
            return instance.getGenre();
        }

        public Builder setGenre(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.setGenre(value);
            return this;
        }

        public Builder setGenre(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre.Builder builderForValue) {
            copyOnWrite();
            instance.setGenre(builderForValue);
            return this;
        }

        public Builder mergeGenre(com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre value) {
            copyOnWrite();
            instance.mergeGenre(value);
            return this;
        }

        public Builder clearGenre() {  copyOnWrite();
            instance.clearGenre();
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
                return new Genre();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "genre_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Genre> parser = PARSER;
                if (parser == null) {
                    synchronized (Genre.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Genre>(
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


    public static final com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre DEFAULT_INSTANCE;
    static {
        Genre defaultInstance = new Genre();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Genre.class, defaultInstance);
    }

    public static com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.Genre getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Genre> PARSER;

    public static com.google.protobuf.Parser<Genre> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
