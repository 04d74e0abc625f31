package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public  final class DeletePostPayload extends
        GeneratedMessageLite<
                DeletePostPayload, DeletePostPayload.Builder> implements
        DeletePostPayloadOrBuilder {
  public static final int POSTID_FIELD_NUMBER = 1;
  public int postID_;
  /**
   * <code>uint32 postID = 1;</code>
   * @return The postID.
   */
  @Override
  public int getPostID() {
    return postID_;
  }
  /**
   * <code>uint32 postID = 1;</code>
   * @param value The postID to set.
   */
  private void setPostID(int value) {
    
    postID_ = value;
  }
  /**
   * <code>uint32 postID = 1;</code>
   */
  private void clearPostID() {
    
    postID_ = 0;
  }

  public static DeletePostPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static DeletePostPayload parseFrom(
          ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeletePostPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static DeletePostPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeletePostPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static DeletePostPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeletePostPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static DeletePostPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeletePostPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeletePostPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeletePostPayload parseFrom(CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static DeletePostPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DeletePostPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  DeletePostPayload, Builder> implements
          DeletePostPayloadOrBuilder {
    // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.user.DeletePostPayload.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 postID = 1;</code>
     * @return The postID.
     */
    @Override
    public int getPostID() {
      return instance.getPostID();
    }
    /**
     * <code>uint32 postID = 1;</code>
     * @param value The postID to set.
     * @return This builder for chaining.
     */
    public Builder setPostID(int value) {
      copyOnWrite();
      instance.setPostID(value);
      return this;
    }
    /**
     * <code>uint32 postID = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPostID() {
      copyOnWrite();
      instance.clearPostID();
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
        return new DeletePostPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "postID_",
        };
        String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeletePostPayload> parser = PARSER;
        if (parser == null) {
          synchronized (DeletePostPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<DeletePostPayload>(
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


  public static final DeletePostPayload DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values,
    // so we don't need to do anything.
    DeletePostPayload defaultInstance = new DeletePostPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            DeletePostPayload.class, defaultInstance);
  }

  public static DeletePostPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<DeletePostPayload> PARSER;

  public static Parser<DeletePostPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
