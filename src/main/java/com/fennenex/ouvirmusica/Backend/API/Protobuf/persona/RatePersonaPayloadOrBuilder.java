package com.fennenex.ouvirmusica.Backend.API.Protobuf.persona;

import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * Implemented by the message and its Builder; the Builder returns plays as an unmodifiable list.
 */
public interface RatePersonaPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    GenrePlays getPlays(int index);
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    int getPlaysCount();
    /**
     * <code>repeated .GenrePlays plays = 1;</code>
     */
    List<GenrePlays> getPlaysList();

    boolean isInitialized();
}
