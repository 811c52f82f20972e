/*
 * Receives the outcome of the firmware update question, keyed by the caller's request code.
 */
package de.melledor.spo.hunting.shared.dialogs

import de.melledor.spo.hunting.dashboard.models.SyncApiModel

interface FirmwareQuestionDialogCallback {
    fun onAccepted(requestCode: Long, data: SyncApiModel?)
    fun onDismissed(requestCode: Long)
}
