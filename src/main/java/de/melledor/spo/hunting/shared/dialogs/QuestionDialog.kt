/*
 * Deprecated in favour of QuestionDialogFragment. Keeps a result listener interface and a private
 * listener that receives view clicks and dialog dismissals.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import android.view.View

@Deprecated(message = "use dialogfragmets", replaceWith = ReplaceWith("QuestionDialogFragment"))
class QuestionDialog {

	interface OnResultListener

	private inner class Listener : View.OnClickListener, DialogInterface.OnDismissListener {

		override fun onClick(v: View) {
			when (v.id) {
				else -> {}
			}
		}

		override fun onDismiss(dialogInterface: DialogInterface) {}
	}
}
