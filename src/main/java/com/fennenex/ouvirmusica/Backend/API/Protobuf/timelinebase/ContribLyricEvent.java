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

public final  class ContribLyricEvent extends
        GeneratedMessageLite<
                ContribLyricEvent, ContribLyricEvent.Builder> implements
        ContribLyricEventOrBuilder {
    public ContribLyricEvent() {
        artistThumb_ = "";
        artistName_ = "";
        artistDNS_ = "";
        songName_ = "";
        songURL_ = "";
        moreFromArtist_ = emptyProtobufList();
    }
    public static final int BASEEVENT_FIELD_NUMBER = 1;
    public Event baseEvent_;
    /**
     * <code>Event baseEvent = 1;</code>
     * @return Whether the baseEvent field is set.
     */
    @Override
    public boolean hasBaseEvent() {
        return baseEvent_ != null;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     * @return The baseEvent.
     */
    @Override
    public Event getBaseEvent() {
        return baseEvent_ == null ? Event.getDefaultInstance() : baseEvent_;
    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void setBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        baseEvent_ = value;

    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void setBaseEvent(
            Event.Builder builderForValue) {
        baseEvent_ = builderForValue.build();

    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void mergeBaseEvent(Event value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (baseEvent_ != null &&
                baseEvent_ != Event.getDefaultInstance()) {
            baseEvent_ =
                    Event.newBuilder(baseEvent_).mergeFrom(value).buildPartial();
        } else {
            baseEvent_ = value;
        }

    }
    /**
     * <code>Event baseEvent = 1;</code>
     */
    private void clearBaseEvent() {  baseEvent_ = null;

    }

    public static final int ARTISTTHUMB_FIELD_NUMBER = 2;
    public String artistThumb_;
    /**
     * <code>string artistThumb = 2;</code>
     * @return The artistThumb.
     */
    @Override
    public String getArtistThumb() {
        return artistThumb_;
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @return The bytes for artistThumb.
     */
    @Override
    public ByteString
    getArtistThumbBytes() {
        return ByteString.copyFromUtf8(artistThumb_);
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @param value The artistThumb to set.
     */
    private void setArtistThumb(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        artistThumb_ = value;
    }
    /**
     * <code>string artistThumb = 2;</code>
     */
    private void clearArtistThumb() {

        artistThumb_ = getDefaultInstance().getArtistThumb();
    }
    /**
     * <code>string artistThumb = 2;</code>
     * @param value The bytes for artistThumb to set.
     */
    private void setArtistThumbBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        artistThumb_ = value.toStringUtf8();

    }

    public static final int ARTISTNAME_FIELD_NUMBER = 3;
    public String artistName_;
    /**
     * <code>string artistName = 3;</code>
     * @return The artistName.
     */
    @Override
    public String getArtistName() {
        return artistName_;
    }
    /**
     * <code>string artistName = 3;</code>
     * @return The bytes for artistName.
     */
    @Override
    public ByteString
    getArtistNameBytes() {
        return ByteString.copyFromUtf8(artistName_);
    }
    /**
     * <code>string artistName = 3;</code>
     * @param value The artistName to set.
     */
    private void setArtistName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        artistName_ = value;
    }
    /**
     * <code>string artistName = 3;</code>
     */
    private void clearArtistName() {

        artistName_ = getDefaultInstance().getArtistName();
    }
    /**
     * <code>string artistName = 3;</code>
     * @param value The bytes for artistName to set.
     */
    private void setArtistNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        artistName_ = value.toStringUtf8();

    }

    public static final int ARTISTDNS_FIELD_NUMBER = 4;
    public String artistDNS_;
    /**
     * <code>string artistDNS = 4;</code>
     * @return The artistDNS.
     */
    @Override
    public String getArtistDNS() {
        return artistDNS_;
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @return The bytes for artistDNS.
     */
    @Override
    public ByteString
    getArtistDNSBytes() {
        return ByteString.copyFromUtf8(artistDNS_);
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @param value The artistDNS to set.
     */
    private void setArtistDNS(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        artistDNS_ = value;
    }
    /**
     * <code>string artistDNS = 4;</code>
     */
    private void clearArtistDNS() {

        artistDNS_ = getDefaultInstance().getArtistDNS();
    }
    /**
     * <code>string artistDNS = 4;</code>
     * @param value The bytes for artistDNS to set.
     */
    private void setArtistDNSBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        artistDNS_ = value.toStringUtf8();

    }

    public static final int SONGNAME_FIELD_NUMBER = 5;
    public String songName_;
    /**
     * <code>string songName = 5;</code>
     * @return The songName.
     */
    @Override
    public String getSongName() {
        return songName_;
    }
    /**
     * <code>string songName = 5;</code>
     * @return The bytes for songName.
     */
    @Override
    public ByteString
    getSongNameBytes() {
        return ByteString.copyFromUtf8(songName_);
    }
    /**
     * <code>string songName = 5;</code>
     * @param value The songName to set.
     */
    private void setSongName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        songName_ = value;
    }
    /**
     * <code>string songName = 5;</code>
     */
    private void clearSongName() {

        songName_ = getDefaultInstance().getSongName();
    }
    /**
     * <code>string songName = 5;</code>
     * @param value The bytes for songName to set.
     */
    private void setSongNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        songName_ = value.toStringUtf8();

    }

    public static final int SONGURL_FIELD_NUMBER = 6;
    public String songURL_;
    /**
     * <code>string songURL = 6;</code>
     * @return The songURL.
     */
    @Override
    public String getSongURL() {
        return songURL_;
    }
    /**
     * <code>string songURL = 6;</code>
     * @return The bytes for songURL.
     */
    @Override
    public ByteString
    getSongURLBytes() {
        return ByteString.copyFromUtf8(songURL_);
    }
    /**
     * <code>string songURL = 6;</code>
     * @param value The songURL to set.
     */
    private void setSongURL(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        songURL_ = value;
    }
    /**
     * <code>string songURL = 6;</code>
     */
    private void clearSongURL() {

        songURL_ = getDefaultInstance().getSongURL();
    }
    /**
     * <code>string songURL = 6;</code>
     * @param value The bytes for songURL to set.
     */
    private void setSongURLBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        songURL_ = value.toStringUtf8();

    }

    public static final int MOREFROMARTIST_FIELD_NUMBER = 7;
    public Internal.ProtobufList<LyricFromArtist> moreFromArtist_;
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    @Override
    public List<LyricFromArtist> getMoreFromArtistList() {
        return moreFromArtist_;
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    public List<? extends LyricFromArtistOrBuilder>
    getMoreFromArtistOrBuilderList() {
        return moreFromArtist_;
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    @Override
    public int getMoreFromArtistCount() {
        return moreFromArtist_.size();
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    @Override
    public LyricFromArtist getMoreFromArtist(int index) {
        return moreFromArtist_.get(index);
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    public LyricFromArtistOrBuilder getMoreFromArtistOrBuilder(
            int index) {
        return moreFromArtist_.get(index);
    }
    private void ensureMoreFromArtistIsMutable() {
        if (!moreFromArtist_.isModifiable()) {
            moreFromArtist_ =
                    GeneratedMessageLite.mutableCopy(moreFromArtist_);
        }
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void setMoreFromArtist(
            int index, LyricFromArtist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.set(index, value);
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void setMoreFromArtist(
            int index, LyricFromArtist.Builder builderForValue) {
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void addMoreFromArtist(LyricFromArtist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.add(value);
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void addMoreFromArtist(
            int index, LyricFromArtist value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.add(index, value);
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void addMoreFromArtist(
            LyricFromArtist.Builder builderForValue) {
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.add(builderForValue.build());
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void addMoreFromArtist(
            int index, LyricFromArtist.Builder builderForValue) {
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void addAllMoreFromArtist(
            Iterable<? extends LyricFromArtist> values) {
        ensureMoreFromArtistIsMutable();
        AbstractMessageLite.addAll(
                values, moreFromArtist_);
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void clearMoreFromArtist() {
        moreFromArtist_ = emptyProtobufList();
    }
    /**
     * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
     */
    private void removeMoreFromArtist(int index) {
        ensureMoreFromArtistIsMutable();
        moreFromArtist_.remove(index);
    }

    public static ContribLyricEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ContribLyricEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContribLyricEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ContribLyricEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContribLyricEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ContribLyricEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContribLyricEvent parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ContribLyricEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContribLyricEvent parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ContribLyricEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContribLyricEvent parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ContribLyricEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ContribLyricEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ContribLyricEvent, Builder> implements
            ContribLyricEventOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>Event baseEvent = 1;</code>
         * @return Whether the baseEvent field is set.
         */
        @Override
        public boolean hasBaseEvent() {
            return instance.hasBaseEvent();
        }
        /**
         * <code>Event baseEvent = 1;</code>
         * @return The baseEvent.
         */
        @Override
        public Event getBaseEvent() {
            return instance.getBaseEvent();
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder setBaseEvent(Event value) {
            copyOnWrite();
            instance.setBaseEvent(value);
            return this;
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder setBaseEvent(
                Event.Builder builderForValue) {
            copyOnWrite();
            instance.setBaseEvent(builderForValue);
            return this;
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder mergeBaseEvent(Event value) {
            copyOnWrite();
            instance.mergeBaseEvent(value);
            return this;
        }
        /**
         * <code>Event baseEvent = 1;</code>
         */
        public Builder clearBaseEvent() {
            copyOnWrite();
            instance.clearBaseEvent();
            return this;
        }

        /**
         * <code>string artistThumb = 2;</code>
         * @return The artistThumb.
         */
        @Override
        public String getArtistThumb() {
            return instance.getArtistThumb();
        }
        /**
         * <code>string artistThumb = 2;</code>
         * @return The bytes for artistThumb.
         */
        @Override
        public ByteString
        getArtistThumbBytes() {
            return instance.getArtistThumbBytes();
        }
        /**
         * <code>string artistThumb = 2;</code>
         * @param value The artistThumb to set.
         */
        public Builder setArtistThumb(
                String value) {
            copyOnWrite();
            instance.setArtistThumb(value);
            return this;
        }
        /**
         * <code>string artistThumb = 2;</code>
         */
        public Builder clearArtistThumb() {
            copyOnWrite();
            instance.clearArtistThumb();
            return this;
        }
        /**
         * <code>string artistThumb = 2;</code>
         * @param value The bytes for artistThumb to set.
         */
        public Builder setArtistThumbBytes(
                ByteString value) {
            copyOnWrite();
            instance.setArtistThumbBytes(value);
            return this;
        }

        /**
         * <code>string artistName = 3;</code>
         * @return The artistName.
         */
        @Override
        public String getArtistName() {
            return instance.getArtistName();
        }
        /**
         * <code>string artistName = 3;</code>
         * @return The bytes for artistName.
         */
        @Override
        public ByteString
        getArtistNameBytes() {
            return instance.getArtistNameBytes();
        }
        /**
         * <code>string artistName = 3;</code>
         * @param value The artistName to set.
         */
        public Builder setArtistName(
                String value) {
            copyOnWrite();
            instance.setArtistName(value);
            return this;
        }
        /**
         * <code>string artistName = 3;</code>
         */
        public Builder clearArtistName() {
            copyOnWrite();
            instance.clearArtistName();
            return this;
        }
        /**
         * <code>string artistName = 3;</code>
         * @param value The bytes for artistName to set.
         */
        public Builder setArtistNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setArtistNameBytes(value);
            return this;
        }

        /**
         * <code>string artistDNS = 4;</code>
         * @return The artistDNS.
         */
        @Override
        public String getArtistDNS() {
            return instance.getArtistDNS();
        }
        /**
         * <code>string artistDNS = 4;</code>
         * @return The bytes for artistDNS.
         */
        @Override
        public ByteString
        getArtistDNSBytes() {
            return instance.getArtistDNSBytes();
        }
        /**
         * <code>string artistDNS = 4;</code>
         * @param value The artistDNS to set.
         */
        public Builder setArtistDNS(
                String value) {
            copyOnWrite();
            instance.setArtistDNS(value);
            return this;
        }
        /**
         * <code>string artistDNS = 4;</code>
         */
        public Builder clearArtistDNS() {
            copyOnWrite();
            instance.clearArtistDNS();
            return this;
        }
        /**
         * <code>string artistDNS = 4;</code>
         * @param value The bytes for artistDNS to set.
         */
        public Builder setArtistDNSBytes(
                ByteString value) {
            copyOnWrite();
            instance.setArtistDNSBytes(value);
            return this;
        }

        /**
         * <code>string songName = 5;</code>
         * @return The songName.
         */
        @Override
        public String getSongName() {
            return instance.getSongName();
        }
        /**
         * <code>string songName = 5;</code>
         * @return The bytes for songName.
         */
        @Override
        public ByteString
        getSongNameBytes() {
            return instance.getSongNameBytes();
        }
        /**
         * <code>string songName = 5;</code>
         * @param value The songName to set.
         */
        public Builder setSongName(
                String value) {
            copyOnWrite();
            instance.setSongName(value);
            return this;
        }
        /**
         * <code>string songName = 5;</code>
         */
        public Builder clearSongName() {
            copyOnWrite();
            instance.clearSongName();
            return this;
        }
        /**
         * <code>string songName = 5;</code>
         * @param value The bytes for songName to set.
         */
        public Builder setSongNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSongNameBytes(value);
            return this;
        }

        /**
         * <code>string songURL = 6;</code>
         * @return The songURL.
         */
        @Override
        public String getSongURL() {
            return instance.getSongURL();
        }
        /**
         * <code>string songURL = 6;</code>
         * @return The bytes for songURL.
         */
        @Override
        public ByteString
        getSongURLBytes() {
            return instance.getSongURLBytes();
        }
        /**
         * <code>string songURL = 6;</code>
         * @param value The songURL to set.
         */
        public Builder setSongURL(
                String value) {
            copyOnWrite();
            instance.setSongURL(value);
            return this;
        }
        /**
         * <code>string songURL = 6;</code>
         */
        public Builder clearSongURL() {
            copyOnWrite();
            instance.clearSongURL();
            return this;
        }
        /**
         * <code>string songURL = 6;</code>
         * @param value The bytes for songURL to set.
         */
        public Builder setSongURLBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSongURLBytes(value);
            return this;
        }

        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        @Override
        public List<LyricFromArtist> getMoreFromArtistList() {
            return Collections.unmodifiableList(
                    instance.getMoreFromArtistList());
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        @Override
        public int getMoreFromArtistCount() {
            return instance.getMoreFromArtistCount();
        }/**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        @Override
        public LyricFromArtist getMoreFromArtist(int index) {
            return instance.getMoreFromArtist(index);
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder setMoreFromArtist(
                int index, LyricFromArtist value) {
            copyOnWrite();
            instance.setMoreFromArtist(index, value);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder setMoreFromArtist(
                int index, LyricFromArtist.Builder builderForValue) {
            copyOnWrite();
            instance.setMoreFromArtist(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder addMoreFromArtist(LyricFromArtist value) {
            copyOnWrite();
            instance.addMoreFromArtist(value);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder addMoreFromArtist(
                int index, LyricFromArtist value) {
            copyOnWrite();
            instance.addMoreFromArtist(index, value);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder addMoreFromArtist(
                LyricFromArtist.Builder builderForValue) {
            copyOnWrite();
            instance.addMoreFromArtist(builderForValue);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder addMoreFromArtist(
                int index, LyricFromArtist.Builder builderForValue) {
            copyOnWrite();
            instance.addMoreFromArtist(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder addAllMoreFromArtist(
                Iterable<? extends LyricFromArtist> values) {
            copyOnWrite();
            instance.addAllMoreFromArtist(values);
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder clearMoreFromArtist() {
            copyOnWrite();
            instance.clearMoreFromArtist();
            return this;
        }
        /**
         * <code>repeated LyricFromArtist moreFromArtist = 7;</code>
         */
        public Builder removeMoreFromArtist(int index) {
            copyOnWrite();
            instance.removeMoreFromArtist(index);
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
                return new ContribLyricEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "baseEvent_",
                        "artistThumb_",
                        "artistName_",
                        "artistDNS_",
                        "songName_",
                        "songURL_",
                        "moreFromArtist_",
                        LyricFromArtist.class,
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\t\u0002\u0208"
                                + "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ContribLyricEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ContribLyricEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ContribLyricEvent>(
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


    public static final ContribLyricEvent DEFAULT_INSTANCE;
    static {
        ContribLyricEvent defaultInstance = new ContribLyricEvent();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ContribLyricEvent.class, defaultInstance);
    }

    public static ContribLyricEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ContribLyricEvent> PARSER;

    public static Parser<ContribLyricEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
