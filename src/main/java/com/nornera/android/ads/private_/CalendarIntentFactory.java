/*
 * Turns a CalendarEvent into an ACTION_INSERT intent for the calendar app's new-event screen,
 * where the user confirms the event. Fields the event lacks are left out or sent as null.
 */
package com.nornera.android.ads.private_;

import android.content.Intent;
import android.provider.CalendarContract;

/**
 * The calendar app's insert screen filled with an ad's createCalendarEvent fields.
 */
public final class CalendarIntentFactory
{
    private CalendarIntentFactory()
    {
    }

    public static Intent createIntent(CalendarEvent event)
    {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        if (event == null)
        {
            // A null event still opens the insert screen, just empty.
            return intent;
        }
        // When there is no summary, the description is used as the title.
        intent.putExtra(CalendarContract.Events.TITLE, event.getSummary() != null ? event.getSummary() : event.getDescription());
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.getDescription());
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
        if (event.getStart() != null)
        {
            // getTime gives milliseconds since the epoch, the unit these extras expect.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStart().getTime());
        }
        if (event.getEnd() != null)
        {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getEnd().getTime());
        }
        if (event.getRecurrence() != null)
        {
            // RecurrenceRuleBuilder converts the recurrence into an RRULE string.
            intent.putExtra(CalendarContract.Events.RRULE, RecurrenceRuleBuilder.buildRecurrenceRule(event.getRecurrence()));
        }
        return intent;
    }
}
