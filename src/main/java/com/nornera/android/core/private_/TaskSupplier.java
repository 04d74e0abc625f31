/*
 * Produces a value for a task and may throw any exception.
 */
package com.nornera.android.core.private_;

public interface TaskSupplier<T>
{
    T get() throws Exception;
}
