/*
 * Declares the callback for a dialog's negative button, which receives no request code.
 */
package de.melledor.spo.hunting.shared.dialogs

interface AdjustableDialogNegativeCallback {
    fun onNegativeClick()
}
