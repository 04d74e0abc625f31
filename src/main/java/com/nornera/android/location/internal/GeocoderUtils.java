package com.nornera.android.location.internal;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Validator;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * <code>GeocoderUtils</code> provides utility methods to handle with geocoding and reverse geocoding.
 */
public final class GeocoderUtils
{
  /**
   * The tag to be used on logs.
   */
  public static final String TAG = LogTags.getTag(GeocoderUtils.class);

  /**
   * Executes a geocode request for the given place and returns the Address object related
   * to the given place.
   *
   * @param context The context needed to instantiate the geocoder.
   * @param locale The locale requested in the geocode
   * @param locationName The name of the place to geocode.
   * @return The Address related to the given location.
   */
  @Nullable
  public static Address geocodeLocationName(Context context, @NonNull Locale locale,
                                            @NonNull String locationName)
  {
    Address address = geocode(context, locale, locationName, null, null);
    if (address != null)
    {
      address.setAddressLine(0, locationName);
    }
    return address;
  }

  /**
   * Executes a reverse geocode request for the given location and returns the Address object
   * related to the given coordinates.
   *
   * @param context   The context needed to instantiate the geocoder.
   * @param latitude  The latitude of the location representing the place to geocode.
   * @param longitude The longitude of the location representing the place to geocode.
   * @return The Address related to the given coordinates.
   */
  public static @Nullable Address reverseGeocode(Context context, double latitude, double longitude)
  {
    // Reverse lookups always use English. The returned coordinates are overwritten with the
    // requested ones.
    Address address = geocode(context, Locale.ENGLISH, null, latitude, longitude);
    if (address != null)
    {
      address.setLatitude(latitude);
      address.setLongitude(longitude);
    }
    return address;
  }

  /**
   * Executes the logic that does the actual geocode (or reverse geocode depending of the params)
   *
   * @param context      The context needed to instantiate the geocoder.
   * @param locationName The name of the location representing the place to geocode.
   * @param latitude     The latitude of the location representing the place to geocode.
   * @param longitude    The longitude of the location representing the place to geocode.
   * @return The Address related to the given parameters.
   */
  public @Nullable static Address geocode(Context context, @NonNull Locale locale,
                                          String locationName, Double latitude, Double longitude)
  {
    // Uses the name when it is non-null, otherwise the coordinates. A null latitude or longitude
    // throws on unboxing; that is caught and yields null. A null context, a missing geocoder, an
    // IOException or no results all return null.
    Address address = null;
    if (context != null)
    {
      List<Address> addressList = null;
      try
      {
        if (Geocoder.isPresent())
        {
          Geocoder geocoder = new Geocoder(context.getApplicationContext(), locale);
          // At most one result is requested.
          addressList = locationName != null ?
            geocoder.getFromLocationName(locationName, 1) :
            geocoder.getFromLocation(latitude, longitude, 1);
        }
      }
      catch (NullPointerException | IOException e)
      {
        // No address list could be fetched; the merge below yields null
      }
      address = mergeAddresses(addressList);
    }
    return address;
  }

  /**
   * The first address is the base, and it is changed in place. Later entries fill only fields that
   * are null; empty strings are not replaced. The loop stops once every field is non-empty and
   * coordinates are present. A null or empty list returns null.
   */
  public static @Nullable Address mergeAddresses(List<Address> addresses)
  {
    Address mainAddress = null;
    if (addresses != null)
    {
      for (Address address : addresses)
      {
        if (mainAddress == null)
        {
          mainAddress = address;
        }
        else
        {
          if (mainAddress.getCountryName() == null)
          {
            mainAddress.setCountryName(address.getCountryName());
          }
          if (mainAddress.getCountryCode() == null)
          {
            mainAddress.setCountryCode(address.getCountryCode());
          }
          if (mainAddress.getAdminArea() == null)
          {
            mainAddress.setAdminArea(address.getAdminArea());
          }
          if (mainAddress.getSubAdminArea() == null)
          {
            mainAddress.setSubAdminArea(address.getSubAdminArea());
          }
          if (mainAddress.getLocality() == null)
          {
            mainAddress.setLocality(address.getLocality());
          }
          if (mainAddress.getSubLocality() == null)
          {
            mainAddress.setSubLocality(address.getSubLocality());
          }
          if (mainAddress.getPostalCode() == null)
          {
            mainAddress.setPostalCode(address.getPostalCode());
          }
          if (mainAddress.getThoroughfare() == null)
          {
            mainAddress.setThoroughfare(address.getThoroughfare());
          }
          if (mainAddress.getSubThoroughfare() == null)
          {
            mainAddress.setSubThoroughfare(address.getSubThoroughfare());
          }
          // getAddressLine returns null when the address has no lines.
          if (mainAddress.getAddressLine(0) == null)
          {
            mainAddress.setAddressLine(0, address.getAddressLine(0));
          }
          if(!hasCoordinates(mainAddress) && hasCoordinates(address))
          {
            mainAddress.setLatitude(address.getLatitude());
            mainAddress.setLongitude(address.getLongitude());
          }
        }

        // This check also runs after the first entry, so a complete first address ends the loop at
        // once.
        if(mainAddress != null &&
          hasCoordinates(mainAddress) &&
          Validator.areNotNullNorEmpty(
          mainAddress.getCountryName(),
          mainAddress.getCountryCode(),
          mainAddress.getAdminArea(),
          mainAddress.getSubAdminArea(),
          mainAddress.getPostalCode(),
          mainAddress.getThoroughfare(),
          mainAddress.getSubThoroughfare(),
          mainAddress.getLocality(),
          mainAddress.getSubLocality(),
          mainAddress.getAddressLine(0)))
        {
          break;
        }
      }
    }

    return mainAddress;
  }

  /**
   * Coordinates count as present once set, even at 0.0.
   */
  public static boolean hasCoordinates(@NonNull Address address)
  {
    return address.hasLatitude() && address.hasLongitude();
  }
}
