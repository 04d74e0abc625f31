package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import java.util.List;

import unnamed.tg6;

public  interface RegionOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getID();

    String getSID();
    tg6
    getSIDBytes();

    String getName();
    tg6
    getNameBytes();

    /**
     * Builder wraps this in an unmodifiable view; Region returns its own locales list directly.
     */
    List<String>
    getLocalesList();
    int getLocalesCount();
    String getLocales(int index);
    tg6
    getLocalesBytes(int index);

    boolean isInitialized();
}
