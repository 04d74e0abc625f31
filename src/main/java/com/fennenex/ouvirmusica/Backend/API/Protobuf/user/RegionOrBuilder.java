/*
 * Read-only view shared by Region and its Builder, exposing an integer ID, two strings and a list
 * of locale strings.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.MessageLite;

import java.util.List;

import com.google.protobuf.ByteString;

public  interface RegionOrBuilder {

    MessageLite getDefaultInstanceForType();

    int getID();

    String getSID();
    ByteString
    getSIDBytes();

    String getName();
    ByteString
    getNameBytes();

    /**
     * The Builder's version wraps this list as unmodifiable.
     */
    List<String>
    getLocalesList();
    int getLocalesCount();
    String getLocales(int index);
    ByteString
    getLocalesBytes(int index);

    boolean isInitialized();
}
