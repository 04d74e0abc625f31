package com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ArtistImage extends
        GeneratedMessageLite<ArtistImage, ArtistImage.Builder> implements ArtistImageOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public int id_;
    /**
     * <code>uint32 id = 1;</code>
     */
    public int getId() {
        return id_;
    }

    private void setId(int value) {

        id_ = value;
    }

    private void clearId() {

        id_ = 0;
    }

    public static final int ORIGINAL_FIELD_NUMBER = 2;
    public String original_ = "";
    /**
     * <code>string original = 2;</code>
     */
    public String getOriginal() {
        return original_;
    }

    /**
     * <code>string original = 2;</code>
     */
    public ByteString
    getOriginalBytes() {
        return ByteString.copyFromUtf8(original_);
    }

    private void setOriginal(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        original_ = value;
    }

    private void setOriginalBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        original_ = value.toStringUtf8();
    }

    private void clearOriginal() {

        original_ = getDefaultInstance().getOriginal();
    }

    public static final int THUMB_FIELD_NUMBER = 3;
    public String thumb_ = "";
    /**
     * <code>string thumb = 3;</code>
     */
    public String getThumb() {
        return thumb_;
    }

    /**
     * <code>string thumb = 3;</code>
     */
    public ByteString
    getThumbBytes() {
        return ByteString.copyFromUtf8(thumb_);
    }

    private void setThumb(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        thumb_ = value;
    }

    private void setThumbBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        thumb_ = value.toStringUtf8();
    }

    private void clearThumb() {

        thumb_ = getDefaultInstance().getThumb();
    }

    public static final int COLOR_FIELD_NUMBER = 4;
    public String color_ = "";
    /**
     * <code>string color = 4;</code>
     */
    public String getColor() {
        return color_;
    }

    /**
     * <code>string color = 4;</code>
     */
    public ByteString
    getColorBytes() {
        return ByteString.copyFromUtf8(color_);
    }

    private void setColor(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        color_ = value;
    }

    private void setColorBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        color_ = value.toStringUtf8();
    }

    private void clearColor() {

        color_ = getDefaultInstance().getColor();
    }

    public static final int HIGHLIGHT_FIELD_NUMBER = 5;
    public boolean highlight_;
    /**
     * <code>bool highlight = 5;</code>
     */
    public boolean getHighlight() {
        return highlight_;
    }

    private void setHighlight(boolean value) {

        highlight_ = value;
    }

    private void clearHighlight() {

        highlight_ = false;
    }

    public static final int WIDTH_FIELD_NUMBER = 6;
    public int width_;
    /**
     * <code>uint32 width = 6;</code>
     */
    public int getWidth() {
        return width_;
    }

    private void setWidth(int value) {

        width_ = value;
    }

    private void clearWidth() {

        width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 7;
    public int height_;
    /**
     * <code>uint32 height = 7;</code>
     */
    public int getHeight() {
        return height_;
    }

    private void setHeight(int value) {

        height_ = value;
    }

    private void clearHeight() {

        height_ = 0;
    }

    public static ArtistImage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistImage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistImage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistImage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistImage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ArtistImage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ArtistImage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistImage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ArtistImage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistImage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ArtistImage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ArtistImage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ArtistImage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ArtistImage, Builder> implements
            ArtistImageOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImage.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 id = 1;</code>
         */
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string original = 2;</code>
         */
        public String getOriginal() {
            return instance.getOriginal();
        }
        /**
         * <code>string original = 2;</code>
         */
        public ByteString
        getOriginalBytes() {
            return instance.getOriginalBytes();
        }
        /**
         * <code>string original = 2;</code>
         */
        public Builder setOriginal(
                String value) {
            copyOnWrite();
            instance.setOriginal(value);
            return this;
        }
        /**
         * <code>string original = 2;</code>
         */
        public Builder setOriginalBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOriginalBytes(value);
            return this;
        }
        /**
         * <code>string original = 2;</code>
         */
        public Builder clearOriginal() {
            copyOnWrite();
            instance.clearOriginal();
            return this;
        }

        /**
         * <code>string thumb = 3;</code>
         */
        public String getThumb() {
            return instance.getThumb();
        }
        /**
         * <code>string thumb = 3;</code>
         */
        public ByteString
        getThumbBytes() {
            return instance.getThumbBytes();
        }
        /**
         * <code>string thumb = 3;</code>
         */
        public Builder setThumb(
                String value) {
            copyOnWrite();
            instance.setThumb(value);
            return this;
        }
        /**
         * <code>string thumb = 3;</code>
         */
        public Builder setThumbBytes(
                ByteString value) {
            copyOnWrite();
            instance.setThumbBytes(value);
            return this;
        }
        /**
         * <code>string thumb = 3;</code>
         */
        public Builder clearThumb() {
            copyOnWrite();
            instance.clearThumb();
            return this;
        }

        /**
         * <code>string color = 4;</code>
         */
        public String getColor() {
            return instance.getColor();
        }
        /**
         * <code>string color = 4;</code>
         */
        public ByteString
        getColorBytes() {
            return instance.getColorBytes();
        }
        /**
         * <code>string color = 4;</code>
         */
        public Builder setColor(
                String value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }
        /**
         * <code>string color = 4;</code>
         */
        public Builder setColorBytes(
                ByteString value) {
            copyOnWrite();
            instance.setColorBytes(value);
            return this;
        }
        /**
         * <code>string color = 4;</code>
         */
        public Builder clearColor() {
            copyOnWrite();
            instance.clearColor();
            return this;
        }

        /**
         * <code>bool highlight = 5;</code>
         */
        public boolean getHighlight() {
            return instance.getHighlight();
        }
        /**
         * <code>bool highlight = 5;</code>
         */
        public Builder setHighlight(boolean value) {
            copyOnWrite();
            instance.setHighlight(value);
            return this;
        }
        /**
         * <code>bool highlight = 5;</code>
         */
        public Builder clearHighlight() {
            copyOnWrite();
            instance.clearHighlight();
            return this;
        }

        /**
         * <code>uint32 width = 6;</code>
         */
        public int getWidth() {
            return instance.getWidth();
        }
        /**
         * <code>uint32 width = 6;</code>
         */
        public Builder setWidth(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }
        /**
         * <code>uint32 width = 6;</code>
         */
        public Builder clearWidth() {
            copyOnWrite();
            instance.clearWidth();
            return this;
        }

        /**
         * <code>uint32 height = 7;</code>
         */
        public int getHeight() {
            return instance.getHeight();
        }
        /**
         * <code>uint32 height = 7;</code>
         */
        public Builder setHeight(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }
        /**
         * <code>uint32 height = 7;</code>
         */
        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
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
                return new ArtistImage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "original_",
                        "thumb_",
                        "color_",
                        "highlight_",
                        "width_",
                        "height_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u000b" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u000b\u0007\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ArtistImage> parser = PARSER;
                if (parser == null) {
                    synchronized (ArtistImage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ArtistImage>(
                                            DEFAULT_INSTANCE);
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


    public static final ArtistImage DEFAULT_INSTANCE;
    static {
        ArtistImage defaultInstance = new ArtistImage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ArtistImage.class, defaultInstance);
    }

    public static ArtistImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ArtistImage> PARSER;

    public static Parser<ArtistImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
