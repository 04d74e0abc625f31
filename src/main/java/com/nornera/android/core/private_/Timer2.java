package com.nornera.android.core.private_;

public interface Timer2
{
    void start();

    void cancel();

    void setInterval(long interval);
}
