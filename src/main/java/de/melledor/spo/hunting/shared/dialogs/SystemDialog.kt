/*
 * Builds an alert dialog with a message, an optional title and three buttons. The button texts
 * come from SystemDialogDataModel, and each click goes to the matching SystemDialogAction method.
 * A null cancelable value leaves the default touch-outside behaviour unchanged.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.melledor.spo.hunting.R

@Suppress("MemberVisibilityCanBePrivate")
class SystemDialog(context: Context, data: SystemDialogDataModel, action: SystemDialogAction) : AlertDialog(context, R.style.MyAlertDialogTheme) {

    init {
        data.titleRes?.let { setTitle(it) }
        setMessage(context.getString(data.messageRes))
        setButton(BUTTON_POSITIVE, context.getText(data.positiveRes)) { _, _ -> action.onPositive() }
        setButton(BUTTON_NEGATIVE, context.getText(data.negativeRes)) { _, _ -> action.onNegative() }
        setButton(BUTTON_NEUTRAL, context.getText(data.neutralRes)) { _, _ -> action.onNeutral() }
        data.cancelable?.let { setCanceledOnTouchOutside(it) }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
