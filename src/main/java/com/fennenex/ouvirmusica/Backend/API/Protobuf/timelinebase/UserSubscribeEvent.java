package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Protobuf type {@code UserSubscribeEvent}
 */
public  final class UserSubscribeEvent extends
    GeneratedMessageLite<UserSubscribeEvent, UserSubscribeEvent.Builder> implements
    UserSubscribeEventOrBuilder {
  public UserSubscribeEvent() {
  }
  public static final int BASEEVENT_FIELD_NUMBER = 1;
  public Event baseEvent_;
  /**
   * <code>Event baseEvent = 1;</code>
   */
  public boolean hasBaseEvent() {
    return baseEvent_ != null;
  }
  /**
   * <code>Event baseEvent = 1;</code>
   */
  public Event getBaseEvent() {
    return baseEvent_ == null ? Event.getDefaultInstance() : baseEvent_;
  }
  /**
   * <code>Event baseEvent = 1;</code>
   */
  private void setBaseEvent(Event value) {
    if (value == null) {
      throw null;
    }
    baseEvent_ = value;

  }
  /**
   * <code>Event baseEvent = 1;</code>
   */
  private void setBaseEvent(
      Event.Builder builderForValue) {
    baseEvent_ = builderForValue.build();

  }
  /**
   * <code>Event baseEvent = 1;</code>
   */
  private void mergeBaseEvent(Event value) {
    if (value == null) {
      throw null;
    }
    if (baseEvent_ != null &&
        baseEvent_ != Event.getDefaultInstance()) {
      baseEvent_ =
        Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
    } else {
      baseEvent_ = value;
    }

  }
  /**
   * <code>Event baseEvent = 1;</code>
   */
  private void clearBaseEvent() {  baseEvent_ = null;

  }

  public static UserSubscribeEvent parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserSubscribeEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserSubscribeEvent parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserSubscribeEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserSubscribeEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserSubscribeEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserSubscribeEvent parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserSubscribeEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserSubscribeEvent parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserSubscribeEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserSubscribeEvent parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserSubscribeEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserSubscribeEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code UserSubscribeEvent}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UserSubscribeEvent, Builder> implements
      UserSubscribeEventOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Event baseEvent = 1;</code>
     */
    public boolean hasBaseEvent() {
      return instance.hasBaseEvent();
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    public Event getBaseEvent() {
      return instance.getBaseEvent();
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    public Builder setBaseEvent(Event value) {
      copyOnWrite();
      instance.setBaseEvent(value);
      return this;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    public Builder setBaseEvent(
        Event.Builder builderForValue) {
      copyOnWrite();
      instance.setBaseEvent(builderForValue);
      return this;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    public Builder mergeBaseEvent(Event value) {
      copyOnWrite();
      instance.mergeBaseEvent(value);
      return this;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    public Builder clearBaseEvent() {  copyOnWrite();
      instance.clearBaseEvent();
      return this;
    }

  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserSubscribeEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "baseEvent_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UserSubscribeEvent> parser = PARSER;
        if (parser == null) {
          synchronized (UserSubscribeEvent.class) {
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


  public static final UserSubscribeEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UserSubscribeEvent();
    GeneratedMessageLite.registerDefaultInstance(UserSubscribeEvent.class, DEFAULT_INSTANCE);
  }

  public static UserSubscribeEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<UserSubscribeEvent> PARSER;

  public static Parser<UserSubscribeEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
