/*
 * Read-only accessors shared by the message and its builder, so callers can inspect the base
 * event, the radio song and the repeated list through either.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface ListenRadioEventOrBuilder {

    /**
     * Returns false when the field is unset, in which case getBaseEvent yields the default
     * instance rather than null.
     */
    boolean hasBaseEvent();

    Event getBaseEvent();

    MessageLite getDefaultInstanceForType();

    boolean hasRadioSongListened();

    RadioSongListened getRadioSongListened();

    List<RadioSongListened> 
    getMoreList();

    RadioSongListened getMore(int index);

    int getMoreCount();

    boolean isInitialized();
}
