package com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Album extends GeneratedMessageLite<Album, Album.Builder> implements
        AlbumOrBuilder {
    public static final int ARTISTNAME_FIELD_NUMBER = 7;
    public static final int DNS_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 5;
    public static final int RELEASEYEAR_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int TOTALSONGSRELATED_FIELD_NUMBER = 9;
    public static final int TOTALSONGS_FIELD_NUMBER = 6;
    public static final int URL_FIELD_NUMBER = 8;
    public static final Album DEFAULT_INSTANCE = new Album();
    public static volatile com.google.protobuf.Parser<Album> PARSER;
    public String artistName_ = "";
    public String dns_ = "";
    public int id_;
    public AlbumImage image_;
    public int releaseYear_;
    public int totalSongsRelated_;
    public int totalSongs_;
    public String title_ = "";
    public String url_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Album.class, DEFAULT_INSTANCE);
    }

    private void clearArtistName() {
        this.artistName_ = getDefaultInstance().getArtistName();
    }

    private void clearDns() {
        this.dns_ = getDefaultInstance().getDns();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearImage() {
        this.image_ = null;
    }

    private void clearReleaseYear() {
        this.releaseYear_ = 0;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearTotalSongs() {
        this.totalSongs_ = 0;
    }

    private void clearTotalSongsRelated() {
        this.totalSongsRelated_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static Album getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeImage(AlbumImage albumImage) {
        if (albumImage == null) {
            throw null;
        }

        AlbumImage albumImage2 = this.image_;
        if (albumImage2 == null || albumImage2 == AlbumImage.getDefaultInstance()) {
            this.image_ = albumImage;
        } else {
            this.image_ =
                    AlbumImage.newBuilder(this.image_)
                            .mergeFrom(albumImage)
                            .buildPartial();
        }

    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Album parseDelimitedFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static Album parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    public static com.google.protobuf.Parser<Album> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setArtistName(String paramString) {
        if (paramString == null) {
            throw null;
        }
        this.artistName_ = paramString;
    }

    private void setArtistNameBytes(ByteString paramByteString) {
        if (paramByteString == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
        this.artistName_ = paramByteString.toStringUtf8();
    }

    private void setDns(String paramString) {
        if (paramString == null) {
            throw null;
        }
        this.dns_ = paramString;
    }

    private void setDnsBytes(ByteString paramByteString) {
        if (paramByteString == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
        this.dns_ = paramByteString.toStringUtf8();
    }

    private void setId(int paramInt) {
        this.id_ = paramInt;
    }

    private void setImage(AlbumImage paramAlbumImage) {
        if (paramAlbumImage == null) {
            throw null;
        }
        this.image_ = paramAlbumImage;
    }

    private void setReleaseYear(int paramInt) {
        this.releaseYear_ = paramInt;
    }

    private void setTitle(String paramString) {
        if (paramString == null) {
            throw null;
        }
        this.title_ = paramString;
    }

    private void setTitleBytes(ByteString paramByteString) {
        if (paramByteString == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
        this.title_ = paramByteString.toStringUtf8();
    }

    private void setTotalSongs(int paramInt) {
        this.totalSongs_ = paramInt;
    }

    private void setTotalSongsRelated(int paramInt) {
        this.totalSongsRelated_ = paramInt;
    }

    private void setUrl(String paramString) {
        if (paramString == null) {
            throw null;
        }
        this.url_ = paramString;
    }

    private void setUrlBytes(ByteString paramByteString) {
        if (paramByteString == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
        this.url_ = paramByteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new Album();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {
                        "id_",
                        "dns_",
                        "title_",
                        "releaseYear_",
                        "image_",
                        "totalSongs_",
                        "artistName_",
                        "url_",
                        "totalSongsRelated_"
                };
                // Encoded field layout for the fields listed above
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u000b\u0002\u0208\u0003\u0208\u0004\u000b\u0005\t\u0006\u000b\u0007\u0208\b\u0208\t\u000b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Album> parser = PARSER;
                if (parser == null) {
                    synchronized (Album.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public String getArtistName() {
        return this.artistName_;
    }

    public ByteString getArtistNameBytes() {
        return ByteString.copyFromUtf8(this.artistName_);
    }

    public String getDns() {
        return this.dns_;
    }

    public ByteString getDnsBytes() {
        return ByteString.copyFromUtf8(this.dns_);
    }

    public int getId() {
        return this.id_;
    }

    public AlbumImage getImage() {
        AlbumImage albumImage = this.image_;
        return albumImage == null ? AlbumImage.getDefaultInstance() : albumImage;
    }

    public int getReleaseYear() {
        return this.releaseYear_;
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public int getTotalSongs() {
        return this.totalSongs_;
    }

    public int getTotalSongsRelated() {
        return this.totalSongsRelated_;
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public boolean hasImage() {
        return this.image_ != null;
    }

    public static Builder newBuilder(Album album) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(album);
    }

    public static Album parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, extensionRegistry);
    }

    public static Album parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, extensionRegistry);
    }

    public static Album parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    private void setImage(AlbumImage.Builder builder) {
        this.image_ = builder.build();
    }

    public static Album parseFrom(ByteString paramByteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, extensionRegistry);
    }

    public static Album parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Album parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Album parseFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static Album parseFrom(InputStream paramInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, extensionRegistry);
    }

    public static Album parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Album parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Album, Builder> implements
            AlbumOrBuilder {
        public Builder() {
            super(Album.DEFAULT_INSTANCE);
        }

        public Builder clearArtistName() {
            copyOnWrite();
            ((Album) this.instance).clearArtistName();
            return this;
        }

        public Builder clearDns() {
            copyOnWrite();
            ((Album) this.instance).clearDns();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((Album) this.instance).clearId();
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((Album) this.instance).clearImage();
            return this;
        }

        public Builder clearReleaseYear() {
            copyOnWrite();
            ((Album) this.instance).clearReleaseYear();
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((Album) this.instance).clearTitle();
            return this;
        }

        public Builder clearTotalSongs() {
            copyOnWrite();
            ((Album) this.instance).clearTotalSongs();
            return this;
        }

        public Builder clearTotalSongsRelated() {
            copyOnWrite();
            ((Album) this.instance).clearTotalSongsRelated();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((Album) this.instance).clearUrl();
            return this;
        }

        public String getArtistName() {
            return this.instance.getArtistName();
        }

        public ByteString getArtistNameBytes() {
            return this.instance.getArtistNameBytes();
        }

        public String getDns() {
            return this.instance.getDns();
        }

        public ByteString getDnsBytes() {
            return this.instance.getDnsBytes();
        }

        public int getId() {
            return this.instance.getId();
        }

        public AlbumImage getImage() {
            return this.instance.getImage();
        }

        public int getReleaseYear() {
            return this.instance.getReleaseYear();
        }

        public String getTitle() {
            return this.instance.getTitle();
        }

        public ByteString getTitleBytes() {
            return this.instance.getTitleBytes();
        }

        public int getTotalSongs() {
            return this.instance.getTotalSongs();
        }

        public int getTotalSongsRelated() {
            return this.instance.getTotalSongsRelated();
        }

        public String getUrl() {
            return this.instance.getUrl();
        }

        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public boolean hasImage() {
            return this.instance.hasImage();
        }

        public Builder mergeImage(AlbumImage albumImage) {
            copyOnWrite();
            ((Album) this.instance).mergeImage(albumImage);
            return this;
        }

        public Builder setArtistName(String paramString) {
            copyOnWrite();
            ((Album) this.instance).setArtistName(paramString);
            return this;
        }

        public Builder setArtistNameBytes(ByteString paramByteString) {
            copyOnWrite();
            ((Album) this.instance).setArtistNameBytes(paramByteString);
            return this;
        }

        public Builder setDns(String paramString) {
            copyOnWrite();
            ((Album) this.instance).setDns(paramString);
            return this;
        }

        public Builder setDnsBytes(ByteString paramByteString) {
            copyOnWrite();
            ((Album) this.instance).setDnsBytes(paramByteString);
            return this;
        }

        public Builder setId(int paramInt) {
            copyOnWrite();
            ((Album) this.instance).setId(paramInt);
            return this;
        }

        public Builder setImage(AlbumImage albumImage) {
            copyOnWrite();
            ((Album) this.instance).setImage(albumImage);
            return this;
        }

        public Builder setImage(AlbumImage.Builder builder) {
            copyOnWrite();
            ((Album) this.instance).setImage(builder);
            return this;
        }

        public Builder setReleaseYear(int paramInt) {
            copyOnWrite();
            ((Album) this.instance).setReleaseYear(paramInt);
            return this;
        }

        public Builder setTitle(String paramString) {
            copyOnWrite();
            ((Album) this.instance).setTitle(paramString);
            return this;
        }

        public Builder setTitleBytes(ByteString paramByteString) {
            copyOnWrite();
            ((Album) this.instance).setTitleBytes(paramByteString);
            return this;
        }

        public Builder setTotalSongs(int paramInt) {
            copyOnWrite();
            ((Album) this.instance).setTotalSongs(paramInt);
            return this;
        }

        public Builder setTotalSongsRelated(int paramInt) {
            copyOnWrite();
            ((Album) this.instance).setTotalSongsRelated(paramInt);
            return this;
        }

        public Builder setUrl(String paramString) {
            copyOnWrite();
            ((Album) this.instance).setUrl(paramString);
            return this;
        }

        public Builder setUrlBytes(ByteString paramByteString) {
            copyOnWrite();
            ((Album) this.instance).setUrlBytes(paramByteString);
            return this;
        }
    }
}
