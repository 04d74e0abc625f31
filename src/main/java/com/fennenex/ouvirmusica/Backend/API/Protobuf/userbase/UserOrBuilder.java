package com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Implemented by User and its Builder. getId carries a uint32 in a Java int, so ids above
 * 2147483647 read negative: 3000000000 comes back as -1294967296.
 */
public interface UserOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>uint32 id = 1;</code>
     */
    int getId();

    /**
     * <code>string nickname = 2;</code>
     */
    String getNickname();
    /**
     * <code>string nickname = 2;</code>
     */
    ByteString
    getNicknameBytes();

    /**
     * <code>string avatar = 3;</code>
     */
    String getAvatar();
    /**
     * <code>string avatar = 3;</code>
     */
    ByteString
    getAvatarBytes();

    /**
     * <code>string subscribeDate = 4;</code>
     */
    String getSubscribeDate();
    /**
     * <code>string subscribeDate = 4;</code>
     */
    ByteString
    getSubscribeDateBytes();

    boolean isInitialized();
}
