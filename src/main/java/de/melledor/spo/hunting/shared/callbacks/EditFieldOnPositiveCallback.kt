package de.melledor.spo.hunting.shared.callbacks

import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog

/**
 * Adapts a string callback to the dialog's result listener, passing an empty string for null text
 * and ignoring confirm.
 */
class EditFieldOnPositiveCallback(
    private val onPositive: (String) -> Unit
) : EditFieldDialog.OnResultListener {

    override fun onTextEntered(result: String?) {
        onPositive(result ?: "")
    }

    override fun onConfirm() {}
}
