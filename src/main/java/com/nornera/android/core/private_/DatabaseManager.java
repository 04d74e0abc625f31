/*
 * Shares one DatabaseHelper among callers through reference counting and closes the database after
 * a spell of no use. Each acquire opens the database if needed, raises the count and restarts a
 * one-shot timer. Each release lowers the count. When the timer fires or closeIfIdle runs while
 * the count is zero, the database is closed. acquire and release have to be paired, or the count
 * stays above zero and no idle close happens. Failures go through handleError, which passes them
 * on to a weakly held exception handler.
 */
package com.nornera.android.core.private_;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Scheduler;
import com.nornera.android.core.util.Validator;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager
{
    public static final String      TAG                   = LogTags.getTag(DatabaseManager.class);
    /**
     * Seconds after the latest acquire before the idle task tries to close the database; read
     * through getIdleTimeout.
     */
    public static final int         IDLE_TIMEOUT_SECONDS  = 60;
    public       String                      databaseName;
    public       DatabaseHelper              helper;
    /**
     * Acquires not yet matched by a release; the database is closed only while this is zero.
     */
    public final AtomicInteger               referenceCount        = new AtomicInteger();
    /**
     * Held weakly so this manager does not keep the handler alive; once it is collected, errors
     * are dropped without report.
     */
    public       WeakReference<Thread.UncaughtExceptionHandler> exceptionHandler      = null;
    /**
     * Replaced on every acquire, so only the timer from the most recent acquire is live.
     */
    public       Scheduler                   idleTimer;
    /**
     * Runs on the scheduler's thread after the idle timeout and locks the manager, so it cannot
     * close the database in the middle of an acquire or release.
     */
    public       Runnable                    idleCloseTask         = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {

                synchronized(DatabaseManager.this)
                {
                    Validator.notMainThread("Database methods should not be called on the main thread");

                    // Example: acquire, release, then 60 seconds with no acquire leaves the count
                    // at 0 and the database closes; a helper still held keeps the count at 1, this
                    // run does nothing, and no new timer starts until the next acquire.
                    if (referenceCount.intValue() == 0)
                    {
                        if (helper != null && helper.isOpen())
                        {
                            helper.closeDatabase();
                        }
                    }
                }
            }
            catch(Throwable t)
            {
                handleError(t);
            }

        }
    };

    public DatabaseManager(Context context,
                           String name,
                           SQLiteDatabase.CursorFactory factory,
                           int version,
                           Thread.UncaughtExceptionHandler handlerRef)
    {
        // The context is stored globally so handleError can later delete the database file without
        // holding a context itself.
        Preconditions.setContext(context);
        this.databaseName = name;
        // Only builds the helper; the database is not opened until the first acquire.
        helper = new DatabaseHelper(context, name, factory, version);
        if(handlerRef != null)
        {
            exceptionHandler = new WeakReference<>(handlerRef);
        }
    }

    public synchronized @Nullable DatabaseHelper acquire() {
        try
        {
            // Throws on the main thread; the catch below routes that through handleError, so such
            // a call closes and deletes the database and returns null.
            Validator.notMainThread("Database methods should not be called on the main thread");

            // The count is raised even when opening fails, and handleError closes the database
            // whatever the count, so a closed database is opened again on any acquire.
            referenceCount.incrementAndGet();
            if(!helper.isOpen())
            {
                helper.open();
            }

            if(idleTimer != null)
            {
                // Cancelling the earlier timer makes the idle close count from the most recent
                // acquire, not the first.
                idleTimer.cancel();
            }
            idleTimer = new Scheduler();
            idleTimer.schedule(idleCloseTask, getIdleTimeout(), TimeUnit.SECONDS);
            return helper;
        }
        catch(Throwable t)
        {
            handleError(t);
            // Null means no helper is available; by now handleError has closed the database and
            // deleted its file.
            return null;
        }
    }

    public synchronized void release()
    {
        try
        {
            Validator.notMainThread("Database methods should not be called on the main thread");
            // Never closes anything itself; closing waits for the idle task or closeIfIdle. The
            // count is not bounded at zero, so an unmatched release takes it negative and the zero
            // test then fails until acquires balance it.
            referenceCount.decrementAndGet();
        }
        catch(Throwable t)
        {
            handleError(t);
        }
    }

    /**
     * Closes at once instead of waiting for the timer, but only with no acquire outstanding; the
     * pending timer is then cancelled since its database is already shut.
     */
    public void closeIfIdle()
    {
        synchronized(this)
        {
            try
            {
                Validator.notMainThread("Database methods should not be called on the main thread");

                if(referenceCount.intValue() == 0)
                {
                    if(helper != null && helper.isOpen())
                    {
                        helper.closeDatabase();
                        synchronized(DatabaseManager.this)
                        {
                            if (idleTimer != null)
                            {
                                idleTimer.cancel();
                            }
                        }
                    }
                }
            }
            catch(Throwable t)
            {
                handleError(t);
            }
        }

    }

    public void setListener(DatabaseCallbacks listener)
    {
        helper.setListener(listener);
    }

    /**
     * Closes the database, deletes its file and reports the error to the exception handler.
     */
    public final void handleError(Throwable t)
    {
        try
        {
            // The timer is cancelled only when an open database was closed here; deletion and
            // reporting run either way.
            if(helper != null && helper.isOpen())
            {
                helper.closeDatabase();
                if(idleTimer != null)
                {
                    idleTimer.cancel();
                }
            }
            Context context = Preconditions.getContext();
            // Context.deleteDatabase removes the file and its journal, so the next acquire builds
            // the schema again through onCreate.
            context.deleteDatabase(databaseName);
            notifyException(t);

        }
        catch(Throwable throwable)
        {
            // An error during cleanup is reported in place of the original one, which is not
            // passed on.
            notifyException(throwable);
        }

    }

    private void notifyException(Throwable t)
    {
        if(exceptionHandler != null)
        {
            Thread.UncaughtExceptionHandler handlerRef = exceptionHandler.get();
            if(handlerRef != null)
            {
                    // Called on the current thread, so the handler runs synchronously inside
                    // whichever database method failed.
                    handlerRef.uncaughtException(Thread.currentThread(), t);
            }
        }

    }

    public int getIdleTimeout()
    {
        // Read for every timer scheduled in acquire; being public and non-final, a subclass can
        // return another delay.
        return IDLE_TIMEOUT_SECONDS;
    }
}
