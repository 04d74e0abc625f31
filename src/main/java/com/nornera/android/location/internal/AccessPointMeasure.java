/*
 * Holds one Wi-Fi access point reading as a plain value object: identifiers, signal level,
 * frequency, timestamp, connection and authentication flags, venue name, channel width and an
 * RTT-responder flag. Instances can only be made through the nested Builder, because the
 * constructor is private; it copies each builder value through the builder's static getters.
 * fromWifiAccessPoint maps one NetworkScanResult onto that builder, and fromWifiAccessPoints does
 * the same for a whole collection. Equality, hashing and toString all cover the same ten fields,
 * so two readings are equal only when every field matches.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class AccessPointMeasure {

    public String bssid;

    public String ssid;

    public int level;

    public int frequency;

    /**
     * Boxed, so a missing timestamp can be null; equals and hashCode handle that case.
     */
    public Long timestamp;

    public boolean connected;

    public boolean authenticated;

    public String venueName;

    public String channelWidth;

    /**
     * Boxed, so null is a third value distinct from true and false, and equals treats two nulls as
     * equal.
     */
    public Boolean wifiRttResponder;

    /**
     * Any primitive value the builder never set arrives here as 0 or false, and any boxed one
     * arrives as null.
     */
    private AccessPointMeasure(Builder builder) {
        this.bssid = Builder.getBssid(builder);
        this.ssid = Builder.getSsid(builder);
        this.level = Builder.getLevel(builder);
        this.frequency = Builder.getFrequency(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.connected = Builder.isConnected(builder);
        this.authenticated = Builder.isAuthenticated(builder);
        this.venueName = Builder.getVenueName(builder);
        // A null width is replaced with the text "unknown", so a freshly built instance always has
        // a non-null channelWidth, which the @NonNull getter relies on.
        this.channelWidth = Builder.getChannelWidth(builder) != null ? Builder.getChannelWidth(builder) : "unknown";
        this.wifiRttResponder = Builder.getWifiRttResponder(builder);
    }

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public int getLevel() {
        return level;
    }

    public int getFrequency() {
        return frequency;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getVenueName() {
        return venueName;
    }

    @NonNull
    public String getChannelWidth() {
        return channelWidth;
    }

    public Boolean getWifiRttResponder() {
        return wifiRttResponder;
    }

    /**
     * Copies each scan-result getter into the builder one to one; authenticated comes from
     * isAuthenticationEnabled. The argument must be non-null, since its getters are called
     * directly.
     */
    public static AccessPointMeasure fromWifiAccessPoint(
            @NonNull NetworkScanResult accessPoint) {
        return new Builder()
                .setBssid(accessPoint.getBssid())
                .setSsid(accessPoint.getSsid())
                .setLevel(accessPoint.getLevel())
                .setFrequency(accessPoint.getFrequency())
                .setTimestamp(accessPoint.getTimestamp())
                .setConnected(accessPoint.isConnected())
                .setAuthenticated(accessPoint.isAuthenticationEnabled())
                .setVenueName(accessPoint.getVenueName())
                .setChannelWidth(accessPoint.getChannelWidth())
                .setWifiRttResponder(accessPoint.getWifiRttResponder())
                .build();
    }

    /**
     * Returns a new ArrayList with one measure per non-null element, in the input's iteration
     * order. Null elements are dropped, so the result can be smaller than the input. An empty
     * input gives an empty list, and a null collection throws NullPointerException at the loop.
     */
    public static Collection<AccessPointMeasure> fromWifiAccessPoints(
            @NonNull Collection<NetworkScanResult> wifiResults) {
        Collection<AccessPointMeasure> result = new ArrayList<>();

        for (NetworkScanResult apMeasure : wifiResults) {
            if (apMeasure != null) {
                result.add(fromWifiAccessPoint(apMeasure));
            }
        }

        return result;
    }

    /**
     * Compares the primitive fields first, then each nullable field with a null-safe check in
     * which two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessPointMeasure that = (AccessPointMeasure) o;

        if (level != that.level) return false;
        if (frequency != that.frequency) return false;
        if (connected != that.connected) return false;
        if (authenticated != that.authenticated) return false;
        if (bssid != null ? !bssid.equals(that.bssid) : that.bssid != null) return false;
        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        if (venueName != null ? !venueName.equals(that.venueName) : that.venueName != null)
            return false;
        if (channelWidth != null ? !channelWidth.equals(that.channelWidth) : that.channelWidth != null)
            return false;
        return wifiRttResponder != null ? wifiRttResponder.equals(that.wifiRttResponder) : that.wifiRttResponder == null;
    }

    /**
     * Combines the same ten fields as equals, in the same order, by multiplying by 31 at each
     * step, with null mapped to 0 and booleans to 1 or 0, so equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        int result = bssid != null ? bssid.hashCode() : 0;
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + frequency;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (connected ? 1 : 0);
        result = 31 * result + (authenticated ? 1 : 0);
        result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
        result = 31 * result + (channelWidth != null ? channelWidth.hashCode() : 0);
        result = 31 * result + (wifiRttResponder != null ? wifiRttResponder.hashCode() : 0);
        return result;
    }

    /**
     * A null string is printed between the single quotes as 'null', which reads the same as the
     * literal text null.
     */
    @NonNull
    @Override
    public String toString() {
        return "AccessPointMeasure{" +
                "bssid='" + bssid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", level=" + level +
                ", frequency=" + frequency +
                ", timestamp=" + timestamp +
                ", connected=" + connected +
                ", authenticated=" + authenticated +
                ", venueName='" + venueName + '\'' +
                ", channelWidth='" + channelWidth + '\'' +
                ", wifiRttResponder=" + wifiRttResponder +
                '}';
    }

    /**
     * Mutable staging object. Each setter stores its argument and returns this for chaining, and
     * build can be called repeatedly, each call making a new AccessPointMeasure from the current
     * values.
     */
    public static class Builder {

        public String bssid;
        public String ssid;
        public int level;
        public int frequency;
        public Long timestamp;
        public boolean connected;
        public boolean authenticated;
        public String venueName;
        public String channelWidth;
        public Boolean wifiRttResponder;

        public Builder() {
            // No-op
        }

        /**
         * Static accessors that take the builder as an argument; the outer constructor reads its
         * values through these.
         */
        public static String getBssid(Builder builder) {
            return builder.bssid;
        }

        public static String getSsid(Builder builder) {
            return builder.ssid;
        }

        public static int getLevel(Builder builder) {
            return builder.level;
        }

        public static int getFrequency(Builder builder) {
            return builder.frequency;
        }

        public static Long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static boolean isConnected(Builder builder) {
            return builder.connected;
        }

        public static boolean isAuthenticated(Builder builder) {
            return builder.authenticated;
        }

        public static String getVenueName(Builder builder) {
            return builder.venueName;
        }

        public static String getChannelWidth(Builder builder) {
            return builder.channelWidth;
        }

        public static Boolean getWifiRttResponder(Builder builder) {
            return builder.wifiRttResponder;
        }

        public Builder setBssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder setSsid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder setVenueName(String venueName) {
            this.venueName = venueName;
            return this;
        }

        public Builder setChannelWidth(String channelWidth) {
            this.channelWidth = channelWidth;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setAuthenticated(boolean authenticated) {
            this.authenticated = authenticated;
            return this;
        }

        public Builder setConnected(boolean connected) {
            this.connected = connected;
            return this;
        }

        public Builder setWifiRttResponder(Boolean wifiRttResponder) {
            this.wifiRttResponder = wifiRttResponder;
            return this;
        }

        /**
         * No validation happens here: any field never set keeps its Java default, and only
         * channelWidth gets a fallback, in the constructor.
         */
        public AccessPointMeasure build() {
            return new AccessPointMeasure(this);
        }
    }
}
