/*
 * Captures the currently connected Wi-Fi network from a WifiInfo as a small value object.
 * fromWifiInfo copies BSSID, RSSI level and link speed, removes the surrounding quotes the
 * platform puts on the SSID, and stores -1 as the frequency when the version check for reading it
 * fails. The nested Builder holds the values until the private constructor copies them, and equals
 * and hashCode cover all five fields.
 */
package com.nornera.android.location.internal;

import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;

import com.nornera.android.core.util.Validator;

public class WifiConnectionInfo
{

    public String bssid;

    public String ssid;

    public int level;

    public int frequency;

    public int linkSpeed;

    public static WifiConnectionInfo fromWifiInfo( @NonNull WifiInfo wifiInfo )
    {
        Builder builder = new Builder()
                .setBssid( wifiInfo.getBSSID() )
                .setSsid( stripQuotes( wifiInfo.getSSID() ) )
                .setLevel( wifiInfo.getRssi() )
                .setFrequency( Validator.isAboveOrEqualsToAndroid21() ? wifiInfo.getFrequency() : -1 )
                .setLinkSpeed( wifiInfo.getLinkSpeed() );
        return builder.build();
    }

    private WifiConnectionInfo( @NonNull Builder builder )
    {
        bssid = Builder.getBssid( builder );
        ssid = Builder.getSsid( builder );
        level = Builder.getLevel( builder );
        frequency = Builder.getFrequency( builder );
        linkSpeed = Builder.getLinkSpeed( builder );
    }

    public String getBssid()
    {
        return bssid;
    }

    public int getLinkSpeed()
    {
        return linkSpeed;
    }

    public String getSsid()
    {
        return ssid;
    }

    public int getLevel()
    {
        return level;
    }

    public int getFrequency()
    {
        return frequency;
    }

    /**
     * Strips one pair of surrounding double quotes only when both ends have them and the version
     * check passes, e.g. "\"Home\"" becomes "Home"; a null or unquoted SSID is returned unchanged.
     */
    public static String stripQuotes( String ssid )
    {
        if ( ssid != null
                && Validator.isAboveOrEqualsAndroid17()
                && ssid.startsWith( "\"" )
                && ssid.endsWith( "\"" ) )
        {
            return ssid.substring( 1, ssid.length() - 1 );
        }
        else
        {
            return ssid;
        }
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        // Requires the exact class, so subclass instances never compare equal.
        if ( o == null || WifiConnectionInfo.class != o.getClass() ) return false;

        WifiConnectionInfo that = (WifiConnectionInfo) o;

        if ( level != that.level ) return false;
        if ( frequency != that.frequency ) return false;
        if ( linkSpeed != that.linkSpeed ) return false;
        if ( bssid != null ? !bssid.equals( that.bssid ) : that.bssid != null ) return false;
        if ( ssid != null ? !ssid.equals( that.ssid ) : that.ssid != null ) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Built from the same five fields as equals, keeping hashes consistent with equality.
        int result = bssid != null ? bssid.hashCode() : 0;
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + frequency;
        result = 31 * result + linkSpeed;
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        // The label reads "WifiInfo" rather than the class name, which matters to anything parsing
        // log output.
        return "WifiInfo{"
                + "bssid='" + bssid + '\''
                + ", ssid='" + ssid + '\''
                + ", level=" + level
                + ", frequency=" + frequency
                + ", linkSpeed=" + linkSpeed
                + '}';
    }

    /**
     * Fields start as null or zero until set; every setter returns the builder for chaining.
     */
    public static class Builder
    {
        public String bssid;

        public String ssid;

        public int level;

        public int frequency;

        public int linkSpeed;

        public Builder()
        {
        }

        public Builder setBssid( String bssid )
        {
            this.bssid = bssid;
            return this;
        }

        public Builder setSsid( String ssid )
        {
            this.ssid = ssid;
            return this;
        }

        public Builder setLinkSpeed( int linkSpeed )
        {
            this.linkSpeed = linkSpeed;
            return this;
        }

        public Builder setLevel( int level )
        {
            this.level = level;
            return this;
        }

        public Builder setFrequency( int frequency )
        {
            this.frequency = frequency;
            return this;
        }

        public WifiConnectionInfo build()
        {
            return new WifiConnectionInfo( this );
        }

        public static String getBssid( Builder builder )
        {
            return builder.bssid;
        }

        public static String getSsid( Builder builder )
        {
            return builder.ssid;
        }

        public static int getLevel( Builder builder )
        {
            return builder.level;
        }

        public static int getFrequency( Builder builder )
        {
            return builder.frequency;
        }

        public static int getLinkSpeed( Builder builder )
        {
            return builder.linkSpeed;
        }
    }
}
