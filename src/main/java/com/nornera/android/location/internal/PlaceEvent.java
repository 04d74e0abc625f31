package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * The user's place changed. The type is 1 or 3 on the move, 2 at a place, 4 when the place is
 * lost; the fingerprints are the scans now and at the last place event.
 */
public class PlaceEvent implements Event
{
    public final int type;
    public final Fingerprint fingerprint;
    public final Fingerprint lastFingerprint;

    public PlaceEvent(int type, Fingerprint fingerprint, Fingerprint lastFingerprint)
    {
        this.type = type;
        this.fingerprint = fingerprint;
        this.lastFingerprint = lastFingerprint;
    }

    public int getType()
    {
        return type;
    }

    public Fingerprint getFingerprint()
    {
        return fingerprint;
    }

    public Fingerprint getLastFingerprint()
    {
        return lastFingerprint;
    }
}
