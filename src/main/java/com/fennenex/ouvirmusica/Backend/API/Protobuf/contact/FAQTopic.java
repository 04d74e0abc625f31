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
 * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic}
 */
public  final class FAQTopic extends
        GeneratedMessageLite<
                FAQTopic, FAQTopic.Builder> implements
        FAQTopicOrBuilder {
  public static final int TITLE_FIELD_NUMBER = 1;
  public String title_ = "";
  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  @Override
  public String getTitle() {
    return title_;
  }
  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  @Override
  public ByteString
      getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }
  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  private void setTitle(
      String value) {
    if (value == null) {
      throw null;
    }

    title_ = value;
  }
  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }
  /**
   * <pre>
   * Nome do tópico
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  private void setTitleBytes(
      ByteString value) {
    if (value == null) {
      throw null;
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();

  }

  public static final int ENTRIES_FIELD_NUMBER = 2;
  public Internal.ProtobufList<FAQEntry> entries_ = emptyProtobufList();
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  @Override
  public List<FAQEntry> getEntriesList() {
    return entries_;
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  public List<? extends FAQEntryOrBuilder>
      getEntriesOrBuilderList() {
    return entries_;
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  @Override
  public int getEntriesCount() {
    return entries_.size();
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  @Override
  public FAQEntry getEntries(int index) {
    return entries_.get(index);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  public FAQEntryOrBuilder getEntriesOrBuilder(
      int index) {
    return entries_.get(index);
  }
  private void ensureEntriesIsMutable() {
    if (!entries_.isModifiable()) {
      entries_ =
          GeneratedMessageLite.mutableCopy(entries_);
     }
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void setEntries(
      int index, FAQEntry value) {
    value.getClass();
  ensureEntriesIsMutable();
    entries_.set(index, value);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void setEntries(
      int index, FAQEntry.Builder builderForValue) {
    ensureEntriesIsMutable();
    entries_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void addEntries(FAQEntry value) {
    value.getClass();
  ensureEntriesIsMutable();
    entries_.add(value);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void addEntries(
      int index, FAQEntry value) {
    value.getClass();
  ensureEntriesIsMutable();
    entries_.add(index, value);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void addEntries(
      FAQEntry.Builder builderForValue) {
    ensureEntriesIsMutable();
    entries_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void addEntries(
      int index, FAQEntry.Builder builderForValue) {
    ensureEntriesIsMutable();
    entries_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void addAllEntries(
      Iterable<? extends FAQEntry> values) {
    ensureEntriesIsMutable();
    AbstractMessageLite.addAll(
        values, entries_);
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void clearEntries() {
    entries_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
   */
  private void removeEntries(int index) {
    ensureEntriesIsMutable();
    entries_.remove(index);
  }

  public static FAQTopic parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FAQTopic parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FAQTopic parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static FAQTopic parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FAQTopic parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static FAQTopic parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FAQTopic parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static FAQTopic parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FAQTopic parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static FAQTopic parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FAQTopic parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FAQTopic parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(FAQTopic prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  FAQTopic, Builder> implements
          FAQTopicOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQTopic.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Nome do tópico
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    @Override
    public String getTitle() {
      return instance.getTitle();
    }
    /**
     * <pre>
     * Nome do tópico
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    @Override
    public ByteString
        getTitleBytes() {
      return instance.getTitleBytes();
    }
    /**
     * <pre>
     * Nome do tópico
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    public Builder setTitle(
        String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }
    /**
     * <pre>
     * Nome do tópico
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    public Builder clearTitle() {
      copyOnWrite();
      instance.clearTitle();
      return this;
    }
    /**
     * <pre>
     * Nome do tópico
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    public Builder setTitleBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTitleBytes(value);
      return this;
    }

    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    @Override
    public List<FAQEntry> getEntriesList() {
      return Collections.unmodifiableList(
          instance.getEntriesList());
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    @Override
    public int getEntriesCount() {
      return instance.getEntriesCount();
    }/**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    @Override
    public FAQEntry getEntries(int index) {
      return instance.getEntries(index);
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder setEntries(
            int index, FAQEntry value) {
      copyOnWrite();
      instance.setEntries(index, value);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder setEntries(
            int index, FAQEntry.Builder builderForValue) {
      copyOnWrite();
      instance.setEntries(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder addEntries(FAQEntry value) {
      copyOnWrite();
      instance.addEntries(value);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder addEntries(
            int index, FAQEntry value) {
      copyOnWrite();
      instance.addEntries(index, value);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder addEntries(
            FAQEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addEntries(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder addEntries(
            int index, FAQEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addEntries(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder addAllEntries(
            Iterable<? extends FAQEntry> values) {
      copyOnWrite();
      instance.addAllEntries(values);
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder clearEntries() {
      copyOnWrite();
      instance.clearEntries();
      return this;
    }
    /**
     * <code>repeated .com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry entries = 2;</code>
     */
    public Builder removeEntries(int index) {
      copyOnWrite();
      instance.removeEntries(index);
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
        return new FAQTopic();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "title_",
            "entries_",
            FAQEntry.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002" +
              "\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FAQTopic> parser = PARSER;
        if (parser == null) {
          synchronized (FAQTopic.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<FAQTopic>(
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


  public static final FAQTopic DEFAULT_INSTANCE;
  static {
    FAQTopic defaultInstance = new FAQTopic();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        FAQTopic.class, defaultInstance);
  }

  public static FAQTopic getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<FAQTopic> PARSER;

  public static Parser<FAQTopic> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
