/*
 * Tracks in static, process-wide state whether internet is available, and pushes changes to
 * registered listeners. checkInternetAvailable queries NetworkConnection only while no reading has
 * been taken, then serves the cached flag. onReceive runs for each broadcast this receiver gets,
 * re-queries, and notifies listeners only when the result differs from the cached value.
 * addListener and removeListener lock the shared list.
 */
package com.fennenex.ouvirmusica.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennenex.utillibrary.IO.NetworkConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Monitor de conexão, é usado para monitorar mudanças na conexão.
 */
public class ConnectionMonitor extends BroadcastReceiver {

    public interface ConnectionListener {
        void onInternetChanged(boolean internetAvailable);
    }

    /**
     * Starts false, so the first broadcast that finds internet available counts as a change and
     * notifies listeners.
     */
    public static final AtomicBoolean internetAvailable = new AtomicBoolean();
    /**
     * Once true, checkInternetAvailable stops querying and returns the cached value; onReceive
     * also sets it.
     */
    public static final AtomicBoolean connectionChecked = new AtomicBoolean();
    public static final List<ConnectionListener> listeners = new Vector<>();

    // ***Métodos públicos ***********************************

    public static void addListener(ConnectionListener listener) {
        synchronized (listeners) {
            // The contains check keeps one listener from being registered twice, so it hears each
            // change once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static boolean checkInternetAvailable(Context ctx) {
        if (!connectionChecked.get()) {
            internetAvailable.set(NetworkConnection.isInternetAvailable(ctx));
            connectionChecked.set(true);
        }
        return internetAvailable.get();
    }

    public static void removeListener(ConnectionListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Variável é atualizada para sinalizar que a leitura da conexão foi realizada
        connectionChecked.set(true);

        // This local shadows the static field, which is reached through the class name below.
        boolean internetAvailable = NetworkConnection.isInternetAvailable(context);

        // Testa a mudança do estado da internet
        if (internetAvailable != ConnectionMonitor.internetAvailable.get()) {

            // Atualiza o estado da conexão
            ConnectionMonitor.internetAvailable.set(internetAvailable);

            // Informa aos ouvintes
            synchronized (listeners) {
                // Iterating over a copy keeps the loop intact if a listener adds or removes itself
                // from inside onInternetChanged.
                for (ConnectionListener listener : new ArrayList<>(listeners)) {
                    listener.onInternetChanged(internetAvailable);
                }
            }

        }
    }

}
