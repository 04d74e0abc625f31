/*
 * Read-only accessors that both Composer and its Builder implement, so callers can read id and
 * name from either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.composerbase;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface ComposerOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getId();

    String getName();

    ByteString getNameBytes();

    boolean isInitialized();
}
