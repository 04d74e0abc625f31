/*
 * Protobuf-lite message holding a single integer id, changed only through its nested Builder. The
 * message's setters are private. Builder mutators call copyOnWrite and then forward to them, so a
 * built message is not altered by later builder calls. dynamicMethod answers the protobuf
 * runtime's requests for new instances, the field layout and a lazily created shared parser. All
 * of these are seeded from DEFAULT_INSTANCE, which the static block registers at class load.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class FollowPayload extends com.google.protobuf.GeneratedMessageLite<FollowPayload, FollowPayload.Builder>
  implements FollowPayloadOrBuilder
{
  /**
   * Declared above the static block so it already exists when registered; parsers and builders
   * copy from it.
   */
  public static final FollowPayload DEFAULT_INSTANCE = new FollowPayload();
  public static final int ID_FIELD_NUMBER = 1;
  public int id_;
  /**
   * Stays null until the first GET_PARSER request fills it through the double-checked lock below.
   */
  public static volatile Parser<FollowPayload> PARSER;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(FollowPayload.class, DEFAULT_INSTANCE);
  }

  /**
   * Resets to 0, the same value a new instance starts with.
   */
  private void clearId()
  {
    this.id_ = 0;
  }

  public static FollowPayload getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(FollowPayload paramFollowPayload)
  {
    // The builder starts from the given message's values, and edits do not affect the argument.
    return (Builder)DEFAULT_INSTANCE.createBuilder(paramFollowPayload);
  }

  /**
   * Expects a length prefix before the message bytes; use parseFrom when the input is exactly one
   * message.
   */
  public static FollowPayload parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
  }

  public static FollowPayload parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }

  /**
   * Every parseFrom overload passes the prototype to the library and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static FollowPayload parseFrom(ByteBuffer paramByteBuffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
  }

  public static FollowPayload parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
  }

  public static FollowPayload parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
  }

  public static FollowPayload parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
  }

  public static FollowPayload parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
  }

  public static FollowPayload parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static FollowPayload parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
  }

  public static FollowPayload parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }

  public static FollowPayload parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
  }

  public static FollowPayload parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
  }

  /**
   * Returns the same shared parser that GET_PARSER creates.
   */
  public static Parser<FollowPayload> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setId(int value)
  {
    this.id_ = value;
  }

  /**
   * Called by the runtime; each request kind maps to one case, and any other kind throws
   * UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg)
  {
    Parser<FollowPayload> parser;
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new FollowPayload();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      // The field name must match id_, because the runtime accesses the field by that name.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\001\001\001\000\000\000\001\013", new Object[] { "id_" });
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      // Reads PARSER once without locking and re-checks under the class lock, so concurrent first
      // calls create only one parser.
      parser = PARSER;
      if (parser == null)
        synchronized (FollowPayload.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case GET_MEMOIZED_IS_INITIALIZED:
      // Returning 1 makes isInitialized report true without checking the field.
      return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    default:
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public int getId()
  {
    return this.id_;
  }

  /**
   * Holds a private instance; calling copyOnWrite before each change keeps instances already
   * returned by build() unchanged.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<FollowPayload, Builder>
    implements FollowPayloadOrBuilder
  {
    public Builder()
    {
      super(FollowPayload.DEFAULT_INSTANCE);
    }

    public Builder clearId()
    {
      copyOnWrite();
      ((FollowPayload)this.instance).clearId();
      return this;
    }

    @Override
    public int getId()
    {
      return ((FollowPayload)this.instance).getId();
    }

    /**
     * Returns this so calls chain; for example, newBuilder().setId(3).build() gives a message
     * whose getId() is 3.
     */
    public Builder setId(int value)
    {
      copyOnWrite();
      ((FollowPayload)this.instance).setId(value);
      return this;
    }
  }
}
