/*
 * Runnable that reports a stored ad load error code to the listener held by an AdListenerBridge,
 * converting the code to an int; a RemoteException from that call is logged and not propagated.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.AdRequest;

public final class AdErrorNotifier implements Runnable {
    public final AdListenerBridge callback;
    public final AdRequest.ErrorCode errorCode;

    public AdErrorNotifier(AdListenerBridge callback, AdRequest.ErrorCode errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        try {
            AdListenerBridge.getListener(this.callback).onAdFailedToLoad(AdErrorCodes.toInt(this.errorCode));
        } catch (RemoteException remoteException) {
            AdLog.logError("#007 Could not call remote method.", remoteException);
        }
    }
}
