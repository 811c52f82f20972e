/*
 * Maps a click on an AddNewPoiDialog to a callback chosen by kind: 0 calls onAddPoi, 1 calls
 * onCancel, and any other value calls onAddNoGo, each after dismissing the dialog.
 */
package app.dialogs

import android.view.View
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.AddNewPoiDialog

class AddNewPoiClickListener(val dialog: AddNewPoiDialog,
                             val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                // Without a position the dialog still closes but no callback is made, and a null
                // callback is skipped the same way.
                dialog.getPoiPosition()?.let { position ->
                    dialog.callback?.onAddPoi(position)
                }
            }
            1 -> {
                dialog.dismiss()
                dialog.callback?.onCancel()
            }
            else -> {
                dialog.dismiss()
                dialog.getPoiPosition()?.let { position ->
                    dialog.callback?.onAddNoGo(position)
                }
            }
        }
    }
}
