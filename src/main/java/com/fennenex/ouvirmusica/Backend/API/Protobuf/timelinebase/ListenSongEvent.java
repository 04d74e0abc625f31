package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class ListenSongEvent extends GeneratedMessageLite<ListenSongEvent, ListenSongEvent.Builder> implements ListenSongEventOrBuilder {
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public static final ListenSongEvent DEFAULT_INSTANCE;
    public static final int MORE_FIELD_NUMBER = 3;
    public static volatile Parser<ListenSongEvent> PARSER;
    public static final int SONGLISTENED_FIELD_NUMBER = 2;
    public Event baseEvent_;
    public Internal.ProtobufList<SongListened> more_;
    public SongListened songListened_;

    public ListenSongEvent() {
        this.more_ = GeneratedMessageLite.emptyProtobufList();
    }

    static {
        DEFAULT_INSTANCE = new ListenSongEvent();
        GeneratedMessageLite.registerDefaultInstance(ListenSongEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public Event getBaseEvent() {
        return this.baseEvent_ == null ? Event.getDefaultInstance() : this.baseEvent_;
    }

    private void setBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.baseEvent_ = value;
    }

    private void setBaseEvent(Event.Builder builderForValue) {
        this.baseEvent_ = builderForValue.build();
    }

    private void mergeBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.baseEvent_ == null || this.baseEvent_ == Event.getDefaultInstance()) {
            this.baseEvent_ = value;
        } else {
            this.baseEvent_ = Event.newBuilder(this.baseEvent_).mergeFrom(value).buildPartial();
        }
    }

    private void clearBaseEvent() {
        this.baseEvent_ = null;
    }

    @Override
    public boolean hasBaseEvent() {
        return this.baseEvent_ != null;
    }

    @Override
    public SongListened getSongListened() {
        return this.songListened_ == null ? SongListened.getDefaultInstance() : this.songListened_;
    }

    private void setSongListened(SongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.songListened_ = value;
    }

    private void setSongListened(SongListened.Builder builderForValue) {
        this.songListened_ = builderForValue.build();
    }

    private void mergeSongListened(SongListened value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.songListened_ == null || this.songListened_ == SongListened.getDefaultInstance()) {
            this.songListened_ = value;
        } else {
            this.songListened_ = SongListened.newBuilder(this.songListened_).mergeFrom(value).buildPartial();
        }
    }

    private void clearSongListened() {
        this.songListened_ = null;
    }

    @Override
    public boolean hasSongListened() {
        return this.songListened_ != null;
    }

    @Override
    public List<SongListened> getMoreList() {
        return this.more_;
    }

    public List<? extends SongListenedOrBuilder> getMoreOrBuilderList() {
        return this.more_;
    }

    @Override
    public int getMoreCount() {
        return this.more_.size();
    }

    @Override
    public SongListened getMore(int index) {
        return this.more_.get(index);
    }

    public SongListenedOrBuilder getMoreOrBuilder(int index) {
        return this.more_.get(index);
    }

    private void ensureMoreIsMutable() {
        if (!this.more_.isModifiable()) {
            this.more_ = GeneratedMessageLite.mutableCopy(this.more_);
        }
    }

    private void setMore(int index, SongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreIsMutable();
        this.more_.set(index, value);
    }

    private void setMore(int index, SongListened.Builder builderForValue) {
        ensureMoreIsMutable();
        this.more_.set(index, builderForValue.build());
    }

    private void addMore(SongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreIsMutable();
        this.more_.add(value);
    }

    private void addMore(int index, SongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreIsMutable();
        this.more_.add(index, value);
    }

    private void addMore(SongListened.Builder builderForValue) {
        ensureMoreIsMutable();
        this.more_.add(builderForValue.build());
    }

    private void addMore(int index, SongListened.Builder builderForValue) {
        ensureMoreIsMutable();
        this.more_.add(index, builderForValue.build());
    }

    private void addAllMore(Iterable<? extends SongListened> values) {
        ensureMoreIsMutable();
        AbstractMessageLite.addAll(values, this.more_);
    }

    private void clearMore() {
        this.more_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeMore(int index) {
        ensureMoreIsMutable();
        this.more_.remove(index);
    }

    public static ListenSongEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListenSongEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListenSongEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListenSongEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListenSongEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListenSongEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListenSongEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListenSongEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListenSongEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListenSongEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListenSongEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListenSongEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListenSongEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ListenSongEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListenSongEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListenSongEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"baseEvent_", "songListened_", "more_", SongListened.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\t\u0003\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListenSongEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ListenSongEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListenSongEvent, Builder> implements ListenSongEventOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public Event getBaseEvent() {
            return instance.getBaseEvent();
        }

        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            ((ListenSongEvent) instance).setBaseEvent(value);
            return this;
        }

        public Builder setBaseEvent(Event.Builder builderForValue) {
            copyOnWrite();
            ((ListenSongEvent) instance).setBaseEvent(builderForValue);
            return this;
        }

        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            ((ListenSongEvent) instance).mergeBaseEvent(value);
            return this;
        }

        public Builder clearBaseEvent() {
            copyOnWrite();
            ((ListenSongEvent) instance).clearBaseEvent();
            return this;
        }

        @Override
        public boolean hasBaseEvent() {
            return instance.hasBaseEvent();
        }

        @Override
        public SongListened getSongListened() {
            return instance.getSongListened();
        }

        public Builder setSongListened(SongListened value) {
            copyOnWrite();
            ((ListenSongEvent) instance).setSongListened(value);
            return this;
        }

        public Builder setSongListened(SongListened.Builder builderForValue) {
            copyOnWrite();
            ((ListenSongEvent) instance).setSongListened(builderForValue);
            return this;
        }

        public Builder mergeSongListened(SongListened value) {
            copyOnWrite();
            ((ListenSongEvent) instance).mergeSongListened(value);
            return this;
        }

        public Builder clearSongListened() {
            copyOnWrite();
            ((ListenSongEvent) instance).clearSongListened();
            return this;
        }

        @Override
        public boolean hasSongListened() {
            return instance.hasSongListened();
        }

        @Override
        public List<SongListened> getMoreList() {
            return Collections.unmodifiableList(((ListenSongEvent) instance).getMoreList());
        }

        @Override
        public int getMoreCount() {
            return instance.getMoreCount();
        }

        @Override
        public SongListened getMore(int index) {
            return instance.getMore(index);
        }

        public Builder setMore(int index, SongListened value) {
            copyOnWrite();
            ((ListenSongEvent) instance).setMore(index, value);
            return this;
        }

        public Builder setMore(int index, SongListened.Builder builderForValue) {
            copyOnWrite();
            ((ListenSongEvent) instance).setMore(index, builderForValue);
            return this;
        }

        public Builder addMore(SongListened value) {
            copyOnWrite();
            ((ListenSongEvent) instance).addMore(value);
            return this;
        }

        public Builder addMore(int index, SongListened value) {
            copyOnWrite();
            ((ListenSongEvent) instance).addMore(index, value);
            return this;
        }

        public Builder addMore(SongListened.Builder builderForValue) {
            copyOnWrite();
            ((ListenSongEvent) instance).addMore(builderForValue);
            return this;
        }

        public Builder addMore(int index, SongListened.Builder builderForValue) {
            copyOnWrite();
            ((ListenSongEvent) instance).addMore(index, builderForValue);
            return this;
        }

        public Builder addAllMore(Iterable<? extends SongListened> values) {
            copyOnWrite();
            ((ListenSongEvent) instance).addAllMore(values);
            return this;
        }

        public Builder clearMore() {
            copyOnWrite();
            ((ListenSongEvent) instance).clearMore();
            return this;
        }

        public Builder removeMore(int index) {
            copyOnWrite();
            ((ListenSongEvent) instance).removeMore(index);
            return this;
        }
    }
}
