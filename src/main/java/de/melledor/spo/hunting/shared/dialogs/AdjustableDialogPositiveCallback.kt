/*
 * Declares the callback for a dialog's positive button, which receives the request code.
 */
package de.melledor.spo.hunting.shared.dialogs

interface AdjustableDialogPositiveCallback {
    fun onPositiveClick(requestCode: Long)
}
