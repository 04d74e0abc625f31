package com.nornera.android.core.private_;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.util.Validator;

/**
 * This class verifies the network connection.
 */
public final class NetworkConnectivity {

    /**
     * Creates a new instance of a {@link NetworkConnectivity}.
     *
     * @param context Required context.
     */
    public NetworkConnectivity(Context context) {
        // Hands the context to Preconditions, which is where isOnline reads it back from.
        Preconditions.setContext(context);
    }

    public static boolean isWifiConnected(Context context) {
        Validator.notNull(context, "Context");
        NetworkInfo ni = getActiveNetworkInfo(context);
        // A Wi-Fi link that is still connecting counts as connected.
        return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI && ni.isConnectedOrConnecting();
    }

    /**
     * Returns null when the device has no active network, so callers must check the result.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        Validator.notNull(context, "Context");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Verifies if has connection on the network.
     *
     * @param context Required context.
     * @throws NoNetworkException if there's no network connection.
     */
    public static void ensureConnected(Context context) throws NoNetworkException {
        Validator.notNull(context, "Context");
        boolean isNetworkAvailable = isNetworkAvailable(context);
        if (!isNetworkAvailable) {
            throw new NoNetworkException();
        }
    }

    /**
     * @return <b>boolean</b> Return if has connection on the network.
     * It return <i>true</i> if the device is connected to the network and
     * <i>false</i> if there's no network connection.
     */
    public boolean isOnline() {
        return isNetworkAvailable(Preconditions.getContext());
    }

    /**
     * @return <b>boolean</b> Return if has connection on the network.
     * It return <i>true</i> if the device is connected to the network and
     * <i>false</i> if there's no network connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        Validator.notNull(context, "Context");

        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A network that is still connecting counts as available, so a request made right after
        // this check may still fail.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
