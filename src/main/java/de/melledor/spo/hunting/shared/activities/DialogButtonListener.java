package de.melledor.spo.hunting.shared.activities;

import android.content.DialogInterface;

import de.melledor.spo.hunting.shared.fragments.PermissionFragment;

/**
 * Dialog click listener shared by several dialogs; the action selects whether the dialog is cancelled or dismissed.
 */
public final class DialogButtonListener implements android.content.DialogInterface.OnClickListener {
  public final int action;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Only action 1 dismisses; 0 and every other value cancel the dialog.
    switch (action) {
      case 0:
        BaseSingleSelectionActivity.Companion companion = BaseSingleSelectionActivity.Companion;
        dialog.cancel();
        return;
      case 1:
        dialog.dismiss();
        return;
      default:
        int requestCode = PermissionFragment.noRequestCode;
        dialog.cancel();
        return;
    }
  }

  public DialogButtonListener(int action) {
    // The action is fixed at construction and picks the branch in onClick.
    this.action = action;
  }
}
