/*
 * Implements the confirmation dialog's result listener so that confirm, cancel and dismiss all
 * return at once and trigger no action.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi

import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog

class BatteryWarningResultListener () :
ConfirmationLargeTitleDialog.OnResultListener {
    override fun onConfirm() {
        return
    }

    override fun onCancel() {
        return
    }

    override fun onDismiss() {
        return
    }
}
