package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf-lite message describing an artist.
 */
public final class Artist extends
        GeneratedMessageLite<Artist, Artist.Builder> implements
        ArtistOrBuilder {
    public Artist() {
        dns_ = "";
        name_ = "";
        featuredAlbums_ = GeneratedMessageLite.emptyProtobufList();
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

    public static final int DNS_FIELD_NUMBER = 2;
    public String dns_;
    @Override
    public String getDns() {
        return dns_;
    }
    @Override
    public ByteString
    getDnsBytes() {
        return ByteString.copyFromUtf8(dns_);
    }
    private void setDns(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        dns_ = value;
    }
    private void clearDns() {

        dns_ = getDefaultInstance().getDns();
    }
    private void setDnsBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        dns_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 3;
    public String name_;
    @Override
    public String getName() {
        return name_;
    }
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int IMAGE_FIELD_NUMBER = 4;
    public ArtistImage image_;
    @Override
    public boolean hasImage() {
        return image_ != null;
    }
    @Override
    public ArtistImage getImage() {
        return image_ == null ? ArtistImage.getDefaultInstance() : image_;
    }
    private void setImage(ArtistImage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        image_ = value;

    }
    private void setImage(
            ArtistImage.Builder builderForValue) {
        image_ = builderForValue.build();

    }
    private void mergeImage(ArtistImage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (image_ != null &&
                image_ != ArtistImage.getDefaultInstance()) {
            image_ =
                    ArtistImage.newBuilder(image_).mergeFrom(value).buildPartial();
        } else {
            image_ = value;
        }

    }
    private void clearImage() {  image_ = null;

    }

    public static final int GENRE_FIELD_NUMBER = 5;
    public Genre genre_;
    @Override
    public boolean hasGenre() {
        return genre_ != null;
    }
    @Override
    public Genre getGenre() {
        return genre_ == null ? Genre.getDefaultInstance() : genre_;
    }
    private void setGenre(Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        genre_ = value;

    }
    private void setGenre(
            Genre.Builder builderForValue) {
        genre_ = builderForValue.build();

    }
    private void mergeGenre(Genre value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (genre_ != null &&
                genre_ != Genre.getDefaultInstance()) {
            genre_ =
                    Genre.newBuilder(genre_).mergeFrom(value).buildPartial();
        } else {
            genre_ = value;
        }

    }
    private void clearGenre() {  genre_ = null;

    }

    public static final int METADATA_FIELD_NUMBER = 6;
    public ArtistMetadata metadata_;
    @Override
    public boolean hasMetadata() {
        return metadata_ != null;
    }
    @Override
    public ArtistMetadata getMetadata() {
        return metadata_ == null ? ArtistMetadata.getDefaultInstance() : metadata_;
    }
    private void setMetadata(ArtistMetadata value) {
        if (value == null) {
            throw new NullPointerException();
        }
        metadata_ = value;

    }
    private void setMetadata(
            ArtistMetadata.Builder builderForValue) {
        metadata_ = builderForValue.build();

    }
    private void mergeMetadata(ArtistMetadata value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (metadata_ != null &&
                metadata_ != ArtistMetadata.getDefaultInstance()) {
            metadata_ =
                    ArtistMetadata.newBuilder(metadata_).mergeFrom(value).buildPartial();
        } else {
            metadata_ = value;
        }

    }
    private void clearMetadata() {  metadata_ = null;

    }

    public static final int FEATUREDALBUMS_FIELD_NUMBER = 7;
    public Internal.ProtobufList<Album> featuredAlbums_;
    @Override
    public List<Album> getFeaturedAlbumsList() {
        return featuredAlbums_;
    }
    public List<? extends AlbumOrBuilder>
    getFeaturedAlbumsOrBuilderList() {
        return featuredAlbums_;
    }
    @Override
    public int getFeaturedAlbumsCount() {
        return featuredAlbums_.size();
    }
    @Override
    public Album getFeaturedAlbums(int index) {
        return featuredAlbums_.get(index);
    }
    public AlbumOrBuilder getFeaturedAlbumsOrBuilder(
            int index) {
        return featuredAlbums_.get(index);
    }
    private void ensureFeaturedAlbumsIsMutable() {
        if (!featuredAlbums_.isModifiable()) {
            featuredAlbums_ =
                    GeneratedMessageLite.mutableCopy(featuredAlbums_);
        }
    }
    private void setFeaturedAlbums(
            int index, Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.set(index, value);
    }
    private void setFeaturedAlbums(
            int index, Album.Builder builderForValue) {
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.set(index, builderForValue.build());
    }
    private void addFeaturedAlbums(Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.add(value);
    }
    private void addFeaturedAlbums(
            int index, Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.add(index, value);
    }
    private void addFeaturedAlbums(
            Album.Builder builderForValue) {
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.add(builderForValue.build());
    }
    private void addFeaturedAlbums(
            int index, Album.Builder builderForValue) {
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.add(index, builderForValue.build());
    }
    private void addAllFeaturedAlbums(
            Iterable<? extends Album> values) {
        ensureFeaturedAlbumsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, featuredAlbums_);
    }
    private void clearFeaturedAlbums() {
        featuredAlbums_ = emptyProtobufList();
    }
    private void removeFeaturedAlbums(int index) {
        ensureFeaturedAlbumsIsMutable();
        featuredAlbums_.remove(index);
    }

    public static final int HEAD_IMAGE_FIELD_NUMBER = 8;
    public ArtistImage headImage_;
    @Override
    public boolean hasHeadImage() {
        return headImage_ != null;
    }
    @Override
    public ArtistImage getHeadImage() {
        return headImage_ == null ? ArtistImage.getDefaultInstance() : headImage_;
    }
    private void setHeadImage(ArtistImage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        headImage_ = value;

    }
    private void setHeadImage(
            ArtistImage.Builder builderForValue) {
        headImage_ = builderForValue.build();

    }
    private void mergeHeadImage(ArtistImage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (headImage_ != null &&
                headImage_ != ArtistImage.getDefaultInstance()) {
            headImage_ =
                    ArtistImage.newBuilder(headImage_).mergeFrom(value).buildPartial();
        } else {
            headImage_ = value;
        }

    }
    private void clearHeadImage() {  headImage_ = null;

    }

    public static final int ISSUSPENDED_FIELD_NUMBER = 9;
    public boolean isSuspended_;
    @Override
    public boolean getIsSuspended() {
        return isSuspended_;
    }
    private void setIsSuspended(boolean value) {

        isSuspended_ = value;
    }
    private void clearIsSuspended() {

        isSuspended_ = false;
    }

    public static Artist parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Artist parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Artist parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Artist parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Artist parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Artist parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Artist parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Artist parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Artist parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Artist parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Artist parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Artist parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Artist prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link Artist}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Artist, Builder> implements
            ArtistOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist.newBuilder()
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
        public String getDns() {
            return instance.getDns();
        }
        @Override
        public ByteString
        getDnsBytes() {
            return instance.getDnsBytes();
        }
        public Builder setDns(
                String value) {
            copyOnWrite();
            instance.setDns(value);
            return this;
        }
        public Builder clearDns() {
            copyOnWrite();
            instance.clearDns();
            return this;
        }
        public Builder setDnsBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDnsBytes(value);
            return this;
        }

        @Override
        public String getName() {
            return instance.getName();
        }
        @Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        @Override
        public boolean hasImage() {
            return instance.hasImage();
        }
        @Override
        public ArtistImage getImage() {
            return instance.getImage();
        }
        public Builder setImage(ArtistImage value) {
            copyOnWrite();
            instance.setImage(value);
            return this;
        }
        public Builder setImage(
                ArtistImage.Builder builderForValue) {
            copyOnWrite();
            instance.setImage(builderForValue);
            return this;
        }
        public Builder mergeImage(ArtistImage value) {
            copyOnWrite();
            instance.mergeImage(value);
            return this;
        }
        public Builder clearImage() { copyOnWrite();
            instance.clearImage();
            return this;
        }

        @Override
        public boolean hasGenre() {
            return instance.hasGenre();
        }
        @Override
        public Genre getGenre() {
            return instance.getGenre();
        }
        public Builder setGenre(Genre value) {
            copyOnWrite();
            instance.setGenre(value);
            return this;
        }
        public Builder setGenre(
                Genre.Builder builderForValue) {
            copyOnWrite();
            instance.setGenre(builderForValue);
            return this;
        }
        public Builder mergeGenre(Genre value) {
            copyOnWrite();
            instance.mergeGenre(value);
            return this;
        }
        public Builder clearGenre() { copyOnWrite();
            instance.clearGenre();
            return this;
        }

        @Override
        public boolean hasMetadata() {
            return instance.hasMetadata();
        }
        @Override
        public ArtistMetadata getMetadata() {
            return instance.getMetadata();
        }
        public Builder setMetadata(ArtistMetadata value) {
            copyOnWrite();
            instance.setMetadata(value);
            return this;
        }
        public Builder setMetadata(
                ArtistMetadata.Builder builderForValue) {
            copyOnWrite();
            instance.setMetadata(builderForValue);
            return this;
        }
        public Builder mergeMetadata(ArtistMetadata value) {
            copyOnWrite();
            instance.mergeMetadata(value);
            return this;
        }
        public Builder clearMetadata() { copyOnWrite();
            instance.clearMetadata();
            return this;
        }

        @Override
        public List<Album> getFeaturedAlbumsList() {
            return Collections.unmodifiableList(
                    instance.getFeaturedAlbumsList());
        }
        @Override
        public int getFeaturedAlbumsCount() {
            return instance.getFeaturedAlbumsCount();
        }
        @Override
        public Album getFeaturedAlbums(int index) {
            return instance.getFeaturedAlbums(index);
        }
        public Builder setFeaturedAlbums(
                int index, Album value) {
            copyOnWrite();
            instance.setFeaturedAlbums(index, value);
            return this;
        }
        public Builder setFeaturedAlbums(
                int index, Album.Builder builderForValue) {
            copyOnWrite();
            instance.setFeaturedAlbums(index, builderForValue);
            return this;
        }
        public Builder addFeaturedAlbums(Album value) {
            copyOnWrite();
            instance.addFeaturedAlbums(value);
            return this;
        }
        public Builder addFeaturedAlbums(
                int index, Album value) {
            copyOnWrite();
            instance.addFeaturedAlbums(index, value);
            return this;
        }
        public Builder addFeaturedAlbums(
                Album.Builder builderForValue) {
            copyOnWrite();
            instance.addFeaturedAlbums(builderForValue);
            return this;
        }
        public Builder addFeaturedAlbums(
                int index, Album.Builder builderForValue) {
            copyOnWrite();
            instance.addFeaturedAlbums(index, builderForValue);
            return this;
        }
        public Builder addAllFeaturedAlbums(
                Iterable<? extends Album> values) {
            copyOnWrite();
            instance.addAllFeaturedAlbums(values);
            return this;
        }
        public Builder clearFeaturedAlbums() {
            copyOnWrite();
            instance.clearFeaturedAlbums();
            return this;
        }
        public Builder removeFeaturedAlbums(int index) {
            copyOnWrite();
            instance.removeFeaturedAlbums(index);
            return this;
        }

        @Override
        public boolean hasHeadImage() {
            return instance.hasHeadImage();
        }
        @Override
        public ArtistImage getHeadImage() {
            return instance.getHeadImage();
        }
        public Builder setHeadImage(ArtistImage value) {
            copyOnWrite();
            instance.setHeadImage(value);
            return this;
        }
        public Builder setHeadImage(
                ArtistImage.Builder builderForValue) {
            copyOnWrite();
            instance.setHeadImage(builderForValue);
            return this;
        }
        public Builder mergeHeadImage(ArtistImage value) {
            copyOnWrite();
            instance.mergeHeadImage(value);
            return this;
        }
        public Builder clearHeadImage() { copyOnWrite();
            instance.clearHeadImage();
            return this;
        }

        @Override
        public boolean getIsSuspended() {
            return instance.getIsSuspended();
        }
        public Builder setIsSuspended(boolean value) {
            copyOnWrite();
            instance.setIsSuspended(value);
            return this;
        }
        public Builder clearIsSuspended() {
            copyOnWrite();
            instance.clearIsSuspended();
            return this;
        }

    }
    // Dispatch used by the protobuf-lite runtime for instances, builders, schema info and parsing.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Artist();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                        "dns_",
                        "name_",
                        "image_",
                        "genre_",
                        "metadata_",
                        "featuredAlbums_",
                        Album.class,
                        "headImage_",
                        "isSuspended_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u000b\u0002\u0208\u0003" +
                                "\u0208\u0004\t\u0005\t\u0006\t\u0007\u001b\b\t\t\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Artist> parser = PARSER;
                if (parser == null) {
                    synchronized (Artist.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Artist>(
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


    public static final Artist DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Artist();
        GeneratedMessageLite.registerDefaultInstance(
                Artist.class, DEFAULT_INSTANCE);
    }

    public static Artist getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Artist> PARSER;

    public static Parser<Artist> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
