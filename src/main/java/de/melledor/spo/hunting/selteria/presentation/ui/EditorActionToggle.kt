/*
 * Flips the fragment's view-model toggle on every editor action and returns false, so the action
 * is not consumed and default handling continues.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.view.KeyEvent
import android.widget.TextView

class EditorActionToggle(private val fragment: HuntingGroundInfoEditFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        fragment.viewModel.toggle.set(!fragment.viewModel.toggle.get())

        return false
    }
}
