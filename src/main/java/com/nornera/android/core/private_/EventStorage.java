/*
 * Declares the store that takes events one at a time, reads them back, deletes them by id or type,
 * and trims them to its limits.
 */
package com.nornera.android.core.private_;

import java.util.List;

/**
 * Where events wait until they are uploaded.
 */
public interface EventStorage
{
    int addEvent(EventEntry eventEntry);

    void clearEvents();

    List<EventEntry> getEvents(boolean fullInfo);

    List<EventEntry> getEventsByIds(List<String> ids);

    void deleteByIds(List<String> ids);

    void deleteByTypes(List<String> eventType);

    void trimToLimits();
}
