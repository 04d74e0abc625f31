/*
 * Stores geofence records in one SQLite table, one row per geofence plus the name of the listener
 * that added it. Every read or write first acquires a DatabaseHelper through getDatabase and later
 * calls release on the manager. Anything thrown is caught and passed to the manager's handleError.
 * Queries that select rows by id or by listener build a quoted SQL IN clause through joinEscaped,
 * and reads return an empty collection when no row matches or an error was caught. Any change of
 * schema version drops the table and recreates it empty, and getInstance lets a factory registered
 * in DependencyRegistry supply the instance.
 */
package com.nornera.android.location.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.DatabaseCallbacks;
import com.nornera.android.core.private_.DatabaseHelper;
import com.nornera.android.core.private_.DatabaseManager;
import com.nornera.android.core.private_.DependencyRegistry;
import com.nornera.android.core.util.Factories;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.geofencing.GeofenceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores geofences in a SQLite database.
 */
public class GeofenceDatabase implements DatabaseCallbacks
{

    /**
     * Owns the connection: getDatabase acquires it and each public method releases it in a finally
     * block, and because the constructor registers this object as listener, the manager calls
     * onCreate, onUpgrade and onDowngrade here.
     */
    @VisibleForTesting
    public DatabaseManager databaseHelper;
    /**
     * The column constants are shared by onCreate, toContentValues and cursorToGeofences, so a
     * rename or a new column has to be made in all three or reads will look up a column that does
     * not exist.
     */
    private static final String TABLE_NAME = "inloco_geofences";
    private static final String COLUMN_ID = "geofence_id";
    private static final String COLUMN_LATITUDE = "latitude";
    private static final String COLUMN_LONGITUDE = "longitude";
    private static final String COLUMN_RADIUS = "radius";
    private static final String COLUMN_EXPIRATION = "expiration_date";
    private static final String COLUMN_TRANSITION_TYPES = "transition_types";
    private static final String COLUMN_LOITERING_DELAY = "loitering_delay";
    private static final String COLUMN_RESPONSIVENESS = "resp_delay";
    private static final String COLUMN_INITIAL_TRIGGER = "initial_trigger";
    private static final String COLUMN_MONITORED_TRANSITION = "monitored_transition";
    private static final String COLUMN_LISTENER_NAME = "listener_name";

    private static final String DATABASE_NAME = "nornera_byyuif";
    /**
     * Raising this makes the manager call onUpgrade, which drops every stored geofence along with
     * the old table.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Builds the manager for the given file name and version and registers this instance for
     * schema callbacks, so a test can point it at a separate database file.
     */
    @VisibleForTesting
    public GeofenceDatabase(Context context, String database, int version, Thread.UncaughtExceptionHandler uncaughtExceptionHandler)
    {
        this.databaseHelper = new DatabaseManager(context,
                                                  database,
                                                  null,
                                                  version,
                                                  uncaughtExceptionHandler);
        this.databaseHelper.setListener(this);
    }

    @VisibleForTesting
    public GeofenceDatabase(Context context, Thread.UncaughtExceptionHandler uncaughtExceptionHandler)
    {
        // Uses the fixed database name and version constants.
        this(context, DATABASE_NAME, DATABASE_VERSION, uncaughtExceptionHandler);
    }

    /**
     * Every caller must pair this with databaseHelper.release(); the Validator check fails when
     * the acquired helper has no underlying database.
     */
    @VisibleForTesting
    public DatabaseHelper getDatabase()
    {
        DatabaseHelper database = databaseHelper.acquire();
        assert database != null;
        Validator.notNull(database.getDatabase(), "InLocoGeofence Database");
        return database;
    }

    /**
     * Creates the table with an auto-increment _id key; geofence_id carries no unique constraint,
     * so inserting the same id twice stores two rows.
     */
    @Override
    public void onCreate(DatabaseHelper dbHelper)
    {
        try
        {
            StringBuilder sql;

            sql = new StringBuilder();
            sql.append("CREATE TABLE ").append(TABLE_NAME);
            sql.append("(");
            sql.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
            sql.append(COLUMN_ID).append(" TEXT, ");
            sql.append(COLUMN_LATITUDE).append(" REAL, ");
            sql.append(COLUMN_LONGITUDE).append(" REAL, ");
            sql.append(COLUMN_RADIUS).append(" REAL, ");
            sql.append(COLUMN_EXPIRATION).append(" INTEGER, ");
            sql.append(COLUMN_TRANSITION_TYPES).append(" INTEGER, ");
            sql.append(COLUMN_INITIAL_TRIGGER).append(" INTEGER, ");
            sql.append(COLUMN_MONITORED_TRANSITION).append(" INTEGER, ");
            sql.append(COLUMN_LOITERING_DELAY).append(" INTEGER, ");
            sql.append(COLUMN_RESPONSIVENESS).append(" INTEGER,");
            sql.append(COLUMN_LISTENER_NAME).append(" TEXT");
            sql.append(");");

            dbHelper.execute(sql.toString());
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
    }

    /**
     * Drops and recreates the table, so no stored rows survive an upgrade; onDowngrade below does
     * the same.
     */
    @Override
    public void onUpgrade(DatabaseHelper dbHelper, int previousVersion, int newVersion)
    {
        try
        {
            dbHelper.execute("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(dbHelper);
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
    }

    @Override
    public void onDowngrade(DatabaseHelper dbHelper, int previousVersion, int newVersion)
    {
        try
        {
            dbHelper.execute("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(dbHelper);
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
    }

    /**
     * Reads every row; the cursor is closed and the helper released in finally, and an error or
     * empty table yields an empty list, never null.
     */
    @NonNull
    public Collection<GeofenceRecord> getAllGeofences()
    {
        Collection<GeofenceRecord> geofences = null;
        Cursor cursor = null;
        try
        {
            DatabaseHelper db = getDatabase();
            cursor = db.queryAll(TABLE_NAME);
            geofences = cursorToGeofences(cursor);
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
            databaseHelper.release();
        }

        return geofences == null ? new ArrayList<GeofenceRecord>() : geofences;
    }

    /**
     * Runs one lookup query per id and skips ids with no stored listener. For ids [a, b, c] where
     * a and c belong to L1 and b has no row, the result is {L1: [a, c]}; an id given twice is
     * added twice.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public Map<String, Collection<String>> groupGeofenceIdsByListener(Collection<String> geofenceIds)
    {
        Map<String, Collection<String>> geofencesByListener = new HashMap<>();

        for(String geofenceId : geofenceIds)
        {
            String listener = getListenerNameByGeofenceId(geofenceId);

            if(listener != null)
            {

                if(!geofencesByListener.containsKey(listener))
                {
                    geofencesByListener.put(listener, new ArrayList<String>());
                }

                geofencesByListener.get(listener).add(geofenceId);
            }
        }

        return geofencesByListener;
    }

    /**
     * Returns the listener of the first matching row, so when duplicate rows share an id the first
     * one returned wins; the result is null when no row matches or an error was caught.
     */
    public String getListenerNameByGeofenceId(String geofenceId)
    {
        String listenerName = null;

        Cursor cursor = null;
        try
        {
            DatabaseHelper database = getDatabase();

            // The id goes through joinEscaped, so a value like o'k becomes o''k inside the quotes.
            String query = String.format("SELECT * FROM %s WHERE %s IN ('%s');",
                                         TABLE_NAME,
                                         COLUMN_ID,
                                         joinEscaped(Collections.singletonList(geofenceId)));
            cursor = database.rawQuery(query);
            if(cursor.moveToFirst())
            {
                listenerName = cursor.getString(cursor.getColumnIndex(COLUMN_LISTENER_NAME));
            }
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
            databaseHelper.release();
        }

        return listenerName;
    }

    public Collection<GeofenceRecord> getGeofencesByIds(Collection<String> geofenceIds)
    {
        return queryGeofences(COLUMN_ID, geofenceIds);
    }

    /**
     * Reads from the first row onward and looks up each column index once before the loop; the
     * listener name column is not read, so records carry no listener. The caller owns and closes
     * the cursor, and an empty cursor gives an empty list.
     */
    public static Collection<GeofenceRecord> cursorToGeofences(Cursor cursor)
    {

        Collection<GeofenceRecord> geofences = new ArrayList<>();

        if(cursor.moveToFirst())
        {
            int idIdx = cursor.getColumnIndex(COLUMN_ID);
            int latitudeIdx = cursor.getColumnIndex(COLUMN_LATITUDE);
            int longitudeIdx = cursor.getColumnIndex(COLUMN_LONGITUDE);
            int radiusIdx = cursor.getColumnIndex(COLUMN_RADIUS);
            int expirationIdx = cursor.getColumnIndex(COLUMN_EXPIRATION);
            int transitionTypeIdx = cursor.getColumnIndex(COLUMN_TRANSITION_TYPES);
            int initialTriggerIdx = cursor.getColumnIndex(COLUMN_INITIAL_TRIGGER);
            int monitoredIdx = cursor.getColumnIndex(COLUMN_MONITORED_TRANSITION);
            int loiteringIdx = cursor.getColumnIndex(COLUMN_LOITERING_DELAY);
            int respIdx = cursor.getColumnIndex(COLUMN_RESPONSIVENESS);

            do
            {
                GeofenceRecord.Builder geofence = GeofenceRecord.builder();

                geofence.setGeofenceId(cursor.getString(idIdx));
                geofence.setLatitude(cursor.getDouble(latitudeIdx));
                geofence.setLongitude(cursor.getDouble(longitudeIdx));
                geofence.setRadius(cursor.getDouble(radiusIdx));
                geofence.setExpirationDate(cursor.getLong(expirationIdx));
                geofence.setTransitionTypes(cursor.getInt(transitionTypeIdx));
                geofence.setMonitoredTransition(cursor.getInt(monitoredIdx));
                geofence.setInitialTrigger(cursor.getInt(initialTriggerIdx));
                geofence.setLoiteringDelay(cursor.getInt(loiteringIdx));
                geofence.setRespDelay(cursor.getInt(respIdx));

                geofences.add(geofence.build());
            }
            while(cursor.moveToNext());
        }

        return geofences;
    }

    /**
     * Inserts all rows in one transaction, so either every geofence is committed or none is; each
     * row gets the same listenerName, and endTransaction runs before release.
     */
    public void insertGeofences(Collection<GeofenceRecord> geofences, String listenerName)
    {
        try
        {
            DatabaseHelper database = getDatabase();
            try
            {
                database.beginTransaction();
                try
                {
                    for(GeofenceRecord geofence : geofences)
                    {
                        ContentValues values = toContentValues(geofence);
                        values.put(COLUMN_LISTENER_NAME, listenerName);
                        database.insert(TABLE_NAME, values);
                    }
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
            }
            finally
            {
                databaseHelper.release();
            }
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
    }

    public Collection<GeofenceRecord> getGeofencesByListener(String listener)
    {
        return queryGeofences(COLUMN_LISTENER_NAME, Collections.singletonList(listener));
    }

    /**
     * columnName is put into the SQL unescaped, so it must be one of the column constants; only
     * the values are escaped. For ids [x, y] the query ends in WHERE column IN ('x', 'y').
     */
    private Collection<GeofenceRecord> queryGeofences(String columnName, Collection<?> ids)
    {

        Collection<GeofenceRecord> geofences = null;

        Cursor cursor = null;
        try
        {
            DatabaseHelper database = getDatabase();

            String query = String.format("SELECT * FROM %s WHERE %s IN ('%s');",
                                         TABLE_NAME,
                                         columnName,
                                         joinEscaped(ids));
            cursor = database.rawQuery(query);
            if(cursor.moveToFirst())
            {
                geofences = cursorToGeofences(cursor);
            }
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
            databaseHelper.release();
        }

        return geofences == null ? new ArrayList<GeofenceRecord>() : geofences;
    }

    /**
     * Deletes every row whose geofence_id matches one of the given records' ids, duplicates
     * included, in a single transaction; only the id is compared, not the other fields.
     */
    public void removeGeofences(Collection<GeofenceRecord> geofences)
    {

        try
        {
            DatabaseHelper database = getDatabase();
            try
            {
                database.beginTransaction();
                try
                {
                    String query = String.format("DELETE FROM %s WHERE %s IN ('%s');",
                                                 TABLE_NAME,
                                                 COLUMN_ID,
                                                 joinEscaped(GeofenceUtils.getIds(geofences)));

                    database.execute(query);
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
            }
            finally
            {
                databaseHelper.release();
            }
        }
        catch (Throwable e)
        {
            databaseHelper.handleError(e);
        }
    }

    /**
     * Joins the given values for a quoted SQL IN clause, escaping their single quotes.
     */
    private static String joinEscaped(Iterable<?> values)
    {
        // Doubles each single quote and joins with quote-comma-quote; the format string supplies
        // the outer quotes. For [a, b'c] the result is a', 'b''c.
        Collection<String> escaped = new ArrayList<>();
        for(Object value : values)
        {
            escaped.add(String.valueOf(value).replace("'", "''"));
        }
        return TextUtils.join("', '", escaped);
    }

    /**
     * Leaves out the listener name column; insertGeofences adds it to each row before inserting.
     */
    @VisibleForTesting
    public static ContentValues toContentValues(GeofenceRecord geofence)
    {

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, geofence.getGeofenceId());
        values.put(COLUMN_LATITUDE, geofence.getLatitude());
        values.put(COLUMN_LONGITUDE, geofence.getLongitude());
        values.put(COLUMN_RADIUS, geofence.getRadius());
        values.put(COLUMN_EXPIRATION, geofence.getExpirationDate());
        values.put(COLUMN_TRANSITION_TYPES, geofence.getTransitionTypes());
        values.put(COLUMN_INITIAL_TRIGGER, geofence.getInitialTrigger());
        values.put(COLUMN_MONITORED_TRANSITION, geofence.getMonitoredTransition());
        values.put(COLUMN_LOITERING_DELAY, geofence.getLoiteringDelay());
        values.put(COLUMN_RESPONSIVENESS, geofence.getRespDelay());

        return values;
    }

    public static GeofenceDatabase getInstance(Context context, Thread.UncaughtExceptionHandler uncaughtExceptionHandler)
    {
        // A registered factory takes precedence; without one a new instance on the default
        // database is built each call.
        Factories.IFactory factory = (Factories.IFactory) DependencyRegistry.get(GeofenceDatabase.class.getName());
        return factory == null ?
                new GeofenceDatabase(context, uncaughtExceptionHandler) :
                (GeofenceDatabase) factory.create(context, uncaughtExceptionHandler);
    }
}
