package com.fennenex.ouvirmusica.Backend.API.Protobuf.album;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class Album extends
        com.google.protobuf.GeneratedMessageLite<
                Album, Album.Builder> implements
        AlbumOrBuilder {
    public static final int ALBUM_FIELD_NUMBER = 1;
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album album_;
    @Override
    public boolean hasAlbum() {
        return album_ != null;
    }
    @Override
    public com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album getAlbum() {
        return album_ == null ? com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.getDefaultInstance() : album_;
    }
    private void setAlbum(com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        album_ = value;

    }
    @SuppressWarnings("unused")
    private void setAlbum(
            com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.Builder builderForValue) {
        album_ = builderForValue.build();

    }
    private void mergeAlbum(com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (album_ != null &&
                album_ != com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.getDefaultInstance()) {
            album_ =
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.newBuilder(album_).mergeFrom(value).buildPartial();
        } else {
            album_ = value;
        }

    }
    private void clearAlbum() {  album_ = null;

    }

    public static final int RECORDCOMPANY_FIELD_NUMBER = 2;
    public String recordCompany_ = "";
    @Override
    public String getRecordCompany() {
        return recordCompany_;
    }
    @Override
    public ByteString
    getRecordCompanyBytes() {
        return ByteString.copyFromUtf8(recordCompany_);
    }
    private void setRecordCompany(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        recordCompany_ = value;
    }
    private void clearRecordCompany() {

        recordCompany_ = getDefaultInstance().getRecordCompany();
    }
    private void setRecordCompanyBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        recordCompany_ = value.toStringUtf8();

    }

    public static final int DISCS_FIELD_NUMBER = 3;
    public com.google.protobuf.Internal.ProtobufList<AlbumDisc> discs_ = GeneratedMessageLite.emptyProtobufList();
    @Override
    public List<AlbumDisc> getDiscsList() {
        return discs_;
    }
    public List<? extends AlbumDiscOrBuilder>
    getDiscsOrBuilderList() {
        return discs_;
    }
    @Override
    public int getDiscsCount() {
        return discs_.size();
    }
    @Override
    public AlbumDisc getDiscs(int index) {
        return discs_.get(index);
    }
    public AlbumDiscOrBuilder getDiscsOrBuilder(
            int index) {
        return discs_.get(index);
    }
    private void ensureDiscsIsMutable() {
        if (!discs_.isModifiable()) {
            discs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(discs_);
        }
    }

    private void setDiscs(
            int index, AlbumDisc value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDiscsIsMutable();
        discs_.set(index, value);
    }
    @SuppressWarnings("unused")
    private void setDiscs(
            int index, AlbumDisc.Builder builderForValue) {
        ensureDiscsIsMutable();
        discs_.set(index, builderForValue.build());
    }
    private void addDiscs(AlbumDisc value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDiscsIsMutable();
        discs_.add(value);
    }
    private void addDiscs(
            int index, AlbumDisc value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDiscsIsMutable();
        discs_.add(index, value);
    }
    @SuppressWarnings("unused")
    private void addDiscs(
            AlbumDisc.Builder builderForValue) {
        ensureDiscsIsMutable();
        discs_.add(builderForValue.build());
    }
    @SuppressWarnings("unused")
    private void addDiscs(
            int index, AlbumDisc.Builder builderForValue) {
        ensureDiscsIsMutable();
        discs_.add(index, builderForValue.build());
    }
    private void addAllDiscs(
            Iterable<? extends AlbumDisc> values) {
        ensureDiscsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, discs_);
    }
    private void clearDiscs() {
        discs_ = emptyProtobufList();
    }
    private void removeDiscs(int index) {
        ensureDiscsIsMutable();
        discs_.remove(index);
    }

    public static Album parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Album parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Album parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Album parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Album parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Album parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Album parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Album parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Album parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Album parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Album parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Album parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Album prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Album, Builder> implements
            AlbumOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasAlbum() {
            return instance.hasAlbum();
        }
        @Override
        public com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album getAlbum() {
            return instance.getAlbum();
        }
        public Builder setAlbum(com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album value) {
            copyOnWrite();
            instance.setAlbum(value);
            return this;
        }
        public Builder setAlbum(
                com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album.Builder builderForValue) {
            copyOnWrite();
            instance.setAlbum(builderForValue);
            return this;
        }
        public Builder mergeAlbum(com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album value) {
            copyOnWrite();
            instance.mergeAlbum(value);
            return this;
        }
        public Builder clearAlbum() {
            copyOnWrite();
            instance.clearAlbum();
            return this;
        }

        @Override
        public String getRecordCompany() {
            return instance.getRecordCompany();
        }
        @Override
        public ByteString
        getRecordCompanyBytes() {
            return instance.getRecordCompanyBytes();
        }
        public Builder setRecordCompany(
                String value) {
            copyOnWrite();
            instance.setRecordCompany(value);
            return this;
        }
        public Builder clearRecordCompany() {
            copyOnWrite();
            instance.clearRecordCompany();
            return this;
        }
        public Builder setRecordCompanyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRecordCompanyBytes(value);
            return this;
        }

        @Override
        public List<AlbumDisc> getDiscsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getDiscsList());
        }
        @Override
        public int getDiscsCount() {
            return instance.getDiscsCount();
        }
        @Override
        public AlbumDisc getDiscs(int index) {
            return instance.getDiscs(index);
        }
        public Builder setDiscs(
                int index, AlbumDisc value) {
            copyOnWrite();
            instance.setDiscs(index, value);
            return this;
        }
        public Builder setDiscs(
                int index, AlbumDisc.Builder builderForValue) {
            copyOnWrite();
            instance.setDiscs(index, builderForValue);
            return this;
        }
        public Builder addDiscs(AlbumDisc value) {
            copyOnWrite();
            instance.addDiscs(value);
            return this;
        }
        public Builder addDiscs(
                int index, AlbumDisc value) {
            copyOnWrite();
            instance.addDiscs(index, value);
            return this;
        }
        public Builder addDiscs(
                AlbumDisc.Builder builderForValue) {
            copyOnWrite();
            instance.addDiscs(builderForValue);
            return this;
        }
        public Builder addDiscs(
                int index, AlbumDisc.Builder builderForValue) {
            copyOnWrite();
            instance.addDiscs(index, builderForValue);
            return this;
        }
        public Builder addAllDiscs(
                Iterable<? extends AlbumDisc> values) {
            copyOnWrite();
            instance.addAllDiscs(values);
            return this;
        }
        public Builder clearDiscs() {
            copyOnWrite();
            instance.clearDiscs();
            return this;
        }
        public Builder removeDiscs(int index) {
            copyOnWrite();
            instance.removeDiscs(index);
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
                return new Album();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "album_",
                        "recordCompany_",
                        "discs_",
                        AlbumDisc.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000" +
                                "\u0001\t\u0002\u0208\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Album> parser = PARSER;
                if (parser == null) {
                    synchronized (Album.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Album>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final Album DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Album();
        GeneratedMessageLite.registerDefaultInstance(Album.class, DEFAULT_INSTANCE);
    }

    public static Album getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Album> PARSER;

    public static Parser<Album> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
