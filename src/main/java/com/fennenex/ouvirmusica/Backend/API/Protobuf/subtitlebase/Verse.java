package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Verse}
 */
public  final class Verse extends
    com.google.protobuf.GeneratedMessageLite<
		Verse, Verse.Builder> implements
    VerseOrBuilder {
  public Verse() {
	part_ = "";
  }
  public static final int PART_FIELD_NUMBER = 1;
  public String part_;
  /**
   * <code>string part = 1;</code>
   */
  
  public String getPart() {
	return part_;
  }
  /**
   * <code>string part = 1;</code>
   */
  
  public ByteString
	  getPartBytes() {
	return ByteString.copyFromUtf8(part_);
  }
  /**
   * <code>string part = 1;</code>
   */
  private void setPart(
	  String value) {
	if (value == null) {
	  throw new NullPointerException();
	}
	
	part_ = value;
  }
  /**
   * <code>string part = 1;</code>
   */
  private void clearPart() {
	
	part_ = getDefaultInstance().getPart();
  }
  /**
   * <code>string part = 1;</code>
   */
  private void setPartBytes(
	  ByteString value) {
	if (value == null) {
	  throw new NullPointerException();
	}
	checkByteStringIsUtf8(value);
	part_ = value.toStringUtf8();
	
  }

  public static final int START_FIELD_NUMBER = 2;
  public float start_;
  /**
   * <code>float start = 2;</code>
   */
  
  public float getStart() {
	return start_;
  }
  /**
   * <code>float start = 2;</code>
   */
  private void setStart(float value) {
	
	start_ = value;
  }
  /**
   * <code>float start = 2;</code>
   */
  private void clearStart() {
	
	start_ = 0F;
  }

  public static final int END_FIELD_NUMBER = 3;
  public float end_;
  /**
   * <code>float end = 3;</code>
   */
  
  public float getEnd() {
	return end_;
  }
  /**
   * <code>float end = 3;</code>
   */
  private void setEnd(float value) {
	
	end_ = value;
  }
  /**
   * <code>float end = 3;</code>
   */
  private void clearEnd() {
	
	end_ = 0F;
  }

  public static Verse parseFrom(
	  ByteBuffer data)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data);
  }
  public static Verse parseFrom(
	  ByteBuffer data,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Verse parseFrom(
	  ByteString data)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data);
  }
  public static Verse parseFrom(
	  ByteString data,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Verse parseFrom(byte[] data)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data);
  }
  public static Verse parseFrom(
	  byte[] data,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Verse parseFrom(InputStream input)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input);
  }
  public static Verse parseFrom(
	  InputStream input,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Verse parseDelimitedFrom(InputStream input)
	  throws InvalidProtocolBufferException {
	return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Verse parseDelimitedFrom(
	  InputStream input,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Verse parseFrom(
	  CodedInputStream input)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input);
  }
  public static Verse parseFrom(
	  CodedInputStream input,
	  ExtensionRegistryLite extensionRegistry)
	  throws InvalidProtocolBufferException {
	return GeneratedMessageLite.parseFrom(
		DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
	return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Verse prototype) {
	return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Verse}
   */
  public static final class Builder extends
	  com.google.protobuf.GeneratedMessageLite.Builder<
		Verse, Builder> implements
	  VerseOrBuilder {
	// Construct using Verse.newBuilder()
	public Builder() {
	  super(DEFAULT_INSTANCE);
	}

	/**
	 * <code>string part = 1;</code>
	 */
	public String getPart() {
	  return instance.getPart();
	}
	/**
	 * <code>string part = 1;</code>
	 */
	public ByteString
		getPartBytes() {
	  return instance.getPartBytes();
	}
	/**
	 * <code>string part = 1;</code>
	 */
	public Builder setPart(
		String value) {
	  copyOnWrite();
	  instance.setPart(value);
	  return this;
	}
	/**
	 * <code>string part = 1;</code>
	 */
	public Builder clearPart() {
	  copyOnWrite();
	  instance.clearPart();
	  return this;
	}
	/**
	 * <code>string part = 1;</code>
	 */
	public Builder setPartBytes(
		ByteString value) {
	  copyOnWrite();
	  instance.setPartBytes(value);
	  return this;
	}

	/**
	 * <code>float start = 2;</code>
	 */
	public float getStart() {
	  return instance.getStart();
	}
	/**
	 * <code>float start = 2;</code>
	 */
	public Builder setStart(float value) {
	  copyOnWrite();
	  instance.setStart(value);
	  return this;
	}
	/**
	 * <code>float start = 2;</code>
	 */
	public Builder clearStart() {
	  copyOnWrite();
	  instance.clearStart();
	  return this;
	}

	/**
	 * <code>float end = 3;</code>
	 */
	public float getEnd() {
	  return instance.getEnd();
	}
	/**
	 * <code>float end = 3;</code>
	 */
	public Builder setEnd(float value) {
	  copyOnWrite();
	  instance.setEnd(value);
	  return this;
	}
	/**
	 * <code>float end = 3;</code>
	 */
	public Builder clearEnd() {
	  copyOnWrite();
	  instance.clearEnd();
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
		return new Verse();
	  }
	  case NEW_BUILDER: {
		return new Builder();
	  }
	  case BUILD_MESSAGE_INFO: {
		Object[] objects = new Object[] {
		  "part_",
		  "start_",
		  "end_",
		};
		String info =
			"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
			"\u0001\u0208\u0002\u0001\u0003\u0001";
		return newMessageInfo(DEFAULT_INSTANCE, info, objects);
	  }
	  case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
	  }
	  case GET_PARSER: {
		com.google.protobuf.Parser<Verse> parser = PARSER;
		if (parser == null) {
		  synchronized (Verse.class) {
			parser = PARSER;
			if (parser == null) {
			  parser =
				  new GeneratedMessageLite.DefaultInstanceBasedParser<Verse>(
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


  public static final Verse DEFAULT_INSTANCE;
  static {
	DEFAULT_INSTANCE = new Verse();
	GeneratedMessageLite.registerDefaultInstance(
	  Verse.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the default instance of this message.
   */
  public static Verse getDefaultInstance() {
	return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<Verse> PARSER;

  /**
   * Returns the parser for this message. Usually cached by the message.
   * @return the parser for this message.
   */
  public static com.google.protobuf.Parser<Verse> parser() {
	return DEFAULT_INSTANCE.getParserForType();
  }
}
