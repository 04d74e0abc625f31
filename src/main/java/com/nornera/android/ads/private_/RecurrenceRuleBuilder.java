/*
 * Turns a Recurrence into an iCalendar-style recurrence rule made of semicolon-terminated
 * KEY=value parts. buildRecurrenceRule maps the frequency word to its upper-case token and returns
 * null when there is none. It then appends UNTIL, INTERVAL, BYDAY, BYMONTHYDAY, BYYEARDAY and
 * BYMONTH, leaving out any part whose value is null. The join helpers render lists as
 * comma-terminated entries, converting week days to two-letter codes and shifting non-positive
 * month days and some year days.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.CompactDates;

import java.util.Date;
import java.util.List;

public final class RecurrenceRuleBuilder
{

  @Nullable
  public static String buildRecurrenceRule(@NonNull Recurrence recurrence)
  {
    // A missing or unknown frequency gives null rather than an empty rule.
    String frequency = toFrequencyToken(recurrence.getFrequency());
    if (frequency == null)
    {
      return null;
    }

    StringBuilder rule = new StringBuilder();

    appendRulePart(rule, "FREQ", frequency);
    // formatDate returns null when there is no expiry date, so UNTIL is then left out.
    appendRulePart(rule, "UNTIL", formatDate(recurrence.getExpires()));
    // The Integer is written as is, so the default interval gives INTERVAL=1.
    appendRulePart(rule, "INTERVAL", recurrence.getInterval());
    // Null or empty lists give null and the part is omitted; for example, weekly with interval 2
    // and days [1, 3] gives FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE,;
    appendRulePart(rule, "BYDAY", joinWeekDays(recurrence.getDaysInWeek()));
    appendRulePart(rule, "BYMONTHYDAY", joinMonthDays(recurrence.getDaysInMonth()));
    appendRulePart(rule, "BYYEARDAY", joinYearDays(recurrence.getDaysInYear()));
    appendRulePart(rule, "BYMONTH", joinMonths(recurrence.getMonthsInYear()));

    return rule.toString();
  }

  @Nullable
  public static String toFrequencyToken(String recurrenceUnits)
  {
    if (recurrenceUnits == null)
    {
      return null;
    }

    switch (recurrenceUnits)
    {
      case Recurrence.DAILY:
        return "DAILY";
      case Recurrence.WEEKLY:
        return "WEEKLY";
      case Recurrence.MONTHLY:
        return "MONTHLY";
      case Recurrence.YEARLY:
        return "YEARLY";
      default:
        return null;
    }
  }

  @Nullable
  public static String toWeekdayCode(int weekDay)
  {
    // Covers exactly the 0..6 range that setDaysInWeek enforces; any other value gives null.
    switch (weekDay)
    {
      case 0: return "SU";
      case 1: return "MO";
      case 2: return "TU";
      case 3: return "WE";
      case 4: return "TH";
      case 5: return "FR";
      case 6: return "SA";
      default: return null;
    }
  }

  @Nullable
  public static String formatDate(Date date)
  {
    if (date == null)
    {
      return null;
    }

    return CompactDates.formatDateTime(date);
  }

  @Nullable
  public static String joinWeekDays(List<Integer> weekDays)
  {
    if (weekDays == null || weekDays.isEmpty())
    {
      return null;
    }

    StringBuilder builder = new StringBuilder();
    for (Integer weekDay : weekDays)
    {
      // Unboxing a null element would throw NullPointerException; setDaysInWeek rejects nulls, so
      // lists set through it contain none.
      builder.append(toWeekdayCode(weekDay));
      builder.append(",");
    }

    return builder.toString();
  }

  @Nullable
  public static String joinMonthDays(List<Integer> monthDays)
  {
    if (monthDays == null || monthDays.isEmpty())
    {
      return null;
    }

    StringBuilder builder = new StringBuilder();
    for (Integer monthDay : monthDays)
    {
      // For example, [1, -1] becomes '1,-2,'.
      builder.append(adjustMonthDay(monthDay));
      builder.append(",");
    }

    return builder.toString();
  }

  @Nullable
  public static String joinYearDays(List<Integer> yearDays)
  {
    if (yearDays == null || yearDays.isEmpty())
    {
      return null;
    }

    StringBuilder builder = new StringBuilder();
    for (Integer yearDay : yearDays)
    {
      // For example, [59, 60, -1] becomes '59,61,-2,'.
      builder.append(adjustYearDay(yearDay));
      builder.append(",");
    }

    return builder.toString();
  }

  @Nullable
  public static String joinMonths(List<Integer> months)
  {
    if (months == null || months.isEmpty())
    {
      return null;
    }

    StringBuilder builder = new StringBuilder();
    for (Integer month : months)
    {
      // Months are written unchanged.
      builder.append(month.intValue());
      builder.append(",");
    }

    return builder.toString();
  }

  public static StringBuilder appendRulePart(StringBuilder rule, String token, Object value)
  {
    // A null value drops the whole KEY=value; part, which keeps optional fields out of the rule.
    if (value == null)
    {
      return rule;
    }

    rule.append(token)
            .append("=")
            .append(value)
            .append(";");

    return rule;
  }

  // Non-positive days move back by one (two from -305 on), days from 60 on move forward by one
  public static int adjustYearDay(int yearDay)
  {
    int adjusted = yearDay;
    if (adjusted <= 0)
    {
      // For example, 0 becomes -1 and -1 becomes -2.
      adjusted -= 1;
      if (yearDay <= -305)
      {
        // For example, -305 becomes -307 and -364 becomes -366.
        adjusted -= 1;
      }
    }
    else if (adjusted >= 60)
    {
      // For example, 60 becomes 61 and 365 becomes 366, while 59 stays 59.
      adjusted += 1;
    }

    return adjusted;
  }

  // Non-positive days move back by one
  public static int adjustMonthDay(int monthDay)
  {
    int adjusted = monthDay;
    if (adjusted <= 0)
    {
      // For example, 0 becomes -1 and -30 becomes -31; positive days stay unchanged.
      adjusted -= 1;
    }

    return adjusted;
  }

}
