package com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Subtitle}
 */
public final class Subtitle extends
        GeneratedMessageLite<Subtitle,
                Subtitle.Builder> implements
        SubtitleOrBuilder {
    private Subtitle() {
        videoID_ = "";
        lang_ = "";
        userName_ = "";
        sentAt_ = "";
        status_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    public int id_;
    /**
     * <code>uint32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
        return id_;
    }
    private void setId(int value) {
        id_ = value;
    }
    private void clearId() {
        id_ = 0;
    }

    public static final int SONGID_FIELD_NUMBER = 2;
    public int songID_;
    /**
     * <code>uint32 songID = 2;</code>
     * @return The songID.
     */
    @Override
    public int getSongID() {
        return songID_;
    }
    private void setSongID(int value) {
        songID_ = value;
    }
    private void clearSongID() {
        songID_ = 0;
    }

    public static final int VIDEOID_FIELD_NUMBER = 3;
    public String videoID_;
    /**
     * <code>string videoID = 3;</code>
     * @return The videoID.
     */
    @Override
    public String getVideoID() {
        return videoID_;
    }

    /**
     * <code>string videoID = 3;</code>
     * @return The bytes for videoID.
     */
    @Override
    public ByteString
            getVideoIDBytes() {
        return ByteString.copyFromUtf8(videoID_);
    }
    private void setVideoID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        videoID_ = value;
    }
    private void clearVideoID() {
        videoID_ = getDefaultInstance().getVideoID();
    }
    private void setVideoIDBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        videoID_ = value.toStringUtf8();
    }

    public static final int SUBTITLE_FIELD_NUMBER = 4;
    public Text subtitle_;
    /**
     * <code>Text subtitle = 4;</code>
     * @return Whether the subtitle field is set.
     */
    @Override
    public boolean hasSubtitle() {
        return subtitle_ != null;
    }
    /**
     * <code>Text subtitle = 4;</code>
     * @return The subtitle.
     */
    @Override
    public Text getSubtitle() {
        return subtitle_ == null ? Text.getDefaultInstance() : subtitle_;
    }
    private void setSubtitle(Text value) {
        if (value == null) {
            throw new NullPointerException();
        }
        subtitle_ = value;

    }
    private void setSubtitle(
            Text.Builder builderForValue) {
        subtitle_ = builderForValue.build();
    }
    private void mergeSubtitle(Text value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (subtitle_ != null &&
                subtitle_ != Text.getDefaultInstance()) {
            subtitle_ =
                    Text.newBuilder(subtitle_).mergeFrom(value).buildPartial();
        } else {
            subtitle_ = value;
        }

    }
    private void clearSubtitle() {
        subtitle_ = null;
    }

    public static final int LANG_FIELD_NUMBER = 5;
    public String lang_;
    /**
     * <code>string lang = 5;</code>
     * @return The lang.
     */
    @Override
    public String getLang() {
        return lang_;
    }

    /**
     * <code>string lang = 5;</code>
     * @return The bytes for lang.
     */
    @Override
    public ByteString
            getLangBytes() {
        return ByteString.copyFromUtf8(lang_);
    }
    private void setLang(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        lang_ = value;
    }
    private void clearLang() {
        lang_ = getDefaultInstance().getLang();
    }
    private void setLangBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        lang_ = value.toStringUtf8();
    }

    public static final int USERID_FIELD_NUMBER = 6;
    public int userID_;
    /**
     * <code>uint32 userID = 6;</code>
     * @return The userID.
     */
    @Override
    public int getUserID() {
        return userID_;
    }
    private void setUserID(int value) {
        userID_ = value;
    }
    private void clearUserID() {
        userID_ = 0;
    }

    public static final int USERNAME_FIELD_NUMBER = 7;
    public String userName_;
    /**
     * <code>string userName = 7;</code>
     * @return The userName.
     */
    @Override
    public String getUserName() {
        return userName_;
    }

    /**
     * <code>string userName = 7;</code>
     * @return The bytes for userName.
     */
    @Override
    public ByteString
            getUserNameBytes() {
        return ByteString.copyFromUtf8(userName_);
    }
    private void setUserName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userName_ = value;
    }
    private void clearUserName() {
        userName_ = getDefaultInstance().getUserName();
    }
    private void setUserNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        userName_ = value.toStringUtf8();
    }

    public static final int TRANSLATIONID_FIELD_NUMBER = 8;
    public int translationID_;
    /**
     * <code>uint32 translationID = 8;</code>
     * @return The translationID.
     */
    @Override
    public int getTranslationID() {
        return translationID_;
    }
    private void setTranslationID(int value) {
        translationID_ = value;
    }
    private void clearTranslationID() {
        translationID_ = 0;
    }

    public static final int SENTAT_FIELD_NUMBER = 9;
    public String sentAt_;
    /**
     * <code>string sentAt = 9;</code>
     * @return The sentAt.
     */
    @Override
    public String getSentAt() {
        return sentAt_;
    }

    /**
     * <code>string sentAt = 9;</code>
     * @return The bytes for sentAt.
     */
    @Override
    public ByteString
            getSentAtBytes() {
        return ByteString.copyFromUtf8(sentAt_);
    }
    private void setSentAt(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sentAt_ = value;
    }
    private void clearSentAt() {
        sentAt_ = getDefaultInstance().getSentAt();
    }
    private void setSentAtBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        sentAt_ = value.toStringUtf8();
    }

    public static final int STATUS_FIELD_NUMBER = 10;
    public String status_;
    /**
     * <code>string status = 10;</code>
     * @return The status.
     */
    @Override
    public String getStatus() {
        return status_;
    }

    /**
     * <code>string status = 10;</code>
     * @return The bytes for status.
     */
    @Override
    public ByteString
            getStatusBytes() {
        return ByteString.copyFromUtf8(status_);
    }
    private void setStatus(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
    }
    private void clearStatus() {
        status_ = getDefaultInstance().getStatus();
    }
    private void setStatusBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        status_ = value.toStringUtf8();
    }

    public static Subtitle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Subtitle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Subtitle parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Subtitle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Subtitle parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Subtitle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Subtitle parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Subtitle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Subtitle parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Subtitle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Subtitle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Subtitle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Subtitle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Subtitle}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Subtitle, Builder> implements
            SubtitleOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 id = 1;</code>
         * @return The id.
         */
        @Override
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>uint32 id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>uint32 id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>uint32 songID = 2;</code>
         * @return The songID.
         */
        @Override
        public int getSongID() {
            return instance.getSongID();
        }
        /**
         * <code>uint32 songID = 2;</code>
         * @param value The songID to set.
         * @return This builder for chaining.
         */
        public Builder setSongID(int value) {
            copyOnWrite();
            instance.setSongID(value);
            return this;
        }
        /**
         * <code>uint32 songID = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearSongID() {
            copyOnWrite();
            instance.clearSongID();
            return this;
        }

        /**
         * <code>string videoID = 3;</code>
         * @return The videoID.
         */
        @Override
        public String getVideoID() {
            return instance.getVideoID();
        }
        /**
         * <code>string videoID = 3;</code>
         * @return The bytes for videoID.
         */
        @Override
        public ByteString
                getVideoIDBytes() {
            return instance.getVideoIDBytes();
        }
        /**
         * <code>string videoID = 3;</code>
         * @param value The videoID to set.
         * @return This builder for chaining.
         */
        public Builder setVideoID(
                String value) {
            copyOnWrite();
            instance.setVideoID(value);
            return this;
        }
        /**
         * <code>string videoID = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearVideoID() {
            copyOnWrite();
            instance.clearVideoID();
            return this;
        }
        /**
         * <code>string videoID = 3;</code>
         * @param value The bytes for videoID to set.
         * @return This builder for chaining.
         */
        public Builder setVideoIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setVideoIDBytes(value);
            return this;
        }

        /**
         * <code>Text subtitle = 4;</code>
         * @return Whether the subtitle field is set.
         */
        @Override
        public boolean hasSubtitle() {
            return instance.hasSubtitle();
        }
        /**
         * <code>Text subtitle = 4;</code>
         * @return The subtitle.
         */
        @Override
        public Text getSubtitle() {
            return instance.getSubtitle();
        }
        /**
         * <code>Text subtitle = 4;</code>
         */
        public Builder setSubtitle(Text value) {
            copyOnWrite();
            instance.setSubtitle(value);
            return this;
        }
        /**
         * <code>Text subtitle = 4;</code>
         */
        public Builder setSubtitle(
                Text.Builder builderForValue) {
            copyOnWrite();
            instance.setSubtitle(builderForValue);
            return this;
        }
        /**
         * <code>Text subtitle = 4;</code>
         */
        public Builder mergeSubtitle(Text value) {
            copyOnWrite();
            instance.mergeSubtitle(value);
            return this;
        }
        /**
         * <code>Text subtitle = 4;</code>
         */
        public Builder clearSubtitle() {  copyOnWrite();
            instance.clearSubtitle();
            return this;
        }

        /**
         * <code>string lang = 5;</code>
         * @return The lang.
         */
        @Override
        public String getLang() {
            return instance.getLang();
        }
        /**
         * <code>string lang = 5;</code>
         * @return The bytes for lang.
         */
        @Override
        public ByteString
                getLangBytes() {
            return instance.getLangBytes();
        }
        /**
         * <code>string lang = 5;</code>
         * @param value The lang to set.
         * @return This builder for chaining.
         */
        public Builder setLang(
                String value) {
            copyOnWrite();
            instance.setLang(value);
            return this;
        }
        /**
         * <code>string lang = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearLang() {
            copyOnWrite();
            instance.clearLang();
            return this;
        }
        /**
         * <code>string lang = 5;</code>
         * @param value The bytes for lang to set.
         * @return This builder for chaining.
         */
        public Builder setLangBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLangBytes(value);
            return this;
        }

        /**
         * <code>uint32 userID = 6;</code>
         * @return The userID.
         */
        @Override
        public int getUserID() {
            return instance.getUserID();
        }
        /**
         * <code>uint32 userID = 6;</code>
         * @param value The userID to set.
         * @return This builder for chaining.
         */
        public Builder setUserID(int value) {
            copyOnWrite();
            instance.setUserID(value);
            return this;
        }
        /**
         * <code>uint32 userID = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserID() {
            copyOnWrite();
            instance.clearUserID();
            return this;
        }

        /**
         * <code>string userName = 7;</code>
         * @return The userName.
         */
        @Override
        public String getUserName() {
            return instance.getUserName();
        }
        /**
         * <code>string userName = 7;</code>
         * @return The bytes for userName.
         */
        @Override
        public ByteString
                getUserNameBytes() {
            return instance.getUserNameBytes();
        }
        /**
         * <code>string userName = 7;</code>
         * @param value The userName to set.
         * @return This builder for chaining.
         */
        public Builder setUserName(
                String value) {
            copyOnWrite();
            instance.setUserName(value);
            return this;
        }
        /**
         * <code>string userName = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserName() {
            copyOnWrite();
            instance.clearUserName();
            return this;
        }
        /**
         * <code>string userName = 7;</code>
         * @param value The bytes for userName to set.
         * @return This builder for chaining.
         */
        public Builder setUserNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUserNameBytes(value);
            return this;
        }

        /**
         * <code>uint32 translationID = 8;</code>
         * @return The translationID.
         */
        @Override
        public int getTranslationID() {
            return instance.getTranslationID();
        }
        /**
         * <code>uint32 translationID = 8;</code>
         * @param value The translationID to set.
         * @return This builder for chaining.
         */
        public Builder setTranslationID(int value) {
            copyOnWrite();
            instance.setTranslationID(value);
            return this;
        }
        /**
         * <code>uint32 translationID = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearTranslationID() {
            copyOnWrite();
            instance.clearTranslationID();
            return this;
        }

        /**
         * <code>string sentAt = 9;</code>
         * @return The sentAt.
         */
        @Override
        public String getSentAt() {
            return instance.getSentAt();
        }
        /**
         * <code>string sentAt = 9;</code>
         * @return The bytes for sentAt.
         */
        @Override
        public ByteString
                getSentAtBytes() {
            return instance.getSentAtBytes();
        }
        /**
         * <code>string sentAt = 9;</code>
         * @param value The sentAt to set.
         * @return This builder for chaining.
         */
        public Builder setSentAt(
                String value) {
            copyOnWrite();
            instance.setSentAt(value);
            return this;
        }
        /**
         * <code>string sentAt = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearSentAt() {
            copyOnWrite();
            instance.clearSentAt();
            return this;
        }
        /**
         * <code>string sentAt = 9;</code>
         * @param value The bytes for sentAt to set.
         * @return This builder for chaining.
         */
        public Builder setSentAtBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSentAtBytes(value);
            return this;
        }

        /**
         * <code>string status = 10;</code>
         * @return The status.
         */
        @Override
        public String getStatus() {
            return instance.getStatus();
        }
        /**
         * <code>string status = 10;</code>
         * @return The bytes for status.
         */
        @Override
        public ByteString
                getStatusBytes() {
            return instance.getStatusBytes();
        }
        /**
         * <code>string status = 10;</code>
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(
                String value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        /**
         * <code>string status = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }
        /**
         * <code>string status = 10;</code>
         * @param value The bytes for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStatusBytes(value);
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
                return new Subtitle();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "songID_",
                        "videoID_",
                        "subtitle_",
                        "lang_",
                        "userID_",
                        "userName_",
                        "translationID_",
                        "sentAt_",
                        "status_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003" +
                                "\u0208\u0004\t\u0005\u0208\u0006\u000b\u0007\u0208\b\u000b\t\u0208\n\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Subtitle> parser = PARSER;
                if (parser == null) {
                    synchronized (Subtitle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Subtitle>(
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


    public static final Subtitle DEFAULT_INSTANCE;
    static {
        Subtitle defaultInstance = new Subtitle();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Subtitle.class, defaultInstance);
    }

    public static Subtitle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Subtitle> PARSER;

    public static com.google.protobuf.Parser<Subtitle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
