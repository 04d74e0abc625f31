/*
 * Copies a ScheduleRequest's fields into a new JobRequest, renaming id to jobId and
 * jobServiceClass to serviceClass.
 */
package com.nornera.android.core.private_;

public final class JobRequestConverter
{
    private JobRequestConverter()
    {
    }

    public static JobRequest convert(ScheduleRequest request)
    {
        return new JobRequest(request.id, request.action, request.interval, request.flexInterval,
                request.jobServiceClass);
    }
}
