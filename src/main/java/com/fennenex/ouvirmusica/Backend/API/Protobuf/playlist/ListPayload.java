package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public  final class ListPayload extends
        GeneratedMessageLite<
                ListPayload, ListPayload.Builder> implements
        ListPayloadOrBuilder {
    public ListPayload() {
        tag_ = "";
        genre_ = "";
    }
    public static final int ORDER_FIELD_NUMBER = 1;
    public int order_;
    public int getOrder() {
        return order_;
    }
    private void setOrder(int value) {

        order_ = value;
    }
    private void clearOrder() {

        order_ = 0;
    }

    public static final int OFFSET_FIELD_NUMBER = 2;
    public int offset_;
    public int getOffset() {
        return offset_;
    }
    private void setOffset(int value) {

        offset_ = value;
    }
    private void clearOffset() {

        offset_ = 0;
    }

    public static final int LIMIT_FIELD_NUMBER = 3;
    public int limit_;
    public int getLimit() {
        return limit_;
    }
    private void setLimit(int value) {

        limit_ = value;
    }
    private void clearLimit() {

        limit_ = 0;
    }

    public static final int TAG_FIELD_NUMBER = 4;
    public String tag_;
    public String getTag() {
        return tag_;
    }
    public ByteString
    getTagBytes() {
        return ByteString.copyFromUtf8(tag_);
    }
    private void setTag(
            String value) {
        if (value == null) {
            throw null;
        }

        tag_ = value;
    }
    private void setTagBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);

        tag_ = value.toStringUtf8();
    }
    private void clearTag() {

        tag_ = getDefaultInstance().getTag();
    }

    public static final int GENRE_FIELD_NUMBER = 5;
    public String genre_;
    public String getGenre() {
        return genre_;
    }
    public ByteString
    getGenreBytes() {
        return ByteString.copyFromUtf8(genre_);
    }
    private void setGenre(
            String value) {
        if (value == null) {
            throw null;
        }

        genre_ = value;
    }
    private void setGenreBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);

        genre_ = value.toStringUtf8();
    }
    private void clearGenre() {

        genre_ = getDefaultInstance().getGenre();
    }

    public static ListPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListPayload parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListPayload parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListPayload parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListPayload parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListPayload parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ListPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ListPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListPayload, Builder> implements
            ListPayloadOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.ListPayload.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        public int getOrder() {
            return instance.getOrder();
        }
        public Builder setOrder(int value) {
            copyOnWrite();
            instance.setOrder(value);
            return this;
        }
        public Builder clearOrder() {
            copyOnWrite();
            instance.clearOrder();
            return this;
        }

        public int getOffset() {
            return instance.getOffset();
        }
        public Builder setOffset(int value) {
            copyOnWrite();
            instance.setOffset(value);
            return this;
        }
        public Builder clearOffset() {
            copyOnWrite();
            instance.clearOffset();
            return this;
        }

        public int getLimit() {
            return instance.getLimit();
        }
        public Builder setLimit(int value) {
            copyOnWrite();
            instance.setLimit(value);
            return this;
        }
        public Builder clearLimit() {
            copyOnWrite();
            instance.clearLimit();
            return this;
        }

        public String getTag() {
            return instance.getTag();
        }
        public ByteString
        getTagBytes() {
            return instance.getTagBytes();
        }
        public Builder setTag(
                String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
        }
        public Builder setTagBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTagBytes(value);
            return this;
        }
        public Builder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
        }

        public String getGenre() {
            return instance.getGenre();
        }
        public ByteString
        getGenreBytes() {
            return instance.getGenreBytes();
        }
        public Builder setGenre(
                String value) {
            copyOnWrite();
            instance.setGenre(value);
            return this;
        }
        public Builder setGenreBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGenreBytes(value);
            return this;
        }
        public Builder clearGenre() {
            copyOnWrite();
            instance.clearGenre();
            return this;
        }

    }
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "order_",
                        "offset_",
                        "limit_",
                        "tag_",
                        "genre_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
                                "\u0003\u000b\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ListPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ListPayload>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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


    public static final ListPayload DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ListPayload();
        GeneratedMessageLite.registerDefaultInstance(
                ListPayload.class, DEFAULT_INSTANCE);
    }

    public static ListPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ListPayload> PARSER;

    public static Parser<ListPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
