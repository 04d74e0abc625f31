/*
 * Value object for one network connection state. It holds integer type and state codes plus an
 * optional Wi-Fi identifier, link speed, mobile subtype and operator list. Static factories fill
 * the fields for each kind of connection, toMap and toString render them, and the timestamp is set
 * separately once the event is accepted. equals and hashCode cover every field, while matchesEvent
 * compares all fields but the timestamp, so callers can detect a repeated state no matter when it
 * was seen.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.util.Validator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkConnectionEvent implements Event
{
    // 1 = none, 2 = Wi-Fi, 3 = mobile, 4 = Bluetooth
    public int connectionType = 1;
    // 5 = unknown, 6 = connected, 7 = disconnected
    public int connectionState = 5;

    /**
     * Zero until setTimestamp is called. It is part of equals and hashCode but not of
     * matchesEvent.
     */
    public long timestamp;
    /**
     * Wi-Fi events built by CellInfoTracker store the BSSID here, and toString prints it as
     * identifier.
     */
    public String ssid;
    /**
     * 0 means unknown, and toMap includes the value only when it is positive.
     */
    public int linkSpeed;
    public List<String> networkOperators;
    public String subtype;

    /**
     * Any code other than 1, 2 or 3, not only 4, prints as BLUETOOTH.
     */
    private String connectionTypeName()
    {
        switch( connectionType )
        {
            case 1:
                return "NONE";
            case 2:
                return "WIFI";
            case 3:
                return "MOBILE";
        }
        return "BLUETOOTH";
    }

    /**
     * Any code other than 5 or 6 prints as DISCONNECTED.
     */
    private String connectionStateName()
    {
        switch( connectionState )
        {
            case 5:
                return "UNKNOWN";
            case 6:
                return "CONNECTED";
        }
        return "DISCONNECTED";
    }

    public int getConnectionType()
    {
        return connectionType;
    }

    public int getConnectionState()
    {
        return connectionState;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = connectionType;
        result = prime * result + connectionState;
        result = prime * result + ( ( ssid == null ) ? 0 : ssid.hashCode() );
        result = prime * result + linkSpeed;
        result = prime * result + ( ( networkOperators == null ) ? 0 : networkOperators.hashCode() );
        result = prime * result + ( ( subtype == null ) ? 0 : subtype.hashCode() );
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves. The timestamp
        // is hashed because equals also compares it.
        result = prime * result + (int) ( timestamp ^ ( timestamp >>> 32 ) );
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object obj )
    {
        // Compares all seven fields, including the timestamp, so two events for the same state
        // taken at different times are not equal. Use matchesEvent to compare states regardless of
        // time.
        if( this == obj ) return true;
        if( obj == null ) return false;
        if( getClass() != obj.getClass() ) return false;
        NetworkConnectionEvent other = (NetworkConnectionEvent) obj;
        if( connectionType != other.connectionType ) return false;
        if( connectionState != other.connectionState ) return false;
        if( linkSpeed != other.linkSpeed ) return false;
        if( timestamp != other.timestamp ) return false;
        if( ssid != null ? !ssid.equals( other.ssid ) : other.ssid != null ) return false;
        if( networkOperators != null ? !networkOperators.equals( other.networkOperators ) : other.networkOperators != null ) return false;
        return !( subtype != null ? !subtype.equals( other.subtype ) : other.subtype != null );
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @NonNull
    @Override
    public String toString()
    {
        // Omits timestamp and linkSpeed, and leaves out each optional field that is null.
        return "NetworkConnectionEvent{" +
                "connectionType=" + connectionTypeName() +
                ", connectionState=" + connectionStateName() +
                (ssid != null ? ", identifier=" + ssid : "") +
                (networkOperators != null ? ", networkOperators=" + networkOperators : "") +
                (subtype != null ? ", subtype=" + subtype : "") +
                '}';
    }

    public static NetworkConnectionEvent createEvent( int connectionType,
                                                      int connectionState )
    {
        // The codes are stored as given, with no range check. Other fields keep their defaults: no
        // identifier and a link speed of 0.
        NetworkConnectionEvent event = new NetworkConnectionEvent();

        event.connectionType = connectionType;
        event.connectionState = connectionState;

        return event;
    }

    public static NetworkConnectionEvent createWifiEvent( int connectionState,
                                                          String ssid,
                                                          int linkSpeed )
    {
        // Forces type 2. The identifier and link speed may be null and 0 when no Wi-Fi details are
        // known.
        NetworkConnectionEvent event = new NetworkConnectionEvent();

        event.connectionType = 2;
        event.connectionState = connectionState;
        event.ssid = ssid;
        event.linkSpeed = linkSpeed;

        return event;
    }

    public static NetworkConnectionEvent createMobileEvent( int connectionState,
                                                            String subtype,
                                                            List<String> operator )
    {
        NetworkConnectionEvent event = new NetworkConnectionEvent();

        event.connectionType = 3;
        event.connectionState = connectionState;
        event.subtype = subtype;
        // The list reference is stored as given, so later changes to that list show through the
        // event.
        event.networkOperators = operator;

        return event;
    }

    public Map<String, Serializable> toMap()
    {
        // Only meaningful values are added. For example, a Wi-Fi event created with state 6, a
        // null identifier and link speed 0 maps to just connection_type wifi and connection_state
        // connected.
        Map<String, Serializable> map = new HashMap<>();

        if( linkSpeed > 0 )
        {
            map.put( "link_speed", linkSpeed );
        }

        if( !Validator.isNullOrEmpty( ssid ) )
        {
            map.put( "ssid", ssid );
        }

        if( !Validator.isNullOrEmpty( subtype ) )
        {
            map.put( "subtype", subtype );
        }

        if( !Validator.isNullOrEmpty( networkOperators ) )
        {
            // Copied into an ArrayList so the map value is Serializable and separate from the
            // event's own list.
            map.put( "network_operator_list", new ArrayList<String>( networkOperators ) );
        }

        // Unlike toString, a type outside 1 to 4 adds no connection_type key at all.
        switch( connectionType )
        {
            case 1:

                map.put( "connection_type", "no_connection" );
                break;

            case 2:

                map.put( "connection_type", "wifi" );
                break;

            case 3:

                map.put( "connection_type", "mobile" );
                break;

            case 4:

                map.put( "connection_type", "bluetooth" );
                break;
        }

        // Likewise, a state outside 5 to 7 adds no connection_state key.
        switch( connectionState )
        {
            case 5:

                map.put( "connection_state", "unknown" );
                break;

            case 6:

                map.put( "connection_state", "connected" );
                break;

            case 7:

                map.put( "connection_state", "disconnected" );
                break;
        }

        return map;
    }

    public boolean matchesEvent( Object event )
    {
        // Same comparison as equals but without the timestamp. CellInfoTracker uses it to drop an
        // event identical to the current one.
        if( this == event )
        {
            return true;
        }
        if( event == null || getClass() != event.getClass() )
        {
            return false;
        }

        NetworkConnectionEvent that = (NetworkConnectionEvent) event;

        if( connectionType != that.connectionType )
        {
            return false;
        }
        if( connectionState != that.connectionState )
        {
            return false;
        }
        if( linkSpeed != that.linkSpeed )
        {
            return false;
        }
        if( ssid != null ? !ssid.equals( that.ssid ) : that.ssid != null )
        {
            return false;
        }
        if( networkOperators != null ? !networkOperators.equals( that.networkOperators ) : that.networkOperators != null )
        {
            return false;
        }
        return !( subtype != null ? !subtype.equals( that.subtype ) : that.subtype != null );
    }

    public void setTimestamp( long timestamp )
    {
        this.timestamp = timestamp;
    }
}
