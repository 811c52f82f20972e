/*
 * Click listener that closes the AlertDialog it was constructed with. The int passed to the
 * constructor selects one of two branches in onClick, and both end by dismissing that same dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    // 0: general settings dialog, anything else: profile settings dialog
    public final int variant;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog, int i) {
        this.variant = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        // Both branches dismiss the dialog and return, so a click always closes it whatever the
        // variant value.
        switch (variant) {
            case 0: {
                CPDelhiGeneralSettingsNavigator.Companion companion = CPDelhiGeneralSettingsNavigator.Companion;
                dialog.dismiss();
                return;
            }
            default: {
                int stable = CPDelhiProfileSettingsNavigator.$stable;
                dialog.dismiss();
                return;
            }
        }
    }
}
