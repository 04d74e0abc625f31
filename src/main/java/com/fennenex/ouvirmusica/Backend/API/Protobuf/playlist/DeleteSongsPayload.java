/*
 * Protobuf-lite message holding an integer id and a repeated list of integer song IDs, changed
 * only through its nested Builder. The message's own setters are private; each Builder mutator
 * first calls copyOnWrite and then forwards to the matching private method, so a message already
 * returned by build() is not altered by later builder calls. The protobuf runtime reaches the
 * message through dynamicMethod, which supplies new instances, the field layout and a lazily
 * created shared parser. All of these start from DEFAULT_INSTANCE, which the static block
 * registers when the class loads.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class DeleteSongsPayload extends com.google.protobuf.GeneratedMessageLite<DeleteSongsPayload, DeleteSongsPayload.Builder>
  implements DeleteSongsPayloadOrBuilder
{
  /**
   * Declared above the static block so it already exists when registered; every builder and parser
   * copies from this prototype.
   */
  public static final DeleteSongsPayload DEFAULT_INSTANCE = new DeleteSongsPayload();
  public static final int ID_FIELD_NUMBER = 1;
  public int id_;
  public static final int PLAYLISTSONGIDS_FIELD_NUMBER = 2;
  /**
   * Starts as the library's shared empty list, which cannot be modified; the first write replaces
   * it with a private mutable copy.
   */
  public Internal.IntList playlistSongIDs_ = emptyIntList();
  public int playlistSongIDsMemoizedSerializedSize = -1;
  /**
   * Stays null until the first GET_PARSER request; volatile so the double-checked lock in
   * dynamicMethod publishes a fully built parser.
   */
  public static volatile Parser<DeleteSongsPayload> PARSER;

  static
  {
    // Lets the runtime look up the default instance by class.
    GeneratedMessageLite.registerDefaultInstance(DeleteSongsPayload.class, DEFAULT_INSTANCE);
  }

  private void addAllPlaylistSongIDs(Iterable<? extends Integer> paramIterable)
  {
    // Must run before addAll, because writing into the shared empty list would fail.
    ensurePlaylistSongIDsIsMutable();
    AbstractMessageLite.addAll(paramIterable, this.playlistSongIDs_);
  }

  /**
   * Example: on the empty default list, addPlaylistSongIDs(7) first swaps in a mutable copy and
   * then appends, so the count becomes 1.
   */
  private void addPlaylistSongIDs(int value)
  {
    ensurePlaylistSongIDsIsMutable();
    this.playlistSongIDs_.addInt(value);
  }

  private void clearId()
  {
    this.id_ = 0;
  }

  private void clearPlaylistSongIDs()
  {
    // Swaps in the shared empty list instead of clearing in place, so the next add copies again
    // through ensurePlaylistSongIDsIsMutable.
    this.playlistSongIDs_ = emptyIntList();
  }

  /**
   * Copies only when isModifiable is false, so a run of adds reuses one mutable list instead of
   * copying each time.
   */
  private void ensurePlaylistSongIDsIsMutable()
  {
    if (!this.playlistSongIDs_.isModifiable())
      this.playlistSongIDs_ = GeneratedMessageLite.mutableCopy(this.playlistSongIDs_);
  }

  public static DeleteSongsPayload getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DeleteSongsPayload paramDeleteSongsPayload)
  {
    // The builder starts from the given message's values, and later edits do not change the
    // argument.
    return (Builder)DEFAULT_INSTANCE.createBuilder(paramDeleteSongsPayload);
  }

  /**
   * Expects a length prefix before the message bytes, so several messages can follow one another
   * on a stream; the parseFrom overloads expect exactly one message's bytes.
   */
  public static DeleteSongsPayload parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
  }

  public static DeleteSongsPayload parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }

  /**
   * Every parseFrom overload passes the prototype to the library and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static DeleteSongsPayload parseFrom(ByteBuffer paramByteBuffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
  }

  public static DeleteSongsPayload parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
  }

  public static DeleteSongsPayload parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
  }

  public static DeleteSongsPayload parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
  }

  public static DeleteSongsPayload parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
  }

  public static DeleteSongsPayload parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static DeleteSongsPayload parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
  }

  public static DeleteSongsPayload parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }

  public static DeleteSongsPayload parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
  }

  public static DeleteSongsPayload parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
  }

  /**
   * Returns the same shared parser that GET_PARSER creates.
   */
  public static Parser<DeleteSongsPayload> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setId(int value)
  {
    this.id_ = value;
  }

  /**
   * The index must already exist; this replaces a value and never grows the list.
   */
  private void setPlaylistSongIDs(int index, int value)
  {
    ensurePlaylistSongIDsIsMutable();
    this.playlistSongIDs_.setInt(index, value);
  }

  /**
   * The runtime calls this in place of per-class generated logic; each request kind maps to one
   * case, and any other kind throws UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg)
  {
    Parser<DeleteSongsPayload> parser;
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new DeleteSongsPayload();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      // The field names must match the fields declared above, because the runtime reads and writes
      // them by these names.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\002\000\000\001\002\002\000\001\000\001\013\002+", new Object[] { "id_", "playlistSongIDs_" });
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      // Reads PARSER once without locking, then re-checks under the class lock, so concurrent
      // first calls still create only one parser.
      parser = PARSER;
      if (parser == null)
        synchronized (DeleteSongsPayload.class)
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
      // Returning 1 makes isInitialized report true without checking any field.
      return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED:
      // Nothing needs storing, because the answer above never changes.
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

  @Override
  public int getPlaylistSongIDs(int index)
  {
    return this.playlistSongIDs_.getInt(index);
  }

  @Override
  public int getPlaylistSongIDsCount()
  {
    return this.playlistSongIDs_.size();
  }

  @Override
  public List<Integer> getPlaylistSongIDsList()
  {
    return this.playlistSongIDs_;
  }

  /**
   * Wraps a private instance; every mutator calls copyOnWrite before editing and returns this so
   * calls can be chained.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<DeleteSongsPayload, Builder>
    implements DeleteSongsPayloadOrBuilder
  {
    public Builder()
    {
      super(DeleteSongsPayload.DEFAULT_INSTANCE);
    }

    public Builder addAllPlaylistSongIDs(Iterable<? extends Integer> paramIterable)
    {
      copyOnWrite();
      ((DeleteSongsPayload)this.instance).addAllPlaylistSongIDs(paramIterable);
      return this;
    }

    public Builder addPlaylistSongIDs(int value)
    {
      copyOnWrite();
      ((DeleteSongsPayload)this.instance).addPlaylistSongIDs(value);
      return this;
    }

    public Builder clearId()
    {
      copyOnWrite();
      ((DeleteSongsPayload)this.instance).clearId();
      return this;
    }

    public Builder clearPlaylistSongIDs()
    {
      copyOnWrite();
      ((DeleteSongsPayload)this.instance).clearPlaylistSongIDs();
      return this;
    }

    @Override
    public int getId()
    {
      return ((DeleteSongsPayload)this.instance).getId();
    }

    @Override
    public int getPlaylistSongIDs(int index)
    {
      return ((DeleteSongsPayload)this.instance).getPlaylistSongIDs(index);
    }

    @Override
    public int getPlaylistSongIDsCount()
    {
      return ((DeleteSongsPayload)this.instance).getPlaylistSongIDsCount();
    }

    @Override
    public List<Integer> getPlaylistSongIDsList()
    {
      // Wrapped as read-only so callers cannot edit the builder's list without going through
      // copyOnWrite.
      return Collections.unmodifiableList(((DeleteSongsPayload)this.instance).getPlaylistSongIDsList());
    }

    public Builder setId(int value)
    {
      copyOnWrite();
      ((DeleteSongsPayload)this.instance).setId(value);
      return this;
    }

    /**
     * Uses the same index rule as the message method: only existing positions can be set.
     */
    public Builder setPlaylistSongIDs(int index, int value)
    {
      copyOnWrite();
      ((DeleteSongsPayload)this.instance).setPlaylistSongIDs(index, value);
      return this;
    }
  }
}
