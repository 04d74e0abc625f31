package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class PlaylistImage extends GeneratedMessageLite<PlaylistImage, PlaylistImage.Builder> implements PlaylistImageOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 2;
    public static final PlaylistImage DEFAULT_INSTANCE = new PlaylistImage();
    public static final int IMAGE_FIELD_NUMBER = 1;
    public static volatile Parser<PlaylistImage> PARSER = null;
    public static final int VIBRANTCOLOR_FIELD_NUMBER = 3;
    public String image_ = "";
    public String color_ = "";
    public String vibrantColor_ = "";

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
    public String getImage() {
        return this.image_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    private void setImage(String str) {
        if (str == null) {
            throw null;
        }
        this.image_ = str;
    }

    private void clearImage() {
        this.image_ = getDefaultInstance().getImage();
    }

    private void setImageBytes(ByteString byteData) {
        if (byteData == null) {
            throw null;
        }
        checkByteStringIsUtf8(byteData);
        this.image_ = byteData.toStringUtf8();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
    public String getColor() {
        return this.color_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
    public ByteString getColorBytes() {
        return ByteString.copyFromUtf8(this.color_);
    }

    private void setColor(String str) {
        if (str == null) {
            throw null;
        }
        this.color_ = str;
    }

    private void clearColor() {
        this.color_ = getDefaultInstance().getColor();
    }

    private void setColorBytes(ByteString byteData) {
        if (byteData == null) {
            throw null;
        }
        checkByteStringIsUtf8(byteData);
        this.color_ = byteData.toStringUtf8();
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
    public String getVibrantColor() {
        return this.vibrantColor_;
    }

    @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
    public ByteString getVibrantColorBytes() {
        return ByteString.copyFromUtf8(this.vibrantColor_);
    }

    private void setVibrantColor(String str) {
        if (str == null) {
            throw null;
        }
        this.vibrantColor_ = str;
    }

    private void clearVibrantColor() {
        this.vibrantColor_ = getDefaultInstance().getVibrantColor();
    }

    private void setVibrantColorBytes(ByteString byteData) {
        if (byteData == null) {
            throw null;
        }
        checkByteStringIsUtf8(byteData);
        this.vibrantColor_ = byteData.toStringUtf8();
    }

    public static PlaylistImage parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static PlaylistImage parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistryLite);
    }

    public static PlaylistImage parseFrom(ByteString byteData) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteData);
    }

    public static PlaylistImage parseFrom(ByteString byteData, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteData, extensionRegistryLite);
    }

    public static PlaylistImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaylistImage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static PlaylistImage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistImage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaylistImage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistImage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaylistImage parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static PlaylistImage parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlaylistImage playlistImage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playlistImage);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaylistImage, Builder> implements PlaylistImageOrBuilder {
        public Builder clearColor() {
            copyOnWrite();
            ((PlaylistImage) this.instance).clearColor();
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((PlaylistImage) this.instance).clearImage();
            return this;
        }

        public Builder clearVibrantColor() {
            copyOnWrite();
            ((PlaylistImage) this.instance).clearVibrantColor();
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
        public String getImage() {
            return this.instance.getImage();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
        public ByteString getImageBytes() {
            return this.instance.getImageBytes();
        }

        public Builder setImage(String str) {
            copyOnWrite();
            ((PlaylistImage) this.instance).setImage(str);
            return this;
        }

        public Builder setImageBytes(ByteString byteData) {
            copyOnWrite();
            ((PlaylistImage) this.instance).setImageBytes(byteData);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
        public String getColor() {
            return this.instance.getColor();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
        public ByteString getColorBytes() {
            return this.instance.getColorBytes();
        }

        public Builder setColor(String str) {
            copyOnWrite();
            ((PlaylistImage) this.instance).setColor(str);
            return this;
        }

        public Builder setColorBytes(ByteString byteData) {
            copyOnWrite();
            ((PlaylistImage) this.instance).setColorBytes(byteData);
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
        public String getVibrantColor() {
            return this.instance.getVibrantColor();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistImageOrBuilder
        public ByteString getVibrantColorBytes() {
            return this.instance.getVibrantColorBytes();
        }

        public Builder setVibrantColor(String str) {
            copyOnWrite();
            ((PlaylistImage) this.instance).setVibrantColor(str);
            return this;
        }

        public Builder setVibrantColorBytes(ByteString byteData) {
            copyOnWrite();
            ((PlaylistImage) this.instance).setVibrantColorBytes(byteData);
            return this;
        }

        public Builder() {
            super(PlaylistImage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaylistImage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"image_", "color_", "vibrantColor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<PlaylistImage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PlaylistImage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaylistImage.class, DEFAULT_INSTANCE);
    }

    public static PlaylistImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlaylistImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
