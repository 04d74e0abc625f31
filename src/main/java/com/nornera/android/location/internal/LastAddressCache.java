/*
 * Keeps one resolved address together with the coordinates it belongs to. A lookup returns it when
 * the queried point lies within 10 meters of those coordinates. Both methods synchronize on the
 * instance, so the address and its coordinates are swapped as one unit.
 */
package com.nornera.android.location.internal;

import android.location.Location;

import androidx.annotation.Nullable;

import com.nornera.android.location.models.SerializableAddress;

public final class LastAddressCache
{
  public SerializableAddress cachedAddress;
  public double cachedLatitude;
  public double cachedLongitude;

  @Nullable
  public synchronized SerializableAddress getCachedAddress(double latitude, double longitude)
  {
    if (cachedAddress != null)
    {
      float[] resultMeters = new float[3];
      Location.distanceBetween(latitude, longitude, cachedLatitude, cachedLongitude, resultMeters);
      // resultMeters[0] receives the distance in meters. The test is strict, so a point exactly 10
      // m away misses.
      if(resultMeters[0] < 10.0)
      {
        return cachedAddress;
      }
    }
    return null;
  }

  public synchronized void setCachedAddress(SerializableAddress address, double latitude, double longitude)
  {
    cachedAddress = address;

    this.cachedLatitude = latitude;
    this.cachedLongitude = longitude;
  }
}
