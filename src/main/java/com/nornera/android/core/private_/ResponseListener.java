/*
 * Receives a finished Response along with a Context.
 */
package com.nornera.android.core.private_;

import android.content.Context;

public interface ResponseListener
{
    void onResponse(Context context, Response response);
}
