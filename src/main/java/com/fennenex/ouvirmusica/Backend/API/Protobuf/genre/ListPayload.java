/*
 * A protobuf-lite message with no fields of its own. Every static parseFrom and parseDelimitedFrom
 * overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which uses it as the prototype for the
 * new message. newBuilder and the parser likewise start from that shared default. The runtime
 * reaches this class through dynamicMethod, asking it for new instances, builders, the parser,
 * message info and the default. The static block must set and register DEFAULT_INSTANCE before any
 * of these are used.
 */
package com.fennenex.ouvirmusica.Backend.API.Protobuf.genre;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class ListPayload extends
        GeneratedMessageLite<
                ListPayload, ListPayload.Builder> implements
        ListPayloadOrBuilder {
    /**
     * Shared empty message that every parse and builder starts from; it is assigned once in the
     * static block and must not be changed.
     */
    public static final ListPayload DEFAULT_INSTANCE;
    /**
     * Filled lazily by GET_PARSER; volatile so the double-checked locking there publishes a fully
     * built parser to other threads.
     */
    public static volatile Parser<ListPayload> PARSER;

    static {
        DEFAULT_INSTANCE = new ListPayload();
        // Registers the default with the runtime so it can be found from the class alone, without
        // going through this class's static methods.
        GeneratedMessageLite.registerDefaultInstance(
                ListPayload.class, DEFAULT_INSTANCE);
    }

    public static ListPayload
    parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // The parse overloads throw InvalidProtocolBufferException on malformed input; the
        // extension-registry variants differ only in passing the registry on.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListPayload parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListPayload parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; it returns null when the stream is already at its end.
     */
    public static ListPayload parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListPayload parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListPayload parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListPayload parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        // createBuilder is typed as the generic builder, and the cast is sound because NEW_BUILDER
        // in dynamicMethod returns this nested Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListPayload prototype) {
        // The new builder has prototype merged into it, so building it unchanged gives a message
        // equal to prototype.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ListPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ListPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Has no setters, since the message has no fields to set; building it gives an empty message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ListPayload, Builder> implements
            ListPayloadOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.ListPayload.newBuilder()
        public Builder() {
            // The base builder starts from the default instance and copies before the first write,
            // so the shared default is never changed.
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Dispatch hook for the runtime; each case returns the object that the requested operation
     * needs.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // No field names are supplied because the class declares no fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_PARSER:
                // Reads the volatile field once, then takes the class lock only if it is null and
                // checks again inside, so racing threads store a single parser.
                Parser<ListPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ListPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ListPayload>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, because there are no required fields to check; the
                // SET case stores nothing and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
        }
        // Reached only by a MethodToInvoke value that none of the cases above handle.
        throw new UnsupportedOperationException();
    }

}
