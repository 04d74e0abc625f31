package com.nornera.android.location;

import android.content.Context;
import android.location.Address;

import com.nornera.android.location.internal.GeocoderUtils;
import com.nornera.android.location.internal.LastAddressCache;
import com.nornera.android.location.models.SerializableAddress;

/**
 * Reverse geocodes coordinates with the platform geocoder. The last answer is kept, so asking
 * again for the same coordinates does not geocode again.
 */
public class AddressProvider
{
    public final Context context;
    public final LastAddressCache cache = new LastAddressCache();

    public AddressProvider(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public SerializableAddress getAddress(double latitude, double longitude)
    {
        SerializableAddress cached = cache.getCachedAddress(latitude, longitude);
        if (cached != null)
        {
            return cached;
        }
        Address address = GeocoderUtils.reverseGeocode(context, latitude, longitude);
        if (address == null)
        {
            return null;
        }
        SerializableAddress result = new SerializableAddress(address);
        cache.setCachedAddress(result, latitude, longitude);
        return result;
    }
}
