package com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Protobuf type {@code AlbumImage} */
public final class AlbumImage extends GeneratedMessageLite<AlbumImage, AlbumImage.Builder>
    implements AlbumImageOrBuilder {

  public static final int IMAGE_FIELD_NUMBER = 1;
  public String image_ = "";
  @Override
  public String getImage() {
    return image_;
  }
  @Override
  public ByteString
      getImageBytes() {
    return ByteString.copyFromUtf8(image_);
  }
  private void setImage(
      String value) {
    if (value == null) { throw new NullPointerException();  }
    image_ = value;
  }
  private void clearImage() {

    image_ = getDefaultInstance().getImage();
  }
  private void setImageBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException();  }
    checkByteStringIsUtf8(value);
    image_ = value.toStringUtf8();

  }

  public static final int IMAGEHQ_FIELD_NUMBER = 2;
  public String imageHQ_ = "";
  @Override
  public String getImageHQ() {
    return imageHQ_;
  }
  @Override
  public ByteString
      getImageHQBytes() {
    return ByteString.copyFromUtf8(imageHQ_);
  }
  private void setImageHQ(
      String value) {
    if (value == null) { throw new NullPointerException();  }
    imageHQ_ = value;
  }
  private void clearImageHQ() {

    imageHQ_ = getDefaultInstance().getImageHQ();
  }
  private void setImageHQBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException();  }
    checkByteStringIsUtf8(value);
    imageHQ_ = value.toStringUtf8();

  }

  public static final int COLOR_FIELD_NUMBER = 3;
  public String color_ = "";
  @Override
  public String getColor() {
    return color_;
  }
  @Override
  public ByteString
      getColorBytes() {
    return ByteString.copyFromUtf8(color_);
  }
  private void setColor(
      String value) {
    if (value == null) { throw new NullPointerException();  }
    color_ = value;
  }
  private void clearColor() {

    color_ = getDefaultInstance().getColor();
  }
  private void setColorBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException();  }
    checkByteStringIsUtf8(value);
    color_ = value.toStringUtf8();

  }

  public static final int THUMB_FIELD_NUMBER = 4;
  public String thumb_ = "";
  @Override
  public String getThumb() {
    return thumb_;
  }
  @Override
  public ByteString
      getThumbBytes() {
    return ByteString.copyFromUtf8(thumb_);
  }
  private void setThumb(
      String value) {
    if (value == null) { throw new NullPointerException();  }
    thumb_ = value;
  }
  private void clearThumb() {

    thumb_ = getDefaultInstance().getThumb();
  }
  private void setThumbBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException();  }
    checkByteStringIsUtf8(value);
    thumb_ = value.toStringUtf8();

  }

  public static final int WIDTH_FIELD_NUMBER = 5;
  public int width_;
  @Override
  public int getWidth() {
    return width_;
  }
  private void setWidth(int value) {

    width_ = value;
  }
  private void clearWidth() {

    width_ = 0;
  }

  public static final int HEIGHT_FIELD_NUMBER = 6;
  public int height_;
  @Override
  public int getHeight() {
    return height_;
  }
  private void setHeight(int value) {

    height_ = value;
  }
  private void clearHeight() {

    height_ = 0;
  }

  public static AlbumImage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AlbumImage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumImage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumImage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumImage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumImage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumImage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumImage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumImage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AlbumImage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumImage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumImage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (AlbumImage) parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AlbumImage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Protobuf type {@code AlbumImage} */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AlbumImage, Builder> implements
      // @@protoc_insertion_point(builder_implements:AlbumImage)
      AlbumImageOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumImage.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /** <code>string image = 1;</code> */
    public String getImage() {
      return instance.getImage();
    }
    /** <code>string image = 1;</code> */
    public ByteString
        getImageBytes() {
      return instance.getImageBytes();
    }
    /** <code>string image = 1;</code> */
    public Builder setImage(
        String value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
    }
    /** <code>string image = 1;</code> */
    public Builder clearImage() {
      copyOnWrite();
      instance.clearImage();
      return this;
    }
    /** <code>string image = 1;</code> */
    public Builder setImageBytes(
        ByteString value) {
      copyOnWrite();
      instance.setImageBytes(value);
      return this;
    }

    /** <code>string imageHQ = 2;</code> */
    public String getImageHQ() {
      return instance.getImageHQ();
    }
    /** <code>string imageHQ = 2;</code> */
    public ByteString
        getImageHQBytes() {
      return instance.getImageHQBytes();
    }
    /** <code>string imageHQ = 2;</code> */
    public Builder setImageHQ(
        String value) {
      copyOnWrite();
      instance.setImageHQ(value);
      return this;
    }
    /** <code>string imageHQ = 2;</code> */
    public Builder clearImageHQ() {
      copyOnWrite();
      instance.clearImageHQ();
      return this;
    }
    /** <code>string imageHQ = 2;</code> */
    public Builder setImageHQBytes(
        ByteString value) {
      copyOnWrite();
      instance.setImageHQBytes(value);
      return this;
    }

    /** <code>string color = 3;</code> */
    public String getColor() {
      return instance.getColor();
    }
    /** <code>string color = 3;</code> */
    public ByteString
        getColorBytes() {
      return instance.getColorBytes();
    }
    /** <code>string color = 3;</code> */
    public Builder setColor(
        String value) {
      copyOnWrite();
      instance.setColor(value);
      return this;
    }
    /** <code>string color = 3;</code> */
    public Builder clearColor() {
      copyOnWrite();
      instance.clearColor();
      return this;
    }
    /** <code>string color = 3;</code> */
    public Builder setColorBytes(
        ByteString value) {
      copyOnWrite();
      instance.setColorBytes(value);
      return this;
    }

    /** <code>string thumb = 4;</code> */
    public String getThumb() {
      return instance.getThumb();
    }
    /** <code>string thumb = 4;</code> */
    public ByteString
        getThumbBytes() {
      return instance.getThumbBytes();
    }
    /** <code>string thumb = 4;</code> */
    public Builder setThumb(
        String value) {
      copyOnWrite();
      instance.setThumb(value);
      return this;
    }
    /** <code>string thumb = 4;</code> */
    public Builder clearThumb() {
      copyOnWrite();
      instance.clearThumb();
      return this;
    }
    /** <code>string thumb = 4;</code> */
    public Builder setThumbBytes(
        ByteString value) {
      copyOnWrite();
      instance.setThumbBytes(value);
      return this;
    }

    /** <code>uint32 width = 5;</code> */
    public int getWidth() {
      return instance.getWidth();
    }
    /** <code>uint32 width = 5;</code> */
    public Builder setWidth(int value) {
      copyOnWrite();
      instance.setWidth(value);
      return this;
    }
    /** <code>uint32 width = 5;</code> */
    public Builder clearWidth() {
      copyOnWrite();
      instance.clearWidth();
      return this;
    }

    /** <code>uint32 height = 6;</code> */
    public int getHeight() {
      return instance.getHeight();
    }
    /** <code>uint32 height = 6;</code> */
    public Builder setHeight(int value) {
      copyOnWrite();
      instance.setHeight(value);
      return this;
    }
    /** <code>uint32 height = 6;</code> */
    public Builder clearHeight() {
      copyOnWrite();
      instance.clearHeight();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AlbumImage)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AlbumImage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "image_",
            "imageHQ_",
            "color_",
            "thumb_",
            "width_",
            "height_",
        };
        // Field layout descriptor read by the lite runtime schema
        String info =
            "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u000b\u0006\u000b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (AlbumImage.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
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


  // @@protoc_insertion_point(class_scope:AlbumImage)
  public static final AlbumImage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AlbumImage();
    GeneratedMessageLite.registerDefaultInstance(
      AlbumImage.class, DEFAULT_INSTANCE);
  }

  public static AlbumImage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<AlbumImage> PARSER;

  public static Parser<AlbumImage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
