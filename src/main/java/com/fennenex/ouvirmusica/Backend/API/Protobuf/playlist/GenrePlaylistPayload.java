/*
 * Protobuf-lite message holding a single genre string, changed only through its nested Builder.
 * Builder mutators call copyOnWrite and forward to the private setters. Those setters reject null
 * and, for the byte form, reject bytes that are not valid UTF-8. The value is stored as a Java
 * String, and getGenreBytes encodes it on demand. dynamicMethod supplies the runtime with new
 * instances, the field layout and a lazily created shared parser, all based on DEFAULT_INSTANCE,
 * which is registered at class load.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class GenrePlaylistPayload extends com.google.protobuf.GeneratedMessageLite<GenrePlaylistPayload, GenrePlaylistPayload.Builder>
  implements GenrePlaylistPayloadOrBuilder
{
  /**
   * Declared before the static block so it is non-null when registered.
   */
  public static final GenrePlaylistPayload DEFAULT_INSTANCE = new GenrePlaylistPayload();
  public static final int GENRE_FIELD_NUMBER = 1;
  /**
   * Never set to null by this class: both setters throw on null, and clearGenre restores the
   * default instance's value.
   */
  public String genre_ = "";
  public static volatile Parser<GenrePlaylistPayload> PARSER;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(GenrePlaylistPayload.class, DEFAULT_INSTANCE);
  }

  /**
   * Takes the value from the default instance rather than a literal, so it always matches what a
   * fresh message holds.
   */
  private void clearGenre()
  {
    this.genre_ = getDefaultInstance().getGenre();
  }

  public static GenrePlaylistPayload getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GenrePlaylistPayload paramGenrePlaylistPayload)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(paramGenrePlaylistPayload);
  }

  /**
   * Expects a length prefix before the message bytes; use parseFrom when the input is exactly one
   * message.
   */
  public static GenrePlaylistPayload parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
  }

  public static GenrePlaylistPayload parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }

  /**
   * Every parseFrom overload passes the prototype to the library and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static GenrePlaylistPayload parseFrom(ByteBuffer paramByteBuffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
  }

  public static GenrePlaylistPayload parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
  }

  public static GenrePlaylistPayload parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
  }

  public static GenrePlaylistPayload parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
  }

  public static GenrePlaylistPayload parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
  }

  public static GenrePlaylistPayload parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static GenrePlaylistPayload parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
  }

  public static GenrePlaylistPayload parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }

  public static GenrePlaylistPayload parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
  }

  public static GenrePlaylistPayload parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
  }

  /**
   * Returns the same shared parser that GET_PARSER creates.
   */
  public static Parser<GenrePlaylistPayload> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setGenre(String value)
  {
    // throw null raises a NullPointerException before any assignment, so genre_ keeps its old
    // value.
    if (value == null)
      throw null;
    this.genre_ = value;
  }

  private void setGenreBytes(ByteString paramByteString)
  {
    if (paramByteString == null)
      throw null;
    // Validates the bytes before decoding them, so invalid UTF-8 throws IllegalArgumentException
    // and genre_ stays unchanged.
    AbstractMessageLite.checkByteStringIsUtf8(paramByteString);
    this.genre_ = paramByteString.toStringUtf8();
  }

  /**
   * Called by the runtime; each request kind maps to one case, and any other kind throws
   * UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg)
  {
    Parser<GenrePlaylistPayload> parser;
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new GenrePlaylistPayload();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      // The field name must match genre_, because the runtime accesses the field by that name.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\001\001\001\000\000\000\001Ȉ", new Object[] { "genre_" });
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      // Reads PARSER once without locking and re-checks under the class lock, so concurrent first
      // calls create only one parser.
      parser = PARSER;
      if (parser == null)
        synchronized (GenrePlaylistPayload.class)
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
  public String getGenre()
  {
    return this.genre_;
  }

  @Override
  public ByteString getGenreBytes()
  {
    // Builds a new ByteString on every call. For example, "rock" encodes to 4 bytes, while "é"
    // encodes to 2 bytes although it is one character.
    return ByteString.copyFromUtf8(this.genre_);
  }

  /**
   * Holds a private instance; calling copyOnWrite before each change keeps instances already
   * returned by build() unchanged.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<GenrePlaylistPayload, Builder>
    implements GenrePlaylistPayloadOrBuilder
  {
    public Builder()
    {
      super(GenrePlaylistPayload.DEFAULT_INSTANCE);
    }

    public Builder clearGenre()
    {
      copyOnWrite();
      ((GenrePlaylistPayload)this.instance).clearGenre();
      return this;
    }

    @Override
    public String getGenre()
    {
      return ((GenrePlaylistPayload)this.instance).getGenre();
    }

    @Override
    public ByteString getGenreBytes()
    {
      return ((GenrePlaylistPayload)this.instance).getGenreBytes();
    }

    public Builder setGenre(String value)
    {
      copyOnWrite();
      ((GenrePlaylistPayload)this.instance).setGenre(value);
      return this;
    }

    /**
     * Applies the same UTF-8 check as the message method, so an invalid value throws and the
     * builder keeps its previous genre.
     */
    public Builder setGenreBytes(ByteString value)
    {
      copyOnWrite();
      ((GenrePlaylistPayload)this.instance).setGenreBytes(value);
      return this;
    }
  }
}
