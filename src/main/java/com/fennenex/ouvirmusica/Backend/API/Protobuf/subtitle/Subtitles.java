package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.SubtitleOrBuilder;

import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Subtitles extends
        com.google.protobuf.GeneratedMessageLite<
                Subtitles, Subtitles.Builder> implements
        SubtitlesOrBuilder {
    public Subtitles() {
        translations_ = emptyProtobufList();
        pending_ = emptyProtobufList();
    }
    public static final int ORIGINAL_FIELD_NUMBER = 1;
    public Subtitle original_;
    /**
     * <code>Subtitle original = 1;</code>
     */
    @java.lang.Override
    public boolean hasOriginal() {
        return original_ != null;
    }
    /**
     * <code>Subtitle original = 1;</code>
     */
    @java.lang.Override
    public Subtitle getOriginal() {
        return original_ == null ? Subtitle.getDefaultInstance() : original_;
    }
    /**
     * <code>Subtitle original = 1;</code>
     */
    private void setOriginal(Subtitle value) {
        if (value == null) {
            throw null;
        }
        original_ = value;

    }
    /**
     * <code>Subtitle original = 1;</code>
     */
    private void setOriginal(
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        original_ = builderForValue.build();

    }
    /**
     * <code>Subtitle original = 1;</code>
     */
    private void mergeOriginal(Subtitle value) {
        if (value == null) {
            throw null;
        }
        if (original_ != null &&
                original_ != Subtitle.getDefaultInstance()) {
            original_ =
                    Subtitle.newBuilder(original_).mergeFrom(value).buildPartial();
        } else {
            original_ = value;
        }

    }
    /**
     * <code>Subtitle original = 1;</code>
     */
    private void clearOriginal() { original_ = null;

    }

    public static final int TRANSLATIONS_FIELD_NUMBER = 2;
    public Internal.ProtobufList<Subtitle> translations_;
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    @java.lang.Override
    public java.util.List<Subtitle> getTranslationsList() {
        return translations_;
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    public java.util.List<
            ? extends SubtitleOrBuilder>
    getTranslationsOrBuilderList() {
        return translations_;
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    @java.lang.Override
    public int getTranslationsCount() {
        return translations_.size();
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    @java.lang.Override
    public Subtitle getTranslations(int index) {
        return translations_.get(index);
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    public SubtitleOrBuilder getTranslationsOrBuilder(
            int index) {
        return translations_.get(index);
    }
    private void ensureTranslationsIsMutable() {
        if (!translations_.isModifiable()) {
            translations_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(translations_);
        }
    }

    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void setTranslations(
            int index, Subtitle value) {
        if (value == null) {
            throw null;
        }
        ensureTranslationsIsMutable();
        translations_.set(index, value);
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void setTranslations(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        ensureTranslationsIsMutable();
        translations_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void addTranslations(Subtitle value) {
        if (value == null) {
            throw null;
        }
        ensureTranslationsIsMutable();
        translations_.add(value);
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void addTranslations(
            int index, Subtitle value) {
        if (value == null) {
            throw null;
        }
        ensureTranslationsIsMutable();
        translations_.add(index, value);
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void addTranslations(
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        ensureTranslationsIsMutable();
        translations_.add(builderForValue.build());
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void addTranslations(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        ensureTranslationsIsMutable();
        translations_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void addAllTranslations(
            Iterable<? extends Subtitle> values) {
        ensureTranslationsIsMutable();
        AbstractMessageLite.addAll(
                values, translations_);
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void clearTranslations() {
        translations_ = emptyProtobufList();
    }
    /**
     * <code>repeated Subtitle translations = 2;</code>
     */
    private void removeTranslations(int index) {
        ensureTranslationsIsMutable();
        translations_.remove(index);
    }

    public static final int PENDING_FIELD_NUMBER = 3;
    public Internal.ProtobufList<Subtitle> pending_;
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    @java.lang.Override
    public java.util.List<Subtitle> getPendingList() {
        return pending_;
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    public java.util.List<
            ? extends SubtitleOrBuilder>
    getPendingOrBuilderList() {
        return pending_;
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    @java.lang.Override
    public int getPendingCount() {
        return pending_.size();
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    @java.lang.Override
    public Subtitle getPending(int index) {
        return pending_.get(index);
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    public SubtitleOrBuilder getPendingOrBuilder(
            int index) {
        return pending_.get(index);
    }
    private void ensurePendingIsMutable() {
        if (!pending_.isModifiable()) {
            pending_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(pending_);
        }
    }

    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void setPending(
            int index, Subtitle value) {
        if (value == null) {
            throw null;
        }
        ensurePendingIsMutable();
        pending_.set(index, value);
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void setPending(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        ensurePendingIsMutable();
        pending_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void addPending(Subtitle value) {
        if (value == null) {
            throw null;
        }
        ensurePendingIsMutable();
        pending_.add(value);
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void addPending(
            int index, Subtitle value) {
        if (value == null) {
            throw null;
        }
        ensurePendingIsMutable();
        pending_.add(index, value);
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void addPending(
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        ensurePendingIsMutable();
        pending_.add(builderForValue.build());
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void addPending(
            int index,
            com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
        ensurePendingIsMutable();
        pending_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void addAllPending(
            Iterable<? extends Subtitle> values) {
        ensurePendingIsMutable();
        AbstractMessageLite.addAll(
                values, pending_);
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void clearPending() {
        pending_ = emptyProtobufList();
    }
    /**
     * <code>repeated Subtitle pending = 3;</code>
     */
    private void removePending(int index) {
        ensurePendingIsMutable();
        pending_.remove(index);
    }

    public static Subtitles parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Subtitles parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Subtitles parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Subtitles parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Subtitles parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Subtitles parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Subtitles parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Subtitles parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Subtitles parseFrom(
            CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Subtitles parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Subtitles parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }
    public static Subtitles parseFrom(ByteBuffer buf, ExtensionRegistryLite er)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, er);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Subtitles prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Subtitles}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Subtitles, Builder> implements
            SubtitlesOrBuilder {
        // Construct using Subtitles.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>Subtitle original = 1;</code>
         */
        @java.lang.Override
        public boolean hasOriginal() {
            return instance.hasOriginal();
        }
        /**
         * <code>Subtitle original = 1;</code>
         */
        @java.lang.Override
        public Subtitle getOriginal() {
            return instance.getOriginal();
        }
        /**
         * <code>Subtitle original = 1;</code>
         */
        public Builder setOriginal(Subtitle value) {
            copyOnWrite();
            instance.setOriginal(value);
            return this;
        }
        /**
         * <code>Subtitle original = 1;</code>
         */
        public Builder setOriginal(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.setOriginal(builderForValue);
            return this;
        }
        /**
         * <code>Subtitle original = 1;</code>
         */
        public Builder mergeOriginal(Subtitle value) {
            copyOnWrite();
            instance.mergeOriginal(value);
            return this;
        }
        /**
         * <code>Subtitle original = 1;</code>
         */
        public Builder clearOriginal() {
            copyOnWrite();
            instance.clearOriginal();
            return this;
        }

        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        @java.lang.Override
        public java.util.List<Subtitle> getTranslationsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getTranslationsList());
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        @java.lang.Override
        public int getTranslationsCount() {
            return instance.getTranslationsCount();
        }/**
         * <code>repeated Subtitle translations = 2;</code>
         */
        @java.lang.Override
        public Subtitle getTranslations(int index) {
            return instance.getTranslations(index);
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder setTranslations(
                int index, Subtitle value) {
            copyOnWrite();
            instance.setTranslations(index, value);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder setTranslations(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.setTranslations(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder addTranslations(Subtitle value) {
            copyOnWrite();
            instance.addTranslations(value);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder addTranslations(
                int index, Subtitle value) {
            copyOnWrite();
            instance.addTranslations(index, value);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder addTranslations(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.addTranslations(builderForValue);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder addTranslations(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.addTranslations(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder addAllTranslations(
                Iterable<? extends Subtitle> values) {
            copyOnWrite();
            instance.addAllTranslations(values);
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder clearTranslations() {
            copyOnWrite();
            instance.clearTranslations();
            return this;
        }
        /**
         * <code>repeated Subtitle translations = 2;</code>
         */
        public Builder removeTranslations(int index) {
            copyOnWrite();
            instance.removeTranslations(index);
            return this;
        }

        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        @java.lang.Override
        public java.util.List<Subtitle> getPendingList() {
            return java.util.Collections.unmodifiableList(
                    instance.getPendingList());
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        @java.lang.Override
        public int getPendingCount() {
            return instance.getPendingCount();
        }/**
         * <code>repeated Subtitle pending = 3;</code>
         */
        @java.lang.Override
        public Subtitle getPending(int index) {
            return instance.getPending(index);
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder setPending(
                int index, Subtitle value) {
            copyOnWrite();
            instance.setPending(index, value);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder setPending(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.setPending(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder addPending(Subtitle value) {
            copyOnWrite();
            instance.addPending(value);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder addPending(
                int index, Subtitle value) {
            copyOnWrite();
            instance.addPending(index, value);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder addPending(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.addPending(builderForValue);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder addPending(
                int index,
                com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.Builder builderForValue) {
            copyOnWrite();
            instance.addPending(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder addAllPending(
                Iterable<? extends Subtitle> values) {
            copyOnWrite();
            instance.addAllPending(values);
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder clearPending() {
            copyOnWrite();
            instance.clearPending();
            return this;
        }
        /**
         * <code>repeated Subtitle pending = 3;</code>
         */
        public Builder removePending(int index) {
            copyOnWrite();
            instance.removePending(index);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Subtitles();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "original_",
                        "translations_",
                        Subtitle.class,
                        "pending_",
                        Subtitle.class,
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\t\u0002" +
                                "\u001b\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Subtitles> parser = PARSER;
                if (parser == null) {
                    synchronized (Subtitles.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Subtitles>(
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


    public static final Subtitles DEFAULT_INSTANCE;
    static {
        Subtitles defaultInstance = new Subtitles();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Subtitles.class, defaultInstance);
    }

    public static Subtitles getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Subtitles> PARSER;

    public static Parser<Subtitles> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
