/*
 * Sends a dialog button click to the matching SystemDialogAction callback by kind and ignores the
 * which value the dialog passes.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface

class SystemDialogActionClickListener(private val kind: Int,
                                      private val action: SystemDialogAction): DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        // Any kind other than 0 or 1 reaches onPositive.
        when(kind) {
            0 -> action.onNeutral()
            1 -> action.onNegative()
            else -> action.onPositive()
        }
    }
}
