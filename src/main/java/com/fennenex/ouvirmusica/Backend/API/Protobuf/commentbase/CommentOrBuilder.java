package com.fennenex.ouvirmusica.Backend.API.Protobuf.commentbase;

import com.google.protobuf.MessageLite;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User;

import unnamed.tg6;

public interface CommentOrBuilder {
    User getAuthor();

    String getComment();

    tg6 getCommentBytes();

    String getDate();

    tg6 getDateBytes();

    MessageLite getDefaultInstanceForType();

    int getEventID();

    int getID();

    /**
     * getAuthor never returns null, so use this to tell an unset author from an empty one.
     */
    boolean hasAuthor();

    boolean isInitialized();
}
