package com.fennenex.ouvirmusica.Backend.API.Protobuf.top;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumOrBuilder;

import java.io.InputStream;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public  final class Albums extends
        GeneratedMessageLite<
                Albums, Albums.Builder> implements
        AlbumsOrBuilder {
    public static final int LIST_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Album> list_ = emptyProtobufList();
    
    @Override
    public java.util.List<Album> getListList() {
        return list_;
    }
    
    public java.util.List<? extends AlbumOrBuilder>
            getListOrBuilderList() {
        return list_;
    }
    
    @Override
    public int getListCount() {
        return list_.size();
    }
    
    @Override
    public Album getList(int index) {
        return list_.get(index);
    }
    
    public AlbumOrBuilder getListOrBuilder(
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
            int index, Album value) {
        if (value == null) {
            throw null;
        }
        ensureListIsMutable();
        list_.set(index, value);
    }
    
    private void setList(
            int index,
            Album.Builder builderForValue) {
        ensureListIsMutable();
        list_.set(index, builderForValue.build());
    }
    
    private void addList(Album value) {
        if (value == null) {
            throw null;
        }
        ensureListIsMutable();
        list_.add(value);
    }
    
    private void addList(
            int index, Album value) {
        if (value == null) {
            throw null;
        }
        ensureListIsMutable();
        list_.add(index, value);
    }
    
    private void addList(
            Album.Builder builderForValue) {
        ensureListIsMutable();
        list_.add(builderForValue.build());
    }
    
    private void addList(
            int index,
            Album.Builder builderForValue) {
        ensureListIsMutable();
        list_.add(index, builderForValue.build());
    }
    
    private void addAllList(
            Iterable<? extends Album> values) {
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

    public static Albums parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Albums parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Albums parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Albums parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Albums parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Albums parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Albums parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Albums parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Albums parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Albums parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Albums parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Albums parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Albums prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Albums, Builder> implements
            AlbumsOrBuilder {
        
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public java.util.List<Album> getListList() {
            return java.util.Collections.unmodifiableList(
                    instance.getListList());
        }
        @Override
        public int getListCount() {
            return instance.getListCount();
        }
        @Override
        public Album getList(int index) {
            return instance.getList(index);
        }
        
        public Builder setList(
                int index, Album value) {
            copyOnWrite();
            instance.setList(index, value);
            return this;
        }
        
        public Builder setList(
                int index, Album.Builder builderForValue) {
            copyOnWrite();
            instance.setList(index, builderForValue);
            return this;
        }
        
        public Builder addList(Album value) {
            copyOnWrite();
            instance.addList(value);
            return this;
        }
        
        public Builder addList(
                int index, Album value) {
            copyOnWrite();
            instance.addList(index, value);
            return this;
        }
        
        public Builder addList(
                Album.Builder builderForValue) {
            copyOnWrite();
            instance.addList(builderForValue);
            return this;
        }
        
        public Builder addList(
                int index, Album.Builder builderForValue) {
            copyOnWrite();
            instance.addList(index, builderForValue);
            return this;
        }
        
        public Builder addAllList(
                Iterable<? extends Album> values) {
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
            return new Albums();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "list_",
                Album.class,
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
            Parser<Albums> parser = PARSER;
            if (parser == null) {
                synchronized (Albums.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<Albums>(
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

    public static final Albums DEFAULT_INSTANCE;
    static {
        Albums defaultInstance = new Albums();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Albums.class, defaultInstance);
    }

    public static Albums getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Albums> PARSER;

    public static Parser<Albums> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
