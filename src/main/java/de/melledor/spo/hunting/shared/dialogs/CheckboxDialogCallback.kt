/*
 * Declares the callback raised when a dialog's checkbox is checked.
 */
package de.melledor.spo.hunting.shared.dialogs

interface CheckboxDialogCallback {
    fun onChecked()
}
