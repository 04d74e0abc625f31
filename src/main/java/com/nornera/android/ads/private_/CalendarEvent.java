/*
 * Holds a calendar event built from a flat string-keyed parameter map, such as the query of a
 * custom action URL. fromMap reads each field through ValueParser, parses dates with the ISO
 * formats, builds a Recurrence from the same map, and then rejects the event unless start and
 * description are present. The status and transparency setters accept only fixed lowercase words
 * and throw InvalidParameterException otherwise, so a bad value stops fromMap before the
 * required-field check. equals and hashCode compare all ten data fields, including the nested
 * recurrence.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.IsoDates;
import com.nornera.android.core.util.ValueParser;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.Map;

public class CalendarEvent
{

  /**
   * Required: fromMap throws when this is still null after parsing.
   */
  public Date start;
  @Nullable
  public Date end;
  @Nullable
  public String location;
  @Nullable
  public String summary;
  @Nullable
  public String status;
  @Nullable
  public String transparency;
  public String description;
  @Nullable
  public String reminder;
  /**
   * fromMap always stores a Recurrence object here, even when the map holds no recurrence keys.
   */
  @Nullable
  public Recurrence recurrence;
  @Nullable
  public String uid;

  public static CalendarEvent fromMap(@NonNull Map<String, Object> params)
  {
    // Setters run in this order, and any of them may throw InvalidParameterException (a subclass
    // of IllegalArgumentException) for a bad status, transparency or recurrence value.
    CalendarEvent event = new CalendarEvent();
    event.setDescription(ValueParser.parseString(params.get("description")));
    event.setLocation(ValueParser.parseString(params.get("location")));
    event.setSummary(ValueParser.parseString(params.get("summary")));
    // Start and end are both tried against the list of ISO formats from IsoDates.
    event.setStart(ValueParser.parseDate(params.get("start"), IsoDates.getFormats()));
    event.setEnd(ValueParser.parseDate(params.get("end"), IsoDates.getFormats()));
    event.setTransparency(ValueParser.parseString(params.get("transparency")));
    event.setStatus(ValueParser.parseString(params.get("status")));
    // Recurrence reads its own keys (frequency, interval, expires and the day lists) from this
    // same flat map.
    event.setRecurrence(Recurrence.fromMap(params));
    event.setReminder(ValueParser.parseString(params.get("reminder")));

    // Checked only after every value is parsed; a missing start or description ends in
    // IllegalArgumentException.
    if (!event.hasRequiredFields())
    {
      throw new IllegalArgumentException("Missing required fields: 'start' or 'description'");
    }

    return event;
  }

  public Date getStart()
  {
    return start;
  }

  public Date getEnd()
  {
    return end;
  }

  public String getLocation()
  {
    return location;
  }

  public String getSummary()
  {
    return summary;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a subclass instance is never equal to a CalendarEvent.
    if (o == null || CalendarEvent.class != o.getClass()) return false;

    CalendarEvent that = (CalendarEvent) o;

    // Each field is compared null-safely in turn; a null matches only a null.
    if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null)
      return false;
    if (location != null ? !location.equals(that.location) : that.location != null) return false;
    if (summary != null ? !summary.equals(that.summary) : that.summary != null) return false;
    if (start != null ? !start.equals(that.start) : that.start != null) return false;
    if (end != null ? !end.equals(that.end) : that.end != null) return false;
    if (status != null ? !status.equals(that.status) : that.status != null) return false;
    if (transparency != null ? !transparency.equals(that.transparency) : that.transparency != null)
      return false;
    if (recurrence != null ? !recurrence.equals(that.recurrence) : that.recurrence != null)
      return false;
    return reminder != null ? reminder.equals(that.reminder) : that.reminder == null;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTransparency()
  {
    return transparency;
  }

  public Recurrence getRecurrence()
  {
    return recurrence;
  }

  @Override
  public int hashCode()
  {
    // Uses the same ten fields as equals, folded with the 31 multiplier; a null field adds 0.
    int result = uid != null ? uid.hashCode() : 0;
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    result = 31 * result + (start != null ? start.hashCode() : 0);
    result = 31 * result + (end != null ? end.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (transparency != null ? transparency.hashCode() : 0);
    result = 31 * result + (recurrence != null ? recurrence.hashCode() : 0);
    result = 31 * result + (reminder != null ? reminder.hashCode() : 0);

    return result;
  }

  public boolean hasRequiredFields()
  {
    // Only start and description are mandatory; every other field may stay null.
    return getStart() != null && getDescription() != null;
  }

  public void setEnd(Date end)
  {
    this.end = end;
  }

  public void setSummary(String summary)
  {
    this.summary = summary;
  }

  public void setStatus(@Nullable String status)
  {
    // Null clears the status and skips validation.
    if (status != null)
    {
      // Matching is case-sensitive, so 'Confirmed' throws.
      boolean isValid = status.equals("cancelled") || status.equals("confirmed") ||
              status.equals("pending") || status.equals("tentative");
      if (!isValid)
      {
        throw new InvalidParameterException("Invalid parameter: " + status +
                ". Expected values: 'cancelled', 'confirmed', 'pending' or 'tentative'.");
      }
    }

    this.status = status;
  }

  public void setTransparency(@Nullable String transparency)
  {
    if (transparency != null)
    {
      // Only these two exact lowercase words pass; null clears the value.
      boolean isValid = transparency.equals("opaque") || transparency.equals("transparent");

      if (!isValid)
      {
        throw new InvalidParameterException("Invalid parameter: " + transparency +
                ". Expected values: 'opaque' or 'transparent'.");
      }
    }

    this.transparency = transparency;
  }

  public void setReminder(String reminder)
  {
    this.reminder = reminder;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setStart(Date start)
  {
    this.start = start;
  }

  public void setRecurrence(Recurrence recurrence)
  {
    this.recurrence = recurrence;
  }

}
