package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * A change of the visit detection or prediction mode, sent to the components that follow it.
 */
public abstract class VisitsModeUpdate implements Event
{
}
