/*
 * Hosts a prebuilt Dialog inside a DialogFragment so the fragment manager shows it, and forwards
 * cancel events to an optional listener.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.gms.common.internal.Preconditions;

public class CancelableDialogFragment extends DialogFragment {
  public Dialog dialog = null;
  public DialogInterface.OnCancelListener cancelListener = null;

  public static CancelableDialogFragment newInstance(
      Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
    CancelableDialogFragment dialogFragment = new CancelableDialogFragment();

    // A null dialog throws here, before anything is stored on the new fragment.
    Preconditions.checkNotNull(dialog, "Cannot display null dialog");
    // Any cancel or dismiss listeners the caller set on the dialog are dropped, so cancel is
    // reported only through onCancel and the listener given here.
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);

    dialogFragment.dialog = dialog;
    if (cancelListener != null) {
      dialogFragment.cancelListener = cancelListener;
    }
    return dialogFragment;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialogInterface);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (dialog == null) {
      // The dialog is null when the fragment was created without newInstance, for instance when
      // the system recreates it; turning off showsDialog keeps the fragment from showing a dialog
      // window.
      setShowsDialog(false);
    }
    return dialog;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }
}
