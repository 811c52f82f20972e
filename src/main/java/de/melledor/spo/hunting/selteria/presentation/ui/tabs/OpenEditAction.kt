package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import de.melledor.spo.hunting.core.extensions.getFieldValue

/**
 * Opens the edit screen for the info fragment's current ground, and does nothing while the ground
 * is null.
 */
internal class OpenEditAction(private val fragment: HuntingGroundDetailsInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.ground.getFieldValue()?.run {
            fragment.navigator.openEdit(this)
        }
    }
}
