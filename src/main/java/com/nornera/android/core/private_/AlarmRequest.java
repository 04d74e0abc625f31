package com.nornera.android.core.private_;

/**
 * A repeating alarm: the request code of its PendingIntent, the action broadcast to the receiver
 * class, the first delay and the interval, and whether it wakes the device up.
 */
public class AlarmRequest
{
    public final int requestCode;
    public final String action;
    public final long delay;
    public final long interval;
    public final Class<?> receiverClass;
    public boolean wakeUp = true;

    public AlarmRequest(int requestCode, String action, long delay, long interval, Class<?> receiverClass)
    {
        this.requestCode = requestCode;
        this.action = action;
        this.delay = delay;
        this.interval = interval;
        this.receiverClass = receiverClass;
    }

    public static AlarmRequest from(ScheduleRequest request)
    {
        AlarmRequest alarm = new AlarmRequest(request.id, request.action, request.initialDelay, request.interval,
                request.receiverClass);
        alarm.wakeUp = (request.flags & 1) == 0;
        return alarm;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof AlarmRequest)) return false;
        AlarmRequest that = (AlarmRequest) o;
        return requestCode == that.requestCode && interval == that.interval
                && (action == null ? that.action == null : action.equals(that.action))
                && receiverClass == that.receiverClass;
    }

    @Override
    public int hashCode()
    {
        return requestCode;
    }
}
