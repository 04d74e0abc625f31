package com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

public final class PlaylistTag extends
        GeneratedMessageLite<PlaylistTag, PlaylistTag.Builder> implements
        PlaylistTagOrBuilder {

    public static PlaylistTag getDefaultInstance() {
        return PlaylistTag.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object argument, Object secondArgument) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PlaylistTag();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(PlaylistTag.DEFAULT_INSTANCE,
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u000b\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ"
                        + "\u0006Ȉ\u0007\u0007\bȈ\tȈ", new Object[]{
                "id_",
                "name_",
                "slug_",
                "image_",
                "preposition_",
                "suffix_",
                "occasionalEvent_",
                "icon_",
                "iconPNG_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return PlaylistTag.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PlaylistTag.PARSER;
                if (parser == null) {
                    synchronized (PlaylistTag.class) {
                        parser = PlaylistTag.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PlaylistTag.DEFAULT_INSTANCE);
                            PlaylistTag.PARSER = parser;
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getIcon() {
        return this.icon_;
    }

    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    public String getIconPNG() {
        return this.iconPNG_;
    }

    public ByteString getIconPNGBytes() {
        return ByteString.copyFromUtf8(this.iconPNG_);
    }

    public int getId() {
        return this.id_;
    }

    public String getImage() {
        return this.image_;
    }

    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public boolean getOccasionalEvent() {
        return this.occasionalEvent_;
    }

    public String getPreposition() {
        return this.preposition_;
    }

    public ByteString getPrepositionBytes() {
        return ByteString.copyFromUtf8(this.preposition_);
    }

    public String getSlug() {
        return this.slug_;
    }

    public ByteString getSlugBytes() {
        return ByteString.copyFromUtf8(this.slug_);
    }

    public String getSuffix() {
        return this.suffix_;
    }

    public ByteString getSuffixBytes() {
        return ByteString.copyFromUtf8(this.suffix_);
    }

    public static PlaylistTag.Builder newBuilder() {
        return PlaylistTag.DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaylistTag.Builder newBuilder(PlaylistTag prototype) {
        return PlaylistTag.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PlaylistTag parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(PlaylistTag.DEFAULT_INSTANCE, input);
    }

    public static PlaylistTag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(PlaylistTag.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlaylistTag parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, data);
    }

    public static PlaylistTag parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlaylistTag parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, data);
    }

    public static PlaylistTag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlaylistTag parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, input);
    }

    public static PlaylistTag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlaylistTag parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, input);
    }

    public static PlaylistTag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlaylistTag parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, data);
    }

    public static PlaylistTag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PlaylistTag.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PlaylistTag> parser() {
        return PlaylistTag.DEFAULT_INSTANCE.getParserForType();
    }

    private void setIcon(String value) {
        if (value == null) {
            throw null;
        }

        this.icon_ = value;
    }

    private void setIconBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.icon_ = bytes.toStringUtf8();
    }

    private void setIconPNG(String value) {
        if (value == null) {
            throw null;
        }

        this.iconPNG_ = value;
    }

    private void setIconPNGBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.iconPNG_ = bytes.toStringUtf8();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setImage(String value) {
        if (value == null) {
            throw null;
        }

        this.image_ = value;
    }

    private void setImageBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.image_ = bytes.toStringUtf8();
    }

    private void setName(String value) {
        if (value == null) {
            throw null;
        }

        this.name_ = value;
    }

    private void setNameBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setOccasionalEvent(boolean value) {
        this.occasionalEvent_ = value;
    }

    private void setPreposition(String value) {
        if (value == null) {
            throw null;
        }

        this.preposition_ = value;
    }

    private void setPrepositionBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.preposition_ = bytes.toStringUtf8();
    }

    private void setSlug(String value) {
        if (value == null) {
            throw null;
        }

        this.slug_ = value;
    }

    private void setSlugBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.slug_ = bytes.toStringUtf8();
    }

    private void setSuffix(String value) {
        if (value == null) {
            throw null;
        }

        this.suffix_ = value;
    }

    private void setSuffixBytes(ByteString bytes) {
        if (bytes == null) {
            throw null;
        }

        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.suffix_ = bytes.toStringUtf8();
    }

    public static final int ICONPNG_FIELD_NUMBER = 9;
    public static final int ICON_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int OCCASIONALEVENT_FIELD_NUMBER = 7;
    public static volatile Parser<PlaylistTag> PARSER;
    public static final int PREPOSITION_FIELD_NUMBER = 5;
    public static final int SLUG_FIELD_NUMBER = 3;
    public static final int SUFFIX_FIELD_NUMBER = 6;
    public static final PlaylistTag DEFAULT_INSTANCE = new PlaylistTag();
    public int id_;
    public boolean occasionalEvent_;
    public String name_ = "";
    public String slug_ = "";
    public String image_ = "";
    public String preposition_ = "";
    public String suffix_ = "";
    public String icon_ = "";
    public String iconPNG_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaylistTag.class, PlaylistTag.DEFAULT_INSTANCE);
    }

    private void clearIcon() {
        this.icon_ = PlaylistTag.getDefaultInstance().getIcon();
    }

    private void clearIconPNG() {
        this.iconPNG_ = PlaylistTag.getDefaultInstance().getIconPNG();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearImage() {
        this.image_ = PlaylistTag.getDefaultInstance().getImage();
    }

    private void clearName() {
        this.name_ = PlaylistTag.getDefaultInstance().getName();
    }

    private void clearOccasionalEvent() {
        this.occasionalEvent_ = false;
    }

    private void clearPreposition() {
        this.preposition_ = PlaylistTag.getDefaultInstance().getPreposition();
    }

    private void clearSlug() {
        this.slug_ = PlaylistTag.getDefaultInstance().getSlug();
    }

    private void clearSuffix() {
        this.suffix_ = PlaylistTag.getDefaultInstance().getSuffix();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<PlaylistTag, PlaylistTag.Builder>
            implements PlaylistTagOrBuilder {

        public Builder clearIcon() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearIcon();
            return this;
        }

        public Builder clearIconPNG() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearIconPNG();
            return this;
        }

        public Builder clearId() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearId();
            return this;
        }

        public Builder clearImage() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearImage();
            return this;
        }

        public Builder clearName() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearName();
            return this;
        }

        public Builder clearOccasionalEvent() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearOccasionalEvent();
            return this;
        }

        public Builder clearPreposition() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearPreposition();
            return this;
        }

        public Builder clearSlug() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearSlug();
            return this;
        }

        public Builder clearSuffix() {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).clearSuffix();
            return this;
        }

        public String getIcon() {
            return ((PlaylistTag) this.instance).getIcon();
        }

        public ByteString getIconBytes() {
            return ((PlaylistTag) this.instance).getIconBytes();
        }

        public String getIconPNG() {
            return ((PlaylistTag) this.instance).getIconPNG();
        }

        public ByteString getIconPNGBytes() {
            return ((PlaylistTag) this.instance).getIconPNGBytes();
        }

        public int getId() {
            return ((PlaylistTag) this.instance).getId();
        }

        public String getImage() {
            return ((PlaylistTag) this.instance).getImage();
        }

        public ByteString getImageBytes() {
            return ((PlaylistTag) this.instance).getImageBytes();
        }

        public String getName() {
            return ((PlaylistTag) this.instance).getName();
        }

        public ByteString getNameBytes() {
            return ((PlaylistTag) this.instance).getNameBytes();
        }

        public boolean getOccasionalEvent() {
            return ((PlaylistTag) this.instance).getOccasionalEvent();
        }

        public String getPreposition() {
            return ((PlaylistTag) this.instance).getPreposition();
        }

        public ByteString getPrepositionBytes() {
            return ((PlaylistTag) this.instance).getPrepositionBytes();
        }

        public String getSlug() {
            return ((PlaylistTag) this.instance).getSlug();
        }

        public ByteString getSlugBytes() {
            return ((PlaylistTag) this.instance).getSlugBytes();
        }

        public String getSuffix() {
            return ((PlaylistTag) this.instance).getSuffix();
        }

        public ByteString getSuffixBytes() {
            return ((PlaylistTag) this.instance).getSuffixBytes();
        }

        public Builder setIcon(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setIcon(value);
            return this;
        }

        public Builder setIconBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setIconBytes(bytes);
            return this;
        }

        public Builder setIconPNG(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setIconPNG(value);
            return this;
        }

        public Builder setIconPNGBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setIconPNGBytes(bytes);
            return this;
        }

        public Builder setId(int value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setId(value);
            return this;
        }

        public Builder setImage(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setImage(value);
            return this;
        }

        public Builder setImageBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setImageBytes(bytes);
            return this;
        }

        public Builder setName(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setNameBytes(bytes);
            return this;
        }

        public Builder setOccasionalEvent(boolean value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setOccasionalEvent(value);
            return this;
        }

        public Builder setPreposition(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setPreposition(value);
            return this;
        }

        public Builder setPrepositionBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setPrepositionBytes(bytes);
            return this;
        }

        public Builder setSlug(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setSlug(value);
            return this;
        }

        public Builder setSlugBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setSlugBytes(bytes);
            return this;
        }

        public Builder setSuffix(String value) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setSuffix(value);
            return this;
        }

        public Builder setSuffixBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PlaylistTag) this.instance).setSuffixBytes(bytes);
            return this;
        }

        public Builder() {
            super(PlaylistTag.DEFAULT_INSTANCE);
        }

        public Builder(Void unused) {
            this();
        }
    }

}
