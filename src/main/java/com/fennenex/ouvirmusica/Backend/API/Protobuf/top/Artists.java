package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistOrBuilder;

import java.io.InputStream;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public  final class Artists extends
        GeneratedMessageLite<
                Artists, Artists.Builder> implements
        ArtistsOrBuilder {
    public static final int LIST_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Artist> list_ = emptyProtobufList();
    
    @Override
    public java.util.List<Artist> getListList() {
        return list_;
    }
    
    public java.util.List<? extends ArtistOrBuilder>
            getListOrBuilderList() {
        return list_;
    }
    
    @Override
    public int getListCount() {
        return list_.size();
    }
    
    @Override
    public Artist getList(int index) {
        return list_.get(index);
    }
    
    public ArtistOrBuilder getListOrBuilder(
            int index) {
        return list_.get(index);
    }
    private void ensureListIsMutable() {
        if (!list_.isModifiable()) {
            list_ =
                    GeneratedMessageLite.mutableCopy(list_);
                }
    }
    
    private void setList(
            int index, Artist value) {
        if (value == null) {
            throw null;
        }
        ensureListIsMutable();
        list_.set(index, value);
    }
    
    private void setList(
            int index,
            Artist.Builder builderForValue) {
        ensureListIsMutable();
        list_.set(index, builderForValue.build());
    }
    
    private void addList(Artist value) {
        if (value == null) {
            throw null;
        }
        ensureListIsMutable();
        list_.add(value);
    }
    
    private void addList(
            int index, Artist value) {
        if (value == null) {
            throw null;
        }
        ensureListIsMutable();
        list_.add(index, value);
    }
    
    private void addList(
            Artist.Builder builderForValue) {
        ensureListIsMutable();
        list_.add(builderForValue.build());
    }
    
    private void addList(
            int index,
            Artist.Builder builderForValue) {
        ensureListIsMutable();
        list_.add(index, builderForValue.build());
    }
    
    private void addAllList(
            Iterable<? extends Artist> values) {
        ensureListIsMutable();
        AbstractMessageLite.addAll(
                values, list_);
    }
    
    private void clearList() {
        list_ = emptyProtobufList();
    }
    
    private void removeList(int index) {
        ensureListIsMutable();
        list_.remove(index);
    }

    public static Artists parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Artists parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Artists parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Artists parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Artists parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Artists parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Artists parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Artists parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Artists parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Artists parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Artists parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Artists parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Artists prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Artists, Builder> implements
            ArtistsOrBuilder {
        
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public java.util.List<Artist> getListList() {
            return java.util.Collections.unmodifiableList(
                    instance.getListList());
        }
        @Override
        public int getListCount() {
            return instance.getListCount();
        }
        @Override
        public Artist getList(int index) {
            return instance.getList(index);
        }
        
        public Builder setList(
                int index, Artist value) {
            copyOnWrite();
            instance.setList(index, value);
            return this;
        }
        
        public Builder setList(
                int index, Artist.Builder builderForValue) {
            copyOnWrite();
            instance.setList(index, builderForValue);
            return this;
        }
        
        public Builder addList(Artist value) {
            copyOnWrite();
            instance.addList(value);
            return this;
        }
        
        public Builder addList(
                int index, Artist value) {
            copyOnWrite();
            instance.addList(index, value);
            return this;
        }
        
        public Builder addList(
                Artist.Builder builderForValue) {
            copyOnWrite();
            instance.addList(builderForValue);
            return this;
        }
        
        public Builder addList(
                int index, Artist.Builder builderForValue) {
            copyOnWrite();
            instance.addList(index, builderForValue);
            return this;
        }
        
        public Builder addAllList(
                Iterable<? extends Artist> values) {
            copyOnWrite();
            instance.addAllList(values);
            return this;
        }
        
        public Builder clearList() {
            copyOnWrite();
            instance.clearList();
            return this;
        }
        
        public Builder removeList(int index) {
            copyOnWrite();
            instance.removeList(index);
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
            return new Artists();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "list_",
                Artist.class,
                        };
            String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001"
                            + "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<Artists> parser = PARSER;
            if (parser == null) {
                synchronized (Artists.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<Artists>(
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

    public static final Artists DEFAULT_INSTANCE;
    static {
        Artists defaultInstance = new Artists();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Artists.class, defaultInstance);
    }

    public static Artists getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Artists> PARSER;

    public static Parser<Artists> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
