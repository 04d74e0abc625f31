/*
 * Holds one device seen in a Bluetooth LE scan as immutable values filled through a Builder: set
 * the fields on the builder, then build copies them into a new instance. equals, hashCode and
 * toString work on the values and allow null in every reference field, so instances can serve as
 * set members or map keys.
 */
package com.nornera.android.location.internal;

/**
 * A Bluetooth LE device seen by a scan, with its iBeacon fields when it advertises them.
 */
public class BeaconData
{
    public final String name;
    public final String address;
    /**
     * The builder leaves this at 0 when setRssi is never called.
     */
    public final int rssi;
    public final String uuid;
    /**
     * Null when no iBeacon value was set; the boxed type keeps that state apart from 0.
     */
    public final Integer major;
    public final Integer minor;

    public BeaconData(Builder builder)
    {
        // Values are copied at construction, so changing or reusing the builder afterward does not
        // affect this instance.
        this.name = builder.name;
        this.address = builder.address;
        this.rssi = builder.rssi;
        this.uuid = builder.uuid;
        this.major = builder.major;
        this.minor = builder.minor;
    }

    public String getName()
    {
        return name;
    }

    public String getAddress()
    {
        return address;
    }

    public int getRssi()
    {
        return rssi;
    }

    public String getUuid()
    {
        return uuid;
    }

    public Integer getMajor()
    {
        return major;
    }

    public Integer getMinor()
    {
        return minor;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeaconData that = (BeaconData) o;
        // All six fields count, rssi included, so the same address seen at -60 and -61 gives two
        // unequal objects and a set keeps both.
        return rssi == that.rssi && eq(name, that.name) && eq(address, that.address) && eq(uuid, that.uuid)
                && eq(major, that.major) && eq(minor, that.minor);
    }

    private static boolean eq(Object a, Object b)
    {
        // Null-safe: two nulls match, while a null and a non-null never do.
        return a != null ? a.equals(b) : b == null;
    }

    @Override
    public int hashCode()
    {
        // Null fields add 0, so with only rssi set to -60 the steps give 0, 0, -60, -1860, -57660
        // and -1787460. The same fields feed equals, so equal objects hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + rssi;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Leaves name out.
        return "BeaconData{address=" + address + ", rssi=" + rssi + ", uuid=" + uuid + ", major=" + major
                + ", minor=" + minor + '}';
    }

    public static class Builder
    {
        public String name;
        public String address;
        public int rssi;
        public String uuid;
        public Integer major;
        public Integer minor;

        public Builder setName(String name)
        {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address)
        {
            this.address = address;
            return this;
        }

        public Builder setRssi(int rssi)
        {
            this.rssi = rssi;
            return this;
        }

        public Builder setUuid(String uuid)
        {
            this.uuid = uuid;
            return this;
        }

        public Builder setMajor(Integer major)
        {
            this.major = major;
            return this;
        }

        public Builder setMinor(Integer minor)
        {
            this.minor = minor;
            return this;
        }

        public BeaconData build()
        {
            // Each call makes a new instance, so one builder can produce several.
            return new BeaconData(this);
        }
    }
}
