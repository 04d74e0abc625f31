/*
 * An Event with no fields; receivers act on its type alone.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

public class PauseEvent implements Event
{
}
