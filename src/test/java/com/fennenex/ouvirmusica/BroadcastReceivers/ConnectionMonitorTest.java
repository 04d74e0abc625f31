/*
 * Checks that ConnectionMonitor tells its static listeners only when the connection state actually
 * changes, not on every broadcast. The test records each Boolean a listener hears. It then swaps
 * the shadowed ConnectivityManager's active network from the default to a disconnected Wi-Fi info,
 * and then to null, sending a CONNECTIVITY_ACTION broadcast after each swap. The finally block
 * unregisters the listener and resets the static connectionChecked flag, so the order in which
 * tests run does not matter.
 */
package com.fennenex.ouvirmusica.BroadcastReceivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorTest {

    @Test
    public void listenersHearOnlyWhenTheConnectionChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> heard = new ArrayList<>();
        ConnectionMonitor.ConnectionListener listener = heard::add;
        ConnectionMonitor.addListener(listener);
        try {
            // Reading the state before any broadcast gives the monitor a starting value of true.
            // The single false heard below is measured against it.
            assertEquals(true, ConnectionMonitor.checkInternetAvailable(context));
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            ConnectionMonitor monitor = new ConnectionMonitor();
            monitor.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // A second broadcast with the same disconnected state must stay silent, or the size
            // check of 1 below fails.
            monitor.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // A null active network also counts as no connection, so this third broadcast is no
            // change and notifies nobody.
            shadowOf(manager).setActiveNetworkInfo(null);
            monitor.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertEquals(1, heard.size());
            assertEquals(false, heard.get(0));
            assertEquals(false, ConnectionMonitor.checkInternetAvailable(context));
        } finally {
            ConnectionMonitor.removeListener(listener);
            // the state is static: later tests read the connection afresh
            ConnectionMonitor.connectionChecked.set(false);
        }
    }
}
