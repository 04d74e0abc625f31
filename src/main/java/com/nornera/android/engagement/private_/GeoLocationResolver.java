/*
 * Returns a UserAddress whose coordinates are resolved through the shared GeocoderWrapper when
 * only an address line is known, and marks those coordinates as coming from the geocoder.
 */
package com.nornera.android.engagement.private_;

import android.location.Address;

import androidx.annotation.NonNull;

public class GeoLocationResolver
{
    // Fills in missing coordinates by geocoding the address line
    public static UserAddress resolveCoordinates( @NonNull UserAddress userAddress )
    {
        // Geocoding runs only when both coordinates are null; an address with just one of them set
        // is returned unchanged.
        if( userAddress.getLatitude() == null
                && userAddress.getLongitude() == null
                && userAddress.getAddressLine() != null )
        {
            GeocoderWrapper geocoder = GeocoderWrapper.getInstance();
            Address addresses = geocoder.geocode( userAddress.getLocale(), userAddress.getAddressLine() );
            // A failed lookup returns the original object, while a successful one yields a new
            // copy.
            if( addresses != null && addresses.hasLatitude() && addresses.hasLongitude() )
            {
                userAddress = userAddress.toBuilder()
                        .setLatitude( addresses.getLatitude() )
                        .setLongitude( addresses.getLongitude() )
                        .setAreCoordinatesFromGeocoder( true )
                        .build();
            }
        }
        return userAddress;
    }
}
