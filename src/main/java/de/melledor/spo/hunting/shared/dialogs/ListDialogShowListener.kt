/*
 * Adjusts a list dialog when it is shown. OK is enabled only if an item is already held, and one
 * nested view is hidden when a custom layout resource is set. It reads builder state and does not
 * change it.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

class ListDialogShowListener(private val builder: ListDialogBuilder<*>,
                             private val dialog: AlertDialog): DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        if(!builder.hideButtons) {
            if(builder.showOkButton) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                    // The button starts disabled while builder.selected is null, so the dialog
                    // cannot be confirmed before an item is chosen.
                    isEnabled = builder.selected.get() != null
                }
            }
        }
        // Each step uses ?. or as?, so a view tree of another shape hides nothing and does not
        // throw.
        if(builder.layoutRes > 0){
            // Hide the third child of the first view group inside the container three levels above text1
            ((dialog.findViewById<View>(android.R.id.text1)?.parent?.parent?.parent as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(2)?.apply {
                visibility = View.GONE
            }
        }
    }
}
