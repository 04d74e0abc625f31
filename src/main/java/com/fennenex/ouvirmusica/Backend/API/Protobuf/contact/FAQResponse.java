package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQResponse}
 */
public  final class FAQResponse extends
        GeneratedMessageLite<
                FAQResponse, FAQResponse.Builder> implements
        FAQResponseOrBuilder {
  public static final int TOPICS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<FAQTopic> topics_ = emptyProtobufList();
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  public List<FAQTopic> getTopicsList() {
    return topics_;
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  public List<? extends FAQTopicOrBuilder>
      getTopicsOrBuilderList() {
    return topics_;
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  public int getTopicsCount() {
    return topics_.size();
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  public FAQTopic getTopics(int index) {
    return topics_.get(index);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  public FAQTopicOrBuilder getTopicsOrBuilder(
      int index) {
    return topics_.get(index);
  }
  private void ensureTopicsIsMutable() {
    if (!topics_.isModifiable()) {
      topics_ =
          GeneratedMessageLite.mutableCopy(topics_);
     }
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void setTopics(
      int index, FAQTopic value) {
    value.getClass();
  ensureTopicsIsMutable();
    topics_.set(index, value);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void setTopics(
      int index, FAQTopic.Builder builderForValue) {
    ensureTopicsIsMutable();
    topics_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void addTopics(FAQTopic value) {
    value.getClass();
  ensureTopicsIsMutable();
    topics_.add(value);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void addTopics(
      int index, FAQTopic value) {
    value.getClass();
  ensureTopicsIsMutable();
    topics_.add(index, value);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void addTopics(
      FAQTopic.Builder builderForValue) {
    ensureTopicsIsMutable();
    topics_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void addTopics(
      int index, FAQTopic.Builder builderForValue) {
    ensureTopicsIsMutable();
    topics_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void addAllTopics(
      Iterable<? extends FAQTopic> values) {
    ensureTopicsIsMutable();
    AbstractMessageLite.addAll(
        values, topics_);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void clearTopics() {
    topics_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
   */
  private void removeTopics(int index) {
    ensureTopicsIsMutable();
    topics_.remove(index);
  }

  public static FAQResponse parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FAQResponse parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FAQResponse parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static FAQResponse parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FAQResponse parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static FAQResponse parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FAQResponse parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static FAQResponse parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FAQResponse parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static FAQResponse parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FAQResponse parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FAQResponse parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(FAQResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQResponse}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  FAQResponse, Builder> implements
          FAQResponseOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQResponse.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    @Override
    public List<FAQTopic> getTopicsList() {
      return Collections.unmodifiableList(
          instance.getTopicsList());
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    @Override
    public int getTopicsCount() {
      return instance.getTopicsCount();
    }/**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    @Override
    public FAQTopic getTopics(int index) {
      return instance.getTopics(index);
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder setTopics(
            int index, FAQTopic value) {
      copyOnWrite();
      instance.setTopics(index, value);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder setTopics(
            int index, FAQTopic.Builder builderForValue) {
      copyOnWrite();
      instance.setTopics(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder addTopics(FAQTopic value) {
      copyOnWrite();
      instance.addTopics(value);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder addTopics(
            int index, FAQTopic value) {
      copyOnWrite();
      instance.addTopics(index, value);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder addTopics(
            FAQTopic.Builder builderForValue) {
      copyOnWrite();
      instance.addTopics(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder addTopics(
            int index, FAQTopic.Builder builderForValue) {
      copyOnWrite();
      instance.addTopics(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder addAllTopics(
            Iterable<? extends FAQTopic> values) {
      copyOnWrite();
      instance.addAllTopics(values);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder clearTopics() {
      copyOnWrite();
      instance.clearTopics();
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic topics = 1;</code>
     */
    public Builder removeTopics(int index) {
      copyOnWrite();
      instance.removeTopics(index);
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
        return new FAQResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "topics_",
            FAQTopic.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FAQResponse> parser = PARSER;
        if (parser == null) {
          synchronized (FAQResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<FAQResponse>(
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


  public static final FAQResponse DEFAULT_INSTANCE;
  static {
    FAQResponse defaultInstance = new FAQResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        FAQResponse.class, defaultInstance);
  }

  public static FAQResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<FAQResponse> PARSER;

  public static Parser<FAQResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
