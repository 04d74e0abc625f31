/*
 * getConnectivityState maps the platform's active NetworkInfo onto the numeric codes of
 * ConnectivityState. Each listener gets its own BroadcastReceiver for connectivity broadcasts,
 * kept in receivers so that removeListener can unregister it; both methods are synchronized on
 * this provider.
 */
package com.nornera.android.location.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornera.android.core.util.EventThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the active network and tells listeners, on their thread, when connectivity changes.
 */
public class ConnectivityProvider
{
    public final Context context;
    public final Map<ConnectivityListener, BroadcastReceiver> receivers = new HashMap<>();

    public ConnectivityProvider(Context context)
    {
        // Application context, so registered receivers don't hold a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("deprecation")
    public ConnectivityState getConnectivityState()
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null)
        {
            // No manager or no active network reads as type 1, state 7.
            return new ConnectivityState(1, 7, null);
        }
        int type;
        switch (info.getType())
        {
            case ConnectivityManager.TYPE_WIFI:
                type = 2;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                type = 3;
                break;
            default:
                type = 4;
        }
        // Connected gives 6, DISCONNECTED gives 7, and any other state, such as CONNECTING, gives
        // 5; a connected mobile network therefore yields type 3, state 6 and the name from
        // getSubtypeName.
        int state = info.isConnected() ? 6 : info.getState() == NetworkInfo.State.DISCONNECTED ? 7 : 5;
        return new ConnectivityState(type, state, type == 3 ? info.getSubtypeName() : null);
    }

    @SuppressWarnings("deprecation")
    public synchronized void addListener(final ConnectivityListener listener, final EventThread thread)
    {
        BroadcastReceiver receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, final Intent intent)
            {
                // onReceive runs on the thread the receiver is registered for, so the callback is
                // posted to the listener's EventThread.
                thread.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A broadcast without the extra counts as having connectivity, so the
                        // listener gets true.
                        listener.onConnectivityChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
                    }
                });
            }
        };
        receivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void removeListener(ConnectivityListener listener)
    {
        // An unknown listener is ignored.
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null)
        {
            context.unregisterReceiver(receiver);
        }
    }
}
