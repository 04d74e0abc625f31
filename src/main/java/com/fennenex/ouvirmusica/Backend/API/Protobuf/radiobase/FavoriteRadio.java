package com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 *
 *
 * Protobuf type {@code FavoriteRadio}
 */
public final class FavoriteRadio extends
        GeneratedMessageLite<FavoriteRadio, FavoriteRadio.Builder> implements
        FavoriteRadioOrBuilder {
    public FavoriteRadio() {
        date_ = "";
    }

    public static final int AUDIOSOURCE_FIELD_NUMBER = 1;
    public AudioSource audioSource_;
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    public boolean hasAudioSource() {
        return audioSource_ != null;
    }
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    public AudioSource getAudioSource() {
        return audioSource_ == null ? AudioSource.getDefaultInstance() : audioSource_;
    }
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    private void setAudioSource(AudioSource value) {
        if (value == null) {
            throw new NullPointerException();
        }
        audioSource_ = value;
    }
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    private void setAudioSource(
            AudioSource.Builder builderForValue) {
        audioSource_ = builderForValue.build();
    }
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    private void mergeAudioSource(AudioSource value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (audioSource_ != null &&
                audioSource_ != AudioSource.getDefaultInstance()) {
            audioSource_ =
                    AudioSource.newBuilder(audioSource_).mergeFrom(value).buildPartial();
        } else {
            audioSource_ = value;
        }
    }
    /**
     * <code>.AudioSource audioSource = 1;</code>
     */
    private void clearAudioSource() {
        audioSource_ = null;
    }

    public static final int DATE_FIELD_NUMBER = 2;
    public String date_;
    /**
     * <code>string date = 2;</code>
     */
    public String getDate() {
        return date_;
    }
    /**
     * <code>string date = 2;</code>
     */
    public com.google.protobuf.ByteString
    getDateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(date_);
    }
    /**
     * <code>string date = 2;</code>
     */
    private void setDate(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        date_ = value;
    }
    /**
     * <code>string date = 2;</code>
     */
    private void clearDate() {

        date_ = getDefaultInstance().getDate();
    }
    /**
     * <code>string date = 2;</code>
     */
    private void setDateBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        date_ = value.toStringUtf8();
    }

    public static FavoriteRadio parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FavoriteRadio parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteRadio parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FavoriteRadio parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteRadio parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FavoriteRadio parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteRadio parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteRadio parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteRadio parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteRadio parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteRadio parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteRadio parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FavoriteRadio prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     *
     *
     * Protobuf type {@code FavoriteRadio}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FavoriteRadio, Builder> implements
            FavoriteRadioOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.AudioSource audioSource = 1;</code>
         */
        public boolean hasAudioSource() {
            return instance.hasAudioSource();
        }
        /**
         * <code>.AudioSource audioSource = 1;</code>
         */
        public AudioSource getAudioSource() {
            return instance.getAudioSource();
        }
        /**
         * <code>.AudioSource audioSource = 1;</code>
         */
        public Builder setAudioSource(AudioSource value) {
            copyOnWrite();
            instance.setAudioSource(value);
            return this;
        }
        /**
         * <code>.AudioSource audioSource = 1;</code>
         */
        public Builder setAudioSource(
                AudioSource.Builder builderForValue) {
            copyOnWrite();
            instance.setAudioSource(builderForValue);
            return this;
        }
        /**
         * <code>.AudioSource audioSource = 1;</code>
         */
        public Builder mergeAudioSource(AudioSource value) {
            copyOnWrite();
            instance.mergeAudioSource(value);
            return this;
        }
        /**
         * <code>.AudioSource audioSource = 1;</code>
         */
        public Builder clearAudioSource() {
            copyOnWrite();
            instance.clearAudioSource();
            return this;
        }

        /**
         * <code>string date = 2;</code>
         */
        public String getDate() {
            return instance.getDate();
        }
        /**
         * <code>string date = 2;</code>
         */
        public com.google.protobuf.ByteString
        getDateBytes() {
            return instance.getDateBytes();
        }
        /**
         * <code>string date = 2;</code>
         */
        public Builder setDate(
                String value) {
            copyOnWrite();
            instance.setDate(value);
            return this;
        }
        /**
         * <code>string date = 2;</code>
         */
        public Builder clearDate() {
            copyOnWrite();
            instance.clearDate();
            return this;
        }
        /**
         * <code>string date = 2;</code>
         */
        public Builder setDateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDateBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:FavoriteRadio)
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FavoriteRadio();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in schema order, read by the lite runtime to parse and serialize
                Object[] objects = new Object[] {"audioSource_", "date_"};
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FavoriteRadio> parser = PARSER;
                if (parser == null) {
                    synchronized (FavoriteRadio.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<FavoriteRadio>(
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


    // @@protoc_insertion_point(class_scope:FavoriteRadio)
    public static final FavoriteRadio DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FavoriteRadio();
        GeneratedMessageLite.registerDefaultInstance(
                FavoriteRadio.class, DEFAULT_INSTANCE);
    }

    public static FavoriteRadio getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<FavoriteRadio> PARSER;

    public static com.google.protobuf.Parser<FavoriteRadio> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
