package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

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

/**
 * Protobuf type {@code FAQEntry}
 */
public  final class FAQEntry extends
        GeneratedMessageLite<
                FAQEntry, FAQEntry.Builder> implements
        FAQEntryOrBuilder {
    public FAQEntry() {
        entryTitle_ = "";
        answer_ = "";
        subEntries_ = emptyProtobufList();
    }
    public static final int ENTRYTITLE_FIELD_NUMBER = 1;
    public String entryTitle_;
    /**
     * <code>string entryTitle = 1;</code>
     * @return The entryTitle.
     */
    @Override
    public String getEntryTitle() {
        return entryTitle_;
    }
    /**
     * <code>string entryTitle = 1;</code>
     * @return The bytes for entryTitle.
     */
    @Override
    public ByteString
    getEntryTitleBytes() {
        return ByteString.copyFromUtf8(entryTitle_);
    }
    /**
     * <code>string entryTitle = 1;</code>
     * @param value The entryTitle to set.
     */
    private void setEntryTitle(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        entryTitle_ = value;
    }
    /**
     * <code>string entryTitle = 1;</code>
     */
    private void clearEntryTitle() {

        entryTitle_ = getDefaultInstance().getEntryTitle();
    }
    /**
     * <code>string entryTitle = 1;</code>
     * @param value The bytes for entryTitle to set.
     */
    private void setEntryTitleBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        entryTitle_ = value.toStringUtf8();
    }

    public static final int ANSWER_FIELD_NUMBER = 2;
    public String answer_;
    /**
     * <code>string answer = 2;</code>
     * @return The answer.
     */
    @Override
    public String getAnswer() {
        return answer_;
    }
    /**
     * <code>string answer = 2;</code>
     * @return The bytes for answer.
     */
    @Override
    public ByteString
    getAnswerBytes() {
        return ByteString.copyFromUtf8(answer_);
    }
    /**
     * <code>string answer = 2;</code>
     * @param value The answer to set.
     */
    private void setAnswer(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        answer_ = value;
    }
    /**
     * <code>string answer = 2;</code>
     */
    private void clearAnswer() {

        answer_ = getDefaultInstance().getAnswer();
    }
    /**
     * <code>string answer = 2;</code>
     * @param value The bytes for answer to set.
     */
    private void setAnswerBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        answer_ = value.toStringUtf8();
    }

    public static final int SUBENTRIES_FIELD_NUMBER = 3;
    public Internal.ProtobufList<FAQEntry> subEntries_;
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    @Override
    public List<FAQEntry> getSubEntriesList() {
        return subEntries_;
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    public List<? extends FAQEntryOrBuilder>
    getSubEntriesOrBuilderList() {
        return subEntries_;
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    @Override
    public int getSubEntriesCount() {
        return subEntries_.size();
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    @Override
    public FAQEntry getSubEntries(int index) {
        return subEntries_.get(index);
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    public FAQEntryOrBuilder getSubEntriesOrBuilder(
            int index) {
        return subEntries_.get(index);
    }
    private void ensureSubEntriesIsMutable() {
        if (!subEntries_.isModifiable()) {
            subEntries_ =
                    mutableCopy(subEntries_);
        }
    }

    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void setSubEntries(
            int index, FAQEntry value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSubEntriesIsMutable();
        subEntries_.set(index, value);
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void setSubEntries(
            int index, FAQEntry.Builder builderForValue) {
        ensureSubEntriesIsMutable();
        subEntries_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void addSubEntries(FAQEntry value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSubEntriesIsMutable();
        subEntries_.add(value);
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void addSubEntries(
            int index, FAQEntry value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSubEntriesIsMutable();
        subEntries_.add(index, value);
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void addSubEntries(
            FAQEntry.Builder builderForValue) {
        ensureSubEntriesIsMutable();
        subEntries_.add(builderForValue.build());
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void addSubEntries(
            int index, FAQEntry.Builder builderForValue) {
        ensureSubEntriesIsMutable();
        subEntries_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void addAllSubEntries(
            Iterable<? extends FAQEntry> values) {
        ensureSubEntriesIsMutable();
        AbstractMessageLite.addAll(
                values, subEntries_);
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void clearSubEntries() {
        subEntries_ = emptyProtobufList();
    }
    /**
     * <code>repeated FAQEntry subEntries = 3;</code>
     */
    private void removeSubEntries(int index) {
        ensureSubEntriesIsMutable();
        subEntries_.remove(index);
    }

    public static FAQEntry parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FAQEntry parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FAQEntry parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FAQEntry parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FAQEntry parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FAQEntry parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FAQEntry parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FAQEntry parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FAQEntry parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FAQEntry parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FAQEntry parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FAQEntry parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FAQEntry prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FAQEntry}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FAQEntry, Builder> implements
            FAQEntryOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.FAQEntry.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string entryTitle = 1;</code>
         * @return The entryTitle.
         */
        @Override
        public String getEntryTitle() {
            return instance.getEntryTitle();
        }
        /**
         * <code>string entryTitle = 1;</code>
         * @return The bytes for entryTitle.
         */
        @Override
        public ByteString
        getEntryTitleBytes() {
            return instance.getEntryTitleBytes();
        }
        /**
         * <code>string entryTitle = 1;</code>
         * @param value The entryTitle to set.
         * @return This builder for chaining.
         */
        public Builder setEntryTitle(
                String value) {
            copyOnWrite();
            instance.setEntryTitle(value);
            return this;
        }
        /**
         * <code>string entryTitle = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearEntryTitle() {
            copyOnWrite();
            instance.clearEntryTitle();
            return this;
        }
        /**
         * <code>string entryTitle = 1;</code>
         * @param value The bytes for entryTitle to set.
         * @return This builder for chaining.
         */
        public Builder setEntryTitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEntryTitleBytes(value);
            return this;
        }

        /**
         * <code>string answer = 2;</code>
         * @return The answer.
         */
        @Override
        public String getAnswer() {
            return instance.getAnswer();
        }
        /**
         * <code>string answer = 2;</code>
         * @return The bytes for answer.
         */
        @Override
        public ByteString
        getAnswerBytes() {
            return instance.getAnswerBytes();
        }
        /**
         * <code>string answer = 2;</code>
         * @param value The answer to set.
         * @return This builder for chaining.
         */
        public Builder setAnswer(
                String value) {
            copyOnWrite();
            instance.setAnswer(value);
            return this;
        }
        /**
         * <code>string answer = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAnswer() {
            copyOnWrite();
            instance.clearAnswer();
            return this;
        }
        /**
         * <code>string answer = 2;</code>
         * @param value The bytes for answer to set.
         * @return This builder for chaining.
         */
        public Builder setAnswerBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAnswerBytes(value);
            return this;
        }

        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        @Override
        public List<FAQEntry> getSubEntriesList() {
            return Collections.unmodifiableList(
                    instance.getSubEntriesList());
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        @Override
        public int getSubEntriesCount() {
            return instance.getSubEntriesCount();
        }/**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        @Override
        public FAQEntry getSubEntries(int index) {
            return instance.getSubEntries(index);
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder setSubEntries(
                int index, FAQEntry value) {
            copyOnWrite();
            instance.setSubEntries(index, value);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder setSubEntries(
                int index, FAQEntry.Builder builderForValue) {
            copyOnWrite();
            instance.setSubEntries(index,
                    builderForValue);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder addSubEntries(FAQEntry value) {
            copyOnWrite();
            instance.addSubEntries(value);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder addSubEntries(
                int index, FAQEntry value) {
            copyOnWrite();
            instance.addSubEntries(index, value);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder addSubEntries(
                FAQEntry.Builder builderForValue) {
            copyOnWrite();
            instance.addSubEntries(builderForValue);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder addSubEntries(
                int index, FAQEntry.Builder builderForValue) {
            copyOnWrite();
            instance.addSubEntries(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder addAllSubEntries(
                Iterable<? extends FAQEntry> values) {
            copyOnWrite();
            instance.addAllSubEntries(values);
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder clearSubEntries() {
            copyOnWrite();
            instance.clearSubEntries();
            return this;
        }
        /**
         * <code>repeated FAQEntry subEntries = 3;</code>
         */
        public Builder removeSubEntries(int index) {
            copyOnWrite();
            instance.removeSubEntries(index);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FAQEntry();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "entryTitle_",
                        "answer_",
                        "subEntries_",
                        FAQEntry.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FAQEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (FAQEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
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


    public static final FAQEntry DEFAULT_INSTANCE;
    static {
        FAQEntry defaultInstance = new FAQEntry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FAQEntry.class, defaultInstance);
    }

    public static FAQEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<FAQEntry> PARSER;

    public static Parser<FAQEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
