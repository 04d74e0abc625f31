package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.MessageLite;

import unnamed.tg6;

/**
 * Implemented by both PostPayload and its Builder; the Builder's getters read the message it is
 * building.
 */
public interface PostPayloadOrBuilder {
    String getBrowser();

    tg6 getBrowserBytes();

    String getCookies();

    tg6 getCookiesBytes();

    MessageLite getDefaultInstanceForType();

    String getEmail();

    tg6 getEmailBytes();

    String getLanguage();

    tg6 getLanguageBytes();

    String getMsg();

    tg6 getMsgBytes();

    String getName();

    tg6 getNameBytes();

    String getReferer();

    tg6 getRefererBytes();

    boolean isInitialized();
}
