package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code Playlist}
 */
public final class Playlist extends
        com.google.protobuf.GeneratedMessageLite<
                Playlist, Playlist.Builder> implements
        PlaylistOrBuilder {
    public Playlist() {
        title_ = "";
        subtitle_ = "";
        color_ = "";
        image_ = "";
        vibrantColor_ = "";
        images_ = emptyProtobufList();
        highlightImages_ = emptyProtobufList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    public int id_;
    /**
     * <code>uint32 id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public int getId() {
        return id_;
    }
    /**
     * <code>uint32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {

        id_ = value;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    public String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @java.lang.Override
    public String getTitle() {
        return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @java.lang.Override
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        if (value == null) { throw new NullPointerException();  }

        title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException();  }
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int SUBTITLE_FIELD_NUMBER = 3;
    public String subtitle_;
    /**
     * <code>string subtitle = 3;</code>
     * @return The subtitle.
     */
    @java.lang.Override
    public String getSubtitle() {
        return subtitle_;
    }
    /**
     * <code>string subtitle = 3;</code>
     * @return The bytes for subtitle.
     */
    @java.lang.Override
    public ByteString
    getSubtitleBytes() {
        return ByteString.copyFromUtf8(subtitle_);
    }
    /**
     * <code>string subtitle = 3;</code>
     * @param value The subtitle to set.
     */
    private void setSubtitle(
            String value) {
        if (value == null) { throw new NullPointerException();  }

        subtitle_ = value;
    }
    /**
     * <code>string subtitle = 3;</code>
     */
    private void clearSubtitle() {

        subtitle_ = getDefaultInstance().getSubtitle();
    }
    /**
     * <code>string subtitle = 3;</code>
     * @param value The bytes for subtitle to set.
     */
    private void setSubtitleBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException();  }
        checkByteStringIsUtf8(value);
        subtitle_ = value.toStringUtf8();

    }

    public static final int COLOR_FIELD_NUMBER = 4;
    public String color_;
    /**
     * <code>string color = 4;</code>
     * @return The color.
     */
    @java.lang.Override
    public String getColor() {
        return color_;
    }
    /**
     * <code>string color = 4;</code>
     * @return The bytes for color.
     */
    @java.lang.Override
    public ByteString
    getColorBytes() {
        return ByteString.copyFromUtf8(color_);
    }
    /**
     * <code>string color = 4;</code>
     * @param value The color to set.
     */
    private void setColor(
            String value) {
        if (value == null) { throw new NullPointerException();  }

        color_ = value;
    }
    /**
     * <code>string color = 4;</code>
     */
    private void clearColor() {

        color_ = getDefaultInstance().getColor();
    }
    /**
     * <code>string color = 4;</code>
     * @param value The bytes for color to set.
     */
    private void setColorBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException();  }
        checkByteStringIsUtf8(value);
        color_ = value.toStringUtf8();

    }

    public static final int IMAGE_FIELD_NUMBER = 5;
    public String image_;
    /**
     * <code>string image = 5;</code>
     * @return The image.
     */
    @java.lang.Override
    public String getImage() {
        return image_;
    }
    /**
     * <code>string image = 5;</code>
     * @return The bytes for image.
     */
    @java.lang.Override
    public ByteString
    getImageBytes() {
        return ByteString.copyFromUtf8(image_);
    }
    /**
     * <code>string image = 5;</code>
     * @param value The image to set.
     */
    private void setImage(
            String value) {
        if (value == null) { throw new NullPointerException();  }

        image_ = value;
    }
    /**
     * <code>string image = 5;</code>
     */
    private void clearImage() {

        image_ = getDefaultInstance().getImage();
    }
    /**
     * <code>string image = 5;</code>
     * @param value The bytes for image to set.
     */
    private void setImageBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException();  }
        checkByteStringIsUtf8(value);
        image_ = value.toStringUtf8();

    }

    public static final int OWNERID_FIELD_NUMBER = 6;
    public int ownerID_;
    /**
     * <code>uint32 ownerID = 6;</code>
     * @return The ownerID.
     */
    @java.lang.Override
    public int getOwnerID() {
        return ownerID_;
    }
    /**
     * <code>uint32 ownerID = 6;</code>
     * @param value The ownerID to set.
     */
    private void setOwnerID(int value) {

        ownerID_ = value;
    }
    /**
     * <code>uint32 ownerID = 6;</code>
     */
    private void clearOwnerID() {

        ownerID_ = 0;
    }

    public static final int VIBRANTCOLOR_FIELD_NUMBER = 7;
    public String vibrantColor_;
    /**
     * <code>string vibrantColor = 7;</code>
     * @return The vibrantColor.
     */
    @java.lang.Override
    public String getVibrantColor() {
        return vibrantColor_;
    }
    /**
     * <code>string vibrantColor = 7;</code>
     * @return The bytes for vibrantColor.
     */
    @java.lang.Override
    public ByteString
    getVibrantColorBytes() {
        return ByteString.copyFromUtf8(vibrantColor_);
    }
    /**
     * <code>string vibrantColor = 7;</code>
     * @param value The vibrantColor to set.
     */
    private void setVibrantColor(
            String value) {
        if (value == null) { throw new NullPointerException();  }

        vibrantColor_ = value;
    }
    /**
     * <code>string vibrantColor = 7;</code>
     */
    private void clearVibrantColor() {

        vibrantColor_ = getDefaultInstance().getVibrantColor();
    }
    /**
     * <code>string vibrantColor = 7;</code>
     * @param value The bytes for vibrantColor to set.
     */
    private void setVibrantColorBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException();  }
        checkByteStringIsUtf8(value);
        vibrantColor_ = value.toStringUtf8();

    }

    public static final int IMAGES_FIELD_NUMBER = 8;
    public Internal.ProtobufList<PlaylistImage> images_;
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    @java.lang.Override
    public List<PlaylistImage> getImagesList() {
        return images_;
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    public List<? extends PlaylistImageOrBuilder>
    getImagesOrBuilderList() {
        return images_;
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    @java.lang.Override
    public int getImagesCount() {
        return images_.size();
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    @java.lang.Override
    public PlaylistImage getImages(int index) {
        return images_.get(index);
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    public PlaylistImageOrBuilder getImagesOrBuilder(
            int index) {
        return images_.get(index);
    }
    private void ensureImagesIsMutable() {
        Internal.ProtobufList<PlaylistImage> tmp = images_;
        if (!tmp.isModifiable()) {
            images_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void setImages(
            int index, PlaylistImage value) {
        if (value == null) { throw new NullPointerException(); }
        ensureImagesIsMutable();
        images_.set(index, value);
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void setImages(
            int index, PlaylistImage.Builder builderForValue) {
        ensureImagesIsMutable();
        images_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void addImages(PlaylistImage value) {
        if (value == null) { throw new NullPointerException(); }
        ensureImagesIsMutable();
        images_.add(value);
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void addImages(
            int index, PlaylistImage value) {
        if (value == null) { throw new NullPointerException(); }
        ensureImagesIsMutable();
        images_.add(index, value);
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void addImages(
            PlaylistImage.Builder builderForValue) {
        ensureImagesIsMutable();
        images_.add(builderForValue.build());
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void addImages(
            int index, PlaylistImage.Builder builderForValue) {
        ensureImagesIsMutable();
        images_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void addAllImages(
            Iterable<? extends PlaylistImage> values) {
        ensureImagesIsMutable();
        AbstractMessageLite.addAll(
                values, images_);
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void clearImages() {
        images_ = emptyProtobufList();
    }
    /**
     * <code>repeated PlaylistImage images = 8;</code>
     */
    private void removeImages(int index) {
        ensureImagesIsMutable();
        images_.remove(index);
    }

    public static final int HIGHLIGHTIMAGES_FIELD_NUMBER = 9;
    public Internal.ProtobufList<PlaylistImage> highlightImages_;
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    @java.lang.Override
    public List<PlaylistImage> getHighlightImagesList() {
        return highlightImages_;
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    public List<? extends PlaylistImageOrBuilder>
    getHighlightImagesOrBuilderList() {
        return highlightImages_;
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    @java.lang.Override
    public int getHighlightImagesCount() {
        return highlightImages_.size();
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    @java.lang.Override
    public PlaylistImage getHighlightImages(int index) {
        return highlightImages_.get(index);
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    public PlaylistImageOrBuilder getHighlightImagesOrBuilder(
            int index) {
        return highlightImages_.get(index);
    }
    private void ensureHighlightImagesIsMutable() {
        Internal.ProtobufList<PlaylistImage> tmp = highlightImages_;
        if (!tmp.isModifiable()) {
            highlightImages_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void setHighlightImages(
            int index, PlaylistImage value) {
        if (value == null) { throw new NullPointerException(); }
        ensureHighlightImagesIsMutable();
        highlightImages_.set(index, value);
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void setHighlightImages(
            int index, PlaylistImage.Builder builderForValue) {
        ensureHighlightImagesIsMutable();
        highlightImages_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void addHighlightImages(PlaylistImage value) {
        if (value == null) { throw new NullPointerException(); }
        ensureHighlightImagesIsMutable();
        highlightImages_.add(value);
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void addHighlightImages(
            int index, PlaylistImage value) {
        if (value == null) { throw new NullPointerException(); }
        ensureHighlightImagesIsMutable();
        highlightImages_.add(index, value);
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void addHighlightImages(
            PlaylistImage.Builder builderForValue) {
        ensureHighlightImagesIsMutable();
        highlightImages_.add(builderForValue.build());
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void addHighlightImages(
            int index, PlaylistImage.Builder builderForValue) {
        ensureHighlightImagesIsMutable();
        highlightImages_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void addAllHighlightImages(
            Iterable<? extends PlaylistImage> values) {
        ensureHighlightImagesIsMutable();
        AbstractMessageLite.addAll(
                values, highlightImages_);
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void clearHighlightImages() {
        highlightImages_ = emptyProtobufList();
    }
    /**
     * <code>repeated PlaylistImage highlightImages = 9;</code>
     */
    private void removeHighlightImages(int index) {
        ensureHighlightImagesIsMutable();
        highlightImages_.remove(index);
    }

    public static Playlist parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Playlist parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Playlist parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Playlist parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Playlist parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Playlist parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Playlist parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Playlist parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Playlist parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Playlist parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Playlist parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Playlist parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Static factory method to create a new, empty builder.
     * @return {@link Playlist.Builder}
     */
    public static Playlist.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Static factory method to create a new builder equal to the given template.
     * @param template the data to be copied into the new builder
     * @return {@link Playlist.Builder}
     */
    public static Playlist.Builder newBuilder(Playlist template) {
        return DEFAULT_INSTANCE.createBuilder(template);
    }

    /**
     * Protobuf type {@code Playlist}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Playlist, Builder> implements
            PlaylistOrBuilder {
        // Construct using Playlist.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 id = 1;</code>
         * @return The id.
         */
        @java.lang.Override
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>uint32 id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>uint32 id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string title = 2;</code>
         * @return The title.
         */
        @java.lang.Override
        public String getTitle() {
            return instance.getTitle();
        }
        /**
         * <code>string title = 2;</code>
         * @return The bytes for title.
         */
        @java.lang.Override
        public ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }
        /**
         * <code>string title = 2;</code>
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }
        /**
         * <code>string title = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }
        /**
         * <code>string title = 2;</code>
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        /**
         * <code>string subtitle = 3;</code>
         * @return The subtitle.
         */
        @java.lang.Override
        public String getSubtitle() {
            return instance.getSubtitle();
        }
        /**
         * <code>string subtitle = 3;</code>
         * @return The bytes for subtitle.
         */
        @java.lang.Override
        public ByteString
        getSubtitleBytes() {
            return instance.getSubtitleBytes();
        }
        /**
         * <code>string subtitle = 3;</code>
         * @param value The subtitle to set.
         * @return This builder for chaining.
         */
        public Builder setSubtitle(
                String value) {
            copyOnWrite();
            instance.setSubtitle(value);
            return this;
        }
        /**
         * <code>string subtitle = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSubtitle() {
            copyOnWrite();
            instance.clearSubtitle();
            return this;
        }
        /**
         * <code>string subtitle = 3;</code>
         * @param value The bytes for subtitle to set.
         * @return This builder for chaining.
         */
        public Builder setSubtitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSubtitleBytes(value);
            return this;
        }

        /**
         * <code>string color = 4;</code>
         * @return The color.
         */
        @java.lang.Override
        public String getColor() {
            return instance.getColor();
        }
        /**
         * <code>string color = 4;</code>
         * @return The bytes for color.
         */
        @java.lang.Override
        public ByteString
        getColorBytes() {
            return instance.getColorBytes();
        }
        /**
         * <code>string color = 4;</code>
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
         * <code>string color = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearColor() {
            copyOnWrite();
            instance.clearColor();
            return this;
        }
        /**
         * <code>string color = 4;</code>
         * @param value The bytes for color to set.
         * @return This builder for chaining.
         */
        public Builder setColorBytes(
                ByteString value) {
            copyOnWrite();
            instance.setColorBytes(value);
            return this;
        }

        /**
         * <code>string image = 5;</code>
         * @return The image.
         */
        @java.lang.Override
        public String getImage() {
            return instance.getImage();
        }
        /**
         * <code>string image = 5;</code>
         * @return The bytes for image.
         */
        @java.lang.Override
        public ByteString
        getImageBytes() {
            return instance.getImageBytes();
        }
        /**
         * <code>string image = 5;</code>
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
         * <code>string image = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearImage() {
            copyOnWrite();
            instance.clearImage();
            return this;
        }
        /**
         * <code>string image = 5;</code>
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
         * <code>uint32 ownerID = 6;</code>
         * @return The ownerID.
         */
        @java.lang.Override
        public int getOwnerID() {
            return instance.getOwnerID();
        }
        /**
         * <code>uint32 ownerID = 6;</code>
         * @param value The ownerID to set.
         * @return This builder for chaining.
         */
        public Builder setOwnerID(int value) {
            copyOnWrite();
            instance.setOwnerID(value);
            return this;
        }
        /**
         * <code>uint32 ownerID = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearOwnerID() {
            copyOnWrite();
            instance.clearOwnerID();
            return this;
        }

        /**
         * <code>string vibrantColor = 7;</code>
         * @return The vibrantColor.
         */
        @java.lang.Override
        public String getVibrantColor() {
            return instance.getVibrantColor();
        }
        /**
         * <code>string vibrantColor = 7;</code>
         * @return The bytes for vibrantColor.
         */
        @java.lang.Override
        public ByteString
        getVibrantColorBytes() {
            return instance.getVibrantColorBytes();
        }
        /**
         * <code>string vibrantColor = 7;</code>
         * @param value The vibrantColor to set.
         * @return This builder for chaining.
         */
        public Builder setVibrantColor(
                String value) {
            copyOnWrite();
            instance.setVibrantColor(value);
            return this;
        }
        /**
         * <code>string vibrantColor = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearVibrantColor() {
            copyOnWrite();
            instance.clearVibrantColor();
            return this;
        }
        /**
         * <code>string vibrantColor = 7;</code>
         * @param value The bytes for vibrantColor to set.
         * @return This builder for chaining.
         */
        public Builder setVibrantColorBytes(
                ByteString value) {
            copyOnWrite();
            instance.setVibrantColorBytes(value);
            return this;
        }

        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        @java.lang.Override
        public List<PlaylistImage> getImagesList() {
            return Collections.unmodifiableList(
                    instance.getImagesList());
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        @java.lang.Override
        public int getImagesCount() {
            return instance.getImagesCount();
        }/**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        @java.lang.Override
        public PlaylistImage getImages(int index) {
            return instance.getImages(index);
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder setImages(
                int index, PlaylistImage value) {
            copyOnWrite();
            instance.setImages(index, value);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder setImages(
                int index, PlaylistImage.Builder builderForValue) {
            copyOnWrite();
            instance.setImages(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder addImages(PlaylistImage value) {
            copyOnWrite();
            instance.addImages(value);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder addImages(
                int index, PlaylistImage value) {
            copyOnWrite();
            instance.addImages(index, value);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder addImages(
                PlaylistImage.Builder builderForValue) {
            copyOnWrite();
            instance.addImages(builderForValue);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder addImages(
                int index, PlaylistImage.Builder builderForValue) {
            copyOnWrite();
            instance.addImages(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder addAllImages(
                Iterable<? extends PlaylistImage> values) {
            copyOnWrite();
            instance.addAllImages(values);
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder clearImages() {
            copyOnWrite();
            instance.clearImages();
            return this;
        }
        /**
         * <code>repeated PlaylistImage images = 8;</code>
         */
        public Builder removeImages(int index) {
            copyOnWrite();
            instance.removeImages(index);
            return this;
        }

        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        @java.lang.Override
        public List<PlaylistImage> getHighlightImagesList() {
            return Collections.unmodifiableList(
                    instance.getHighlightImagesList());
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        @java.lang.Override
        public int getHighlightImagesCount() {
            return instance.getHighlightImagesCount();
        }/**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        @java.lang.Override
        public PlaylistImage getHighlightImages(int index) {
            return instance.getHighlightImages(index);
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder setHighlightImages(
                int index, PlaylistImage value) {
            copyOnWrite();
            instance.setHighlightImages(index, value);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder setHighlightImages(
                int index, PlaylistImage.Builder builderForValue) {
            copyOnWrite();
            instance.setHighlightImages(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder addHighlightImages(PlaylistImage value) {
            copyOnWrite();
            instance.addHighlightImages(value);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder addHighlightImages(
                int index, PlaylistImage value) {
            copyOnWrite();
            instance.addHighlightImages(index, value);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder addHighlightImages(
                PlaylistImage.Builder builderForValue) {
            copyOnWrite();
            instance.addHighlightImages(builderForValue);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder addHighlightImages(
                int index, PlaylistImage.Builder builderForValue) {
            copyOnWrite();
            instance.addHighlightImages(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder addAllHighlightImages(
                Iterable<? extends PlaylistImage> values) {
            copyOnWrite();
            instance.addAllHighlightImages(values);
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder clearHighlightImages() {
            copyOnWrite();
            instance.clearHighlightImages();
            return this;
        }
        /**
         * <code>repeated PlaylistImage highlightImages = 9;</code>
         */
        public Builder removeHighlightImages(int index) {
            copyOnWrite();
            instance.removeHighlightImages(index);
            return this;
        }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Playlist();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "title_",
                        "subtitle_",
                        "color_",
                        "image_",
                        "ownerID_",
                        "vibrantColor_",
                        "images_",
                        PlaylistImage.class,
                        "highlightImages_",
                        PlaylistImage.class,
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\u000b\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0208\u0006\u000b\u0007\u0208\b\u001b\t\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Playlist> parser = PARSER;
                if (parser == null) {
                    synchronized (Playlist.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Playlist>(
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


    public static final Playlist DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Playlist();
        GeneratedMessageLite.registerDefaultInstance(
                Playlist.class, DEFAULT_INSTANCE);
    }

    public static Playlist getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Playlist> PARSER;

    public static Parser<Playlist> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
