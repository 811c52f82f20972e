/*
 * Declares a callback that receives the request id when an adjustable dialog is dismissed.
 */
package de.melledor.spo.hunting.shared.dialogs

interface AdjustableDialogDismissCallback {
    fun onDismissed(requestId: Long)
}
