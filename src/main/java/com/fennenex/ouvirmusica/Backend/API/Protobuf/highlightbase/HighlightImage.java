package com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code HighlightImage}
 */
public final class HighlightImage extends
        GeneratedMessageLite<
                HighlightImage, HighlightImage.Builder> implements
        // @@protoc_insertion_point(message_implements:HighlightImage)
        HighlightImageOrBuilder {
    public HighlightImage() {
        host_ = "";
        image_ = "";
        image15X_ = "";
        image2X_ = "";
        image3X_ = "";
        color_ = "";
    }

    public static final int HOST_FIELD_NUMBER = 1;
    public String host_;
    /**
     * @return The host.
     */
    @Override
    public String getHost() {
        return host_;
    }
    /**
     * @return The bytes for host.
     */
    @Override
    public ByteString getHostBytes() {
        return ByteString.copyFromUtf8(host_);
    }
    /**
     * @param value The host to set.
     */
    private void setHost(
            String value) {
        if (value == null) { throw null; }

        host_ = value;
    }

    private void clearHost() {

        host_ = getDefaultInstance().getHost();
    }
    /**
     * @param value The bytes for host to set.
     */
    private void setHostBytes(
            ByteString value) {
        if (value == null) { throw null; }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        host_ = value.toStringUtf8();

    }

    public static final int IMAGE_FIELD_NUMBER = 2;
    public String image_;
    /**
     * @return The image.
     */
    @Override
    public String getImage() {
        return image_;
    }
    /**
     * @return The bytes for image.
     */
    @Override
    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(image_);
    }
    /**
     * @param value The image to set.
     */
    private void setImage(
            String value) {
        if (value == null) { throw null; }

        image_ = value;
    }

    private void clearImage() {

        image_ = getDefaultInstance().getImage();
    }
    /**
     * @param value The bytes for image to set.
     */
    private void setImageBytes(
            ByteString value) {
        if (value == null) { throw null; }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        image_ = value.toStringUtf8();

    }

    public static final int IMAGE15X_FIELD_NUMBER = 3;
    public String image15X_;
    /**
     * @return The image15X.
     */
    @Override
    public String getImage15X() {
        return image15X_;
    }
    /**
     * @return The bytes for image15X.
     */
    @Override
    public ByteString getImage15XBytes() {
        return ByteString.copyFromUtf8(image15X_);
    }
    /**
     * @param value The image15X to set.
     */
    private void setImage15X(
            String value) {
        if (value == null) { throw null; }

        image15X_ = value;
    }

    private void clearImage15X() {

        image15X_ = getDefaultInstance().getImage15X();
    }
    /**
     * @param value The bytes for image15X to set.
     */
    private void setImage15XBytes(
            ByteString value) {
        if (value == null) { throw null; }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        image15X_ = value.toStringUtf8();

    }

    public static final int IMAGE2X_FIELD_NUMBER = 4;
    public String image2X_;
    /**
     * @return The image2X.
     */
    @Override
    public String getImage2X() {
        return image2X_;
    }
    /**
     * @return The bytes for image2X.
     */
    @Override
    public ByteString getImage2XBytes() {
        return ByteString.copyFromUtf8(image2X_);
    }
    /**
     * @param value The image2X to set.
     */
    private void setImage2X(
            String value) {
        if (value == null) { throw null; }

        image2X_ = value;
    }

    private void clearImage2X() {

        image2X_ = getDefaultInstance().getImage2X();
    }
    /**
     * @param value The bytes for image2X to set.
     */
    private void setImage2XBytes(
            ByteString value) {
        if (value == null) { throw null; }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        image2X_ = value.toStringUtf8();

    }

    public static final int IMAGE3X_FIELD_NUMBER = 5;
    public String image3X_;
    /**
     * @return The image3X.
     */
    @Override
    public String getImage3X() {
        return image3X_;
    }
    /**
     * @return The bytes for image3X.
     */
    @Override
    public ByteString getImage3XBytes() {
        return ByteString.copyFromUtf8(image3X_);
    }
    /**
     * @param value The image3X to set.
     */
    private void setImage3X(
            String value) {
        if (value == null) { throw null; }

        image3X_ = value;
    }

    private void clearImage3X() {

        image3X_ = getDefaultInstance().getImage3X();
    }
    /**
     * @param value The bytes for image3X to set.
     */
    private void setImage3XBytes(
            ByteString value) {
        if (value == null) { throw null; }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        image3X_ = value.toStringUtf8();

    }

    public static final int WIDTH_FIELD_NUMBER = 6;
    public int width_;
    /**
     * @return The width.
     */
    @Override
    public int getWidth() {
        return width_;
    }
    /**
     * @param value The width to set.
     */
    private void setWidth(int value) {

        width_ = value;
    }

    private void clearWidth() {

        width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 7;
    public int height_;
    /**
     * @return The height.
     */
    @Override
    public int getHeight() {
        return height_;
    }
    /**
     * @param value The height to set.
     */
    private void setHeight(int value) {

        height_ = value;
    }

    private void clearHeight() {

        height_ = 0;
    }

    public static final int COLOR_FIELD_NUMBER = 8;
    public String color_;
    /**
     * @return The color.
     */
    @Override
    public String getColor() {
        return color_;
    }
    /**
     * @return The bytes for color.
     */
    @Override
    public ByteString getColorBytes() {
        return ByteString.copyFromUtf8(color_);
    }
    /**
     * @param value The color to set.
     */
    private void setColor(
            String value) {
        if (value == null) { throw null; }

        color_ = value;
    }

    private void clearColor() {

        color_ = getDefaultInstance().getColor();
    }
    /**
     * @param value The bytes for color to set.
     */
    private void setColorBytes(
            ByteString value) {
        if (value == null) { throw null; }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        color_ = value.toStringUtf8();

    }

    public static HighlightImage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static HighlightImage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HighlightImage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static HighlightImage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HighlightImage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static HighlightImage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HighlightImage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static HighlightImage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HighlightImage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HighlightImage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HighlightImage parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static HighlightImage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HighlightImage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code HighlightImage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HighlightImage, Builder> implements
            // @@protoc_insertion_point(builder_implements:HighlightImage)
            HighlightImageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The host.
         */
        @Override
        public String getHost() {
            return instance.getHost();
        }
        /**
         * @return The bytes for host.
         */
        @Override
        public ByteString getHostBytes() {
            return instance.getHostBytes();
        }
        /**
         * @param value The host to set.
         * @return This builder for chaining.
         */
        public Builder setHost(
                String value) {
            copyOnWrite();
            instance.setHost(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearHost() {
            copyOnWrite();
            instance.clearHost();
            return this;
        }
        /**
         * @param value The bytes for host to set.
         * @return This builder for chaining.
         */
        public Builder setHostBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHostBytes(value);
            return this;
        }

        /**
         * @return The image.
         */
        @Override
        public String getImage() {
            return instance.getImage();
        }
        /**
         * @return The bytes for image.
         */
        @Override
        public ByteString getImageBytes() {
            return instance.getImageBytes();
        }
        /**
         * @param value The image to set.
         * @return This builder for chaining.
         */
        public Builder setImage(
                String value) {
            copyOnWrite();
            instance.setImage(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearImage() {
            copyOnWrite();
            instance.clearImage();
            return this;
        }
        /**
         * @param value The bytes for image to set.
         * @return This builder for chaining.
         */
        public Builder setImageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImageBytes(value);
            return this;
        }

        /**
         * @return The image15X.
         */
        @Override
        public String getImage15X() {
            return instance.getImage15X();
        }
        /**
         * @return The bytes for image15X.
         */
        @Override
        public ByteString getImage15XBytes() {
            return instance.getImage15XBytes();
        }
        /**
         * @param value The image15X to set.
         * @return This builder for chaining.
         */
        public Builder setImage15X(
                String value) {
            copyOnWrite();
            instance.setImage15X(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearImage15X() {
            copyOnWrite();
            instance.clearImage15X();
            return this;
        }
        /**
         * @param value The bytes for image15X to set.
         * @return This builder for chaining.
         */
        public Builder setImage15XBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImage15XBytes(value);
            return this;
        }

        /**
         * @return The image2X.
         */
        @Override
        public String getImage2X() {
            return instance.getImage2X();
        }
        /**
         * @return The bytes for image2X.
         */
        @Override
        public ByteString getImage2XBytes() {
            return instance.getImage2XBytes();
        }
        /**
         * @param value The image2X to set.
         * @return This builder for chaining.
         */
        public Builder setImage2X(
                String value) {
            copyOnWrite();
            instance.setImage2X(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearImage2X() {
            copyOnWrite();
            instance.clearImage2X();
            return this;
        }
        /**
         * @param value The bytes for image2X to set.
         * @return This builder for chaining.
         */
        public Builder setImage2XBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImage2XBytes(value);
            return this;
        }

        /**
         * @return The image3X.
         */
        @Override
        public String getImage3X() {
            return instance.getImage3X();
        }
        /**
         * @return The bytes for image3X.
         */
        @Override
        public ByteString getImage3XBytes() {
            return instance.getImage3XBytes();
        }
        /**
         * @param value The image3X to set.
         * @return This builder for chaining.
         */
        public Builder setImage3X(
                String value) {
            copyOnWrite();
            instance.setImage3X(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearImage3X() {
            copyOnWrite();
            instance.clearImage3X();
            return this;
        }
        /**
         * @param value The bytes for image3X to set.
         * @return This builder for chaining.
         */
        public Builder setImage3XBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImage3XBytes(value);
            return this;
        }

        /**
         * @return The width.
         */
        @Override
        public int getWidth() {
            return instance.getWidth();
        }
        /**
         * @param value The width to set.
         * @return This builder for chaining.
         */
        public Builder setWidth(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearWidth() {
            copyOnWrite();
            instance.clearWidth();
            return this;
        }

        /**
         * @return The height.
         */
        @Override
        public int getHeight() {
            return instance.getHeight();
        }
        /**
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }

        /**
         * @return The color.
         */
        @Override
        public String getColor() {
            return instance.getColor();
        }
        /**
         * @return The bytes for color.
         */
        @Override
        public ByteString getColorBytes() {
            return instance.getColorBytes();
        }
        /**
         * @param value The color to set.
         * @return This builder for chaining.
         */
        public Builder setColor(
                String value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearColor() {
            copyOnWrite();
            instance.clearColor();
            return this;
        }
        /**
         * @param value The bytes for color to set.
         * @return This builder for chaining.
         */
        public Builder setColorBytes(
                ByteString value) {
            copyOnWrite();
            instance.setColorBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:HighlightImage)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HighlightImage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "host_",
                        "image_",
                        "image15X_",
                        "image2X_",
                        "image3X_",
                        "width_",
                        "height_",
                        "color_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005" +
                                "\u0208\u0006\u000b\u0007\u000b\b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HighlightImage> parser = PARSER;
                if (parser == null) {
                    synchronized (HighlightImage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<HighlightImage>(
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

    // @@protoc_insertion_point(class_scope:HighlightImage)
    public static final HighlightImage DEFAULT_INSTANCE;
    static {
        HighlightImage defaultInstance = new HighlightImage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HighlightImage.class, defaultInstance);
    }

    public static HighlightImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<HighlightImage> PARSER;

    public static Parser<HighlightImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
