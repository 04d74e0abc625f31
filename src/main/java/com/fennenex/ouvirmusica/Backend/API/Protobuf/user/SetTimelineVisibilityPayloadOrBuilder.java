package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

public  interface SetTimelineVisibilityPayloadOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * Never null: setters reject null, and unset or cleared reads as "".
     */
    String getVisibility();
    tg6
    getVisibilityBytes();

    boolean isInitialized();
}
