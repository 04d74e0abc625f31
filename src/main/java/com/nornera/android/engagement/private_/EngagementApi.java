/*
 * Declares what an engagement component offers: lifecycle control (start, stop, resume, pause,
 * release), managing EngagementData events and tags, setting delay, scheduling and the push
 * provider, and tracking actions with an optional category, label or value.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.Component;
import com.nornera.android.engagement.request.PushProvider;

public interface EngagementApi extends Component
{
    public void start();

    public void addEvent( EngagementData data );

    public void removeEvent( EngagementData data );

    public void replaceEvent( EngagementData data );

    public void clear();

    public void stop();

    public void removeTag( String tag );

    public void setDelay( long delayInMillis );

    public void scheduleWithFlag( long currentTime, boolean ignoreDelay );

    public void setPushProvider( PushProvider pushProvider );

    public void track( String action );

    public void trackWithLabel( String category, String action );

    public void trackWithValue( String category, long value );

    public void resume();

    public void pause();

    public void release();
}
