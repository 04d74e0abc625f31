package com.fennenex.ouvirmusica.Backend.API.Protobuf.contact;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class PostPayload extends GeneratedMessageLite<PostPayload, PostPayload.Builder> implements PostPayloadOrBuilder {
    public static final int BROWSER_FIELD_NUMBER = 4;
    public static final int COOKIES_FIELD_NUMBER = 5;
    public static final PostPayload DEFAULT_INSTANCE;
    public static final int EMAIL_FIELD_NUMBER = 2;
    public static final int LANGUAGE_FIELD_NUMBER = 7;
    public static final int MSG_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static volatile Parser<PostPayload> PARSER = null;
    public static final int REFERER_FIELD_NUMBER = 6;
    public String name_ = "";
    public String email_ = "";
    public String msg_ = "";
    public String browser_ = "";
    public String cookies_ = "";
    public String referer_ = "";
    public String language_ = "";

    private void clearBrowser() {
        this.browser_ = getDefaultInstance().getBrowser();
    }

    private void clearCookies() {
        this.cookies_ = getDefaultInstance().getCookies();
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearReferer() {
        this.referer_ = getDefaultInstance().getReferer();
    }

    public static PostPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PostPayload postPayload) {
        return DEFAULT_INSTANCE.createBuilder(postPayload);
    }

    public static PostPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PostPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PostPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PostPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PostPayload parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PostPayload parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PostPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PostPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PostPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PostPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PostPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PostPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PostPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBrowser(String value) {
        if (value == null) {
            throw null;
        }
        this.browser_ = value;
    }

    private void setBrowserBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.browser_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setCookies(String value) {
        if (value == null) {
            throw null;
        }
        this.cookies_ = value;
    }

    private void setCookiesBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.cookies_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setEmail(String value) {
        if (value == null) {
            throw null;
        }
        this.email_ = value;
    }

    private void setEmailBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.email_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setLanguage(String value) {
        if (value == null) {
            throw null;
        }
        this.language_ = value;
    }

    private void setLanguageBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.language_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setMsg(String value) {
        if (value == null) {
            throw null;
        }
        this.msg_ = value;
    }

    private void setMsgBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.msg_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setName(String value) {
        if (value == null) {
            throw null;
        }
        this.name_ = value;
    }

    private void setNameBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.name_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setReferer(String value) {
        if (value == null) {
            throw null;
        }
        this.referer_ = value;
    }

    private void setRefererBytes(ByteString bytes) {
        if (bytes != null) {
            checkByteStringIsUtf8(bytes);
            this.referer_ = bytes.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PostPayload();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Seven string fields, numbered 1 to 7, in declaration order
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ", new Object[]{"name_", "email_", "msg_", "browser_", "cookies_", "referer_", "language_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PostPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (PostPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getBrowser() {
        return this.browser_;
    }

    @Override
    public ByteString getBrowserBytes() {
        return ByteString.copyFromUtf8(this.browser_);
    }

    @Override
    public String getCookies() {
        return this.cookies_;
    }

    @Override
    public ByteString getCookiesBytes() {
        return ByteString.copyFromUtf8(this.cookies_);
    }

    @Override
    public String getEmail() {
        return this.email_;
    }

    @Override
    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    @Override
    public String getLanguage() {
        return this.language_;
    }

    @Override
    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    @Override
    public String getMsg() {
        return this.msg_;
    }

    @Override
    public ByteString getMsgBytes() {
        return ByteString.copyFromUtf8(this.msg_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getReferer() {
        return this.referer_;
    }

    @Override
    public ByteString getRefererBytes() {
        return ByteString.copyFromUtf8(this.referer_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PostPayload, Builder> implements PostPayloadOrBuilder {
        public Builder() {
            super(PostPayload.DEFAULT_INSTANCE);
        }

        public Builder(Void unused) {
            this();
        }

        public Builder clearBrowser() {
            copyOnWrite();
            ((PostPayload) this.instance).clearBrowser();
            return this;
        }

        public Builder clearCookies() {
            copyOnWrite();
            ((PostPayload) this.instance).clearCookies();
            return this;
        }

        public Builder clearEmail() {
            copyOnWrite();
            ((PostPayload) this.instance).clearEmail();
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            ((PostPayload) this.instance).clearLanguage();
            return this;
        }

        public Builder clearMsg() {
            copyOnWrite();
            ((PostPayload) this.instance).clearMsg();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((PostPayload) this.instance).clearName();
            return this;
        }

        public Builder clearReferer() {
            copyOnWrite();
            ((PostPayload) this.instance).clearReferer();
            return this;
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getBrowser() {
            return this.instance.getBrowser();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getBrowserBytes() {
            return this.instance.getBrowserBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getCookies() {
            return this.instance.getCookies();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getCookiesBytes() {
            return this.instance.getCookiesBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getEmail() {
            return this.instance.getEmail();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getEmailBytes() {
            return this.instance.getEmailBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getLanguage() {
            return this.instance.getLanguage();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getLanguageBytes() {
            return this.instance.getLanguageBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getMsg() {
            return this.instance.getMsg();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getMsgBytes() {
            return this.instance.getMsgBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getName() {
            return this.instance.getName();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public String getReferer() {
            return this.instance.getReferer();
        }

        @Override // com.fennenex.ouvirmusica.Backend.API.Protobuf.contact.PostPayloadOrBuilder
        public ByteString getRefererBytes() {
            return this.instance.getRefererBytes();
        }

        public Builder setBrowser(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setBrowser(value);
            return this;
        }

        public Builder setBrowserBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setBrowserBytes(bytes);
            return this;
        }

        public Builder setCookies(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setCookies(value);
            return this;
        }

        public Builder setCookiesBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setCookiesBytes(bytes);
            return this;
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setEmail(value);
            return this;
        }

        public Builder setEmailBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setEmailBytes(bytes);
            return this;
        }

        public Builder setLanguage(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setLanguage(value);
            return this;
        }

        public Builder setLanguageBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setLanguageBytes(bytes);
            return this;
        }

        public Builder setMsg(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setMsg(value);
            return this;
        }

        public Builder setMsgBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setMsgBytes(bytes);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setNameBytes(bytes);
            return this;
        }

        public Builder setReferer(String value) {
            copyOnWrite();
            ((PostPayload) this.instance).setReferer(value);
            return this;
        }

        public Builder setRefererBytes(ByteString bytes) {
            copyOnWrite();
            ((PostPayload) this.instance).setRefererBytes(bytes);
            return this;
        }
    }

    static {
        PostPayload postPayload = new PostPayload();
        DEFAULT_INSTANCE = postPayload;
        GeneratedMessageLite.registerDefaultInstance(PostPayload.class, postPayload);
    }
}
