/*
 * Wraps an Android SQLiteOpenHelper so callers share one SQLiteDatabase handle and pass schema
 * events to a DatabaseCallbacks listener. The handle is stored by open(). It is also stored by
 * whichever of onCreate, onUpgrade or onDowngrade the framework runs while opening, so listener
 * code can already use execute and the other wrappers inside those callbacks. Most data methods
 * check the handle for null. When no database has been opened they return null, -1 or 0 instead of
 * throwing.
 */
package com.nornera.android.core.private_;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Receives the schema lifecycle events; while it is null, create, upgrade and downgrade only
     * store the handle.
     */
    public DatabaseCallbacks listener;
    /**
     * Stays set after closeDatabase, so isOpen asks the handle itself rather than only testing for
     * null.
     */
    public SQLiteDatabase           database;
    /**
     * Copy of the schema version given to the framework, read back through getVersion when status
     * details are filled in.
     */
    public final int                version;

    public DatabaseHelper(Context context,
                          String name,
                          SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
        this.version = version;
    }

    public int getVersion()
    {
        return version;
    }

    public long getDatabaseSize()
    {
        // Size in bytes of the main database file; a missing file gives 0 from File.length. Needs
        // the handle to be set, since getPath is called on it unchecked.
        return new File(database.getPath()).length();
    }

    public DatabaseHelper open()
    {
        // getWritableDatabase creates or migrates the file first, running the matching callback
        // below, which stores this same handle before this assignment; it throws if the database
        // cannot be opened.
        database = getWritableDatabase();
        return this;
    }

    public SQLiteDatabase getDatabase()
    {
        return database;
    }

    public void beginTransaction()
    {
        // All three transaction wrappers do nothing when no handle is stored, so a begin made
        // before opening leaves no transaction to mark or end.
        if(database != null)
        {
            database.beginTransaction();
        }
    }

    public void setTransactionSuccessful()
    {
        if(database != null)
        {
            database.setTransactionSuccessful();
        }
    }

    public void endTransaction()
    {
        if(database != null)
        {
            database.endTransaction();
        }
    }

    @Override public String getDatabaseName()
    {
        return super.getDatabaseName();
    }

    public boolean isOpen()
    {
        // False both before the first open and after closeDatabase, which makes it the test for
        // whether open must run again.
        return database != null && database.isOpen();
    }

    public void closeDatabase()
    {
        if(database != null)
        {
            // The field keeps pointing at the closed handle until the next open replaces it.
            database.close();
        }
    }

    @Override public void onCreate(SQLiteDatabase db)
    {
        // Storing the handle here lets the listener call execute on this helper during creation,
        // before getWritableDatabase has returned to open.
        this.database = db;
        if(listener != null)
        {
            listener.onCreate(this);
        }
    }

    @Override public void onDowngrade(SQLiteDatabase db, int previousVersion, int newVersion)
    {
        this.database = db;
        if(listener != null)
        {
            listener.onDowngrade(this, previousVersion, newVersion);
        }
    }

    @Override public void onUpgrade(SQLiteDatabase db, int previousVersion, int newVersion)
    {
        this.database = db;
        if(listener != null)
        {
            listener.onUpgrade(this, previousVersion, newVersion);
        }
    }

    public void setListener(DatabaseCallbacks listener)
    {
        this.listener = listener;
    }

    public Cursor queryAll(String tableName)
    {
        // Null for every other argument selects all columns of all rows in no set order; null
        // comes back when no database is open.
        return query(tableName, null, null, null, null, null, null, null);
    }

    public int deleteAllRows(String tableName)
    {
        // A null where clause deletes every row and returns how many were removed, or -1 when no
        // database is open.
        return delete(tableName, null, null);
    }

    public void execute(String sql)
    {
        if(database != null)
        {
            database.execSQL(sql);
        }
    }

    public Cursor rawQuery(String sql)
    {
        return rawQuery(sql, (String[]) null);
    }

    public long queryForLong(String sql)
    {
        long result = 0;
        if(database != null)
        {
            // Reads the first column of the first result row as a long; 0 is returned when no
            // database is open.
            result = DatabaseUtils.longForQuery(database, sql, null);
        }
        return result;
    }

    public long countRows(String tableName)
    {
        // Counts the table's rows with a COUNT query; the handle is passed unchecked, so open must
        // have run.
        return DatabaseUtils.queryNumEntries(database, tableName);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs)
    {
        if(database != null)
        {
            return database.rawQuery(sql, selectionArgs);
        }
        return null;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit)
    {
        if(database != null)
        {
            return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy,
                    limit);
        }
        return null;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy)
    {
        return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    public int delete(String tableName, String whereClause, String[] whereArgs)
    {
        if(database != null) {
            return database.delete(tableName, whereClause, whereArgs);
        }

        // -1 marks "no database open", distinct from 0 rows affected.
        return -1;
    }

    public long insert(String tableName, ContentValues values)
    {
        if(database != null)
        {
            // The framework returns -1 when the row cannot be inserted, the same value used here
            // for no open database.
            return database.insert(tableName, null, values);
        }
        return -1;
    }

    public int update(String tableName, ContentValues values, String whereClause, String[] whereArgs)
    {
        if(database != null)
        {
            return database.update(tableName, values, whereClause, whereArgs);
        }
        return -1;
    }
}
