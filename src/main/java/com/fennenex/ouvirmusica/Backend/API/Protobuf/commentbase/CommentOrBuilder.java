/*
 * Read-only accessors shared by Comment and its Builder, so code can read a comment's fields from
 * either one.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.commentbase;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User;

import com.google.protobuf.ByteString;

public interface CommentOrBuilder {
    /**
     * Gives the default User when no author is set, so use hasAuthor to tell the two apart.
     */
    User getAuthor();

    String getComment();

    ByteString getCommentBytes();

    String getDate();

    ByteString getDateBytes();

    MessageLite getDefaultInstanceForType();

    int getEventID();

    int getID();

    boolean hasAuthor();

    boolean isInitialized();
}
