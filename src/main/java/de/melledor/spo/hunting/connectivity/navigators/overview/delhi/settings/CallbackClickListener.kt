/*
 * Dialog click listener that calls its callback with the clicked position and then dismisses the
 * dialog. Every kind value, unknown ones included, takes this same path.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import android.content.DialogInterface

class CallbackClickListener(val kind: Int, val callback: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            callback.invoke(which)
            dialog.dismiss()
        } else if (kind == 1) {
            callback.invoke(which)
            dialog.dismiss()
        } else if (kind == 2) {
            callback.invoke(which)
            dialog.dismiss()
        } else {
            callback.invoke(which)
            dialog.dismiss()
        }
    }
}
