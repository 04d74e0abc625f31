package com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Genre extends GeneratedMessageLite<Genre, Genre.Builder> implements GenreOrBuilder {
    public static final int ICON_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    public static final Genre DEFAULT_INSTANCE;
    public static final int IMAGE_FIELD_NUMBER = 4;
    public static final int LABEL_FIELD_NUMBER = 2;
    public static volatile Parser<Genre> PARSER = null;
    public static final int PRIMARYCOLOR_FIELD_NUMBER = 6;
    public static final int SECONDARYCOLOR_FIELD_NUMBER = 7;
    public static final int SLUG_FIELD_NUMBER = 3;
    public static final int TOTALARTISTS_FIELD_NUMBER = 5;
    public int id_;
    public String icon_ = "";
    public String image_ = "";
    public String label_ = "";
    public String primaryColor_ = "";
    public String secondaryColor_ = "";
    public String slug_ = "";
    public int totalArtists_;

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public String getLabel() {
        return this.label_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public String getSlug() {
        return this.slug_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public String getImage() {
        return this.image_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public String getPrimaryColor() {
        return this.primaryColor_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public String getSecondaryColor() {
        return this.secondaryColor_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Genre, Builder> implements GenreOrBuilder {
        public Builder() {
            super(Genre.DEFAULT_INSTANCE);
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public int getId() {
            return ((Genre) this.instance).getId();
        }

        public Builder setId(int value) {
            copyOnWrite();
            ((Genre) this.instance).setId(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public String getLabel() {
            return ((Genre) this.instance).getLabel();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public ByteString getLabelBytes() {
            return ((Genre) this.instance).getLabelBytes();
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            ((Genre) this.instance).setLabel(value);
            return this;
        }

        public Builder setLabelBytes(ByteString value) {
            copyOnWrite();
            ((Genre) this.instance).setLabelBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public String getSlug() {
            return ((Genre) this.instance).getSlug();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public ByteString getSlugBytes() {
            return ((Genre) this.instance).getSlugBytes();
        }

        public Builder setSlug(String value) {
            copyOnWrite();
            ((Genre) this.instance).setSlug(value);
            return this;
        }

        public Builder setSlugBytes(ByteString value) {
            copyOnWrite();
            ((Genre) this.instance).setSlugBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public String getImage() {
            return ((Genre) this.instance).getImage();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public ByteString getImageBytes() {
            return ((Genre) this.instance).getImageBytes();
        }

        public Builder setImage(String value) {
            copyOnWrite();
            ((Genre) this.instance).setImage(value);
            return this;
        }

        public Builder setImageBytes(ByteString value) {
            copyOnWrite();
            ((Genre) this.instance).setImageBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public int getTotalArtists() {
            return ((Genre) this.instance).getTotalArtists();
        }

        public Builder setTotalArtists(int value) {
            copyOnWrite();
            ((Genre) this.instance).setTotalArtists(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public String getPrimaryColor() {
            return ((Genre) this.instance).getPrimaryColor();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public ByteString getPrimaryColorBytes() {
            return ((Genre) this.instance).getPrimaryColorBytes();
        }

        public Builder setPrimaryColor(String value) {
            copyOnWrite();
            ((Genre) this.instance).setPrimaryColor(value);
            return this;
        }

        public Builder setPrimaryColorBytes(ByteString value) {
            copyOnWrite();
            ((Genre) this.instance).setPrimaryColorBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public String getSecondaryColor() {
            return ((Genre) this.instance).getSecondaryColor();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public ByteString getSecondaryColorBytes() {
            return ((Genre) this.instance).getSecondaryColorBytes();
        }

        public Builder setSecondaryColor(String value) {
            copyOnWrite();
            ((Genre) this.instance).setSecondaryColor(value);
            return this;
        }

        public Builder setSecondaryColorBytes(ByteString value) {
            copyOnWrite();
            ((Genre) this.instance).setSecondaryColorBytes(value);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public String getIcon() {
            return ((Genre) this.instance).getIcon();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
        public ByteString getIconBytes() {
            return ((Genre) this.instance).getIconBytes();
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            ((Genre) this.instance).setIcon(value);
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            copyOnWrite();
            ((Genre) this.instance).setIconBytes(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((Genre) this.instance).clearId();
            return this;
        }

        public Builder clearLabel() {
            copyOnWrite();
            ((Genre) this.instance).clearLabel();
            return this;
        }

        public Builder clearSlug() {
            copyOnWrite();
            ((Genre) this.instance).clearSlug();
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((Genre) this.instance).clearImage();
            return this;
        }

        public Builder clearTotalArtists() {
            copyOnWrite();
            ((Genre) this.instance).clearTotalArtists();
            return this;
        }

        public Builder clearPrimaryColor() {
            copyOnWrite();
            ((Genre) this.instance).clearPrimaryColor();
            return this;
        }

        public Builder clearSecondaryColor() {
            copyOnWrite();
            ((Genre) this.instance).clearSecondaryColor();
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            ((Genre) this.instance).clearIcon();
            return this;
        }
    }

    static {
        Genre genre = new Genre();
        DEFAULT_INSTANCE = genre;
        GeneratedMessageLite.registerDefaultInstance(Genre.class, genre);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public String getIcon() {
        return this.icon_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public int getTotalArtists() {
        return this.totalArtists_;
    }

    private final void setId(int value) {
        this.id_ = value;
    }

    private final void setLabel(String value) {
        if (value != null) {
            this.label_ = value;
            return;
        }
        throw null;
    }

    private final void setLabelBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.label_ = value.toStringUtf8();
    }

    private final void setSlug(String value) {
        if (value != null) {
            this.slug_ = value;
            return;
        }
        throw null;
    }

    private final void setSlugBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.slug_ = value.toStringUtf8();
    }

    private final void setImage(String value) {
        if (value != null) {
            this.image_ = value;
            return;
        }
        throw null;
    }

    private final void setImageBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.image_ = value.toStringUtf8();
    }

    private final void setTotalArtists(int value) {
        this.totalArtists_ = value;
    }

    private final void setPrimaryColor(String value) {
        if (value != null) {
            this.primaryColor_ = value;
            return;
        }
        throw null;
    }

    private final void setPrimaryColorBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.primaryColor_ = value.toStringUtf8();
    }

    private final void setSecondaryColor(String value) {
        if (value != null) {
            this.secondaryColor_ = value;
            return;
        }
        throw null;
    }

    private final void setSecondaryColorBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.secondaryColor_ = value.toStringUtf8();
    }

    private final void setIcon(String value) {
        if (value != null) {
            this.icon_ = value;
            return;
        }
        throw null;
    }

    private final void setIconBytes(ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.icon_ = value.toStringUtf8();
    }

    private final void clearId() {
        this.id_ = 0;
    }

    private final void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private final void clearSlug() {
        this.slug_ = getDefaultInstance().getSlug();
    }

    private final void clearImage() {
        this.image_ = getDefaultInstance().getImage();
    }

    private final void clearTotalArtists() {
        this.totalArtists_ = 0;
    }

    private final void clearPrimaryColor() {
        this.primaryColor_ = getDefaultInstance().getPrimaryColor();
    }

    private final void clearSecondaryColor() {
        this.secondaryColor_ = getDefaultInstance().getSecondaryColor();
    }

    private final void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Genre();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208", new Object[]{"id_", "label_", "slug_", "image_", "totalArtists_", "primaryColor_", "secondaryColor_", "icon_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Genre> parser = PARSER;
                if (parser == null) {
                    synchronized (Genre.class) {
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

    public static final Genre getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final Builder newBuilder(Genre prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final Genre parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final Genre parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final Genre parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final Genre parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final Genre parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final Genre parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final Genre parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final Genre parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static final Genre parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static final Genre parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final Genre parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static final Genre parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public int getId() {
        return this.id_;
    }

    public static final Parser<Genre> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(this.label_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public ByteString getPrimaryColorBytes() {
        return ByteString.copyFromUtf8(this.primaryColor_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public ByteString getSecondaryColorBytes() {
        return ByteString.copyFromUtf8(this.secondaryColor_);
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.GenreOrBuilder
    public ByteString getSlugBytes() {
        return ByteString.copyFromUtf8(this.slug_);
    }
}
