package com.nornera.android.ads.private_;

import android.content.Context;

/**
 * Something an ad opens in its own screen: it tells whether it can start now and describes the
 * screen.
 */
public abstract class PictureStoreAction
{
    public abstract boolean canStart(Context context);

    public abstract AdActivityConfig createActivityConfig();
}
