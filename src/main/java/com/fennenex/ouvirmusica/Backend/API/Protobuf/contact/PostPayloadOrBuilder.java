/*
 * Read-only view of the contact payload's seven text fields, implemented by both the message and
 * its builder, so code can read either one alike, as a String or UTF-8 bytes.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.MessageLite;

import com.google.protobuf.ByteString;

public interface PostPayloadOrBuilder {
    String getBrowser();

    /**
     * PostPayload builds a new UTF-8 ByteString from the stored String on every call to any Bytes
     * getter.
     */
    ByteString getBrowserBytes();

    String getCookies();

    ByteString getCookiesBytes();

    MessageLite getDefaultInstanceForType();

    String getEmail();

    ByteString getEmailBytes();

    String getLanguage();

    ByteString getLanguageBytes();

    String getMsg();

    ByteString getMsgBytes();

    String getName();

    ByteString getNameBytes();

    String getReferer();

    ByteString getRefererBytes();

    boolean isInitialized();
}
