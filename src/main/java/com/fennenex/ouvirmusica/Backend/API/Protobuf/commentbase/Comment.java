package com.fennenex.ouvirmusica.Backend.API.Protobuf.commentbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Comment extends GeneratedMessageLite<Comment, Comment.Builder> implements CommentOrBuilder {
    public static final int AUTHOR_FIELD_NUMBER = 4;
    public static final int COMMENT_FIELD_NUMBER = 3;
    public static final int DATE_FIELD_NUMBER = 5;
    public static final int EVENTID_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile Parser<Comment> PARSER;
    public static final Comment DEFAULT_INSTANCE = new Comment();
    public User author_;
    public int eventID_;
    public int iD_;
    public String comment_ = "";
    public String date_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Comment.class, DEFAULT_INSTANCE);
    }

    private void clearAuthor() {
        author_ = null;
    }

    private void clearComment() {
        comment_ = getDefaultInstance().getComment();
    }

    private void clearDate() {
        date_ = getDefaultInstance().getDate();
    }

    private void clearEventID() {
        eventID_ = 0;
    }

    private void clearID() {
        iD_ = 0;
    }

    public static Comment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAuthor(User author) {
        if (author == null) {
            throw null;
        }
        User current = this.author_;
        // Merge into an existing non-default author, otherwise just take the new one.
        if (current != null && current != User.getDefaultInstance()) {
            this.author_ = User.newBuilder(this.author_).mergeFrom(author).buildPartial();
        } else {
            this.author_ = author;
        }
    }

    public static Comment.Builder newBuilder() {
        return (Comment.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Comment parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Comment parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser<Comment> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAuthor(User author) {
        if (author == null) {
            throw null;
        }
        this.author_ = author;
    }

    private void setComment(String comment) {
        if (comment == null) {
            throw null;
        }
        this.comment_ = comment;
    }

    private void setCommentBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        comment_ = bytes.toStringUtf8();
    }

    private void setDate(String date) {
        if (date == null) {
            throw null;
        }
        this.date_ = date;
    }

    private void setDateBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        date_ = bytes.toStringUtf8();
    }

    private void setEventID(int eventID) {
        this.eventID_ = eventID;
    }

    private void setID(int id) {
        this.iD_ = id;
    }

    // Handles the reflective operations the protobuf-lite runtime requests.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Comment();
            case NEW_BUILDER:
                return new Comment.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] fields = {"iD_", "eventID_", "comment_", "author_", "date_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u000b\u0002\u000b\u0003\u0208\u0004\t\u0005\u0208",
                            fields);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Comment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public User getAuthor() {
        User author = this.author_;
        return author == null ? User.getDefaultInstance() : author;
    }

    @Override
    public String getComment() {
        return comment_;
    }

    @Override
    public ByteString getCommentBytes() {
        return ByteString.copyFromUtf8(comment_);
    }

    @Override
    public String getDate() {
        return date_;
    }

    @Override
    public ByteString getDateBytes() {
        return ByteString.copyFromUtf8(date_);
    }

    @Override
    public int getEventID() {
        return eventID_;
    }

    @Override
    public int getID() {
        return iD_;
    }

    @Override
    public boolean hasAuthor() {
        return author_ != null;
    }

    public static Comment.Builder newBuilder(Comment comment) {
        return (Comment.Builder) DEFAULT_INSTANCE.createBuilder(comment);
    }

    public static Comment parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Comment parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static Comment parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void setAuthor(User.Builder builder) {
        author_ = builder.build();
    }

    public static Comment parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Comment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Comment parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Comment parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Comment parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Comment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Comment parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Comment, Comment.Builder>
            implements CommentOrBuilder {

        public Comment.Builder clearAuthor() {
            copyOnWrite();
            ((Comment) instance).clearAuthor();
            return this;
        }

        public Comment.Builder clearComment() {
            copyOnWrite();
            ((Comment) instance).clearComment();
            return this;
        }

        public Comment.Builder clearDate() {
            copyOnWrite();
            ((Comment) instance).clearDate();
            return this;
        }

        public Comment.Builder clearEventID() {
            copyOnWrite();
            ((Comment) instance).clearEventID();
            return this;
        }

        public Comment.Builder clearID() {
            copyOnWrite();
            ((Comment) instance).clearID();
            return this;
        }

        @Override
        public User getAuthor() {
            return instance.getAuthor();
        }

        @Override
        public String getComment() {
            return instance.getComment();
        }

        @Override
        public ByteString getCommentBytes() {
            return instance.getCommentBytes();
        }

        @Override
        public String getDate() {
            return instance.getDate();
        }

        @Override
        public ByteString getDateBytes() {
            return instance.getDateBytes();
        }

        @Override
        public int getEventID() {
            return instance.getEventID();
        }

        @Override
        public int getID() {
            return instance.getID();
        }

        @Override
        public boolean hasAuthor() {
            return instance.hasAuthor();
        }

        public Comment.Builder mergeAuthor(User user) {
            copyOnWrite();
            ((Comment) instance).mergeAuthor(user);
            return this;
        }

        public Comment.Builder setAuthor(User user) {
            copyOnWrite();
            ((Comment) instance).setAuthor(user);
            return this;
        }

        public Comment.Builder setComment(String value) {
            copyOnWrite();
            ((Comment) instance).setComment(value);
            return this;
        }

        public Comment.Builder setCommentBytes(ByteString bytes) {
            copyOnWrite();
            ((Comment) instance).setCommentBytes(bytes);
            return this;
        }

        public Comment.Builder setDate(String value) {
            copyOnWrite();
            ((Comment) instance).setDate(value);
            return this;
        }

        public Comment.Builder setDateBytes(ByteString bytes) {
            copyOnWrite();
            ((Comment) instance).setDateBytes(bytes);
            return this;
        }

        public Comment.Builder setEventID(int value) {
            copyOnWrite();
            ((Comment) instance).setEventID(value);
            return this;
        }

        public Comment.Builder setID(int value) {
            copyOnWrite();
            ((Comment) instance).setID(value);
            return this;
        }

        public Builder() {
            super(Comment.DEFAULT_INSTANCE);
        }

        public Comment.Builder setAuthor(User.Builder builder) {
            copyOnWrite();
            ((Comment) instance).setAuthor(builder);
            return this;
        }
    }
}
