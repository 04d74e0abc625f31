/*
 * Turns every broadcast this receiver gets into a call to ReceiverHost.dispatchReceive with its
 * owner and the fixed code 3, ignoring the context and intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingBroadcastReceiver extends BroadcastReceiver {
  public final ReceiverHost owner;

  public ForwardingBroadcastReceiver(ReceiverHost owner) {
    this.owner = owner;
  }

  @Override public final void onReceive(Context context, Intent intent) {
    ReceiverHost.dispatchReceive(owner, 3);
  }
}
