/*
 * Read accessors shared by RevisionLyricEvent and its Builder, so callers can read fields from a
 * built message or one still being assembled.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface RevisionLyricEventOrBuilder {
   String getArtistDNS();

   ByteString getArtistDNSBytes();

   String getArtistName();

   ByteString getArtistNameBytes();

   String getArtistThumb();

   ByteString getArtistThumbBytes();

   /**
    * In both implementations, an unset event yields Event's default instance rather than null; use
    * hasBaseEvent to tell them apart.
    */
   Event getBaseEvent();

   MessageLite getDefaultInstanceForType();

   String getSongName();

   ByteString getSongNameBytes();

   String getSongURL();

   ByteString getSongURLBytes();

   boolean hasBaseEvent();

   boolean isInitialized();
}
