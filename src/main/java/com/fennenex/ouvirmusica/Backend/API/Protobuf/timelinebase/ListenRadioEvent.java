package com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class ListenRadioEvent extends
        GeneratedMessageLite<
                ListenRadioEvent, ListenRadioEvent.Builder> implements
        ListenRadioEventOrBuilder {

    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public Event baseEvent_;

    public boolean hasBaseEvent() {
        return baseEvent_ != null;
    }

    public Event getBaseEvent() {
        return baseEvent_ == null ? Event.getDefaultInstance() : baseEvent_;
    }


    private void setBaseEvent(Event.Builder builderForValue) {
        baseEvent_ = builderForValue.build();
    }


    private void setBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        baseEvent_ = value;

    }

    private void mergeBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (baseEvent_ != null &&
                baseEvent_ != Event.getDefaultInstance()) {
            baseEvent_ = Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
        } else {
            baseEvent_ = value;
        }

    }

    private void clearBaseEvent() {
        baseEvent_ = null;

    }

    public static final int RADIOSONGLISTENED_FIELD_NUMBER = 2;
    public RadioSongListened radioSongListened_;

    public boolean hasRadioSongListened() {
        return radioSongListened_ != null;
    }

    public RadioSongListened getRadioSongListened() {
        return radioSongListened_ == null ? RadioSongListened.getDefaultInstance() : radioSongListened_;
    }


    private void setRadioSongListened(RadioSongListened.Builder builderForValue) {
        radioSongListened_ = builderForValue.build();
    }


    private void setRadioSongListened(RadioSongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        radioSongListened_ = value;

    }

    private void mergeRadioSongListened(RadioSongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (radioSongListened_ != null &&
                radioSongListened_ != RadioSongListened.getDefaultInstance()) {
            radioSongListened_ = RadioSongListened.newBuilder(radioSongListened_).mergeFrom(value).buildPartial();
        } else {
            radioSongListened_ = value;
        }

    }

    private void clearRadioSongListened() {
        radioSongListened_ = null;

    }

    public static final int MORE_FIELD_NUMBER = 3;
    public Internal.ProtobufList< RadioSongListened> more_ = GeneratedMessageLite.emptyProtobufList();

    @Override
    public List<RadioSongListened> getMoreList() {
        return more_;
    }

    public List<? extends RadioSongListenedOrBuilder>
            getMoreOrBuilderList() {
        return more_;
    }

    @Override
    public int getMoreCount() {
        return more_.size();
    }

    @Override
    public RadioSongListened getMore(int index) {
        return more_.get(index);
    }

    public RadioSongListenedOrBuilder getMoreOrBuilder(
            int index) {
        return more_.get(index);
    }

    private void ensureMoreIsMutable() {
        if (!more_.isModifiable()) {
            more_ =
                    GeneratedMessageLite.mutableCopy(more_);
        }
    }

    private void setMore(
            int index, RadioSongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreIsMutable();
        more_.set(index, value);
    }

    private void setMore(
            int index, RadioSongListened.Builder builderForValue) {
        ensureMoreIsMutable();
        more_.set(index, builderForValue.build());
    }

    private void addMore(RadioSongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreIsMutable();
        more_.add(value);
    }

    private void addMore(
            int index, RadioSongListened value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreIsMutable();
        more_.add(index, value);
    }

    private void addMore(
            RadioSongListened.Builder builderForValue) {
        ensureMoreIsMutable();
        more_.add(builderForValue.build());
    }

    private void addMore(
            int index, RadioSongListened.Builder builderForValue) {
        ensureMoreIsMutable();
        more_.add(index, builderForValue.build());
    }

    private void addAllMore(
            Iterable<? extends RadioSongListened> values) {
        ensureMoreIsMutable();
        AbstractMessageLite.addAll(
                values, more_);
    }

    private void clearMore() {
        more_ = emptyProtobufList();
    }

    private void removeMore(int index) {
        ensureMoreIsMutable();
        more_.remove(index);
    }

    public static ListenRadioEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListenRadioEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenRadioEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListenRadioEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenRadioEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListenRadioEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenRadioEvent parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListenRadioEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListenRadioEvent parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListenRadioEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListenRadioEvent parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListenRadioEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ListenRadioEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListenRadioEvent, Builder> implements
            ListenRadioEventOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasBaseEvent() {
            return instance.hasBaseEvent();
        }
        @Override
        public Event getBaseEvent() {
            return instance.getBaseEvent();
        }
        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            instance.setBaseEvent(value);
            return this;
        }
        public Builder setBaseEvent(
                Event.Builder builderForValue) {
            copyOnWrite();
            instance.setBaseEvent(builderForValue);
            return this;
        }
        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            instance.mergeBaseEvent(value);
            return this;
        }
        public Builder clearBaseEvent() {
            copyOnWrite();
            instance.clearBaseEvent();
            return this;
        }

        @Override
        public boolean hasRadioSongListened() {
            return instance.hasRadioSongListened();
        }
        @Override
        public RadioSongListened getRadioSongListened() {
            return instance.getRadioSongListened();
        }
        public Builder setRadioSongListened(RadioSongListened value) {
            copyOnWrite();
            instance.setRadioSongListened(value);
            return this;
        }
        public Builder setRadioSongListened(
                RadioSongListened.Builder builderForValue) {
            copyOnWrite();
            instance.setRadioSongListened(builderForValue);
            return this;
        }
        public Builder mergeRadioSongListened(RadioSongListened value) {
            copyOnWrite();
            instance.mergeRadioSongListened(value);
            return this;
        }
        public Builder clearRadioSongListened() {
            copyOnWrite();
            instance.clearRadioSongListened();
            return this;
        }

        @Override
        public List<RadioSongListened> getMoreList() {
            return Collections.unmodifiableList(
                    instance.getMoreList());
        }
        @Override
        public int getMoreCount() {
            return instance.getMoreCount();
        }
        @Override
        public RadioSongListened getMore(int index) {
            return instance.getMore(index);
        }
        public Builder setMore(
                int index, RadioSongListened value) {
            copyOnWrite();
            instance.setMore(index, value);
            return this;
        }
        public Builder setMore(
                int index, RadioSongListened.Builder builderForValue) {
            copyOnWrite();
            instance.setMore(index, builderForValue);
            return this;
        }
        public Builder addMore(RadioSongListened value) {
            copyOnWrite();
            instance.addMore(value);
            return this;
        }
        public Builder addMore(
                int index, RadioSongListened value) {
            copyOnWrite();
            instance.addMore(index, value);
            return this;
        }
        public Builder addMore(
                RadioSongListened.Builder builderForValue) {
            copyOnWrite();
            instance.addMore(builderForValue);
            return this;
        }
        public Builder addMore(
                int index, RadioSongListened.Builder builderForValue) {
            copyOnWrite();
            instance.addMore(index, builderForValue);
            return this;
        }
        public Builder addAllMore(
                Iterable<? extends RadioSongListened> values) {
            copyOnWrite();
            instance.addAllMore(values);
            return this;
        }
        public Builder clearMore() {
            copyOnWrite();
            instance.clearMore();
            return this;
        }
        public Builder removeMore(int index) {
            copyOnWrite();
            instance.removeMore(index);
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
                return new ListenRadioEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "baseEvent_",
                        "radioSongListened_",
                        "more_",
                        RadioSongListened.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t" +
                                "\u0002\t\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ListenRadioEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ListenRadioEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ListenRadioEvent>(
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


    public static final ListenRadioEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ListenRadioEvent();
        GeneratedMessageLite.registerDefaultInstance(
                ListenRadioEvent.class, DEFAULT_INSTANCE);
    }

    public static ListenRadioEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<ListenRadioEvent> PARSER;

    public static com.google.protobuf.Parser<ListenRadioEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
