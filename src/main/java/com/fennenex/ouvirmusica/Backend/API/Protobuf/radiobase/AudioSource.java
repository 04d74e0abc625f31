package com.fennenex.ouvirmusica.Backend.API.Protobuf.radiobase;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AudioSource extends
        GeneratedMessageLite<AudioSource, AudioSource.Builder> implements
        AudioSourceOrBuilder {
    public AudioSource() {
        name_ = "";
        logoURL_ = "";
        city_ = "";
        state_ = "";
        streamingURL_ = "";
    }

    public static final int RADIOID_FIELD_NUMBER = 1;
    public int radioID_;
    public int getRadioID() {
        return radioID_;
    }
    private void setRadioID(int value) {

        radioID_ = value;
    }
    private void clearRadioID() {

        radioID_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    public String name_;
    /**
     * <code>string name = 2;</code>
     */
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 2;</code>
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     */
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int LOGOURL_FIELD_NUMBER = 3;
    public String logoURL_;
    /**
     * <code>string logoURL = 3;</code>
     */
    public String getLogoURL() {
        return logoURL_;
    }
    /**
     * <code>string logoURL = 3;</code>
     */
    public com.google.protobuf.ByteString
    getLogoURLBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoURL_);
    }
    /**
     * <code>string logoURL = 3;</code>
     */
    private void setLogoURL(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        logoURL_ = value;
    }
    /**
     * <code>string logoURL = 3;</code>
     */
    private void clearLogoURL() {

        logoURL_ = getDefaultInstance().getLogoURL();
    }
    /**
     * <code>string logoURL = 3;</code>
     */
    private void setLogoURLBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        logoURL_ = value.toStringUtf8();
    }

    public static final int CITY_FIELD_NUMBER = 4;
    public String city_;
    /**
     * <code>string city = 4;</code>
     */
    public String getCity() {
        return city_;
    }
    /**
     * <code>string city = 4;</code>
     */
    public com.google.protobuf.ByteString
    getCityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    /**
     * <code>string city = 4;</code>
     */
    private void setCity(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        city_ = value;
    }
    /**
     * <code>string city = 4;</code>
     */
    private void clearCity() {

        city_ = getDefaultInstance().getCity();
    }
    /**
     * <code>string city = 4;</code>
     */
    private void setCityBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        city_ = value.toStringUtf8();
    }

    public static final int STATE_FIELD_NUMBER = 5;
    public String state_;
    /**
     * <code>string state = 5;</code>
     */
    public String getState() {
        return state_;
    }
    /**
     * <code>string state = 5;</code>
     */
    public com.google.protobuf.ByteString
    getStateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(state_);
    }
    /**
     * <code>string state = 5;</code>
     */
    private void setState(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        state_ = value;
    }
    /**
     * <code>string state = 5;</code>
     */
    private void clearState() {

        state_ = getDefaultInstance().getState();
    }
    /**
     * <code>string state = 5;</code>
     */
    private void setStateBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        state_ = value.toStringUtf8();
    }

    public static final int STREAMINGURL_FIELD_NUMBER = 6;
    public String streamingURL_;
    /**
     * <code>string streamingURL = 6;</code>
     */
    public String getStreamingURL() {
        return streamingURL_;
    }
    /**
     * <code>string streamingURL = 6;</code>
     */
    public com.google.protobuf.ByteString
    getStreamingURLBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(streamingURL_);
    }
    /**
     * <code>string streamingURL = 6;</code>
     */
    private void setStreamingURL(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        streamingURL_ = value;
    }
    /**
     * <code>string streamingURL = 6;</code>
     */
    private void clearStreamingURL() {

        streamingURL_ = getDefaultInstance().getStreamingURL();
    }
    /**
     * <code>string streamingURL = 6;</code>
     */
    private void setStreamingURLBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        streamingURL_ = value.toStringUtf8();
    }

    public static AudioSource parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AudioSource parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AudioSource parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AudioSource parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AudioSource parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AudioSource parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AudioSource parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AudioSource parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AudioSource parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AudioSource parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AudioSource parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AudioSource parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AudioSource prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     *
     *
     * Protobuf type {@code AudioSource}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AudioSource, Builder> implements
            AudioSourceOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        public int getRadioID() {
            return instance.getRadioID();
        }
        public Builder setRadioID(int value) {
            copyOnWrite();
            instance.setRadioID(value);
            return this;
        }
        public Builder clearRadioID() {
            copyOnWrite();
            instance.clearRadioID();
            return this;
        }

        /**
         * <code>string name = 2;</code>
         */
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 2;</code>
         */
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 2;</code>
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 2;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 2;</code>
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string logoURL = 3;</code>
         */
        public String getLogoURL() {
            return instance.getLogoURL();
        }
        /**
         * <code>string logoURL = 3;</code>
         */
        public com.google.protobuf.ByteString
        getLogoURLBytes() {
            return instance.getLogoURLBytes();
        }
        /**
         * <code>string logoURL = 3;</code>
         */
        public Builder setLogoURL(
                String value) {
            copyOnWrite();
            instance.setLogoURL(value);
            return this;
        }
        /**
         * <code>string logoURL = 3;</code>
         */
        public Builder clearLogoURL() {
            copyOnWrite();
            instance.clearLogoURL();
            return this;
        }
        /**
         * <code>string logoURL = 3;</code>
         */
        public Builder setLogoURLBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLogoURLBytes(value);
            return this;
        }

        /**
         * <code>string city = 4;</code>
         */
        public String getCity() {
            return instance.getCity();
        }
        /**
         * <code>string city = 4;</code>
         */
        public com.google.protobuf.ByteString
        getCityBytes() {
            return instance.getCityBytes();
        }
        /**
         * <code>string city = 4;</code>
         */
        public Builder setCity(
                String value) {
            copyOnWrite();
            instance.setCity(value);
            return this;
        }
        /**
         * <code>string city = 4;</code>
         */
        public Builder clearCity() {
            copyOnWrite();
            instance.clearCity();
            return this;
        }
        /**
         * <code>string city = 4;</code>
         */
        public Builder setCityBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCityBytes(value);
            return this;
        }

        /**
         * <code>string state = 5;</code>
         */
        public String getState() {
            return instance.getState();
        }
        /**
         * <code>string state = 5;</code>
         */
        public com.google.protobuf.ByteString
        getStateBytes() {
            return instance.getStateBytes();
        }
        /**
         * <code>string state = 5;</code>
         */
        public Builder setState(
                String value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }
        /**
         * <code>string state = 5;</code>
         */
        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }
        /**
         * <code>string state = 5;</code>
         */
        public Builder setStateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setStateBytes(value);
            return this;
        }

        /**
         * <code>string streamingURL = 6;</code>
         */
        public String getStreamingURL() {
            return instance.getStreamingURL();
        }
        /**
         * <code>string streamingURL = 6;</code>
         */
        public com.google.protobuf.ByteString
        getStreamingURLBytes() {
            return instance.getStreamingURLBytes();
        }
        /**
         * <code>string streamingURL = 6;</code>
         */
        public Builder setStreamingURL(
                String value) {
            copyOnWrite();
            instance.setStreamingURL(value);
            return this;
        }
        /**
         * <code>string streamingURL = 6;</code>
         */
        public Builder clearStreamingURL() {
            copyOnWrite();
            instance.clearStreamingURL();
            return this;
        }
        /**
         * <code>string streamingURL = 6;</code>
         */
        public Builder setStreamingURLBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setStreamingURLBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:AudioSource)
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AudioSource();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in schema order, read by the lite runtime to parse and serialize
                Object[] objects = new Object[] {
                        "radioID_", "name_", "logoURL_", "city_", "state_", "streamingURL_"};
                String info =
                        "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u000b\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AudioSource> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioSource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<AudioSource>(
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


    // @@protoc_insertion_point(class_scope:AudioSource)
    public static final AudioSource DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AudioSource();
        GeneratedMessageLite.registerDefaultInstance(
                AudioSource.class, DEFAULT_INSTANCE);
    }

    public static AudioSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<AudioSource> PARSER;

    public static com.google.protobuf.Parser<AudioSource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
