/*
 * Handles clicks in a list dialog that ListDialogBuilder sets up and writes the chosen item into
 * the builder's selection.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import at.melledor.ballistik_czso.shared.ITextable

class ListDialogItemClickListener(private val builder: ListDialogBuilder<ITextable?>, private val kind: Int): DialogInterface.OnClickListener {

    // kind 0 handles a click on a list item, any other kind a click on the OK button
    override fun onClick(di: DialogInterface?, which: Int) {
        when(kind) {
            0 -> {
                // Item clicks do nothing unless showOkButton is set.
                if(builder.showOkButton) {
                    if(builder.hideButtons) {
                        // With the buttons hidden, a non-null item is committed and the dialog
                        // closes at once. A null item leaves the dialog open.
                        builder.adapter.getItem(which)?.let {
                            builder.selection?.set(it)
                            di?.dismiss()
                        }
                    } else{
                        // With the buttons visible, the item is only held in selected, even when
                        // it is null, until OK commits it.
                        builder.selected.set(builder.adapter.getItem(which))
                    }
                }
            }
            else -> {
                if(builder.showOkButton) {
                    // If no item is held, OK returns early and the dialog stays open.
                    val item = builder.selected.get() ?: return
                    builder.selection?.set(item)
                }
                // Without showOkButton, OK only closes the dialog.
                di?.dismiss()
            }
        }
    }
}
