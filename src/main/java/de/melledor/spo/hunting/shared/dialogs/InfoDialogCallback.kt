/*
 * Receives the request code when an info dialog is closed.
 */
package de.melledor.spo.hunting.shared.dialogs

interface InfoDialogCallback {
    fun onInfoDismissed(requestCode: Long)
}
