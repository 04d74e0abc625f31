package com.nornera.android.core.util;

/**
 * A value shared between threads; callers synchronize on it to wait for a change.
 */
public class WaitableValue<T>
{
    private volatile T value;

    public WaitableValue()
    {
    }

    public WaitableValue(T value)
    {
        this.value = value;
    }

    public T get()
    {
        return value;
    }

    public void set(T value)
    {
        this.value = value;
    }
}
