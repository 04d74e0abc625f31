/*
 * Lists the two placement kinds; toString yields the lowercase value string.
 */
package com.nornera.android.ads.private_;

/**
 * Only two possible states for Placements.
 */
public enum PlacementType
{

  INLINE("inline"),
  INTERSTITIAL("interstitial");

  public String value;

  PlacementType(String value)
  {
    this.value = value;
  }

  @Override
  public String toString()
  {
    return this.value;
  }

}
