package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Event extends
        GeneratedMessageLite<Event, Event.Builder> implements
        EventOrBuilder {
    public Event() {
        date_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    public int id_;
    /**
     * <code>uint32 id = 1;</code>
     */
    public int getId() {
        return id_;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void setId(int value) {

        id_ = value;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int AUTHOR_FIELD_NUMBER = 2;
    public User author_;
    /**
     * <code>User author = 2;</code>
     */
    public boolean hasAuthor() {
        return author_ != null;
    }
    /**
     * <code>User author = 2;</code>
     */
    public User getAuthor() {
        return author_ == null ? User.getDefaultInstance() : author_;
    }
    /**
     * <code>User author = 2;</code>
     */
    private void setAuthor(User value) {
        if (value == null) {
            throw new NullPointerException();
        }
        author_ = value;

    }
    /**
     * <code>User author = 2;</code>
     */
    @SuppressWarnings("unused")
    private void setAuthor(
            User.Builder builderForValue) {
        author_ = builderForValue.build();

    }
    /**
     * <code>User author = 2;</code>
     */
    private void mergeAuthor(User value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (author_ != null &&
                author_ != User.getDefaultInstance()) {
            author_ =
                    User.newBuilder(author_).mergeFrom(value).buildPartial();
        } else {
            author_ = value;
        }

    }
    /**
     * <code>User author = 2;</code>
     */
    private void clearAuthor() {
        author_ = null;

    }

    public static final int RECIPIENTID_FIELD_NUMBER = 3;
    public int recipientID_;
    /**
     * <code>uint32 recipientID = 3;</code>
     */
    public int getRecipientID() {
        return recipientID_;
    }
    /**
     * <code>uint32 recipientID = 3;</code>
     */
    private void setRecipientID(int value) {

        recipientID_ = value;
    }
    /**
     * <code>uint32 recipientID = 3;</code>
     */
    private void clearRecipientID() {

        recipientID_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    public int type_;
    /**
     * <code>uint32 type = 4;</code>
     */
    public int getType() {
        return type_;
    }
    /**
     * <code>uint32 type = 4;</code>
     */
    private void setType(int value) {

        type_ = value;
    }
    /**
     * <code>uint32 type = 4;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int DATE_FIELD_NUMBER = 5;
    public String date_;
    /**
     * <code>string date = 5;</code>
     */
    public String getDate() {
        return date_;
    }
    /**
     * <code>string date = 5;</code>
     */
    public com.google.protobuf.ByteString
    getDateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(date_);
    }
    /**
     * <code>string date = 5;</code>
     */
    private void setDate(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        date_ = value;
    }
    /**
     * <code>string date = 5;</code>
     */
    private void clearDate() {

        date_ = getDefaultInstance().getDate();
    }
    /**
     * <code>string date = 5;</code>
     */
    private void setDateBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        date_ = value.toStringUtf8();

    }

    public static final int ARGS_FIELD_NUMBER = 6;
    public Struct args_;
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    public boolean hasArgs() {
        return args_ != null;
    }
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    public Struct getArgs() {
        return args_ == null ? Struct.getDefaultInstance() : args_;
    }
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    private void setArgs(Struct value) {
        if (value == null) {
            throw new NullPointerException();
        }
        args_ = value;

    }
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    @SuppressWarnings("unused")
    private void setArgs(
            Struct.Builder builderForValue) {
        args_ = builderForValue.build();

    }
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    private void mergeArgs(Struct value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (args_ != null &&
                args_ != Struct.getDefaultInstance()) {
            args_ =
                    Struct.newBuilder(args_).mergeFrom(value).buildPartial();
        } else {
            args_ = value;
        }

    }
    /**
     * <code>.google.protobuf.Struct args = 6;</code>
     */
    private void clearArgs() {
        args_ = null;

    }

    public static Event parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Event parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Event, Builder> implements
            EventOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 id = 1;</code>
         */
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>User author = 2;</code>
         */
        public boolean hasAuthor() {
            return instance.hasAuthor();
        }
        /**
         * <code>User author = 2;</code>
         */
        public User getAuthor() {
            return instance.getAuthor();
        }
        /**
         * <code>User author = 2;</code>
         */
        public Builder setAuthor(User value) {
            copyOnWrite();
            instance.setAuthor(value);
            return this;
        }
        /**
         * <code>User author = 2;</code>
         */
        public Builder setAuthor(
                User.Builder builderForValue) {
            copyOnWrite();
            instance.setAuthor(builderForValue);
            return this;
        }
        /**
         * <code>User author = 2;</code>
         */
        public Builder mergeAuthor(User value) {
            copyOnWrite();
            instance.mergeAuthor(value);
            return this;
        }
        /**
         * <code>User author = 2;</code>
         */
        public Builder clearAuthor() {
            copyOnWrite();
            instance.clearAuthor();
            return this;
        }

        /**
         * <code>uint32 recipientID = 3;</code>
         */
        public int getRecipientID() {
            return instance.getRecipientID();
        }
        /**
         * <code>uint32 recipientID = 3;</code>
         */
        public Builder setRecipientID(int value) {
            copyOnWrite();
            instance.setRecipientID(value);
            return this;
        }
        /**
         * <code>uint32 recipientID = 3;</code>
         */
        public Builder clearRecipientID() {
            copyOnWrite();
            instance.clearRecipientID();
            return this;
        }

        /**
         * <code>uint32 type = 4;</code>
         */
        public int getType() {
            return instance.getType();
        }
        /**
         * <code>uint32 type = 4;</code>
         */
        public Builder setType(int value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>uint32 type = 4;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>string date = 5;</code>
         */
        public String getDate() {
            return instance.getDate();
        }
        /**
         * <code>string date = 5;</code>
         */
        public com.google.protobuf.ByteString
        getDateBytes() {
            return instance.getDateBytes();
        }
        /**
         * <code>string date = 5;</code>
         */
        public Builder setDate(
                String value) {
            copyOnWrite();
            instance.setDate(value);
            return this;
        }
        /**
         * <code>string date = 5;</code>
         */
        public Builder clearDate() {
            copyOnWrite();
            instance.clearDate();
            return this;
        }
        /**
         * <code>string date = 5;</code>
         */
        public Builder setDateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDateBytes(value);
            return this;
        }

        /**
         * <code>.google.protobuf.Struct args = 6;</code>
         */
        public boolean hasArgs() {
            return instance.hasArgs();
        }
        /**
         * <code>.google.protobuf.Struct args = 6;</code>
         */
        public Struct getArgs() {
            return instance.getArgs();
        }
        /**
         * <code>.google.protobuf.Struct args = 6;</code>
         */
        public Builder setArgs(Struct value) {
            copyOnWrite();
            instance.setArgs(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Struct args = 6;</code>
         */
        public Builder setArgs(
                Struct.Builder builderForValue) {
            copyOnWrite();
            instance.setArgs(builderForValue);
            return this;
        }
        /**
         * <code>.google.protobuf.Struct args = 6;</code>
         */
        public Builder mergeArgs(Struct value) {
            copyOnWrite();
            instance.mergeArgs(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Struct args = 6;</code>
         */
        public Builder clearArgs() {
            copyOnWrite();
            instance.clearArgs();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Event();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "author_",
                        "recipientID_",
                        "type_",
                        "date_",
                        "args_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002" +
                                "\t\u0003\u000b\u0004\u000b\u0005\u0208\u0006\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Event> parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<Event>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static Builder newBuilder(Event prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Event parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Event parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Event parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Event parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Event parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Event parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Event parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Event parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Event parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Event parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final Event DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new Event();
        GeneratedMessageLite.registerDefaultInstance(
                Event.class, DEFAULT_INSTANCE);
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Event> PARSER;

}
