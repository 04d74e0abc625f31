package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class MostPlayed extends
        GeneratedMessageLite<MostPlayed, MostPlayed.Builder> implements
        MostPlayedOrBuilder {
    public MostPlayed() {
        week_ = emptyProtobufList();
        month_ = emptyProtobufList();
        ever_ = emptyProtobufList();
    }

    public static final int WEEK_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Playlist> week_;

    @Override
    public List<Playlist> getWeekList() {
        return week_;
    }

    public List<? extends PlaylistOrBuilder> getWeekOrBuilderList() {
        return week_;
    }

    @Override
    public int getWeekCount() {
        return week_.size();
    }

    @Override
    public Playlist getWeek(int index) {
        return week_.get(index);
    }

    public PlaylistOrBuilder getWeekOrBuilder(int index) {
        return week_.get(index);
    }

    private void ensureWeekIsMutable() {
        if (!week_.isModifiable()) {
            week_ = GeneratedMessageLite.mutableCopy(week_);
        }
    }

    private void setWeek(int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureWeekIsMutable();
        week_.set(index, value);
    }

    private void setWeek(int index, Playlist.Builder builderForValue) {
        ensureWeekIsMutable();
        week_.set(index, builderForValue.build());
    }

    private void addWeek(Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureWeekIsMutable();
        week_.add(value);
    }

    private void addWeek(int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureWeekIsMutable();
        week_.add(index, value);
    }

    private void addWeek(Playlist.Builder builderForValue) {
        ensureWeekIsMutable();
        week_.add(builderForValue.build());
    }

    private void addWeek(int index, Playlist.Builder builderForValue) {
        ensureWeekIsMutable();
        week_.add(index, builderForValue.build());
    }

    private void addAllWeek(Iterable<? extends Playlist> values) {
        ensureWeekIsMutable();
        AbstractMessageLite.addAll(values, week_);
    }

    private void clearWeek() {
        week_ = emptyProtobufList();
    }

    private void removeWeek(int index) {
        ensureWeekIsMutable();
        week_.remove(index);
    }

    public static final int MONTH_FIELD_NUMBER = 2;
    public Internal.ProtobufList<Playlist> month_;

    @Override
    public List<Playlist> getMonthList() {
        return month_;
    }

    public List<? extends PlaylistOrBuilder> getMonthOrBuilderList() {
        return month_;
    }

    @Override
    public int getMonthCount() {
        return month_.size();
    }

    @Override
    public Playlist getMonth(int index) {
        return month_.get(index);
    }

    public PlaylistOrBuilder getMonthOrBuilder(int index) {
        return month_.get(index);
    }

    private void ensureMonthIsMutable() {
        if (!month_.isModifiable()) {
            month_ = GeneratedMessageLite.mutableCopy(month_);
        }
    }

    private void setMonth(int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMonthIsMutable();
        month_.set(index, value);
    }

    private void setMonth(int index, Playlist.Builder builderForValue) {
        ensureMonthIsMutable();
        month_.set(index, builderForValue.build());
    }

    private void addMonth(Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMonthIsMutable();
        month_.add(value);
    }

    private void addMonth(int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMonthIsMutable();
        month_.add(index, value);
    }

    private void addMonth(Playlist.Builder builderForValue) {
        ensureMonthIsMutable();
        month_.add(builderForValue.build());
    }

    private void addMonth(int index, Playlist.Builder builderForValue) {
        ensureMonthIsMutable();
        month_.add(index, builderForValue.build());
    }

    private void addAllMonth(Iterable<? extends Playlist> values) {
        ensureMonthIsMutable();
        AbstractMessageLite.addAll(values, month_);
    }

    private void clearMonth() {
        month_ = emptyProtobufList();
    }

    private void removeMonth(int index) {
        ensureMonthIsMutable();
        month_.remove(index);
    }

    public static final int EVER_FIELD_NUMBER = 3;
    public Internal.ProtobufList<Playlist> ever_;

    @Override
    public List<Playlist> getEverList() {
        return ever_;
    }

    public List<? extends PlaylistOrBuilder> getEverOrBuilderList() {
        return ever_;
    }

    @Override
    public int getEverCount() {
        return ever_.size();
    }

    @Override
    public Playlist getEver(int index) {
        return ever_.get(index);
    }

    public PlaylistOrBuilder getEverOrBuilder(int index) {
        return ever_.get(index);
    }

    private void ensureEverIsMutable() {
        if (!ever_.isModifiable()) {
            ever_ = GeneratedMessageLite.mutableCopy(ever_);
        }
    }

    private void setEver(int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEverIsMutable();
        ever_.set(index, value);
    }

    private void setEver(int index, Playlist.Builder builderForValue) {
        ensureEverIsMutable();
        ever_.set(index, builderForValue.build());
    }

    private void addEver(Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEverIsMutable();
        ever_.add(value);
    }

    private void addEver(int index, Playlist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEverIsMutable();
        ever_.add(index, value);
    }

    private void addEver(Playlist.Builder builderForValue) {
        ensureEverIsMutable();
        ever_.add(builderForValue.build());
    }

    private void addEver(int index, Playlist.Builder builderForValue) {
        ensureEverIsMutable();
        ever_.add(index, builderForValue.build());
    }

    private void addAllEver(Iterable<? extends Playlist> values) {
        ensureEverIsMutable();
        AbstractMessageLite.addAll(values, ever_);
    }

    private void clearEver() {
        ever_ = emptyProtobufList();
    }

    private void removeEver(int index) {
        ensureEverIsMutable();
        ever_.remove(index);
    }

    public static MostPlayed parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MostPlayed parseFrom(ByteBuffer data,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MostPlayed parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MostPlayed parseFrom(ByteString data,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MostPlayed parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MostPlayed parseFrom(byte[] data,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MostPlayed parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MostPlayed parseFrom(InputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static MostPlayed parseDelimitedFrom(
            InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MostPlayed parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static MostPlayed parseFrom(
            CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MostPlayed parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MostPlayed prototype) {
        return (Builder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<MostPlayed, Builder>
            implements MostPlayedOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<Playlist> getWeekList() {
            return Collections.unmodifiableList(instance.getWeekList());
        }

        @Override
        public int getWeekCount() {
            return instance.getWeekCount();
        }

        @Override
        public Playlist getWeek(int index) {
            return instance.getWeek(index);
        }

        public Builder setWeek(int index, Playlist value) {
            copyOnWrite();
            instance.setWeek(index, value);
            return this;
        }

        public Builder setWeek(int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.setWeek(index, builderForValue);
            return this;
        }

        public Builder addWeek(Playlist value) {
            copyOnWrite();
            instance.addWeek(value);
            return this;
        }

        public Builder addWeek(int index, Playlist value) {
            copyOnWrite();
            instance.addWeek(index, value);
            return this;
        }

        public Builder addWeek(Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addWeek(builderForValue);
            return this;
        }

        public Builder addWeek(int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addWeek(index, builderForValue);
            return this;
        }

        public Builder addAllWeek(Iterable<? extends Playlist> values) {
            copyOnWrite();
            instance.addAllWeek(values);
            return this;
        }

        public Builder clearWeek() {
            copyOnWrite();
            instance.clearWeek();
            return this;
        }

        public Builder removeWeek(int index) {
            copyOnWrite();
            instance.removeWeek(index);
            return this;
        }

        @Override
        public List<Playlist> getMonthList() {
            return Collections.unmodifiableList(instance.getMonthList());
        }

        @Override
        public int getMonthCount() {
            return instance.getMonthCount();
        }

        @Override
        public Playlist getMonth(int index) {
            return instance.getMonth(index);
        }

        public Builder setMonth(int index, Playlist value) {
            copyOnWrite();
            instance.setMonth(index, value);
            return this;
        }

        public Builder setMonth(int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.setMonth(index, builderForValue);
            return this;
        }

        public Builder addMonth(Playlist value) {
            copyOnWrite();
            instance.addMonth(value);
            return this;
        }

        public Builder addMonth(int index, Playlist value) {
            copyOnWrite();
            instance.addMonth(index, value);
            return this;
        }

        public Builder addMonth(Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addMonth(builderForValue);
            return this;
        }

        public Builder addMonth(int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addMonth(index, builderForValue);
            return this;
        }

        public Builder addAllMonth(Iterable<? extends Playlist> values) {
            copyOnWrite();
            instance.addAllMonth(values);
            return this;
        }

        public Builder clearMonth() {
            copyOnWrite();
            instance.clearMonth();
            return this;
        }

        public Builder removeMonth(int index) {
            copyOnWrite();
            instance.removeMonth(index);
            return this;
        }

        @Override
        public List<Playlist> getEverList() {
            return Collections.unmodifiableList(instance.getEverList());
        }

        @Override
        public int getEverCount() {
            return instance.getEverCount();
        }

        @Override
        public Playlist getEver(int index) {
            return instance.getEver(index);
        }

        public Builder setEver(int index, Playlist value) {
            copyOnWrite();
            instance.setEver(index, value);
            return this;
        }

        public Builder setEver(int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.setEver(index, builderForValue);
            return this;
        }

        public Builder addEver(Playlist value) {
            copyOnWrite();
            instance.addEver(value);
            return this;
        }

        public Builder addEver(int index, Playlist value) {
            copyOnWrite();
            instance.addEver(index, value);
            return this;
        }

        public Builder addEver(Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addEver(builderForValue);
            return this;
        }

        public Builder addEver(int index, Playlist.Builder builderForValue) {
            copyOnWrite();
            instance.addEver(index, builderForValue);
            return this;
        }

        public Builder addAllEver(Iterable<? extends Playlist> values) {
            copyOnWrite();
            instance.addAllEver(values);
            return this;
        }

        public Builder clearEver() {
            copyOnWrite();
            instance.clearEver();
            return this;
        }

        public Builder removeEver(int index) {
            copyOnWrite();
            instance.removeEver(index);
            return this;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MostPlayed();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names and message types for the three repeated Playlist fields
                Object[] objects = {"week_", Playlist.class,
                        "month_", Playlist.class,
                        "ever_", Playlist.class};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\u0003\0\u0001\u001b\u0002\u001b\u0003\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MostPlayed> parser = PARSER;
                if (parser == null) {
                    synchronized (MostPlayed.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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

    public static final MostPlayed DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MostPlayed();
        GeneratedMessageLite.registerDefaultInstance(
                MostPlayed.class, DEFAULT_INSTANCE);
    }

    public static MostPlayed getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<MostPlayed> PARSER;

    public static Parser<MostPlayed> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
