/*
 * Describes how an event repeats: a frequency word, an interval, an optional end date, exception
 * dates, and lists of week days, month days, year days, weeks and months. fromMap reads these from
 * the same flat map as the event, but only the lists that match the frequency: weekly reads
 * daysInWeek, monthly reads daysInMonth and weeksInMonth, yearly reads daysInYear and
 * monthsInYear, and daily reads none. Each list setter range-checks every element and throws
 * InvalidParameterException on a null or out-of-range entry, so parsing stops at the first bad
 * value. equals and hashCode cover all nine fields.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.IsoDates;
import com.nornera.android.core.util.ValueParser;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Recurrence
{

  /**
   * These lowercase words are the only values setFrequency accepts, and both fromMap and
   * RecurrenceRuleBuilder switch on them.
   */
  public static final String DAILY = "daily";
  public static final String WEEKLY = "weekly";
  public static final String MONTHLY = "monthly";
  public static final String YEARLY = "yearly";

  @Nullable
  public String frequency;
  @Nullable
  public Date expires;
  /**
   * Stays 1 unless the map supplies an interval.
   */
  @Nullable
  public Integer interval = 1;
  @Nullable
  public List<Date> exceptionDates;
  /**
   * Accepted values are 0..6; RecurrenceRuleBuilder maps 0 to SU through 6 to SA.
   */
  @Nullable
  public List<Integer> daysInWeek;
  /**
   * Accepted values are -30..31, and 0 is allowed.
   */
  @Nullable
  public List<Integer> daysInMonth;
  /**
   * Accepted values are -364..365.
   */
  @Nullable
  public List<Integer> daysInYear;
  /**
   * Accepted values are -3..4.
   */
  @Nullable
  public List<Integer> weeksInMonth;
  /**
   * Accepted values are 1..12.
   */
  @Nullable
  public List<Integer> monthsInYear;

  public static Recurrence fromMap(@NonNull Map<String, Object> params)
  {
    Recurrence recurrence = new Recurrence();

    // The default of 1 is kept only when the key is absent; a key that is present replaces it with
    // whatever parseInteger returns.
    if (params.containsKey("interval")) recurrence.setInterval(ValueParser.parseInteger(params.get("interval")));
    recurrence.setExpires(ValueParser.parseDate(params.get("expires"), IsoDates.getFormats()));
    // Exception dates use the same ISO formats as expires.
    recurrence.setExceptionDates(ValueParser.parseDateList(params.get("exceptionDates"), IsoDates.getFormats()));

    String frequency = ValueParser.parseString(params.get("frequency"));
    // Without a frequency no day lists are read, even if the map holds them.
    if(frequency != null)
    {
      // setFrequency throws for an unknown word before the switch runs, so the switch only ever
      // sees the four constants.
      recurrence.setFrequency(frequency);

      switch (frequency)
      {
        case Recurrence.DAILY:
          // Daily recurrence takes no day or month lists.
          break;
        case Recurrence.YEARLY:
          recurrence.setDaysInYear(ValueParser.parseIntegerList(params.get("daysInYear")));
          recurrence.setMonthsInYear(ValueParser.parseIntegerList(params.get("monthsInYear")));
          break;
        case Recurrence.MONTHLY:
          recurrence.setDaysInMonth(ValueParser.parseIntegerList(params.get("daysInMonth")));
          recurrence.setWeeksInMonth(ValueParser.parseIntegerList(params.get("weeksInMonth")));
          break;
        case Recurrence.WEEKLY:
          recurrence.setDaysInWeek(ValueParser.parseIntegerList(params.get("daysInWeek")));
          break;
      }
    }

    return recurrence;
  }

  public String getFrequency() {
    return frequency;
  }

  public Integer getInterval() {
    return interval;
  }

  public List<Date> getExceptionDates() {
    return exceptionDates;
  }

  public List<Integer> getDaysInWeek() {
    return daysInWeek;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, as in CalendarEvent.equals.
    if (o == null || Recurrence.class != o.getClass()) return false;

    Recurrence that = (Recurrence) o;

    // Lists compare element by element in order, so [1, 3] and [3, 1] are not equal.
    if (expires != null ? !expires.equals(that.expires) : that.expires != null) return false;
    if (frequency != null ? !frequency.equals(that.frequency) : that.frequency != null)
      return false;
    if (interval != null ? !interval.equals(that.interval) : that.interval != null) return false;
    if (exceptionDates != null ? !exceptionDates.equals(that.exceptionDates) : that.exceptionDates != null)
      return false;
    if (daysInWeek != null ? !daysInWeek.equals(that.daysInWeek) : that.daysInWeek != null)
      return false;
    if (daysInMonth != null ? !daysInMonth.equals(that.daysInMonth) : that.daysInMonth != null)
      return false;
    if (daysInYear != null ? !daysInYear.equals(that.daysInYear) : that.daysInYear != null)
      return false;
    if (weeksInMonth != null ? !weeksInMonth.equals(that.weeksInMonth) : that.weeksInMonth != null)
      return false;
    return monthsInYear != null ? monthsInYear.equals(that.monthsInYear) : that.monthsInYear == null;
  }

  public List<Integer> getDaysInMonth() {
    return daysInMonth;
  }

  public List<Integer> getDaysInYear() {
    return daysInYear;
  }

  public List<Integer> getMonthsInYear() {
    return monthsInYear;
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, folded with the 31 multiplier.
    int result = expires != null ? expires.hashCode() : 0;
    result = 31 * result + (frequency != null ? frequency.hashCode() : 0);
    result = 31 * result + (interval != null ? interval.hashCode() : 0);
    result = 31 * result + (exceptionDates != null ? exceptionDates.hashCode() : 0);
    result = 31 * result + (daysInWeek != null ? daysInWeek.hashCode() : 0);
    result = 31 * result + (daysInMonth != null ? daysInMonth.hashCode() : 0);
    result = 31 * result + (daysInYear != null ? daysInYear.hashCode() : 0);
    result = 31 * result + (weeksInMonth != null ? weeksInMonth.hashCode() : 0);
    result = 31 * result + (monthsInYear != null ? monthsInYear.hashCode() : 0);
    return result;
  }

  public void setDaysInWeek(List<Integer> daysInWeek) {
    if (daysInWeek != null)
    {
      for (Integer dayInWeek : daysInWeek)
      {
        // Null elements are rejected as well as out-of-range ones; for [1, 7], 1 passes, 7 throws,
        // and the old list stays in place because the assignment comes after the loop.
        boolean doesNotExist = dayInWeek == null;
        boolean isPositiveOutOfBounds = !doesNotExist && dayInWeek > 6;
        boolean isNegativeOutOfBounds = !doesNotExist && dayInWeek < 0;

        if (doesNotExist || isPositiveOutOfBounds || isNegativeOutOfBounds)
        {
          throw new InvalidParameterException("Invalid parameter for dayInWeek: " + dayInWeek +
                  ". The valid values are [0..6].");
        }
      }
    }

    this.daysInWeek = daysInWeek;
  }

  public void setDaysInMonth(List<Integer> daysInMonth)
  {

    if (daysInMonth != null)
    {
      for (Integer dayInMonth : daysInMonth)
      {
        boolean doesNotExist = dayInMonth == null;
        boolean isPositiveOutOfBounds = !doesNotExist && dayInMonth > 31;
        // For example, -31 and 32 throw, while 0 and -30 pass.
        boolean isNegativeOutOfBounds = !doesNotExist && dayInMonth < -30;

        if (doesNotExist || isNegativeOutOfBounds || isPositiveOutOfBounds)
        {
          throw new InvalidParameterException("Invalid parameter for dayInMonth: " +
                  dayInMonth + ". The valid values are [-30..31].");
        }
      }
    }

    this.daysInMonth = daysInMonth;
  }

  public void setDaysInYear(List<Integer> daysInYear)
  {

    if (daysInYear != null)
    {
      for (Integer dayInYear : daysInYear)
      {
        boolean doesNotExist = dayInYear == null;
        boolean isPositiveOutOfBounds = !doesNotExist && dayInYear > 365;
        // For example, 366 and -365 throw.
        boolean isNegativeOutOfBounds = !doesNotExist && dayInYear < -364;

        if (doesNotExist || isNegativeOutOfBounds || isPositiveOutOfBounds)
        {
          throw new InvalidParameterException("Invalid parameter for dayInYear: " +
                  dayInYear + ". The valid values are [-364..365].");
        }
      }
    }

    this.daysInYear = daysInYear;
  }

  public void setWeeksInMonth(List<Integer> weeksInMonth)
  {

    if (weeksInMonth != null)
    {
      for (Integer weekInMonth : weeksInMonth)
      {
        boolean doesNotExist = weekInMonth == null;
        boolean isPositiveOutOfBounds = !doesNotExist && weekInMonth > 4;
        // For example, 5 and -4 throw.
        boolean isNegativeOutOfBounds = !doesNotExist && weekInMonth < -3;

        if (doesNotExist || isNegativeOutOfBounds || isPositiveOutOfBounds)
        {
          throw new InvalidParameterException("Invalid parameter for weeksInYear: " +
                  weekInMonth + ". The valid values are [-3..4].");
        }
      }
    }

    this.weeksInMonth = weeksInMonth;
  }

  public void setMonthsInYear(List<Integer> monthsInYear)
  {

    if (monthsInYear != null)
    {
      for (Integer monthInYear : monthsInYear)
      {
        boolean doesNotExist = monthInYear == null;
        boolean isPositiveOutOfBounds = !doesNotExist && monthInYear > 12;
        // A value of 0 counts as below range and throws.
        boolean isNegativeOutOfBounds = !doesNotExist && monthInYear < 1;

        if (doesNotExist || isNegativeOutOfBounds || isPositiveOutOfBounds)
        {
          throw new InvalidParameterException("Invalid parameter for monthInYear: " +
                  monthInYear + ". The valid values are [1..12].");
        }
      }
    }

    this.monthsInYear = monthsInYear;
  }

  public Date getExpires() {
    return expires;
  }

  public void setExpires(Date expires) {
    this.expires = expires;
  }

  public void setFrequency(@Nullable String frequency)
  {
    if (frequency != null)
    {
      // Matching is case-sensitive, so 'Daily' throws; null clears the frequency.
      boolean isValid = frequency.equals("daily") || frequency.equals("weekly") ||
              frequency.equals("monthly") || frequency.equals("yearly");

      if (!isValid)
      {
        throw new InvalidParameterException("Invalid parameter: " + frequency +
                ". Expected values: 'daily', 'weekly', 'monthly' or 'yearly'.");
      }
    }

    this.frequency = frequency;
  }

  public void setInterval(Integer interval) {
    this.interval = interval;
  }

  public void setExceptionDates(List<Date> exceptionDates) {
    this.exceptionDates = exceptionDates;
  }

}
