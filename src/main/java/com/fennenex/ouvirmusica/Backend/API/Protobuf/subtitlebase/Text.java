package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Text}
 */
public  final class Text extends
    com.google.protobuf.GeneratedMessageLite<
		Text, Text.Builder> implements
    TextOrBuilder {
  public Text() {
	verses_ = emptyProtobufList();
  }
  public static final int VERSES_FIELD_NUMBER = 1;
  public Internal.ProtobufList<Verse> verses_;
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  
  public java.util.List<Verse> getVersesList() {
	return verses_;
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  public java.util.List<? extends VerseOrBuilder>
	  getVersesOrBuilderList() {
	return verses_;
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  public int getVersesCount() {
	return verses_.size();
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  public Verse getVerses(int index) {
	return verses_.get(index);
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  public VerseOrBuilder getVersesOrBuilder(
	  int index) {
	return verses_.get(index);
  }
  private void ensureVersesIsMutable() {
	if (!verses_.isModifiable()) {
	  verses_ =
		  com.google.protobuf.GeneratedMessageLite.mutableCopy(verses_);
	 }
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void setVerses(
	  int index, Verse value) {
	if (value == null) {
	  throw new NullPointerException();
	}
	ensureVersesIsMutable();
	verses_.set(index, value);
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void setVerses(
	  int index, Verse.Builder builderForValue) {
	ensureVersesIsMutable();
	verses_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void addVerses(Verse value) {
	if (value == null) {
	  throw new NullPointerException();
	}
	ensureVersesIsMutable();
	verses_.add(value);
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void addVerses(
	  int index, Verse value) {
	if (value == null) {
	  throw new NullPointerException();
	}
	ensureVersesIsMutable();
	verses_.add(index, value);
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void addVerses(
	  Verse.Builder builderForValue) {
	ensureVersesIsMutable();
	verses_.add(builderForValue.build());
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void addVerses(
	  int index, Verse.Builder builderForValue) {
	ensureVersesIsMutable();
	verses_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void addAllVerses(
	  Iterable<? extends Verse> values) {
	ensureVersesIsMutable();
	AbstractMessageLite.addAll(
		  values, verses_);
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void clearVerses() {
	verses_ = emptyProtobufList();
  }
  /**
   * <code>repeated .Verse verses = 1;</code>
   */
  private void removeVerses(int index) {
	ensureVersesIsMutable();
	verses_.remove(index);
  }

  public static Text parseFrom(
	  ByteBuffer data)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data);
  }
  public static Text parseFrom(
	  ByteBuffer data,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Text parseFrom(
	  ByteString data)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data);
  }
  public static Text parseFrom(
	  ByteString data,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Text parseFrom(byte[] data)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data);
  }
  public static Text parseFrom(
	  byte[] data,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Text parseFrom(InputStream input)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input);
  }
  public static Text parseFrom(
	  InputStream input,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Text parseDelimitedFrom(InputStream input)
	  throws InvalidProtocolBufferException {
	return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Text parseDelimitedFrom(
	  InputStream input,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Text parseFrom(
	  CodedInputStream input)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input);
  }
  public static Text parseFrom(
	  CodedInputStream input,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
	return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Text prototype) {
	return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Text}
   */
  public static final class Builder extends
	  com.google.protobuf.GeneratedMessageLite.Builder<
		Text, Builder> implements
	  TextOrBuilder {
	// Construct using Text.newBuilder()
	public Builder() {
	  super(DEFAULT_INSTANCE);
	}

	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public java.util.List<Verse> getVersesList() {
	  return java.util.Collections.unmodifiableList(
		  instance.getVersesList());
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public int getVersesCount() {
	  return instance.getVersesCount();
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Verse getVerses(int index) {
	  return instance.getVerses(index);
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder setVerses(
		int index, Verse value) {
	  copyOnWrite();
	  instance.setVerses(index, value);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder setVerses(
		int index, Verse.Builder builderForValue) {
	  copyOnWrite();
	  instance.setVerses(index, builderForValue);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder addVerses(Verse value) {
	  copyOnWrite();
	  instance.addVerses(value);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder addVerses(
		int index, Verse value) {
	  copyOnWrite();
	  instance.addVerses(index, value);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder addVerses(
		Verse.Builder builderForValue) {
	  copyOnWrite();
	  instance.addVerses(builderForValue);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder addVerses(
		int index, Verse.Builder builderForValue) {
	  copyOnWrite();
	  instance.addVerses(index, builderForValue);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder addAllVerses(
		Iterable<? extends Verse> values) {
	  copyOnWrite();
	  instance.addAllVerses(values);
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder clearVerses() {
	  copyOnWrite();
	  instance.clearVerses();
	  return this;
	}
	/**
	 * <code>repeated .Verse verses = 1;</code>
	 */
	public Builder removeVerses(int index) {
	  copyOnWrite();
	  instance.removeVerses(index);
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
		return new Text();
	  }
	  case NEW_BUILDER: {
		return new Builder();
	  }
	  case BUILD_MESSAGE_INFO: {
		Object[] objects = new Object[] {
		  "verses_",
		  Verse.class,
		};
		String info =
			"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
			"\u0001\u001b";
		return newMessageInfo(DEFAULT_INSTANCE, info, objects);
	  }
	  case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
	  }
	  case GET_PARSER: {
		com.google.protobuf.Parser<Text> parser = PARSER;
		if (parser == null) {
		  synchronized (Text.class) {
			parser = PARSER;
			if (parser == null) {
			  parser =
				  new GeneratedMessageLite.DefaultInstanceBasedParser<Text>(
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


  public static final Text DEFAULT_INSTANCE;
  static {
	DEFAULT_INSTANCE = new Text();
	GeneratedMessageLite.registerDefaultInstance(
	  Text.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the default instance of this message.
   */
  public static Text getDefaultInstance() {
	return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Text> PARSER;

  /**
   * Returns the parser for this message. Usually cached by the message.
   * @return the parser for this message.
   */
  public static com.google.protobuf.Parser<Text> parser() {
	return DEFAULT_INSTANCE.getParserForType();
  }
}
