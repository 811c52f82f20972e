/*
 * Handles the buttons of SyncBallisticChangesDialogFragment. Kind 0 calls the fragment's onSynced
 * listener and then dismisses. Any other kind only dismisses.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.view.View

class SyncBallisticChangesClickListener(private val fragment: SyncBallisticChangesDialogFragment,
                                        private val kind: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // A null listener skips the call, but the fragment is still dismissed.
                fragment.listener?.onSynced()
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
