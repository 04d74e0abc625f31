package com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class User extends
        GeneratedMessageLite<
                User, User.Builder> implements
        UserOrBuilder {
    public User() {
        nickname_ = "";
        avatar_ = "";
        subscribeDate_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    public int id_;
    /**
     * <code>uint32 id = 1;</code>
     */
    @Override
    public int getId() {
        return id_;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void setId(int value) {

        id_ = value;
    }
    /**
     * <code>uint32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int NICKNAME_FIELD_NUMBER = 2;
    public String nickname_;
    /**
     * <code>string nickname = 2;</code>
     */
    @Override
    public String getNickname() {
        return nickname_;
    }
    /**
     * <code>string nickname = 2;</code>
     */
    @Override
    public ByteString
    getNicknameBytes() {
        return ByteString.copyFromUtf8(nickname_);
    }
    /**
     * <code>string nickname = 2;</code>
     */
    private void setNickname(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        nickname_ = value;
    }
    /**
     * <code>string nickname = 2;</code>
     */
    private void clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
    }
    /**
     * <code>string nickname = 2;</code>
     */
    private void setNicknameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        nickname_ = value.toStringUtf8();
    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    public String avatar_;
    /**
     * <code>string avatar = 3;</code>
     */
    @Override
    public String getAvatar() {
        return avatar_;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    @Override
    public ByteString
    getAvatarBytes() {
        return ByteString.copyFromUtf8(avatar_);
    }
    /**
     * <code>string avatar = 3;</code>
     */
    private void setAvatar(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        avatar_ = value;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    private void clearAvatar() {

        avatar_ = getDefaultInstance().getAvatar();
    }
    /**
     * <code>string avatar = 3;</code>
     */
    private void setAvatarBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        avatar_ = value.toStringUtf8();
    }

    public static final int SUBSCRIBEDATE_FIELD_NUMBER = 4;
    public String subscribeDate_;
    /**
     * <code>string subscribeDate = 4;</code>
     */
    @Override
    public String getSubscribeDate() {
        return subscribeDate_;
    }
    /**
     * <code>string subscribeDate = 4;</code>
     */
    @Override
    public ByteString
    getSubscribeDateBytes() {
        return ByteString.copyFromUtf8(subscribeDate_);
    }
    /**
     * <code>string subscribeDate = 4;</code>
     */
    private void setSubscribeDate(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        subscribeDate_ = value;
    }
    /**
     * <code>string subscribeDate = 4;</code>
     */
    private void clearSubscribeDate() {

        subscribeDate_ = getDefaultInstance().getSubscribeDate();
    }
    /**
     * <code>string subscribeDate = 4;</code>
     */
    private void setSubscribeDateBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        subscribeDate_ = value.toStringUtf8();
    }

    public static User parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static User parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static User parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static User parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static User parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static User parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static User parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static User parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static User parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static User parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static User parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static User parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(User prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    User, Builder> implements
            UserOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.userbase.User.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 id = 1;</code>
         */
        @Override
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>uint32 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string nickname = 2;</code>
         */
        @Override
        public String getNickname() {
            return instance.getNickname();
        }
        /**
         * <code>string nickname = 2;</code>
         */
        @Override
        public ByteString
        getNicknameBytes() {
            return instance.getNicknameBytes();
        }
        /**
         * <code>string nickname = 2;</code>
         */
        public Builder setNickname(
                String value) {
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }
        /**
         * <code>string nickname = 2;</code>
         */
        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }
        /**
         * <code>string nickname = 2;</code>
         */
        public Builder setNicknameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

        /**
         * <code>string avatar = 3;</code>
         */
        @Override
        public String getAvatar() {
            return instance.getAvatar();
        }
        /**
         * <code>string avatar = 3;</code>
         */
        @Override
        public ByteString
        getAvatarBytes() {
            return instance.getAvatarBytes();
        }
        /**
         * <code>string avatar = 3;</code>
         */
        public Builder setAvatar(
                String value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }
        /**
         * <code>string avatar = 3;</code>
         */
        public Builder clearAvatar() {
            copyOnWrite();
            instance.clearAvatar();
            return this;
        }
        /**
         * <code>string avatar = 3;</code>
         */
        public Builder setAvatarBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAvatarBytes(value);
            return this;
        }

        /**
         * <code>string subscribeDate = 4;</code>
         */
        @Override
        public String getSubscribeDate() {
            return instance.getSubscribeDate();
        }
        /**
         * <code>string subscribeDate = 4;</code>
         */
        @Override
        public ByteString
        getSubscribeDateBytes() {
            return instance.getSubscribeDateBytes();
        }
        /**
         * <code>string subscribeDate = 4;</code>
         */
        public Builder setSubscribeDate(
                String value) {
            copyOnWrite();
            instance.setSubscribeDate(value);
            return this;
        }
        /**
         * <code>string subscribeDate = 4;</code>
         */
        public Builder clearSubscribeDate() {
            copyOnWrite();
            instance.clearSubscribeDate();
            return this;
        }
        /**
         * <code>string subscribeDate = 4;</code>
         */
        public Builder setSubscribeDateBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSubscribeDateBytes(value);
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
                return new User();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "nickname_",
                        "avatar_",
                        "subscribeDate_",
                };
                // Encoded field layout read by the protobuf runtime
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<User> parser = PARSER;
                if (parser == null) {
                    synchronized (User.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<User>(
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


    public static final User DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new User();
        GeneratedMessageLite.registerDefaultInstance(
                User.class, DEFAULT_INSTANCE);
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<User> PARSER;

    public static com.google.protobuf.Parser<User> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
