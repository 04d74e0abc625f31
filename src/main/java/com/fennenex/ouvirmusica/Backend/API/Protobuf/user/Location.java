package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Location extends
        GeneratedMessageLite<Location, Location.Builder> implements
        LocationOrBuilder {
    public static final int GEOIP_FIELD_NUMBER = 1;
    public GeoIP geoip_;
    @java.lang.Override
    public boolean hasGeoip() {
        return geoip_ != null;
    }
    @java.lang.Override
    public GeoIP getGeoip() {
        return geoip_ == null ? GeoIP.getDefaultInstance() : geoip_;
    }
    private void setGeoip(GeoIP value) {
        if (value == null) {
            throw null;
        }
        geoip_ = value;

    }
    private void setGeoip(
            GeoIP.Builder builderForValue) {
        geoip_ = builderForValue.build();

    }
    private void mergeGeoip(GeoIP value) {
        if (value == null) {
            throw null;
        }
        if (geoip_ != null &&
                geoip_ != GeoIP.getDefaultInstance()) {
            geoip_ =
                    GeoIP.newBuilder(geoip_).mergeFrom(value).buildPartial();
        } else {
            geoip_ = value;
        }

    }
    private void clearGeoip() {  geoip_ = null;

    }

    public static final int LOCALE_FIELD_NUMBER = 2;
    public Locale locale_;
    @java.lang.Override
    public boolean hasLocale() {
        return locale_ != null;
    }
    @java.lang.Override
    public Locale getLocale() {
        return locale_ == null ? Locale.getDefaultInstance() : locale_;
    }
    private void setLocale(Locale value) {
        if (value == null) {
            throw null;
        }
        locale_ = value;

    }
    private void setLocale(
            Locale.Builder builderForValue) {
        locale_ = builderForValue.build();

    }
    private void mergeLocale(Locale value) {
        if (value == null) {
            throw null;
        }
        if (locale_ != null &&
                locale_ != Locale.getDefaultInstance()) {
            locale_ =
                    Locale.newBuilder(locale_).mergeFrom(value).buildPartial();
        } else {
            locale_ = value;
        }

    }
    private void clearLocale() {  locale_ = null;

    }

    public static final int REGION_FIELD_NUMBER = 3;
    public Region region_;
    @java.lang.Override
    public boolean hasRegion() {
        return region_ != null;
    }
    @java.lang.Override
    public Region getRegion() {
        return region_ == null ? Region.getDefaultInstance() : region_;
    }
    private void setRegion(Region value) {
        if (value == null) {
            throw null;
        }
        region_ = value;

    }
    private void setRegion(
            Region.Builder builderForValue) {
        region_ = builderForValue.build();

    }
    private void mergeRegion(Region value) {
        if (value == null) {
            throw null;
        }
        if (region_ != null &&
                region_ != Region.getDefaultInstance()) {
            region_ =
                    Region.newBuilder(region_).mergeFrom(value).buildPartial();
        } else {
            region_ = value;
        }

    }
    private void clearRegion() {  region_ = null;

    }

    public static Location parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Location prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Location, Builder> implements
            LocationOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.user.Location.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public boolean hasGeoip() {
            return instance.hasGeoip();
        }
        @java.lang.Override
        public GeoIP getGeoip() {
            return instance.getGeoip();
        }
        public Builder setGeoip(GeoIP value) {
            copyOnWrite();
            instance.setGeoip(value);
            return this;
        }
        public Builder setGeoip(
                GeoIP.Builder builderForValue) {
            copyOnWrite();
            instance.setGeoip(builderForValue);
            return this;
        }
        public Builder mergeGeoip(GeoIP value) {
            copyOnWrite();
            instance.mergeGeoip(value);
            return this;
        }
        public Builder clearGeoip() {  copyOnWrite();
            instance.clearGeoip();
            return this;
        }

        @java.lang.Override
        public boolean hasLocale() {
            return instance.hasLocale();
        }
        @java.lang.Override
        public Locale getLocale() {
            return instance.getLocale();
        }
        public Builder setLocale(Locale value) {
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }
        public Builder setLocale(
                Locale.Builder builderForValue) {
            copyOnWrite();
            instance.setLocale(builderForValue);
            return this;
        }
        public Builder mergeLocale(Locale value) {
            copyOnWrite();
            instance.mergeLocale(value);
            return this;
        }
        public Builder clearLocale() {  copyOnWrite();
            instance.clearLocale();
            return this;
        }

        @java.lang.Override
        public boolean hasRegion() {
            return instance.hasRegion();
        }
        @java.lang.Override
        public Region getRegion() {
            return instance.getRegion();
        }
        public Builder setRegion(Region value) {
            copyOnWrite();
            instance.setRegion(value);
            return this;
        }
        public Builder setRegion(
                Region.Builder builderForValue) {
            copyOnWrite();
            instance.setRegion(builderForValue);
            return this;
        }
        public Builder mergeRegion(Region value) {
            copyOnWrite();
            instance.mergeRegion(value);
            return this;
        }
        public Builder clearRegion() {  copyOnWrite();
            instance.clearRegion();
            return this;
        }

    }
    // Lite runtime hook: creates instances and builders, describes the fields and supplies the parser
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Location();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "geoip_",
                        "locale_",
                        "region_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Location> parser = PARSER;
                if (parser == null) {
                    synchronized (Location.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Location>(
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


    public static final Location DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Location();
        GeneratedMessageLite.registerDefaultInstance(Location.class, DEFAULT_INSTANCE);
    }

    public static Location getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Location> PARSER;

    public static com.google.protobuf.Parser<Location> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
