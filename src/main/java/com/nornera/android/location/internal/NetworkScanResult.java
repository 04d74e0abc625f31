/*
 * Converts an Android Wi-Fi ScanResult into a value object whose equals and hashCode cover all
 * eleven of its fields. fromScanResult copies the always-present fields and adds the timestamp,
 * venue name, channel width and RTT responder flag only when their version checks pass, leaving
 * null or "unknown" otherwise. The timestamp is turned from microseconds since boot into
 * wall-clock milliseconds, and the authentication flag comes from searching the capabilities
 * string for WPA or WEP. The nested Builder holds the values until the private constructor copies
 * them, filling in "unknown" for a missing channel width.
 */
package com.nornera.android.location.internal;

import android.annotation.SuppressLint;
import android.net.wifi.ScanResult;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.util.Validator;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkScanResult
{

    @VisibleForTesting
    public final static Pattern securityPattern = Pattern.compile( "(WPA)|(WEP)" );

    public String ssid;

    /**
     * Lowercased in fromScanResult, so "AB:CD" is stored as "ab:cd" and equality on BSSIDs ignores
     * the platform's letter case.
     */
    public String bssid;

    public String capabilities;

    public int level;

    public int frequency;

    public boolean connected;

    /**
     * True when the capabilities contain WPA or WEP per securityPattern; false also when
     * capabilities is null.
     */
    public boolean authenticationEnabled;

    public String venueName;

    /**
     * Wall-clock milliseconds; null when the result was built without a timestamp, which
     * hasTimestamp reports.
     */
    public Long timestamp;

    /**
     * Never null once constructed: the constructor substitutes "unknown".
     */
    public String channelWidth;

    /**
     * Null means the value was not available, as distinct from false.
     */
    public Boolean wifiRttResponder;

    /**
     * The lint suppression is backed by the version checks that guard each newer ScanResult field
     * read below.
     */
    @SuppressLint("NewApi")
    public static NetworkScanResult fromScanResult( ScanResult scanResult, boolean connected )
    {
        Builder builder = new Builder()
                .setSsid( scanResult.SSID )
                .setBssid( scanResult.BSSID == null ? null : scanResult.BSSID.toLowerCase(Locale.US ) )
                .setCapabilities( scanResult.capabilities )
                .setLevel( scanResult.level )
                .setFrequency( scanResult.frequency )
                .setConnected( connected )
                .setAuthenticationEnabled( matchesPattern( scanResult.capabilities, securityPattern ) )
                .setChannelWidth( isChannelWidthSupported() ? channelWidthName( scanResult.channelWidth ) : "unknown")
                .setWifiRttResponder( isRttResponderSupported() ? scanResult.is80211mcResponder() : null);

       // Without this branch the builder's timestamp stays null.
       if ( isTimestampSupported() )
       {
           builder.setTimestamp( convertMicrosToMillis( scanResult.timestamp ) );
       }

       if ( isVenueNameSupported() )
       {
           // A null venue name stays null.
           builder.setVenueName( scanResult.venueName == null ? null : scanResult.venueName.toString() );
       }

       return builder.build();
    }

    /**
     * Gates the timestamp read in fromScanResult.
     */
    public static boolean isTimestampSupported()
    {
        return Validator.isAboveOrEqualsAndroid17();
    }

    public static boolean isVenueNameSupported()
    {
        return Validator.isAboveOrEqualsAndroid23();
    }

    public static boolean isChannelWidthSupported()
    {
        return Validator.isAboveOrEqualsAndroid23();
    }

    public static boolean isRttResponderSupported()
    {
        return Validator.isAboveOrEqualsAndroid23();
    }
    /**
     * Private so instances come only from the Builder, directly or through fromScanResult.
     */
    private NetworkScanResult( Builder builder )
    {
        ssid = Builder.getSsid( builder );
        bssid = Builder.getBssid( builder );
        capabilities = Builder.getCapabilities( builder );
        level = Builder.getLevel( builder );
        frequency = Builder.getFrequency( builder );
        connected = Builder.isConnected( builder );
        authenticationEnabled = Builder.isAuthenticationEnabled( builder );
        venueName = Builder.getVenueName( builder );
        timestamp = Builder.getTimestamp( builder );
        // Substituting "unknown" keeps getChannelWidth's NonNull annotation true for builders that
        // never set a width.
        channelWidth = Builder.getChannelWidth( builder ) != null ? Builder.getChannelWidth( builder ) : "unknown";
        wifiRttResponder = Builder.getWifiRttResponder( builder );
    }

    public String getSsid()
    {
        return ssid;
    }

    public String getBssid()
    {
        return bssid;
    }

    public int getLevel()
    {
        return level;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public boolean isAuthenticationEnabled()
    {
        return authenticationEnabled;
    }

    public Long getTimestamp()
    {
        return timestamp;
    }

    // Converts a timestamp in microseconds since boot into wall clock milliseconds
    public static long convertMicrosToMillis( long resumeTimestampMicros )
    {
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return TimeUnit.MICROSECONDS.toMillis( resumeTimestampMicros ) + bootTime;
    }

    /**
     * A null capabilities string counts as no match rather than reaching the matcher.
     */
    public static boolean matchesPattern( String capabilities, Pattern pattern )
    {
        if ( capabilities == null )
        {
            return false;
        }
        Matcher matcher = pattern.matcher( capabilities );
        return matcher.find();
    }

    /**
     * Maps the ScanResult width constants to the string labels stored in channelWidth; any other
     * value returns "unknown".
     */
    public static String channelWidthName( int width )
    {
        switch ( width )
        {
            case ScanResult.CHANNEL_WIDTH_20MHZ:
                return "20_mhz";
            case ScanResult.CHANNEL_WIDTH_40MHZ:
                return "40_mhz";
            case ScanResult.CHANNEL_WIDTH_80MHZ:
                return "80_mhz";
            case ScanResult.CHANNEL_WIDTH_160MHZ:
                return "160_mhz";
            case ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ:
                return "80_mhz_plus_80_mhz";
            default:
                return "unknown";
        }
    }

    public String getVenueName()
    {
        return venueName;
    }

    public boolean hasTimestamp()
    {
        return timestamp != null;
    }

    @NonNull
    public String getChannelWidth()
    {
        return channelWidth;
    }

    public Boolean getWifiRttResponder()
    {
        return wifiRttResponder;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        // Requires the exact class, so an instance of a subclass is never equal to an instance of
        // this class.
        if ( o == null || NetworkScanResult.class != o.getClass() ) return false;

        NetworkScanResult that = (NetworkScanResult) o;

        if ( level != that.level ) return false;
        if ( frequency != that.frequency ) return false;
        if ( connected != that.connected ) return false;
        if ( authenticationEnabled != that.authenticationEnabled ) return false;
        if ( ssid != null ? !ssid.equals( that.ssid ) : that.ssid != null ) return false;
        if ( bssid != null ? !bssid.equals( that.bssid ) : that.bssid != null ) return false;
        if ( capabilities != null ? !capabilities.equals( that.capabilities ) : that.capabilities != null )
            return false;
        if ( venueName != null ? !venueName.equals( that.venueName ) : that.venueName != null ) return false;
        if ( timestamp != null ? !timestamp.equals( that.timestamp ) : that.timestamp != null ) return false;
        if ( channelWidth != null ? !channelWidth.equals( that.channelWidth ) : that.channelWidth != null )
            return false;
        return wifiRttResponder != null ? wifiRttResponder.equals( that.wifiRttResponder ) : that.wifiRttResponder == null;
    }

    @Override
    public int hashCode()
    {
        // Uses the same eleven fields as equals, so equal objects always hash alike; keep the two
        // methods in step when adding a field.
        int result = ssid != null ? ssid.hashCode() : 0;
        result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + frequency;
        result = 31 * result + ( connected ? 1 : 0 );
        result = 31 * result + ( authenticationEnabled ? 1 : 0 );
        result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (channelWidth != null ? channelWidth.hashCode() : 0);
        result = 31 * result + (wifiRttResponder != null ? wifiRttResponder.hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "NetworkScanResult{"
                + "ssid='" + ssid + '\''
                + ", bssid='" + bssid + '\''
                + ", capabilities='" + capabilities + '\''
                + ", level=" + level
                + ", frequency=" + frequency
                + ", connected=" + connected
                + ", authenticationEnabled=" + authenticationEnabled
                + ", venueName='" + venueName + '\''
                + ", timestamp=" + timestamp
                + ", channelWidth='" + channelWidth + '\''
                + ", wifiRttResponder=" + wifiRttResponder
                + '}';
    }

    /**
     * Fields start as null, zero or false; each setter returns the builder for chaining.
     */
    public static class Builder
    {
        public String ssid;

        public String bssid;

        public String capabilities;

        public int level;

        public int frequency;

        public boolean connected;

        public boolean authenticationEnabled;

        public String venueName;

        public Long timestamp;

        public String channelWidth;

        public Boolean wifiRttResponder;

        public Builder()
        {
        }

        public Builder setSsid( String ssid )
        {
            this.ssid = ssid;
            return this;
        }

        public Builder setBssid( String bssid )
        {
            this.bssid = bssid;
            return this;
        }

        public Builder setCapabilities( String capabilities )
        {
            this.capabilities = capabilities;
            return this;
        }

        public Builder setVenueName( String venueName )
        {
            this.venueName = venueName;
            return this;
        }

        public Builder setChannelWidth( String channelWidth )
        {
            this.channelWidth = channelWidth;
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

        public Builder setConnected( boolean connected )
        {
            this.connected = connected;
            return this;
        }

        public Builder setAuthenticationEnabled( boolean authenticationEnabled )
        {
            this.authenticationEnabled = authenticationEnabled;
            return this;
        }

        /**
         * Takes a primitive, so once this runs the timestamp can no longer be null.
         */
        public Builder setTimestamp( long timestampMillis )
        {
            this.timestamp = timestampMillis;
            return this;
        }

        public Builder setWifiRttResponder( Boolean wifiRttResponder )
        {
            this.wifiRttResponder = wifiRttResponder;
            return this;
        }

        public NetworkScanResult build()
        {
            return new NetworkScanResult( this );
        }

        public static String getSsid( Builder builder )
        {
            return builder.ssid;
        }

        public static String getBssid( Builder builder )
        {
            return builder.bssid;
        }

        public static String getCapabilities( Builder builder )
        {
            return builder.capabilities;
        }

        public static int getLevel( Builder builder )
        {
            return builder.level;
        }

        public static int getFrequency( Builder builder )
        {
            return builder.frequency;
        }

        public static boolean isConnected( Builder builder )
        {
            return builder.connected;
        }

        public static boolean isAuthenticationEnabled( Builder builder )
        {
            return builder.authenticationEnabled;
        }

        public static String getVenueName( Builder builder )
        {
            return builder.venueName;
        }

        public static Long getTimestamp( Builder builder )
        {
            return builder.timestamp;
        }

        public static String getChannelWidth( Builder builder )
        {
            return builder.channelWidth;
        }

        public static Boolean getWifiRttResponder( Builder builder )
        {
            return builder.wifiRttResponder;
        }

    }

}
