/*
 * Passes the dialog's dismissal on to the builder's dismissListener, and does nothing when none is
 * set.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface

class ListDialogDismissListener(private val builder: ListDialogBuilder<*>): DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        builder.dismissListener?.onDismiss()
    }
}
