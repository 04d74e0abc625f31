/*
 * Persists events in one SQLite table of timestamp, serialized payload and type, and keeps that
 * table within a row limit and a byte limit. Most operations acquire a helper from
 * DatabaseManager, run their SQL and release it, and failures go to the manager's handleError.
 * addEvent reports when a limit is reached. trimToLimits then deletes half the rows, either the
 * oldest or, when type groups are set, those of the lowest-priority types first. Table creation
 * and rebuilding reach this class as DatabaseCallbacks from the helper, and trimming can report
 * counts and sizes before and after to a StatusListener.
 */
package com.nornera.android.core.private_;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.log.LogTags;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventStore implements EventStorage, DatabaseCallbacks
{

    public static final  String             TAG                = LogTags.getTag(EventStore.class);
    @VisibleForTesting public static final String         TABLE_NAME         = "events";
    @VisibleForTesting public static final String         ID_COLUMN          = "_id";
    @VisibleForTesting public static final String         TIMESTAMP_COLUMN   = "timestamp";
    @VisibleForTesting public static final String         VALUES_COLUMN      = "event_values";
    @VisibleForTesting public static final String         TYPE_COLUMN        = "event_type";
    @VisibleForTesting public static final String         SIZE_COLUMN        = "byte_size";
    /**
     * Ordered groups of event types; rows whose type is in no group are deleted first when
     * trimming, then those of later groups before earlier ones.
     */
    @VisibleForTesting public        List<List<String>> typeGroups;
    /**
     * Compared with the database file's length in bytes, not with the summed payload sizes.
     */
    public   long               maxBytes;
    /**
     * addEvent reports the limit once the count reaches this value, while trimToLimits deletes
     * only when the count is above it.
     */
    public   int                maxRows;
    @VisibleForTesting public   DatabaseManager    dbManager;
    public StatusListener listener;

    /**
     * AUTOINCREMENT keeps deleted row ids from being handed out again; no byte_size column exists,
     * that name appears only as an alias in the size query.
     */
    @VisibleForTesting public static final String CREATE_TABLE_SQL = "CREATE TABLE " +
            TABLE_NAME + "(" + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TIMESTAMP_COLUMN + " INTEGER, " + VALUES_COLUMN + " BLOB, " + TYPE_COLUMN + " TEXT);";
    @VisibleForTesting public static final String DROP_TABLE_SQL   = "DROP TABLE IF EXISTS " +
            TABLE_NAME;

    private EventStore(Builder builder)
    {
        this.typeGroups = Builder.getTypeGroups(builder);
        this.maxRows = Builder.getMaxRows(builder);
        this.maxBytes = Builder.getMaxBytes(builder);
        this.dbManager = Builder.getDbManager(builder);
        // Registers this store for the schema callbacks before anything acquires the database, so
        // the first open runs onCreate with a listener in place.
        dbManager.setListener(this);
        this.listener = Builder.getListener(builder);
    }

    public void setListener(StatusListener listener)
    {
        this.listener = listener;
    }

    public void setTypeGroups(List<List<String>> typeGroups)
    {
        this.typeGroups = typeGroups;
    }

    /**
     * Returns 3 when the insert failed, 2 when a storage limit is reached and 1 otherwise.
     */
    @Override public synchronized int addEvent(EventEntry eventEntry)
    {
        int result = 3;
        if(insertEvent(eventEntry))
        {
            result = 1;
            long count = getEventCount();
            // Example: with maxRows 1000, an insert that leaves 1000 rows gives 2, one that leaves
            // 999 rows and a file under maxBytes gives 1, and a failed insert gives 3 without
            // checking limits.
            if(count >= maxRows || getDatabaseSize() >= maxBytes)
            {
                result = 2;
            }
        }
        return result;
    }

    @Override public synchronized void clearEvents()
    {
        try
        {
            // deleteAllEvents releases in a finally but catches nothing, so its errors land here
            // and go to handleError.
            deleteAllEvents();
        }
        catch(Throwable t)
        {
            dbManager.handleError(t);
        }
    }

    @Override public synchronized List<EventEntry> getEvents(boolean fullInfo)
    {
        Cursor cursor = null;
        if(fullInfo)
        {
            // Full rows include the payload blob, which readEvents deserializes into each entry's
            // map.
            cursor = queryAllEvents();
        }
        else
        {
            // Size-only query of timestamp, id and payload length, so entries come back with null
            // type and event but with binarySize filled in.
            cursor = queryEventsForSize();
        }

        // Gives null instead of a list when reading fails; readEvents closes the cursor in either
        // case.
        List<EventEntry> eventEntries = readEvents(cursor);

        return eventEntries;
    }

    @Override public synchronized List<EventEntry> getEventsByIds(List<String> ids)
    {
        Cursor cursor = queryEventsByIds(ids);
        // Results are ordered by timestamp; ids with no matching row are simply absent.
        return readEvents(cursor);
    }


    @Override public synchronized void deleteByIds(List<String> ids)
    {
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            try
            {
                if(helper != null)
                {
                    // The ids go into the IN list without quoting, so each must be a numeric row
                    // id.
                    helper.execute(buildDeleteByIdsSql(ids));
                }
            }
            finally
            {
                // Release runs even if the delete throws, so the count is balanced before the
                // error reaches handleError.
                dbManager.release();
            }
        }
        catch(Throwable e)
        {
            Log.e(TAG, e.getLocalizedMessage());
            dbManager.handleError(e);
        }


    }

    @Override public void deleteByTypes(List<String> eventType)
    {
        DatabaseHelper helper = dbManager.acquire();
        if(helper != null)
        {
            // An empty type list clears the whole table instead of building an empty IN list.
            if(eventType.isEmpty())
            {
                clearEvents();
            }
            else
            {
                helper.execute(buildDeleteByTypesSql(eventType));
            }
        }
        dbManager.release();
    }


    @Override public synchronized void trimToLimits()
    {
        // The status starts with data type 2 and is switched to 5 only if trimming throws.
        StorageInfo.StorageInfoBuilder builder = new StorageInfo.StorageInfoBuilder().setDataType(2);
        if(listener != null)
        {
            // Counts and size before trimming are gathered only when a listener will receive them.
            fillDetailedStatus(builder);
        }
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            if(helper == null)
            {
                return;
            }
            try
            {
                long count = helper.countRows(TABLE_NAME);
                long size = helper.getDatabaseSize();

                // Example: maxRows 1000 and 1001 rows gives deleteCount 500, leaving 501; a file
                // over maxBytes also halves the rows even when the count is within the limit, and
                // integer division means a single row gives 0.
                if(count > maxRows || size > maxBytes)
                {
                    long deleteCount = count / 2;
                    String sqlDelete;
                    if(typeGroups != null && typeGroups.size() > 0)
                    {
                        sqlDelete = buildDeleteByPrioritySql(deleteCount);
                    }
                    else
                    {
                        sqlDelete = buildDeleteOldestSql(deleteCount);
                    }

                    helper.execute(sqlDelete);

                }
            }
            finally
            {
                dbManager.release();
            }

        }
        catch(Throwable t)
        {
            if(listener != null)
            {
                builder.setDataType(5);
            }
            dbManager.handleError(t);
        }
        finally
        {
            // Runs after success, after failure and after the early return when no helper is
            // available, so a set listener gets one status per call; after a failure the after
            // values come from the database reopened by fillBasicStatus.
            if(listener != null)
            {
                fillBasicStatus(builder);
                listener.onStatus(builder.build());
            }
        }

    }

    @Override public synchronized void onCreate(DatabaseHelper helper)
    {
        try
        {
            // Runs inside the framework's opening of the database; a failure here goes to
            // handleError.
            helper.execute(CREATE_TABLE_SQL);
        }
        catch(Throwable t)
        {
            dbManager.handleError(t);
        }
    }

    @Override public synchronized void onUpgrade(DatabaseHelper helper, int previousVersion,
                                                 int newVersion)
    {
        // Any version change keeps no data: the table is dropped and created again, so all stored
        // events are lost.
        rebuildTable(helper);
    }

    @Override public synchronized void onDowngrade(DatabaseHelper helper, int previousVersion,
                                                   int newVersion)
    {
        rebuildTable(helper);
    }

    /**
     * Unset fields stay zero or null; maxRows and maxBytes of 0 make every successful addEvent
     * return 2, and a missing DatabaseManager makes build throw in the constructor.
     */
    public static class Builder
    {

        public List<List<String>> typeGroups;
        public int  maxRows;
        public long maxBytes;
        public DatabaseManager dbManager;
        public StatusListener listener;

        public Builder()
        {

        }

        public Builder setMaxRows(int maxRows)
        {
            this.maxRows = maxRows;
            return this;
        }

        public Builder setMaxBytes(long maxBytes)
        {
            this.maxBytes = maxBytes;
            return this;
        }

        public Builder setTypeGroups(List<List<String>> typeGroups)
        {
            this.typeGroups = typeGroups;
            return this;
        }

        public Builder setDbManager(DatabaseManager dbManager)
        {
            this.dbManager = dbManager;
            return this;
        }

        public Builder setListener(StatusListener listener)
        {
            this.listener = listener;
            return this;
        }

        public EventStore build()
        {
            return new EventStore(this);
        }

        public static List<List<String>> getTypeGroups(Builder builder)
        {
            return builder.typeGroups;
        }

        public static int getMaxRows(Builder builder)
        {
            return builder.maxRows;
        }

        public static long getMaxBytes(Builder builder)
        {
            return builder.maxBytes;
        }

        public static DatabaseManager getDbManager(Builder builder)
        {
            return builder.dbManager;
        }

        public static StatusListener getListener(Builder builder)
        {
            return builder.listener;
        }
    }

    @VisibleForTesting public String buildDeleteByIdsSql(List<String> ids)
    {
        // Example: ids 3 and 7 give DELETE FROM events WHERE _id IN (3,7);
        return "DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN + " IN (" + joinValues(ids, ",")
                +
                ");";
    }

    @VisibleForTesting public String buildDeleteAllSql()
    {
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    public String buildDeleteOldestSql(long numEntries)
    {
        String orderedSlice = "SELECT ROWID FROM " + TABLE_NAME + " ORDER BY " + TIMESTAMP_COLUMN +
                " ASC LIMIT " + numEntries;
        // Example: numEntries 500 deletes the 500 rows with the smallest timestamps; the subquery
        // picks the rows and the outer statement deletes them.
        return "DELETE FROM " + TABLE_NAME + " WHERE ROWID IN (" + orderedSlice + ");";
    }

    public String buildDeleteByPrioritySql(long numEntries)
    {
        // Example: groups [["a"],["b","c"]] and 10 give ORDER BY CASE WHEN event_type='a' THEN 0
        // WHEN event_type='b' OR event_type='c' THEN 1 ELSE 2 END DESC LIMIT 10, so ungrouped rows
        // go first, then b and c, then a.
        String caseStatement = "SELECT ROWID FROM " + TABLE_NAME + " ORDER BY CASE";
        int i;
        for(i = 0; i < typeGroups.size(); i++)
        {
            caseStatement += " WHEN " + buildTypeFilterSql(typeGroups.get(i), false) + " THEN " + i;
        }

        caseStatement += " ELSE " + typeGroups.size() + " END DESC LIMIT " + numEntries;
        return "DELETE FROM " + TABLE_NAME + " WHERE ROWID IN (" + caseStatement + ");";
    }

    @VisibleForTesting public String buildSelectByIdsSql(List<String> ids)
    {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + ID_COLUMN + " IN (";
        sql += joinValues(ids, ",");
        // Ordered by timestamp so callers receive events oldest first.
        sql += ") ORDER BY timestamp;";
        return sql;
    }

    @VisibleForTesting public String buildSizeQuerySql()
    {
        // length() of a BLOB is its byte count, exposed as byte_size so readEvents can fill
        // binarySize without loading the payload.
        return "SELECT " + TIMESTAMP_COLUMN + ", " + ID_COLUMN + ", length(" + VALUES_COLUMN +
                ") as " +
                SIZE_COLUMN + " from " + TABLE_NAME + " ORDER BY timestamp;";
    }

    public String buildDeleteByTypesSql(List<String> eventTypes)
    {
        // Example: types click and it's give event_type IN ('click','it''s'); quoting is done per
        // value by joinQuoted.
        return "DELETE FROM " + TABLE_NAME + " WHERE " + TYPE_COLUMN + " IN (" +
                joinQuoted(eventTypes, ",") + ");";
    }

    public String buildWhereClause(List<String> values, String column,
                                   boolean negate, boolean shouldQuote)
    {
        String whereClause = "";

        // Example: values a and b on event_type with quoting give event_type='a' OR
        // event_type='b'; an empty list gives an empty string.
        for(int i = 0; i < values.size(); i++)
        {
            if(i != 0)
            {
                whereClause += " OR ";
            }

            whereClause +=
                    column + "=" + quoteIf(values.get(i), shouldQuote);
        }

        if(negate)
        {
            // Wraps the whole OR chain so the negation applies to all of it.
            whereClause = "!(" + whereClause + ")";
        }

        return whereClause;
    }

    public String buildTypeFilterSql(List<String> eventTypes, boolean negate)
    {
        return buildWhereClause(eventTypes, TYPE_COLUMN, negate, true);
    }

    public String quoteIf(String value, boolean shouldQuote)
    {
        String quoted = value;
        if(shouldQuote)
        {
            // Doubling single quotes is SQL's escape inside a literal, so it's becomes 'it''s';
            // String.valueOf turns a null value into the text null.
            quoted = "'" + String.valueOf(value).replace("'", "''") + "'";
        }
        return quoted;
    }

    public String joinValues(List<String> values, String glue)
    {
        String result = "";
        for(int i = 0; i < values.size(); i++)
        {
            // Values are inserted as they are, unquoted. Example: 1, 2 and 3 with "," give 1,2,3;
            // an empty list gives "".
            result += values.get(i);
            if(i < values.size() - 1)
            {
                result += glue;
            }
        }
        return result;
    }

    public String joinQuoted(List<String> values, String glue)
    {
        String result = "";
        for(int i = 0; i < values.size(); i++)
        {
            // Same quoting as quoteIf with quoting on, applied to each value.
            result += "'" + String.valueOf(values.get(i)).replace("'", "''") + "'";
            if(i < values.size() - 1)
            {
                result += glue;
            }
        }
        return result;
    }

    private void fillDetailedStatus(StorageInfo.StorageInfoBuilder builder)
    {
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            if(helper == null)
            {
                return;
            }
            try
            {
                builder.setContext(helper.getDatabaseName())
                        .setStorageVersion(helper.getVersion())
                        .setEntriesBefore(helper.countRows(TABLE_NAME))
                        .setSizeBefore(helper.getDatabaseSize());
            }
            finally
            {
                dbManager.release();
            }
        }
        catch(Throwable t)
        {
            // status details are best effort
        }
    }

    private void rebuildTable(DatabaseHelper helper)
    {
        try
        {
            // Dropping first lets onCreate build the table afresh by the same path as a new
            // database.
            helper.execute(DROP_TABLE_SQL);
            onCreate(helper);
        }
        catch(Throwable t)
        {
            dbManager.handleError(t);
        }
    }

    private void deleteAllEvents()
    {
        DatabaseHelper helper = dbManager.acquire();
        try
        {
            if(helper != null)
            {
                helper.execute(buildDeleteAllSql());
            }
        }
        finally
        {
            dbManager.release();
        }
    }

    private Cursor queryAllEvents()
    {
        DatabaseHelper helper = dbManager.acquire();
        if(helper == null)
        {
            return null;
        }
        // The cursor is handed to readEvents, which reads and closes it.
        Cursor cursor = helper.queryAll(TABLE_NAME);
        dbManager.release();
        return cursor;
    }

    private Cursor queryEventsForSize()
    {
        DatabaseHelper helper = dbManager.acquire();
        if(helper == null)
        {
            return null;
        }
        Cursor cursor = helper.rawQuery(buildSizeQuerySql());
        dbManager.release();
        return cursor;
    }

    private Cursor queryEventsByIds(List<String> ids)
    {
        DatabaseHelper helper = dbManager.acquire();
        if(helper == null)
        {
            return null;
        }
        Cursor cursor = helper.rawQuery(buildSelectByIdsSql(ids));
        dbManager.release();
        return cursor;
    }

    private List<EventEntry> readEvents(Cursor cursor)
    {
        List<EventEntry> eventEntryList = new ArrayList();
        try
        {
            if(cursor != null)
            {
                int timestampIndex = cursor.getColumnIndex(TIMESTAMP_COLUMN);
                int eventIndex = cursor.getColumnIndex(VALUES_COLUMN);
                int eventTypeIndex = cursor.getColumnIndex(TYPE_COLUMN);
                int rowIdIndex = cursor.getColumnIndex(ID_COLUMN);
                int entrySizeIndex = cursor.getColumnIndex(SIZE_COLUMN);

                while(cursor.moveToNext())
                {
                    String eventType = null;
                    long timestamp = 0;
                    byte[] eventValueBytes = null;
                    int rowId = -1;
                    long entryLength = -1;

                    // Each column is read only if the query returned it, so one loop serves both
                    // full rows and the size-only query.
                    if(eventTypeIndex > -1)
                    {
                        eventType = cursor.getString(eventTypeIndex);
                    }
                    if(timestampIndex > -1)
                    {
                        timestamp = cursor.getLong(timestampIndex);
                    }
                    if(eventIndex > -1)
                    {
                        eventValueBytes = cursor.getBlob(eventIndex);
                    }
                    if(rowIdIndex > -1)
                    {
                        rowId = cursor.getInt(rowIdIndex);
                    }

                    // Size comes from the byte_size column when no payload was loaded, otherwise
                    // from the payload's own length.
                    if(entrySizeIndex > -1 && eventValueBytes == null)
                    {
                        entryLength = cursor.getInt(entrySizeIndex);
                    }
                    else
                    {
                        entryLength = eventValueBytes.length;
                    }

                    Map<String, Serializable> eventMap = null;
                    if(eventValueBytes != null)
                    {
                        Object deserializedObject = BinarySerializer.deserialize(eventValueBytes);
                        // A payload that deserializes to anything but a Map leaves the entry's
                        // event null.
                        if(deserializedObject instanceof Map)
                        {
                            eventMap = (Map<String, Serializable>) deserializedObject;
                        }
                    }

                    EventEntry eventEntry;
                    eventEntry = new EventEntry(timestamp,
                            eventMap,
                            eventType,
                            rowId,
                            entryLength
                    );
                    eventEntryList.add(eventEntry);
                }
            }


        }
        catch(Throwable e)
        {
            dbManager.handleError(e);
            // Null rather than a partial list signals that the read failed and handleError has
            // run.
            eventEntryList = null;
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
        return eventEntryList;
    }

    private ContentValues toContentValues(EventEntry eventEntry) throws IOException
    {
        ContentValues values = new ContentValues();
        values.put(TIMESTAMP_COLUMN, eventEntry.getTimestamp());
        values.put(TYPE_COLUMN, eventEntry.getEventType());
        // The whole map becomes one BLOB; an IOException from serialization reaches insertEvent's
        // catch.
        values.put(VALUES_COLUMN, BinarySerializer.serialize(eventEntry.getEvent()));
        return values;
    }

    private boolean insertEvent(EventEntry eventEntry)
    {
        boolean result = false;
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            if(helper == null)
            {
                return false;
            }

            long id;
            try
            {
                ContentValues values = toContentValues(eventEntry);
                id = helper.insert(TABLE_NAME, values);
            }
            finally
            {
                dbManager.release();
            }
            // The framework returns -1 when the insert fails and row ids start at 1, so id > 0
            // means stored.
            result = id > 0;
        }
        catch(Throwable t)
        {
            dbManager.handleError(t);
            result = false;
        }

        return result;
    }

    private void fillBasicStatus(StorageInfo.StorageInfoBuilder builder)
    {
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            if(helper == null)
            {
                return;
            }
            try
            {
                builder.setEntriesAfter(helper.countRows(TABLE_NAME))
                        .setSizeAfter(helper.getDatabaseSize());
            }
            finally
            {
                dbManager.release();
            }
        }
        catch(Throwable t)
        {
            // status details are best effort
        }
    }


    private long getEventCount()
    {
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            if(helper == null)
            {
                // -1 stands for "no helper available", as it does after a failure below.
                return -1L;
            }
            try
            {
                return helper.countRows(TABLE_NAME);
            }
            finally
            {
                dbManager.release();
            }
        }
        catch(Throwable t)
        {
            dbManager.handleError(t);
            return -1L;
        }
    }

    public long getDatabaseSize()
    {
        try
        {
            DatabaseHelper helper = dbManager.acquire();
            if(helper == null)
            {
                return -1L;
            }
            try
            {
                // File size in bytes; -1 when no helper is available or reading fails.
                return helper.getDatabaseSize();
            }
            finally
            {
                dbManager.release();
            }
        }
        catch(Throwable t)
        {
            dbManager.handleError(t);
            return -1L;
        }
    }

    public interface StatusListener
    {
        void onStatus(StorageInfo result);
    }
}
