package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class GeoIP extends
        GeneratedMessageLite<GeoIP, GeoIP.Builder> implements
        GeoIPOrBuilder {
    public static final int COUNTRYCODE_FIELD_NUMBER = 1;
    public static final int REGION_FIELD_NUMBER = 2;
    public static final int REGIONNAME_FIELD_NUMBER = 3;
    public static final int CITY_FIELD_NUMBER = 4;
    public static final int LATITUDE_FIELD_NUMBER = 5;
    public static final int LONGITUDE_FIELD_NUMBER = 6;
    public static final GeoIP DEFAULT_INSTANCE;
    public static volatile Parser<GeoIP> PARSER;
    public double latitude_;
    public double longitude_;

    public String countryCode_ = "";
    public String region_ = "";
    public String regionName_ = "";
    public String city_ = "";

    public static final class Builder extends
            GeneratedMessageLite.Builder<GeoIP, Builder> implements
            GeoIPOrBuilder {
        // Construct using com.fennenex.ouvirmusica.Backend.API.Protobuf.user.GeoIP.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getCountryCode() {
            return instance.getCountryCode();
        }

        @Override
        public ByteString getCountryCodeBytes() {
            return instance.getCountryCodeBytes();
        }

        public Builder setCountryCode(
                String value) {
            copyOnWrite();
            instance.setCountryCode(value);
            return this;
        }

        public Builder clearCountryCode() {
            copyOnWrite();
            instance.clearCountryCode();
            return this;
        }

        public Builder setCountryCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCountryCodeBytes(value);
            return this;
        }

        @Override
        public String getRegion() {
            return instance.getRegion();
        }

        @Override
        public ByteString getRegionBytes() {
            return instance.getRegionBytes();
        }

        public Builder setRegion(
                String value) {
            copyOnWrite();
            instance.setRegion(value);
            return this;
        }

        public Builder clearRegion() {
            copyOnWrite();
            instance.clearRegion();
            return this;
        }

        public Builder setRegionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRegionBytes(value);
            return this;
        }

        @Override
        public String getRegionName() {
            return instance.getRegionName();
        }

        @Override
        public ByteString getRegionNameBytes() {
            return instance.getRegionNameBytes();
        }

        public Builder setRegionName(
                String value) {
            copyOnWrite();
            instance.setRegionName(value);
            return this;
        }

        public Builder clearRegionName() {
            copyOnWrite();
            instance.clearRegionName();
            return this;
        }

        public Builder setRegionNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRegionNameBytes(value);
            return this;
        }

        @Override
        public String getCity() {
            return instance.getCity();
        }

        @Override
        public ByteString getCityBytes() {
            return instance.getCityBytes();
        }

        public Builder setCity(
                String value) {
            copyOnWrite();
            instance.setCity(value);
            return this;
        }

        public Builder clearCity() {
            copyOnWrite();
            instance.clearCity();
            return this;
        }

        public Builder setCityBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCityBytes(value);
            return this;
        }

        @Override
        public double getLatitude() {
            return instance.getLatitude();
        }

        public Builder setLatitude(double value) {
            copyOnWrite();
            instance.setLatitude(value);
            return this;
        }

        public Builder clearLatitude() {
            copyOnWrite();
            instance.clearLatitude();
            return this;
        }

        @Override
        public double getLongitude() {
            return instance.getLongitude();
        }

        public Builder setLongitude(double value) {
            copyOnWrite();
            instance.setLongitude(value);
            return this;
        }

        public Builder clearLongitude() {
            copyOnWrite();
            instance.clearLongitude();
            return this;
        }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GeoIP();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "countryCode_",
                        "region_",
                        "regionName_",
                        "city_",
                        "latitude_",
                        "longitude_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0000\u0006"
                                + "\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GeoIP> parser = PARSER;
                if (parser == null) {
                    synchronized (GeoIP.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<GeoIP>(DEFAULT_INSTANCE);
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


    public String getCountryCode() {
        return countryCode_;
    }

    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(countryCode_);
    }

    private void setCountryCode(
            String value) {
        if (value == null) {
            throw null;
        }

        countryCode_ = value;
    }

    private void clearCountryCode() {

        countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void setCountryCodeBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        countryCode_ = value.toStringUtf8();
    }

    public String getRegion() {
        return region_;
    }

    public ByteString getRegionBytes() {
        return ByteString.copyFromUtf8(region_);
    }

    private void setRegion(
            String value) {
        if (value == null) {
            throw null;
        }

        region_ = value;
    }

    private void clearRegion() {

        region_ = getDefaultInstance().getRegion();
    }

    private void setRegionBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        region_ = value.toStringUtf8();
    }

    public String getRegionName() {
        return regionName_;
    }

    public ByteString getRegionNameBytes() {
        return ByteString.copyFromUtf8(regionName_);
    }

    private void setRegionName(
            String value) {
        if (value == null) {
            throw null;
        }

        regionName_ = value;
    }

    private void clearRegionName() {

        regionName_ = getDefaultInstance().getRegionName();
    }

    private void setRegionNameBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        regionName_ = value.toStringUtf8();
    }

    public String getCity() {
        return city_;
    }

    public ByteString getCityBytes() {
        return ByteString.copyFromUtf8(city_);
    }

    private void setCity(
            String value) {
        if (value == null) {
            throw null;
        }

        city_ = value;
    }

    private void clearCity() {

        city_ = getDefaultInstance().getCity();
    }

    private void setCityBytes(
            ByteString value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        city_ = value.toStringUtf8();
    }

    public double getLatitude() {
        return latitude_;
    }

    private void setLatitude(double value) {

        latitude_ = value;
    }

    private void clearLatitude() {

        latitude_ = 0D;
    }

    public double getLongitude() {
        return longitude_;
    }

    private void setLongitude(double value) {

        longitude_ = value;
    }

    private void clearLongitude() {

        longitude_ = 0D;
    }

    public static GeoIP parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoIP parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeoIP parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoIP parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeoIP parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GeoIP parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeoIP parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoIP parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeoIP parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeoIP parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder(GeoIP prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    public static GeoIP parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GeoIP parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeoIP getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<GeoIP> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeoIP defaultInstance = new GeoIP();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GeoIP.class,
                defaultInstance);
    }
}
