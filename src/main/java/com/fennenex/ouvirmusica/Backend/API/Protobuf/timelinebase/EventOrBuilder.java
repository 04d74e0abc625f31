package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Struct;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User;

/**
 * Read accessors shared by Event and its Builder. For author and args, has* reports whether the
 * field was set, while the getters return the type's default instance instead of null.
 */
public interface EventOrBuilder {

    /**
     * <code>uint32 id = 1;</code>
     */
    int getId();

    /**
     * <code>User author = 2;</code>
     */
    boolean hasAuthor();
    /**
     * <code>User author = 2;</code>
     */
    User getAuthor();

    /**
     * <code>uint32 recipientID = 3;</code>
     */
    int getRecipientID();

    /**
     * <code>uint32 type = 4;</code>
     */
    int getType();

    /**
     * <code>string date = 5;</code>
     */
    String getDate();
    /**
     * <code>string date = 5;</code>
     */
    ByteString
    getDateBytes();

    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    boolean hasArgs();
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    Struct getArgs();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
