package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.WrappedEvent;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.timelinebase.WrappedEventOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class UserTimeline extends
        GeneratedMessageLite<
                UserTimeline, UserTimeline.Builder> implements
        UserTimelineOrBuilder {
    public UserTimeline() {
        timeline_ = emptyProtobufList();
    }
    public static final int TIMELINE_FIELD_NUMBER = 1;
    public Internal.ProtobufList<WrappedEvent> timeline_;
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    @Override
    public List<WrappedEvent> getTimelineList() {
        return timeline_;
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    public List<? extends WrappedEventOrBuilder>
    getTimelineOrBuilderList() {
        return timeline_;
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    @Override
    public int getTimelineCount() {
        return timeline_.size();
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    @Override
    public WrappedEvent getTimeline(int index) {
        return timeline_.get(index);
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    public WrappedEventOrBuilder getTimelineOrBuilder(
            int index) {
        return timeline_.get(index);
    }
    private void ensureTimelineIsMutable() {
        if (!timeline_.isModifiable()) {
            timeline_ =
                    GeneratedMessageLite.mutableCopy(timeline_);
        }
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void setTimeline(
            int index, WrappedEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTimelineIsMutable();
        timeline_.set(index, value);
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void setTimeline(
            int index, WrappedEvent.Builder builderForValue) {
        ensureTimelineIsMutable();
        timeline_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void addTimeline(WrappedEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTimelineIsMutable();
        timeline_.add(value);
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void addTimeline(
            int index, WrappedEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTimelineIsMutable();
        timeline_.add(index, value);
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void addTimeline(
            WrappedEvent.Builder builderForValue) {
        ensureTimelineIsMutable();
        timeline_.add(builderForValue.build());
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void addTimeline(
            int index, WrappedEvent.Builder builderForValue) {
        ensureTimelineIsMutable();
        timeline_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void addAllTimeline(
            Iterable<? extends WrappedEvent> values) {
        ensureTimelineIsMutable();
        AbstractMessageLite.addAll(
                values, timeline_);
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void clearTimeline() {
        timeline_ = emptyProtobufList();
    }
    /**
     * <code>repeated WrappedEvent timeline = 1;</code>
     */
    private void removeTimeline(int index) {
        ensureTimelineIsMutable();
        timeline_.remove(index);
    }

    public static UserTimeline parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserTimeline parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserTimeline parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserTimeline parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserTimeline parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UserTimeline parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserTimeline parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UserTimeline parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserTimeline parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserTimeline parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserTimeline parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UserTimeline parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserTimeline prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserTimeline, Builder> implements
            UserTimelineOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.user.UserTimeline.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        @Override
        public List<WrappedEvent> getTimelineList() {
            return Collections.unmodifiableList(
                    instance.getTimelineList());
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        @Override
        public int getTimelineCount() {
            return instance.getTimelineCount();
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        @Override
        public WrappedEvent getTimeline(int index) {
            return instance.getTimeline(index);
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder setTimeline(
                int index, WrappedEvent value) {
            copyOnWrite();
            instance.setTimeline(index, value);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder setTimeline(
                int index, WrappedEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setTimeline(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder addTimeline(WrappedEvent value) {
            copyOnWrite();
            instance.addTimeline(value);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder addTimeline(
                int index, WrappedEvent value) {
            copyOnWrite();
            instance.addTimeline(index, value);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder addTimeline(
                WrappedEvent.Builder builderForValue) {
            copyOnWrite();
            instance.addTimeline(builderForValue);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder addTimeline(
                int index, WrappedEvent.Builder builderForValue) {
            copyOnWrite();
            instance.addTimeline(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder addAllTimeline(
                Iterable<? extends WrappedEvent> values) {
            copyOnWrite();
            instance.addAllTimeline(values);
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder clearTimeline() {
            copyOnWrite();
            instance.clearTimeline();
            return this;
        }
        /**
         * <code>repeated WrappedEvent timeline = 1;</code>
         */
        public Builder removeTimeline(int index) {
            copyOnWrite();
            instance.removeTimeline(index);
            return this;
        }

    }
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserTimeline();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "timeline_",
                        WrappedEvent.class,
                };
                // Encoded field layout read by the protobuf runtime
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserTimeline> parser = PARSER;
                if (parser == null) {
                    synchronized (UserTimeline.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<UserTimeline>(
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


    public static final UserTimeline DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new UserTimeline();
        GeneratedMessageLite.registerDefaultInstance(
                UserTimeline.class, DEFAULT_INSTANCE);
    }

    public static UserTimeline getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<UserTimeline> PARSER;

    public static com.google.protobuf.Parser<UserTimeline> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
