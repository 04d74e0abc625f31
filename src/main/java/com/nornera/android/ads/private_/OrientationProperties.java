/*
 * Parses an ad's orientation request from a string map. Absent keys keep their defaults: change
 * allowed, orientation NONE.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;

import java.util.Map;

public class OrientationProperties
{

  public static final Orientation DEFAULT_ORIENTATION = Orientation.NONE;

  public boolean allowOrientationChange;

  public Orientation forceOrientation;

  public OrientationProperties()
  {
    this.allowOrientationChange = true;
    this.forceOrientation = DEFAULT_ORIENTATION;
  }

  /**
   * Values must be Strings or the casts throw. parseBoolean yields true only for "true" in any
   * letter case, so "yes" becomes false.
   */
  @NonNull
  public static OrientationProperties fromMap(Map<String, Object> map)
  {
    OrientationProperties result = new OrientationProperties();

    if (map.containsKey("allowOrientationChange"))
    {
      result.allowOrientationChange = Boolean.parseBoolean((String) map.get("allowOrientationChange"));
    }

    if (map.containsKey("forceOrientation"))
    {
      result.forceOrientation = Orientation.fromString((String) map.get("forceOrientation"));
    }

    return result;
  }

  @Override
  public String toString()
  {
    return "[allowOrientationChange: " + allowOrientationChange + ", forceOrientation: " + forceOrientation + "]";
  }

}
