package com.fennenex.ouvirmusica.Backend.API.Protobuf.user;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ah6;
import unnamed.di6;
import unnamed.tg6;
import unnamed.ug6;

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
    public static volatile di6<GeoIP> PARSER;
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
        public tg6 getCountryCodeBytes() {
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
                tg6 value) {
            copyOnWrite();
            instance.setCountryCodeBytes(value);
            return this;
        }

        @Override
        public String getRegion() {
            return instance.getRegion();
        }

        @Override
        public tg6 getRegionBytes() {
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
                tg6 value) {
            copyOnWrite();
            instance.setRegionBytes(value);
            return this;
        }

        @Override
        public String getRegionName() {
            return instance.getRegionName();
        }

        @Override
        public tg6 getRegionNameBytes() {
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
                tg6 value) {
            copyOnWrite();
            instance.setRegionNameBytes(value);
            return this;
        }

        @Override
        public String getCity() {
            return instance.getCity();
        }

        @Override
        public tg6 getCityBytes() {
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
                tg6 value) {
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
            GeneratedMessageLite.c method,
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
                di6<GeoIP> parser = PARSER;
                if (parser == null) {
                    synchronized (GeoIP.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GeoIP>(DEFAULT_INSTANCE);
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

    public tg6 getCountryCodeBytes() {
        return tg6.v(countryCode_);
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
            tg6 value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        countryCode_ = value.Z();
    }

    public String getRegion() {
        return region_;
    }

    public tg6 getRegionBytes() {
        return tg6.v(region_);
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
            tg6 value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        region_ = value.Z();
    }

    public String getRegionName() {
        return regionName_;
    }

    public tg6 getRegionNameBytes() {
        return tg6.v(regionName_);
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
            tg6 value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        regionName_ = value.Z();
    }

    public String getCity() {
        return city_;
    }

    public tg6 getCityBytes() {
        return tg6.v(city_);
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
            tg6 value) {
        if (value == null) {
            throw null;
        }
        checkByteStringIsUtf8(value);
        city_ = value.Z();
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
            tg6 data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoIP parseFrom(
            tg6 data,
            ah6 extensionRegistry)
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
            ah6 extensionRegistry)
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
            ah6 extensionRegistry)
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
            ah6 extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeoIP parseFrom(ug6 input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeoIP parseFrom(
            ug6 input,
            ah6 extensionRegistry)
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
            ah6 extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeoIP getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static di6<GeoIP> parser() {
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
