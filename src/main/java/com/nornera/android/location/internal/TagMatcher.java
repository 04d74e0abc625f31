/*
 * Reports whether one place, or any place in a set, has at least one of the given tags in its
 * label set. Null places and null label sets count as no match.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Set;

public class TagMatcher
{
  public static boolean anyMatchesTags(@NonNull Set<Place> places, @NonNull List<String> tags)
  {
    for (Place place : places)
    {
      if (place != null &&
        matchesTags(place, tags))
      {
        return true;
      }
    }

    return false;
  }

  public static boolean matchesTags(@NonNull Place place,
                                    @NonNull List<String> tags)
  {
    Set<String> labelSet = place.getLabelSet();
    if (labelSet != null)
    {
      for (String tag : tags)
      {
        if (labelSet.contains(tag))
        {
          return true;
        }
      }
    }

    return false;
  }
}
