package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public  final class CommentEvent extends
    GeneratedMessageLite<CommentEvent,
        CommentEvent.Builder> implements
    CommentEventOrBuilder {
  public static final int BASEEVENT_FIELD_NUMBER = 1;
  public Event baseEvent_;
  @Override
  public boolean hasBaseEvent() {
    return baseEvent_ != null;
  }
  @Override
  public Event getBaseEvent() {
    return baseEvent_ == null ? Event.getDefaultInstance() : baseEvent_;
  }
  private void setBaseEvent(Event value) {
    if (value == null) {
      throw new NullPointerException();
    }
    baseEvent_ = value;

  }
  private void setBaseEvent(
      Event.Builder builderForValue) {
    baseEvent_ = builderForValue.build();

  }
  private void mergeBaseEvent(Event value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (baseEvent_ != null &&
        baseEvent_ != Event.getDefaultInstance()) {
      baseEvent_ =
        Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
    } else {
      baseEvent_ = value;
    }

  }
  private void clearBaseEvent() {  baseEvent_ = null;

  }

  public static final int COMMENT_FIELD_NUMBER = 2;
  public String comment_ = "";
  @Override
  public String getComment() {
    return comment_;
  }
  @Override
  public ByteString
      getCommentBytes() {
    return ByteString.copyFromUtf8(comment_);
  }
  private void setComment(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    comment_ = value;

  }
  private void clearComment() {

    comment_ = getDefaultInstance().getComment();
  }
  private void setCommentBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    comment_ = value.toStringUtf8();
  }

  public static CommentEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CommentEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CommentEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CommentEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CommentEvent parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CommentEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CommentEvent parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CommentEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CommentEvent parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CommentEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CommentEvent parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CommentEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CommentEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CommentEvent, Builder> implements
      CommentEventOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.CommentEvent.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasBaseEvent() {
      return instance.hasBaseEvent();
    }
    @Override
    public Event getBaseEvent() {
      return instance.getBaseEvent();
    }
    public Builder setBaseEvent(Event value) {
      copyOnWrite();
      instance.setBaseEvent(value);
      return this;
    }
    public Builder setBaseEvent(
        Event.Builder builderForValue) {
      copyOnWrite();
      instance.setBaseEvent(builderForValue);
      return this;
    }
    public Builder mergeBaseEvent(Event value) {
      copyOnWrite();
      instance.mergeBaseEvent(value);
      return this;
    }
    public Builder clearBaseEvent() {  copyOnWrite();
      instance.clearBaseEvent();
      return this;
    }

    @Override
    public String getComment() {
      return instance.getComment();
    }
    @Override
    public ByteString
        getCommentBytes() {
      return instance.getCommentBytes();
    }
    public Builder setComment(
        String value) {
      copyOnWrite();
      instance.setComment(value);
      return this;
    }
    public Builder clearComment() {
      copyOnWrite();
      instance.clearComment();
      return this;
    }
    public Builder setCommentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCommentBytes(value);
      return this;
    }

  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CommentEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // Field names and encoded schema for baseEvent_ (1, message) and comment_ (2, UTF-8 string)
        Object[] objects = {"baseEvent_", "comment_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CommentEvent> parser = PARSER;
        if (parser == null) {    synchronized (CommentEvent.class) {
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  public static final CommentEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CommentEvent();
    GeneratedMessageLite.registerDefaultInstance(CommentEvent.class, DEFAULT_INSTANCE);
  }

  public static CommentEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CommentEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static volatile Parser<CommentEvent> PARSER;

}
