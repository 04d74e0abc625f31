/*
 * On connection failure, clears the owning BlockingConnection's connection and client while
 * holding its lock, then calls notifyAll on that same lock so every thread waiting on it wakes up
 * and sees the cleared state.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener implements ApiClient.ConnectionFailedCallback {

   public final BlockingConnection owner;

   public ConnectionFailureListener(BlockingConnection connection)
   {
      owner = connection;
   }

   @Override
   public final void onConnectionFailed(@NonNull ConnectionResult result)
   {
        synchronized (BlockingConnection.getLock(owner)) {
            BlockingConnection.setConnection(owner, null);
            if (BlockingConnection.getClient(owner) != null) {
                BlockingConnection.setClient(owner, null);
            }
            BlockingConnection.getLock(owner).notifyAll();
            return;
        }
   }
}
