package com.nornera.android.core.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls onComplete once, when as many countDown calls as the count set have been made.
 */
public abstract class CountdownTask
{
    private final AtomicInteger count = new AtomicInteger();

    public abstract void onComplete();

    public void setCount(int count)
    {
        this.count.set(count);
        if (count == 0)
        {
            onComplete();
        }
    }

    public void countDown()
    {
        if (count.decrementAndGet() == 0)
        {
            onComplete();
        }
    }
}
