/*
 * Event carrying one flag for whether limited mode is on, with equality based on that flag.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

public class LimitedModeEvent implements Event
{

  public boolean limited;

  public LimitedModeEvent(boolean limited)
  {
    this.limited = limited;
  }

  public boolean isLimited()
  {
    return limited;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || LimitedModeEvent.class != o.getClass())
    {
      return false;
    }

    LimitedModeEvent that = (LimitedModeEvent) o;

    return limited == that.limited;

  }

  @Override
  public int hashCode()
  {
    // Returns 1 for true and 0 for false, so equal events always share a hash code.
    return (limited ? 1 : 0);
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder("LimitedModeEvent{");
    sb.append("limited=").append(limited);
    sb.append('}');
    return sb.toString();
  }
}
