/*
 * Orders UserEvent objects by a priority taken from the event type and compares timestamps only
 * when the two priorities are equal.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.util.Comparisons;

import java.util.Comparator;

public class EventComparator
  implements Comparator<UserEvent>
{
  public int compareEvents(UserEvent lhs, UserEvent rhs)
  {
    int lhsPriority = getEventPriority(lhs);
    int rhsPriority = getEventPriority(rhs);

    if (lhsPriority == rhsPriority)
    {
      return Comparisons.compare(lhs.getEventTimestamp
        (), rhs.getEventTimestamp());
    }
    else
    {
      return Comparisons.compare(lhsPriority, rhsPriority);
    }
  }

  private int getEventPriority(UserEvent event)
  {
    // A "visit" ranks 2 and an "exit" ranks 1. Any other type string ranks 0, so all other types
    // tie and are then ordered by timestamp.
    switch (event.getEventType())
    {
      case "visit":
        return 2;
      case "exit":
        return 1;
      default:
        return 0;
    }
  }

  @Override
  public int compare(UserEvent lhs, UserEvent rhs)
  {
    return compareEvents(lhs, rhs);
  }
}
