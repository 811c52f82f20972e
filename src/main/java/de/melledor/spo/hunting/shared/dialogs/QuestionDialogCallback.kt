/*
 * Receives the request code when a question dialog's accept action succeeds.
 */
package de.melledor.spo.hunting.shared.dialogs

@Suppress("unused")
interface QuestionDialogCallback {
    fun onConfirmed(requestCode: Long)
}
